/*
 * ButterKnife binding for RoomViewLayout. The constructor finds the two annotated views in the
 * source view and assigns them to the target's fields, failing if either is missing or of the
 * wrong type. unbind clears those fields and the target reference, and a second call throws
 * IllegalStateException.
 */
package cn.raldadex.apps.citymanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class RoomViewLayout_ViewBinding<T extends RoomViewLayout> implements Unbinder {
  protected T target;

  @UiThread
  public RoomViewLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.roomlayout = Utils.findRequiredViewAsType(source, R.id.ll_roomlayout, "field 'roomlayout'", LinearLayout.class);
    target.addroom = Utils.findRequiredViewAsType(source, R.id.tv_title_addroominfo, "field 'addroom'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roomlayout = null;
    target.addroom = null;

    this.target = null;
  }
}
