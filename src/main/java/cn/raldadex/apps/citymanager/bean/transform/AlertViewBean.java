/*
 * Holds the texts for an alert: a title, content, and a label and link for each of a "sure" action
 * and a "cancel" action. Every accessor reads or writes one field as is, with no checks, so each
 * value stays null until it is set.
 */
package cn.raldadex.apps.citymanager.bean.transform;

public class AlertViewBean {
    private String title;
    private String content;
    private String sureTitle;
    private String cancelTitle;
    private String sureLink;
    private String cancelLink;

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

    public String getSureTitle() {
        return sureTitle;
    }

    public void setSureTitle(String sureTitle) {
        this.sureTitle = sureTitle;
    }

    public String getCancelTitle() {
        return cancelTitle;
    }

    public void setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
    }

    public String getSureLink() {
        return sureLink;
    }

    public void setSureLink(String sureLink) {
        this.sureLink = sureLink;
    }

    public String getCancelLink() {
        return cancelLink;
    }

    public void setCancelLink(String cancelLink) {
        this.cancelLink = cancelLink;
    }
}
