/*
 * Fills the mGroupLabel title view of a TaskExpandableListAdapter.GroupViewHolder from its group
 * row. unbind clears that field and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.HunterModuleTitleView;

public class TaskExpandableListAdapter$GroupViewHolder_ViewBinding<T extends TaskExpandableListAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TaskExpandableListAdapter$GroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if hmtv_task_group_label is absent or is not a HunterModuleTitleView.
    target.mGroupLabel = Utils.findRequiredViewAsType(source, R.id.hmtv_task_group_label, "field 'mGroupLabel'", HunterModuleTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGroupLabel = null;

    this.target = null;
  }
}
