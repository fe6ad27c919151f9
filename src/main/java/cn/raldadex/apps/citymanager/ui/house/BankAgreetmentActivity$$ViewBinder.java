/*
 * Binds the bank agreement screen's views to fields on the target activity and wires its tap
 * targets to activity methods. The base activity binder runs first in both directions, and this
 * binder adds the screen's own views. bind looks up each view by resource id in the source, casts
 * it to the field's declared type and stores it on the target. Some views also get a click
 * listener that calls a target method, and three views get only a listener with no field. unbind
 * sets every field that bind assigned back to null, after the base binder has cleared its own
 * fields.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;

public class BankAgreetmentActivity$$ViewBinder<T extends cn.raldadex.apps.citymanager.ui.house.BankAgreetmentActivity>
    extends cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder<T> {
  /**
   * super.bind runs first so the base activity's fields are set before this screen's.
   * findRequiredView throws if an id is not in the layout, so a missing view stops binding
   * partway. The quoted description names the field or method that needed the view, for the error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for every lookup, because each listener below captures only target and
    // not the view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_content_pricemode, "field 'tvPriceMode'");
    target.tvPriceMode = finder.castView(view, R.id.tv_content_pricemode, "field 'tvPriceMode'");
    view = finder.findRequiredView(source, R.id.tv_content_drawback, "field 'tvDrawback'");
    target.tvDrawback = finder.castView(view, R.id.tv_content_drawback, "field 'tvDrawback'");
    // A single lookup serves both the field and the click method, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_content_money, "field 'tvCurrency' and method 'selectMoney'");
    target.tvCurrency = finder.castView(view, R.id.tv_content_money, "field 'tvCurrency'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so one double tap calls selectMoney only once. The clicked view p0 is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectMoney();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content_banklocation, "field 'tvBankLocation' and method 'selectBankLocation'");
    target.tvBankLocation = finder.castView(view, R.id.tv_content_banklocation, "field 'tvBankLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectBankLocation();
      }
    });
    // castView casts to the declared type of the field. If the layout's view is of another type,
    // it throws and the description names the field.
    view = finder.findRequiredView(source, R.id.ed_transfername, "field 'tvAccountName'");
    target.tvAccountName = finder.castView(view, R.id.ed_transfername, "field 'tvAccountName'");
    view = finder.findRequiredView(source, R.id.ed_transfernum, "field 'tvAccountCode'");
    target.tvAccountCode = finder.castView(view, R.id.ed_transfernum, "field 'tvAccountCode'");
    view = finder.findRequiredView(source, R.id.ed_bankname, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.ed_bankname, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.ed_bankcode, "field 'bankcode'");
    target.bankcode = finder.castView(view, R.id.ed_bankcode, "field 'bankcode'");
    view = finder.findRequiredView(source, R.id.ed_branchname, "field 'branchname'");
    target.branchname = finder.castView(view, R.id.ed_branchname, "field 'branchname'");
    view = finder.findRequiredView(source, R.id.ed_branchcode, "field 'branchcode'");
    target.branchcode = finder.castView(view, R.id.ed_branchcode, "field 'branchcode'");
    view = finder.findRequiredView(source, R.id.ed_bankaddress, "field 'tvBankAddress'");
    target.tvBankAddress = finder.castView(view, R.id.ed_bankaddress, "field 'tvBankAddress'");
    view = finder.findRequiredView(source, R.id.ed_swfitcode, "field 'tvSwiftCode'");
    target.tvSwiftCode = finder.castView(view, R.id.ed_swfitcode, "field 'tvSwiftCode'");
    // The price mode row is kept as a field and also opens the price mode choice through
    // turntoPriceMode.
    view = finder.findRequiredView(source, R.id.rl_pricemode, "field 'rlpricemode' and method 'turntoPriceMode'");
    target.rlpricemode = finder.castView(view, R.id.rl_pricemode, "field 'rlpricemode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.turntoPriceMode();
      }
    });
    view = finder.findRequiredView(source, R.id.bank_agreement_tv_clearing_title, "field 'tvClearingType'");
    target.tvClearingType = finder.castView(view, R.id.bank_agreement_tv_clearing_title, "field 'tvClearingType'");
    view = finder.findRequiredView(source, R.id.bank_agreement_ll_bottom_container, "field 'rlBackAgreementContainer'");
    target.rlBackAgreementContainer = finder.castView(view, R.id.bank_agreement_ll_bottom_container, "field 'rlBackAgreementContainer'");
    view = finder.findRequiredView(source, R.id.back_agreement_tv_bottom_notice, "field 'tvBottomNotice'");
    target.tvBottomNotice = finder.castView(view, R.id.back_agreement_tv_bottom_notice, "field 'tvBottomNotice'");
    view = finder.findRequiredView(source, R.id.back_agreement_tv_bottom_rednotice, "field 'tvBottomRedNotice'");
    target.tvBottomRedNotice = finder.castView(view, R.id.back_agreement_tv_bottom_rednotice, "field 'tvBottomRedNotice'");
    view = finder.findRequiredView(source, R.id.bank_agreement_tv_bottom_info_bar, "field 'tvBankInfoBar'");
    target.tvBankInfoBar = finder.castView(view, R.id.bank_agreement_tv_bottom_info_bar, "field 'tvBankInfoBar'");
    view = finder.findRequiredView(source, R.id.bank_agreement_tv_settlement_interval_title, "field 'tvTransferCyclerTitle'");
    target.tvTransferCyclerTitle = finder.castView(view, R.id.bank_agreement_tv_settlement_interval_title, "field 'tvTransferCyclerTitle'");
    view = finder.findRequiredView(source, R.id.activity_bank_agreement_notice_message, "field 'llNoticeMessageContainer'");
    target.llNoticeMessageContainer = finder.castView(view, R.id.activity_bank_agreement_notice_message, "field 'llNoticeMessageContainer'");
    view = finder.findRequiredView(source, R.id.layout_notice_message_tv_value, "field 'tvNoticeMessage'");
    target.tvNoticeMessage = finder.castView(view, R.id.layout_notice_message_tv_value, "field 'tvNoticeMessage'");
    // From here on the views are found only to attach listeners and are never stored. That is why
    // unbind has no matching lines for them.
    view = finder.findRequiredView(source, R.id.rl_drawbacktransfer, "method 'turntoAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.turntoAgreement();
      }
    });
    view = finder.findRequiredView(source, R.id.bank_agreement_rl_clearing_container, "method 'turnToClearing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.turnToClearing();
      }
    });
    view = finder.findRequiredView(source, R.id.bank_agreement_rl_settlement_interval_container, "method 'turnToSettlementInterval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.turnToSettlementInterval();
      }
    });
  }

  /**
   * Clearing the fields keeps the activity from holding views after unbinding. The click listeners
   * set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvPriceMode = null;
    target.tvDrawback = null;
    target.tvCurrency = null;
    target.tvBankLocation = null;
    target.tvAccountName = null;
    target.tvAccountCode = null;
    target.tvBankName = null;
    target.bankcode = null;
    target.branchname = null;
    target.branchcode = null;
    target.tvBankAddress = null;
    target.tvSwiftCode = null;
    target.rlpricemode = null;
    target.tvClearingType = null;
    target.rlBackAgreementContainer = null;
    target.tvBottomNotice = null;
    target.tvBottomRedNotice = null;
    target.tvBankInfoBar = null;
    target.tvTransferCyclerTitle = null;
    target.llNoticeMessageContainer = null;
    target.tvNoticeMessage = null;
  }
}
