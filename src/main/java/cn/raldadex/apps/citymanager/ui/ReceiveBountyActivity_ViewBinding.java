/*
 * Binds ReceiveBountyActivity's four view fields and its one click handler to the inflated layout,
 * and clears them again on unbind.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class ReceiveBountyActivity_ViewBinding<T extends ReceiveBountyActivity> extends BaseActivity_ViewBinding<T> {
  private View onAddBankClickView;

  @UiThread
  public ReceiveBountyActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The add container is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.activity_receive_award_add_bank_card, "field 'rlyAddContainer' and method 'onAddBankClick'");
    target.rlyAddContainer = Utils.castView(view, R.id.activity_receive_award_add_bank_card, "field 'rlyAddContainer'", RelativeLayout.class);
    onAddBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBankClick();
      }
    });
    // Each of these views is required; a missing id or a view of another class fails the binding
    // with the quoted field name.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.activity_receive_award_tv_add_bank_card, "field 'tvAdd'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.activity_receive_award_tv_check_bank_card, "field 'tvCheck'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() because it is still used below to null the fields.
    T target = this.target;
    super.unbind();

    target.rlyAddContainer = null;
    target.tvAdd = null;
    target.tvCheck = null;
    target.tvRule = null;

    onAddBankClickView.setOnClickListener(null);
    onAddBankClickView = null;
  }
}
