/*
 * Holds a title and a subtitle for one preview entry, set in the constructor and changeable
 * through the setters.
 */
package cn.raldadex.apps.citymanager.bean;

/**
 * 线索指引：任务预览的一项
 */
public class PreviewBean {

    private String title;
    private String subTitle;

    public PreviewBean(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
