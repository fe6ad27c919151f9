/*
 * Captions for a bottom bar with delete, done and add actions, read by Gson from "titleDelete",
 * "titleDone" and "titleAdd". EditPageBean reaches it through its "roomBottomBar" key, and any
 * absent caption stays null.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomBottomBarBean implements Serializable{
    @SerializedName("titleDelete")
    private String titleDelete;
    @SerializedName("titleDone")
    private String titleDone;
    @SerializedName("titleAdd")
    private String titleAdd;

    public String getTitleDelete() {
        return titleDelete;
    }

    public void setTitleDelete(String titleDelete) {
        this.titleDelete = titleDelete;
    }

    public String getTitleDone() {
        return titleDone;
    }

    public void setTitleDone(String titleDone) {
        this.titleDone = titleDone;
    }

    public String getTitleAdd() {
        return titleAdd;
    }

    public void setTitleAdd(String titleAdd) {
        this.titleAdd = titleAdd;
    }
}
