/*
 * Base listener for POI search responses that carries a request mark. Two listeners compare equal
 * when their marks match, ignoring case.
 */
package cn.raldadex.apps.citymanager.ui.newfish.event;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.response.PoiGoogleResponseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;

/**
 * HunterRespListener 对回调的接口进行了封装
 */
public abstract class SearchPoiResp implements HunterRespListener<PoiGoogleResponseBean> {
    private String requestMark;

    public SearchPoiResp(String requestMark) {
        this.requestMark = requestMark;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An empty mark never matches, so unmarked listeners are all distinct, even from
        // themselves.
        if (TextUtils.isEmpty(requestMark)) {
            return false;
        }
        if (obj instanceof SearchPoiResp) {
            return requestMark.equalsIgnoreCase(((SearchPoiResp) obj).requestMark);
        }
        return false;
    }

}
