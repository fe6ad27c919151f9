/*
 * Binds the activity's five view fields through ButterKnife. After the base binding runs, the
 * constructor looks up each id in the source view and casts it to the field's type. unbind clears
 * the same fields again.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class CtripSettlementModeActivity_ViewBinding<T extends CtripSettlementModeActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public CtripSettlementModeActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails, naming the quoted field, when an id is missing from the
    // layout, so the layout has to contain all five.
    target.llySettlement = Utils.findRequiredViewAsType(source, R.id.lly_ctrip_settlement_mode, "field 'llySettlement'", LinearLayout.class);
    target.rbBack = Utils.findRequiredViewAsType(source, R.id.rb_ctrip_pricemode_back, "field 'rbBack'", RadioButton.class);
    target.rbLess = Utils.findRequiredViewAsType(source, R.id.rb_ctrip_pricemode_less, "field 'rbLess'", RadioButton.class);
    target.llySelectCommission = Utils.findRequiredViewAsType(source, R.id.lly_ctrip_select_commission, "field 'llySelectCommission'", LinearLayout.class);
    target.tvCommissionPercent = Utils.findRequiredViewAsType(source, R.id.tv_ctrip_commission_percent, "field 'tvCommissionPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Clearing the references after the base unbind stops the activity from holding its views once
    // unbound.
    target.llySettlement = null;
    target.rbBack = null;
    target.rbLess = null;
    target.llySelectCommission = null;
    target.tvCommissionPercent = null;
  }
}
