/*
 * Caps a ScrollView at half the display height: onMeasure swaps the parent's height spec for an
 * AT_MOST spec, so short content wraps and taller content scrolls.
 */
package cn.raldadex.hunter.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 限制最大高度的ScrollView，内容超过屏幕高度一半时滚动
 */
public class MaxScrollView extends ScrollView {

    public MaxScrollView(Context context) {
        super(context);
    }

    public MaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: on a display 1920 pixels high the cap is 960 pixels, and the parent's own
        // height limit is ignored here.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
