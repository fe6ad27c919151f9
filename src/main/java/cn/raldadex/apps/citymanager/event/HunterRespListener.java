/*
 * Splits a request outcome into success or failure, both carrying the same ResponseBaseBean
 * subtype, or a VolleyError.
 */
package cn.raldadex.apps.citymanager.event;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;

import com.android.volley.VolleyError;

public interface HunterRespListener<T extends ResponseBaseBean> {
    void onRespSuccess(T respBean);

    void onRespFail(T respBean);

    void onVolleyError(VolleyError error);
}
