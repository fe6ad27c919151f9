/*
 * Declares the shared fields of a configured component: its style string plus a title, value,
 * placeholder, link, detail and button title. Each field is bound to its JSON key with
 * SerializedName. The class is abstract and defines only accessors, so anything ComponentInterface
 * requires comes from concrete subclasses. A Gson parse needs a concrete subclass as its target,
 * and that subclass's parse also fills these inherited fields.
 */
package cn.raldadex.apps.citymanager.configbean;

import cn.raldadex.apps.citymanager.multiadapter.ComponentInterface;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 配置中的一个组件：style 为组件名，其余为组件的通用属性
 */
public abstract class BaseDefaultItem implements ComponentInterface, Serializable {

    /**
     * Keys match field names, so a renamed field keeps its key only while its annotation stays as
     * it is.
     */
    @SerializedName("style")
    private String style;
    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private String value;
    @SerializedName("placeholder")
    private String placeholder;
    @SerializedName("link")
    private String link;
    @SerializedName("detail")
    private String detail;
    @SerializedName("btnTitle")
    private String btnTitle;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }
}
