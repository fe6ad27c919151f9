/*
 * Connects InputPasswordActivity's annotated fields and click handlers to views found in source by
 * resource ID. Each handler is wrapped in a DebouncingOnClickListener, and each clicked view is
 * kept in a field. unbind() uses those fields to detach the listeners and null both the activity's
 * fields and its own.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class InputPasswordActivity_ViewBinding<T extends InputPasswordActivity> extends BaseActivity_ViewBinding<T> {
  private View signInView;
  private View backView;
  private View rootContainerView;
  private View forgetView;

  @UiThread
  public InputPasswordActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with the quoted description if the ID is absent or has the
    // wrong type, so a layout missing these views fails at bind time.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.activity_password_et_value, "field 'etPassword'", EditText.class);
    // The sign-in button is looked up once and serves both as the btSignIn field and as the click
    // target for clickSignIn.
    View view = Utils.findRequiredView(source, R.id.activity_password_bt_sign_in, "field 'btSignIn' and method 'clickSignIn'");
    target.btSignIn = Utils.castView(view, R.id.activity_password_bt_sign_in, "field 'btSignIn'", Button.class);
    signInView = view;
    // Debouncing ignores a second click that arrives before the first has been processed, so a
    // double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_password_iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_input_password_root_container, "method 'clickHideSoftKeyboard'");
    rootContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHideSoftKeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_password_tv_forget, "method 'clickFindPassword'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFindPassword();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so its fields can still be cleared
    // afterwards whatever the parent does with its own reference.
    T target = this.target;
    super.unbind();

    target.etPassword = null;
    target.btSignIn = null;

    // The listeners are removed because each anonymous listener holds the target. Clearing them
    // stops the views from keeping the activity reachable after unbinding.
    signInView.setOnClickListener(null);
    signInView = null;
    backView.setOnClickListener(null);
    backView = null;
    rootContainerView.setOnClickListener(null);
    rootContainerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
