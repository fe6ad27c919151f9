/*
 * Collects a phone number and country code, checks its length against a rule set by the code, and
 * on Next asks the server whether the number is registered. A registered number goes to
 * InputPasswordActivity. A new number goes to VerificationActivity, either right away when
 * MyApplication.verificationCodeMap already holds it, or after a fresh SMS code is sent.
 * countryCodeBean holds the current selection. It is set from the first list entry in init() or
 * from the country dialog, and validation, the length filter, the label and both requests all read
 * its key. Each text edit and each country choice refreshes the Next button background and the
 * length limit.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.text.Editable;
import android.text.InputFilter;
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
import cn.raldadex.apps.citymanager.bean.response.CheckCellPhoneBean;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.util.StaticInfoUtil;
import cn.raldadex.apps.citymanager.util.Utils;

import com.android.volley.VolleyError;

/**
 * 用户输入自己的手机号
 */
public class CellphoneActivity extends BaseActivity implements
        CountryCodeDialog.SelectCountryCodeListener, TextWatcher {

    @BindView(R.id.activity_cellphone_tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.activity_cellphone_et_number)
    EditText etCellphoneNumber;
    @BindView(R.id.activity_cellphone_bt_next)
    Button btNext;

    /**
     * Current country selection; its key (for example "0086") decides the validation rule, the
     * length filter, the shown label and the code sent with both requests, and those readers do
     * not null-check it.
     */
    private CountryCodeBean countryCodeBean;

    @Override
    protected void init() {
        // Hides the header by giving it a new false observable rather than setting the existing
        // one; skipped when the base class supplies no header model.
        if (headerViewModel != null) {
            this.headerViewModel.isHeadViewVisible = new ObservableBoolean(false);
        }
        StaticInfoUtil.loadCountryCode();

        //清空验证码缓存
        MyApplication.verificationCodeMap.clear();

        etCellphoneNumber.setFocusable(true);
        ScreenUtils.showSoftKeyboard();
        // From here on, every edit runs onTextChanged, which re-validates the number and resets
        // the length filter.
        etCellphoneNumber.addTextChangedListener(this);

        // Picks the first country in the loaded list; if that list is empty, countryCodeBean stays
        // null.
        initCountryCode();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cellphone;
    }

    @OnClick(R.id.activity_cellphone_iv_back)
    public void clickClose() {
        finish();
    }

    @OnClick(R.id.activity_cellphone_ll_whole_container)
    public void clickHideSoftKeyboard() {
        ScreenUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.activity_cellphone_bt_next)
    public void clickNextButton() {
        //检测点下一步的时候，网络的可用性
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AlertUtils.showToastView(CellphoneActivity.this, Toast.LENGTH_SHORT
                    , this.getResources().getString(R.string.current_network_unavailable));
            return;
        }

        String cellphoneNum = etCellphoneNumber.getText().toString().trim();
        boolean cellphoneValidate = checkCellphoneValidate(cellphoneNum);
        // Invalid numbers and rapid repeat taps do nothing here; invalid input is signalled only
        // by the inactive button background.
        if (cellphoneValidate && !CommonUtil.isFastDoubleClick()) {
            showProgress();
            //检测手机号的存在性，看跳转到哪里？
            checkCellphoneIsExist();
        }
    }


    @OnClick(R.id.activity_cellphone_tv_country_code)
    public void clickCountryCode() {
        // The dialog reports the chosen entry back through onSelectCountryCode, because this
        // activity is passed as its listener.
        new CountryCodeDialog.Builder().setContext(this).setThemeId(R.style.CustomFullScreenDialog).
                setSelectCountryCodeListener(this).build();
    }

    @Override
    public void onSelectCountryCode(CountryCodeBean countryCodeBean) {
        // Re-checks the number already typed under the new country's rule. For example, 12 digits
        // become valid when switching from "0086" to another code, since the range there is 6 to
        // 13.
        this.countryCodeBean = countryCodeBean;
        bindCountryCodeView(countryCodeBean.getKey());

        String cellphoneNum = etCellphoneNumber.getText().toString().trim();
        boolean cellphoneValidate = checkCellphoneValidate(cellphoneNum);
        btNext.setBackgroundResource(cellphoneValidate ? R.drawable.button_bottom_deep_blue_active :
                R.drawable.button_bottom_deep_blue_inactive);

        //选中国外号码之后，手机号长度限制放宽。
        setCellphoneMaxLength(countryCodeBean.getKey().equals("0086") ? 11 : 13);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, so with "0086" the 10th digit leaves the button inactive
        // and the 11th makes it active.
        String cellphoneNum = s.toString().trim();
        boolean cellphoneValidate = checkCellphoneValidate(cellphoneNum);
        btNext.setBackgroundResource(cellphoneValidate ? R.drawable.button_bottom_deep_blue_active :
                R.drawable.button_bottom_deep_blue_inactive);
        //根据国家代号，给不同的手机号长度限制
        setCellphoneMaxLength(countryCodeBean.getKey().equals("0086") ? 11 : 13);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Closes only on this exact message; every event is first passed to the base handler.
        if ("message_event_for_close_self".equals(event.message)) {
            finish();
        }
    }

    //初始化国家代码，就取第一组数据。
    private void initCountryCode() {
        // Reads the country list twice through Utils.getCountryCodeInfo() and keeps entry 0.
        if (Utils.getCountryCodeInfo().getData().getCountry_codes().size() > 0) {
            countryCodeBean = Utils.getCountryCodeInfo().getData().getCountry_codes().get(0);
            bindCountryCodeView(countryCodeBean.getKey());
        }
    }

    /**
     * 检测手机号是否存在，决定后续跳转
     */
    private void checkCellphoneIsExist() {
        String cellphoneNum = etCellphoneNumber.getText().toString().trim();
        // The result arrives in CheckCellphoneListener, which either opens the password screen or
        // calls register().
        APIClient.sendCheckCellphone(cellphoneNum, countryCodeBean.getKey(),
                new CheckCellphoneListener());
    }

    /**
     * 跳转到验证码页面
     */
    private void startVerificationActivity(int startCountDownFlag) {
        // Hides the spinner that clickNextButton started.
        hideProgress();
        String cellphoneNum = etCellphoneNumber.getText().toString().trim();
        Intent intent = new Intent(this, VerificationActivity.class);
        intent.putExtra("country_code", countryCodeBean.getKey());
        intent.putExtra("cellphone", cellphoneNum);
        //密码设置类型：注册后设置密码
        intent.putExtra("verification_flag"
                , "setting_password_from_register");
        // The value is 1 when a code was just sent and 0 when a cached code is reused.
        intent.putExtra("count_down_state", startCountDownFlag);
        turnToActivity(intent);
    }

    /**
     * 发送获取短信验证码请求。仅使用注册场景
     */
    private void getValidateCode() {
        String cellphoneNum = etCellphoneNumber.getText().toString().trim();
        // Uses the "register" scene; success and failure are handled by ValidateCodeListener.
        APIClient.sendSMSCodeReq(cellphoneNum, countryCodeBean.getKey(),
                "register", new ValidateCodeListener());
    }

    private void bindCountryCodeView(String countryCode) {
        String showCountryCode;
        // Replaces a leading "00" with "+", so "0086" shows as "+86". Keys of two characters or
        // fewer, or without that prefix, are shown unchanged, so "00" stays "00".
        if (countryCode.length() > 2 && countryCode.substring(0, 2).equals("00")) {
            showCountryCode = "+" + countryCode.substring(2, countryCode.length());
        } else {
            showCountryCode = countryCode;
        }
        tvCountryCode.setText(showCountryCode);
    }

    /**
     * The caller trims the number first. With "0086" only exactly 11 characters pass; with any
     * other key 6 to 13 pass, so "12345" fails and "123456" passes.
     */
    private boolean checkCellphoneValidate(String cellphoneNum) {
        boolean validate;
        //国家代码为0086时手机号长度须为11，其他为6到13位
        if (countryCodeBean.getKey().equals("0086")) {
            if (TextUtils.isEmpty(cellphoneNum) || cellphoneNum.length() != 11) {
                validate = false;
            } else {
                validate = true;
            }
        } else {
            if (TextUtils.isEmpty(cellphoneNum) || cellphoneNum.length() < 6 || cellphoneNum.length() > 13) {
                validate = false;
            } else {
                validate = true;
            }
        }
        return validate;
    }

    private void setCellphoneMaxLength(int maxLength) {
        // Replaces every filter on the field with this single length filter.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        etCellphoneNumber.setFilters(filters);
    }

    /**
     * 注册时候，根据map中是否有缓存，有则跳转到验证页面，没有则发送验证码请求
     */
    private void register() {
        String cellphoneNum = etCellphoneNumber.getText().toString().trim();
        // The cache is keyed by the number alone; the stored country code is not compared, so the
        // same digits under another country still count as cached.
        if (MyApplication.verificationCodeMap.containsKey(cellphoneNum)) {
            //验证码是刚才输入号码获取的，进入验证页面
            startVerificationActivity(0);
        } else {
            //map中无缓存，分情况
            //当前已有在倒计时 ==cancelCountDown==>取消倒计时 isCountDownEnd = false
            //倒计时已结束 ==cancelCountDown==> isCountDownEnd = false（还是在开头位置设置）
            //所以这样写的结果是，无论当前缓存状况如何，都会进行获取验证码请求
            MyApplication.getInstance().cancelCountDown();
            // The countdown is cancelled and its end flag reset before any new code is requested.
            MyApplication.getInstance().isCountDownEnd = false;
            //优先处理本地缓存
            if (MyApplication.verificationCodeMap.size() > 0) {
                // Emptying the map here means that after a successful send it holds only the
                // number just sent.
                MyApplication.verificationCodeMap.clear();
            }
            getValidateCode();
        }
    }

    /**
     * 检测手机号的存在性
     */
    private class CheckCellphoneListener implements HunterRespListener<CheckCellPhoneBean> {
        @Override
        public void onRespSuccess(CheckCellPhoneBean response) {
            // When the number exists, the number and country code are handed to the password
            // screen; otherwise the flow falls through to register().
            if (response.getData().isIsExist()) {
                //手机号存在，直接导航至输入密码页面
                hideProgress();
                Intent intent = new Intent(CellphoneActivity.this,
                        InputPasswordActivity.class);
                intent.putExtra("cellphone", etCellphoneNumber.getText().toString().trim());
                intent.putExtra("country_code", countryCodeBean.getKey());
                turnToActivity(intent);
            } else {
                //手机号不存在，要么验证码已经发送了，要么，获取短信验证码==>跳转到验证码界面
                hideProgress();
                register();
            }
        }

        @Override
        public void onRespFail(CheckCellPhoneBean response) {
            // On failure or a network error the spinner is hidden and no message is shown.
            hideProgress();
        }

        @Override
        public void onVolleyError(VolleyError error) {
            hideProgress();
        }
    }

    /**
     * 获取短信验证码
     */
    private class ValidateCodeListener implements HunterRespListener<ResponseBaseBean> {
        @Override
        public void onRespSuccess(ResponseBaseBean response) {
            // After a successful send, the app shows a toast, caches the number against the
            // country key, and opens verification with countdown flag 1.
            AlertUtils.showShortToast(CellphoneActivity.this, getResources().getString
                    (R.string.verification_code_has_been_sent));
            String tempCellphone = etCellphoneNumber.getText().toString().trim();
            MyApplication.verificationCodeMap.put(tempCellphone, countryCodeBean.getKey());
            startVerificationActivity(1);
        }

        @Override
        public void onRespFail(ResponseBaseBean response) {
            // Shows the server's message; the verification screen is not opened.
            AlertUtils.showToastView(CellphoneActivity.this,Toast.LENGTH_SHORT,response.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError error) {
            AlertUtils.showVolleyError(context, error);
        }
    }
}
