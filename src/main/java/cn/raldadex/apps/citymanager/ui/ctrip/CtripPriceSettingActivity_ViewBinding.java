/*
 * Butter Knife binding for the price-setting activity: the constructor looks up the list, currency
 * text, weekday container and weekend radio group in the inflated layout and assigns them to the
 * activity's fields. unbind() calls the base unbind and then clears the same four fields.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class CtripPriceSettingActivity_ViewBinding<T extends CtripPriceSettingActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public CtripPriceSettingActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws IllegalStateException when the id is missing or has another
    // view type, and its message includes the quoted field description.
    target.listView = Utils.findRequiredViewAsType(source, R.id.ctrip_price_setting_listview, "field 'listView'", RecyclerView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.ctrip_price_setting_tv_currency, "field 'tvCurrency'", TextView.class);
    target.rlyWeekdayContainer = Utils.findRequiredViewAsType(source, R.id.price_setting_weekday_container, "field 'rlyWeekdayContainer'", RelativeLayout.class);
    target.rgpWeekType = Utils.findRequiredViewAsType(source, R.id.price_rgp_week_type, "field 'rgpWeekType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.listView = null;
    target.tvCurrency = null;
    target.rlyWeekdayContainer = null;
    target.rgpWeekType = null;
  }
}
