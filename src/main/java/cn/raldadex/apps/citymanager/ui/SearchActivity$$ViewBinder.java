/*
 * Binds the search screen's views and click handlers to a SearchActivity and later releases them.
 * bind first lets the parent binder attach its views, then looks up each required view by id,
 * stores the four field views on the activity and wires the search area, back button and search
 * button to its methods. The result list's item clicks go to houseItemClick with the row position.
 * unbind clears the same four fields after the parent's.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's views are bound before this screen's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so a renamed id
    // shows up at bind time.
    view = finder.findRequiredView(source, R.id.rl_searchcontent, "field 'searchlayout' and method 'focusEdit'");
    target.searchlayout = finder.castView(view, R.id.rl_searchcontent, "field 'searchlayout'");
    // The debouncing listener drops a click that comes right after another, so a double tap calls
    // the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.focusEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_search_et_search_content, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.activity_search_et_search_content, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.activity_search_tv_search_number, "field 'tvSearchNumber'");
    target.tvSearchNumber = finder.castView(view, R.id.activity_search_tv_search_number, "field 'tvSearchNumber'");
    view = finder.findRequiredView(source, R.id.activity_search_load_more_view, "field 'loadMoreListView' and method 'houseItemClick'");
    target.loadMoreListView = finder.castView(view, R.id.activity_search_load_more_view, "field 'loadMoreListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.houseItemClick(p2);
      }
    });
    // The back and search buttons get click handlers only, with no field stored.
    view = finder.findRequiredView(source, R.id.activity_search_iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_search_tv_search_action, "method 'searchAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchAction();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields stops the activity from holding views after unbinding.
    target.searchlayout = null;
    target.etSearch = null;
    target.tvSearchNumber = null;
    target.loadMoreListView = null;
  }
}
