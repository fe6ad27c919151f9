/*
 * Binds SearchCountryActivity's mSearchPoiRecycler from the layout in the constructor, failing if
 * the view is missing, and nulls it in unbind after the base binding has released its own views.
 */
package cn.raldadex.apps.citymanager.ui.newfish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

/**
 * <br/><b>description</b> 选择国家界面视图绑定
 */
public class SearchCountryActivity_ViewBinding<T extends SearchCountryActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public SearchCountryActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mSearchPoiRecycler = Utils.findRequiredViewAsType(source, R.id.search_country_recycler_view, "field 'mSearchPoiRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind runs, so the field can be cleared afterwards.
        T target = this.target;
        super.unbind();
        target.mSearchPoiRecycler = null;
    }
}
