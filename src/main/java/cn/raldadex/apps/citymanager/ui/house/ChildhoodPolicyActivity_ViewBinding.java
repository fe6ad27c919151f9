/*
 * Binds the childhood-policy screen's views to a ChildhoodPolicyActivity. The constructor binds
 * inherited views through the superclass, then binds two parallel groups, "baby" and "child". Each
 * group has two spinners, two radio buttons each paired with an edit text, a currency label and
 * containers. One TextView is both stored and made clickable; it is kept so that unbind() can
 * remove its listener after nulling every field.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class ChildhoodPolicyActivity_ViewBinding<T extends ChildhoodPolicyActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public ChildhoodPolicyActivity_ViewBinding(T target, View source) {
        // Inherited views are bound first; the rest of this constructor only adds the ones this
        // screen declares.
        super(target, source);

        // A missing id or a class mismatch makes findRequiredViewAsType throw, naming the quoted
        // field in the message.
        target.babySmallSpinner = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_baby_small_spinner, "field 'babySmallSpinner'", Spinner.class);
        target.babyLargeSpinner = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_baby_large_spinner, "field 'babyLargeSpinner'", Spinner.class);
        // Each radio button is bound next to the edit text it pairs with: quotas-collect first,
        // then the add-bed price.
        target.rbQuotasCollect = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_rb_quotas_collect, "field 'rbQuotasCollect'", RadioButton.class);
        target.etQuotasCollect = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_et_quotas_collect, "field 'etQuotasCollect'", EditText.class);
        target.rbPriceCollect = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_rb_add_bed_price_collect, "field 'rbPriceCollect'", RadioButton.class);
        target.etPriceCollect = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_et_add_bed_price_collect, "field 'etPriceCollect'", EditText.class);
        // The child group mirrors the baby group above field for field, using ids with a "child"
        // segment.
        target.childSmallSpinner = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_small_spinner, "field 'childSmallSpinner'", Spinner.class);
        target.childLargeSpinner = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_large_spinner, "field 'childLargeSpinner'", Spinner.class);
        target.rbChildQuotasCollect = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_rb_quotas_collect, "field 'rbChildQuotasCollect'", RadioButton.class);
        target.etChildQuotasCollect = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_et_quotas_collect, "field 'etChildQuotasCollect'", EditText.class);
        target.rbChildPriceCollect = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_rb_add_bed_price_collect, "field 'rbChildPriceCollect'", RadioButton.class);
        target.etChildPriceCollect = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_et_add_bed_price_collect, "field 'etChildPriceCollect'", EditText.class);

        // A single lookup serves both the tvMinage field and the selectMinage click handler, so
        // the description names both.
        View view = Utils.findRequiredView(source, R.id.tv_content_minAge, "field 'tvMinage' and method 'selectMinage'");
        // castView checks the already-found view against TextView and throws if it is a different
        // class.
        target.tvMinage = Utils.castView(view, R.id.tv_content_minAge, "field 'tvMinage'", TextView.class);
        this.view = view;
        // Debounced, so rapid repeat taps trigger selectMinage only once until the main thread
        // re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is ignored, because selectMinage takes no arguments.
                target.selectMinage();
            }
        });
        // These bindings follow the listener setup, but their order has no effect, since each
        // lookup is independent.
        target.childhoodCurrency = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_tv_currency_title_name, "field 'childhoodCurrency'", TextView.class);
        target.childCurrency = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_tv_currency_title_name, "field 'childCurrency'", TextView.class);
        target.rlBabyContainer = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_rl_baby_container, "field 'rlBabyContainer'", RelativeLayout.class);
        target.rlBabyQuotasContainer = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_baby_rl_quotas_collect_container, "field 'rlBabyQuotasContainer'", RelativeLayout.class);
        target.rlChildContainer = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_rl_child_container, "field 'rlChildContainer'", RelativeLayout.class);
        target.rlChildQuotasContainer = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_rl_quotas_collect_container, "field 'rlChildQuotasContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind(), so the fields below can still be
        // cleared afterwards.
        T target = this.target;
        super.unbind();

        target.babySmallSpinner = null;
        target.babyLargeSpinner = null;
        target.rbQuotasCollect = null;
        target.etQuotasCollect = null;
        target.rbPriceCollect = null;
        target.etPriceCollect = null;
        target.childSmallSpinner = null;
        target.childLargeSpinner = null;
        target.rbChildQuotasCollect = null;
        target.etChildQuotasCollect = null;
        target.rbChildPriceCollect = null;
        target.etChildPriceCollect = null;
        // tvMinage is nulled like the others, but its click listener is detached separately
        // through the view field.
        target.tvMinage = null;
        target.childhoodCurrency = null;
        target.childCurrency = null;
        target.rlBabyContainer = null;
        target.rlBabyQuotasContainer = null;
        target.rlChildContainer = null;
        target.rlChildQuotasContainer = null;

        // This line detaches the listener holding target. It relies on view being non-null, so
        // unbind() may run only once.
        view.setOnClickListener(null);
        view = null;

    }

    private View view;
}
