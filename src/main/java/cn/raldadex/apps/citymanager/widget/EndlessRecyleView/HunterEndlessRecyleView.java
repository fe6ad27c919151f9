/*
 * Extends RecyclerView to ask a listener for more items once a downward scroll comes to rest near
 * the end of the list. A scroll listener added in setLayoutManager records the direction of each
 * scroll step and checks the last visible position when scrolling stops. A loading flag blocks
 * repeat requests until setLoaded or setLoadMoreEnable(true) clears it.
 */
package cn.raldadex.apps.citymanager.widget.EndlessRecyleView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class HunterEndlessRecyleView extends RecyclerView {

    private int lastVisibleItem;
    private int totalItemCount;
    private boolean loading;
    /**
     * How many positions before the end still count as the end; with 1, a request fires once the
     * last item is visible.
     */
    private int visibleThreshold = 1;

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True when the latest onScrolled step moved toward the end (dy above zero); a zero or upward
     * step clears it.
     */
    private boolean isDown;

    public HunterEndlessRecyleView(Context context) {
        super(context);
    }

    public HunterEndlessRecyleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HunterEndlessRecyleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // The layout must be a LinearLayoutManager or a subclass, otherwise this cast throws.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();

        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isDown = true;
                } else {
                    isDown = false;
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (isDown) {
                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                            // Example: 20 items, last visible position 19 and threshold 1 give 20
                            // <= 20, so a request fires; at position 18 it does not.
                            if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                //  End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even with no listener, so later triggers stay blocked until
                                // setLoaded or setLoadMoreEnable(true).
                                loading = true;
                            }

                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setLoaded() {
        loading = false;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        // Disabling works by acting as if a load were running, so setLoaded also turns it back on.
        this.loading = !loadMoreEnable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * 翻页接口
     */
    public interface OnLoadMoreListener {

        void onLoadMore();
    }
}
