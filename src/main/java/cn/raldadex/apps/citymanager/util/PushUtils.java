/*
 * Creates the app's push notification channel on Android 8.0 (API 26) and later, named after the
 * app with default importance and vibration on; on older versions it does nothing.
 */
package cn.raldadex.apps.citymanager.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import cn.raldadex.apps.citymanager.R;

/**
 * 推送通知设置
 */
public class PushUtils {

    public static final String CHANNEL_ID = "hunter_push";

    /**
     * 创建推送消息的通知渠道
     */
    public static void buildNotification(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creation is skipped when the channel already exists, so repeated calls leave an
            // existing channel as it is.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableVibration(true);
                manager.createNotificationChannel(channel);
            }
        }
    }
}
