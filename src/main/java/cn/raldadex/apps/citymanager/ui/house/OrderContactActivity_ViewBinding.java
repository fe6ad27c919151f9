/*
 * Binds OrderContactActivity's four contact views by id and routes clicks on the policymaker link
 * to samePolicymakerInfo through a debouncing listener. unbind clears the fields and detaches that
 * listener.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.HunterCellphoneView;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterPhoneView;

public class OrderContactActivity_ViewBinding<T extends OrderContactActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View policymakerInfoView;

  @UiThread
  public OrderContactActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etContactName = Utils.findRequiredViewAsType(source, R.id.ed_contactname, "field 'etContactName'", HunterEditText.class);
    target.etContactMail = Utils.findRequiredViewAsType(source, R.id.ed_contactemail, "field 'etContactMail'", HunterEditText.class);
    target.ordercontactCellPhoneView = Utils.findRequiredViewAsType(source, R.id.ordercontact_cellphoneview, "field 'ordercontactCellPhoneView'", HunterCellphoneView.class);
    target.ordercontactPhoneView = Utils.findRequiredViewAsType(source, R.id.ordercontact_phoneview, "field 'ordercontactPhoneView'", HunterPhoneView.class);
    View view = Utils.findRequiredView(source, R.id.order_contact_info_tv_policymaker_info, "method 'samePolicymakerInfo'");
    policymakerInfoView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself, so
    // a fast double tap copies the policymaker data once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.samePolicymakerInfo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.etContactName = null;
    target.etContactMail = null;
    target.ordercontactCellPhoneView = null;
    target.ordercontactPhoneView = null;

    // Removing the listener drops the anonymous class, which holds the captured final target.
    policymakerInfoView.setOnClickListener(null);
    policymakerInfoView = null;
  }
}
