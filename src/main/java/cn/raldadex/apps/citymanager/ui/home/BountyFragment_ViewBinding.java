/*
 * Binds the views of a BountyFragment for ButterKnife. The constructor looks up one count text and
 * three clickable texts in the source view, stores them in the fragment's fields and routes each
 * click to a fragment method; unbind undoes all of it. The binding keeps its own references to the
 * three clickable views so it can detach their listeners later. unbind works once: a second call
 * finds target null and throws.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class BountyFragment_ViewBinding<T extends BountyFragment> implements Unbinder {
  protected T target;

  private View completeTaskView;

  private View getBountyView;

  private View inviteView;

  @UiThread
  public BountyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBounty = Utils.findRequiredViewAsType(source, R.id.tv_Bounty, "field 'tvBounty'", TextView.class);
    // findRequiredView throws with this description in its message if the id is missing from the
    // layout, so a renamed id fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.tv_completetask, "field 'tvCompletetask' and method 'turnToCompletedTask'");
    target.tvCompletetask = Utils.castView(view, R.id.tv_completetask, "field 'tvCompletetask'", TextView.class);
    completeTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToCompletedTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getbounty, "field 'tvGetbounty' and method 'turnToReceiveBounty'");
    target.tvGetbounty = Utils.castView(view, R.id.tv_getbounty, "field 'tvGetbounty'", TextView.class);
    getBountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToReceiveBounty();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'invite'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBounty = null;
    target.tvCompletetask = null;
    target.tvGetbounty = null;
    target.tvInvite = null;

    // Removing the listeners drops the anonymous listeners from the views, and those listeners
    // hold the fragment.
    completeTaskView.setOnClickListener(null);
    completeTaskView = null;
    getBountyView.setOnClickListener(null);
    getBountyView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;

    this.target = null;
  }
}
