// Stand-in for React Native (0.47, the version the app's RN-Version header names): Maven Central stops at 0.20.1, and the
// JavaScript engine and native libraries of React Native cannot run here. No JavaScript is loaded or shown.
package com.facebook.react;

import android.app.Application;

import java.util.List;

/** The app's React host: its packages, and the instance manager built from them on first use. */
public abstract class ReactNativeHost {
    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages());
        }
        return mReactInstanceManager;
    }

    protected abstract List<ReactPackage> getPackages();
}
