/*
 * RecyclerView that sets its off-screen item view cache to zero in every constructor and carries a
 * plain string with a getter and setter.
 */
package cn.raldadex.apps.citymanager.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 定制化RecyclerView，不缓存离屏的item view
 */

public class MultiTypeRecyclerView extends RecyclerView {

    private Context context;

    public MultiTypeRecyclerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MultiTypeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MultiTypeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);

    }

    private void initView() {

        // With a cache size of 0, views scrolled off screen go straight to the recycled pool and
        // must be rebound by the adapter when they come back.
        setItemViewCacheSize(0);

    }

    String validate;

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public String getValidate() {
        return validate;
    }

}
