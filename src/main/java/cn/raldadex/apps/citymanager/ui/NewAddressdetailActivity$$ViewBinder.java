/*
 * Binds the three address EditTexts by id into the activity's fields after the base activity's
 * views are bound. On unbind it clears them after the base class clears its own.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class NewAddressdetailActivity$$ViewBinder<T extends cn.raldadex.apps.citymanager.ui.NewAddressdetailActivity> extends cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when an id is missing from the layout; the quoted field name appears
    // only in that error.
    view = finder.findRequiredView(source, R.id.ed_region, "field 'ed_region'");
    target.ed_region = finder.castView(view, R.id.ed_region, "field 'ed_region'");
    view = finder.findRequiredView(source, R.id.ed_address, "field 'ed_address'");
    target.ed_address = finder.castView(view, R.id.ed_address, "field 'ed_address'");
    view = finder.findRequiredView(source, R.id.ed_allstreet, "field 'ed_allstreet'");
    target.ed_allstreet = finder.castView(view, R.id.ed_allstreet, "field 'ed_allstreet'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ed_region = null;
    target.ed_address = null;
    target.ed_allstreet = null;
  }
}
