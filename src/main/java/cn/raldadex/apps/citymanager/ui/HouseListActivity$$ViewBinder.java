/*
 * Looks up the required list view by its layout id after the base activity's views are bound and
 * casts it into the activity's listView field. On unbind it clears that field after the base class
 * clears its own.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class HouseListActivity$$ViewBinder<T extends cn.raldadex.apps.citymanager.ui.HouseListActivity> extends cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted field name is only used in the error raised when the view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.activity_my_house_list_container, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_my_house_list_container, "field 'listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
  }
}
