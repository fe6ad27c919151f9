/*
 * Wires the child-policy screen's views into activity fields: the notice message area, the
 * currency labels, the infant and child containers, four age spinners, two quota inputs, the
 * minimum-age label and the tip text. The minimum-age label is the only view that also gets a
 * click handler, which forwards to selectMinage. The binding keeps that view in its own field so
 * unbind can detach the listener. unbind clears every bound field, then removes the listener,
 * after which the binding holds no views.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class CtripChildhoodPolicyActivity_ViewBinding<T extends CtripChildhoodPolicyActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can clear the click listener after the target's tvMinage field has already
   * been nulled.
   */
  private View tvContentMinAgeView;

  @UiThread
  public CtripChildhoodPolicyActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.llNoticeMessageContainer = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_notice_message_container, "field 'llNoticeMessageContainer'", LinearLayout.class);
    target.tvNoticeMessage = Utils.findRequiredViewAsType(source, R.id.layout_notice_message_tv_value, "field 'tvNoticeMessage'", TextView.class);
    target.childhoodCurrency = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_tv_currency_title_name, "field 'childhoodCurrency'", TextView.class);
    target.childCurrency = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_tv_currency_title_name, "field 'childCurrency'", TextView.class);
    target.rlBabyContainer = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_rl_baby_container, "field 'rlBabyContainer'", RelativeLayout.class);
    target.babySmallSpinner = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_baby_small_spinner, "field 'babySmallSpinner'", Spinner.class);
    target.babyLargeSpinner = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_baby_large_spinner, "field 'babyLargeSpinner'", Spinner.class);
    target.childSmallSpinner = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_small_spinner, "field 'childSmallSpinner'", Spinner.class);
    target.childLargeSpinner = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_large_spinner, "field 'childLargeSpinner'", Spinner.class);
    target.rlBabyQuotasContainer = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_baby_rl_quotas_collect_container, "field 'rlBabyQuotasContainer'", RelativeLayout.class);
    target.etQuotasCollect = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_et_quotas_collect, "field 'etQuotasCollect'", EditText.class);
    target.rlChildContainer = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_rl_child_container, "field 'rlChildContainer'", RelativeLayout.class);
    target.rlChildQuotasContainer = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_rl_quotas_collect_container, "field 'rlChildQuotasContainer'", RelativeLayout.class);
    target.etChildQuotasCollect = Utils.findRequiredViewAsType(source, R.id.activity_childhood_policy_child_et_quotas_collect, "field 'etChildQuotasCollect'", EditText.class);
    // The view is looked up once and then cast, because the same object serves both as the
    // TextView field and as the click source. The description names both the field and the method,
    // so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_content_minAge, "field 'tvMinage' and method 'selectMinage'");
    target.tvMinage = Utils.castView(view, R.id.tv_content_minAge, "field 'tvMinage'", TextView.class);
    tvContentMinAgeView = view;
    // The debouncing listener from ButterKnife ignores rapid repeat clicks, so selectMinage is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMinage();
      }
    });
    target.tvPolicyTips = Utils.findRequiredViewAsType(source, R.id.ctrip_childpolicytip, "field 'tvPolicyTips'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for clearing fields after the base unbind has run.
    T target = this.target;

    super.unbind();

    target.llNoticeMessageContainer = null;
    target.tvNoticeMessage = null;
    target.childhoodCurrency = null;
    target.childCurrency = null;
    target.rlBabyContainer = null;
    target.babySmallSpinner = null;
    target.babyLargeSpinner = null;
    target.childSmallSpinner = null;
    target.childLargeSpinner = null;
    target.rlBabyQuotasContainer = null;
    target.etQuotasCollect = null;
    target.rlChildContainer = null;
    target.rlChildQuotasContainer = null;
    target.etChildQuotasCollect = null;
    target.tvMinage = null;
    target.tvPolicyTips = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    tvContentMinAgeView.setOnClickListener(null);
    tvContentMinAgeView = null;
  }
}
