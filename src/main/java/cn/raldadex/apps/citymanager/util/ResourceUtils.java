/*
 * Resolves strings, colors, dimensions, string arrays and drawables through the application
 * context in Common.application, so it needs no activity. Common.application must be set first;
 * until then getContext returns null and the lookups fail with a NullPointerException.
 */
package cn.raldadex.apps.citymanager.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * 通过 Application 获取资源
 */
public class ResourceUtils {

    public static Context getContext() {
        return Common.application;
    }

    public static String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static int getDimens(int resId) {
        // getDimension returns pixels as a float and the cast truncates, e.g. 10.8 px becomes 10.
        return (int) getContext().getResources().getDimension(resId);
    }

    public static String[] getStringArray(int resId) {
        return getContext().getResources().getStringArray(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }
}
