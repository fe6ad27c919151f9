/*
 * Looks up each view field of a SignAgreementActivity by id in the given source view and assigns
 * it, and attaches the sign button's click to onViewClicked. The base class binds its own fields
 * first through the super call. findRequiredViewAsType fails at bind time if an id is absent or
 * the view is of another type, so every id here must exist in the layout. unbind reverses the
 * work: it nulls every assigned field and detaches the click listener.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class SignAgreementActivity_ViewBinding<T extends SignAgreementActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The sign button is kept here so unbind can remove its listener after the target's fields are
   * gone.
   */
  private View sureAndSignView;

  @UiThread
  public SignAgreementActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvSignHouseName = Utils.findRequiredViewAsType(source, R.id.tv_sign_house_name, "field 'tvSignHouseName'", TextView.class);
    target.tvSignPriceModel = Utils.findRequiredViewAsType(source, R.id.tv_sign_price_model, "field 'tvSignPriceModel'", TextView.class);
    target.tvSignCommission = Utils.findRequiredViewAsType(source, R.id.tv_sign_selling_commission, "field 'tvSignCommission'", TextView.class);
    target.tvSignRefundPolicy = Utils.findRequiredViewAsType(source, R.id.tv_sign_refund_policy, "field 'tvSignRefundPolicy'", TextView.class);
    target.tvSignPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_sign_payment_method, "field 'tvSignPaymentMethod'", TextView.class);
    target.llyKeyInfo = Utils.findRequiredViewAsType(source, R.id.layout_key_info, "field 'llyKeyInfo'", LinearLayout.class);
    target.tvAgreementContent = Utils.findRequiredViewAsType(source, R.id.tv_agreement_content, "field 'tvAgreementContent'", TextView.class);
    target.rlyBottom = Utils.findRequiredViewAsType(source, R.id.rly_sign_agreement_bottom, "field 'rlyBottom'", RelativeLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
    target.llyCommission = Utils.findRequiredViewAsType(source, R.id.lly_commission_container, "field 'llyCommission'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.llyPriceContainer = Utils.findRequiredViewAsType(source, R.id.lly_price_container, "field 'llyPriceContainer'", LinearLayout.class);
    target.llyDrawbackContainer = Utils.findRequiredViewAsType(source, R.id.lly_drawback_container, "field 'llyDrawbackContainer'", LinearLayout.class);
    target.llyPaymentContainer = Utils.findRequiredViewAsType(source, R.id.lly_payment_container, "field 'llyPaymentContainer'", LinearLayout.class);
    // The description string only feeds the error raised when the button id is missing.
    view = Utils.findRequiredView(source, R.id.btn_sure_and_sign, "method 'onViewClicked'");
    sureAndSignView = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession, so a fast double tap does
    // not open the signing screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the nulling below acts on the same
    // activity whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    // Every field set in the constructor is cleared, so the activity no longer holds its views
    // after unbind.
    target.tvSignHouseName = null;
    target.tvSignPriceModel = null;
    target.tvSignCommission = null;
    target.tvSignRefundPolicy = null;
    target.tvSignPaymentMethod = null;
    target.llyKeyInfo = null;
    target.tvAgreementContent = null;
    target.rlyBottom = null;
    target.ivSign = null;
    target.ivError = null;
    target.llyCommission = null;
    target.mScrollView = null;
    target.llyPriceContainer = null;
    target.llyDrawbackContainer = null;
    target.llyPaymentContainer = null;

    // The anonymous listener captures the target, so removing it drops the button's reference back
    // to the activity.
    sureAndSignView.setOnClickListener(null);
    sureAndSignView = null;
  }
}
