/*
 * Asks the owner to upload one failed image again.
 */
package cn.raldadex.apps.citymanager.ui.newfish.event;

import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;

/**
 * 重新上传图片的回调
 */
public interface OnRetryUploadItemListener {
    void onRetryUpload(UploadBean item);
}
