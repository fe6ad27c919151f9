/*
 * GridView that shows every row at full height instead of scrolling internally. This suits placing
 * it inside a ScrollView or a list, where an ordinary GridView would be cut short.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 全部展开的GridView，放在ScrollView或列表中时显示所有条目
 */
public class AllShowGridView extends GridView {

    public AllShowGridView(Context context) {
        super(context);
    }

    public AllShowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllShowGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so the largest usable size is
        // Integer.MAX_VALUE >> 2. AT_MOST with that bound lets the grid grow to the height of all
        // its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
