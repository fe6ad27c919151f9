/*
 * Connects a ModifyCellphoneVerifyActivity to its layout. The constructor looks up five views by
 * id and stores them in the activity's fields. It also sets debounced click listeners for four
 * views: next, country code, back and the root container. The country code and next views serve as
 * both fields and click targets. The back and root views are bound only for clicks. unbind clears
 * the five fields, removes all four listeners and drops the kept view references, so it should run
 * only once after construction.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class ModifyCellphoneVerifyActivity_ViewBinding<T extends ModifyCellphoneVerifyActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the next-step view so its listener can be removed in unbind.
   */
  private View view2131363427;

  /**
   * Keeps the country code view, which is both a field and the clickCountryCode target.
   */
  private View view2131362549;

  /**
   * Keeps the back view, bound only for clicks.
   */
  private View view2131363425;

  /**
   * Keeps the root container, bound only to hide the keyboard on tap.
   */
  private View view2131362546;

  @UiThread
  public ModifyCellphoneVerifyActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.layout_top_bar_tv_title_name, "field 'tvTitleName'", TextView.class);
    // Found once and used for both tvNextStep and the clickNextStep listener.
    View view = Utils.findRequiredView(source, R.id.layout_top_bar_tv_save, "field 'tvNextStep' and method 'clickNextStep'");
    target.tvNextStep = Utils.castView(view, R.id.layout_top_bar_tv_save, "field 'tvNextStep'", TextView.class);
    view2131363427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    target.tvBindCellphone = Utils.findRequiredViewAsType(source, R.id.activity_modify_cellphone_verify_tv_bind_cellphone, "field 'tvBindCellphone'", TextView.class);
    // The same view serves as tvCountryCode and as the button that opens the country dialog.
    view = Utils.findRequiredView(source, R.id.activity_modify_cellphone_verify_tv_country_code, "field 'tvCountryCode' and method 'clickCountryCode'");
    target.tvCountryCode = Utils.castView(view, R.id.activity_modify_cellphone_verify_tv_country_code, "field 'tvCountryCode'", TextView.class);
    view2131362549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCountryCode();
      }
    });
    target.etCellphone = Utils.findRequiredViewAsType(source, R.id.activity_modify_cellphone_verify_et_cellphone, "field 'etCellphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_top_bar_iv_back, "method 'clickBack'");
    view2131363425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // No field is set for the root container; only its click handler is attached.
    view = Utils.findRequiredView(source, R.id.activity_modify_cellphone_ll_root_container, "method 'clickRootContainer'");
    view2131362546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRootContainer();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before the superclass unbind runs; the fields below are cleared through this local.
    T target = this.target;
    super.unbind();

    target.tvTitleName = null;
    target.tvNextStep = null;
    target.tvBindCellphone = null;
    target.tvCountryCode = null;
    target.etCellphone = null;

    // All four listeners are removed in the same order in which they were added.
    view2131363427.setOnClickListener(null);
    view2131363427 = null;
    view2131362549.setOnClickListener(null);
    view2131362549 = null;
    view2131363425.setOnClickListener(null);
    view2131363425 = null;
    view2131362546.setOnClickListener(null);
    view2131362546 = null;
  }
}
