/*
 * Connects a CityViewHolder to the child views of one city row and later releases them.
 * ButterKnife.bind in the holder's constructor creates this binding, and unbind reverses it.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class CityListAdapter$CityViewHolder_ViewBinding<T extends CityListAdapter.CityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CityListAdapter$CityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvName'", TextView.class);
    target.tvPrey = Utils.findRequiredViewAsType(source, R.id.tv_prey_count, "field 'tvPrey'", TextView.class);
    target.tvBounty = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvBounty'", TextView.class);
    target.letter = Utils.findRequiredViewAsType(source, R.id.tv_item_city_listview_letter, "field 'letter'", TextView.class);
    target.mImgCutLine = Utils.findRequiredViewAsType(source, R.id.iv_cutline, "field 'mImgCutLine'", ImageView.class);
    target.rlyItem = Utils.findRequiredViewAsType(source, R.id.rly_city_item, "field 'rlyItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears every bound field and then the target. A second call finds target null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPrey = null;
    target.tvBounty = null;
    target.letter = null;
    target.mImgCutLine = null;
    target.rlyItem = null;

    this.target = null;
  }
}
