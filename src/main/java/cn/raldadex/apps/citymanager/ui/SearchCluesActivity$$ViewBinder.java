/*
 * Looks up the search screen's views by resource id and stores them in the matching fields of a
 * SearchCluesActivity, then clears those fields on unbind. bind first lets the BaseActivity binder
 * fill the inherited fields. It then resolves each id with findRequiredView, which fails if the
 * layout lacks that id, and converts the result with castView to the field's declared type. unbind
 * runs the parent unbind first and then sets every field it filled back to null.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class SearchCluesActivity$$ViewBinder<T extends SearchCluesActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared in BaseActivity are set before this class
    // fills its own; unbind follows the same order.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each id is located and then cast in two steps, and
    // both steps carry the field name so an error can point to it.
    View view;
    view = finder.findRequiredView(source, R.id.activity_search_clues_et_input_content, "field 'etInputContent'");
    target.etInputContent = finder.castView(view, R.id.activity_search_clues_et_input_content, "field 'etInputContent'");
    view = finder.findRequiredView(source, R.id.activity_search_clues_tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.activity_search_clues_tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.activity_search_clues_pinned_header_list_view_container, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.activity_search_clues_pinned_header_list_view_container, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.activity_search_clues_list_view_container, "field 'lvMapContainer'");
    target.lvMapContainer = finder.castView(view, R.id.activity_search_clues_list_view_container, "field 'lvMapContainer'");
    view = finder.findRequiredView(source, R.id.activity_search_clues_no_data_container, "field 'llSearchNoDataContainer'");
    target.llSearchNoDataContainer = finder.castView(view, R.id.activity_search_clues_no_data_container, "field 'llSearchNoDataContainer'");
    view = finder.findRequiredView(source, R.id.activity_map_search_clues_no_data_container, "field 'rlMapNoDataContainer'");
    target.rlMapNoDataContainer = finder.castView(view, R.id.activity_map_search_clues_no_data_container, "field 'rlMapNoDataContainer'");
    view = finder.findRequiredView(source, R.id.layout_search_clue_no_data_rl_container, "field 'rlNoDataBarContainer'");
    target.rlNoDataBarContainer = finder.castView(view, R.id.layout_search_clue_no_data_rl_container, "field 'rlNoDataBarContainer'");
    view = finder.findRequiredView(source, R.id.layout_search_clue_no_data_item_tv_content, "field 'tvNoDataBar'");
    target.tvNoDataBar = finder.castView(view, R.id.layout_search_clue_no_data_item_tv_content, "field 'tvNoDataBar'");
    // The two type buttons and their radio group are bound as separate fields, so the activity can
    // read the group's checked id and also refer to each button.
    view = finder.findRequiredView(source, R.id.rb_housetype, "field 'rbHousetype'");
    target.rbHousetype = finder.castView(view, R.id.rb_housetype, "field 'rbHousetype'");
    view = finder.findRequiredView(source, R.id.rb_phototype, "field 'rbPhototype'");
    target.rbPhototype = finder.castView(view, R.id.rb_phototype, "field 'rbPhototype'");
    view = finder.findRequiredView(source, R.id.rg_typeswitch, "field 'rgTypeswitch'");
    target.rgTypeswitch = finder.castView(view, R.id.rg_typeswitch, "field 'rgTypeswitch'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Once these references are null, any later use of these fields raises a NullPointerException
    // instead of reaching views that belonged to the unbound layout.
    target.etInputContent = null;
    target.tvCancel = null;
    target.expandableListView = null;
    target.lvMapContainer = null;
    target.llSearchNoDataContainer = null;
    target.rlMapNoDataContainer = null;
    target.rlNoDataBarContainer = null;
    target.tvNoDataBar = null;
    target.rbHousetype = null;
    target.rbPhototype = null;
    target.rgTypeswitch = null;
  }
}
