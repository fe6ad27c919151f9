/*
 * Connects a SearchCluesActivity to its views. The constructor looks up each bound field by id,
 * checking its class, and wires the clear button to onSearchClearClick; unbind reverses this. The
 * view fields are usable only between construction and unbind, which leaves them null.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.PinnedHeaderExpandableListView;

public class SearchCluesActivity_ViewBinding<T extends SearchCluesActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the clear button's click listener after the field itself has
   * been nulled.
   */
  private View btnSearchDeleteView;

  @UiThread
  public SearchCluesActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup is required: a missing id or a view of the wrong class makes binding fail, with
    // the field name in the message.
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.edt_city_search, "field 'etInputContent'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_right, "field 'tvCancel'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.activity_search_clues_pinned_header_list_view_container, "field 'expandableListView'", PinnedHeaderExpandableListView.class);
    target.lvMapContainer = Utils.findRequiredViewAsType(source, R.id.activity_search_clues_list_view_container, "field 'lvMapContainer'", ListView.class);
    target.llSearchNoDataContainer = Utils.findRequiredViewAsType(source, R.id.activity_search_clues_no_data_container, "field 'llSearchNoDataContainer'", LinearLayout.class);
    target.rlNoDataBarContainer = Utils.findRequiredViewAsType(source, R.id.layout_search_clue_no_data_rl_container, "field 'rlNoDataBarContainer'", RelativeLayout.class);
    target.tvNoDataBar = Utils.findRequiredViewAsType(source, R.id.layout_search_clue_no_data_item_tv_content, "field 'tvNoDataBar'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search_delete, "field 'btnClear' and method 'onSearchClearClick'");
    target.btnClear = Utils.castView(view, R.id.btn_search_delete, "field 'btnClear'", Button.class);
    btnSearchDeleteView = view;
    // The debouncing listener ignores repeat clicks in quick succession before it calls
    // onSearchClearClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.etInputContent = null;
    target.tvCancel = null;
    target.expandableListView = null;
    target.lvMapContainer = null;
    target.llSearchNoDataContainer = null;
    target.rlNoDataBarContainer = null;
    target.tvNoDataBar = null;
    target.btnClear = null;

    // Removing the listener drops the button's reference to the activity held by the anonymous
    // listener.
    btnSearchDeleteView.setOnClickListener(null);
    btnSearchDeleteView = null;
  }
}
