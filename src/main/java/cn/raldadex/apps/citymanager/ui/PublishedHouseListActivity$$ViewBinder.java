/*
 * Binds the required ListView with id activity_edit_lv_container into PublishedHouseListActivity's
 * lvHouseInfo once the base binder has bound its views. findRequiredView fails if the view is
 * absent. unbind sets the field to null after the base unbind.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class PublishedHouseListActivity$$ViewBinder<T extends PublishedHouseListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.activity_edit_lv_container, "field 'lvHouseInfo'");
    target.lvHouseInfo = finder.castView(view, R.id.activity_edit_lv_container, "field 'lvHouseInfo'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lvHouseInfo = null;
  }
}
