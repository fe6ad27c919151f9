/*
 * Callback from the share popup to its owner, telling which platform the user picked.
 */
package cn.raldadex.apps.citymanager.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗中点击了某个平台
 */
public interface SharePopListener {
    void onclick(SHARE_MEDIA media);
}
