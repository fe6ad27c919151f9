/*
 * Bridges JavaScript to a signature-drawing screen: `open` starts `SignPaintActivity` and later
 * resolves the JavaScript promise with the drawn image as a file URI, or with an empty string.
 * Before launching, it writes a path under "_sign_image_path" in shared preferences, keeping any
 * value already stored and only falling back to `filePath` when none is. `open` and
 * `onActivityResult` are linked by request code 1 and the shared `resultCollector` field, which
 * each `open` call replaces.
 */
package cn.raldadex.apps.citymanager.ui.food;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.ui.house.SignPaintActivity;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class HDrawNameBoard extends ReactContextBaseJavaModule implements
        ActivityEventListener {
    private static final String E_ACTIVITY_DOES_NOT_EXIST = "E_ACTIVITY_DOES_NOT_EXIST";
    private static final String MODULE_NAME = "HDrawNameBoard";
    private static final int ELECTRONIC_SIGN_REQUEST = 1;
    /**
     * Until the first `open` call this stays null, and `onActivityResult` ignores every result
     * while it is null.
     */
    private ResultCollector resultCollector;

    public HDrawNameBoard(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registering here routes results of activities started through this context to
        // `onActivityResult` below.
        reactContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void open(String filePath, String filePathFromNormal, Promise promise) {
        Activity currentActivity = getCurrentActivity();
        // Replacing the collector means only the most recent promise receives the next signature
        // result.
        resultCollector = new ResultCollector(promise, false);

        String images = (String) SharedPreferencesUtils.get("_sign_image_path", "");

        // A stored value wins over the argument: with nothing stored, `filePath` "/a.png" is
        // saved; with "/b.png" already stored, "/b.png" is saved again and `filePath` is ignored.
        String imagePath = TextUtils.isEmpty(images) ? filePath : images;

        SharedPreferencesUtils.save("_sign_image_path", imagePath);
        if (currentActivity == null) {
            promise.reject(E_ACTIVITY_DOES_NOT_EXIST, "Activity doesn't exist");
        } else {
            Intent intent = new Intent(currentActivity, SignPaintActivity.class);
            currentActivity.startActivityForResult(intent,
                    ELECTRONIC_SIGN_REQUEST);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        if (requestCode == ELECTRONIC_SIGN_REQUEST && resultCollector != null) {
            // A cancelled result or missing data leaves this empty, and the promise is still
            // resolved as a success with "".
            String imagePath = "";
            if (resultCode == Activity.RESULT_OK && data != null) {
                imagePath = data.getStringExtra("electronic_sign_pic");
                if (!TextUtils.isEmpty(imagePath)) {
                    imagePath = "file://" + imagePath;
                    if (imagePath.contains("http://") || imagePath.contains("https://")) {
                        imagePath = "";
                    }
                } else {
                    imagePath = "";
                }
            }
            resultCollector.notifySuccess(imagePath);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }
}
