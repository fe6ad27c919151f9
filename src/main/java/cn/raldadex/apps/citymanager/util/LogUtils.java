/*
 * Thin wrappers over android.util.Log that write debug, info and error messages only while the
 * shared static isDebug flag is true.
 */
package cn.raldadex.apps.citymanager.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    // 是否输出日志
    public static boolean isDebug = true;

    public static void debug(String tag, String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null", so Log never receives a
            // null message.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
