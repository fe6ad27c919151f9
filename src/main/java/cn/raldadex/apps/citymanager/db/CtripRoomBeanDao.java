/*
 * Wraps the ORMLite Dao for room rows, which the constructor obtains from the shared
 * DatabaseHelper, with calls to add, update, look up by id or by house, and delete. Each method
 * catches SQL errors and prints them, so queries return null on failure and failed writes leave no
 * trace for the caller.
 */
package cn.raldadex.apps.citymanager.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class CtripRoomBeanDao {

	private Dao<CtripRoomBean, String> roomDao = null;
	private DatabaseHelper databaseHelper;

	public CtripRoomBeanDao() {
		try {

			databaseHelper = DatabaseHelper.getHelper();
			roomDao = databaseHelper.getDao(CtripRoomBean.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Dao<CtripRoomBean, String> getRoomDao() {
		return roomDao;
	}

	public void add(CtripRoomBean roomBean) {
		try {
			roomDao.create(roomBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void update(CtripRoomBean roomBean) {
		try {
			roomDao.update(roomBean);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public CtripRoomBean getRoom(String roomid) {
		CtripRoomBean bean = null;

		try {
			// Looks up by the generated roomid primary key, passed here as a String because the
			// Dao is typed with a String id.
			bean = roomDao.queryForId(roomid);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return bean;
	}

	public List<CtripRoomBean> findByHouseId(int houseid) {
		List<CtripRoomBean> roomlist = null;
		try {
			// house_id is the foreign column of CtripRoomBean, so this returns every room of one
			// house; no match gives an empty list and a failure gives null.
			roomlist = roomDao.queryBuilder().where()
					.eq("house_id", houseid).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return roomlist;
	}

	public List<CtripRoomBean> findAllRoom() {
		List<CtripRoomBean> roomlist = null;

		try {
			roomlist = roomDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return roomlist;
	}

	public CtripRoomBean findRoom(CtripRoomBean roombean) {
		CtripRoomBean bean = null;
		try {
			bean = roomDao.queryForSameId(roombean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	public CtripRoomBean findRoom(int roomid) {
		CtripRoomBean rooms = null;
		try {

			List<CtripRoomBean> roomlist = roomDao.queryForEq("roomid",
					roomid);
			if (roomlist != null && roomlist.size() > 0) {
				rooms = roomlist.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return rooms;
	}

	/**
	 * 删除本地指定的房间
	 */
	public void deleteRoom(int roomid) {

		// Resolving the room first skips the delete when no room has that id.
		CtripRoomBean room = this.findRoom(roomid);
		try {
			if (room != null)
				roomDao.delete(room);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

}
