/*
 * Butter Knife binding for HunterSelectView: the constructor fills the name label, the content
 * label and the error icon from `source` by id, and throws if any of them is missing or has the
 * wrong class. `unbind` nulls those fields and then `target`, so a second call throws
 * IllegalStateException.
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

public class HunterSelectView_ViewBinding<T extends HunterSelectView> implements Unbinder {
  protected T target;

  @UiThread
  public HunterSelectView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_selectname, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_selectcontent, "field 'tvContent'", TextView.class);
    target.mErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_selector_error, "field 'mErrorIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvContent = null;
    target.mErrorIcon = null;

    this.target = null;
  }
}
