/*
 * Helpers for screen size, status bar height, dp-to-pixel conversion, soft keyboard control and
 * touch hit-testing. Most of them read metrics and services from Common.application, so that field
 * must be set. hideSoftKeyboard works only from the passed activity. getScreenBarHeight starts
 * from the passed activity's window but falls back to the application-based status bar lookup.
 */
package cn.raldadex.apps.citymanager.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕相关工具类
 */
public class ScreenUtils {

    private static DisplayMetrics getDisplayMetrics() {
        return Common.application.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight() {
        int result = 0;
        // Looks up the framework dimen by name; returns 0 when the platform does not define it.
        int resourceId = Common.application.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Common.application.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 当前窗口顶部被状态栏占用的高度
     */
    public static int getScreenBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // When the visible frame reports no top inset, the status bar dimen resource is used
        // instead.
        if (statusBarHeight <= 0) {
            statusBarHeight = getStatusBarHeight();
        }
        return statusBarHeight;
    }

    public static int dipTopx(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * getDisplayMetrics().density + 0.5f);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view, the decor view still supplies a window token, so the
            // keyboard can be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) Common.application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard state, so calling it while the keyboard is
            // already shown hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 触摸点是否在 View 范围内
     */
    public static boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Compares raw screen coordinates against the view's on-screen bounds, with the edges
        // counted as inside. For example, a view at x 100 with width 50 accepts rawX 100 through
        // 150.
        return !(ev.getRawX() < x || ev.getRawX() > (x + view.getWidth())
                || ev.getRawY() < y || ev.getRawY() > (y + view.getHeight()));
    }
}
