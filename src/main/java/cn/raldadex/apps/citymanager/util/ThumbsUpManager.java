/*
 * Sends like and unlike requests for an item identified by its fiiish id. The two Context
 * overloads need a logged-in user: they record a "ClickSupportEvent" analytics event and send the
 * request without a listener. When the user is logged out, they open login from a BaseActivity and
 * otherwise do nothing. The two callback overloads skip the login check and pass the server reply
 * on to ThumbsUpCallback.
 */
package cn.raldadex.apps.citymanager.util;

import android.content.Context;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.response.ThumbsUpResponseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.event.ThumbsUpCallback;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.ui.BaseActivity;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ThumbsUpManager {

    public static void thumbsUp(Context context, String fiiish_id) {


        if (GlobalData.isLogin()) {
            SensorUtils.track(context, new JSONObject(), "ClickSupportEvent");
            // No listener is passed, so the caller is never told the outcome of this request.
            APIClient.sendThumbsUp(fiiish_id, null);
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).startLoginRegisterActivity();
        }
    }

    /**
     * 点赞/取消赞
     */
    public static void thumbsUp(Context context, int operate, String fiiish_id) {
        if (GlobalData.isLogin()) {
            SensorUtils.track(context, new JSONObject(), "ClickSupportEvent");
            // The operate code is sent as its decimal string; for example, 1 becomes "1".
            APIClient.sendThumbsUp(fiiish_id, String.valueOf(operate), null);
        } else {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).startLoginRegisterActivity();
            }
        }
    }

    /**
     * Each branch checks the callback for null, so with a null callback the request runs without
     * reporting back. On success, the id falls back to "" when data is missing or its id is empty.
     * A server failure reports the response message, and a network error reports the Volley error
     * message.
     */
    public static void thumbsUp(String fiiishId, final ThumbsUpCallback callback) {
        APIClient.sendThumbsUp(fiiishId, new HunterRespListener<ThumbsUpResponseBean>() {
            @Override
            public void onRespSuccess(ThumbsUpResponseBean response) {
                if (callback != null) {
                    String fiiishId = "";
                    if (response.getData() != null && !TextUtils.isEmpty(response.getData().getFiiish_id())) {
                        fiiishId = response.getData().getFiiish_id();
                    }
                    callback.onSuccess(response.getMsg(), fiiishId);
                }
            }

            @Override
            public void onRespFail(ThumbsUpResponseBean response) {
                if (callback != null) {
                    callback.onError(response.getMsg());
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (callback != null) {
                    callback.onError(error.getMessage());
                }
            }
        });
    }

    /**
     * Handles the reply the same way as the two-argument overload; the operation string is passed
     * to the request unchanged.
     */
    public static void thumbsUp(String fiiishId, String operation, final ThumbsUpCallback callback) {
        APIClient.sendThumbsUp(fiiishId, operation, new HunterRespListener<ThumbsUpResponseBean>() {
            @Override
            public void onRespSuccess(ThumbsUpResponseBean response) {
                if (callback != null) {
                    String fiiishId = "";
                    if (response.getData() != null && !TextUtils.isEmpty(response.getData().getFiiish_id())) {
                        fiiishId = response.getData().getFiiish_id();
                    }
                    callback.onSuccess(response.getMsg(), fiiishId);
                }
            }

            @Override
            public void onRespFail(ThumbsUpResponseBean response) {
                if (callback != null) {
                    callback.onError(response.getMsg());
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (callback != null) {
                    callback.onError(error.getMessage());
                }
            }
        });
    }
}
