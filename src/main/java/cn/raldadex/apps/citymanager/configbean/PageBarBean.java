/*
 * Holds one string, barStates, which Gson reads from the JSON key "barStates"; it is null when the
 * key is absent.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

public class PageBarBean {
    @SerializedName("barStates")
    private String barStates;

    public String getBarStates() {
        return barStates;
    }

    public void setBarStates(String barStates) {
        this.barStates = barStates;
    }
}
