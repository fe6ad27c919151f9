/*
 * Binds three widgets from an inflated view tree onto a HunterCellphoneView and nulls them on
 * unbind. A missing id or a wrong view type throws during binding. A second unbind throws
 * IllegalStateException.
 */
package cn.raldadex.apps.citymanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class HunterCellphoneView_ViewBinding<T extends HunterCellphoneView> implements Unbinder {
  /**
   * Null after unbind, and the guard in unbind checks this.
   */
  protected T target;

  @UiThread
  public HunterCellphoneView_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCellPhone = Utils.findRequiredViewAsType(source, R.id.iv_cellphone, "field 'ivCellPhone'", ImageView.class);
    target.cellphoneSpinner = Utils.findRequiredViewAsType(source, R.id.cellphonespinner, "field 'cellphoneSpinner'", Spinner.class);
    target.edContactCellphone = Utils.findRequiredViewAsType(source, R.id.ed_contactcellphone, "field 'edContactCellphone'", HunterEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCellPhone = null;
    target.cellphoneSpinner = null;
    target.edContactCellphone = null;

    this.target = null;
  }
}
