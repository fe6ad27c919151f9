/*
 * Generated binding code for the photo detail screen. After the base activity's bindings, it
 * stores the view pager in viewPager, wires the reselect and delete text views to reselect and
 * deletePhoto, and on unbind clears the pager field.
 */
package cn.raldadex.apps.citymanager.ui.photo;

import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class PhotoClueDetailActivity$$ViewBinder<T extends cn.raldadex.apps.citymanager.ui.photo.PhotoClueDetailActivity> extends cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception naming the field when the layout lacks this id, so
    // the layout and the bindings must stay in step.
    view = finder.findRequiredView(source, R.id.activity_photo_detail_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.activity_photo_detail_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.activity_photo_detail_tv_choice_reselect, "method 'reselect'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.reselect();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_photo_detail_tv_delete, "method 'deletePhoto'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.deletePhoto();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewPager = null;
  }
}
