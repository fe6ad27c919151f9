/*
 * Attaches the breakfast row's check box and price field from the inflated row view to the holder,
 * and clears both fields on unbind. The constructor looks up each view by id. It throws if a view
 * is missing or has the wrong type.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class CtripBreakfastAdapter$NormalItemHolder_ViewBinding<T extends CtripBreakfastAdapter.NormalItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CtripBreakfastAdapter$NormalItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cbName = Utils.findRequiredViewAsType(source, R.id.cb_breakfast_name, "field 'cbName'", CheckBox.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_breakfast_price, "field 'edtPrice'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbName = null;
    target.edtPrice = null;

    this.target = null;
  }
}
