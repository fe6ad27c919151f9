/*
 * Wraps a single PoiDetailBean read from the response's data key; getData returns null when that
 * key is missing.
 */
package cn.raldadex.apps.citymanager.bean.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PoiDetailRespBean extends ResponseBaseBean {

    @SerializedName("data")
    private PoiDetailBean data;

    public PoiDetailBean getData() {
        return data;
    }

    public void setData(PoiDetailBean data) {
        this.data = data;
    }

}
