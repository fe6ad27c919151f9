/*
 * Connects SettingPasswordActivity's views and clicks. The constructor finds each required view in
 * source, assigns the title, password field and confirm button to the activity's fields, and
 * attaches debounced listeners that call clickConfirm, clickBack and clickHideSoftKeyboard. The
 * views that carry listeners are kept in fields so unbind can detach them later. unbind clears the
 * activity's fields and listeners after the base class unbinds, so it relies on the constructor
 * having run.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class SettingPasswordActivity_ViewBinding<T extends SettingPasswordActivity> extends BaseActivity_ViewBinding<T> {
  private View clickConfirmView;
  private View clickBackView;
  private View clickHideSoftKeyboardView;

  @UiThread
  public SettingPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_setting_password_tv_title, "field 'tvTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.activity_setting_password_et_value, "field 'etPassword'", EditText.class);
    // The confirm button is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.activity_setting_password_bt_confirm, "field 'btConfirm' and method 'clickConfirm'");
    target.btConfirm = Utils.castView(view, R.id.activity_setting_password_bt_confirm, "field 'btConfirm'", Button.class);
    clickConfirmView = view;
    // A debouncing listener drops clicks that come too soon after one it has handled, so a quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_password_iv_back, "method 'clickBack'");
    clickBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_password_ll_root_container, "method 'clickHideSoftKeyboard'");
    clickHideSoftKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHideSoftKeyboard();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind so it is still at hand once the base class has
    // unbound.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.etPassword = null;
    target.btConfirm = null;

    // Removing the listeners stops the views from calling back into the activity; the fields are
    // null afterwards, so unbind must not run twice.
    clickConfirmView.setOnClickListener(null);
    clickConfirmView = null;
    clickBackView.setOnClickListener(null);
    clickBackView = null;
    clickHideSoftKeyboardView.setOnClickListener(null);
    clickHideSoftKeyboardView = null;
  }
}
