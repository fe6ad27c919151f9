/*
 * Fills the two view fields of a TaskExpandableListAdapter.ChildViewHolder from its inflated child
 * row. The label title view goes into mChildLabel and the add-room TextView into mAddRoom. unbind
 * nulls both fields and the stored target, so a second unbind throws.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.HunterModuleTitleView;

public class TaskExpandableListAdapter$ChildViewHolder_ViewBinding<T extends TaskExpandableListAdapter.ChildViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TaskExpandableListAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or has another view type; the quoted field name is used in that
    // error.
    target.mChildLabel = Utils.findRequiredViewAsType(source, R.id.hmtv_task_child_label, "field 'mChildLabel'", HunterModuleTitleView.class);
    target.mAddRoom = Utils.findRequiredViewAsType(source, R.id.task_item_add_room, "field 'mAddRoom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChildLabel = null;
    target.mAddRoom = null;

    this.target = null;
  }
}
