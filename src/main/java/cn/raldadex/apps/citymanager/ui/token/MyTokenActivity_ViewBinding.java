/*
 * Binds the token-profile screen's views to its activity. Eight views go into activity fields, and
 * four views get debounced click listeners that call the activity's handlers. rly_info_card leads
 * to onImageHeaderClicked, btn_edit_info to a no-argument onViewClicked, and iv_back and iv_edit
 * to onViewClicked(View), so the activity needs both overloads. unbind clears the fields and
 * detaches the listeners, and it must follow the constructor exactly once.
 */
package cn.raldadex.apps.citymanager.ui.token;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class MyTokenActivity_ViewBinding<T extends MyTokenActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these four fields keeps a clickable view only so unbind can remove its listener.
   */
  private View rlyInfoCardView;

  private View btnEditInfoView;

  private View ivBackView;

  private View ivEditView;

  @UiThread
  public MyTokenActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The header must be a CircularImageView from the shapeimageview library; a view of any other
    // type under this id makes binding fail.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_my_token_header, "field 'ivHeader'", CircularImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvWhatsApp = Utils.findRequiredViewAsType(source, R.id.tv_whats_app, "field 'tvWhatsApp'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvZalo = Utils.findRequiredViewAsType(source, R.id.tv_zalo, "field 'tvZalo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_info_card, "field 'rlyInfoCard' and method 'onImageHeaderClicked'");
    target.rlyInfoCard = Utils.castView(view, R.id.rly_info_card, "field 'rlyInfoCard'", LinearLayout.class);
    rlyInfoCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes no view; this card is the only view routed to onImageHeaderClicked.
        target.onImageHeaderClicked();
      }
    });
    // Bound for its click only: the activity gets no field for btn_edit_info, and unlike iv_back
    // and iv_edit it calls the overload without a view argument.
    view = Utils.findRequiredView(source, R.id.btn_edit_info, "method 'onViewClicked'");
    btnEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.ivHeader = null;
    target.tvNickName = null;
    target.tvWechat = null;
    target.tvEmail = null;
    target.tvWhatsApp = null;
    target.tvLine = null;
    target.tvZalo = null;
    // Only views kept in activity fields are cleared here; the edit button and the back and edit
    // icons have no such fields.
    target.rlyInfoCard = null;

    // Listeners are detached so these views no longer call into the activity after unbinding.
    rlyInfoCardView.setOnClickListener(null);
    rlyInfoCardView = null;
    btnEditInfoView.setOnClickListener(null);
    btnEditInfoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
