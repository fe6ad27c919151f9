/*
 * Binds the add-house screen's widgets from a source view into fields of the target activity, and
 * routes clicks on twelve of them to handler methods on that activity. The constructor runs the
 * base binding first, then looks up each required view by id and casts it to its widget type. For
 * each clickable view it keeps a private reference so that unbind can later detach the listener.
 * Each listener is a ButterKnife DebouncingOnClickListener, which ignores a further click that
 * arrives before the previous one has been handled. unbind reverses the work: it nulls the
 * target's fields, then detaches and drops every stored view, so it is meant to run once per
 * binding.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

/**
 * T is bounded to CtripAddHouseActivity so the constructor can assign its non-private widget
 * fields and call its handler methods directly; anything BaseActivity declares is bound by the
 * superclass.
 */
public class CtripAddHouseActivity_ViewBinding<T extends CtripAddHouseActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each private View field holds a clickable view only so unbind can clear its listener; after
   * unbind all twelve are null.
   */
  private View rlBankagreementView;

  private View rlHousedeviceView;

  private View tvDetailView;

  private View tvTitleAddroominfoView;

  private View rlHousebaseinfoView;

  private View rlAddressView;

  private View rlChildrenpolicyView;

  private View rlContactView;

  private View rlPhotosView;

  private View rlPricelistView;

  private View ctripBreakfastPolicyView;

  private View rlHouseverificationView;

  @UiThread
  public CtripAddHouseActivity_ViewBinding(final T target, View source) {
    // Called first so the inherited bindings exist before this screen's own lookups run.
    super(target, source);

    // findRequiredView throws if source has no view with this id, and puts the description string
    // into the error, so a layout without one of these ids fails at bind time rather than later
    // with a null field.
    View view = Utils.findRequiredView(source, R.id.rl_bankagreement, "field 'rl_bankagreement' and method 'turntoBankAgreement'");
    // castView throws if the view found is not a RelativeLayout, so the field's declared type is
    // checked here.
    target.rl_bankagreement = Utils.castView(
        view, R.id.rl_bankagreement, "field 'rl_bankagreement'", RelativeLayout.class);
    rlBankagreementView = view;
    // The anonymous listener captures the final target. While the listener stays attached, the
    // view keeps a reference to the activity, which is why unbind removes it.
    rlBankagreementView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turntoBankAgreement();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // only need a field and no click handler.
    target.rl_addroominfo = Utils.findRequiredViewAsType(source, R.id.rl_addroominfo, "field 'rl_addroominfo'", RelativeLayout.class);
    target.ll_rooms = Utils.findRequiredViewAsType(source, R.id.ll_rooms, "field 'll_rooms'", LinearLayout.class);
    target.tvbankagreement = Utils.findRequiredViewAsType(source, R.id.tv_content_bankagreement, "field 'tvbankagreement'", TextView.class);
    target.tvhouseinfo = Utils.findRequiredViewAsType(source, R.id.tv_content_housebaseinfo, "field 'tvhouseinfo'", TextView.class);
    target.tvcontactinfo = Utils.findRequiredViewAsType(source, R.id.tv_content_contact, "field 'tvcontactinfo'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tv_content_address, "field 'tvaddress'", TextView.class);
    target.tvchildpolicy = Utils.findRequiredViewAsType(source, R.id.tv_content_childrenpolicy, "field 'tvchildpolicy'", TextView.class);
    target.tvQuotationPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_content_pricelist, "field 'tvQuotationPhotoNum'", TextView.class);
    target.tvHousePhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_content_photos, "field 'tvHousePhotoNum'", TextView.class);
    target.ivAgreementCompleteState = Utils.findRequiredViewAsType(source, R.id.add_house_iv_bank_agreement_message_complete_icon, "field 'ivAgreementCompleteState'", ImageView.class);
    target.ivBaseInfoCompleteState = Utils.findRequiredViewAsType(source, R.id.add_house_iv_base_info_message_complete_icon, "field 'ivBaseInfoCompleteState'", ImageView.class);
    target.ivOrderContactsCompleteState = Utils.findRequiredViewAsType(source, R.id.add_house_iv_contact_info_message_complete_icon, "field 'ivOrderContactsCompleteState'", ImageView.class);
    target.ivAddressCompleteState = Utils.findRequiredViewAsType(source, R.id.add_house_iv_address_message_complete_icon, "field 'ivAddressCompleteState'", ImageView.class);
    target.ivChildrenPolicyCompleteState = Utils.findRequiredViewAsType(source, R.id.add_house_iv_children_policy_message_complete_icon, "field 'ivChildrenPolicyCompleteState'", ImageView.class);
    target.ivHousePhotoCompleteState = Utils.findRequiredViewAsType(source, R.id.add_house_iv_house_photo_message_complete_icon, "field 'ivHousePhotoCompleteState'", ImageView.class);
    target.addHouseIvHouseDeviceMessageCompleteIcon = Utils.findRequiredViewAsType(source, R.id.add_house_iv_house_device_message_complete_icon, "field 'addHouseIvHouseDeviceMessageCompleteIcon'", ImageView.class);
    target.ivPriceSettingCompleteIcon = Utils.findRequiredViewAsType(source, R.id.add_house_iv_quotation_photo_message_complete_icon, "field 'ivPriceSettingCompleteIcon'", ImageView.class);
    target.ivBreakfastCompleteIcon = Utils.findRequiredViewAsType(source, R.id.add_house_iv_breakfast_complete_icon, "field 'ivBreakfastCompleteIcon'", ImageView.class);
    target.ivHouseVerificationCompleteIcon = Utils.findRequiredViewAsType(source, R.id.add_house_iv_houseverification_message_complete_icon, "field 'ivHouseVerificationCompleteIcon'", ImageView.class);
    // The local view variable is reused for each view that needs both a field and a listener; its
    // value is copied into a dedicated private field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_housedevice, "field 'rlHousedevice' and method 'turntoHouseDevices'");
    target.rlHousedevice = Utils.castView(
        view, R.id.rl_housedevice, "field 'rlHousedevice'", RelativeLayout.class);
    rlHousedeviceView = view;
    rlHousedeviceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turntoHouseDevices();
      }
    });
    // btnSubmit only gets a field here; no click listener is attached to it in this binding.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.ctrip_task_btn_submit, "field 'btnSubmit'", Button.class);
    target.mRlyTopTips = Utils.findRequiredViewAsType(source, R.id.collect_task_rly_top_tips, "field 'mRlyTopTips'", RelativeLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.collection_task_tv_status, "field 'mTvStatus'", TextView.class);
    // mTvDetail is both stored on the target and made clickable, so it follows the same find,
    // cast, store and listen pattern as rl_bankagreement.
    view = Utils.findRequiredView(source, R.id.collection_task_tv_detail, "field 'mTvDetail' and method 'onResultDetailClick'");
    target.mTvDetail = Utils.castView(
        view, R.id.collection_task_tv_detail, "field 'mTvDetail'", TextView.class);
    tvDetailView = view;
    tvDetailView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResultDetailClick();
      }
    });
    // Views bound only for their click method get no field on the target. The private field is
    // their sole stored reference, and it exists just so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_title_addroominfo, "method 'addroomView'");
    tvTitleAddroominfoView = view;
    // Setting the listener through the local view or through the private field is the same here,
    // since both refer to the same object.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addroomView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_housebaseinfo, "method 'turntoHouseinfo'");
    rlHousebaseinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turntoHouseinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'turntoCitymap'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turntoCitymap();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_childrenpolicy, "method 'turntoChildhoodPolicy'");
    rlChildrenpolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turntoChildhoodPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'turntoContact'");
    rlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turntoContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photos, "method 'turntoRoomPhotoInfo'");
    rlPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turntoRoomPhotoInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pricelist, "method 'turntoPricelistInfo'");
    rlPricelistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turntoPricelistInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctrip_breakfast_policy, "method 'turnToBreakfastPolicy'");
    ctripBreakfastPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToBreakfastPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_houseverification, "method 'turntoHouseVerification'");
    rlHouseverificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turntoHouseVerification();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before super.unbind() runs, so the clearing below does not depend
    // on the inherited field after the base has finished.
    T target = this.target;
    super.unbind();

    // Nulling each widget field stops the activity from holding views after unbinding; any later
    // use of these fields in the activity would see null.
    target.rl_bankagreement = null;
    target.rl_addroominfo = null;
    target.ll_rooms = null;
    target.tvbankagreement = null;
    target.tvhouseinfo = null;
    target.tvcontactinfo = null;
    target.tvaddress = null;
    target.tvchildpolicy = null;
    target.tvQuotationPhotoNum = null;
    target.tvHousePhotoNum = null;
    target.ivAgreementCompleteState = null;
    target.ivBaseInfoCompleteState = null;
    target.ivOrderContactsCompleteState = null;
    target.ivAddressCompleteState = null;
    target.ivChildrenPolicyCompleteState = null;
    target.ivHousePhotoCompleteState = null;
    target.addHouseIvHouseDeviceMessageCompleteIcon = null;
    target.ivPriceSettingCompleteIcon = null;
    target.ivBreakfastCompleteIcon = null;
    target.ivHouseVerificationCompleteIcon = null;
    target.rlHousedevice = null;
    target.btnSubmit = null;
    target.mRlyTopTips = null;
    target.mTvStatus = null;
    target.mTvDetail = null;

    // The listener is removed before the reference is dropped. Dropping the reference alone would
    // leave the view holding the anonymous listener, and through it the target. A second call to
    // unbind would dereference these already-null fields.
    rlBankagreementView.setOnClickListener(null);
    rlBankagreementView = null;
    rlHousedeviceView.setOnClickListener(null);
    rlHousedeviceView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvTitleAddroominfoView.setOnClickListener(null);
    tvTitleAddroominfoView = null;
    rlHousebaseinfoView.setOnClickListener(null);
    rlHousebaseinfoView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlChildrenpolicyView.setOnClickListener(null);
    rlChildrenpolicyView = null;
    rlContactView.setOnClickListener(null);
    rlContactView = null;
    rlPhotosView.setOnClickListener(null);
    rlPhotosView = null;
    rlPricelistView.setOnClickListener(null);
    rlPricelistView = null;
    ctripBreakfastPolicyView.setOnClickListener(null);
    ctripBreakfastPolicyView = null;
    rlHouseverificationView.setOnClickListener(null);
    rlHouseverificationView = null;
  }
}
