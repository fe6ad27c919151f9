/*
 * Stamps each instance with the time it is created, in milliseconds, as request_seq, so two
 * instances made in the same millisecond get the same value.
 */
package cn.raldadex.apps.citymanager.bean.request;

import cn.raldadex.apps.citymanager.bean.BaseBean;

public class BaseSubmitBean extends BaseBean {
        long request_seq = System.currentTimeMillis();

}
