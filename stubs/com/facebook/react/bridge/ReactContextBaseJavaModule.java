// Stand-in for React Native's bridge (0.47, the version the app's RN-Version header names): Maven Central stops at
// 0.20.1, whose ActivityEventListener lacks the 0.33+ form the code implements.
package com.facebook.react.bridge;

import android.app.Activity;

/** Base class of the native modules that need the React application context. */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final Activity getCurrentActivity() {
        return mReactApplicationContext.getCurrentActivity();
    }
}
