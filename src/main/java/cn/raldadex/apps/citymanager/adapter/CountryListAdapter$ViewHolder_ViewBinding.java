/*
 * Binds the name and clue-count views of one country row into a CountryListAdapter.ViewHolder, and
 * clears them again on unbind.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class CountryListAdapter$ViewHolder_ViewBinding<T extends CountryListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CountryListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.tvPrey = Utils.findRequiredViewAsType(source, R.id.tv_prey_count, "field 'tvPrey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCountryName = null;
    target.tvPrey = null;

    this.target = null;
  }
}
