/*
 * Shows the release screen for one house. It reads the house id, name, workflow state and audit
 * details from the launching intent, colours a four-step progress strip, and checks readiness
 * through signed GET requests queued on the shared RequestManager. Network callbacks set two
 * flags, one for the price check and one for the provider/test-order check. setSubmitChannelButton
 * reads both flags to enable or grey out the release button and the notify-supplier area. The
 * release button sends its PUT only when both flags are true, so the checks started in init must
 * succeed first. Other handlers create test orders, notify the supplier after a confirm dialog,
 * open price options and list failed audit items returned by the server.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.BaseBean;
import cn.raldadex.apps.citymanager.bean.response.CheckResultResponseBean;
import cn.raldadex.apps.citymanager.bean.response.HousePriceInfoBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtil;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Release channel activity.
 */
public class ReleaseChannelActivity extends BaseActivity {

    /**
     * Release action button and the click target of submitChannel. Its background switches between
     * the active, inactive and succeed drawables depending on the two readiness flags and on the
     * PUT result.
     */
    @Bind(R.id.activity_release_channel_rl_action_button)
    RelativeLayout rlReleaseChannelContainer;

    /**
     * Each spinner image below is paired with a title TextView. The matching show method hides the
     * title and spins the image, and the hide method reverses this, so the two views never show at
     * the same time.
     */
    @Bind(R.id.activity_release_channel_iv_price_loading)
    ImageView ivPriceFinishLoading;
    @Bind(R.id.activity_release_channel_iv_teach_provider_loading)
    ImageView ivLearningFinishLoading;
    @Bind(R.id.activity_release_channel_iv_action_button_title)
    ImageView ivReleaseButtonLoading;

    @Bind(R.id.activity_release_channel_tv_price_setting_finish_title)
    TextView tvPriceButtonTitle;
    @Bind(R.id.activity_release_channel_tv_teach_provider_state_title)
    TextView tvLearningButtonTitle;
    @Bind(R.id.activity_release_channel_tv_action_button_title)
    TextView tvReleaseButtonTitle;

    /**
     * State label and tick icon for the price check. setPriceFinishedState and
     * setPriceUnfinishedState change them together, so the tick shows only while the label reads
     * finished.
     */
    @Bind(R.id.activity_release_channel_tv_finish_state)
    TextView tvPriceStateTitle;
    @Bind(R.id.activity_release_channel_tv_teach_provider_finish_state)
    TextView tvTechProviderStateTitle;
    @Bind(R.id.activity_release_channel_bt_finish_icon_state)
    ImageView btPriceFinishState;
    @Bind(R.id.activity_release_channel_bt_teach_provider_finish_icon_state)
    ImageView btTechProviderFinishState;

    /**
     * Notify-supplier area. noticeProvider receives its clicks, and both setSubmitChannelButton
     * and showProviderAuditResult change its background and clickability. Whichever of these runs
     * last decides whether a tap opens the confirm dialog.
     */
    @Bind(R.id.activity_release_channel_rl_provider_confirm_finished_container)
    RelativeLayout rlNoticeSupplier;
    @Bind(R.id.activity_release_channel_iv_provider_confirm_loading)
    ImageView ivProviderConfirmLoading;
    @Bind(R.id.activity_release_channel_tv_provider_confirm_state_title)
    TextView tvProviderConfirmTitle;
    @Bind(R.id.activity_release_channel_tv_provider_confirm_finish_state)
    TextView tvProviderConfirmStateTitle;
    @Bind(R.id.activity_release_channel_bt_provider_confirm_finish_icon_state)
    ImageView btProviderConfirmFinishState;

    /**
     * getCheckResult inflates title/content rows into this layout. The outer container below stays
     * hidden until a response lists at least one failed audit item.
     */
    @Bind(R.id.ll_house_errormessage)
    LinearLayout llhouseerrormessage;
    @Bind(R.id.activity_release_channel_rl_house_error_message_container)
    RelativeLayout rlerrorMessage;

    @Bind(R.id.activity_release_channel_iv_price_option_loading)
    ImageView ivPriceOptionLoading;
    /**
     * Spinner and title for the create-test-order button, switched by showCreateTestOrderLoading
     * and hideCreateTestOrderLoading.
     */
    @Bind(R.id.activity_release_channel_iv_teach_provider_test_order_loading)
    ImageView ivTestOrderButtonLoading;
    @Bind(R.id.activity_release_channel_tv_teach_provider_test_order_title)
    TextView tvTestOrderButtonTitle;

    // 发布流程
    @Bind(R.id.release_channel_tv_hunter_edit_title)
    TextView tvHunterEditTitle;
    @Bind(R.id.release_channel_tv_provider_audit_title)
    TextView tvProviderAuditTitle;
    @Bind(R.id.release_channel_tv_waka_audit_title)
    TextView tvWakaAuditTitle;
    @Bind(R.id.release_channel_tv_waka_publish_title)
    TextView tvWakaPublishTitle;
    /**
     * Waka audit tick and label, written only by showAuditResult from state, auditResult and
     * failedMessage.
     */
    @Bind(R.id.activity_release_channel_bt_waka_confirm_finish_icon_state)
    ImageView ivWakaConfirmState;
    @Bind(R.id.activity_release_channel_tv_waka_confirm_finish_state)
    TextView tvWakaAuditState;
    /**
     * Visible only when state is submitted or applied, auditResult is "true" and failedMessage is
     * non-empty; the failed text then shows in tvWakaAuditFailed.
     */
    @Bind(R.id.release_channel_rl_waka_audit_container)
    RelativeLayout rlWakaAuditContainer;
    @Bind(R.id.release_channel_tv_waka_audit_failed_title)
    TextView tvWakaAuditFailed;

    /**
     * Five separate Animation instances are loaded from the same resource in init, one per
     * spinner, so starting or clearing one spinner does not touch the others.
     */
    private Animation priceAnimation;
    private Animation techProviderAnimation;
    private Animation releaseAnimation;
    private Animation noticeProviderAnimation;
    private Animation testOrderAnimation;

    /**
     * Both flags start false. Network callbacks write them, and setSubmitChannelButton and
     * submitChannel read them. isTechProviderSucceed is written by the callbacks of
     * checkTestOrder, sendTestOrders and sendNotificationToProvider, so the last response to
     * arrive sets its value.
     */
    private boolean isPriceSettingSucceed;
    private boolean isTechProviderSucceed;

    // 是否确认供应商信息
    private String auditResult;
    // 审核失败的资料
    private String failedMessage;
    /**
     * Obtained once in init and reused each time showSecondConfirmDialog runs.
     */
    private SecondaryConfirmDialog secondaryConfirmDialog;
    /**
     * House id from the HOUSEID extra; it stays 0 when the intent has no extras. Each endpoint
     * template is filled with it as a string ("" + id), so MessageFormat inserts the digits as
     * they are instead of formatting a number, which could add grouping such as 12,345.
     */
    private int id = 0;
    private String houseName;
    /**
     * Workflow state from the intent. The code checks it against "submited", "applied",
     * "retailer_audit", "waka_audit" and "valid", always by calling equals on the literal, so a
     * null state just matches nothing.
     */
    private String state;

    /**
     * Startup order matters: extras are read first because setReleaseProgress and showAuditResult
     * branch on state, auditResult and failedMessage. Animations and the dialog are set up before
     * the checks start, because the show*Loading methods call startAnimation with these fields.
     */
    @Override
    protected void init() {
        //initialize the view.
        saveTV.setVisibility(View.GONE);
        backTV.setVisibility(View.GONE);
        backimage.setVisibility(View.VISIBLE);

        // Without extras, id stays 0 and the string fields stay null, so the title receives null
        // and both status methods fall through to their default branches.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("HOUSEID");
            houseName = bundle.getString("houseName");
            state = bundle.getString("state");
            failedMessage = bundle.getString("failedMessage");
            auditResult = bundle.getString("auditResult");
        }

        title.setText(houseName);
        setReleaseProgress();

        showAuditResult();

        // These loads must come before testPriceSetting and testTeachProvider below; otherwise
        // priceAnimation and techProviderAnimation would still be null when their spinners start.
        priceAnimation = AnimationUtils.loadAnimation(context, R.anim.app_loading);
        techProviderAnimation = AnimationUtils.loadAnimation(context, R.anim.app_loading);
        releaseAnimation = AnimationUtils.loadAnimation(context, R.anim.app_loading);
        testOrderAnimation = AnimationUtils.loadAnimation(context, R.anim.app_loading);
        noticeProviderAnimation = AnimationUtils.loadAnimation(context, R.anim.app_loading);

        secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();

        // Starts three independent requests. Their responses can arrive in any order, and each
        // callback recomputes the buttons from both flags, so the final look does not depend on
        // which finishes first.
        testPriceSetting();
        testTeachProvider();
        getCheckResult();
    }

    /**
     * 状态栏信息显示
     */
    private void setReleaseProgress() {
        // Highlights exactly one of the four step titles and greys the other three. For "submited"
        // or "applied" the first step is active. Any other value, null included, changes no
        // colours and leaves the layout's own colours in place.
        if ("submited".equals(state) || "applied".equals(state)) {
            //正在被申请交易或者被申请交易
            tvHunterEditTitle.setTextColor(getResources().getColor(R.color.button_active_color));
            tvProviderAuditTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
            tvWakaAuditTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
            tvWakaPublishTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
        } else {
            if ("retailer_audit".equals(state)) {
                tvProviderAuditTitle.setTextColor(getResources().getColor(R.color.button_active_color));

                tvHunterEditTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                tvWakaAuditTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                tvWakaPublishTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
            } else {
                if ("waka_audit".equals(state)) {
                    tvWakaAuditTitle.setTextColor(getResources().getColor(R.color.button_active_color));

                    tvHunterEditTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                    tvProviderAuditTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                    tvWakaPublishTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                } else {
                    if ("valid".equals(state)) {
                        tvWakaPublishTitle.setTextColor(getResources().getColor(R.color.button_active_color));

                        tvHunterEditTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                        tvProviderAuditTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                        tvWakaAuditTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                    }
                }
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_release_channel;
    }

    /**
     * Price check, run from init and from its button. When offline it only shows a toast and
     * leaves isPriceSettingSucceed and the price views unchanged. Otherwise the spinner stays on
     * until checkPriceSetting's callback hides it.
     */
    @OnClick(R.id.activity_release_channel_bt_price_setting_finish_state)
    public void testPriceSetting() {
        if (!NetworkUtil.isNetworkAvailable(ReleaseChannelActivity.this)) {
            CommonUtil.showShortToast(ReleaseChannelActivity.this, getResources().getString(R.string.app_network_available));
        } else {
            showSubmitPriceLoading();
            checkPriceSetting();
        }
    }

    /**
     * Provider/test-order check. It follows the same pattern as testPriceSetting but shows the
     * tech provider spinner and calls checkTestOrder.
     */
    @OnClick(R.id.activity_release_channel_rl_teach_provider_finish_channel)
    public void testTeachProvider() {
        if (!NetworkUtil.isNetworkAvailable(ReleaseChannelActivity.this)) {
            CommonUtil.showShortToast(ReleaseChannelActivity.this, getResources().getString(R.string.app_network_available));
        } else {
            showSubmitTechProviderLoading();
            checkTestOrder();
        }
    }

    /**
     * Asks the server to create test orders; the result lands in isTechProviderSucceed through
     * sendTestOrders.
     */
    @OnClick(R.id.activity_release_channel_rl_teach_provider_test_order)
    public void createTestOrder() {
        if (!NetworkUtil.isNetworkAvailable(ReleaseChannelActivity.this)) {
            CommonUtil.showShortToast(ReleaseChannelActivity.this, getResources().getString(R.string.app_network_available));
        } else {
            showCreateTestOrderLoading();
            sendTestOrders();
        }
    }

    /**
     * Submits only when both flags are already true. Otherwise it just repaints the button as
     * inactive, with no request and no message.
     */
    @OnClick(R.id.activity_release_channel_rl_action_button)
    public void submitChannel() {
        if (!NetworkUtil.isNetworkAvailable(ReleaseChannelActivity.this)) {
            CommonUtil.showShortToast(ReleaseChannelActivity.this, getResources().getString(R.string.app_network_available));
        } else {
            if (isPriceSettingSucceed && isTechProviderSucceed) {
                rlReleaseChannelContainer.setBackgroundResource(R.drawable.selector_button_active);
                showSubmitChannelLoading();
                // 提交发布
                submitChannelInfo();
            } else {
                rlReleaseChannelContainer.setBackgroundResource(R.drawable.selector_button_inactive);
            }
        }
    }

    /**
     * Fetches the price template and opens PriceOptionsActivity with it. Unlike the other signed
     * requests, it reads user id and login string from the "login_info_preferences" shared
     * preferences instead of GlobalData, and it adds a locale parameter. A progress indicator
     * covers the request, and both listeners hide it.
     */
    @OnClick(R.id.activity_release_channel_rl_price_option)
    public void priceOption() {
        if (!NetworkUtil.isNetworkAvailable(ReleaseChannelActivity.this)) {
            CommonUtil.showShortToast(ReleaseChannelActivity.this, getResources().getString(R.string.app_network_available));
        } else {
            showProgress();
            String userId = SharedPreferencesUtils.getInstance(ReleaseChannelActivity.this, "login_info_preferences").getUserId();
            String loginString = SharedPreferencesUtils.getInstance(ReleaseChannelActivity.this, "login_info_preferences").getLoginString();

            // A TreeMap keeps the keys sorted: app_id, locale, login_string, timestamp, user_id,
            // and then sign once it is added.
            TreeMap<String, String> params = new TreeMap<String, String>();
            params.put("user_id", userId);
            params.put("login_string", loginString);
            params.put("locale", ResourceUtil.getLocale());
            params.put("app_id", "raldadex_android");
            params.put("timestamp", CommonUtil.getTimestamp());
            // The signature is computed from the map as it stands at this point, so sign must be
            // the last entry added; any parameter put after this line is not part of the signing
            // input.
            params.put("sign", CommonUtil.getSign(params));

            String url = null;
            try {
                // makeURL combines the template with the signed parameters, and MessageFormat then
                // inserts the house id. If makeURL throws, the exception is only printed and url
                // keeps its initial value.
                url = MessageFormat.format(APIContext.makeURL(APIContext.getPriceTemplateUrl(), params), "" + id);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            CustomRequest<HousePriceInfoBean> priceTemplateRequest = new CustomRequest<HousePriceInfoBean>(
                    Request.Method.GET,
                    1,
                    url,
                    HousePriceInfoBean.class,
                    null,
                    new Response.Listener<HousePriceInfoBean>() {
                        @Override
                        public void onResponse(HousePriceInfoBean response) {
                            hideProgress();

                            // Success means a non-empty code equal to "0". A success with null
                            // data does nothing visible apart from hiding the progress, and any
                            // other code shows the server's message.
                            if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                                if (response.getData() != null) {
                                    // The whole response bean travels as an extra. Intent.putExtra
                                    // has no plain Object overload, so HousePriceInfoBean must be
                                    // Serializable or Parcelable for this to compile.
                                    Intent intent = new Intent(ReleaseChannelActivity.this, PriceOptionsActivity.class);
                                    intent.putExtra("houseId", id);
                                    intent.putExtra("housePriceInfoBean", response);
                                    turnToActivity(intent);
                                }
                            } else {
                                CommonUtil.showLongToast(ReleaseChannelActivity.this, response.getMsg());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideProgress();
                        }
                    });
            RequestManager.getInstance().addRequest(priceTemplateRequest);
        }
    }

    /**
     * 通知供应商
     */
    @OnClick(R.id.activity_release_channel_rl_provider_confirm_finished_container)
    public void noticeProvider() {
        // Clicks arrive only while rlNoticeSupplier is clickable. When offline, it shows a toast
        // and opens no dialog.
        if (!NetworkUtil.isNetworkAvailable(ReleaseChannelActivity.this)) {
            CommonUtil.showShortToast(ReleaseChannelActivity.this, getResources().getString(R.string.app_network_available));
        } else {
            showSecondConfirmDialog();
        }
    }

    /**
     * Modal two-button confirmation. The left button only dismisses. The right button dismisses,
     * shows the notify spinner, then sends the notification, so the spinner is already visible
     * when the request is queued.
     */
    private void showSecondConfirmDialog() {
        secondaryConfirmDialog.showDialog(
                ReleaseChannelActivity.this,
                false,
                getResources().getString(R.string.release_channel_tv_second_confirm_dialog_title),
                "",
                getResources().getString(R.string.release_channel_tv_second_confirm_dialog_left_title),
                getResources().getString(R.string.release_channel_tv_second_confirm_dialog_right_title),
                new SecondaryConfirmDialog.ButtonClickListener() {
                    @Override
                    public void onLeftButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                    }

                    @Override
                    public void onRightButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                        showNoticeProviderLoading();
                        sendNotificationToProvider();
                    }
                });
    }

    /**
     * set submit channel button active or inactive status according to whether the price setting and the test order are finished.
     */
    public void setSubmitChannelButton() {
        // Maps the two flags to the look of the release button and the notify-supplier area. Each
        // flag change in a success or failure response is followed by a call here, after the flag
        // is set, because this method reads the flags.
        if (isPriceSettingSucceed && isTechProviderSucceed) {
            //两个都成功时可以提交
            rlReleaseChannelContainer.setBackgroundResource(R.drawable.selector_button_active);
            rlNoticeSupplier.setBackgroundResource(R.drawable.button_blue_style);
            rlNoticeSupplier.setClickable(true);
        } else {
            //还有未成功的时候
            rlReleaseChannelContainer.setBackgroundResource(R.drawable.selector_button_inactive);
            rlNoticeSupplier.setBackgroundResource(R.drawable.button_inactive_style);
            rlNoticeSupplier.setClickable(false);
        }
    }

    /**
     * set the state of the price setting no finished.
     */
    public void setPriceUnfinishedState() {
        // The tick icon and the label text always change together, so the icon is visible only
        // when the label says finished.
        btPriceFinishState.setVisibility(View.GONE);
        tvPriceStateTitle.setText(getResources().getString(R.string.release_channel_unfinished_title));
    }

    /**
     * set the state of the price setting finished.
     */
    public void setPriceFinishedState() {
        btPriceFinishState.setVisibility(View.VISIBLE);
        tvPriceStateTitle.setText(getResources().getString(R.string.release_channel_finished_title));
    }

    /**
     * set the state of the teach provider no finished.
     */
    public void setTechProviderUnfinishedState() {
        btTechProviderFinishState.setVisibility(View.GONE);
        tvTechProviderStateTitle.setText(getResources().getString(R.string.release_channel_unfinished_title));
    }

    /**
     * set the state of the teach provider finished.
     */
    public void setTechProviderFinishState() {
        btTechProviderFinishState.setVisibility(View.VISIBLE);
        tvTechProviderStateTitle.setText(getResources().getString(R.string.release_channel_finished_title));
    }

    /**
     * show submit price setting to waka loading.
     */
    public void showSubmitPriceLoading() {
        // Hides the title before showing and animating the spinner. hideSubmitPriceLoading clears
        // the animation before hiding the image, so no animation keeps running on a hidden view.
        tvPriceButtonTitle.setVisibility(View.GONE);
        ivPriceFinishLoading.setVisibility(View.VISIBLE);
        ivPriceFinishLoading.startAnimation(priceAnimation);
    }

    /**
     * hide submit price setting to waka loading.
     */
    public void hideSubmitPriceLoading() {
        tvPriceButtonTitle.setVisibility(View.VISIBLE);
        ivPriceFinishLoading.clearAnimation();
        ivPriceFinishLoading.setVisibility(View.GONE);
    }

    /**
     * show submit teach channel loading compressed_icon.
     */
    public void showSubmitTechProviderLoading() {
        tvLearningButtonTitle.setVisibility(View.GONE);
        ivLearningFinishLoading.setVisibility(View.VISIBLE);
        ivLearningFinishLoading.startAnimation(techProviderAnimation);
    }

    /**
     * hide submit teach provider loading compressed_icon.
     */
    public void hideSubmitTechProviderLoading() {
        tvLearningButtonTitle.setVisibility(View.VISIBLE);
        ivLearningFinishLoading.clearAnimation();
        ivLearningFinishLoading.setVisibility(View.GONE);
    }

    /**
     * show create test order loading compressed_icon.
     */
    public void showCreateTestOrderLoading() {
        tvTestOrderButtonTitle.setVisibility(View.GONE);
        ivTestOrderButtonLoading.setVisibility(View.VISIBLE);
        ivTestOrderButtonLoading.startAnimation(testOrderAnimation);
    }

    /**
     * hide create test order loading compressed_icon.
     */
    public void hideCreateTestOrderLoading() {
        tvTestOrderButtonTitle.setVisibility(View.VISIBLE);
        ivTestOrderButtonLoading.clearAnimation();
        ivTestOrderButtonLoading.setVisibility(View.GONE);
    }

    /**
     * show submit channel to waka loading.
     */
    public void showSubmitChannelLoading() {
        tvReleaseButtonTitle.setVisibility(View.GONE);
        ivReleaseButtonLoading.setVisibility(View.VISIBLE);
        ivReleaseButtonLoading.setAnimation(releaseAnimation);
    }

    /**
     * hide submit channel to waka loading.
     */
    public void hideSubmitChannelLoading() {
        tvReleaseButtonTitle.setVisibility(View.VISIBLE);
        ivReleaseButtonLoading.clearAnimation();
        ivReleaseButtonLoading.setVisibility(View.GONE);
    }

    /**
     * show notice provider loading compressed_icon.
     */
    public void showNoticeProviderLoading() {
        tvProviderConfirmTitle.setVisibility(View.GONE);
        ivProviderConfirmLoading.setVisibility(View.VISIBLE);
        ivProviderConfirmLoading.startAnimation(noticeProviderAnimation);
    }

    /**
     * hide notice provider loading compressed_icon.
     */
    public void hideNoticeProviderLoading() {
        tvProviderConfirmTitle.setVisibility(View.VISIBLE);
        ivProviderConfirmLoading.clearAnimation();
        ivProviderConfirmLoading.setVisibility(View.GONE);
    }

    /**
     * set submit channel success view when submitting channel to the waka successfully.
     */
    public void setSubmitChannelSucceed() {
        // Changes the release button's text and background to the succeed look. The two readiness
        // flags are left as they are.
        tvReleaseButtonTitle.setText(getResources().getString(R.string.release_channel_submit_succeed_title));
        rlReleaseChannelContainer.setBackgroundResource(R.drawable.selector_button_succeed);
    }

    /**
     * call the check price setting api, and implement the callback method.
     */
    public void checkPriceSetting() {
        // Signs with the customer's hunter id and login string from GlobalData. The locale used by
        // priceOption is not sent, so the sorted keys are app_id, login_string, timestamp and
        // user_id before sign is added.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        params.put("app_id", "raldadex_android");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("sign", CommonUtil.getSign(params));

        String url = "";
        try {
            url = MessageFormat.format(APIContext.makeURL(APIContext.getPriceSettingUrl(), params), "" + id);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        CustomRequest<ResponseBaseBean> priceSettingRequest = new CustomRequest<ResponseBaseBean>(
                Request.Method.GET,
                1,
                url,
                ResponseBaseBean.class,
                null,
                new Response.Listener<ResponseBaseBean>() {
                    @Override
                    public void onResponse(ResponseBaseBean response) {
                        // Both branches set the flag first, then refresh the buttons, toast the
                        // server message and stop the spinner. Only the finished/unfinished label
                        // differs, so the label always matches the flag.
                        if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                            isPriceSettingSucceed = true;
                            setSubmitChannelButton();
                            CommonUtil.showShortToast(ReleaseChannelActivity.this, response.getMsg());
                            hideSubmitPriceLoading();
                            setPriceFinishedState();
                        } else {
                            isPriceSettingSucceed = false;
                            setSubmitChannelButton();
                            CommonUtil.showShortToast(ReleaseChannelActivity.this, response.getMsg());
                            hideSubmitPriceLoading();
                            setPriceUnfinishedState();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport failures show no toast. They still mark the check as
                        // unfinished and grey out the release and notify buttons.
                        isPriceSettingSucceed = false;
                        setSubmitChannelButton();
                        hideSubmitPriceLoading();
                        setPriceUnfinishedState();
                    }
                });
        RequestManager.getInstance().addRequest(priceSettingRequest);
    }

    /**
     * call the check teach provider api, and implement the callback method.
     */
    public void checkTestOrder() {
        // Same request shape and signing as checkPriceSetting, but aimed at the test-order
        // endpoint. Its result drives isTechProviderSucceed and the tech provider state views.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        params.put("app_id", "raldadex_android");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("sign", CommonUtil.getSign(params));

        String url = "";
        try {
            url = MessageFormat.format(APIContext.makeURL(APIContext.getTestOrderUrl(), params), "" + id);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        CustomRequest<ResponseBaseBean> testOrderRequest = new CustomRequest<ResponseBaseBean>(
                Request.Method.GET,
                1,
                url,
                ResponseBaseBean.class,
                null,
                new Response.Listener<ResponseBaseBean>() {
                    @Override
                    public void onResponse(ResponseBaseBean response) {
                        // Success sets the flag true, enables the buttons if the price flag is
                        // also true, and ticks the tech provider state. Any other code clears the
                        // flag and shows unfinished.
                        if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                            isTechProviderSucceed = true;
                            setSubmitChannelButton();
                            CommonUtil.showShortToast(ReleaseChannelActivity.this, response.getMsg());
                            hideSubmitTechProviderLoading();
                            setTechProviderFinishState();
                        } else {
                            isTechProviderSucceed = false;
                            setSubmitChannelButton();
                            CommonUtil.showShortToast(ReleaseChannelActivity.this, response.getMsg());
                            hideSubmitTechProviderLoading();
                            setTechProviderUnfinishedState();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        isTechProviderSucceed = false;
                        setSubmitChannelButton();
                        hideSubmitTechProviderLoading();
                        setTechProviderUnfinishedState();
                    }
                });
        RequestManager.getInstance().addRequest(testOrderRequest);
    }

    /**
     * call submit channel to waka api, and implement the callback method.
     */
    public void submitChannelInfo() {
        // Unlike the GET checks, this URL gets only the house id and no signed query parameters.
        // The PUT carries an empty BaseBean as its body.
        String url = MessageFormat.format(
                APIContext.getSetValidUrl(),
                "" + id
        );

        CustomRequest<ResponseBaseBean> submitChannelRequest = new CustomRequest<ResponseBaseBean>(
                Request.Method.PUT,
                1,
                url,
                ResponseBaseBean.class,
                new BaseBean(),
                new Response.Listener<ResponseBaseBean>() {
                    @Override
                    public void onResponse(ResponseBaseBean response) {
                        // On success, the spinner is replaced by the succeed text and background.
                        // On a non-zero code, the server message is shown and the button keeps its
                        // earlier look.
                        if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                            hideSubmitChannelLoading();
                            setSubmitChannelSucceed();
                        } else {
                            CommonUtil.showShortToast(ReleaseChannelActivity.this, response.getMsg());
                            hideSubmitChannelLoading();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideSubmitChannelLoading();
                    }
                }
        );

        RequestManager.getInstance().addRequest(submitChannelRequest);
    }

    /**
     * call the create test orders api, and implement the callback method.
     */
    public void sendTestOrders() {
        // POSTs an empty BaseBean to the send-test-orders endpoint for this house. A success sets
        // the same isTechProviderSucceed flag that checkTestOrder sets, so creating test orders
        // also unlocks release.
        String url = MessageFormat.format(
                APIContext.getSendTestOrdersUrl(),
                "" + id
        );

        CustomRequest<ResponseBaseBean> sendTestOrdersRequest = new CustomRequest<ResponseBaseBean>(
                Request.Method.POST,
                1,
                url,
                ResponseBaseBean.class,
                new BaseBean(),
                new Response.Listener<ResponseBaseBean>() {
                    @Override
                    public void onResponse(ResponseBaseBean response) {
                        // Both result branches refresh the buttons after setting the flag and show
                        // the server message as a long toast; only the flag value differs.
                        if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                            hideCreateTestOrderLoading();
                            isTechProviderSucceed = true;
                            setSubmitChannelButton();
                            CommonUtil.showLongToast(ReleaseChannelActivity.this, response.getMsg());
                        } else {
                            isTechProviderSucceed = false;
                            setSubmitChannelButton();
                            CommonUtil.showLongToast(ReleaseChannelActivity.this, response.getMsg());
                            hideCreateTestOrderLoading();
                        }
                    }
                }, new Response.ErrorListener() {
            // On a transport failure, the spinner stops and the flag is cleared.
            @Override
            public void onErrorResponse(VolleyError error) {
                hideCreateTestOrderLoading();
                isTechProviderSucceed = false;
            }
        });

        RequestManager.getInstance().addRequest(sendTestOrdersRequest);
    }

    /**
     * call the send notification to provider api, and implement the callback method.
     */
    private void sendNotificationToProvider() {
        // POSTs an empty BaseBean to the notify-supplier endpoint. Its code then decides
        // isTechProviderSucceed, in the same way as the test-order calls.
        String url = MessageFormat.format(
                APIContext.noticeSupplierUrl(),
                "" + id
        );

        CustomRequest<ResponseBaseBean> noticeSupplierRequest = new CustomRequest<ResponseBaseBean>(
                Request.Method.POST,
                1,
                url,
                ResponseBaseBean.class,
                new BaseBean(),
                new Response.Listener<ResponseBaseBean>() {
                    @Override
                    public void onResponse(ResponseBaseBean response) {
                        if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                            isTechProviderSucceed = true;
                            setSubmitChannelButton();
                            hideNoticeProviderLoading();
                            CommonUtil.showLongToast(ReleaseChannelActivity.this, response.getMsg());
                        } else {
                            isTechProviderSucceed = false;
                            setSubmitChannelButton();
                            CommonUtil.showLongToast(ReleaseChannelActivity.this, response.getMsg());
                            hideNoticeProviderLoading();
                        }
                        // Runs after either result code, so the failed-items list is fetched again
                        // after every answered notification. Transport errors skip this.
                        getCheckResult();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isTechProviderSucceed = false;
                hideNoticeProviderLoading();
            }
        });

        RequestManager.getInstance().addRequest(noticeSupplierRequest);
    }

    /**
     * 供应商审核结果接口
     */
    private void getCheckResult() {
        // Signed in the same way as checkPriceSetting, using GlobalData credentials. The response
        // lists audit items that failed and, for each, the reasons they failed.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        params.put("app_id", "raldadex_android");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("sign", CommonUtil.getSign(params));
        String url = "";
        try {
            url = MessageFormat.format(APIContext.makeURL(APIContext.getCheckResultUrl(), params), "" + id);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        CustomRequest<CheckResultResponseBean> checkRequest = new CustomRequest<CheckResultResponseBean>(
                Request.Method.GET,
                1,
                url,
                CheckResultResponseBean.class,
                null,
                new Response.Listener<CheckResultResponseBean>() {
                    @Override
                    public void onResponse(CheckResultResponseBean response) {
                        // Each failed item adds one title row, and a content row only when its
                        // reasons are non-empty. For example, two items where the first has
                        // reasons ["A", "B"] and the second has none add three views: title1,
                        // content "A\nB", and title2.
                        if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                            CheckResultResponseBean.DataEntity dataEntity = response.data;
                            List<CheckResultResponseBean.DataEntity.CheckResult> checkResults = dataEntity.audit_failed_infos;
                            if (checkResults != null && checkResults.size() > 0) {
                                rlerrorMessage.setVisibility(View.VISIBLE);
                                for (int i = 0; i < checkResults.size(); i++) {
                                    // The view is inflated with no parent and cast to TextView, so
                                    // the root of each row layout must be a TextView.
                                    TextView title = (TextView) View
                                            .inflate(ReleaseChannelActivity.this, R.layout.view_checkresult_title, null);
                                    title.setText(checkResults.get(i).item_name);
                                    llhouseerrormessage.addView(title);

                                    TextView tvcontent = (TextView) View
                                            .inflate(ReleaseChannelActivity.this, R.layout.view_checkresult_content, null);
                                    String errorinfo = getErrorInfo(checkResults.get(i).failed_items);
                                    if (!TextUtils.isEmpty(errorinfo)) {
                                        tvcontent.setText(errorinfo);
                                        llhouseerrormessage.addView(tvcontent);
                                    }
                                }
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Failures are ignored: the error panel keeps whatever it already shows.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        RequestManager.getInstance().addRequest(checkRequest);
    }

    /**
     * Updates the notify-supplier area from a provider audit status. Only "processing", "success"
     * and "failed" change anything, and status must not be null because equals is called on it.
     * "processing" greys the area and blocks clicks. "success" shows the tick and leaves
     * clickability as it was. "failed" shows red audit-failed text and allows clicks again.
     */
    public void showProviderAuditResult(String status) {
        if (status.equals("processing")) {//"待审核"
            rlNoticeSupplier.setBackgroundResource(R.drawable.button_inactive_style);
            tvProviderConfirmStateTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
            tvProviderConfirmStateTitle.setText(getResources().getString(R.string.release_channel_unfinished_title));
            rlNoticeSupplier.setClickable(false);
        } else if (status.equals("success")) {//"已确认"
            btProviderConfirmFinishState.setVisibility(View.VISIBLE);
            tvProviderConfirmStateTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
            tvProviderConfirmStateTitle.setText(getResources().getString(R.string.release_channel_finished_title));
        } else if (status.equals("failed")) { //"审核失败"
            btProviderConfirmFinishState.setVisibility(View.GONE);
            tvProviderConfirmStateTitle.setTextColor(getResources().getColor(R.color.red_light_color));
            tvProviderConfirmStateTitle.setText(getResources().getString(R.string.release_channel_audit_failed_title_name));
            rlNoticeSupplier.setClickable(true);
        }
    }

    /**
     * 供应商接收审核状态
     */
    public void showAuditResult() {
        // Sets the provider and waka audit views from state, auditResult and failedMessage. For
        // example, with state "applied", auditResult "true" and failedMessage "X", the provider
        // label first shows unfinished, then the waka panel appears with "X" and the waka label
        // turns red with the failed text. With auditResult "false", the provider label turns red
        // instead.
        if ("submited".equals(state) || "applied".equals(state)) {
            //正在被申请交易或者被申请交易
            btProviderConfirmFinishState.setVisibility(View.GONE);
            tvProviderConfirmStateTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
            tvProviderConfirmStateTitle.setText(getResources().getString(R.string.release_channel_unfinished_title));

            ivWakaConfirmState.setVisibility(View.GONE);
            tvWakaAuditState.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
            tvWakaAuditState.setText(getResources().getString(R.string.release_channel_unfinished_title));

            if (!TextUtils.isEmpty(auditResult)) {
                if (auditResult.equals("false")) {
                    btProviderConfirmFinishState.setVisibility(View.GONE);
                    tvProviderConfirmStateTitle.setTextColor(getResources().getColor(R.color.red_light_color));
                    tvProviderConfirmStateTitle.setText(getResources().getString(R.string.release_channel_audit_failed_title_name));
                } else if (auditResult.equals("true")) {
                    if (!TextUtils.isEmpty(failedMessage)) {
                        rlWakaAuditContainer.setVisibility(View.VISIBLE);
                        tvWakaAuditFailed.setText(failedMessage);
                        ivWakaConfirmState.setVisibility(View.GONE);
                        tvWakaAuditState.setTextColor(getResources().getColor(R.color.red_light_color));
                        tvWakaAuditState.setText(getResources().getString(R.string.release_channel_audit_failed_title_name));
                    } else {
                        rlWakaAuditContainer.setVisibility(View.GONE);
                        ivWakaConfirmState.setVisibility(View.GONE);
                        tvWakaAuditState.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                        tvWakaAuditState.setText(getResources().getString(R.string.release_channel_unfinished_title));
                    }
                }
            } else {
                ivWakaConfirmState.setVisibility(View.GONE);
                tvWakaAuditState.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                tvWakaAuditState.setText(getResources().getString(R.string.release_channel_unfinished_title));
            }
        } else {
            // For "retailer_audit" or unknown states, control reaches the last else. Only the waka
            // views are reset to unfinished, and the provider views keep their layout defaults.
            if ("waka_audit".equals(state)) {
                btProviderConfirmFinishState.setVisibility(View.VISIBLE);
                tvProviderConfirmStateTitle.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                tvProviderConfirmStateTitle.setText(getResources().getString(R.string.release_channel_finished_title));

                ivWakaConfirmState.setVisibility(View.GONE);
                tvWakaAuditState.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                tvWakaAuditState.setText(getResources().getString(R.string.release_channel_unfinished_title));
            } else {
                if ("valid".equals(state)) {
                    ivWakaConfirmState.setVisibility(View.VISIBLE);
                    tvWakaAuditState.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                    tvWakaAuditState.setText(getResources().getString(R.string.release_channel_finished_title));
                } else {
                    ivWakaConfirmState.setVisibility(View.GONE);
                    tvWakaAuditState.setTextColor(getResources().getColor(R.color.black_gray_transparent_color));
                    tvWakaAuditState.setText(getResources().getString(R.string.release_channel_unfinished_title));
                }
            }
        }
    }

    //获取审核未通过的错误信息
    private String getErrorInfo(ArrayList<String> errors) {
        // Joins the reasons with "\n" and puts no separator before the first. ["A", "B", "C"]
        // gives "A\nB\nC", and an empty list gives "". Because the test checks the text built so
        // far, a leading empty reason adds no separator: ["", "B"] gives "B".
        String error = "";
        for (int i = 0; i < errors.size(); i++) {
            if (error.equals("")) {
                error += errors.get(i);
            } else {
                error += "\n" + errors.get(i);
            }
        }
        return error;
    }
}
