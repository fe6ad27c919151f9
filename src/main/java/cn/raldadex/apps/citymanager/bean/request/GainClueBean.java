/*
 * Carries one clue id with float longitude and latitude, unlike the string coordinates in
 * ClueReqBean.
 */
package cn.raldadex.apps.citymanager.bean.request;

import cn.raldadex.apps.citymanager.bean.BaseBean;

public class GainClueBean extends BaseBean {

    public String clue_id;
    public float longitude;
    public float latitude;
}
