/*
 * Holds one action string bound to the key action, with no behavior beyond its accessors.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 页面的初始化动作
 */
public class ConfigData implements Serializable {

    @SerializedName("action")
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
