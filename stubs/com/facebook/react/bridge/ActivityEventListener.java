// Stand-in for React Native's bridge (0.47, the version the app's RN-Version header names): Maven Central stops at
// 0.20.1, whose ActivityEventListener lacks the 0.33+ form the code implements.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

public interface ActivityEventListener {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);
}
