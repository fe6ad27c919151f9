/*
 * Describes one help entry by id, title, content string and an autoShow flag. The content stays an
 * unparsed string in this class.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 页面底部的帮助，content 为协议字符串（解析为 ContentInfo）
 */
public class HelpViewBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /**
     * A primitive boolean, so a reply without autoShow leaves it false, because Gson keeps field
     * defaults for absent keys.
     */
    @SerializedName("autoShow")
    private boolean autoShow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }
}
