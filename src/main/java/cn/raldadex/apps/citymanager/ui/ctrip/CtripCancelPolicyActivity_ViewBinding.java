/*
 * Binds the five radio buttons and spinners of CtripCancelPolicyActivity from its layout after the
 * base binding, and sets those fields to null on unbind; no listeners are attached here.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class CtripCancelPolicyActivity_ViewBinding<T extends CtripCancelPolicyActivity> extends
    BaseActivity_ViewBinding<T> {
  @UiThread
  public CtripCancelPolicyActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    target.rbCancelFree = Utils.findRequiredViewAsType(source, R.id.rb_ctrip_cancel_free, "field 'rbCancelFree'", RadioButton.class);
    target.rbCancelSure = Utils.findRequiredViewAsType(source, R.id.rb_ctrip_cancel_by_sure, "field 'rbCancelSure'", RadioButton.class);
    target.rbCancelDay = Utils.findRequiredViewAsType(source, R.id.rb_ctrip_cancel_by_day, "field 'rbCancelDay'", RadioButton.class);
    target.spDay = Utils.findRequiredViewAsType(source, R.id.sp_ctrip_cancel_day, "field 'spDay'", Spinner.class);
    target.spHour = Utils.findRequiredViewAsType(source, R.id.sp_ctrip_cancel_hours, "field 'spHour'", Spinner.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the clearing does not depend on this.target
    // afterwards.
    T target = this.target;

    super.unbind();
    target.rbCancelFree = null;
    target.rbCancelSure = null;
    target.rbCancelDay = null;
    target.spDay = null;
    target.spHour = null;
  }
}
