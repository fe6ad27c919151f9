/*
 * Binds each view field of a PreListAdapter.DefaultViewHolder to the view with the matching id
 * inside a row's item view, and clears those fields again on unbind. The constructor fills all
 * eleven fields at once. unbind is the only way back and can run once per binding instance. The
 * field names and ids here must match the annotated fields in the holder one for one.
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

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

public class PreListAdapter$DefaultViewHolder_ViewBinding<T extends PreListAdapter.DefaultViewHolder> implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind, which marks this binding as cleared.
   */
  protected T target;

  @UiThread
  public PreListAdapter$DefaultViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing from source or the
    // view has another type, so the inflated layout must contain all eleven ids.
    target.publishTitle = Utils.findRequiredViewAsType(source, R.id.layout_my_house_list_item_tv_publish_title, "field 'publishTitle'", TextView.class);
    target.ivHouseIcon = Utils.findRequiredViewAsType(source, R.id.layout_my_house_list_item_iv_house_icon, "field 'ivHouseIcon'", ImageView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.layout_my_house_list_item_tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.layout_my_house_list_item_tv_remain_time, "field 'tvRemainTime'", TextView.class);
    target.tvHouseEngName = Utils.findRequiredViewAsType(source, R.id.layout_my_house_list_item_tv_house_engname, "field 'tvHouseEngName'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.layout_my_house_list_item_tv_city_name, "field 'tvCityName'", TextView.class);
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.layout_my_house_list_item_tv_audit, "field 'tvAudit'", TextView.class);
    target.tvBounty = Utils.findRequiredViewAsType(source, R.id.layout_my_house_list_item_tv_bounty, "field 'tvBounty'", TextView.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightMenu'", RelativeLayout.class);
    target.rlyPreMore = Utils.findRequiredViewAsType(source, R.id.rly_preymore, "field 'rlyPreMore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference lets the holder outlive its item view without keeping that
    // view hierarchy reachable.
    target.publishTitle = null;
    target.ivHouseIcon = null;
    target.tvHouseName = null;
    target.tvRemainTime = null;
    target.tvHouseEngName = null;
    target.tvCityName = null;
    target.tvAudit = null;
    target.tvBounty = null;
    target.swipeMenuLayout = null;
    target.rightMenu = null;
    target.rlyPreMore = null;

    this.target = null;
  }
}
