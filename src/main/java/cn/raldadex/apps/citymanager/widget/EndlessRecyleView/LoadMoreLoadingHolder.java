/*
 * View holder for the loading row that does no view lookup or binding, so the row shows its layout
 * unchanged; findViewById only delegates to BaseHolder.
 */
package cn.raldadex.apps.citymanager.widget.EndlessRecyleView;

import android.view.View;

import cn.raldadex.apps.citymanager.listbase.BaseHolder;

/**
 * 加载更多页面加载动画
 *
 */

public class LoadMoreLoadingHolder extends BaseHolder {

    public LoadMoreLoadingHolder(View itemView) {
        super(itemView);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onInitView() {
    }

    @Override
    public void onBind(Object data) {
    }
}
