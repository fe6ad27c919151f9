// Stand-in for cn.lemon RefreshRecyclerView (llxdaxia, jitpack only, not on Maven Central): a ViewHolder that inflates its layout, finds its
// views in onInitializeView(), shows its item in setData() and hears clicks on the item in onItemViewClick().
package cn.lemon.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private T mData;

    public BaseViewHolder(View itemView) {
        super(itemView);
        init();
    }

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        init();
    }

    private void init() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(mData);
            }
        });
        onInitializeView();
    }

    /** Find the views of the item here. */
    public void onInitializeView() {
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int resId) {
        return (V) itemView.findViewById(resId);
    }

    public void setData(T data) {
        mData = data;
    }

    public void onItemViewClick(T data) {
    }
}
