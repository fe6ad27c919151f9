/*
 * A ScrollView that reports its vertical scroll offset to an optional listener both during touch
 * and after the finger lifts. Each touch event sends the current `getScrollY()` to the listener.
 * On ACTION_UP a Handler message starts a poll every 5 ms that keeps going while the offset still
 * changes, so a fling's momentum is reported too. `lastScrollY` is shared between the touch path
 * and the poll, and the poll stops at the first tick where the offset equals it.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class HunterScrollView extends ScrollView {
    /**
     * 滑动距离及坐标
     */
    private int lastScrollY;
    /**
     * 用于用户手指离开HunterScrollView的时候获取HunterScrollView滚动的Y距离，然后回调给onScroll方法中
     */
    private Handler handler = new Handler()
    {
        // Example: after the finger lifts, offsets read 300, 340, 360, 360; each change is stored
        // and schedules another tick, and the final 360 tick schedules nothing but still reports
        // 360 to the listener.
        @Override
        public void handleMessage(Message msg)
        {
            int scrollY = HunterScrollView.this.getScrollY();

            //此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
            if (lastScrollY != scrollY)
            {
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            if (onScrollListener != null) {
                onScrollListener.onScroll(scrollY);
            }
        }
    };

    public HunterScrollView(Context context)
    {
        super(context);
    }

    public HunterScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HunterScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private OnScrollListener onScrollListener;
    /**
     * 设置滚动接口
     */
    public void setOnScrollListener(OnScrollListener onScrollListener)
    {
        this.onScrollListener = onScrollListener;
    }



    /**
     * 记录当前滚动的距离并回调；手指抬起后继续轮询滚动位置
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (onScrollListener != null) {
            // The offset is stored only when a listener is set, so without one the poll compares
            // against the last offset stored while a listener was present.
            lastScrollY = this.getScrollY();
            onScrollListener.onScroll(lastScrollY);
        }

        switch (ev.getAction())
        {
            case MotionEvent.ACTION_UP:
                // Only the lift starts the poll; while the finger is down, the touch events
                // themselves drive the callbacks.
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
                break;
        }
        // Scrolling and fling behaviour stay with ScrollView; this method only observes the
        // events.
        return super.onTouchEvent(ev);
    }

    /**
     * 滚动的回调接口
     *
     */
    public interface OnScrollListener
    {
        /**
         * 回调方法， 返回scrollY的距离
         * @param scrollY
         *            每次滑动的时候都会调用的方法，接收当前滚动的距离
         */
        void onScroll(int scrollY);
    }


}
