/*
 * Wraps one ResturantBean read from the response's data key; getData returns null when that key is
 * missing.
 */
package cn.raldadex.apps.citymanager.bean.response;

import cn.raldadex.apps.citymanager.bean.ResturantBean;

import com.google.gson.annotations.SerializedName;

public class ResturantRespBean extends ResponseBaseBean {

    @SerializedName("data")
    private ResturantBean data;

    public ResturantBean getData() {
        return data;
    }

    public void setData(ResturantBean data) {
        this.data = data;
    }

}
