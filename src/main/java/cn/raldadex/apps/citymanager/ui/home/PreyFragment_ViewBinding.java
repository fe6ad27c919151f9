/*
 * Fills the five view fields of a PreyFragment from a root view by resource id, and each lookup
 * requires the view to be present and of the stated type. unbind sets those fields back to null.
 * Construct the binding before the fragment uses the views, and call unbind only once.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.lemon.view.RefreshRecyclerView;

public class PreyFragment_ViewBinding<T extends PreyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PreyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_task_list_container, "field 'mRecyclerView'", RefreshRecyclerView.class);
    target.rgpType = Utils.findRequiredViewAsType(source, R.id.rgp_type, "field 'rgpType'", RadioGroup.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_prey_empty, "field 'tvEmpty'", TextView.class);
    target.cursorLeft = Utils.findRequiredViewAsType(source, R.id.cursor_left, "field 'cursorLeft'", RelativeLayout.class);
    target.cursorRight = Utils.findRequiredViewAsType(source, R.id.cursor_right, "field 'cursorRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.rgpType = null;
    target.tvEmpty = null;
    target.cursorLeft = null;
    target.cursorRight = null;

    this.target = null;
  }
}
