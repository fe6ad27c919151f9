/*
 * Request body carrying one String id, null until set, on top of whatever BaseBean provides.
 */
package cn.raldadex.apps.citymanager.bean.request;

import cn.raldadex.apps.citymanager.bean.BaseBean;

/**
 * 问题反馈的请求参数，id 为猎人 id
 */
public class FeedBackReqBean extends BaseBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
