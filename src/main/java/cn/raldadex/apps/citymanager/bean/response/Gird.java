/*
 * Adds a Gson-bound clue_count int to Clue; unlike Clue's setters, setClueCount sends no
 * property-change notice.
 */
package cn.raldadex.apps.citymanager.bean.response;

import com.google.gson.annotations.SerializedName;

public class Gird extends Clue{
    @SerializedName("clue_count")
    private int clueCount;

    public int getClueCount() {
        return clueCount;
    }

    public void setClueCount(int clueCount) {
        this.clueCount = clueCount;
    }

}
