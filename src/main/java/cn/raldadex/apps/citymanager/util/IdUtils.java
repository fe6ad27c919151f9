/*
 * Returns a fresh view id from the platform's View.generateViewId.
 */
package cn.raldadex.apps.citymanager.util;

import android.view.View;

/**
 * 动态生成 View id
 */
public class IdUtils {

    public static int generateViewId() {
        return View.generateViewId();
    }
}
