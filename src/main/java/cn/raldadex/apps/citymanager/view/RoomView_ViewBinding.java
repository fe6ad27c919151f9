/*
 * ButterKnife binding for RoomView. The constructor finds the title text and the completion icon
 * in the source view and assigns them to the target's fields, failing if either is missing or of
 * the wrong type. unbind nulls both fields and then the target reference, so calling it twice
 * throws IllegalStateException.
 */
package cn.raldadex.apps.citymanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class RoomView_ViewBinding<T extends RoomView> implements Unbinder {
  protected T target;

  @UiThread
  public RoomView_ViewBinding(T target, View source) {
    this.target = target;

    target.roomTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_roominfo, "field 'roomTitle'", TextView.class);
    target.ivViewRoomCompleteIcon = Utils.findRequiredViewAsType(source, R.id.view_room_iv_message_complete_icon, "field 'ivViewRoomCompleteIcon'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roomTitle = null;
    target.ivViewRoomCompleteIcon = null;

    this.target = null;
  }
}
