/*
 * Holds an option's id and name as strings; unlike CommonBean, it has only the default
 * constructor.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

/**
 * 静态数据中的选项（酒店服务、设施、餐厅类型等）
 */
public class OptionBean implements Serializable {

    private String id;
    private String name;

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
