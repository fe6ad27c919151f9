/*
 * Fills the eleven view fields of HouseListAdapter.ViewHolder from a list row and clears them
 * again. bind looks up each view by its resource id inside source and casts it to the field's
 * declared type. unbind sets the same fields back to null so the holder stops pointing at the
 * row's views. The ViewHolder constructor's call to ButterKnife.bind(this, view) reaches this
 * binder for the holder class.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class HouseListAdapter$ViewHolder$$ViewBinder<T extends cn.raldadex.apps.citymanager.adapter.HouseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field takes two steps. findRequiredView fails if the layout has no view with that id, and
   * castView fails if the view is not of the field's type. The quoted field name is used only in
   * the error message. So a layout that lacks one of these ids stops binding at that field rather
   * than leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_my_house_list_item_rl_button_container, "field 'rlButtonContainer'");
    target.rlButtonContainer = finder.castView(view, R.id.layout_my_house_list_item_rl_button_container, "field 'rlButtonContainer'");
    view = finder.findRequiredView(source, R.id.layout_my_house_list_item_tv_publish_title, "field 'publishTitle'");
    target.publishTitle = finder.castView(view, R.id.layout_my_house_list_item_tv_publish_title, "field 'publishTitle'");
    view = finder.findRequiredView(source, R.id.layout_my_house_list_item_iv_house_icon, "field 'ivHouseIcon'");
    target.ivHouseIcon = finder.castView(view, R.id.layout_my_house_list_item_iv_house_icon, "field 'ivHouseIcon'");
    view = finder.findRequiredView(source, R.id.layout_my_house_list_item_tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.layout_my_house_list_item_tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.layout_my_house_list_item_tv_remain_time, "field 'tvRemainTime'");
    target.tvRemainTime = finder.castView(view, R.id.layout_my_house_list_item_tv_remain_time, "field 'tvRemainTime'");
    view = finder.findRequiredView(source, R.id.layout_my_house_list_item_tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.layout_my_house_list_item_tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.layout_my_house_list_item_tv_city_name, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.layout_my_house_list_item_tv_city_name, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.layout_my_house_list_tv_give_up, "field 'tvGiveUpContainer'");
    target.tvGiveUpContainer = finder.castView(view, R.id.layout_my_house_list_tv_give_up, "field 'tvGiveUpContainer'");
    view = finder.findRequiredView(source, R.id.layout_my_house_list_item_tv_audit, "field 'tvAudit'");
    target.tvAudit = finder.castView(view, R.id.layout_my_house_list_item_tv_audit, "field 'tvAudit'");
    view = finder.findRequiredView(source, R.id.layout_my_house_list_item_tv_bounty, "field 'tvBounty'");
    target.tvBounty = finder.castView(view, R.id.layout_my_house_list_item_tv_bounty, "field 'tvBounty'");
    view = finder.findRequiredView(source, R.id.layout_my_house_list_item_tv_cluetype, "field 'tvCluetype'");
    target.tvCluetype = finder.castView(view, R.id.layout_my_house_list_item_tv_cluetype, "field 'tvCluetype'");
  }

  /**
   * Nulls the same fields that bind sets. A field added to bind needs a matching line here, or the
   * holder keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.rlButtonContainer = null;
    target.publishTitle = null;
    target.ivHouseIcon = null;
    target.tvHouseName = null;
    target.tvRemainTime = null;
    target.tvAuthor = null;
    target.tvCityName = null;
    target.tvGiveUpContainer = null;
    target.tvAudit = null;
    target.tvBounty = null;
    target.tvCluetype = null;
  }
}
