/*
 * Holds a page's style string and its nav settings.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 配置中的一个页面：style 为 single、multiple 或 edit
 */
public class BasePageBean implements Serializable {

    @SerializedName("style")
    private String style;
    /**
     * The JSON key nav maps to the field navBean, so the annotation, not the field name, fixes the
     * key. The field is null until set.
     */
    @SerializedName("nav")
    private NavBean navBean;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public NavBean getNavBean() {
        return navBean;
    }

    public void setNavBean(NavBean navBean) {
        this.navBean = navBean;
    }
}
