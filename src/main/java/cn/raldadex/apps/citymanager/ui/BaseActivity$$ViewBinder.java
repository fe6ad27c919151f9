/*
 * ButterKnife binder for BaseActivity's shared header. bind finds each header view, stores it in
 * the matching public field of the target, and gives four of them a debounced click listener: back
 * text calls textBack, back image calls imageBack, right text calls saveAll and right image calls
 * addMore. unbind clears the same eleven fields. BaseActivity.initBaseView triggers this through
 * ButterKnife.bind after setting the base layout, so each id here must exist in that layout.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;

public class BaseActivity$$ViewBinder<T extends cn.raldadex.apps.citymanager.ui.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the error carries this description naming
    // the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.view_common_header_tv_left, "field 'backTV' and method 'textBack'");
    // castView checks the view against the field's type and throws on a mismatch.
    target.backTV = finder.castView(view, R.id.view_common_header_tv_left, "field 'backTV'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap calls textBack once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.textBack();
          }
        });
    view = finder.findRequiredView(source, R.id.view_common_header_iv_left, "field 'backimage' and method 'imageBack'");
    target.backimage = finder.castView(view, R.id.view_common_header_iv_left, "field 'backimage'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.imageBack();
          }
        });
    view = finder.findRequiredView(source, R.id.view_common_header_tv_right, "field 'saveTV' and method 'saveAll'");
    target.saveTV = finder.castView(view, R.id.view_common_header_tv_right, "field 'saveTV'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.saveAll();
          }
        });
    // The exit text is bound to its field only; no click method is attached.
    view = finder.findRequiredView(source, R.id.view_common_header_tv_exit, "field 'exitTV'");
    target.exitTV = finder.castView(view, R.id.view_common_header_tv_exit, "field 'exitTV'");
    view = finder.findRequiredView(source, R.id.view_common_header_iv_right, "field 'saveImage' and method 'addMore'");
    target.saveImage = finder.castView(view, R.id.view_common_header_iv_right, "field 'saveImage'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.addMore();
          }
        });
    // The remaining views are bound without listeners.
    view = finder.findRequiredView(source, R.id.view_common_header_tv_center, "field 'title'");
    target.title = finder.castView(view, R.id.view_common_header_tv_center, "field 'title'");
    view = finder.findRequiredView(source, R.id.acivity_base_header, "field 'rl_header'");
    target.rl_header = finder.castView(view, R.id.acivity_base_header, "field 'rl_header'");
    view = finder.findRequiredView(source, R.id.iv_common_tip, "field 'iv_tip'");
    target.iv_tip = finder.castView(view, R.id.iv_common_tip, "field 'iv_tip'");
    view = finder.findRequiredView(source, R.id.iv_homelogo, "field 'ivHomeLogo'");
    target.ivHomeLogo = finder.castView(view, R.id.iv_homelogo, "field 'ivHomeLogo'");
    view = finder.findRequiredView(source, R.id.view_common_header_notice_icon, "field 'ivNotice'");
    target.ivNotice = finder.castView(view, R.id.view_common_header_notice_icon, "field 'ivNotice'");
    view = finder.findRequiredView(source, R.id.activity_setting_iv_header_divider, "field 'ivDivider'");
    target.ivDivider = finder.castView(view, R.id.activity_setting_iv_header_divider, "field 'ivDivider'");
  }

  /**
   * Clears each field set in bind so the views can be released. The click listeners stay attached
   * to the views themselves.
   */
  @Override public void unbind(T target) {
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
  }
}
