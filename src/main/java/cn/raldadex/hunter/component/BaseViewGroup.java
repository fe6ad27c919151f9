/*
 * Base for custom view groups that measure and lay out their children themselves. It forces every
 * child to carry MarginLayoutParams, so its helpers can cast a child's params to that type.
 * Default padding comes from dimension resources at construction. Helpers add margins to a child's
 * size, or place a child at a point offset by its margins. The getMeasured*WithMargins helpers
 * read sizes from the last measure pass, while getWidthWithMargins and getHeightWithMargins read
 * the last layout.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 组件的基础ViewGroup，子View使用MarginLayoutParams，
 * 由子类自己测量与布局，提供带margin的宽高计算和布局方法
 */
public abstract class BaseViewGroup extends ViewGroup {

    public BaseViewGroup(Context context) {
        // Constructors chain down to the three-argument one, so initPadding runs once whichever is
        // used.
        this(context, null);
    }

    public BaseViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the constructor, so any override of initPadding or the padding getters runs
        // before the subclass's own fields are set.
        initPadding();
    }

    protected void initPadding() {
        // Both sides use getLeftRight, so overriding a getter changes the padding.
        setPadding(getLeftRight(), getTop1(), getLeftRight(), getBottom1());
    }

    /**
     * 左右padding
     */
    public int getLeftRight() {
        return getResources().getDimensionPixelSize(R.dimen.component_dimen_size_15dp);
    }

    /**
     * 上padding
     */
    public int getTop1() {
        return getResources().getDimensionPixelSize(R.dimen.component_dimen_size_20dp);
    }

    /**
     * 下padding
     */
    public int getBottom1() {
        return getResources().getDimensionPixelSize(R.dimen.component_dimen_size_20dp);
    }

    /**
     * 设置文字，文字为空时隐藏View
     */
    protected BaseViewGroup setViewText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            // Empty or null text hides the view with GONE, so it takes no space.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            // Layout is requested because a change in visibility or text length changes the sizes
            // the subclass measures.
            requestLayout();
        }
        // Returns this so calls can be chained.
        return this;
    }

    /**
     * 按测量宽高在(left, top)处布局子View，考虑margin
     */
    protected void layoutView(View view, int left, int top) {
        if (view == null) {
            return;
        }
        // This cast relies on checkLayoutParams below: a child added with other params has them
        // converted by generateLayoutParams.
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        left += lp.leftMargin;
        top += lp.topMargin;
        // Example: left 15 and top 20, with leftMargin 8 and topMargin 4, place the child's
        // top-left corner at (23, 24) at its measured size.
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    protected int getMeasuredWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        // Measured width plus both side margins, for example 100 + 8 + 8 = 116.
        return view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    protected int getMeasuredHeightWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        return view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    protected int getWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        // Uses the laid-out width, which is 0 before the first layout.
        return view.getWidth() + lp.leftMargin + lp.rightMargin;
    }

    protected int getHeightWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        return view.getHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params default to full width and wrap-content height, with zero
        // margins.
        return new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Copies only width and height from plain params; all margins start at 0.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
