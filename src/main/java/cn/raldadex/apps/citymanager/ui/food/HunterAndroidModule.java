/*
 * Exposes one JavaScript-callable method under the name "ReactBridgeManeger"; it deletes the
 * stored signature image through `ImageUtils` and closes the current activity.
 */
package cn.raldadex.apps.citymanager.ui.food;

import android.app.Activity;

import cn.raldadex.apps.citymanager.util.ImageUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class HunterAndroidModule extends ReactContextBaseJavaModule {
    private static final String MODULE_NAME = "ReactBridgeManeger";

    public HunterAndroidModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void popToTaskList() {
        Activity currentActivity = getCurrentActivity();
        // With no current activity nothing happens, and the image is not deleted either.
        if (currentActivity != null) {
            ImageUtils.deleteSignImage();
            currentActivity.finish();
        }
    }
}
