/*
 * Binds BaseActivity's shared header: it finds each required view in source, assigns it to the
 * activity's field, and gives four of them click listeners that call textBack, imageBack, saveAll
 * or addMore. ButterKnife's Utils.findRequiredView and findRequiredViewAsType throw when a view id
 * is absent from the layout or has the wrong type, so every header id listed here must exist in
 * each layout that uses this binding. The four clickable views are also kept in private fields,
 * because unbind needs them to remove their listeners. unbind nulls every bound field, detaches
 * the listeners and drops target, so a second call throws. Subclass bindings call this constructor
 * first and, as @CallSuper requires, call super.unbind from their own unbind.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  /**
   * Protected so subclass bindings can read the target in their own unbind before this class
   * clears it.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three fields
   * below.
   */
  private View backTvView;

  private View backImageView;

  private View saveTvView;

  private View saveImageView;

  @UiThread
  public BaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_common_header_tv_left, "field 'backTV' and method 'textBack'");
    // castView checks that the found view is a TextView before assigning it; the message names
    // both the field and the method for error reports.
    target.backTV = Utils.castView(view, R.id.view_common_header_tv_left, "field 'backTV'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_common_header_iv_left, "field 'backimage' and method 'imageBack'");
    target.backimage = Utils.castView(view, R.id.view_common_header_iv_left, "field 'backimage'", ImageView.class);
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_common_header_tv_right, "field 'saveTV' and method 'saveAll'");
    target.saveTV = Utils.castView(view, R.id.view_common_header_tv_right, "field 'saveTV'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAll();
      }
    });
    // The exit text is bound as a field only, with no click handler.
    target.exitTV = Utils.findRequiredViewAsType(source, R.id.view_common_header_tv_exit, "field 'exitTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_common_header_iv_right, "field 'saveImage' and method 'addMore'");
    target.saveImage = Utils.castView(view, R.id.view_common_header_iv_right, "field 'saveImage'", ImageView.class);
    saveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMore();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.view_common_header_tv_center, "field 'title'", TextView.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.acivity_base_header, "field 'rl_header'", RelativeLayout.class);
    target.iv_tip = Utils.findRequiredViewAsType(source, R.id.iv_common_tip, "field 'iv_tip'", ImageView.class);
    target.ivHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_homelogo, "field 'ivHomeLogo'", ImageView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.view_common_header_notice_icon, "field 'ivNotice'", ImageView.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.activity_setting_iv_header_divider, "field 'ivDivider'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTV = null;
    target.backimage = null;
    target.saveTV = null;
    target.exitTV = null;
    target.saveImage = null;
    target.title = null;
    target.rl_header = null;
    target.iv_tip = null;
    target.ivHomeLogo = null;
    target.ivNotice = null;
    target.ivDivider = null;

    // Removing the listeners drops their references to the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    saveImageView.setOnClickListener(null);
    saveImageView = null;

    this.target = null;
  }
}
