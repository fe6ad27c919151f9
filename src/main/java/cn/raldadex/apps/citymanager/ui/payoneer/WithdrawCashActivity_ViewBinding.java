/*
 * Binds the withdraw-cash screen's views to fields of its activity and routes five clickable views
 * to the activity's onViewClicked(View). The constructor looks up each view in source, assigns it
 * to the target, and keeps the clickable ones in private fields. unbind later clears the same
 * activity fields and detaches the listeners, so it must follow a completed constructor.
 */
package cn.raldadex.apps.citymanager.ui.payoneer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class WithdrawCashActivity_ViewBinding<T extends WithdrawCashActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove this view's click listener; the activity field tvExplain refers
   * to the same view.
   */
  private View tvPoundageExplainView;

  private View tvMonetaryLimitationView;

  private View tvGetAllView;

  private View ivDeleteView;

  private View btnWithdrawSureView;

  @UiThread
  public WithdrawCashActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout lacking any of these ids fails while binding.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccount'", TextView.class);
    target.tvAllBounty = Utils.findRequiredViewAsType(source, R.id.tv_all_bounty, "field 'tvAllBounty'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so one view
    // object serves both.
    view = Utils.findRequiredView(source, R.id.tv_poundage_explain, "field 'tvExplain' and method 'onViewClicked'");
    target.tvExplain = Utils.castView(view, R.id.tv_poundage_explain, "field 'tvExplain'", TextView.class);
    tvPoundageExplainView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input_bounty, "field 'edtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_all, "field 'tvGetAll' and method 'onViewClicked'");
    target.tvGetAll = Utils.castView(view, R.id.tv_get_all, "field 'tvGetAll'", TextView.class);
    tvGetAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_withdraw_sure, "field 'btnSure'", TextView.class);
    btnWithdrawSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monetary_limitation, "field 'tvLimitation' and method 'onViewClicked'");
    target.tvLimitation = Utils.castView(view, R.id.tv_monetary_limitation, "field 'tvLimitation'", TextView.class);
    tvMonetaryLimitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the activity fields can still be cleared after
    // the base class has done its own cleanup.
    T target = this.target;

    super.unbind();

    target.tvAccount = null;
    target.tvAllBounty = null;
    target.tvExplain = null;
    target.edtInput = null;
    target.tvGetAll = null;
    target.btnSure = null;
    target.tvLimitation = null;
    target.ivDelete = null;

    // After unbind these fields are null, so a second unbind call ends in a NullPointerException
    // here.
    tvPoundageExplainView.setOnClickListener(null);
    tvPoundageExplainView = null;
    tvMonetaryLimitationView.setOnClickListener(null);
    tvMonetaryLimitationView = null;
    tvGetAllView.setOnClickListener(null);
    tvGetAllView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnWithdrawSureView.setOnClickListener(null);
    btnWithdrawSureView = null;
  }
}
