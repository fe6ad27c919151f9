/*
 * Connects PhotoDetailActivity's view pager and its two click handlers to views in the inflated
 * layout, and undoes that on unbind. Each listener is a DebouncingOnClickListener, which drops
 * clicks that arrive in quick succession. Each clickable view is kept in a field so unbind can
 * detach its listener.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class PhotoDetailActivity_ViewBinding<T extends PhotoDetailActivity> extends BaseActivity_ViewBinding<T> {
  private View reselectView;
  private View deletePhotoView;

  @UiThread
  public PhotoDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A required view fails fast with the quoted field name if the id is missing or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_photo_detail_view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_photo_detail_tv_choice_reselect, "method 'reselect'");
    reselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reselect();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_photo_detail_tv_delete, "method 'deletePhoto'");
    deletePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local because it is still needed after super.unbind().
    T target = this.target;
    super.unbind();

    target.viewPager = null;

    reselectView.setOnClickListener(null);
    reselectView = null;
    deletePhotoView.setOnClickListener(null);
    deletePhotoView = null;
  }
}
