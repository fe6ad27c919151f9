// Stand-in for Aliyun mobile push (PushServiceFactory): the SDK is not on Maven Central and needs Aliyun's push channel.
// The service answers as an app without the push service: every call reports failure to its callback.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {
    private static final String ERROR_CODE = "-1";
    private static final String ERROR_MESSAGE = "push service not available";

    private static final CloudPushService CLOUD_PUSH_SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            fail(callback);
        }

        /** No device was registered with the push service. */
        @Override
        public String getDeviceId() {
            return null;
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
