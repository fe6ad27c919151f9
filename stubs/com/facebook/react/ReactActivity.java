// Stand-in for React Native (0.47, the version the app's RN-Version header names): Maven Central stops at 0.20.1, and the
// JavaScript engine and native libraries of React Native cannot run here. No JavaScript is loaded or shown.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** A screen that shows a JavaScript component of the React host. */
public abstract class ReactActivity extends Activity {
    private final ReactActivityDelegate mDelegate;

    protected ReactActivity() {
        mDelegate = createReactActivityDelegate();
    }

    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    /**
     * Pause, destroy, back presses and new intents are not forwarded, unlike React Native.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mDelegate.onActivityResult(requestCode, resultCode, data);
    }
}
