/*
 * Binds the views of PriceModeActivity by id. The constructor first lets the base binding bind its
 * own fields, then looks up each required view in source and casts it to the field type. A view
 * that is missing or of another type makes findRequiredViewAsType throw. unbind releases the base
 * binding and then sets every field it bound to null.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.CirclePageIndicatorCycle;
import cn.raldadex.apps.citymanager.view.HunterEditText;

public class PriceModeActivity_ViewBinding<T extends PriceModeActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public PriceModeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pricemode, "field 'viewPager'", ViewPager.class);
    target.mIndicatorOne = Utils.findRequiredViewAsType(source, R.id.cpi_pricemode, "field 'mIndicatorOne'", CirclePageIndicatorCycle.class);
    target.rbBack = Utils.findRequiredViewAsType(source, R.id.rb_pricemode_back, "field 'rbBack'", RadioButton.class);
    target.rbLess = Utils.findRequiredViewAsType(source, R.id.rb_pricemode_less, "field 'rbLess'", RadioButton.class);
    target.llySelectCommission = Utils.findRequiredViewAsType(source, R.id.lly_select_commission, "field 'llySelectCommission'", LinearLayout.class);
    target.hedtPercent = Utils.findRequiredViewAsType(source, R.id.hedt_commission_percent, "field 'hedtPercent'", HunterEditText.class);
    target.ivCommissionTip = Utils.findRequiredViewAsType(source, R.id.iv_commission_tip, "field 'ivCommissionTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields below are cleared on the same object, whatever super.unbind()
    // does to this.target.
    T target = this.target;

    super.unbind();

    target.viewPager = null;
    target.mIndicatorOne = null;
    target.rbBack = null;
    target.rbLess = null;
    target.llySelectCommission = null;
    target.hedtPercent = null;
    target.ivCommissionTip = null;
  }
}
