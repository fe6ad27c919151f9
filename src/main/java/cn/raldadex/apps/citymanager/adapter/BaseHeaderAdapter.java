/*
 * Puts an optional header view at position 0 of a RecyclerView and shifts data positions by one
 * when it is present. Subclasses create and bind only data rows through the abstract hooks and
 * report their own data size.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 带一个头部视图的 RecyclerView 适配器；子类只处理头部以下的数据项
 */
public abstract class BaseHeaderAdapter extends RecyclerView.Adapter<CustomViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;

    private android.view.View headerView;

    public void setHeaderView(android.view.View headerView) {
        this.headerView = headerView;
        // Announces a new first row; the header takes position 0 ahead of all data items.
        notifyItemInserted(0);
    }

    public android.view.View getHeaderView() {
        return headerView;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == TYPE_HEADER) {
            return new CustomViewHolder(headerView);
        }
        // Subclasses receive TYPE_NORMAL (1) here unless they override getItemViewType.
        return createCustomViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // With a header, adapter position 3 binds data index 2; without one the index is
        // unchanged.
        bindCustomViewHolder(holder, headerView == null ? position : position - 1);
    }

    @Override
    public int getItemCount() {
        // Data size plus one for the header: 5 items give 6 rows.
        return headerView == null ? getSize() : getSize() + 1;
    }

    public abstract void bindCustomViewHolder(CustomViewHolder holder, int position);

    public abstract CustomViewHolder createCustomViewHolder(ViewGroup parent, int viewType);

    public abstract int getSize();
}
