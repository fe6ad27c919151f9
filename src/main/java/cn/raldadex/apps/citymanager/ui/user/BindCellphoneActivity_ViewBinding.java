/*
 * Connects BindCellphoneActivity's annotated fields and click methods to views inside the inflated
 * source view. The constructor finds each id, casts the view to the declared type and assigns it
 * to the target. For the four clickable views it also installs a DebouncingOnClickListener that
 * calls the matching method. unbind reverses this by nulling the fields and detaching the
 * listeners.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class BindCellphoneActivity_ViewBinding<T extends BindCellphoneActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View saveView;

  private View countryCodeView;

  private View sendVerificationCodeView;

  private View backView;

  @UiThread
  public BindCellphoneActivity_ViewBinding(final T target, View source) {
    // The superclass binds the base activity's views before this class binds its own.
    super(target, source);

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.layout_top_bar_tv_title_name, "field 'tvTitleName'", TextView.class);
    // If the id is absent, the lookup fails with a message built from this description of the
    // field and method.
    View view = Utils.findRequiredView(source, R.id.layout_top_bar_tv_save, "field 'tvSave' and method 'clickSave'");
    target.tvSave = Utils.castView(view, R.id.layout_top_bar_tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls clickSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bind_cellphone_tv_country_code, "field 'tvCountryCode' and method 'clickCountryCode'");
    target.tvCountryCode = Utils.castView(view, R.id.activity_bind_cellphone_tv_country_code, "field 'tvCountryCode'", TextView.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCountryCode();
      }
    });
    target.etCellphone = Utils.findRequiredViewAsType(source, R.id.activity_bind_cellphone_et_cellphone, "field 'etCellphone'", EditText.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.activity_bind_cellphone_tv_count_down, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_bind_cellphone_tv_send_verification_code, "field 'tvSendVerificationCode' and method 'clickSendVerificationCode'");
    target.tvSendVerificationCode = Utils.castView(view, R.id.activity_bind_cellphone_tv_send_verification_code, "field 'tvSendVerificationCode'", TextView.class);
    sendVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendVerificationCode();
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.activity_bind_cellphone_et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.activity_bind_cellphone_et_password, "field 'etPassword'", EditText.class);
    // The back button has no field on the target; it is kept only as backView.
    view = Utils.findRequiredView(source, R.id.layout_top_bar_iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind runs, so the fields below can still be cleared.
    T target = this.target;
    super.unbind();

    target.tvTitleName = null;
    target.tvSave = null;
    target.tvCountryCode = null;
    target.etCellphone = null;
    target.tvCountDown = null;
    target.tvSendVerificationCode = null;
    target.etVerificationCode = null;
    target.etPassword = null;

    // Detaching each listener stops clicks from reaching the target after unbind.
    saveView.setOnClickListener(null);
    saveView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    sendVerificationCodeView.setOnClickListener(null);
    sendVerificationCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
