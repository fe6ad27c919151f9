/*
 * Binds the activity's view fields and its two click handlers to the views found in source. The
 * Utils.findRequired and castView calls require each id to be present with the expected type. The
 * tv_content_retailerlanguage view is both the field tvSelectLanguage and the trigger for
 * selectlanguage, while order_contact_info_tv_policymaker_info only triggers samePolicymakerInfo.
 * unbind runs the parent's unbind, nulls the fields and removes both click listeners.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.HunterCellphoneView;
import cn.raldadex.apps.citymanager.view.HunterPhoneView;

public class CtripOrderContactActivity_ViewBinding<T extends CtripOrderContactActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the two clickable views so that unbind can remove their listeners.
   */
  private View view2131362339;

  private View view2131362332;

  @UiThread
  public CtripOrderContactActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.ed_contactname, "field 'etContactName'", EditText.class);
    target.etContactMail = Utils.findRequiredViewAsType(source, R.id.ed_contactemail, "field 'etContactMail'", EditText.class);
    target.tvretailerlanguage = Utils.findRequiredViewAsType(source, R.id.tv_title_retailerlanguage, "field 'tvretailerlanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content_retailerlanguage, "field 'tvSelectLanguage' and method 'selectlanguage'");
    target.tvSelectLanguage = Utils.castView(view, R.id.tv_content_retailerlanguage, "field 'tvSelectLanguage'", TextView.class);
    view2131362339 = view;
    // DebouncingOnClickListener ignores a repeat click that comes right after an accepted one, so
    // one tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectlanguage();
      }
    });
    target.etPolicymakerName = Utils.findRequiredViewAsType(source, R.id.order_contact_info_et_policymaker_name, "field 'etPolicymakerName'", EditText.class);
    target.etPolicymakerEmail = Utils.findRequiredViewAsType(source, R.id.order_contact_info_et_policymaker_email, "field 'etPolicymakerEmail'", EditText.class);
    target.policymakerCellphoneView = Utils.findRequiredViewAsType(source, R.id.policymaker_cellphoneview, "field 'policymakerCellphoneView'", HunterCellphoneView.class);
    target.ordercontactCellPhoneView = Utils.findRequiredViewAsType(source, R.id.ordercontact_cellphoneview, "field 'ordercontactCellPhoneView'", HunterCellphoneView.class);
    target.ordercontactPhoneView = Utils.findRequiredViewAsType(source, R.id.ordercontact_phoneview, "field 'ordercontactPhoneView'", HunterPhoneView.class);
    target.hotelPhoneView = Utils.findRequiredViewAsType(source, R.id.hotel_phoneview, "field 'hotelPhoneView'", HunterPhoneView.class);
    view = Utils.findRequiredView(source, R.id.order_contact_info_tv_policymaker_info, "method 'samePolicymakerInfo'");
    view2131362332 = view;
    // Same debounced listener; it copies the policymaker's details into the order-contact fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.samePolicymakerInfo();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local reference to target, read before super.unbind() runs, and uses it to clear the
    // fields.
    CtripOrderContactActivity target = this.target;
    super.unbind();

    target.etContactName = null;
    target.etContactMail = null;
    target.tvretailerlanguage = null;
    target.tvSelectLanguage = null;
    target.etPolicymakerName = null;
    target.etPolicymakerEmail = null;
    target.policymakerCellphoneView = null;
    target.ordercontactCellPhoneView = null;
    target.ordercontactPhoneView = null;
    target.hotelPhoneView = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // callback to the activity.
    view2131362339.setOnClickListener(null);
    view2131362339 = null;
    view2131362332.setOnClickListener(null);
    view2131362332 = null;
  }
}
