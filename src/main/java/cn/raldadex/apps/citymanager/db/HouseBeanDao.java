/*
 * Wraps the ORMLite DAO for HouseBean, which the constructor obtains from the shared
 * DatabaseHelper, and offers insert, update, lookups and deletes. Each method that calls the
 * database catches the error, prints the stack trace and carries on. Callers therefore see a
 * failure only as a null result or a write that did not happen. Lookups by houseid, housenetid and
 * clueId name their columns as strings and return the first matching row.
 */
package cn.raldadex.apps.citymanager.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class HouseBeanDao {

    private Dao<HouseBean, String> houseDao = null;
    private DatabaseHelper databaseHelper;

    public Dao<HouseBean, String> getHouseDao() {
        return houseDao;
    }

    /**
     * If DatabaseHelper.getHelper or getDao throws, the error is printed and houseDao stays null;
     * the other methods assume construction succeeded.
     */
    public HouseBeanDao() {
        try {
            databaseHelper = DatabaseHelper.getHelper();
            houseDao = databaseHelper.getDao(HouseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * create inserts the row and writes the generated houseid back into houseBean. On failure
     * nothing is inserted and the caller is not told.
     */
    public void add(HouseBean houseBean) {
        try {
            this.houseDao.create(houseBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches the row by the id already held in houseBean, so the bean must come from add or a
     * lookup; a bean whose id matches no row changes nothing.
     */
    public void update(HouseBean houseBean) {
        try {
            this.houseDao.update(houseBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the foreign column retailer_user_id with user_id. Returns an empty list when no
     * house matches but null when the query fails, so callers must handle both cases.
     */
    public List<HouseBean> findByRetailerId(int user_id){
        try {
            return houseDao.queryBuilder().where().eq("retailer_user_id",user_id).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Uses the id inside house to fetch a fresh copy from the table. Returns null when no row has
     * that id or when any exception occurs.
     */
    public HouseBean findHouse(HouseBean house) {
        HouseBean houseBean = null;
        try {
            houseBean = this.houseDao.queryForSameId(house);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return houseBean;
    }

    public List<HouseBean> findAllHouse() {
        List<HouseBean> HouseLists = null;

        try {
            HouseLists = houseDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return HouseLists;
    }

    /**
     * Looks up by the houseid column and returns the first row. findHouse(5) returns null if no
     * row has id 5, and also returns null if the query fails.
     */
    public HouseBean findHouse(int houseId) {
        HouseBean houseBean = null;
        try {
            List<HouseBean> houseBeans = houseDao.queryForEq("houseid", houseId);
            if (houseBeans != null && houseBeans.size() > 0) {
                houseBean = houseBeans.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return houseBean;
    }
    /**
     * Several rows may share a housenetid. Only the first row the query returns is given back, and
     * the query sets no order.
     */
    public HouseBean findHouseByNetID(int housenetId) {
        HouseBean houseBean = null;
        try {
            List<HouseBean> houseBeans = houseDao.queryForEq("housenetid", housenetId);
            if (houseBeans != null && houseBeans.size() > 0) {
                houseBean = houseBeans.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return houseBean;
    }
    public HouseBean findHouseByClueID(int clueId) {
        HouseBean houseBean = null;
        try {
            List<HouseBean> houseBeans = houseDao.queryForEq("clueId", clueId);
            if (houseBeans != null && houseBeans.size() > 0) {
                houseBean = houseBeans.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return houseBean;
    }

    /**
     * Deletes only the row that findHouseByNetID returns, so other rows with the same net id
     * remain; an unknown id deletes nothing.
     */
    public void deleteHouse(int housenetId) {
        try {
            HouseBean houseBean = findHouseByNetID(housenetId);
            if (houseBean != null){
                houseDao.delete(houseBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Looks the row up by houseid first. findHouse swallows its own errors, so a failed lookup
     * also ends with nothing deleted.
     */
    public void deleteLocalHouse(int houseId) {
        HouseBean houseBean = findHouse(houseId);
        if(houseBean != null) {
            try {
                houseDao.delete(houseBean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

}
