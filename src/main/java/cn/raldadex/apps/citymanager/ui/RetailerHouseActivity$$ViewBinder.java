/*
 * Binds RetailerHouseActivity to its layout. The add-house view is stored and made clickable, and
 * two more views are stored in fields. Only fields are cleared on unbind. Missing ids or wrong
 * view types fail during bind.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;

public class RetailerHouseActivity$$ViewBinder<T extends RetailerHouseActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // This single lookup both fills tvaddhouse and attaches a debounced listener, so a tap calls
    // turntoAddhouse at most once per debounce window.
    view = finder.findRequiredView(source, R.id.tv_addhouse, "field 'tvaddhouse' and method 'turntoAddhouse'");
    target.tvaddhouse = finder.castView(view, R.id.tv_addhouse, "field 'tvaddhouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.turntoAddhouse();
      }
    });
    view = finder.findRequiredView(source, R.id.retailerinfo, "field 'retailerinfo'");
    target.retailerinfo = finder.castView(view, R.id.retailerinfo, "field 'retailerinfo'");
    // The field name listView does not follow the id retailerlist. The id is what the layout must
    // contain.
    view = finder.findRequiredView(source, R.id.retailerlist, "field 'listView'");
    target.listView = finder.castView(view, R.id.retailerlist, "field 'listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvaddhouse = null;
    target.retailerinfo = null;
    target.listView = null;
  }
}
