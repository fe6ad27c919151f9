/*
 * Butter Knife binding for AgreementActivity: the constructor looks up the pager and the circle
 * indicator by id in the source view and assigns them to the activity's fields, and unbind clears
 * those fields again.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.CirclePageIndicatorCycle;

public class AgreementActivity_ViewBinding<T extends AgreementActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public AgreementActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name appears in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_agreement, "field 'viewPager'", ViewPager.class);
        target.mIndicatorOne = Utils.findRequiredViewAsType(source, R.id.cpi_agreement, "field 'mIndicatorOne'", CirclePageIndicatorCycle.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Clearing the fields drops the activity's references to the views after unbinding.
        target.viewPager = null;
        target.mIndicatorOne = null;
    }
}
