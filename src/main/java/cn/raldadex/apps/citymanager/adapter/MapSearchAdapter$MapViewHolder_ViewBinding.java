/*
 * Binds the address and location text views of one search-result row onto a MapViewHolder. unbind
 * clears both fields and the held target, so it can run only once.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class MapSearchAdapter$MapViewHolder_ViewBinding<T extends MapSearchAdapter.MapViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MapSearchAdapter$MapViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type in the row layout makes the lookup fail with an
    // exception that names the field.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.layout_map_search_list_view_tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.layout_search_list_view_tv_local, "field 'tvLocal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddressName = null;
    target.tvLocal = null;

    this.target = null;
  }
}
