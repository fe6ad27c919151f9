/*
 * Wraps the common response fields with a CommonTask payload, read by Gson from the JSON "data"
 * key.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;

import com.google.gson.annotations.SerializedName;

public class TaskBaseInfo extends ResponseBaseBean {

    /**
     * The annotation ties this private field to the JSON key "data", whatever the field is named.
     */
    @SerializedName("data")
    private CommonTask data;

    public CommonTask getData() {
        return data;
    }

    public void setData(CommonTask data) {
        this.data = data;
    }
}
