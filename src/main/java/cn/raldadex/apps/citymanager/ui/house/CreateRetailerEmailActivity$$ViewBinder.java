/*
 * Binds the create-retailer email screen after the base binder has run. It stores the email input
 * in the activity's edmail field and sends taps on the header's right-hand text to create(),
 * debounced so rapid repeat taps are dropped. unbind clears only that field.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder;

public class CreateRetailerEmailActivity$$ViewBinder<T extends CreateRetailerEmailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.ed_retailermail, "field 'edmail'");
    target.edmail = finder.castView(view, R.id.ed_retailermail, "field 'edmail'");
    view = finder.findRequiredView(source, R.id.view_common_header_tv_right, "method 'create'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.create();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.edmail = null;
  }
}
