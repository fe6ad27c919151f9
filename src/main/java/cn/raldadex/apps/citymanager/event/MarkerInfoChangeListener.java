/*
 * Declares showing a marker info view from a PoiDetailBean and hiding it again.
 */
package cn.raldadex.apps.citymanager.event;

import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;

public interface MarkerInfoChangeListener {

    void showMarkerInfoView(PoiDetailBean bean);

    void hideMarkerInfoView();
}
