/*
 * Exposes one static call taking a context, title and content.
 */
package cn.raldadex.apps.citymanager.push;

import android.content.Context;

/**
 * <p>
 * Description:智能推送
 * <p>
 */
public class NotificationUtils {
    public static void sendNotification(Context context, String title, String content){
    }
}
