/*
 * List item model for the end-of-list row; its view type 10001 differs from the 1000 used by
 * LoadMoreLoadingInfo.
 */
package cn.raldadex.apps.citymanager.widget.EndlessRecyleView;

import cn.raldadex.apps.citymanager.listbase.BaseItemInfo;

/**
 * 加载完毕提示
 *
 */

public class LoadCompletedLoadingInfo extends BaseItemInfo {

    public final static int VIEW_TYPE_LOAD_MORE_COMPLETED = 10001;

    @Override
    public int getViewType() {
        return VIEW_TYPE_LOAD_MORE_COMPLETED;
    }
}
