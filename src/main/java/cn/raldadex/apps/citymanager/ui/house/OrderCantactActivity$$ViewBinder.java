/*
 * Binds the order contact screen's layout to OrderCantactActivity once the base binder has run.
 * bind looks up each required view by id and casts it into one of twenty activity fields. It also
 * attaches debounced click handlers that call selectlanguage, sameRetailerInfo and
 * samePolicymakerInfo. The samePolicymakerInfo view gets only a listener and is not stored. unbind
 * clears the same twenty fields after the base class's unbind, leaving the listeners on the views.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder;

public class OrderCantactActivity$$ViewBinder<T extends OrderCantactActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binding first, so inherited views are set before these; finder hides whether
    // source is an activity or a view.
    super.bind(finder, target, source);

    // One local is reused for every lookup; a view that also gets a listener stays in it until
    // setOnClickListener is called.
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every id below
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ed_contactname, "field 'etContactName'");
    // castView casts to the field's declared type and reports the description if the view has
    // another type.
    target.etContactName = finder.castView(view, R.id.ed_contactname, "field 'etContactName'");
    view = finder.findRequiredView(source, R.id.ed_contactemail, "field 'etContactMail'");
    target.etContactMail = finder.castView(view, R.id.ed_contactemail, "field 'etContactMail'");
    view = finder.findRequiredView(source, R.id.ed_contactcellphone, "field 'etContactCellphone'");
    target.etContactCellphone = finder.castView(view, R.id.ed_contactcellphone, "field 'etContactCellphone'");
    view = finder.findRequiredView(source, R.id.ed_contactphone, "field 'etContactPhone'");
    target.etContactPhone = finder.castView(view, R.id.ed_contactphone, "field 'etContactPhone'");
    view = finder.findRequiredView(source, R.id.ed_contactweixin, "field 'contactweixin'");
    target.contactweixin = finder.castView(view, R.id.ed_contactweixin, "field 'contactweixin'");
    view = finder.findRequiredView(source, R.id.ed_contactskype, "field 'contactnskype'");
    target.contactnskype = finder.castView(view, R.id.ed_contactskype, "field 'contactnskype'");
    view = finder.findRequiredView(source, R.id.ed_contactfax, "field 'contactfax'");
    target.contactfax = finder.castView(view, R.id.ed_contactfax, "field 'contactfax'");
    view = finder.findRequiredView(source, R.id.phonecityspinner, "field 'phonecityspinner'");
    target.phonecityspinner = finder.castView(view, R.id.phonecityspinner, "field 'phonecityspinner'");
    view = finder.findRequiredView(source, R.id.ed_contactphonebranch, "field 'etphonebranch'");
    target.etphonebranch = finder.castView(view, R.id.ed_contactphonebranch, "field 'etphonebranch'");
    view = finder.findRequiredView(source, R.id.tv_title_retailerlanguage, "field 'tvretailerlanguage'");
    target.tvretailerlanguage = finder.castView(view, R.id.tv_title_retailerlanguage, "field 'tvretailerlanguage'");
    // This view is both a field and a click target; the description names both uses so a missing
    // id reports each.
    view = finder.findRequiredView(source, R.id.tv_content_retailerlanguage, "field 'tvSelectLanguage' and method 'selectlanguage'");
    target.tvSelectLanguage = finder.castView(view, R.id.tv_content_retailerlanguage, "field 'tvSelectLanguage'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so selectlanguage runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectlanguage();
      }
    });
    view = finder.findRequiredView(source, R.id.phonecountryspinner, "field 'phonecountryspinner'");
    target.phonecountryspinner = finder.castView(view, R.id.phonecountryspinner, "field 'phonecountryspinner'");
    view = finder.findRequiredView(source, R.id.cellphonespinner, "field 'cellphonespinner'");
    target.cellphonespinner = finder.castView(view, R.id.cellphonespinner, "field 'cellphonespinner'");
    view = finder.findRequiredView(source, R.id.order_contact_info_et_policymaker_name, "field 'etPolicymakerName'");
    target.etPolicymakerName = finder.castView(view, R.id.order_contact_info_et_policymaker_name, "field 'etPolicymakerName'");
    // The policymaker title is stored and also calls sameRetailerInfo when tapped.
    view = finder.findRequiredView(source, R.id.order_contact_info_et_policymaker_right_title, "field 'tvPolicymakerRightTitle' and method 'sameRetailerInfo'");
    target.tvPolicymakerRightTitle = finder.castView(view, R.id.order_contact_info_et_policymaker_right_title, "field 'tvPolicymakerRightTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sameRetailerInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.order_contact_info_et_policymaker_email, "field 'etPolicymakerEmail'");
    target.etPolicymakerEmail = finder.castView(view, R.id.order_contact_info_et_policymaker_email, "field 'etPolicymakerEmail'");
    view = finder.findRequiredView(source, R.id.order_contact_info_sp_policymaker_country_code, "field 'spPolicymakerCountryCode'");
    target.spPolicymakerCountryCode = finder.castView(view, R.id.order_contact_info_sp_policymaker_country_code, "field 'spPolicymakerCountryCode'");
    view = finder.findRequiredView(source, R.id.order_contact_info_et_policymaker_cellphone, "field 'etPolicymakerCellphone'");
    target.etPolicymakerCellphone = finder.castView(view, R.id.order_contact_info_et_policymaker_cellphone, "field 'etPolicymakerCellphone'");
    // The notice container and its message text view are bound as separate fields.
    view = finder.findRequiredView(source, R.id.activity_order_contact_info_notice_container, "field 'llInfoNoticeContainer'");
    target.llInfoNoticeContainer = finder.castView(view, R.id.activity_order_contact_info_notice_container, "field 'llInfoNoticeContainer'");
    view = finder.findRequiredView(source, R.id.layout_notice_message_tv_value, "field 'tvNoticeMessage'");
    target.tvNoticeMessage = finder.castView(view, R.id.layout_notice_message_tv_value, "field 'tvNoticeMessage'");
    // This view is looked up only to attach a listener; no field keeps it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.order_contact_info_tv_policymaker_info, "method 'samePolicymakerInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.samePolicymakerInfo();
      }
    });
  }

  @Override public void unbind(T target) {
    // After the base unbind, each field bound above is set to null so the activity no longer holds
    // these views.
    super.unbind(target);

    target.etContactName = null;
    target.etContactMail = null;
    target.etContactCellphone = null;
    target.etContactPhone = null;
    target.contactweixin = null;
    target.contactnskype = null;
    target.contactfax = null;
    target.phonecityspinner = null;
    target.etphonebranch = null;
    target.tvretailerlanguage = null;
    target.tvSelectLanguage = null;
    target.phonecountryspinner = null;
    target.cellphonespinner = null;
    target.etPolicymakerName = null;
    target.tvPolicymakerRightTitle = null;
    target.etPolicymakerEmail = null;
    target.spPolicymakerCountryCode = null;
    target.etPolicymakerCellphone = null;
    target.llInfoNoticeContainer = null;
    target.tvNoticeMessage = null;
  }
}
