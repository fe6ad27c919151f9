// Stand-in for the Umeng share SDK 6.x (ShareAction): the SDK is not on Maven Central. share() answers as the SDK does when
// the target app is not installed: onStart, then onError with the "not installed" error, on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
        UMShareAPI.get(activity);
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Text and media are never sent, and without a callback nothing happens at all.
     */
    public void share() {
        if (callback == null) {
            return;
        }
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onError(target, new Throwable("错误码：2008 错误信息：没有安装应用"));
            }
        });
    }
}
