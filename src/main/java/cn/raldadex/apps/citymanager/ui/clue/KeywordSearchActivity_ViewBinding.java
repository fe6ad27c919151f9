/*
 * Butter Knife binding for KeywordSearchActivity. The constructor looks up each required view by
 * id, assigns it to the activity's field, and attaches debounced click listeners that call
 * onSearchDeleteClick and onSearchCancelClick. unbind reverses this: it nulls the activity's
 * fields and removes both listeners.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class KeywordSearchActivity_ViewBinding<T extends KeywordSearchActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held so unbind can detach the delete button's click listener.
   */
  private View view2131362039;

  private View view2131363231;

  @UiThread
  public KeywordSearchActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_city_search, "field 'edtSearch'", EditText.class);
    target.tvSearchDes = Utils.findRequiredViewAsType(source, R.id.tv_search_description, "field 'tvSearchDes'", TextView.class);
    target.lvResultList = Utils.findRequiredViewAsType(source, R.id.lv_search_result_list, "field 'lvResultList'", ListView.class);
    View view;
    // One view backs both the btnClear field and the delete click method, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btn_search_delete, "field 'btnClear' and method 'onSearchDeleteClick'");
    target.btnClear = Utils.castView(view, R.id.btn_search_delete, "field 'btnClear'", Button.class);
    view2131362039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchDeleteClick();
      }
    });
    // This view is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_search_right, "method 'onSearchCancelClick'");
    view2131363231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.edtSearch = null;
    target.tvSearchDes = null;
    target.lvResultList = null;
    target.btnClear = null;

    // unbind must run at most once, since a second call would dereference these fields after they
    // were set to null.
    view2131362039.setOnClickListener(null);
    view2131362039 = null;
    view2131363231.setOnClickListener(null);
    view2131363231 = null;
  }
}
