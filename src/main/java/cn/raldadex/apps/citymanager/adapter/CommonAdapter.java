/*
 * Generic list adapter base: it holds the data list and row layout id, gets a row holder from
 * CommonViewHolder for each position, and hands that holder and the item to the subclass's
 * setViewContent.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.raldadex.apps.citymanager.util.CommonViewHolder;

import java.util.List;

/**
 * 通用列表适配器：子类只需在 setViewContent 中填充一行
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    public void updateData(List<T> datas) {
        this.mDatas = datas;
        // Replaces the list and refreshes in one step.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // CommonViewHolder.get receives the recycled view and layout id; the root view of the
        // holder it returns is what getView returns.
        CommonViewHolder viewHolder = CommonViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        setViewContent(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    public abstract void setViewContent(CommonViewHolder viewHolder, T item);
}
