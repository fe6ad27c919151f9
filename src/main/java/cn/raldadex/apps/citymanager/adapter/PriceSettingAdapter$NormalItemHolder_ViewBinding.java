/*
 * Binds and releases the seven views of a price-setting room row holder. The constructor finds
 * each view by id in the row layout, checks its type, and assigns it to the matching holder field:
 * the two name labels, the two price-type labels, the two price edit fields and the error icon.
 * unbind sets all seven fields to null and then drops the target reference. After that, a second
 * call throws instead of silently doing nothing.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class PriceSettingAdapter$NormalItemHolder_ViewBinding<T extends PriceSettingAdapter.NormalItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PriceSettingAdapter$NormalItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type, so every id must exist in the row layout.
    target.tvEnglishName = Utils.findRequiredViewAsType(source, R.id.ctrip_price_setting_tv_english_name, "field 'tvEnglishName'", TextView.class);
    target.tvLocalName = Utils.findRequiredViewAsType(source, R.id.ctrip_price_setting_tv_local_name, "field 'tvLocalName'", TextView.class);
    target.tvPriceTypeFirst = Utils.findRequiredViewAsType(source, R.id.tv_price_type_first, "field 'tvPriceTypeFirst'", TextView.class);
    target.edtFirstPrice = Utils.findRequiredViewAsType(source, R.id.ctrip_price_setting_edt_ordinary_price, "field 'edtFirstPrice'", EditText.class);
    target.tvPriceTypeSecond = Utils.findRequiredViewAsType(source, R.id.tv_price_type_second, "field 'tvPriceTypeSecond'", TextView.class);
    target.edtSecondPrice = Utils.findRequiredViewAsType(source, R.id.ctrip_price_setting_edt_weekend_price, "field 'edtSecondPrice'", EditText.class);
    target.ivErrorTips = Utils.findRequiredViewAsType(source, R.id.iv_price_error_tips, "field 'ivErrorTips'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the "still bound" flag, checked before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEnglishName = null;
    target.tvLocalName = null;
    target.tvPriceTypeFirst = null;
    target.edtFirstPrice = null;
    target.tvPriceTypeSecond = null;
    target.edtSecondPrice = null;
    target.ivErrorTips = null;

    // Cleared last, after the fields, so that a repeated unbind throws.
    this.target = null;
  }
}
