/*
 * Wraps the ORMLite Dao for RetailerBean, which it gets from the DatabaseHelper singleton in the
 * constructor. Every method relies on retailerDao having been set there. Each query catches its
 * own exception, prints it and returns a fallback: null for lookups and lists, 0 for
 * findRetailerIdByBean. Callers therefore cannot tell a failed query from a missing row and must
 * check for null or 0.
 */
package cn.raldadex.apps.citymanager.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class RetailerBeanDao {
	private Dao<RetailerBean, String> retailerDao = null;
	private DatabaseHelper databaseHelper;

	public Dao<RetailerBean, String> getRetailerDao() {
		return retailerDao;
	}

	public RetailerBeanDao() {
		try {
			databaseHelper = DatabaseHelper.getHelper();
			retailerDao = databaseHelper.getDao(RetailerBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * queryForSameId looks up the row whose key matches the given bean's retailer_user_id. On a
	 * hit it returns that stored id, so a bean with id 7 gives 7. On a miss or an SQL error it
	 * returns 0.
	 */
	public int findRetailerIdByBean(RetailerBean retailerBean) {
		try {
			RetailerBean tempRetailerBean = retailerDao
					.queryForSameId(retailerBean);
			if (tempRetailerBean != null) {
				return tempRetailerBean.getRetailer_user_id();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 添加Retailer信息
	 * 
	 * @param retailerBean
	 *            Retailer信息
	 */
	public void add(RetailerBean retailerBean) {
		try {
			// create inserts a new row. If the retailer_user_id already exists, the SQLException
			// is only printed and the caller is not told.
			retailerDao.create(retailerBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新Retailer信息
	 * 
	 * @param retailerBean
	 *            Retailer信息
	 */
	public void update(RetailerBean retailerBean) {
		try {
			retailerDao.update(retailerBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取Retailer
	 * 
	 * @param retailer_id
	 * @return
	 */
	public RetailerBean getRetailer(String retailer_id) {
		RetailerBean retailerBean = null;
		try {
			// The String id is matched against the retailer_user_id primary key. A missing row
			// returns null.
			retailerBean = retailerDao.queryForId(retailer_id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return retailerBean;
	}

	/**
	 * 从数据库获取Hunter的所有Retailer信息
	 * 
	 * @return list
	 */
	public List<RetailerBean> findByHunterId(String userId) {
		List<RetailerBean> list = null;
		try {
			// "user_id" is the foreign column that holds the hunter's id. The result is null only
			// when the query throws.
			list = retailerDao.queryBuilder().where()
					.eq("user_id", userId).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}


	/**
	 * 从数据库获取所有的Retailer信息
	 * 
	 * @return HouseLists
	 */
	public List<RetailerBean> findAllRetailer() {
		List<RetailerBean> HouseLists = null;
		try {
			HouseLists = retailerDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return HouseLists;
	}

	/**
	 * 从数据库获取Retailer信息
	 * 
	 * RetailerBean
	 */
	public RetailerBean findRetailer(int retailer) {
		RetailerBean retailerBean = null;
		try {
			// Matching on the primary-key column gives at most one row. An empty result leaves
			// null, and so does any Exception.
			List<RetailerBean> houseBeans = retailerDao.queryForEq(
					"retailer_user_id", retailer);
			if (houseBeans != null && houseBeans.size() > 0) {
				retailerBean = houseBeans.get(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return retailerBean;
	}

}
