/*
 * Generated ButterKnife binding that connects PayoneerRegisterActivity's annotated fields and
 * click handlers to the inflated views, and detaches them again on unbind.
 */
package cn.raldadex.apps.citymanager.ui.payoneer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class PayoneerRegisterActivity_ViewBinding<T extends PayoneerRegisterActivity> extends BaseActivity_ViewBinding<T> {

  /**
   * The clicked views are kept here so unbind can remove their listeners.
   */
  private View view2131362594;

  private View view2131363623;

  @UiThread
  public PayoneerRegisterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_payoneer_register, "field 'btnRegister' and method 'onRegisterClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_payoneer_register, "field 'btnRegister'", Button.class);
    view2131362594 = view;
    // The debouncing listener drops a click that closely follows another, which helps keep a
    // double tap from sending the register-address request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_payoneer_status, "field 'tvStatus'", TextView.class);
    target.tvFailedTips = Utils.findRequiredViewAsType(source, R.id.tv_payoneer_register_failed_desc, "field 'tvFailedTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_tip, "method 'onNoticeIconClick'");
    view2131363623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoticeIconClick();
      }
    });
  }

  /**
   * target is copied locally before the base unbind runs. Then the three fields are nulled and
   * both click listeners removed, so the views no longer hold handlers that call into the
   * activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.btnRegister = null;
    target.tvStatus = null;
    target.tvFailedTips = null;

    view2131362594.setOnClickListener(null);
    view2131362594 = null;
    view2131363623.setOnClickListener(null);
    view2131363623 = null;
  }
}
