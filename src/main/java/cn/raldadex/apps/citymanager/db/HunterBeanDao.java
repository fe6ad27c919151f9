/*
 * Wraps the ORMLite DAO for HunterBean, obtained from DatabaseHelper in the constructor, with
 * lookup by id, listing, clearing and insert. Errors are printed and swallowed, so callers see
 * only null results or writes that did not happen.
 */
package cn.raldadex.apps.citymanager.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class HunterBeanDao {
    private Dao<HunterBean, String> hunterDao = null;
    private DatabaseHelper databaseHelper;

    public Dao<HunterBean, String> getHunterDao() {
        return hunterDao;
    }


    /**
     * If the helper or getDao throws, hunterDao stays null and the later methods have no DAO to
     * call.
     */
    public HunterBeanDao() {
        try {
            databaseHelper = DatabaseHelper.getHelper();
            hunterDao = databaseHelper.getDao(HunterBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the user_id key column, so at most one row can match. A null result means either
     * there is no such user or the query failed.
     */
    public HunterBean findCustomer(String user_id) {
        HunterBean hunterBean =null;
        try {
            List<HunterBean> hunterBeans = this.hunterDao.queryForEq("user_id",user_id);
            if (hunterBeans != null && hunterBeans.size() > 0) {
                hunterBean = hunterBeans.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return hunterBean;
    }

    public List<HunterBean> findAllUser() {
        List<HunterBean> localUserLists = null;

        try {
            localUserLists = hunterDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return localUserLists;
    }


    /**
     * Loads every row and then deletes that collection in a second call, so a row added between
     * the two calls survives. If the query fails, nothing is deleted.
     */
    public void deleteAllUser(){
        try {
            List<HunterBean> localUserLists = hunterDao.queryForAll();
            hunterDao.delete(localUserLists);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * create inserts a new row. If the user_id is already in the table, the primary key makes the
     * insert fail; that error is printed and swallowed, and the existing row is left unchanged.
     */
    public void addCustomer(HunterBean customer) {
            try {
                this.hunterDao.create(customer);
            } catch (SQLException e) {
                e.printStackTrace();
            }
    }

}
