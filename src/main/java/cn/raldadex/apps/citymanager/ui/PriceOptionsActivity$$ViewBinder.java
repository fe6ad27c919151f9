/*
 * Binds the required view activity_price_options_layout into PriceOptionsActivity's
 * priceOptionsLayout field once the base binder has bound its own views. findRequiredView fails if
 * that view is missing. unbind clears the field to null after the base unbind.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.PriceOptionsLayout;

public class PriceOptionsActivity$$ViewBinder<T extends PriceOptionsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.activity_price_options_layout, "field 'priceOptionsLayout'");
    target.priceOptionsLayout = finder.castView(view, R.id.activity_price_options_layout, "field 'priceOptionsLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.priceOptionsLayout = null;
  }
}
