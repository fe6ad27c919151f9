/*
 * Binds ElectronicSignActivity's text rows, term containers and two module title views, and routes
 * clicks on three views to its onViewClicked. The three clickable views are also held in fields so
 * unbind can detach their listeners after the activity's own fields are cleared. Clicks go through
 * Butterknife's DebouncingOnClickListener, which drops rapid repeated clicks. Required lookups
 * throw if an id is missing or a view has the wrong type.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.HunterModuleTitleView;

public class ElectronicSignActivity_ViewBinding<T extends ElectronicSignActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove the click listener, since the matching target field is nulled
   * first.
   */
  private View checkAndSignClickView;
  private View verificationPicClickView;
  private View checkAgreementClickView;

  @UiThread
  public ElectronicSignActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvSignHouseName = Utils.findRequiredViewAsType(source, R.id.tv_sign_house_name, "field 'tvSignHouseName'", TextView.class);
    target.tvSignPriceModel = Utils.findRequiredViewAsType(source, R.id.tv_sign_price_model, "field 'tvSignPriceModel'", TextView.class);
    target.tvSignCommission = Utils.findRequiredViewAsType(source, R.id.tv_sign_selling_commission, "field 'tvSignCommission'", TextView.class);
    target.tvSignRefundPolicy = Utils.findRequiredViewAsType(source, R.id.tv_sign_refund_policy, "field 'tvSignRefundPolicy'", TextView.class);
    target.tvSignPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_sign_payment_method, "field 'tvSignPaymentMethod'", TextView.class);
    View view;
    // One lookup serves both the field and the listener. The description names the field and the
    // method, so a missing view is reported against both.
    view = Utils.findRequiredView(source, R.id.hmtv_check_and_sign, "field 'hmtvCheckAndSign' and method 'onViewClicked'");
    target.hmtvCheckAndSign = Utils.castView(view, R.id.hmtv_check_and_sign, "field 'hmtvCheckAndSign'", HunterModuleTitleView.class);
    checkAndSignClickView = view;
    // Forwards the clicked view itself, so onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmtv_verification_pic, "field 'hmtvVerificationPic' and method 'onViewClicked'");
    target.hmtvVerificationPic = Utils.castView(view, R.id.hmtv_verification_pic, "field 'hmtvVerificationPic'", HunterModuleTitleView.class);
    verificationPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_agreement, "field 'tvCheckAgreement' and method 'onViewClicked'");
    target.tvCheckAgreement = Utils.castView(view, R.id.tv_check_agreement, "field 'tvCheckAgreement'", TextView.class);
    checkAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llyCommission = Utils.findRequiredViewAsType(source, R.id.lly_commission_container, "field 'llyCommission'", LinearLayout.class);
    target.llyPriceContainer = Utils.findRequiredViewAsType(source, R.id.lly_price_container, "field 'llyPriceContainer'", LinearLayout.class);
    target.llyDrawbackContainer = Utils.findRequiredViewAsType(source, R.id.lly_drawback_container, "field 'llyDrawbackContainer'", LinearLayout.class);
    target.llyPaymentContainer = Utils.findRequiredViewAsType(source, R.id.lly_payment_container, "field 'llyPaymentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the nulling below does not depend on what the base unbind
    // leaves in this.target.
    T target = this.target;

    super.unbind();

    target.tvSignHouseName = null;
    target.tvSignPriceModel = null;
    target.tvSignCommission = null;
    target.tvSignRefundPolicy = null;
    target.tvSignPaymentMethod = null;
    target.hmtvCheckAndSign = null;
    target.hmtvVerificationPic = null;
    target.tvCheckAgreement = null;
    target.llyCommission = null;
    target.llyPriceContainer = null;
    target.llyDrawbackContainer = null;
    target.llyPaymentContainer = null;

    // Detaching the listeners through the held views means views that outlive the binding no
    // longer call into the activity.
    checkAndSignClickView.setOnClickListener(null);
    checkAndSignClickView = null;
    verificationPicClickView.setOnClickListener(null);
    verificationPicClickView = null;
    checkAgreementClickView.setOnClickListener(null);
    checkAgreementClickView = null;
  }
}
