/*
 * Fills the four text fields of a SearchAdapter.ViewHolder from a search row view by a required
 * lookup and a cast for each layout id. unbind sets the same four fields back to null. The quoted
 * field name goes into the finder's error message when a view is absent.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class SearchAdapter$ViewHolder$$ViewBinder<T extends SearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_search_item_tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.layout_search_item_tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.layout_search_item_tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.layout_search_item_tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.layout_search_item_tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.layout_search_item_tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.layout_search_item_tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.layout_search_item_tv_house_name, "field 'tvHouseName'");
  }

  /**
   * Clears exactly the fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.tvAuthor = null;
    target.tvLocation = null;
    target.tvEmail = null;
    target.tvHouseName = null;
  }
}
