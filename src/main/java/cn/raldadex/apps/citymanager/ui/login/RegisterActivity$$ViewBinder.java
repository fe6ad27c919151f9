/*
 * Connects a RegisterActivity's view fields and click handlers to its inflated layout, on top of
 * whatever the base binder already binds. bind asks the ButterKnife Finder for each required view
 * by resource id, casts it to the field's widget type and stores it on the target, then attaches
 * click listeners that call the target's handler methods. unbind first lets the base class clear
 * its part, then sets the nine widget fields to null so the activity no longer holds those view
 * references.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The parent's bindings run first, so shared views are bound before this class's own. The single
   * view variable is reused for every lookup, and the description string passed with each id only
   * appears in the Finder's error text when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.register_spinner_country_code, "field 'spCountryCode'");
    target.spCountryCode = (Spinner) finder.castView(view, R.id.register_spinner_country_code, "field 'spCountryCode'");
    view = finder.findRequiredView(source, R.id.register_et_cellphone_number_value, "field 'etCellphone'");
    target.etCellphone = (EditText) finder.castView(view, R.id.register_et_cellphone_number_value, "field 'etCellphone'");
    view = finder.findRequiredView(source, R.id.register_et_validate_code, "field 'etValidateCode'");
    target.etValidateCode = (EditText) finder.castView(view, R.id.register_et_validate_code, "field 'etValidateCode'");
    view = finder.findRequiredView(source, R.id.register_bt_validate_code, "field 'btValidateCode' and method 'clickValidateCode'");
    target.btValidateCode = (Button) finder.castView(view, R.id.register_bt_validate_code, "field 'btValidateCode'");
    // DebouncingOnClickListener drops rapid repeat clicks. Each doClick ignores the clicked view
    // and forwards to the target method, here the request for an SMS code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickValidateCode();
      }
    });
    view = finder.findRequiredView(source, R.id.register_et_setting_password, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.register_et_setting_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.register_spinner_contact_way, "field 'spContactWay'");
    target.spContactWay = (Spinner) finder.castView(view, R.id.register_spinner_contact_way, "field 'spContactWay'");
    view = finder.findRequiredView(source, R.id.register_et_contact_info, "field 'etContactWay'");
    target.etContactWay = (EditText) finder.castView(view, R.id.register_et_contact_info, "field 'etContactWay'");
    view = finder.findRequiredView(source, R.id.register_cb_container, "field 'cbProtocol'");
    target.cbProtocol = (CheckBox) finder.castView(view, R.id.register_cb_container, "field 'cbProtocol'");
    view = finder.findRequiredView(source, R.id.register_bt_submit, "field 'btSubmit' and method 'register'");
    target.btSubmit = (Button) finder.castView(view, R.id.register_bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.register();
      }
    });
    // The login and user-protocol links only get click handlers and are never stored in fields, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.register_tv_login_link, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv_user_protocol_link, "method 'userProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.userProtocol();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.spCountryCode = null;
    target.etCellphone = null;
    target.etValidateCode = null;
    target.btValidateCode = null;
    target.etPassword = null;
    target.spContactWay = null;
    target.etContactWay = null;
    target.cbProtocol = null;
    target.btSubmit = null;
  }
}
