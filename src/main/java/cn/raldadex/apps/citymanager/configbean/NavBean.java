/*
 * Navigation bar settings read by Gson: a title string plus left and right ButtonBean slots.
 * Unlike BottomBarBean there is no middle button, and any absent key leaves its field null.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NavBean implements Serializable{
    @SerializedName("title")
    private String title;
    @SerializedName("left")
    private ButtonBean left;
    @SerializedName("right")
    private ButtonBean right;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ButtonBean getLeft() {
        return left;
    }

    public void setLeft(ButtonBean left) {
        this.left = left;
    }

    public ButtonBean getRight() {
        return right;
    }

    public void setRight(ButtonBean right) {
        this.right = right;
    }
}
