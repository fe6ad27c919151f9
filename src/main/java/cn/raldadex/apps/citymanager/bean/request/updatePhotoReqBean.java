/*
 * Request body carrying a single key string for a photo update.
 */
package cn.raldadex.apps.citymanager.bean.request;

import cn.raldadex.apps.citymanager.bean.BaseBean;

public class updatePhotoReqBean extends BaseBean {
    public String key;
}
