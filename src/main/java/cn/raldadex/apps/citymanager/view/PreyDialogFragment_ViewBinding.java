/*
 * Butter Knife binding for PreyDialogFragment: `ButterKnife.bind` in `onCreateDialog` gets here,
 * and the constructor fills the description, bounty, close and background views from the inflated
 * dialog layout by the same ids as the `@BindView` annotations. Each lookup throws if the id is
 * missing or has the wrong class. `unbind` nulls the four fields and then `target`, and a repeated
 * call throws.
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

public class PreyDialogFragment_ViewBinding<T extends PreyDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PreyDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The ids and types here must match the `@BindView` declarations in PreyDialogFragment.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_descriptions, "field 'tvDesc'", TextView.class);
    target.tvBounty = Utils.findRequiredViewAsType(source, R.id.tv_bounty_income, "field 'tvBounty'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.icon_bounty_close, "field 'ivClose'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_dialog_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated `unbind`; after the first call, `target` is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDesc = null;
    target.tvBounty = null;
    target.ivClose = null;
    target.ivBg = null;

    this.target = null;
  }
}
