package cn.raldadex.apps.citymanager.widget.EndlessRecyleView;

/**
 * Callbacks for push-up load more: start, push distance, and whether pushing is allowed.
 */
public interface OnPushLoadMoreListener {

    /**
     * 开始加载更多接口
     */
    void onLoadMore();

    /**
     * 上拉时拉动距离接口
     *
     * @param pushDistance 拉动距离
     */
    void onPushDistance(int pushDistance);

    /**
     * 上拉能否可用接口
     *
     * @param enable true表示可以上拉，反之
     */
    void onPushEnable(boolean enable);
}
