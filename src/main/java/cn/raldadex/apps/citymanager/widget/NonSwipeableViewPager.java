/*
 * ViewPager that ignores all touch input. It never intercepts and never consumes a touch, so pages
 * change only through setCurrentItem called from code.
 */
package cn.raldadex.apps.citymanager.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能用手指滑动的ViewPager，只能通过setCurrentItem翻页
 */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets views inside the pages keep receiving their own touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
