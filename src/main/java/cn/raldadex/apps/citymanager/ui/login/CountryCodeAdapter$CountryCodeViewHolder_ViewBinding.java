/*
 * Binds the three views of a country code list row onto its view holder. unbind() nulls them and
 * the stored target, so a second call throws IllegalStateException.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class CountryCodeAdapter$CountryCodeViewHolder_ViewBinding<T extends CountryCodeAdapter.CountryCodeViewHolder> implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public CountryCodeAdapter$CountryCodeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llCountryCodeContainer = Utils.findRequiredViewAsType(source, R.id.layout_country_code_container, "field 'llCountryCodeContainer'", LinearLayout.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.layout_country_code_tv_country_name, "field 'tvCountryName'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.layout_country_code_tv_number, "field 'tvCountryCode'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCountryCodeContainer = null;
    target.tvCountryName = null;
    target.tvCountryCode = null;

    this.target = null;
  }
}
