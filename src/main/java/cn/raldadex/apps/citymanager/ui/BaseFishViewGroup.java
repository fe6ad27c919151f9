/*
 * Base for a container that measures and places its own children, where each child is expected to
 * carry MarginLayoutParams. The layout-param overrides at the end make sure children added from
 * XML, added without params, or added with plain params end up with MarginLayoutParams, which is
 * what lets the helpers cast without checking. A subclass measures its children, sums their sizes
 * with the margin-aware getters, and places each child with layoutView during its layout pass.
 * Subclasses also supply initView to set up their children.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自己测量和布局子view的ViewGroup基类，子view的LayoutParams带margin
 */
public abstract class BaseFishViewGroup extends ViewGroup {

    /**
     * This is the only constructor, so every subclass must pass all three arguments through.
     */
    public BaseFishViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化子view，由子类在构造中调用
     */
    protected abstract void initView();

    /**
     * The cast is unchecked, so choosing the wrong T fails with a ClassCastException at the
     * caller's assignment rather than here; an id that is not found yields null.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * 把view放到(left, top)处，加上view自己的margin
     */
    protected void layoutView(View view, int left, int top) {
        // Null or GONE children are skipped so they occupy no space, matching the 0 returned by
        // the size helpers below.
        if (view == null || view.getVisibility() == GONE) {
            return;
        }
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        // Example: left 10, leftMargin 4, topMargin 2, top 0 and a measured size of 50 by 20 place
        // the child from (14, 2) to (64, 22).
        int l = left + params.leftMargin;
        int t = top + params.topMargin;
        view.layout(l, t, l + view.getMeasuredWidth(), t + view.getMeasuredHeight());
    }

    /**
     * Measured width plus both horizontal margins, or 0 for a null or GONE child, so summing this
     * over a row's children gives the width the row needs.
     */
    protected int getMeasuredWidthWithMargins(View view) {
        if (view == null || view.getVisibility() == GONE) {
            return 0;
        }
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        return view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    protected int getMeasuredHeightWithMargins(View view) {
        if (view == null || view.getVisibility() == GONE) {
            return 0;
        }
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        return view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }

    /**
     * Unlike the measured variant, this uses the laid-out width, which is only meaningful after
     * layout; before the first layout it returns just the margins.
     */
    protected int getWidthWithMargins(View view) {
        if (view == null || view.getVisibility() == GONE) {
            return 0;
        }
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        return view.getWidth() + params.leftMargin + params.rightMargin;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false here makes the ViewGroup convert an added child's params through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
