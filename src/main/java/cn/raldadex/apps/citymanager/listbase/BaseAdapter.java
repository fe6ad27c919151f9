/*
 * Base RecyclerView adapter over a list of BaseItemInfo. Each item supplies its own view type and
 * is bound by its holder's Bind method, which also receives the weak activity reference.
 */
package cn.raldadex.apps.citymanager.listbase;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter extends RecyclerView.Adapter<BaseHolder> {

    protected LayoutInflater inflate;
    /**
     * Weak so the adapter does not keep a finished activity alive; getActivity returns null once
     * the activity is collected.
     */
    protected WeakReference<Activity> activity;
    protected List<BaseItemInfo> mData = new ArrayList<>();

    public BaseAdapter(Activity activity) {
        this.activity = new WeakReference<>(activity);
        this.inflate = LayoutInflater.from(activity);
    }

    public Activity getActivity() {
        return activity == null ? null : activity.get();
    }

    public void setData(List<BaseItemInfo> data) {
        // A null list is replaced by an empty one. Nothing is notified here, so the RecyclerView
        // redraws only after a notify call.
        mData = data == null ? new ArrayList<BaseItemInfo>() : data;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.Bind(mData.get(position), activity);
    }

    @Override
    public int getItemViewType(int position) {
        // A negative position such as RecyclerView.NO_POSITION (-1), or a null entry, falls back
        // to DEFAULT_VIEW_TYPE.
        BaseItemInfo itemInfo = position < 0 ? null : mData.get(position);
        return itemInfo == null ? BaseItemInfo.DEFAULT_VIEW_TYPE : itemInfo.getViewType();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
