/*
 * Draws a vertical picker wheel whose middle row is the current item, and lets the user drag or
 * tap to change it. Item views come from a WheelViewAdapter and are placed in a LinearLayout that
 * is never attached to a window. rebuildItems refills it around the current item, measureItems
 * sizes and lays it out, and onDraw translates the canvas so the current row sits between two
 * center lines. Dragging accumulates scrollingOffset in pixels, and doScroll turns each full item
 * height into a change of the current item through setCurrentItem, which notifies change listeners
 * and rebuilds the rows. In cyclic mode indexes wrap around the item count; otherwise they stop at
 * the first and last item.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.raldadex.apps.citymanager.adapter.WheelViewAdapter;
import cn.raldadex.apps.citymanager.event.OnWheelChangedListener;
import cn.raldadex.apps.citymanager.event.OnWheelClickedListener;
import cn.raldadex.apps.citymanager.event.OnWheelScrollListener;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动选择条目，中间的条目为当前项
 */
public class WheelView extends View {

    /**
     * Default number of rows shown; the view is visibleItems item heights tall plus padding.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;

    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int itemHeight = 0;
    private boolean isCyclic = false;

    private WheelViewAdapter viewAdapter;
    private LinearLayout itemsLayout;
    /**
     * Adapter index of the first row in itemsLayout, which may be negative. onDraw uses it to
     * locate the current row.
     */
    private int firstItem;

    /**
     * Pixels dragged since the current item last changed. doScroll removes every whole item height
     * from it, and a release sets it back to 0.
     */
    private int scrollingOffset;
    private boolean isScrollingPerformed;
    private float lastTouchedY;
    private float downY;
    /**
     * Distance in pixels the finger must move from the press before a drag counts as scrolling
     * rather than a tap.
     */
    private int touchSlop;
    private Paint linePaint = new Paint();

    /**
     * Plain lists: a listener added twice is called twice, and remove drops one occurrence.
     */
    private List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();
    private List<OnWheelClickedListener> clickingListeners = new LinkedList<>();

    /**
     * Any change in the adapter's data rebuilds the rows and remeasures the wheel.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public WheelView(Context context) {
        super(context);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    private void initData(Context context) {
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidateWheel();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The old adapter is unregistered first so its later changes no longer rebuild this wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项，通知OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        // Example with 10 items in cyclic mode: -3 becomes 7 and 23 becomes 3. Without cyclic mode
        // an out-of-range index is ignored.
        if (index < 0 || index >= itemCount) {
            if (isCyclic) {
                while (index < 0) {
                    index += itemCount;
                }
                index %= itemCount;
            } else {
                return;
            }
        }
        // Listeners see the old and new index before the rows are rebuilt. Setting the same index
        // again does nothing.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            rebuildItems();
            invalidate();
        }
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidateWheel();
    }

    /**
     * Drops any partial drag and remeasures, since the item count, visible count or row heights
     * may have changed.
     */
    public void invalidateWheel() {
        scrollingOffset = 0;
        rebuildItems();
        requestLayout();
        invalidate();
    }

    /**
     * 重新生成当前项上下可见的条目
     */
    private void rebuildItems() {
        itemsLayout.removeAllViews();
        // Builds one more than half the visible count on each side of the current item. Example: 5
        // visible items give half = 3 and seven rows, indexes currentItem - 3 to currentItem + 3.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View view = getItemView(i);
            // Views are skipped only when there is no adapter or it is empty, so otherwise the
            // layout's row i - firstItem holds index i.
            if (view != null) {
                itemsLayout.addView(view);
            }
        }
        measureItems(getWidth());
    }

    private View getItemView(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return null;
        }
        int count = viewAdapter.getItemsCount();
        // In non-cyclic mode, indexes outside the list get the adapter's empty item, so the first
        // and last real items can still reach the center.
        if (!isValidItemIndex(index)) {
            return viewAdapter.getEmptyItem(null, itemsLayout);
        }
        // Cyclic indexes wrap, e.g. -1 with 10 items becomes 9.
        while (index < 0) {
            index += count;
        }
        index %= count;
        return viewAdapter.getItem(index, null, itemsLayout);
    }

    private boolean isValidItemIndex(int index) {
        return viewAdapter != null && viewAdapter.getItemsCount() > 0
                && (isCyclic || index >= 0 && index < viewAdapter.getItemsCount());
    }

    private void measureItems(int width) {
        // Without a known width, the rows are measured with an unspecified width and size
        // themselves.
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            View child = itemsLayout.getChildAt(i);
            if (child.getLayoutParams() == null) {
                child.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // The height is unspecified so each row takes its natural height. The row height is read
        // from the first child, so all rows are treated as equally tall. The layout is then placed
        // at the origin, since it has no parent to do that.
        itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemHeight = itemsLayout.getChildCount() > 0 ? itemsLayout.getChildAt(0).getMeasuredHeight() : 0;
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Rows are measured first because both the wheel's width and its height come from them.
        measureItems(widthMode == MeasureSpec.UNSPECIFIED ? 0 : widthSize);
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(itemsLayout.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureItems(w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight == 0 || itemsLayout.getChildCount() == 0) {
            return;
        }
        canvas.save();
        // 让当前项在中间
        int top = (currentItem - firstItem) * itemHeight + (itemHeight - getHeight()) / 2;
        // Example: itemHeight 50, view height 250 and firstItem three below the current item give
        // top = 150 - 100 = 50. The current row, drawn from 150, lands at 100 to 150, centered. A
        // positive scrollingOffset moves all rows down.
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();

        // The two lines mark the top and bottom of the center row.
        float centerTop = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored until there is an adapter and a measured row height,
        // which also keeps doScroll from dividing by zero.
        if (!isEnabled() || viewAdapter == null || itemHeight == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedY = event.getY();
                downY = lastTouchedY;
                if (getParent() != null) {
                    // Keeps scrolling parents from intercepting the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Scrolling starts only once the finger has moved more than the touch slop from
                // the press. Smaller moves still count as a tap on release.
                if (!isScrollingPerformed && Math.abs(y - downY) > touchSlop) {
                    isScrollingPerformed = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (isScrollingPerformed) {
                    doScroll((int) (y - lastTouchedY));
                }
                lastTouchedY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isScrollingPerformed && event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap picks the row nearest the touch by rounding the distance from the
                    // vertical center to whole items. Example: with itemHeight 50 and height 250,
                    // a tap at y = 210 gives distance 85 and (85 + 25) / 50 = 2 rows below the
                    // current one. A tap at y = 140 gives 40 / 50 = 0, the current row.
                    int distance = (int) event.getY() - getHeight() / 2;
                    int items = (distance > 0 ? distance + itemHeight / 2 : distance - itemHeight / 2) / itemHeight;
                    int index = currentItem + items;
                    // Listeners are told only the tapped index; the current item does not change
                    // here.
                    if (isValidItemIndex(index)) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                // 停在整格的位置
                scrollingOffset = 0;
                // Scroll listeners hear a finish only for gestures that got past the touch slop.
                if (isScrollingPerformed) {
                    isScrollingPerformed = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                invalidate();
                break;
        }
        return true;
    }

    private void doScroll(int delta) {
        scrollingOffset += delta;
        // Each whole item height dragged moves the selection by one item, and dragging down (a
        // positive offset) selects earlier items. Example: itemHeight 50 and an offset of 120 give
        // count 2, so the item two above becomes current and 20 pixels of offset remain.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        if (isCyclic && itemCount > 0) {
            while (pos < 0) {
                pos += itemCount;
            }
            pos %= itemCount;
        } else if (pos < 0) {
            // Without cyclic mode the move stops at the first item and the offset is capped. For
            // example, currentItem 1 with an offset of 120 selects item 0 and leaves an offset of
            // 0 instead of dragging past it.
            count = currentItem;
            pos = 0;
            scrollingOffset = Math.min(scrollingOffset, count * itemHeight);
        } else if (pos >= itemCount) {
            // Likewise at the end: count becomes the negative number of steps to the last item,
            // and the offset is held to that many item heights.
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
            scrollingOffset = Math.max(scrollingOffset, count * itemHeight);
        }
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        // Removes the part of the drag used for item changes, leaving only the remainder to draw.
        scrollingOffset -= count * itemHeight;
        invalidate();
    }
}
