/*
 * Attaches BankCitySelectActivity's list, search field and delete button to views found in source,
 * after the base constructor has bound the shared header. The delete button and the back text both
 * get listeners that call onViewClicked, which tells them apart by view id. unbind clears these
 * fields and listeners and then lets the base class clear the header.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class BankCitySelectActivity_ViewBinding<T extends BankCitySelectActivity> extends BaseActivity_ViewBinding<T> {
  private View btnDelView;
  private View tvBackView;

  @UiThread
  public BankCitySelectActivity_ViewBinding(final T target, View source) {
    // Runs first so the header fields and this.target are set before the screen-specific views are
    // bound.
    super(target, source);

    target.listView = Utils.findRequiredViewAsType(source, R.id.expand_list_view, "field 'listView'", ListView.class);
    target.edtCitySearch = Utils.findRequiredViewAsType(source, R.id.edt_city_search, "field 'edtCitySearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search_delete, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_search_delete, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back text has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind, because the base class sets this.target to null.
    T target = this.target;
    super.unbind();

    target.listView = null;
    target.edtCitySearch = null;
    target.btnDel = null;

    // The views are held here only so their listeners can be detached.
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
