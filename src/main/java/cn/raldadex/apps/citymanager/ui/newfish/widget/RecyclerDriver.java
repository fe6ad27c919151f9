/*
 * Draws solid-colour separators between the items of a linearly laid out RecyclerView.
 * getItemOffsets reserves a gap of mDividerHeight pixels after each item, and onDraw paints a
 * rectangle of the same size for each attached child. The two methods must agree on which side of
 * the item the gap is on.
 */
package cn.raldadex.apps.citymanager.ui.newfish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView的分割线
 */
public class RecyclerDriver extends RecyclerView.ItemDecoration {

    /**
     * Compared only against LinearLayoutManager.VERTICAL; every other value is handled as
     * horizontal.
     */
    private int mOrientation;
    private int mDividerHeight;
    private Paint mPaint;

    /**
     * @param context
     * @param orientation   列表方向 LinearLayoutManager.VERTICAL 或 HORIZONTAL
     * @param dividerHeight 分割线的宽度（px）
     * @param dividerColor  分割线的颜色，如 "#33ffffff"
     */
    public RecyclerDriver(Context context, int orientation, int dividerHeight, String dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException for an unparseable string, so a bad
        // dividerColor fails at construction.
        mPaint.setColor(Color.parseColor(dividerColor));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Vertical lists get the gap below every item, including the last one.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently attached to the RecyclerView are walked, so separators are drawn
        // just for laid-out items.
        int childCount = parent.getChildCount();
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The top edge is the child's bottom plus its bottom margin; e.g. bottom 200,
                // margin 8 and height 2 give a strip from 208 to 210 across the padded width.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + mDividerHeight, mPaint);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Horizontal mirror of the vertical case: a strip mDividerHeight wide starts after
                // the child's right margin and runs between the top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
