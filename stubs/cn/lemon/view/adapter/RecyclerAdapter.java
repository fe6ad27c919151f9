// Stand-in for cn.lemon RefreshRecyclerView (llxdaxia, jitpack only, not on Maven Central): a list adapter that, once a load-more action is
// set, ends the list with a footer; when the footer is shown the action runs, until showNoMore().
package cn.lemon.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;

    protected Context context;
    private final List<T> mData = new ArrayList<>();
    private Action mLoadMoreAction;
    private boolean isShowNoMore;
    private boolean isLoadingMore;
    private String loadingText = "Loading...";
    private int loadingTextColor = Color.GRAY;
    private String noMoreText = "No more";
    private int noMoreTextColor = Color.GRAY;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    @Override
    public final BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_TYPE) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder<T>(footer) {
            };
        }
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        if (getItemViewType(position) == FOOTER_TYPE) {
            TextView footer = (TextView) holder.itemView;
            if (isShowNoMore) {
                footer.setText(noMoreText);
                footer.setTextColor(noMoreTextColor);
            } else {
                footer.setText(loadingText);
                footer.setTextColor(loadingTextColor);
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    footer.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mLoadMoreAction != null) {
                                mLoadMoreAction.onAction();
                            }
                        }
                    });
                }
            }
            return;
        }
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter() && position == mData.size()) {
            return FOOTER_TYPE;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    private boolean hasFooter() {
        return mLoadMoreAction != null && mData.size() > 0;
    }

    public void setLoadMoreAction(Action action) {
        mLoadMoreAction = action;
        notifyDataSetChanged();
    }

    public void showNoMore() {
        isShowNoMore = true;
        isLoadingMore = false;
        notifyDataSetChanged();
    }

    public void setLoadingText(String text, int color) {
        loadingText = text;
        loadingTextColor = color;
    }

    public void setNoMoreText(String text, int color) {
        noMoreText = text;
        noMoreTextColor = color;
    }

    public void add(T object) {
        mData.add(object);
        isLoadingMore = false;
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        mData.addAll(data);
        isLoadingMore = false;
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        isShowNoMore = false;
        isLoadingMore = false;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }
}
