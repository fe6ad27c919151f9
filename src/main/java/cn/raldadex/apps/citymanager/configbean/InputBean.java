/*
 * Holds the settings of one input box: a title, value, left and right text, and a save title. All
 * are strings bound to same-named JSON keys through SerializedName.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 组件中的输入框
 */
public class InputBean implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private String value;
    /**
     * All five fields are null until set or parsed, so code reading leftText or rightText must
     * handle an absent side text.
     */
    @SerializedName("leftText")
    private String leftText;
    @SerializedName("rightText")
    private String rightText;
    /**
     * The annotation strings match the field names, so renaming a field here keeps its key only if
     * its annotation still names the old key.
     */
    @SerializedName("saveTitle")
    private String saveTitle;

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

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getSaveTitle() {
        return saveTitle;
    }

    public void setSaveTitle(String saveTitle) {
        this.saveTitle = saveTitle;
    }
}
