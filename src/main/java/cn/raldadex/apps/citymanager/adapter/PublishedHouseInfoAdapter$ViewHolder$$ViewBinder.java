/*
 * Connects the eight views of a published-house list row to PublishedHouseInfoAdapter.ViewHolder,
 * and clears them on unbind. The holder's constructor reaches bind with the inflated row as the
 * source. Each field is filled by a required lookup followed by a cast to the field's declared
 * type. getView then writes the clue type, image, name, author, time and bounty into these fields.
 * unbind nulls the same eight fields.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class PublishedHouseInfoAdapter$ViewHolder$$ViewBinder<T extends cn.raldadex.apps.citymanager.adapter.PublishedHouseInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches only inside source, the single row view. Every field is required, so one
   * missing id makes the whole bind fail rather than leave a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_pending_accomplish_iv_house_icon, "field 'ivHouseIcon'");
    target.ivHouseIcon = finder.castView(view, R.id.layout_pending_accomplish_iv_house_icon, "field 'ivHouseIcon'");
    view = finder.findRequiredView(source, R.id.layout_pending_accomplish_tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.layout_pending_accomplish_tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.layout_pending_accomplish_tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.layout_pending_accomplish_tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.layout_pending_accomplish_tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.layout_pending_accomplish_tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.layout_pending_accomplish_tv_time, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.layout_pending_accomplish_tv_time, "field 'tvPublishTime'");
    view = finder.findRequiredView(source, R.id.layout_pending_accomplish_tv_add_state, "field 'tvAddState'");
    target.tvAddState = finder.castView(view, R.id.layout_pending_accomplish_tv_add_state, "field 'tvAddState'");
    view = finder.findRequiredView(source, R.id.layout_pending_accomplish_tv_bounty, "field 'tvBounty'");
    target.tvBounty = finder.castView(view, R.id.layout_pending_accomplish_tv_bounty, "field 'tvBounty'");
    // This id has a different prefix from the others, but it is still searched for in the same row
    // view. The row layout must therefore contain it, because getView always sets this text.
    view = finder.findRequiredView(source, R.id.layout_my_house_list_item_tv_cluetype, "field 'clueType'");
    target.clueType = finder.castView(view, R.id.layout_my_house_list_item_tv_cluetype, "field 'clueType'");
  }

  /**
   * Clears every field that bind set, so the holder stops holding views of a row it no longer
   * shows.
   */
  @Override public void unbind(T target) {
    target.ivHouseIcon = null;
    target.tvNumber = null;
    target.tvHouseName = null;
    target.tvAuthor = null;
    target.tvPublishTime = null;
    target.tvAddState = null;
    target.tvBounty = null;
    target.clueType = null;
  }
}
