/*
 * Top-level configuration read by Gson: a root page name plus two free-form maps keyed by string,
 * whose values keep whatever JSON shape they had.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ConfigBean {
    @SerializedName("rootPage")
    private String rootPage;
    /**
     * With Object values, Gson turns nested JSON objects into maps, arrays into lists and numbers
     * into Double by default, so readers must check and cast each value. The getters return these
     * maps themselves, not copies.
     */
    @SerializedName("transform")
    private HashMap<String,Object> transform;
    @SerializedName("items")
    private HashMap<String,Object> items;

    public String getRootPage() {
        return rootPage;
    }

    public void setRootPage(String rootPage) {
        this.rootPage = rootPage;
    }

    public HashMap<String,Object> getTransform() {
        return transform;
    }

    public void setTransform(HashMap<String,Object> transform) {
        this.transform = transform;
    }

    public HashMap<String,Object> getItems() {
        return items;
    }

    public void setItems(HashMap<String,Object> items) {
        this.items = items;
    }
}
