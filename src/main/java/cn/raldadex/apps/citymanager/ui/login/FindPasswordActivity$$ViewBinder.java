/*
 * Binds FindPasswordActivity's views once the base binder has run. bind looks up each required
 * view in source by its layout id, casts it into the matching field on target, and attaches
 * debounced click listeners that call clickValidateCode and clickNextStep. unbind clears those
 * same five fields after the base class clears its own.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Superclass bindings run first, so the fields declared in the base activity are set before
    // these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.find_password_spinner_country_code, "field 'spCountryCode'");
    target.spCountryCode = finder.castView(view, R.id.find_password_spinner_country_code, "field 'spCountryCode'");
    view = finder.findRequiredView(source, R.id.find_password_et_cellphone, "field 'etCellphone'");
    target.etCellphone = finder.castView(view, R.id.find_password_et_cellphone, "field 'etCellphone'");
    view = finder.findRequiredView(source, R.id.find_password_et_validation_code, "field 'etValidateCode'");
    target.etValidateCode = finder.castView(view, R.id.find_password_et_validation_code, "field 'etValidateCode'");
    // One lookup feeds both the cast and the listener, so the description names the field and the
    // method. If the view is missing, findRequiredView fails with this text.
    view = finder.findRequiredView(source, R.id.find_password_bt_validation_code, "field 'btValidateCode' and method 'clickValidateCode'");
    target.btValidateCode = finder.castView(view, R.id.find_password_bt_validation_code, "field 'btValidateCode'");
    // The debouncing listener suppresses rapid repeat taps, so one burst of clicks triggers a
    // single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickValidateCode();
      }
    });
    view = finder.findRequiredView(source, R.id.find_password_bt_next_step, "field 'btNextStep' and method 'clickNextStep'");
    target.btNextStep = finder.castView(view, R.id.find_password_bt_next_step, "field 'btNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickNextStep();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the references to the views, so the target no longer holds the
    // layout after unbinding.
    target.spCountryCode = null;
    target.etCellphone = null;
    target.etValidateCode = null;
    target.btValidateCode = null;
    target.btNextStep = null;
  }
}
