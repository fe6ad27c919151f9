/*
 * Wraps the ORMLite Dao for RoomBean, which it gets from the DatabaseHelper singleton when
 * constructed. Every method relies on roomDao having been set there. Each method catches its
 * exception and prints it, so failed lookups return null and failed writes return silently.
 * deleteRoom builds on findRoom(int): it first looks the row up, then deletes the object it got
 * back.
 */
package cn.raldadex.apps.citymanager.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class RoomBeanDao {
	private Dao<RoomBean, String> roomDao = null;
	private DatabaseHelper databaseHelper;

	public RoomBeanDao() {
		try {
			databaseHelper = DatabaseHelper.getHelper();
			roomDao = databaseHelper.getDao(RoomBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Dao<RoomBean, String> getRoomDao() {
		return roomDao;
	}

	/**
	 * 添加ROOM信息
	 * 
	 * @param roomBean
	 *            房间信息
	 */
	public void add(RoomBean roomBean) {
		try {
			// After a successful create, ORMLite sets the generated roomid on the passed bean, so
			// callers can read the new key from it.
			roomDao.create(roomBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新ROOM信息
	 * 
	 * @param roomBean
	 *            房间信息
	 */
	public void update(RoomBean roomBean) {
		try {
			roomDao.update(roomBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取Room
	 * 
	 * @param roomId
	 * @return
	 */
	public RoomBean getRoom(String roomId) {
		RoomBean roomBean = null;
		try {
			// The String id is matched against the generated integer roomid.
			roomBean = roomDao.queryForId(roomId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return roomBean;
	}

	/**
	 * 从数据库获取某个House的所有ROOM信息
	 * 
	 * @return
	 */
	public List<RoomBean> findByHouseId(int houseId) {
		List<RoomBean> list = null;
		try {
			// Returns every room whose house_id foreign column equals houseId. The list is empty
			// when none match and null on error.
			list = roomDao.queryBuilder().where().eq("house_id", houseId)
					.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 从数据库获取所有的ROOM信息
	 * 
	 * @return roomLists
	 */
	public List<RoomBean> findAllRoom() {
		List<RoomBean> roomLists = null;
		try {
			roomLists = roomDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return roomLists;
	}

	/**
	 * 从数据库获取ROOM信息
	 * 
	 * @return
	 */
	public RoomBean findRoom(RoomBean roomBean) {
		RoomBean roombean = null;
		try {
			// Matches on the given bean's roomid. The catch takes any Exception, so an error gives
			// null just as a missing row does.
			roombean = roomDao.queryForSameId(roomBean);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return roombean;
	}

	/**
	 * 从数据库获取room信息
	 * 
	 * @return RoomBean
	 */
	public RoomBean findRoom(int roomId) {
		RoomBean roomBean = null;
		try {
			// Only the first match is used. Since roomid is the key, there is at most one.
			List<RoomBean> houseBeans = roomDao.queryForEq("roomid", roomId);
			if (houseBeans != null && houseBeans.size() > 0) {
				roomBean = houseBeans.get(0);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return roomBean;
	}

	/**
	 * 从数据库删除room信息
	 */
	public void deleteRoom(int roomId) {
		// A roomId with no row makes findRoom return null, and then nothing is deleted.
		RoomBean roomBean = findRoom(roomId);
		if (roomBean != null) {
			try {
				roomDao.delete(roomBean);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}
}
