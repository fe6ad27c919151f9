/*
 * Describes one configurable button for Gson: a title, an alternate selectedTitle, a link, a style
 * string and an async flag. Beans of this type fill the slots of BottomBarBean and NavBean.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ButtonBean implements Serializable{
    /**
     * Gson leaves this false when the "async" key is missing, as it does for any unset boolean
     * field.
     */
    @SerializedName("async")
    private boolean async;
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;
    @SerializedName("selectedTitle")
    private String selectedTitle;

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSelectedTitle() {
        return selectedTitle;
    }

    public void setSelectedTitle(String selectedTitle) {
        this.selectedTitle = selectedTitle;
    }

    /**
     * Declared after the accessors; field order has no effect on how Gson maps the "style" key.
     */
    @SerializedName("style")
    private String style;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
