/*
 * Connects ReleaseChannelActivity to the views of its layout and wires its click handlers. bind()
 * first lets the parent binder bind its own views. It then looks up each view in source by
 * resource id, casts it into the matching field of target, and on six of the views sets a
 * debounced listener that calls an activity method. unbind() reverses the field part by setting
 * each field back to null. bind must run before the activity reads these fields, and after unbind
 * they read as null again.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;

/**
 * The type parameter lets subclasses of ReleaseChannelActivity reuse this binder, and the fields
 * stay typed to the concrete activity.
 */
public class ReleaseChannelActivity$$ViewBinder<T extends ReleaseChannelActivity>
    extends BaseActivity$$ViewBinder<T> {
  /**
   * finder hides how a view is found in source, which may be an activity or a view.
   * findRequiredView throws with the quoted description when an id is absent, so a layout lacking
   * any of these ids fails here, not later at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Running the parent binder first means fields declared by the base activity are set before
    // this class's fields and listeners are added.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each view is used at once, either cast into a field or
    // given a listener, before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.activity_release_channel_tv_price_setting_finish_title, "field 'tvPriceButtonTitle'");
    // castView casts to the declared type of the field. If the layout element has another type, it
    // fails with this description instead of a bare class cast error.
    target.tvPriceButtonTitle = finder.castView(view, R.id.activity_release_channel_tv_price_setting_finish_title, "field 'tvPriceButtonTitle'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_iv_price_loading, "field 'ivPriceFinishLoading'");
    target.ivPriceFinishLoading = finder.castView(view, R.id.activity_release_channel_iv_price_loading, "field 'ivPriceFinishLoading'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_bt_finish_icon_state, "field 'btPriceFinishState'");
    target.btPriceFinishState = finder.castView(view, R.id.activity_release_channel_bt_finish_icon_state, "field 'btPriceFinishState'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_tv_finish_state, "field 'tvPriceStateTitle'");
    target.tvPriceStateTitle = finder.castView(view, R.id.activity_release_channel_tv_finish_state, "field 'tvPriceStateTitle'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_tv_teach_provider_state_title, "field 'tvLearningButtonTitle'");
    target.tvLearningButtonTitle = finder.castView(view, R.id.activity_release_channel_tv_teach_provider_state_title, "field 'tvLearningButtonTitle'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_iv_teach_provider_loading, "field 'ivLearningFinishLoading'");
    target.ivLearningFinishLoading = finder.castView(view, R.id.activity_release_channel_iv_teach_provider_loading, "field 'ivLearningFinishLoading'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_bt_teach_provider_finish_icon_state, "field 'btTechProviderFinishState'");
    target.btTechProviderFinishState = finder.castView(view, R.id.activity_release_channel_bt_teach_provider_finish_icon_state, "field 'btTechProviderFinishState'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_tv_teach_provider_finish_state, "field 'tvTechProviderStateTitle'");
    target.tvTechProviderStateTitle = finder.castView(view, R.id.activity_release_channel_tv_teach_provider_finish_state, "field 'tvTechProviderStateTitle'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_tv_teach_provider_test_order_title, "field 'tvTestOrderButtonTitle'");
    target.tvTestOrderButtonTitle = finder.castView(view, R.id.activity_release_channel_tv_teach_provider_test_order_title, "field 'tvTestOrderButtonTitle'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_iv_teach_provider_test_order_loading, "field 'ivTestOrderButtonLoading'");
    target.ivTestOrderButtonLoading = finder.castView(view, R.id.activity_release_channel_iv_teach_provider_test_order_loading, "field 'ivTestOrderButtonLoading'");
    // The description names both the field and the handler because this one view serves both. It
    // is found once, stored, and then given the listener.
    view = finder.findRequiredView(source, R.id.activity_release_channel_rl_action_button, "field 'rlReleaseChannelContainer' and method 'submitChannel'");
    target.rlReleaseChannelContainer = finder.castView(view, R.id.activity_release_channel_rl_action_button, "field 'rlReleaseChannelContainer'");
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs. A rapid
    // double tap on the release button therefore calls submitChannel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. The listener holds the
        // activity for as long as the view keeps the listener.
        target.submitChannel();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_release_channel_tv_action_button_title, "field 'tvReleaseButtonTitle'");
    target.tvReleaseButtonTitle = finder.castView(view, R.id.activity_release_channel_tv_action_button_title, "field 'tvReleaseButtonTitle'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_iv_action_button_title, "field 'ivReleaseButtonLoading'");
    target.ivReleaseButtonLoading = finder.castView(view, R.id.activity_release_channel_iv_action_button_title, "field 'ivReleaseButtonLoading'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_iv_price_option_loading, "field 'ivPriceOptionLoading'");
    target.ivPriceOptionLoading = finder.castView(view, R.id.activity_release_channel_iv_price_option_loading, "field 'ivPriceOptionLoading'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_bt_provider_confirm_finish_icon_state, "field 'btProviderConfirmFinishState'");
    target.btProviderConfirmFinishState = finder.castView(view, R.id.activity_release_channel_bt_provider_confirm_finish_icon_state, "field 'btProviderConfirmFinishState'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_tv_provider_confirm_finish_state, "field 'tvProviderConfirmStateTitle'");
    target.tvProviderConfirmStateTitle = finder.castView(view, R.id.activity_release_channel_tv_provider_confirm_finish_state, "field 'tvProviderConfirmStateTitle'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_iv_provider_confirm_loading, "field 'ivProviderConfirmLoading'");
    target.ivProviderConfirmLoading = finder.castView(view, R.id.activity_release_channel_iv_provider_confirm_loading, "field 'ivProviderConfirmLoading'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_tv_provider_confirm_state_title, "field 'tvProviderConfirmTitle'");
    target.tvProviderConfirmTitle = finder.castView(view, R.id.activity_release_channel_tv_provider_confirm_state_title, "field 'tvProviderConfirmTitle'");
    // Like the release button, this container is both stored as rlNoticeSupplier and made
    // clickable, so a tap calls noticeProvider.
    view = finder.findRequiredView(source, R.id.activity_release_channel_rl_provider_confirm_finished_container, "field 'rlNoticeSupplier' and method 'noticeProvider'");
    target.rlNoticeSupplier = finder.castView(view, R.id.activity_release_channel_rl_provider_confirm_finished_container, "field 'rlNoticeSupplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.noticeProvider();
      }
    });
    // These ids do not all share the activity_release_channel prefix. They are still required, so
    // each must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.activity_release_channel_rl_house_error_message_container, "field 'rlerrorMessage'");
    target.rlerrorMessage = finder.castView(view, R.id.activity_release_channel_rl_house_error_message_container, "field 'rlerrorMessage'");
    view = finder.findRequiredView(source, R.id.ll_house_errormessage, "field 'llhouseerrormessage'");
    target.llhouseerrormessage = finder.castView(view, R.id.ll_house_errormessage, "field 'llhouseerrormessage'");
    view = finder.findRequiredView(source, R.id.release_channel_tv_hunter_edit_title, "field 'tvHunterEditTitle'");
    target.tvHunterEditTitle = finder.castView(view, R.id.release_channel_tv_hunter_edit_title, "field 'tvHunterEditTitle'");
    view = finder.findRequiredView(source, R.id.release_channel_tv_provider_audit_title, "field 'tvProviderAuditTitle'");
    target.tvProviderAuditTitle = finder.castView(view, R.id.release_channel_tv_provider_audit_title, "field 'tvProviderAuditTitle'");
    view = finder.findRequiredView(source, R.id.release_channel_tv_waka_audit_title, "field 'tvWakaAuditTitle'");
    target.tvWakaAuditTitle = finder.castView(view, R.id.release_channel_tv_waka_audit_title, "field 'tvWakaAuditTitle'");
    view = finder.findRequiredView(source, R.id.release_channel_tv_waka_publish_title, "field 'tvWakaPublishTitle'");
    target.tvWakaPublishTitle = finder.castView(view, R.id.release_channel_tv_waka_publish_title, "field 'tvWakaPublishTitle'");
    view = finder.findRequiredView(source, R.id.release_channel_rl_waka_audit_container, "field 'rlWakaAuditContainer'");
    target.rlWakaAuditContainer = finder.castView(view, R.id.release_channel_rl_waka_audit_container, "field 'rlWakaAuditContainer'");
    view = finder.findRequiredView(source, R.id.release_channel_tv_waka_audit_failed_title, "field 'tvWakaAuditFailed'");
    target.tvWakaAuditFailed = finder.castView(view, R.id.release_channel_tv_waka_audit_failed_title, "field 'tvWakaAuditFailed'");
    // The field name and the id differ here: ivWakaConfirmState reads the
    // bt_waka_confirm_finish_icon_state view. Whatever type the field declares is what castView
    // checks against.
    view = finder.findRequiredView(source, R.id.activity_release_channel_bt_waka_confirm_finish_icon_state, "field 'ivWakaConfirmState'");
    target.ivWakaConfirmState = finder.castView(view, R.id.activity_release_channel_bt_waka_confirm_finish_icon_state, "field 'ivWakaConfirmState'");
    view = finder.findRequiredView(source, R.id.activity_release_channel_tv_waka_confirm_finish_state, "field 'tvWakaAuditState'");
    target.tvWakaAuditState = finder.castView(view, R.id.activity_release_channel_tv_waka_confirm_finish_state, "field 'tvWakaAuditState'");
    // The lookups from here to the end store no field, only a click listener. No reference is kept
    // on target, so unbind has nothing to clear for these four views.
    view = finder.findRequiredView(source, R.id.activity_release_channel_rl_finished_container, "method 'testPriceSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.testPriceSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_release_channel_rl_teach_provider_finished_container, "method 'testTeachProvider'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.testTeachProvider();
      }
    });
    // Tapping this container calls createTestOrder. The debounce applies here as with the other
    // listeners.
    view = finder.findRequiredView(source, R.id.activity_release_channel_rl_teach_provider_test_order_container, "method 'createTestOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.createTestOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_release_channel_rl_price_option, "method 'priceOption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.priceOption();
      }
    });
  }

  /**
   * unbind clears only field references. The click listeners set in bind stay on their views, so
   * the views can still call into target until they are gone.
   */
  @Override public void unbind(T target) {
    // The parent binder clears its own fields first, which mirrors the order used in bind.
    super.unbind(target);

    // Each of the 29 fields set in bind is nulled here. Any code that reads one of them after
    // unbind will get a NullPointerException, not a stale view.
    target.tvPriceButtonTitle = null;
    target.ivPriceFinishLoading = null;
    target.btPriceFinishState = null;
    target.tvPriceStateTitle = null;
    target.tvLearningButtonTitle = null;
    target.ivLearningFinishLoading = null;
    target.btTechProviderFinishState = null;
    target.tvTechProviderStateTitle = null;
    target.tvTestOrderButtonTitle = null;
    target.ivTestOrderButtonLoading = null;
    target.rlReleaseChannelContainer = null;
    target.tvReleaseButtonTitle = null;
    target.ivReleaseButtonLoading = null;
    target.ivPriceOptionLoading = null;
    target.btProviderConfirmFinishState = null;
    target.tvProviderConfirmStateTitle = null;
    target.ivProviderConfirmLoading = null;
    target.tvProviderConfirmTitle = null;
    target.rlNoticeSupplier = null;
    target.rlerrorMessage = null;
    target.llhouseerrormessage = null;
    target.tvHunterEditTitle = null;
    target.tvProviderAuditTitle = null;
    target.tvWakaAuditTitle = null;
    target.tvWakaPublishTitle = null;
    target.rlWakaAuditContainer = null;
    target.tvWakaAuditFailed = null;
    target.ivWakaConfirmState = null;
    target.tvWakaAuditState = null;
  }
}
