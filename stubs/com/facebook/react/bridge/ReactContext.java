// Stand-in for React Native's bridge (0.47, the version the app's RN-Version header names): Maven Central stops at
// 0.20.1, whose ActivityEventListener lacks the 0.33+ form the code implements.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * This stub's ReactContext has no lifecycle event listeners and no catalyst instance. Only
 * activity-result listeners and a module list set by initializeWithModules are kept.
 */
public class ReactContext extends ContextWrapper {
    private final CopyOnWriteArraySet<ActivityEventListener> mActivityEventListeners = new CopyOnWriteArraySet<>();
    private WeakReference<Activity> mCurrentActivity;
    private final List<NativeModule> mNativeModules = new ArrayList<>();

    public ReactContext(Context base) {
        super(base);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.add(listener);
    }

    public Activity getCurrentActivity() {
        if (mCurrentActivity == null) {
            return null;
        }
        return mCurrentActivity.get();
    }

    /** The native modules that the host's packages made for this context. */
    public void initializeWithModules(List<NativeModule> modules) {
        mNativeModules.addAll(modules);
    }

    /**
     * Searches only the list given to initializeWithModules and gives null when nothing matches.
     * React Native instead asks its catalyst instance and throws when none is set up.
     */
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : mNativeModules) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    /**
     * This only records the activity. React Native's onHostResume also calls each registered
     * lifecycle event listener.
     */
    public void onHostResume(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
