/*
 * Push receiver that, when a notification is tapped, parses the JSON extra map and passes its uri
 * and optional uri_name to Utils.skipForPush.
 */
package cn.raldadex.apps.citymanager.push;

import android.content.Context;

import cn.raldadex.apps.citymanager.util.Utils;

import com.alibaba.sdk.android.push.MessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Description:推送通知被打开时，按通知的链接跳转
 * <p>
 */
public class PushMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        if (extraMap == null) return; // a notification without a link opens nothing
        try {
            JSONObject extra = new JSONObject(extraMap);
            // getString throws when uri is missing, so the catch skips navigation in that case.
            // optString does not throw when uri_name is absent.
            Utils.skipForPush(context, extra.getString("uri"), extra.optString("uri_name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
