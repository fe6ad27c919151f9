/*
 * Lets the user set a password after phone verification, either to register a new account or to
 * reset a forgotten one, chosen by the verification_flag extra. init reads the phone number,
 * country code, code and flag from the intent and sets the title. Each edit recolours the confirm
 * button. clickConfirm checks the network and that the password is not blank, then sends a
 * register or reset request. A successful registration, or a reset followed by an automatic login,
 * stores the user info, binds the push device, posts the close-self MessageEvent and finishes.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.ScreenUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

/**
 * 设置密码
 */

public class SettingPasswordActivity extends BaseActivity implements TextWatcher{
    // Butterknife
    @BindView(R.id.activity_setting_password_tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_setting_password_et_value)
    EditText etPassword;
    @BindView(R.id.activity_setting_password_bt_confirm)
    Button btConfirm;

    // 注册类型，区分是注册账号还是忘记密码（重置密码）
    private String verificationFlag;
    /**
     * These three come from the previous screen and are sent unchanged with the register, reset
     * and login requests; each is null if the intent lacks that extra.
     */
    private String cellphone;
    private String countryCode;
    private String verificationCode;

    @Override
    protected void init() {
        // Replaces the header flag with false so this screen shows no shared header; skipped when
        // the base activity has no header model.
        if (headerViewModel != null) {
            headerViewModel.isHeadViewVisible = new ObservableBoolean(false);
        }

        // 用于处理上一级页面的透传参数
        Intent intent = getIntent();
        if (intent != null) {
            cellphone = intent.getStringExtra("cellphone");
            countryCode = intent.getStringExtra("country_code");
            verificationCode = intent.getStringExtra("verification_code");
            verificationFlag = intent.getStringExtra("verification_flag");
            // An unknown or missing flag keeps the layout's default title, and clickConfirm will
            // then send no request.
            if ("setting_password_from_register".equals(verificationFlag)) {
                tvTitle.setText(ResourceUtils.getString(R.string.set_password));
            } else if ("setting_password_from_forget_password".equals(verificationFlag)) {
                tvTitle.setText(ResourceUtils.getString(R.string.reset_password));
            }
        }

        // The activity is its own watcher, so every edit reaches onTextChanged and recolours the
        // confirm button.
        etPassword.addTextChangedListener(this);
        etPassword.setFocusable(true);
        // The keyboard opens at once so the password can be typed without first tapping the field.
        ScreenUtils.showSoftKeyboard();
    }

    @OnClick(R.id.activity_setting_password_iv_back)
    public void clickBack() {
        ScreenUtils.hideSoftKeyboard(this);
        this.finish();
    }

    @OnClick(R.id.activity_setting_password_ll_root_container)
    public void clickHideSoftKeyboard() {
        ScreenUtils.hideSoftKeyboard(this);
    }

    // 确认
    @OnClick(R.id.activity_setting_password_bt_confirm)
    public void clickConfirm() {
        // 未联网
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // When offline the tap only shows a toast; the password is not read or checked.
            AlertUtils.showToastView(this, Toast.LENGTH_SHORT,
                    getResources().getString(R.string.current_network_unavailable));
            return;
        }

        // Because of trimming, a password of only spaces counts as empty, and leading or trailing
        // spaces never become part of the password sent.
        String tempPassword = etPassword.getText().toString().trim();
        // 密码为空或者太短了
        if (TextUtils.isEmpty(tempPassword) || tempPassword.length() < 1) {
            // An empty password returns silently; the inactive button colour is the only cue.
            return;
        }

        // These are the same flag values as in init; with any other value the tap does nothing
        // after the checks pass.
        if ("setting_password_from_register".equals(verificationFlag)) {
            register();
        } else if ("setting_password_from_forget_password".equals(verificationFlag)) {
            resetPassword();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting_password;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, typing " a " trims to "a" and gives the active background, while deleting
        // back to " " trims to empty and restores the inactive one. The button stays clickable
        // either way; only its background changes.
        String tempPassword = s.toString().trim();
        // 密码不为空
        if (!TextUtils.isEmpty(tempPassword) && tempPassword.length() >= 1) {
            btConfirm.setBackgroundResource(R.drawable.button_bottom_deep_blue_active);
        } else {
            btConfirm.setBackgroundResource(R.drawable.button_bottom_deep_blue_inactive);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // This screen posts the same message after a successful registration or login, so every
        // screen handling it closes together.
        if ("message_event_for_close_self".equals(event.message)) {
            this.finish();
        }
    }

    private void bindDevice() {
        // Binding is skipped while no push device id is known; BindDeviceListener ignores the
        // outcome.
        if (!TextUtils.isEmpty(MyApplication.pushDeviceID)) {
            APIClient.sendBindDeviceReq(MyApplication.pushDeviceID, new BindDeviceListener());
        }
    }

    private void register() {
        // The listener hides this progress on every outcome.
        showProgress();
        String password = etPassword.getText().toString().trim();
        // Every registration sends contact type 0 and the empty string as fixed values.
        int contactType = 0;
        APIClient.sendRegisterReq(cellphone, countryCode, verificationCode, contactType, password, "", new RegisterListener());
    }

    private void resetPassword() {
        // On success the progress stays visible, because ResetPasswordListener starts the login
        // without hiding it, and SignInListener hides it later.
        showProgress();
        String password = etPassword.getText().toString().trim();
        APIClient.sendResetPasswordReq(cellphone, countryCode, verificationCode, password, new ResetPasswordListener());
    }

    private void signInWithCellphone() {
        // The field is read again, so the login uses the same trimmed password that was just sent
        // in the reset.
        String password = etPassword.getText().toString().trim();
        APIClient.sendLoginReq(cellphone, countryCode, password, new SignInListener());
    }

    private void showErrorMessage(VolleyError volleyError) {
        try {
            NetworkResponse networkResponse = volleyError.networkResponse;
            // If no HTTP response came back, nothing is shown.
            if (networkResponse != null) {
                int statusCode = volleyError.networkResponse.statusCode;
                // 400 的错误码
                if (400 == statusCode) {
                    AlertUtils.showShortToast(this, getResources().getString(R.string.registered_please_sign_in_directly));
                } else if (403 == statusCode) {
                    AlertUtils.showShortToast(this, getResources().getString(R.string.verification_code_error));
                }
            }
        } catch (Exception exception) {
            // A failure while building the toast is only printed, never shown to the user.
            exception.printStackTrace();
        }
    }

    // region 内部类
    // 绑定
    private class BindDeviceListener implements HunterRespListener<ResponseBaseBean> {

        /**
         * All three callbacks are empty, so a failed device binding does not change the screen or
         * the stored user info.
         */
        @Override
        public void onRespSuccess(ResponseBaseBean response) {
        }

        @Override
        public void onRespFail(ResponseBaseBean response) {
        }

        @Override
        public void onVolleyError(VolleyError error) {
        }
    }

    // 注册
    private class RegisterListener implements HunterRespListener<NewUserInfoResponseBean> {

        @Override
        public void onRespSuccess(NewUserInfoResponseBean response) {
            hideProgress();

            // 初始化用户信息
            initUserInfoBean(response.getData());
            // 绑定设备
            bindDevice();

            // 通知登录页面结束
            EventBus.getDefault().post(new MessageEvent("message_event_for_close_self"));
            // The message is posted before finishing so SignInActivity, which finishes on it,
            // closes as well.
            finish();
        }

        @Override
        public void onRespFail(NewUserInfoResponseBean response) {
            hideProgress();

            // Shows the server's own message text as returned.
            AlertUtils.showToastView(SettingPasswordActivity.this, Toast.LENGTH_SHORT, response.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError error) {
            hideProgress();

            // This maps status codes to registration-specific messages, unlike the login and reset
            // error paths.
            showErrorMessage(error);
        }
    }

    // 重置密码后就直接登录
    private class SignInListener implements HunterRespListener<NewUserInfoResponseBean> {

        @Override
        public void onRespSuccess(NewUserInfoResponseBean response) {
            hideProgress();

            // 初始化用户信息
            NewUserInfoBean newUserInfoBean = response.getData();
            // From here the steps match a successful registration: store the user, bind the
            // device, then close the login screens.
            initUserInfoBean(newUserInfoBean);
            // 绑定设备
            bindDevice();

            // 通知登录页面结束
            EventBus.getDefault().post(new MessageEvent("message_event_for_close_self"));
            finish();
        }

        @Override
        public void onRespFail(NewUserInfoResponseBean response) {
            hideProgress();

            AlertUtils.showShortToast(SettingPasswordActivity.this, response.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError error) {
            hideProgress();

            // The detailed Volley error appears first, then a generic sign-in failure toast, so
            // the user sees two messages.
            AlertUtils.showVolleyDetailError(SettingPasswordActivity.this, error);

            AlertUtils.showShortToast(SettingPasswordActivity.this, getResources().getString(R.string.sign_in_failed));
        }
    }

    // 重置密码
    private class ResetPasswordListener implements HunterRespListener<ResponseBaseBean> {

        @Override
        public void onRespSuccess(ResponseBaseBean response) {
            // 发送登录的请求
            signInWithCellphone();
        }

        @Override
        public void onRespFail(ResponseBaseBean response) {
            hideProgress();

            AlertUtils.showToastView(SettingPasswordActivity.this, Toast.LENGTH_SHORT, response.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError error) {
            hideProgress();

            // A reset failure ends here, and no login is tried.
            AlertUtils.showVolleyError(SettingPasswordActivity.this, error);
        }
    }
    // endregion
}
