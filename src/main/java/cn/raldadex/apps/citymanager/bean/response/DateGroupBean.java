/*
 * Base status fields plus one DateItemBean under data, with no nested type of its own; data stays
 * null until filled.
 */
package cn.raldadex.apps.citymanager.bean.response;

import cn.raldadex.apps.citymanager.bean.DateItemBean;

/**
 * 价格日期模板
 */
public class DateGroupBean extends ResponseBaseBean {

    private DateItemBean data;

    public DateItemBean getData() {
        return data;
    }

    public void setData(DateItemBean data) {
        this.data = data;
    }
}
