/*
 * Binds BigPhotoActivity's mViewPager from the layout when constructed, failing if the view is
 * missing, and clears it again in unbind after the base binding has released its own views.
 */
package cn.raldadex.apps.citymanager.ui.newfish;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

/**
 * <br/><b>description</b> 大图界面视图绑定
 */
public class BigPhotoActivity_ViewBinding<T extends BigPhotoActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public BigPhotoActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_photo_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind runs, so the field can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();
        target.mViewPager = null;
    }
}
