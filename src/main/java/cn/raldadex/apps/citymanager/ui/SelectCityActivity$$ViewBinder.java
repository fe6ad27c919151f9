/*
 * Resolves a SelectCityActivity's city list and current-city text view after the BaseActivity
 * fields are bound, and nulls both on unbind; binding fails if either id is missing from the
 * layout.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_selectcity, "field 'allCitiesListView'");
    target.allCitiesListView = finder.castView(view, R.id.list_selectcity, "field 'allCitiesListView'");
    view = finder.findRequiredView(source, R.id.tv_currentcity, "field 'currentCity'");
    target.currentCity = finder.castView(view, R.id.tv_currentcity, "field 'currentCity'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // These are cleared after super.unbind, matching the order used in bind.
    target.allCitiesListView = null;
    target.currentCity = null;
  }
}
