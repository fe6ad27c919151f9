/*
 * Binds the user screen's views to fields of the target fragment and routes clicks on twelve of
 * them to the fragment's handler methods. The constructor looks up each view by id in `source`,
 * stores most of them on the target, and keeps every clickable one in a private field. `unbind`
 * later uses those fields to remove the listeners. Bindings may be cleared only once: `unbind`
 * nulls `target` at the end, so a second call throws.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  /**
   * The bound fragment, non-null from construction until `unbind` finishes; null here means the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each view that got a click listener is kept here only so `unbind` can detach it; `infoView`,
   * `messageView` and `tripView` are the only references this class keeps to those three views.
   */
  private View avatarView;
  private View bountyView;
  private View inventView;
  private View guideView;
  private View helpView;
  private View settingView;
  private View logoutView;
  private View aboutView;
  private View contactView;
  private View infoView;
  private View messageView;
  private View tripView;
  /**
   * Must run on the UI thread. Every lookup is required: if an id is absent from `source` or the
   * view has the wrong class, `Utils` throws, and the quoted description names the field or method
   * in the error.
   */
  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the avatar field and the click source, so it is found once and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.fresco_user_avatar, "field 'mFrescoAvatar' and method 'onAvatarClick'");
    target.mFrescoAvatar = Utils.castView(view, R.id.fresco_user_avatar, "field 'mFrescoAvatar'", SimpleDraweeView.class);
    avatarView=view;
    // A debounced listener ignores further clicks on debounced views until the main thread
    // re-enables them, so a rapid double tap calls `onAvatarClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTxtUserName'", TextView.class);
    target.mImgEdit = Utils.findRequiredViewAsType(source, R.id.iv_user_edit, "field 'mImgEdit'", ImageView.class);
    target.mTxtTask = Utils.findRequiredViewAsType(source, R.id.tv_user_task_count, "field 'mTxtTask'", TextView.class);
    target.mTxtCountry = Utils.findRequiredViewAsType(source, R.id.tv_user_country_count, "field 'mTxtCountry'", TextView.class);
    target.mTxtBounty = Utils.findRequiredViewAsType(source, R.id.tv_user_bounty_count, "field 'mTxtBounty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_bounty, "field 'mLayoutBounty' and method 'onBountyClick'");
    target.mLayoutBounty = Utils.castView(view, R.id.layout_user_bounty, "field 'mLayoutBounty'", LinearLayout.class);
    bountyView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBountyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_invent, "field 'mLayoutInvent' and method 'onInventClick'");
    target.mLayoutInvent = Utils.castView(view, R.id.layout_user_invent, "field 'mLayoutInvent'", LinearLayout.class);
    inventView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInventClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_guide, "field 'mLayoutGuide' and method 'onGuideClick'");
    target.mLayoutGuide = Utils.castView(view, R.id.layout_user_guide, "field 'mLayoutGuide'", LinearLayout.class);
    guideView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_help, "field 'mLayoutHelp' and method 'onHelpClick'");
    target.mLayoutHelp = Utils.castView(view, R.id.layout_user_help, "field 'mLayoutHelp'", LinearLayout.class);
    helpView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_setting, "field 'mLayoutSetting' and method 'onSettingClick'");
    target.mLayoutSetting = Utils.castView(view, R.id.layout_user_setting, "field 'mLayoutSetting'", LinearLayout.class);
    settingView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_logout, "field 'mImgLogout' and method 'onLogoutClick'");
    target.mImgLogout = Utils.castView(view, R.id.iv_user_logout, "field 'mImgLogout'", ImageView.class);
    logoutView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_about, "field 'mLayoutAbout' and method 'onAboutClick'");
    target.mLayoutAbout = Utils.castView(view, R.id.layout_user_about, "field 'mLayoutAbout'", LinearLayout.class);
    aboutView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_contact, "field 'mLayoutContact' and method 'onContactClick'");
    target.mLayoutContact = Utils.castView(view, R.id.layout_user_contact, "field 'mLayoutContact'", LinearLayout.class);
    contactView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    // This view gets a handler but no target field, so `infoView` is its only reference here and
    // must not be dropped before `unbind`.
    view = Utils.findRequiredView(source, R.id.layout_user_info, "method 'onEditUserInfo'");
    infoView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_message, "method 'onMessageClick'");
    messageView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    // The method description and the call below must both name `onyTripClick` exactly as the
    // fragment declares it.
    view = Utils.findRequiredView(source, R.id.layout_user_trip, "method 'onyTripClick'");
    tripView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onyTripClick();
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the fragment keeps its view references and
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking the local copy first makes a repeated `unbind` fail fast instead of hitting null
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields means the fragment no longer holds views from its torn-down layout
    // after unbinding.
    target.mFrescoAvatar = null;
    target.mTxtUserName = null;
    target.mImgEdit = null;
    target.mTxtTask = null;
    target.mTxtCountry = null;
    target.mTxtBounty = null;
    target.mLayoutBounty = null;
    target.mLayoutInvent = null;
    target.mLayoutGuide = null;
    target.mLayoutHelp = null;
    target.mLayoutSetting = null;
    target.mImgLogout = null;
    target.mLayoutAbout = null;
    target.mLayoutContact = null;

    // Each listener captures `target`, so removing it stops the views from keeping the fragment
    // reachable; all twelve fields must be non-null here, which holds after a completed
    // constructor.
    avatarView.setOnClickListener(null);
    avatarView=null;
    bountyView.setOnClickListener(null);
    bountyView=null;
    inventView.setOnClickListener(null);
    inventView=null;
    guideView.setOnClickListener(null);
    guideView=null;
    helpView.setOnClickListener(null);
    helpView=null;
    settingView.setOnClickListener(null);
    settingView=null;
    logoutView.setOnClickListener(null);
    logoutView=null;
    aboutView.setOnClickListener(null);
    aboutView=null;
    contactView.setOnClickListener(null);
    contactView=null;
    infoView.setOnClickListener(null);
    infoView=null;
    messageView.setOnClickListener(null);
    messageView=null;
    tripView.setOnClickListener(null);
    tripView=null;
    // Cleared last, so the null check at the top of this method rejects any later call.
    this.target = null;
  }
}
