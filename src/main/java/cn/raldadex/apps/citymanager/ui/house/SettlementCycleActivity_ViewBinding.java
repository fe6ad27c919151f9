/*
 * Binds SettlementCycleActivity's pager and page indicator from the source view hierarchy,
 * throwing with the field name if either view is missing or has the wrong type.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.CirclePageIndicatorCycle;

public class SettlementCycleActivity_ViewBinding<T extends SettlementCycleActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SettlementCycleActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.settlement_interval_view_pager_container, "field 'viewPager'", ViewPager.class);
    target.circlePageIndicatorCycle = Utils.findRequiredViewAsType(source, R.id.settlement_interval_circle_page_indicator_cycle_container, "field 'circlePageIndicatorCycle'", CirclePageIndicatorCycle.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base class unbinds first, and then both fields are nulled so the activity no longer
    // holds the views.
    super.unbind();

    target.viewPager = null;
    target.circlePageIndicatorCycle = null;
  }
}
