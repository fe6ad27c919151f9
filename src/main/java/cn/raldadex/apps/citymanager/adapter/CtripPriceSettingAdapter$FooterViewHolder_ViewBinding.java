/*
 * Attaches the price-setting footer's week and season text views to the holder by id, and nulls
 * both on unbind so the holder no longer refers to them. The constructor throws if either view is
 * missing or is not a TextView. Unbind throws on a second call because the target was already
 * cleared by the first.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class CtripPriceSettingAdapter$FooterViewHolder_ViewBinding<T extends CtripPriceSettingAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CtripPriceSettingAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvWeekDesc = Utils.findRequiredViewAsType(source, R.id.ctrip_price_setting_week_desc, "field 'tvWeekDesc'", TextView.class);
    target.tvSeasonDesc = Utils.findRequiredViewAsType(source, R.id.ctrip_price_setting_season_desc, "field 'tvSeasonDesc'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWeekDesc = null;
    target.tvSeasonDesc = null;

    this.target = null;
  }
}
