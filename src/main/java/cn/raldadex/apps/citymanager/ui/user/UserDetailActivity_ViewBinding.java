/*
 * Connects UserDetailActivity to its layout: the constructor finds six views by id and stores them
 * in the activity's fields, then finds six row views and attaches click listeners that call the
 * matching click method. Each clicked view is kept in a field so unbind can detach its listener,
 * clear the activity's view fields and drop the references.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class UserDetailActivity_ViewBinding<T extends UserDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * One field per clickable view, held only so unbind can remove its listener.
   */
  private View view2131363425;

  private View view2131362722;

  private View view2131362724;

  private View view2131362726;

  private View view2131362728;

  private View view2131362730;

  @UiThread
  public UserDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.layout_top_bar_tv_title_name, "field \'tvTitleName\'", TextView.class);
    target.avatarDraweeView = Utils.findRequiredViewAsType(source, R.id.user_view_iv_user_avatar, "field \'avatarDraweeView\'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.user_detail_tv_nickname, "field \'tvNickname\'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.user_detail_tv_email, "field \'tvEmail\'", TextView.class);
    target.tvCellphone = Utils.findRequiredViewAsType(source, R.id.user_detail_tv_cellphone, "field \'tvCellphone\'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.user_detail_tv_password, "field \'tvPassword\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_top_bar_iv_back, "method \'clickBack\'");
    view2131363425 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap does
    // not open two screens or two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_rl_user_avatar_container, "method \'clickAvatar\'");
    view2131362722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_rl_nickname_container, "method \'clickNickname\'");
    view2131362724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_rl_email_container, "method \'clickEmail\'");
    view2131362726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_rl_cellphone_container, "method \'clickCellphone\'");
    view2131362728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCellphone();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_rl_modify_password_container, "method \'clickPassword\'");
    view2131362730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPassword();
      }
    });
  }

  /**
   * Must run once after the constructor: each stored view is dereferenced here, so a second call
   * would hit fields already set to null.
   */
  @Override
  public void unbind() {
    // The target is read before super.unbind runs, and this local copy is used for clearing the
    // view fields below.
    T target = this.target;
    super.unbind();

    target.tvTitleName = null;
    target.avatarDraweeView = null;
    target.tvNickname = null;
    target.tvEmail = null;
    target.tvCellphone = null;
    target.tvPassword = null;

    // Removing each listener stops the views from keeping references to the activity after it is
    // unbound.
    view2131363425.setOnClickListener(null);
    view2131363425 = null;
    view2131362722.setOnClickListener(null);
    view2131362722 = null;
    view2131362724.setOnClickListener(null);
    view2131362724 = null;
    view2131362726.setOnClickListener(null);
    view2131362726 = null;
    view2131362728.setOnClickListener(null);
    view2131362728 = null;
    view2131362730.setOnClickListener(null);
    view2131362730 = null;
  }
}
