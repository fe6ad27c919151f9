/*
 * Callbacks from an image item that pass the UploadBean itself, to remove it or react to a tap.
 */
package cn.raldadex.apps.citymanager.ui.newfish.event;

import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;

/**
 * 用于通知删除当前图片 无法获取position
 */
public interface OnRemoveItemListener {

    void onRemove(UploadBean uploadBean);

    void onItemClick(UploadBean uploadBean);

}
