/*
 * In-memory key-value store in a lazily created singleton, holding Serializable objects shared
 * between screens; a value stays until overwritten under the same key.
 */
package cn.raldadex.apps.citymanager.util;

import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面间共享的内存数据
 */
public class HunterDataHolder {

    public static final String KEY_TASK_DATA_SET = "task_data_set";

    private static HunterDataHolder instance;

    private Map<String, Serializable> dataMap = new HashMap<>();

    private HunterDataHolder() {
    }

    public static synchronized HunterDataHolder getInstance() {
        if (instance == null) {
            instance = new HunterDataHolder();
        }
        return instance;
    }

    public Serializable get(String key) {
        return dataMap.get(key);
    }

    public void put(String key, Serializable value) {
        dataMap.put(key, value);
    }

    /**
     * Same as put(KEY_TASK_DATA_SET, taskDataSet), the entry that ConstantUtil.getEmptyField
     * reads.
     */
    public void put(TaskDataSet taskDataSet) {
        dataMap.put(KEY_TASK_DATA_SET, taskDataSet);
    }
}
