/*
 * Opens the app's SQLite database through ORMLite as one shared helper, creates the six entity
 * tables on a fresh install, and brings an older schema up to date with a chain of ALTER TABLE
 * steps. getHelper builds the single instance from the application context, so Common.application
 * must be set before the first call. Daos are cached by entity simple name in getDao, and
 * getLocalUserDataDao keeps its own typed reference to the HunterBean Dao taken from that cache.
 */
package cn.raldadex.apps.citymanager.db;

import android.database.sqlite.SQLiteDatabase;

import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.LogUtils;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 基于 ORMLite 的数据库帮助类，负责建表、版本升级以及 Dao 缓存
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Holds the single helper once getHelper has built it; it is public and non-final, so code
     * outside this class can read or replace it.
     */
    public static DatabaseHelper instance;
    /**
     * File name handed to the open helper; a different name opens a separate, empty database, so
     * onCreate would run again rather than onUpgrade.
     */
    public static final String DATABASE_NAME = "city_manager.db";

    /**
     * 数据库版本号
     */
    public static final int DATABASE_VERSION = 18;

    /**
     * Dao cache keyed by the entity class's simple name, so repeated lookups for one class return
     * the same Dao instance; access goes through the synchronized getDao.
     */
    private Map<String, Dao> daos = new HashMap<String, Dao>();

    /**
     * Typed HunterBean Dao filled lazily by getLocalUserDataDao; it is the same object stored in
     * daos under the key HunterBean.
     */
    private Dao<HunterBean, String> localuserDao = null;


    /**
     * Uses the application context, so the long-lived singleton is tied to no activity; the null
     * cursor factory means default cursors, and DATABASE_VERSION is what the platform compares
     * with the stored version to choose between onCreate and onUpgrade.
     */
    public DatabaseHelper() {
        super(Common.application.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * 获取DatabaseHelper实例 单例
     */
    public synchronized static DatabaseHelper getHelper() {
        // The method is already synchronized on the class, so the inner block and second null
        // check repeat that guard; the first caller constructs the helper and every later caller
        // gets the same object.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null)
                    instance = new DatabaseHelper();
            }
        }

        return instance;
    }

    /**
     * Returns the cached Dao for the class, creating it through OrmLiteSqliteOpenHelper.getDao on
     * first request and storing it under the simple name. Example: the first
     * getDao(HouseBean.class) misses, calls super and stores the result under HouseBean; a second
     * call finds it and skips super. Being synchronized keeps two threads from both creating and
     * storing a Dao for one class.
     */
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();

        // A key that is present with a null value falls through to the creation branch below, the
        // same as a missing key.
        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }


    /**
     * Runs when the database does not exist yet and creates the tables for a fresh install, so
     * none of the onUpgrade steps run there. Tables are created in order; if one throws
     * SQLException, the tables before it remain, the rest are not created, and the failure is only
     * logged, not rethrown.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            LogUtils.debug("orm", "开始创建数据库");
            TableUtils.createTable(connectionSource, HunterBean.class);  //用户数据表
            TableUtils.createTable(connectionSource, RetailerBean.class); //零售商表
            TableUtils.createTable(connectionSource, HouseBean.class); //House表
            TableUtils.createTable(connectionSource, RoomBean.class); //房型表
            TableUtils.createTable(connectionSource, CtripHouseBean.class); //House表
            TableUtils.createTable(connectionSource, CtripRoomBean.class); //房型表

            LogUtils.debug("orm", "创建数据库成功");
        } catch (SQLException e) {
            LogUtils.debug("orm", "创建数据库失败");
        }
    }


    /**
     * Applies every migration step whose guard is above the stored version, in ascending order;
     * the guards are independent ifs, not else-ifs, so upgrading from 15 runs the blocks for 16,
     * 17 and 18 in turn. Each step only adds columns. Within a block the first failing ALTER ends
     * that block and skips its remaining statements, while later blocks still run.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        // tb_house 添加 mode
        if (oldVersion < 2) {
            // The Dao is used here only to run raw SQL against the table named in the statement.
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());

            try {
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN mode INTEGER");
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }

        // tb_house 添加 gmaps;    tb_room 添加 rate_plan_ids
        if (oldVersion < 3) {
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());
            Dao<RoomBean, String> mRoomDao = (new RoomBeanDao().getRoomDao());

            try {
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN gmaps INTEGER");
                mRoomDao.executeRaw("ALTER TABLE 'tb_room' ADD COLUMN rate_plan_ids VARCHAR(30)");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // 添加零售商国家码, 房源的婴儿/儿童年龄与比例等字段, 房型的描述名与标准名字段
        if (oldVersion < 4) {
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());
            Dao<RoomBean, String> mRoomDao = (new RoomBeanDao().getRoomDao());
            Dao<RetailerBean, String> mRetailerDao = (new RetailerBeanDao().getRetailerDao());

            try {
                // If this statement throws, for example because the column already exists, none of
                // the house and room columns after it in this block are added.
                mRetailerDao.executeRaw("ALTER TABLE 'tb_retailer' ADD COLUMN country_code TEXT");
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN baby_max_age INTEGER");
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN child_max_age INTEGER");
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN min_age_checkin INTEGER");
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN baby_ratio TEXT");
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN child_ratio TEXT");

                // SQLite has no separate boolean storage class; a BOOLEAN column gets numeric
                // affinity, so these flags end up stored as integers.
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN hasfreebus BOOLEAN");
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN feature_tags VARCHAR(50)");
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN arriveTypeBeansArrayList VARCHAR(50)");

                mRoomDao.executeRaw("ALTER TABLE 'tb_room' ADD COLUMN engdescribename TEXT");
                mRoomDao.executeRaw("ALTER TABLE 'tb_room' ADD COLUMN chndescribename TEXT");
                mRoomDao.executeRaw("ALTER TABLE 'tb_room' ADD COLUMN localdescribename TEXT");

                mRoomDao.executeRaw("ALTER TABLE 'tb_room' ADD COLUMN engstandardname TEXT");
                mRoomDao.executeRaw("ALTER TABLE 'tb_room' ADD COLUMN chnstandardname TEXT");
                mRoomDao.executeRaw("ALTER TABLE 'tb_room' ADD COLUMN localstandardname TEXT");
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }

        // Adds the English, Chinese and local room name columns to tb_room; the three statements
        // share one try, so a failure on the first skips the other two.
        if (oldVersion < 5) {
            Dao<RoomBean, String> mRoomDao = (new RoomBeanDao().getRoomDao());

            try {
                mRoomDao.executeRaw("ALTER TABLE 'tb_room' ADD COLUMN roomengname TEXT");
                mRoomDao.executeRaw("ALTER TABLE 'tb_room' ADD COLUMN roomchnname TEXT");
                mRoomDao.executeRaw("ALTER TABLE 'tb_room' ADD COLUMN roomlocalname TEXT");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        // 添加语言
        if (oldVersion < 6) {
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());
            try {
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN languages VARCHAR(50)");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // 添加零售商id
        if (oldVersion < 7) {
            Dao<RetailerBean, String> mRetailerDao = (new RetailerBeanDao().getRetailerDao());
            try {
                mRetailerDao.executeRaw("ALTER TABLE 'tb_retailer' ADD COLUMN retailer_id INTEGER");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // 添加 佣金
        if (oldVersion < 8) {
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());
            try {
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN commissionPercent TEXT");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        // 添加 clueId
        if (oldVersion < 9) {
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());
            try {
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN clueId INTEGER");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        // 添加 结算方式
        if (oldVersion < 10) {
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());
            try {
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN settlement_mode INTEGER");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // 添加结算周期
        if (oldVersion < 11) {
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());
            try {
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN transfer_cycle INTEGER");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        // 添加银行
        if (oldVersion < 12) {
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());
            try {
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN banks TEXT");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        // 添加real_name, policymaker_email, policymaker_cellphone, retailer_cellphone
        if (oldVersion < 13) {
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());
            Dao<RetailerBean, String> mRetailerDao = (new RetailerBeanDao().getRetailerDao());
            try {
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN real_name TEXT");
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN policymaker_email TEXT");
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN policymaker_cellphone TEXT");
                mRetailerDao.executeRaw("ALTER TABLE 'tb_retailer' ADD COLUMN retailer_cellphone TEXT");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        // 添加货币单位
        if (oldVersion < 14) {
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());
            try {
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN currency_unit TEXT");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        // tb_house 添加 location, street_number;    tb_retailer 添加country_name
        if (oldVersion < 15) {
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());
            Dao<RetailerBean, String> mRetailerDao = (new RetailerBeanDao().getRetailerDao());
            try {
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN location TEXT");
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN street_number TEXT");
                mRetailerDao.executeRaw("ALTER TABLE 'tb_retailer' ADD COLUMN country_name TEXT");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        // tb_house 添加 isEdited
        if (oldVersion < 16) {
            Dao<HouseBean, String> mHouseDao = (new HouseBeanDao().getHouseDao());
            try {
                mHouseDao.executeRaw("ALTER TABLE 'tb_house' ADD COLUMN isEdited BOOLEAN");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // tb_room 添加 bedInfoBeanList
        if (oldVersion < 17) {
            Dao<RoomBean, String> mRoomDao = (new RoomBeanDao().getRoomDao());
            try {
                mRoomDao.executeRaw("ALTER TABLE 'tb_room' ADD COLUMN bedInfoBeanList VARCHAR(50)");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // tb_hunter 添加 role
        if (oldVersion < 18) {
            // The highest guard equals DATABASE_VERSION; a further schema change needs the version
            // raised and a new block guarded by the new number placed after this one.
            Dao<HunterBean, String> mHunterDao = (new HunterBeanDao().getHunterDao());
            try {
                mHunterDao.executeRaw("ALTER TABLE 'tb_hunter' ADD COLUMN role INTEGER");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the typed reference after the first call; because it goes through getDao, it returns
     * the same object held in the daos cache. The method itself is not synchronized, so two
     * simultaneous first calls may both assign, but both receive that same cached Dao.
     */
    public Dao<HunterBean, String> getLocalUserDataDao()
            throws SQLException {
        if (localuserDao == null) {
            localuserDao = getDao(HunterBean.class);
        }
        return localuserDao;
    }

    /**
     * Overrides the helper's close; the loop only looks up each cached Dao by key and does nothing
     * with it, leaving the daos map and localuserDao as they are.
     */
    @Override
    public void close() {
        for (String key : daos.keySet()) {
            Dao dao = daos.get(key);
        }
    }
}
