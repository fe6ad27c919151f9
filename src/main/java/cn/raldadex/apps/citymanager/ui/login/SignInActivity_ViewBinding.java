/*
 * Connects SignInActivity's agreement label to its field and attaches debounced click listeners
 * that call clickClose, clickCellphone and clickAgreement. The constructor keeps each clicked view
 * in a field so unbind can remove its listener. unbind clears the activity's field and every
 * listener after the base class unbinds.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class SignInActivity_ViewBinding<T extends SignInActivity> extends BaseActivity_ViewBinding<T> {
  private View clickCloseView;
  private View clickCellphoneView;
  private View clickAgreementView;

  @UiThread
  public SignInActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A required lookup fails with the quoted description when the layout lacks that id.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_tv_agreement, "field 'tvAgreement'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.activity_sign_in_iv_top_close, "method 'clickClose'");
    clickCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_sign_in_bt_cellphone, "method 'clickCellphone'");
    clickCellphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCellphone();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_sign_in_ll_agreement_container, "method 'clickAgreement'");
    clickAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgreement();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvAgreement = null;

    // Each clicked view loses its listener and is released; these fields are null afterwards, so a
    // second unbind would fail.
    clickCloseView.setOnClickListener(null);
    clickCloseView = null;
    clickCellphoneView.setOnClickListener(null);
    clickCellphoneView = null;
    clickAgreementView.setOnClickListener(null);
    clickAgreementView = null;
  }
}
