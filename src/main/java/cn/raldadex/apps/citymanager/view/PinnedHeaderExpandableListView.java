/*
 * Keeps a group header pinned over the top of an ExpandableListView, showing the group of the
 * first visible row. The header comes from an OnHeaderUpdateListener and is measured and laid out
 * alongside the list without being one of its children. It is drawn last in dispatchDraw so it
 * covers the rows. The list registers itself as its own scroll listener, so every scroll calls
 * refreshHeader, which refills the header and slides it up as the next group arrives; an outside
 * scroll listener is stored and forwarded to. Touches inside the header's vertical band are
 * consumed here and turned into clicks on header children or into group expand and collapse.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 分组标题悬停在顶部的ExpandableListView
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Supplies the pinned header view and refreshes its content whenever the first visible group
     * may have changed.
     */
    public interface OnHeaderUpdateListener {
        /**
         * 返回悬停的header view，view必须有LayoutParams
         */
        View getPinnedHeader();

        /**
         * 用第一个可见的分组的数据刷新header
         */
        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    /**
     * Pinned header supplied by the listener. While it is null, no header is measured, drawn or
     * hit-tested.
     */
    private View mHeaderView;
    private int mHeaderWidth;
    private int mHeaderHeight;

    /**
     * Clickable header child, or the header itself, found at ACTION_DOWN. ACTION_UP clicks it only
     * if the same view is found again.
     */
    private View mTouchTarget;

    private OnScrollListener mScrollListener;
    private OnHeaderUpdateListener mHeaderUpdateListener;

    /**
     * Set by ACTION_DOWN inside the header band, so a group toggles only when the press also
     * started on the header.
     */
    private boolean mActionDownHappened = false;
    /** 点击header时是否展开/收起分组 */
    protected boolean mIsHeaderGroupClickable = true;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        initView();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setFadingEdgeLength(0);
        setOnScrollListener(this);
    }

    /**
     * Stores an outside listener for forwarding but always registers this view with the
     * superclass, so header updates keep running. Passing this clears the forwarded listener,
     * which is what the constructors do.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        if (l != this) {
            mScrollListener = l;
        } else {
            mScrollListener = null;
        }
        super.setOnScrollListener(this);
    }

    /**
     * 设置点击悬停的header时是否展开/收起分组
     */
    public void setCanClickGroup(boolean isHeaderGroupClickable) {
        mIsHeaderGroupClickable = isHeaderGroupClickable;
    }

    /**
     * The header is filled from the group of the first visible row right away. A layout pass is
     * then requested so onMeasure can size the header before it is drawn.
     */
    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        mHeaderUpdateListener = listener;
        if (listener == null) {
            mHeaderView = null;
            mHeaderWidth = mHeaderHeight = 0;
            return;
        }
        mHeaderView = listener.getPinnedHeader();
        int firstVisiblePos = getFirstVisiblePosition();
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        listener.updatePinnedHeader(mHeaderView, firstVisibleGroupPos);
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView == null) {
            return;
        }
        // measureChild reads the header's LayoutParams, which is why the listener must supply a
        // view that has them.
        measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        mHeaderWidth = mHeaderView.getMeasuredWidth();
        mHeaderHeight = mHeaderView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView == null) {
            return;
        }
        // Keeps the header's current top, which refreshHeader may have made negative, so a
        // relayout does not undo the push-up offset.
        int delta = mHeaderView.getTop();
        mHeaderView.layout(0, delta, mHeaderWidth, mHeaderHeight + delta);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the rows so it sits on top of them. Nothing is drawn for an empty list.
        if (mHeaderView != null && getCount() > 0) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // List row under the finger, behind the header; it decides which group to toggle.
        int pos = pointToPosition(x, y);
        // Every event in the header's band returns true, so the list under it never sees these
        // touches.
        if (mHeaderView != null && getCount() > 0 && y >= mHeaderView.getTop() && y <= mHeaderView.getBottom()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mTouchTarget = getTouchTarget(mHeaderView, x, y);
                mActionDownHappened = true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                View touchTarget = getTouchTarget(mHeaderView, x, y);
                // A release on the same clickable child as the press clicks it and redraws the
                // header area. Otherwise, if header clicks are enabled, it toggles the group of
                // the row under the header.
                if (touchTarget == mTouchTarget && mTouchTarget.isClickable()) {
                    mTouchTarget.performClick();
                    invalidate(new Rect(0, 0, mHeaderWidth, mHeaderHeight));
                } else if (mIsHeaderGroupClickable) {
                    int groupPosition = getPackedPositionGroup(getExpandableListPosition(pos));
                    if (groupPosition != INVALID_POSITION && mActionDownHappened) {
                        if (isGroupExpanded(groupPosition)) {
                            collapseGroup(groupPosition);
                        } else {
                            expandGroup(groupPosition);
                        }
                    }
                }
                mActionDownHappened = false;
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Scans children from last to first, the later ones being drawn on top, and returns the first
     * clickable child that contains the point. If none does, the header itself is the target.
     */
    private View getTouchTarget(View view, int x, int y) {
        if (!(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup parent = (ViewGroup) view;
        View target = null;
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            final View child = parent.getChildAt(i);
            if (isTouchPointInView(child, x, y)) {
                target = child;
                break;
            }
        }
        if (target == null) {
            target = parent;
        }
        return target;
    }

    private boolean isTouchPointInView(View view, int x, int y) {
        return view.isClickable() && y >= view.getTop() && y <= view.getBottom()
                && x >= view.getLeft() && x <= view.getRight();
    }

    protected void refreshHeader() {
        if (mHeaderView == null) {
            return;
        }
        int firstVisiblePos = getFirstVisiblePosition();
        // Compares the group of the first visible row with the group of the row after it, to
        // detect the next group's row coming up under the header.
        int pos = firstVisiblePos + 1;
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        int group = getPackedPositionGroup(getExpandableListPosition(pos));

        if (group == firstVisibleGroupPos + 1) {
            // 下一个分组顶上来时把header推上去
            View view = getChildAt(1);
            // Returns without repositioning or updating when the second row is not attached.
            if (view == null) {
                return;
            }
            // Example: a 60-pixel header and a second child whose top is at 40 give a delta of 20.
            // The header is laid out from -20 to 40 and appears pushed up by the next group.
            if (view.getTop() <= mHeaderHeight) {
                int delta = mHeaderHeight - view.getTop();
                mHeaderView.layout(0, -delta, mHeaderWidth, mHeaderHeight - delta);
            } else {
                mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
            }
        } else {
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
        }

        if (mHeaderUpdateListener != null) {
            mHeaderUpdateListener.updatePinnedHeader(mHeaderView, firstVisibleGroupPos);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skipped for an empty list, which has no first visible group to show.
        if (totalItemCount > 0) {
            refreshHeader();
        }
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
