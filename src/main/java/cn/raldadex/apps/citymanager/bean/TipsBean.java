/*
 * Wraps a single tip text, set at construction and replaceable later; unlike most beans here, it
 * is not Serializable.
 */
package cn.raldadex.apps.citymanager.bean;

/**
 * 线索指引：小贴士
 */
public class TipsBean {

    private String content;

    public TipsBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
