/*
 * Assigns the activity's five annotated view fields by looking each id up in the source view,
 * after the base class has bound its own views. findRequiredViewAsType fails with the quoted field
 * name when a view is absent or of another type. unbind clears the same fields so the activity no
 * longer holds these views.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterRoomNameView;

public class PhotoRoomInfoActivity_ViewBinding<T extends PhotoRoomInfoActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public PhotoRoomInfoActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.hedtRoomSize = Utils.findRequiredViewAsType(source, R.id.ed_roomsize, "field 'hedtRoomSize'", HunterEditText.class);
    target.tvFirstFloor = Utils.findRequiredViewAsType(source, R.id.tv_content_firstroomfloor, "field 'tvFirstFloor'", TextView.class);
    target.tvLastFloor = Utils.findRequiredViewAsType(source, R.id.tv_content_lastroomfloor, "field 'tvLastFloor'", TextView.class);
    target.ivFloorError = Utils.findRequiredViewAsType(source, R.id.iv_floor_error, "field 'ivFloorError'", ImageView.class);
    target.roomNameView = Utils.findRequiredViewAsType(source, R.id.hrnv_roomname, "field 'roomNameView'", HunterRoomNameView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference before the base unbind runs, so these fields can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.hedtRoomSize = null;
    target.tvFirstFloor = null;
    target.tvLastFloor = null;
    target.ivFloorError = null;
    target.roomNameView = null;
  }
}
