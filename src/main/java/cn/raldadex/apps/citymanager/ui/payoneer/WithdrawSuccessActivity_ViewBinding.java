/*
 * Binds WithdrawSuccessActivity's views to its fields and routes taps on the confirm button to
 * onViewClicked through a debouncing listener. The constructor finds each required view in source
 * and assigns it to the target. unbind clears those fields and removes the click listener. The
 * button view is also kept in its own field, so unbind can still reach it after the target's
 * btnSure is cleared.
 */
package cn.raldadex.apps.citymanager.ui.payoneer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class WithdrawSuccessActivity_ViewBinding<T extends WithdrawSuccessActivity> extends BaseActivity_ViewBinding<T> {
  private View btnSureView;

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccount'", TextView.class);
    target.tvBounty = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bounty, "field 'tvBounty'", TextView.class);
    // A single lookup serves both the btnSure field and the click method; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_withdraw_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base class unbinds first, and then this class clears the fields and the listener it set
    // up.
    super.unbind();

    target.tvAccount = null;
    target.tvBounty = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
