/*
 * Scrolls a ScrollView to a target position over a caller-chosen duration, using its own
 * OverScroller. smoothScrollToSlow starts the animation and requests a redraw. Each drawing pass
 * then calls computeScroll, which moves to the scroller's current position and requests the next
 * frame until the scroller finishes.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;
import android.widget.ScrollView;

/**
 * 可以指定滚动时长的ScrollView，用于慢慢滚动到出错的位置
 */
public class SlowScrollView extends ScrollView {

    private OverScroller mScroller;

    public SlowScrollView(Context context) {
        super(context);
        mScroller = new OverScroller(context);
    }

    public SlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
    }

    public SlowScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
    }

    /**
     * 用duration毫秒滚动到(x, y)
     */
    public void smoothScrollToSlow(int x, int y, int duration) {
        // The scroller works in deltas; going from y = 100 to y = 700 over 1000 ms is a dy of 600.
        int dx = x - getScrollX();
        int dy = y - getScrollY();
        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // ScrollView.scrollTo clamps to the child's bounds, so targets beyond the content stop
            // at its edge.
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
        // Still runs the ScrollView's own scroll handling, such as flings, after the slow scroll
        // step.
        super.computeScroll();
    }
}
