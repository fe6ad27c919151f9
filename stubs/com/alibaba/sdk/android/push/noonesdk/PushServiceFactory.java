// Stand-in for Aliyun mobile push (PushServiceFactory): the SDK is not on Maven Central and needs Aliyun's push channel.
// Registering succeeds with a device id of this install (kept in the app's preferences, as the SDK keeps its own);
// the push channel itself is not available: turning it on or off reports failure to its callback.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static final String ERROR_CODE = "-1";
    private static final String ERROR_MESSAGE = "push service not available";

    private static String deviceId;

    private static final CloudPushService CLOUD_PUSH_SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, final CommonCallback callback) {
            SharedPreferences preferences = context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
            if (!preferences.contains("device_id")) {
                preferences.edit().putString("device_id", UUID.randomUUID().toString().replace("-", "")).apply();
            }
            deviceId = preferences.getString("device_id", null);
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(deviceId);
                    }
                });
            }
        }

        /** The id given to this install at register. */
        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            fail(callback);
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            fail(callback);
        }
    };

    /**
     * Empty here, whereas the SDK's init sets up its push service.
     */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return CLOUD_PUSH_SERVICE;
    }

    private static void fail(final CommonCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(ERROR_CODE, ERROR_MESSAGE);
            }
        });
    }
}
