/*
 * Holds the review-status block read from JSON by Gson, where each @SerializedName key maps one
 * field, plus a nested alert with a title and a button title. Both classes are plain get/set
 * holders and implement Serializable, so a parsed instance can go through Java serialization.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 审核状态，各项都是协议字符串
 */
public class ReviewBean implements Serializable {

    /**
     * No parsing or validation happens here; a key missing from the JSON leaves its field null.
     */
    @SerializedName("show")
    private String show;
    @SerializedName("title")
    private String title;
    @SerializedName("status")
    private String status;
    @SerializedName("content")
    private String content;
    /**
     * alert is null when the JSON has no "alert" object, so readers must null-check it before
     * reading its title or button title.
     */
    @SerializedName("alert")
    private AlertBean alert;

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public AlertBean getAlert() {
        return alert;
    }

    public void setAlert(AlertBean alert) {
        this.alert = alert;
    }

    /**
     * Nested alert payload. Its "title" key is separate from the outer review title even though
     * both use the same JSON name.
     */
    public static class AlertBean implements Serializable {

        @SerializedName("title")
        private String title;
        @SerializedName("btnTitle")
        private String btnTitle;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }
    }
}
