// Stand-in for React Native (0.47, the version the app's RN-Version header names): Maven Central stops at 0.20.1, and the
// JavaScript engine and native libraries of React Native cannot run here. No JavaScript is loaded or shown.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

/** Builds the React context and hands each package's native modules their ReactApplicationContext. */
public class ReactInstanceManager {
    private final ReactApplicationContext mReactContext;

    ReactInstanceManager(Context context, List<ReactPackage> packages) {
        mReactContext = new ReactApplicationContext(context);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            modules.addAll(reactPackage.createNativeModules(mReactContext));
        }
        mReactContext.initializeWithModules(modules);
    }

    /**
     * Never null in this stub; React Native gives null until its context is built.
     */
    public ReactContext getCurrentReactContext() {
        return mReactContext;
    }

    public void onHostResume(Activity activity) {
        mReactContext.onHostResume(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        mReactContext.onActivityResult(activity, requestCode, resultCode, data);
    }
}
