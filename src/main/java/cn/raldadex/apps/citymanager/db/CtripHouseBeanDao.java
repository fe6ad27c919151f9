/*
 * Wraps the ORMLite Dao for house rows, which the constructor fetches once from the shared
 * DatabaseHelper, and offers add, update, lookup and delete calls on it. Every method catches the
 * SQL error, prints its stack trace and carries on, so lookups return null on failure and writes
 * fail without telling the caller.
 */
package cn.raldadex.apps.citymanager.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class CtripHouseBeanDao {

	private Dao<CtripHouseBean, String> houseDao = null;

	public Dao<CtripHouseBean, String> getHouseDao() {
		return houseDao;
	}

	private DatabaseHelper databaseHelper;

	public CtripHouseBeanDao() {
		try {
			databaseHelper = DatabaseHelper.getHelper();
			houseDao = databaseHelper
					.getDao(CtripHouseBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void add(CtripHouseBean ctripHouseBean) {
		try {
			houseDao.create(ctripHouseBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void update(CtripHouseBean ctripHouseBean) {
		try {

			houseDao.update(ctripHouseBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public CtripHouseBean findHouse(CtripHouseBean houseBean) {
		CtripHouseBean bean = null;
		try {
			// ORMLite matches on the id field of the given bean, so only its id needs to be set.
			bean = houseDao.queryForSameId(houseBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}
	
	public List<CtripHouseBean> findAllHouse() {
		List<CtripHouseBean> ctripHouseBeanList = null;
		try {
			ctripHouseBeanList = houseDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ctripHouseBeanList;
	}
	
	public CtripHouseBean findHouse(int houseid) {
		CtripHouseBean house = null;
		try {
			// Matches the houseid column; if several rows match, the first one returned is used,
			// and no match gives null.
			List<CtripHouseBean> houseList = houseDao.queryForEq("houseid", houseid);
			if (houseList != null && houseList.size() > 0) {
				house = houseList.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return house;
	}

	public void deleteLocalHouse(int houseid) {

		// Looking the row up first turns an unknown id into a no-op instead of a delete call.
		CtripHouseBean house = this.findHouse(houseid);
		try {
			if (house != null)
				houseDao.delete(house);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
}
