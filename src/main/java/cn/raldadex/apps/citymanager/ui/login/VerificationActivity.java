/*
 * Runs the SMS verification step for a phone number passed in the launching intent. Digits typed
 * into the code container are sent to the server once at least six characters are present. A valid
 * code forwards country code, phone, code and flag to SettingPasswordActivity. The resend
 * countdown lives on MyApplication: the isCountDownEnd flag, timeUtils and verificationCodeMap.
 * Its ticks and its end arrive as MessageEvents handled in onEvent, which swaps between the
 * countdown text and the resend link. onResume reads count_down_state and, when it is 1,
 * startCountDown schedules a new countdown one second later.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.response.SmsCodeValidate;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.util.TimeUtils;
import cn.raldadex.apps.citymanager.view.VerificationCodeViewContainer;

import com.android.volley.VolleyError;

import java.text.MessageFormat;

/**
 * Registering itself as the container's listener lets every edit of the digit boxes go through
 * checkVerificationCodeValid.
 */
public class VerificationActivity extends BaseActivity implements VerificationCodeViewContainer.VerificationCodeChangedListener {

    @BindView(R.id.activity_verification_tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_verification_tv_second_title)
    TextView tvSecondTitle;
    @BindView(R.id.activity_verification_tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.activity_verification_tv_repeat_send_verification_code)
    TextView tvRepeatSendVerificationCode;
    @BindView(R.id.activity_verification_code_view_container)
    VerificationCodeViewContainer verificationCodeViewContainer;

    private String countryCode;
    private String cellphone;
    /**
     * Chooses both the screen title and the SMS purpose: only "setting_password_from_register"
     * selects the register path, and any other value, null included, selects password reset.
     */
    private String verificationFlag;
    /**
     * Only the value 1 starts a countdown in startCountDown; it is read from the intent in
     * onResume and set back to 1 after a successful resend.
     */
    private int countDownState;
    /**
     * Latest input from the container; onVerificationCodeEmpty sets it to "" rather than null.
     */
    private String verificationCode;

    @Override
    protected void init() {
        // Replaces the header's observable with one holding false, so the BaseActivity header is
        // hidden on this screen.
        if (headerViewModel != null) {
            headerViewModel.isHeadViewVisible = new ObservableBoolean(false);
        }

        Intent intent = getIntent();

        // setTopTitle is only reached when an intent exists and needs cellphone to hold at least
        // four characters, since it takes the last four with substring.
        if(intent != null) {
            cellphone = intent.getStringExtra("cellphone");
            countryCode = intent.getStringExtra("country_code");
            verificationFlag = intent.getStringExtra("verification_flag");
            setTopTitle();
        }

        verificationCodeViewContainer.setVerificationCodeChangedListener(this);

        // If an earlier countdown already finished, the resend link is shown at once instead of
        // waiting for a tick event.
        if (MyApplication.getInstance().isCountDownEnd) {
            tvCountDown.setVisibility(View.GONE);
            tvRepeatSendVerificationCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();
        // This runs on every resume, not just the first. With the default of 1, a fresh countdown
        // is scheduled each time unless the intent supplied another value.
        if(intent != null) {
            countDownState = intent.getIntExtra("count_down_state", 1);
            startCountDown();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_verification;
    }

    @OnClick(R.id.activity_verification_iv_back)
    public void clickBack() {
        ScreenUtils.hideSoftKeyboard(this);
        finish();
    }

    @OnClick(R.id.activity_verification_ll_root_container)
    public void clickHideSoftKeyboard() {
        ScreenUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.activity_verification_tv_repeat_send_verification_code)
    public void clickResendVerificationCode() {
        getValidateCode();
    }

    @Override
    public void onVerificationCodeChanged(String number) {
        this.verificationCode = number;
        checkVerificationCodeValid();
    }

    @Override
    public void onVerificationCodeInputFinish(String number) {
        this.verificationCode = number;
        checkVerificationCodeValid();
    }

    @Override
    public void onVerificationCodeEmpty() {
        verificationCode = "";
        checkVerificationCodeValid();
    }

    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);

        if ("message_event_for_close_self".equals(messageEvent.message)) {
            finish();
        } else if ("message_event_for_count_down_ing".equals(messageEvent.message)) {
            // A tick can still arrive after the flag was set, so the flag is checked first and,
            // when set, the resend link wins over the countdown text.
            if (MyApplication.getInstance().isCountDownEnd) {
                tvCountDown.setVisibility(View.GONE);
                tvRepeatSendVerificationCode.setVisibility(View.VISIBLE);
            } else {
                // The event content is put into R.string.resend_code through MessageFormat as
                // argument {0}.
                String time = messageEvent.content;
                tvRepeatSendVerificationCode.setVisibility(View.GONE);
                tvCountDown.setVisibility(View.VISIBLE);
                tvCountDown.setText(MessageFormat.format(getResources().getString(R.string.resend_code), time));
            }
        } else if ("message_event_for_count_down_end".equals(messageEvent.message)) {
            tvCountDown.setVisibility(View.GONE);
            tvRepeatSendVerificationCode.setVisibility(View.VISIBLE);
            // When the countdown ends, the recorded cellphone-to-country entries are cleared and
            // the end flag is raised, so later screens show the resend link.
            if(MyApplication.verificationCodeMap.size() > 0) {
                MyApplication.verificationCodeMap.clear();
            }
            MyApplication.getInstance().isCountDownEnd = true;
        }
    }

    /**
     * Holds the code that was actually submitted, so the result is paired with that code even if
     * the input changes meanwhile. Failure and network error only dismiss the progress indicator.
     */
    private class VerificationCodeListener implements HunterRespListener<SmsCodeValidate> {

        private String verificationCode;

        public VerificationCodeListener(String verificationCode){
            this.verificationCode = verificationCode;
        }
        @Override
        public void onRespSuccess(SmsCodeValidate validate) {

            VerificationActivity.this.hideProgress();
            handleValidateCodeResult(validate, cellphone, verificationCode);

        }

        @Override
        public void onRespFail(SmsCodeValidate validate) {
            VerificationActivity.this.hideProgress();
        }

        @Override
        public void onVolleyError(VolleyError error) {
            VerificationActivity.this.hideProgress();
        }
    }

    private class RetrieveValidateCodeListener implements HunterRespListener<ResponseBaseBean> {

        @Override
        public void onRespSuccess(ResponseBaseBean validate) {

            VerificationActivity.this.hideProgress();
            AlertUtils.showShortToast(VerificationActivity.this, getResources().getString(R.string.verification_code_has_been_sent));
            // After a successful send, the number is recorded, the end flag is cleared and a new
            // countdown is scheduled.
            countDownState = 1;
            MyApplication.verificationCodeMap.put(cellphone, countryCode);
            MyApplication.getInstance().isCountDownEnd = false;
            startCountDown();
        }

        @Override
        public void onRespFail(ResponseBaseBean validate) {
            VerificationActivity.this.hideProgress();
            AlertUtils.showToastView(VerificationActivity.this, 0, validate.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError error) {
            VerificationActivity.this.hideProgress();
            AlertUtils.showVolleyError(VerificationActivity.this.context, error);
        }
    }

    private void checkVerificationCode(String verificationCode) {
        APIClient.sendValidateSmsCodeReq(cellphone, countryCode, verificationCode, new VerificationCodeListener(verificationCode));
    }

    private void getValidateCode() {
        // The third argument tells the server why the code is needed: "register" for the
        // registration flow, "reset_pwd" otherwise.
        APIClient.sendSMSCodeReq(cellphone, countryCode, "setting_password_from_register".equals(verificationFlag) ? "register" : "reset_pwd", new RetrieveValidateCodeListener());
    }

    private void setTopTitle() {
        // Example: cellphone "13800001234" gives lastDigits "1234" and maskedCellphone "****1234",
        // 8 characters long, which the span offsets below depend on.
        String preCellphone = "****";
        int length = cellphone.length();
        String lastDigits = cellphone.substring(length - 4);
        String maskedCellphone = preCellphone + lastDigits;
        String title = MessageFormat.format(ResourceUtils.getString(R.string.input_verify_alert), maskedCellphone);

        // Dim the text before and after the 8-character masked number
        int startIndex = title.indexOf("*");
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#50ffffff")), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#50ffffff")), (startIndex + 8), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSecondTitle.setText(spannableString);

        if("setting_password_from_register".equals(verificationFlag)) {
            tvTitle.setText(ResourceUtils.getString(R.string.ver_code));
        } else {
            tvTitle.setText(ResourceUtils.getString(R.string.hunter_forget_password));
        }
    }

    private void checkVerificationCodeValid() {
        // Offline input only shows a toast. Online input shorter than 6 characters is ignored
        // without any message, so nothing is sent until the sixth digit.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AlertUtils.showToastView(this, 0, getResources().getString(R.string.current_network_unavailable));
        } else if (!TextUtils.isEmpty(verificationCode) && verificationCode.length() >= 6) {
            showProgress();
            checkVerificationCode(verificationCode);
        }
    }

    private void handleValidateCodeResult(SmsCodeValidate validate, String cellphone, String verificationCode) {
        // An invalid code leaves the typed digits in place. A valid one opens the next screen and
        // then clears the container.
        boolean isValid = validate.getData().isIsValid();
        if (!isValid) {
            AlertUtils.showShortToast(this, getResources().getString(R.string.verification_code_error));
        } else {
            Intent intent = new Intent(this, SettingPasswordActivity.class);
            intent.putExtra("country_code", countryCode);
            intent.putExtra("cellphone", cellphone);
            intent.putExtra("verification_code", verificationCode);
            intent.putExtra("verification_flag", verificationFlag);
            turnToActivity(intent);

            verificationCodeViewContainer.removeAllVerificationCode();
        }
    }

    private void startCountDown() {
        // 1 means a fresh countdown should be started
        if(1 == countDownState) {
            // The Handler uses the calling thread's looper, here the main thread. After 1000 ms it
            // replaces MyApplication's timeUtils with a new TimeUtils(60000L, 990L) and passes it
            // to MyApplication.countDown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getInstance().timeUtils = new TimeUtils(60000L, 990L);
                    MyApplication.getInstance().countDown(MyApplication.getInstance().timeUtils);
                }
            }, 1000L);
        }
    }

}
