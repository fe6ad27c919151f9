/*
 * Binds HelpDialogView's four view fields to views found by id in a given source hierarchy, and
 * clears them again on unbind; ButterKnife.bind(this) in HelpDialogView relies on this class.
 */
package cn.raldadex.apps.citymanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class HelpDialogView_ViewBinding<T extends HelpDialogView> implements Unbinder {
  protected T target;

  @UiThread
  public HelpDialogView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // contain all four views.
    target.vpHelp = Utils.findRequiredViewAsType(source, R.id.vp_help, "field 'vpHelp'", ViewPager.class);
    target.tvMoreTips = Utils.findRequiredViewAsType(source, R.id.tv_moretips, "field 'tvMoreTips'", TextView.class);
    target.cpiHelp = Utils.findRequiredViewAsType(source, R.id.cpi_help, "field 'cpiHelp'", CirclePageIndicatorCycle.class);
    target.ivClosehelp = Utils.findRequiredViewAsType(source, R.id.iv_closehelp, "field 'ivClosehelp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpHelp = null;
    target.tvMoreTips = null;
    target.cpiHelp = null;
    target.ivClosehelp = null;

    this.target = null;
  }
}
