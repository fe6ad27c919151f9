/*
 * Plain RecyclerView holder that only wraps an item view, with no extra fields or view lookups.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * BaseHeaderAdapter 子类的列表项 ViewHolder
 */
public class CustomViewHolder extends RecyclerView.ViewHolder {

    public CustomViewHolder(View itemView) {
        super(itemView);
    }
}
