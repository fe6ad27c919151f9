// Stand-in for Aliyun mobile push (MessageReceiver): the SDK is not on Maven Central and needs Aliyun's push channel.
// The push service broadcasts a notification that the user opened to the app's receiver declared in the manifest;
// this base class turns that broadcast into the callback that the app's receiver overrides.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class MessageReceiver extends BroadcastReceiver {
    /** The broadcast of a notification that the user opened. */
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    /** The notification's extra parameters, as a JSON object. */
    public static final String EXTRA_MAP = "extraMap";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are dropped; the SDK's receiver also reports arriving notifications and
        // messages.
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY),
                    intent.getStringExtra(EXTRA_MAP));
        }
    }

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);
}
