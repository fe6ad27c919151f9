/*
 * Converts dp and sp sizes to pixels with the context's display metrics, adding 0.5 before the int
 * cast so positive results round to the nearest pixel, as 10dp at density 2.75 gives 28px.
 */
package cn.raldadex.apps.citymanager.util;

import android.content.Context;

/**
 * dp、sp 与 px 转换
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
