/*
 * Draws a horizontal divider drawable under the rows of a vertical RecyclerView and reserves
 * matching space below each row. getItemOffsets adds the divider's height as bottom spacing for
 * every adapter position except the last. onDraw paints the drawable into that gap between the
 * list's left and right padding.
 */
package cn.raldadex.apps.citymanager.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

/**
 * 竖直列表的分割线，画在每个条目的下面（最后一条除外）
 */
public class ListViewDecoration extends RecyclerView.ItemDecoration {

    /**
     * Divider image. When it is null, onDraw draws nothing and getDividerHeight reports 0, so no
     * space is reserved either.
     */
    private Drawable mDrawable;

    public ListViewDecoration() {
        this(R.drawable.divider_recycler_gray);
    }

    public ListViewDecoration(@DrawableRes int drawableRes) {
        mDrawable = ResourceUtils.getDrawable(drawableRes);
    }

    /**
     * A drawable without a natural size reports an intrinsic height of -1, so the height is
     * clamped to 0 to keep the offset from going negative.
     */
    private int getDividerHeight() {
        return mDrawable == null ? 0 : Math.max(mDrawable.getIntrinsicHeight(), 0);
    }

    /**
     * Only the first childCount - 1 attached children get a divider, so with five rows on screen
     * the first four get one.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDrawable == null) {
            return;
        }
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just below the child's bottom margin, which is where getItemOffsets reserved
            // the gap.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + getDividerHeight();
            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 3 items, positions 0 and 1 get the divider height and position 2 gets none. With no
        // adapter the count is 0 and nothing is reserved.
        if (position < count - 1) {
            outRect.set(0, 0, 0, getDividerHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
