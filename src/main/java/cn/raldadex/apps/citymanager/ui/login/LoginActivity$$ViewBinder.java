/*
 * Connects LoginActivity's annotated fields and click handlers to views in its layout. bind lets
 * the BaseActivity binder attach its own views first, then looks up each id through the Finder and
 * casts the view into the matching field. It also wires three clickable views to call loginPhone,
 * register and findPassword on the target. unbind runs the superclass step and then clears the
 * four fields, so bind must have run before any of them is used.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class LoginActivity$$ViewBinder<T extends cn.raldadex.apps.citymanager.ui.login.LoginActivity>
    extends cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, using the quoted description in its message, when the id is absent
    // from the source, so a layout lacking any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.edt_login_phone, "field 'loginphone'");
    target.loginphone = finder.castView(view, R.id.edt_login_phone, "field 'loginphone'");
    view = finder.findRequiredView(source, R.id.edt_phonelogin_password, "field 'loginphonePassword'");
    target.loginphonePassword = finder.castView(view, R.id.edt_phonelogin_password, "field 'loginphonePassword'");
    view = finder.findRequiredView(source, R.id.layout_phone, "field 'llphone'");
    target.llphone = finder.castView(view, R.id.layout_phone, "field 'llphone'");
    view = finder.findRequiredView(source, R.id.phonespinner, "field 'phonespinner'");
    target.phonespinner = finder.castView(view, R.id.phonespinner, "field 'phonespinner'");
    view = finder.findRequiredView(source, R.id.btn_phonelogin, "method 'loginPhone'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another,
    // which helps keep a quick double tap from sending two login requests.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.loginPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.login_phone_tv_register_link, "method 'register'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.register();
        }
      });
    view = finder.findRequiredView(source, R.id.login_phone_tv_forget_password, "method 'findPassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.findPassword();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listeners set in bind stay on the views and still
    // reach the target.
    target.loginphone = null;
    target.loginphonePassword = null;
    target.llphone = null;
    target.phonespinner = null;
  }
}
