/*
 * Connects BaseBankAgreementActivity's view fields to the inflated layout and later releases them.
 * The constructor lets the superclass binding run first, then finds sixteen views by id in source
 * and assigns each to the matching field of the target. unbind calls the superclass and then sets
 * the same sixteen fields to null.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterSelectView;

public class BaseBankAgreementActivity_ViewBinding<T extends BaseBankAgreementActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Intended for the UI thread. Each lookup needs a view with that id and type inside source. The
   * quoted field name identifies the field in the error raised when the view is missing or has the
   * wrong type.
   */
  @UiThread
  public BaseBankAgreementActivity_ViewBinding(T target, View source) {
    super(target, source);

    // One line per @BindView field of the activity. A new bound field needs a matching line here
    // and another in unbind.
    target.hedtBankAccountName = Utils.findRequiredViewAsType(source, R.id.hedt_bank_account_name, "field 'hedtBankAccountName'", HunterEditText.class);
    target.hedtBankAccount = Utils.findRequiredViewAsType(source, R.id.hedt_bank_account, "field 'hedtBankAccount'", HunterEditText.class);
    target.hedtBankName = Utils.findRequiredViewAsType(source, R.id.hedt_bank_name, "field 'hedtBankName'", HunterEditText.class);
    target.hsvBankCountry = Utils.findRequiredViewAsType(source, R.id.hsv_bank_country, "field 'hsvBankCountry'", HunterSelectView.class);
    target.hedtBankAddress = Utils.findRequiredViewAsType(source, R.id.hedt_bank_address, "field 'hedtBankAddress'", HunterEditText.class);
    target.hsvAccountCurrency = Utils.findRequiredViewAsType(source, R.id.hsv_account_currency, "field 'hsvAccountCurrency'", HunterSelectView.class);
    target.hsvAccountHolderCountry = Utils.findRequiredViewAsType(source, R.id.hsv_account_holder_country, "field 'hsvAccountHolderCountry'", HunterSelectView.class);
    target.hsvAccountHolderCity = Utils.findRequiredViewAsType(source, R.id.hsv_account_holder_city, "field 'hsvAccountHolderCity'", HunterSelectView.class);
    target.hedtAccountHolderAddress = Utils.findRequiredViewAsType(source, R.id.hedt_account_holder_address, "field 'hedtAccountHolderAddress'", HunterEditText.class);
    target.hedtSwiftCode = Utils.findRequiredViewAsType(source, R.id.hedt_swift_code, "field 'hedtSwiftCode'", HunterEditText.class);
    target.hedtSortCode = Utils.findRequiredViewAsType(source, R.id.hedt_sort_code, "field 'hedtSortCode'", HunterEditText.class);
    target.hedtBsbCode = Utils.findRequiredViewAsType(source, R.id.hedt_bsb_code, "field 'hedtBsbCode'", HunterEditText.class);
    target.tvBankInfoBar = Utils.findRequiredViewAsType(source, R.id.bank_agreement_tv_bottom_info_bar, "field 'tvBankInfoBar'", TextView.class);
    target.bankBottom = Utils.findRequiredViewAsType(source, R.id.bank_agreement_ll_bottom_container, "field 'bankBottom'", LinearLayout.class);
    target.tvBottomNotice = Utils.findRequiredViewAsType(source, R.id.bank_agreement_tv_bottom_notice, "field 'tvBottomNotice'", TextView.class);
    target.tvBottomRedNotice = Utils.findRequiredViewAsType(source, R.id.bank_agreement_tv_bottom_rednotice, "field 'tvBottomRedNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Saved in a local before super.unbind(), which may clear this.target, so the fields below can
    // still be reached.
    T target = this.target;

    super.unbind();

    // Once these are null the activity no longer holds the views. Any later use of these fields
    // will find null.
    target.hedtBankAccountName = null;
    target.hedtBankAccount = null;
    target.hedtBankName = null;
    target.hsvBankCountry = null;
    target.hedtBankAddress = null;
    target.hsvAccountCurrency = null;
    target.hsvAccountHolderCountry = null;
    target.hsvAccountHolderCity = null;
    target.hedtAccountHolderAddress = null;
    target.hedtSwiftCode = null;
    target.hedtSortCode = null;
    target.hedtBsbCode = null;
    target.tvBankInfoBar = null;
    target.bankBottom = null;
    target.tvBottomNotice = null;
    target.tvBottomRedNotice = null;
  }
}
