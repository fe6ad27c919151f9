/*
 * List item model for the loading row at the bottom of the list, identified by view type 1000.
 */
package cn.raldadex.apps.citymanager.widget.EndlessRecyleView;

import cn.raldadex.apps.citymanager.listbase.BaseItemInfo;

/**
 * 加载更多BAR
 *
 */

public class LoadMoreLoadingInfo extends BaseItemInfo {

    public final static int VIEW_TYPE_LOAD_MORE_LOADING = 1000;

    @Override
    public int getViewType() {
        return VIEW_TYPE_LOAD_MORE_LOADING;
    }
}
