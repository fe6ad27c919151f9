/*
 * Binds the bank-certification screen's views into the activity after the base binder has bound
 * its own. It binds three text-entry fields and two identity-card images, and each image also gets
 * a click handler that forwards to the activity. bind must run once the layout is in place so
 * every id can be found. unbind lets the base clear its fields first, then nulls the five fields
 * set here.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;

public class BankCertificationActivity$$ViewBinder<T extends BankCertificationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // a layout missing any of these views stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.bank_certification_et_account_name, "field 'etAccountName'");
    target.etAccountName = finder.castView(view, R.id.bank_certification_et_account_name, "field 'etAccountName'");
    view = finder.findRequiredView(source, R.id.bank_certification_et_bank_name, "field 'etBankName'");
    target.etBankName = finder.castView(view, R.id.bank_certification_et_bank_name, "field 'etBankName'");
    view = finder.findRequiredView(source, R.id.bank_certification_et_card_number, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.bank_certification_et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.bank_certification_iv_front_identity_card, "field 'ivFrontIdentityCard' and method 'clickFrontIdentityCard'");
    target.ivFrontIdentityCard = finder.castView(view, R.id.bank_certification_iv_front_identity_card, "field 'ivFrontIdentityCard'");
    // The listener goes on the same view object just cast into the field, and the debouncing base
    // drops a rapid second tap, so clickFrontIdentityCard runs once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickFrontIdentityCard();
        }
      });
    view = finder.findRequiredView(source, R.id.bank_certification_iv_back_identity_card, "field 'ivBackIdentityCard' and method 'clickBackIdentityCard'");
    target.ivBackIdentityCard = finder.castView(view, R.id.bank_certification_iv_back_identity_card, "field 'ivBackIdentityCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickBackIdentityCard();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etAccountName = null;
    target.etBankName = null;
    target.etCardNumber = null;
    target.ivFrontIdentityCard = null;
    target.ivBackIdentityCard = null;
  }
}
