/*
 * Wires a CtripBankAgreementActivity to its layout after the base binding has run. Each required
 * view is looked up in source by resource id, cast and stored in a field of target. Seven of them
 * get a debounced click listener that forwards to target.onClick. Those seven views are also kept
 * in this object's own fields, so unbind can clear the target's fields, detach the listeners and
 * drop its references.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseBankAgreementActivity_ViewBinding;

public class CtripBankAgreementActivity_ViewBinding<T extends CtripBankAgreementActivity> extends
    BaseBankAgreementActivity_ViewBinding<T> {
  /**
   * Each of these fields keeps one view that was given a click listener below; unbind reads them
   * to remove that listener, so they must stay set until then.
   */
  private View view2131559199;

  private View view2131558972;

  private View view2131559182;

  private View view2131558851;

  private View view2131558988;

  private View view2131558916;

  private View view2131559187;

  @UiThread
  public CtripBankAgreementActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so the views it binds are set on target before this subclass
    // looks up its own.
    super(target, source);

    View view;
    // findRequiredView throws an IllegalStateException if the id is not in source; the text
    // argument only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.agreement_tv_price_type_content, "field 'tvPriceType' and method 'onClick'");
    // castView throws if the view is not a TextView, so a widget type change in the layout fails
    // here at bind time.
    target.tvPriceType = Utils.castView(view, R.id.agreement_tv_price_type_content, "field 'tvPriceType'", TextView.class);
    view2131559182 = view;
    // The debouncing listener drops a click that follows another before the main thread has run
    // its queued re-enable, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onClick, which has to tell the views apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv_payment_way_content, "field 'tvPaymentWay' and method 'onClick'");
    target.tvPaymentWay = Utils.castView(view, R.id.agreement_tv_payment_way_content, "field 'tvPaymentWay'", TextView.class);
    view2131559187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv_credit_card_content, "field 'tvCreditCard' and method 'onClick'");
    target.tvCreditCard = Utils.castView(view, R.id.agreement_tv_credit_card_content, "field 'tvCreditCard'", TextView.class);
    view2131558988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference here.
    target.tvPriceMode = Utils.findRequiredViewAsType(source, R.id.tv_content_pricemode, "field 'tvPriceMode'", TextView.class);
    target.tvDrawback = Utils.findRequiredViewAsType(source, R.id.tv_content_drawback, "field 'tvDrawback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content_money, "field 'tvCurrency' and method 'onClick'");
    target.tvCurrency = Utils.castView(view, R.id.tv_content_money, "field 'tvCurrency'", TextView.class);
    view2131559199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pricemode, "field 'llyPriceMode' and method 'onClick'");
    target.llyPriceMode = Utils.castView(view, R.id.rl_pricemode, "field 'llyPriceMode'", LinearLayout.class);
    view2131558972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTransferCycleTitle = Utils.findRequiredViewAsType(source, R.id.bank_agreement_tv_settlement_interval_title, "field 'tvTransferCycleTitle'", TextView.class);
    target.llyPayment = Utils.findRequiredViewAsType(source, R.id.agreement_payment_container, "field 'llyPayment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bank_agreement_rl_settlement_interval_container, "field 'llySettleCycle' and method 'onClick'");
    target.llySettleCycle = Utils.castView(view, R.id.bank_agreement_rl_settlement_interval_container, "field 'llySettleCycle'", LinearLayout.class);
    view2131558851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a click handler: no field on target is set for it, so it is reachable
    // only through view2131558916.
    view = Utils.findRequiredView(source, R.id.rl_drawbacktransfer, "method 'onClick'");
    view2131558916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local before super.unbind() so the clearing below does not read this.target
    // after the base class has run.
    T target = this.target;

    super.unbind();
    target.tvPriceType = null;
    target.tvPaymentWay = null;
    target.tvCreditCard = null;
    target.tvPriceMode = null;
    target.tvDrawback = null;
    target.tvCurrency = null;
    target.llyPriceMode = null;
    target.tvTransferCycleTitle = null;
    target.llyPayment = null;
    target.llySettleCycle = null;

    // After this every field is null, so unbind is meant to run once per binding.
    view2131559182.setOnClickListener(null);
    view2131559182 = null;
    view2131559187.setOnClickListener(null);
    view2131559187 = null;
    view2131558988.setOnClickListener(null);
    view2131558988 = null;
    view2131559199.setOnClickListener(null);
    view2131559199 = null;
    view2131558972.setOnClickListener(null);
    view2131558972 = null;
    view2131558851.setOnClickListener(null);
    view2131558851 = null;
    view2131558916.setOnClickListener(null);
    view2131558916 = null;
  }
}
