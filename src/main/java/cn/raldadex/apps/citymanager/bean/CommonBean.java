/*
 * Pairs an id with a display name, and can turn a list of such pairs into an array of names.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 静态数据中的通用选项：id + 名称
 */
public class CommonBean implements Serializable {

    private String id;
    private String name;

    public CommonBean() {
    }

    public CommonBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static String[] getItems(List<CommonBean> beans) {
        // A null list yields an empty array. Otherwise names are copied in list order; for
        // example, two beans give a two-element array of their names.
        String[] items = new String[beans == null ? 0 : beans.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = beans.get(i).getName();
        }
        return items;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
