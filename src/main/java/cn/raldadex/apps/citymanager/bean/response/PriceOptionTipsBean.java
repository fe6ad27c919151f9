/*
 * Base status fields plus a list of tip strings under data, which is null when the key is missing.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.util.List;

/**
 * 价格选项的说明文字
 */
public class PriceOptionTipsBean extends ResponseBaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
