/*
 * Limits a ScrollView to half the screen height. It stays shorter when its content is smaller and
 * scrolls when the content is taller.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 有最大高度的ScrollView：内容不超过屏幕高度的一半时按内容高度显示，超过时可滚动
 */
public class MaxScrollView extends ScrollView {

    public MaxScrollView(Context context) {
        super(context);
    }

    public MaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // On a 1920-pixel-high display the cap is 960. An offered 1500, or an unspecified height,
        // becomes AT_MOST 960, while an offered AT_MOST 600 is kept unchanged.
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
