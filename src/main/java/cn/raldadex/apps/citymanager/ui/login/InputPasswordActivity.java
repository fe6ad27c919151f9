/*
 * Handles the password step of cellphone sign-in for a number and country code passed in as intent
 * extras. While the user types, the sign-in button is restyled active or inactive. On sign-in the
 * screen sends a login request, and on success it stores the user info and binds the push device
 * ID if one exists. It then posts a close event on EventBus, which this screen and any others
 * handling that message use to finish. "Forgot password" resets the shared countdown and
 * verification map, requests a reset_pwd SMS code, and on success opens VerificationActivity.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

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
import cn.raldadex.apps.citymanager.util.ScreenUtils;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

public class InputPasswordActivity extends BaseActivity implements TextWatcher{

    @BindView(R.id.activity_password_et_value)
    EditText etPassword;

    @BindView(R.id.activity_password_bt_sign_in)
    Button btSignIn;

    private String cellphone;
    private String countryCode;
    private NewUserInfoBean newUserInfoBean;

    /**
     * The header is hidden and the extras are read here. If there is no intent, cellphone and
     * countryCode stay null and are sent as-is by both requests.
     */
    @Override
    protected void init() {
        if(headerViewModel != null){
            headerViewModel.isHeadViewVisible = new ObservableBoolean(false);
        }

        Intent intent = getIntent();
        if(intent != null){
            cellphone = intent.getStringExtra("cellphone");
            countryCode = intent.getStringExtra("country_code");
        }

        // Focus is given first and then the soft keyboard is shown, so typing can start at once.
        // The watcher is attached afterwards, so it reacts only to the user's input.
        etPassword.setFocusable(true);
        ScreenUtils.showSoftKeyboard();
        etPassword.addTextChangedListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_input_password;
    }

    @OnClick({R.id.activity_password_iv_back})
    public void clickBack(){
        ScreenUtils.hideSoftKeyboard(this);
        finish();
    }

    @OnClick({R.id.activity_input_password_root_container})
    public void clickHideSoftKeyboard(){
        ScreenUtils.hideSoftKeyboard(this);
    }

    @OnClick({R.id.activity_password_tv_forget})
    public void clickFindPassword(){
        // Any countdown left from an earlier code request is cancelled and its end flag reset
        // before a new code is requested.
        MyApplication.getInstance().cancelCountDown();
        MyApplication.getInstance().isCountDownEnd = false;

        if(MyApplication.verificationCodeMap.size() > 0){
            MyApplication.verificationCodeMap.clear();
        }
        getValidateCode();
    }

    @OnClick({R.id.activity_password_bt_sign_in})
    public void clickSignIn(){
        signInWithCellphone();
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);

        // This same message is posted by SignInListener on success, so every screen handling it
        // closes together with this one.
        if("message_event_for_close_self".equals(event.message)){
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button only changes background and is never disabled. For example, input of "   "
        // trims to empty and shows the inactive style, but a tap still reaches
        // signInWithCellphone, which repeats the check.
        boolean iCanClick = true;
        String tempPassword = s.toString().trim();
        if(TextUtils.isEmpty(tempPassword) || tempPassword.length() < 1){
            iCanClick = false;
        }

        btSignIn.setBackgroundResource(iCanClick ? R.drawable.button_bottom_deep_blue_active : R.drawable.button_bottom_deep_blue_inactive);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void getValidateCode(){
        // The "reset_pwd" purpose marks the code as being for a password reset rather than for
        // sign-in.
        APIClient.sendSMSCodeReq(cellphone, countryCode, "reset_pwd", new ValidateCodeListener());
    }

    private class ValidateCodeListener implements HunterRespListener<ResponseBaseBean>{

        @Override
        public void onRespSuccess(ResponseBaseBean response) {
            AlertUtils.showShortToast(InputPasswordActivity.this, getResources().getString(R.string.verification_code_has_been_sent));
            // The map was cleared in clickFindPassword, so after this put it holds only this
            // cellphone mapped to its country code.
            MyApplication.verificationCodeMap.put(cellphone, countryCode);
            // A flag of 1 is passed to VerificationActivity as count_down_state.
            startVerificationActivity(1);
        }

        @Override
        public void onRespFail(ResponseBaseBean response) {
            AlertUtils.showToastView(InputPasswordActivity.this, 0, response.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError error) {
            AlertUtils.showVolleyError(context, error);
        }
    }

    private void startVerificationActivity(int startCountDownFlag){
        hideProgress();
        Intent intent = new Intent(this, VerificationActivity.class);
        intent.putExtra("country_code", countryCode);
        intent.putExtra("cellphone", cellphone);
        intent.putExtra("verification_flag", "setting_password_from_forget_password");
        intent.putExtra("count_down_state", startCountDownFlag);
        turnToActivity(intent);
    }

    private void signInWithCellphone(){
        String password = etPassword.getText().toString().trim();
        // An empty or whitespace-only password returns silently, with no request and no message.
        if(TextUtils.isEmpty(password) || password.length() < 1){return;}

        // The progress indicator shown here is hidden in each of the three SignInListener
        // branches.
        showProgress();
        APIClient.sendLoginReq(cellphone, countryCode, password, new SignInListener());
    }

    private class SignInListener implements HunterRespListener<NewUserInfoResponseBean>{

        @Override
        public void onRespSuccess(NewUserInfoResponseBean response) {
            hideProgress();
            // The response data is kept in the field and passed to initUserInfoBean before the
            // device is bound.
            newUserInfoBean = response.getData();
            initUserInfoBean(newUserInfoBean);

            //绑定DeviceToken
            bindDevice();
            // The close event is posted before finish(), so other screens waiting on it close as
            // well.
            EventBus.getDefault().post(new MessageEvent("message_event_for_close_self"));
            finish();
        }

        @Override
        public void onRespFail(NewUserInfoResponseBean response) {
            hideProgress();
            AlertUtils.showShortToast(InputPasswordActivity.this, response.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError error) {
            hideProgress();
            // The detailed Volley error is shown first, followed by a generic "sign in failed"
            // toast.
            AlertUtils.showVolleyDetailError(InputPasswordActivity.this, error);
            AlertUtils.showShortToast(InputPasswordActivity.this, getResources().getString(R.string.sign_in_failed));
        }
    }

    //绑定DeviceToken请求的回调，结果不做处理
    private class BindDeviceListener implements HunterRespListener<ResponseBaseBean>{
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

    private void bindDevice(){
        // Binding is skipped when no push device ID is known yet.
        if(TextUtils.isEmpty(MyApplication.pushDeviceID)){return;}
        APIClient.sendBindDeviceReq(MyApplication.pushDeviceID, new BindDeviceListener());
    }
}
