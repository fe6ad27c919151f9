// Stand-in for React Native (0.47, the version the app's RN-Version header names): Maven Central stops at 0.20.1, and the
// JavaScript engine and native libraries of React Native cannot run here. No JavaScript is loaded or shown.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The view that would show the JavaScript component: it keeps the component's name and launch options, and stays empty. */
public class ReactRootView extends FrameLayout {
    private String mJSModuleName;
    private Bundle mLaunchOptions;

    public ReactRootView(Context context) {
        super(context);
    }

    /**
     * Records only; React Native would run the component.
     */
    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle launchOptions) {
        mJSModuleName = moduleName;
        mLaunchOptions = launchOptions;
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }

    public Bundle getLaunchOptions() {
        return mLaunchOptions;
    }
}
