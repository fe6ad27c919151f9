/*
 * Reports a picked item as a plain Object with an int flag, e.g. 3 from CountryHolder.
 */
package cn.raldadex.apps.citymanager.ui.newfish.event;

/**
 * 用于通知是否选中地址、国家
 */
public interface OnPoiItemClick {
    void onItemClick(Object o, int flag);
}
