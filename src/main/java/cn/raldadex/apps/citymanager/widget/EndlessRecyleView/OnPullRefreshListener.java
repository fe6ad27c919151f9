package cn.raldadex.apps.citymanager.widget.EndlessRecyleView;

/**
 * Callbacks for pull-down refresh: start, stop, drag distance, and whether pulling is allowed.
 */
public interface OnPullRefreshListener {
    /**
     * 开始刷新接口
     */
    void onRefresh();

    /**
     * 刷新完毕接口
     */
    void onRefreshStop();

    /**
     * 拖拽距离接口
     *
     * @param pullDistance 拉动距离
     */
    void onPullDistance(int pullDistance);

    /**
     * 下拉刷新状态接口
     *
     * @param enable true表示可以下拉刷新，false表示不能下拉刷新
     */
    void onPullEnable(boolean enable);
}
