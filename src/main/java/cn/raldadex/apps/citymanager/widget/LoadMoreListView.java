/*
 * A ListView subclass with no behaviour of its own. Each constructor only passes its arguments to
 * ListView, so it acts exactly like one.
 */
package cn.raldadex.apps.citymanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 搜索结果列表
 */
public class LoadMoreListView extends ListView {

    public LoadMoreListView(Context context) {
        super(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
