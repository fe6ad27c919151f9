/*
 * Generated binding code that, after the base activity's bindings, looks up the photo list in the
 * layout, stores it in collectPhotoList and sends taps on the tip icon to operateNoticeDialog.
 */
package cn.raldadex.apps.citymanager.ui.photo;

import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class CollectPhotoActivity$$ViewBinder<T extends cn.raldadex.apps.citymanager.ui.photo.CollectPhotoActivity> extends cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_collectphoto, "field 'collectPhotoList'");
    target.collectPhotoList = finder.castView(view, R.id.lv_collectphoto, "field 'collectPhotoList'");
    view = finder.findRequiredView(source, R.id.iv_common_tip, "method 'operateNoticeDialog'");
    // The debouncing listener drops repeat taps that arrive before the current one has been
    // handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.operateNoticeDialog();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field is cleared here; the click listener stays attached to the view.
    target.collectPhotoList = null;
  }
}
