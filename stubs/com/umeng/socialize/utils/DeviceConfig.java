// Stand-in for the Umeng share SDK 6.x (utils.DeviceConfig): the SDK is not on Maven Central. The SDK keeps the application
// context here once UMShareAPI.get(context) has been called.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
