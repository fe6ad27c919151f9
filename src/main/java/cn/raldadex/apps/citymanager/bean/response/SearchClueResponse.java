/*
 * Binds the JSON key data to a LinkedHashMap from string keys to ClueDataBean lists. Gson fills a
 * LinkedHashMap in reading order, so iterating getData yields the groups in the order the JSON
 * lists them.
 */
package cn.raldadex.apps.citymanager.bean.response;

import cn.raldadex.apps.citymanager.bean.ClueDataBean;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

public class SearchClueResponse extends ResponseBaseBean {
    @SerializedName("data")
    private LinkedHashMap<String,List<ClueDataBean>> data;

    public LinkedHashMap<String,List<ClueDataBean>> getData() {
        return data;
    }

    public void setData(LinkedHashMap<String,List<ClueDataBean>> data) {
        this.data = data;
    }


}
