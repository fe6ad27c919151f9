/*
 * Binds QuotationActivity's recyclerView field to the view with id
 * activity_quotation_recycler_view after the base binder has run, and clears that field again on
 * unbind.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder;

public class QuotationActivity$$ViewBinder<T extends QuotationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.activity_quotation_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.activity_quotation_recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The field is cleared after the base unbind, so the activity keeps no reference to the view.
    target.recyclerView = null;
  }
}
