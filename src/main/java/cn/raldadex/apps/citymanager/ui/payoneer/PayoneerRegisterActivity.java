/*
 * Shows the user's card registration state as a button, a status label and a colour, and lets an
 * unregistered user start registration. The first state comes from an intent extra. Later states
 * come from two server calls: the wallet request, sent after an "update_payoneer_status" event,
 * and the register-address request, sent after a button tap. Both responses can end in
 * updatePayoneerStatus, which maps a status string to one of three looks through updateView and
 * logs a page view for analytics. A non-empty register URL opens a web view instead, and the
 * current look stays in place until a later status update.
 */
package cn.raldadex.apps.citymanager.ui.payoneer;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.MyBounty;
import cn.raldadex.apps.citymanager.bean.response.PayoneerInfoBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;

import com.android.volley.VolleyError;

public class PayoneerRegisterActivity extends BaseActivity {

    @BindView(R.id.btn_payoneer_register)
    Button btnRegister;
    @BindView(R.id.tv_payoneer_status)
    TextView tvStatus;
    @BindView(R.id.tv_payoneer_register_failed_desc)
    TextView tvFailedTips;

    /**
     * Intent extra key for the starting status. The four values below are the register_status
     * strings matched in updatePayoneerStatus.
     */
    public static final String TAG_PAYONEER_STATUS = "tag_payoneer_status";
    public static final String PAYONEER_STATUS_UNREGISTER = "wait_register";
    public static final String PAYONEER_STATUS_FAILED = "rejected";
    public static final String PAYONEER_STATUS_PENDING = "pending";
    public static final String PAYONEER_STATUS_OPENED = "active";

    @Override
    protected int getContentView() {
        return R.layout.activity_payoneer_register;
    }

    @Override
    protected void init() {
        saveImage.setVisibility(View.GONE);
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.isImageTipVisible.set(true);
        headerViewModel.setTitle(ResourceUtils.getString(R.string.payoneer_mastercard));
        // A missing or empty extra is treated as unregistered, so the screen opens with the
        // enabled register button.
        String status = getIntent().getStringExtra(TAG_PAYONEER_STATUS);
        if (TextUtils.isEmpty(status)) {
            status = PAYONEER_STATUS_UNREGISTER;
        }
        updatePayoneerStatus(status);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Only this message refreshes the status. Other events get only the base class handling.
        if ("update_payoneer_status".equals(event.message)) {
            getPayoneerStatus();
        }

    }

    private void getPayoneerStatus() {
        // When offline, a toast is shown and no progress indicator is started, so no hideProgress
        // call is needed on this path.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AlertUtils.showShortToast(this, getResources().getString(R.string.current_network_unavailable));
        } else {
            showProgress();
            APIClient.sendGetMyWalletReq(new HunterRespListener<MyBounty>() {
                @Override
                public void onRespSuccess(MyBounty response) {
                    hideProgress();
                    // The card object sits under the response's data bean, which is read without a
                    // null check.
                    MyBounty.DataBean.PayoneerCard payoneerCard = response.getData().getPayoneerCard();
                    // If the wallet data has no card object, the view keeps whatever state it last
                    // showed and no analytics event is logged.
                    if (payoneerCard != null) {
                        updatePayoneerStatus(payoneerCard.getRegister_status());
                    }
                }

                @Override
                public void onRespFail(MyBounty response) {
                    hideProgress();
                    AlertUtils.showShortToast(context, response.getMsg());
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    hideProgress();
                    AlertUtils.showVolleyError(context, error);

                }
            });
        }
    }

    private void getRegisterAddress() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AlertUtils.showShortToast(this, getResources().getString(R.string.current_network_unavailable));
        } else {
            showProgress();
            APIClient.sendGetRegisterAddressReq(new HunterRespListener<PayoneerInfoBean>() {
                @Override
                public void onRespSuccess(PayoneerInfoBean response) {
                    hideProgress();
                    // The card's status and the link both come from this one response, so either
                    // branch below works from the same reply.
                    PayoneerInfoBean.DataBean.PayoneerCardBean payoneerCard = response.getData().getPayoneer_card();
                    String registerUrl = response.getData().getRegister_url();

                    // With no link, the status from the same response redraws the view, so a tap
                    // can end with only a refreshed screen instead of a page change.
                    if (TextUtils.isEmpty(registerUrl)) {
                        //没有拿到注册链接
                        updatePayoneerStatus(payoneerCard.getRegister_status());
                    } else {
                        turnToPayoneerRegister(registerUrl);
                    }
                }

                @Override
                public void onRespFail(PayoneerInfoBean response) {
                    hideProgress();
                    AlertUtils.showShortToast(context, response.getMsg());
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    hideProgress();
                    AlertUtils.showVolleyError(context, error);
                }
            });
        }
    }

    private void turnToPayoneerRegister(String url) {
        // The link goes to the web view under the extra key "tutorial_link". The receiving screen
        // must use the same key.
        Intent intent = new Intent(this, PayoneerRegisterWebView.class);
        intent.putExtra("tutorial_link", url);
        turnToActivity(intent);
    }

    private void updatePayoneerStatus(String status) {
        String analyticStatus = "";
        // Unknown strings fall into default and get the unregistered look. For example, an
        // unlisted value such as "closed" would show the blue, enabled register button.
        switch (status) {
            case PAYONEER_STATUS_UNREGISTER:
            default:
                updateView(R.drawable.button_blue_style, true, ResourceUtils.getString(R.string.register_or_link_payoneer),
                        ResourceUtils.getString(R.string.not_registered), ResourceUtils.getColor(R.color.color_blue_normal), View.GONE);
                analyticStatus = "未注册";
                break;
            case PAYONEER_STATUS_FAILED:
            // Rejected and pending share the orange, disabled "processing" look, so the button
            // stays disabled in both states.
            case PAYONEER_STATUS_PENDING:
                updateView(R.drawable.button_orange_style, false, ResourceUtils.getString(R.string.payoneer_registry_processing),
                        ResourceUtils.getString(R.string.processing), ResourceUtils.getColor(R.color.color_orange_normal), View.GONE);
                analyticStatus = "开通中";
                break;
            // An opened account gets a gray, disabled button with green status text.
            case PAYONEER_STATUS_OPENED:
                updateView(R.drawable.button_gray_style, false, ResourceUtils.getString(R.string.payoneer_mastercard),
                        ResourceUtils.getString(R.string.opened), ResourceUtils.getColor(R.color.color_green_normal), View.GONE);
                analyticStatus = "已开通";
                break;
        }

        // Runs after every branch, including each refresh, so one status update yields one
        // analytics event with the label set in the chosen case.
        SensorAnalyticUtils.viewPayoneerPage(analyticStatus);
    }

    /**
     * Applies one state: the button's background drawable, clickability and text, then the status
     * label's text and colour, and the failure hint's visibility. Every caller passes View.GONE
     * for the hint.
     */
    private void updateView(int resId, boolean enable, String btnStr, String tvStr, int color, int visible) {
        btnRegister.setBackgroundResource(resId);
        btnRegister.setEnabled(enable);
        btnRegister.setText(btnStr);
        tvStatus.setText(tvStr);
        tvStatus.setTextColor(color);
        tvFailedTips.setVisibility(visible);
    }

    @OnClick(R.id.btn_payoneer_register)
    void onRegisterClick() {
        getRegisterAddress();
    }

    @OnClick(R.id.iv_common_tip)
    public void onNoticeIconClick() {
        showNoticeDialog();
    }

    private void showNoticeDialog() {
        // Shows an info dialog with a single confirm button whose listener only dismisses it.
        AlertUtils.showDialogNo(this, ResourceUtils.getString(R.string.payoneer_mastercard_instructions),
                ResourceUtils.getString(R.string.physical_mastercard_n2fast_transfer_withi),
                ResourceUtils.getString(R.string.confirm), new AlertUtils.OnClickListenerDialog() {
                    @Override
                    public void onClick(Dialog dialog, View v, String content, boolean showLogin) {
                        dialog.dismiss();
                    }
                });
    }
}
