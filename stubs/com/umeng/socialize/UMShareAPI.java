// Stand-in for the Umeng share SDK 6.x (UMShareAPI): the SDK is not on Maven Central. It answers as a device on which no
// share target app (WeChat, Weibo, Facebook) is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

public class UMShareAPI {
    private static UMShareAPI singleton;

    private UMShareAPI(Context context) {
        DeviceConfig.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (singleton == null) {
            singleton = new UMShareAPI(context);
        }
        return singleton;
    }

    /**
     * Always false; Umeng's SDK checks the installed app.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
