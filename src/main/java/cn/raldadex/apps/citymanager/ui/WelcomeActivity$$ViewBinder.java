/*
 * Attaches the welcome layout's pager to the activity's vpWelcome field after the base binder
 * runs, and nulls that field on unbind, with the parent going first both times.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // If the layout lacks vp_welcome, the lookup fails and uses the quoted field description in
    // its error.
    view = finder.findRequiredView(source, R.id.vp_welcome, "field 'vpWelcome'");
    target.vpWelcome = finder.castView(view, R.id.vp_welcome, "field 'vpWelcome'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.vpWelcome = null;
  }
}
