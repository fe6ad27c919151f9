/*
 * Binds the breakfast screen's RecyclerView into mRecyclerView after the base bindings, and nulls
 * it on unbind after the base unbind, so the activity no longer references the view.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class CtripBreakfastActivity_ViewBinding<T extends CtripBreakfastActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public CtripBreakfastActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
  }
}
