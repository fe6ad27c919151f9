/*
 * Connects SelectCityActivity's two view fields to the views found by id in the given root,
 * failing with an exception that names the field if a view is missing or of the wrong type. unbind
 * lets the superclass release first and then clears both fields, so they must not be used after
 * unbinding.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.PinnedHeaderExpandableListView;

public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SelectCityActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.allCitiesListView = Utils.findRequiredViewAsType(source, R.id.list_selectcity, "field 'allCitiesListView'", PinnedHeaderExpandableListView.class);
    target.currentCity = Utils.findRequiredViewAsType(source, R.id.current_city, "field 'currentCity'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.allCitiesListView = null;
    target.currentCity = null;
  }
}
