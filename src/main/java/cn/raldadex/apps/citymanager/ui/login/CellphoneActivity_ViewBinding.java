/*
 * Attaches CellphoneActivity's three view fields and four click handlers to the inflated layout,
 * sending each click through a debouncing listener to the matching activity method. unbind()
 * reverses this by nulling the fields and detaching every listener after the base binding's own
 * unbind.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

/**
 * Keeps each clickable view so that unbind can remove its listener later.
 */
public class CellphoneActivity_ViewBinding<T extends CellphoneActivity> extends BaseActivity_ViewBinding<T> {
  private View countryCodeView;

  private View nextButtonView;

  private View closeView;

  private View containerView;

  @UiThread
  public CellphoneActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Fails if the layout lacks this id; the description string names the field and method
    // involved for that error.
    view = Utils.findRequiredView(source, R.id.activity_cellphone_tv_country_code, "field 'tvCountryCode' and method 'clickCountryCode'");
    target.tvCountryCode = Utils.castView(view, R.id.activity_cellphone_tv_country_code, "field 'tvCountryCode'", TextView.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCountryCode();
      }
    });
    // The number field is only bound as a field, with no click handler.
    target.etCellphoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_cellphone_et_number, "field 'etCellphoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_cellphone_bt_next, "field 'btNext' and method 'clickNextButton'");
    target.btNext = Utils.castView(view, R.id.activity_cellphone_bt_next, "field 'btNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cellphone_iv_back, "method 'clickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cellphone_ll_whole_container, "method 'clickHideSoftKeyboard'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHideSoftKeyboard();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvCountryCode = null;
    target.etCellphoneNumber = null;
    target.btNext = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
