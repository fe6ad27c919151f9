/*
 * Binds the bank-agreement screen's views to fields of a BankAgreementActivity and wires one click
 * handler. The constructor first lets the superclass bind its part, then looks up each view by id
 * and stores it on the target. It keeps the clickable view in a field so that unbind() can detach
 * its listener and null every field it set. The constructor and unbind() are meant to be called
 * once each, in that order.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseBankAgreementActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;
import cn.raldadex.apps.citymanager.view.HunterCellphoneView;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterPhoneView;
import cn.raldadex.apps.citymanager.view.HunterSelectView;
import cn.raldadex.apps.citymanager.view.SlowScrollView;

public class BankAgreementActivity_ViewBinding<T extends BankAgreementActivity> extends BaseBankAgreementActivity_ViewBinding<T> {
    @UiThread
    public BankAgreementActivity_ViewBinding(T target, View source) {
        // The superclass binds the inherited fields first; this class only adds the views specific
        // to this screen.
        super(target, source);

        // Each findRequiredViewAsType call throws if the id is missing from source or the view has
        // a different class. The quoted description string is used only in that error message.
        target.hsvPriceMode = Utils.findRequiredViewAsType(source, R.id.bank_agreement_price_mode, "field 'hsvPriceMode'", HunterSelectView.class);
        target.hsvDrawback = Utils.findRequiredViewAsType(source, R.id.bank_agreement_drawback, "field 'hsvDrawback'", HunterSelectView.class);
        target.hsvSettleMethod = Utils.findRequiredViewAsType(source, R.id.bank_agreement_settle_method, "field 'hsvSettleMethod'", HunterSelectView.class);
        target.hsvSettleCycle = Utils.findRequiredViewAsType(source, R.id.bank_agreement_settle_cycle, "field 'hsvSettleCycle'", HunterSelectView.class);
        target.etContactName = Utils.findRequiredViewAsType(source, R.id.ed_contactname, "field 'etContactName'", HunterEditText.class);
        target.etContactMail = Utils.findRequiredViewAsType(source, R.id.ed_contactemail, "field 'etContactMail'", HunterEditText.class);
        target.ordercontactCellPhoneView = Utils.findRequiredViewAsType(source, R.id.ordercontact_cellphoneview, "field 'ordercontactCellPhoneView'", HunterCellphoneView.class);
        target.ordercontactPhoneView = Utils.findRequiredViewAsType(source, R.id.ordercontact_phoneview, "field 'ordercontactPhoneView'", HunterPhoneView.class);
        // Bound as a plain View, so no type check is made for this field.
        target.orderContactView = Utils.findRequiredView(source, R.id.layout_order_contact, "field 'orderContactView'");
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.bank_scroll_view, "field 'mScrollView'", SlowScrollView.class);
        target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.flicker_payment_layout, "field 'paymentLayout'", FlickerFrameLayout.class);
        target.drawbackLayout = Utils.findRequiredViewAsType(source, R.id.flicker_drawback_layout, "field 'drawbackLayout'", FlickerFrameLayout.class);
        target.settleLayout = Utils.findRequiredViewAsType(source, R.id.flicker_settle_layout, "field 'settleLayout'", FlickerFrameLayout.class);
        target.orderContactLayout = Utils.findRequiredViewAsType(source, R.id.flicker_order_contact_layout, "field 'orderContactLayout'", FlickerFrameLayout.class);
        target.llyBankContainer = Utils.findRequiredViewAsType(source, R.id.layout_bank_container, "field 'llyBankContainer'", LinearLayout.class);
        target.llyContent = Utils.findRequiredViewAsType(source, R.id.lly_agreement_content_layout, "field 'llyContent'", LinearLayout.class);
        target.ivNameError = Utils.findRequiredViewAsType(source, R.id.iv_name_error_tips,"field 'ivNameError'",ImageView.class);

        // The view is kept in a field because the anonymous listener must be removed again in
        // unbind().
        View view = Utils.findRequiredView(source, R.id.order_contact_info_tv_policymaker_info, "method 'onClick'");
        this.view = view;
        // The Butter Knife debouncing listener ignores further clicks until the main thread
        // re-enables it, so a burst of taps calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so target.onClick can tell which view fired.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is captured before super.unbind() runs, so this local stays usable whatever the
        // superclass does with its own reference.
        T target = this.target;
        super.unbind();

        // Nulling each field releases the views with the activity and makes any later access fail
        // at once instead of touching a detached view.
        target.hsvPriceMode = null;
        target.hsvDrawback = null;
        target.hsvSettleMethod = null;
        target.hsvSettleCycle = null;
        target.etContactName = null;
        target.etContactMail = null;
        target.ordercontactCellPhoneView = null;
        target.ordercontactPhoneView = null;
        target.orderContactView = null;
        target.mScrollView = null;
        target.paymentLayout = null;
        target.drawbackLayout = null;
        target.settleLayout = null;
        target.orderContactLayout = null;
        target.llyBankContainer = null;
        target.llyContent = null;
        target.ivNameError = null;

        // Removing the listener drops the anonymous class's hold on target. unbind() must run at
        // most once, because a second call reaches this line with view already null.
        view.setOnClickListener(null);
        view = null;

    }

    /**
     * This is the only view given a listener in this class, so it is the only one unbind() must
     * detach.
     */
    private View view;
}
