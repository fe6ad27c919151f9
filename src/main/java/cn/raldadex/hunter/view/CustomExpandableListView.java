/*
 * Makes an ExpandableListView measure to the full height of all its rows, so that an enclosing
 * scroll container does the scrolling instead.
 */
package cn.raldadex.hunter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 显示全部行的ExpandableListView，高度为内容高度，用于嵌套在其它滚动布局中
 */
public class CustomExpandableListView extends ExpandableListView {

    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift by 2 keeps the value inside the size bits, because MeasureSpec keeps the mode
        // in the top two bits. An AT_MOST spec with such a large bound lets the list report the
        // height of every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
