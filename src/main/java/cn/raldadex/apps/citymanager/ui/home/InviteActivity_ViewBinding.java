/*
 * Binds InviteActivity's two counter texts and content image after the base activity binding, and
 * routes clicks on the invite card button to onViewClicked. unbind runs the parent's unbind, then
 * clears the three fields and detaches the button's listener held in inviteCardBtnView.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class InviteActivity_ViewBinding<T extends InviteActivity> extends BaseActivity_ViewBinding<T> {
  private View inviteCardBtnView;

  @UiThread
  public InviteActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvGotBounty = Utils.findRequiredViewAsType(source, R.id.tv_invite_got_bounty, "field 'tvGotBounty'", TextView.class);
    target.tvActivated = Utils.findRequiredViewAsType(source, R.id.tv_to_be_activated, "field 'tvActivated'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_invite_content, "field 'imageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_invite_card_btn, "method 'onViewClicked'");
    inviteCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through to match onViewClicked(View), although that handler
        // does not use it.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() in case the parent clears its target reference.
    T target = (T) this.target;

    super.unbind();

    target.tvGotBounty = null;
    target.tvActivated = null;
    target.imageView = null;

    inviteCardBtnView.setOnClickListener(null);
    inviteCardBtnView = null;
  }
}
