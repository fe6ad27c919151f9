/*
 * Entry screen of the login flow. init hides the shared header, shows the agreement label and
 * starts fetching the agreement link. Tapping the cellphone button opens CellphoneActivity.
 * Tapping the agreement opens WebViewActivity, but only once the link has arrived. The screen
 * finishes when the close button is tapped or when the close-self MessageEvent arrives, which
 * SettingPasswordActivity posts after a successful registration or login.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.TutorialLinkBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;

import com.android.volley.VolleyError;

public class SignInActivity extends BaseActivity {
    @BindView(R.id.activity_sign_in_tv_agreement)
    TextView tvAgreement;

    private TutorialLinkBean tutorialLinkBean;

    @Override
    protected void init() {
        if (headerViewModel != null) {
            headerViewModel.isHeadViewVisible = new ObservableBoolean(false);
        }

        // Wraps the agreement name in corner brackets, for example 「name」.
        tvAgreement.setText("「" + getResources().getString(R.string.hunting_agreement) + "」");

        // The link is fetched at start so it is ready when the agreement is tapped.
        loadUserProtocolInfo();
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Ends the login flow after the password screen reports success.
        if ("message_event_for_close_self".equals(event.message)) {
            this.finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sign_in;
    }

    @OnClick(R.id.activity_sign_in_iv_top_close)
    public void clickClose() {
        this.finish();
    }

    // 手机
    @OnClick(R.id.activity_sign_in_bt_cellphone)
    public void clickCellphone() {
        Intent intent = new Intent(this, CellphoneActivity.class);
        turnToActivity(intent);
    }

    // 用户协议
    @OnClick(R.id.activity_sign_in_ll_agreement_container)
    public void clickAgreement() {
        // Taps before the protocol response arrives, or after the request failed, do nothing.
        if (tutorialLinkBean == null || tutorialLinkBean.getData() == null) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title_name", getResources().getString(R.string.hunting_agreement));
        intent.putExtra("tutorial_link", tutorialLinkBean.getData().getAgreement_link());
        turnToActivity(intent);
    }

    private void loadUserProtocolInfo() {
        APIClient.sendGetHunterProtocol(new ProtocolInfoListener());
    }

    // region 请求回调
    // 用户协议
    private class ProtocolInfoListener implements HunterRespListener<TutorialLinkBean> {

        @Override
        public void onRespSuccess(TutorialLinkBean response) {
            // Only a successful response is stored; on failure or a network error the field stays
            // null and the agreement link stays unavailable.
            tutorialLinkBean = response;
        }

        @Override
        public void onRespFail(TutorialLinkBean response) {

        }

        @Override
        public void onVolleyError(VolleyError error) {

        }
    }
    // endregion
}
