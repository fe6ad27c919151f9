/*
 * Holds the three button slots of a bottom bar, which Gson reads from the JSON keys "left",
 * "right" and "middle". Each slot is a ButtonBean and stays null when its key is absent.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BottomBarBean implements Serializable{
    @SerializedName("left")
    private ButtonBean left;
    @SerializedName("right")
    private ButtonBean right;
    @SerializedName("middle")
    private ButtonBean middle;

    /**
     * The accessors only store and return references, so callers get the same ButtonBean
     * instances, not copies.
     */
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

    public ButtonBean getMiddle() {
        return middle;
    }

    public void setMiddle(ButtonBean middle) {
        this.middle = middle;
    }
}
