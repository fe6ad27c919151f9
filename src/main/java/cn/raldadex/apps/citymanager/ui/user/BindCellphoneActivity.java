/*
 * Lets the user pick a country code, enter a phone number, request an SMS verification code, and
 * then submit that code to change the account's phone number. init reads the screen mode from the
 * intent, loads the country codes and selects the first one. Each edit and each country choice
 * rechecks the number and resets the input's maximum length. A successful code request records the
 * number in MyApplication.verificationCodeMap, clears MyApplication.isCountDownEnd and starts a
 * countdown held by the application, whose MessageEvents reach onEvent and switch between the
 * countdown label and the send button. A successful save stores the returned user info, binds the
 * push device, posts events to other subscribers, resets the countdown state and closes the
 * screen.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.request.ModifyCellphoneBean;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.login.CountryCodeDialog;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.util.StaticInfoUtil;
import cn.raldadex.apps.citymanager.util.TimeUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;

public class BindCellphoneActivity extends BaseActivity implements CountryCodeDialog.SelectCountryCodeListener, TextWatcher{

    /**
     * These fields are assigned by BindCellphoneActivity_ViewBinding, which fails if any id is
     * missing from the layout.
     */
    @BindView(R.id.layout_top_bar_tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.layout_top_bar_tv_save)
    TextView tvSave;
    @BindView(R.id.activity_bind_cellphone_tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.activity_bind_cellphone_et_cellphone)
    EditText etCellphone;
    @BindView(R.id.activity_bind_cellphone_tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.activity_bind_cellphone_tv_send_verification_code)
    TextView tvSendVerificationCode;
    @BindView(R.id.activity_bind_cellphone_et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.activity_bind_cellphone_et_password)
    EditText etPassword;

    /**
     * Mode taken from the 'setting_cellphone' extra. 'bind_cellphone_tag' shows the password
     * field, and only 'modify_cellphone_tag' lets Save send a request.
     */
    private String bindFlag;
    /**
     * Last trimmed text of the phone field, refreshed on every edit by onTextChanged.
     * modifyCellphone sends this value rather than reading the field again.
     */
    private String cellphone;
    /**
     * Selected country code: the first loaded entry from initCountryCode, later replaced by the
     * dialog choice. Its key, for example "0086", drives validation, the maximum length and both
     * requests.
     */
    private CountryCodeBean countryCodeBean;
    /**
     * Account data from a successful modify response, handed to initUserInfoBean.
     */
    private NewUserInfoBean newUserInfoBean;

    @Override
    protected void init() {
        // 隐藏主页面的顶部bar
        if (null != headerViewModel) {
            // Sets the shared header's visibility flag to false; the title and Save button come
            // from this layout's own top bar.
            headerViewModel.isHeadViewVisible = new ObservableBoolean(false);
        }

        tvTitleName.setText(getResources().getString(R.string.login_bind_cellphone_title_name));
        tvSave.setText(getResources().getString(R.string.Save));
        etCellphone.setFocusable(true);
        // The activity is its own TextWatcher, so every keystroke rechecks the number and
        // reapplies the length filter.
        etCellphone.addTextChangedListener(this);
        ScreenUtils.showSoftKeyboard();

        // A countdown started on another screen may still be running. The send button is shown
        // here only if it has ended; otherwise onEvent sets the visibility on the next tick.
        if (MyApplication.getInstance().isCountDownEnd) {
            tvCountDown.setVisibility(View.GONE);
            tvSendVerificationCode.setVisibility(View.VISIBLE);
        }

        Intent intent = getIntent();
        if (null != intent) {
            bindFlag = intent.getStringExtra("setting_cellphone");
            if ("bind_cellphone_tag".equals(bindFlag)) {
                etPassword.setVisibility(View.VISIBLE);
            } else {
                etPassword.setVisibility(View.GONE);
            }

            // The country code list must be loaded before initCountryCode reads its first entry.
            StaticInfoUtil.loadCountryCode();
            initCountryCode();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_cellphone;
    }

    @OnClick(R.id.layout_top_bar_iv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.layout_top_bar_tv_save)
    public void clickSave() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AlertUtils.showToastView(this, Toast.LENGTH_SHORT, getResources().getString(R.string.current_network_unavailable));
        } else {
            // In any other mode Save does nothing. An empty or blank verification code is ignored
            // without a message.
            if ("modify_cellphone_tag".equals(bindFlag)) {
                String verificationCode = etVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(verificationCode) || verificationCode.length() < 1) {
                    return;
                }

                modifyCellphone(verificationCode);
            }
        }
    }

    /**
     * Sends the number last captured by onTextChanged, the selected country key and the SMS code.
     * Each ModifyCellphoneListener callback hides the progress indicator shown here.
     */
    private void modifyCellphone(String verificationCode) {
        showProgress();
        ModifyCellphoneBean modifyCellphoneBean = new ModifyCellphoneBean();
        modifyCellphoneBean.cellphone = cellphone;
        modifyCellphoneBean.country_code = countryCodeBean.getKey();
        modifyCellphoneBean.sms_code = verificationCode;
        APIClient.modifyCellphone(modifyCellphoneBean, new ModifyCellphoneListener());
    }

    @OnClick(R.id.activity_bind_cellphone_tv_send_verification_code)
    public void clickSendVerificationCode() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AlertUtils.showToastView(this, Toast.LENGTH_SHORT, getResources().getString(R.string.current_network_unavailable));
        } else {
            String tempCellphone = etCellphone.getText().toString().trim();
            // Example: with key 0086, a 10-digit number fails the check and no request is made,
            // while an 11-digit number passes.
            boolean isValidate = checkCellphoneValidate(tempCellphone);
            if (!isValidate) {
                return;
            }
            getValidateCode();
        }
    }

    @OnClick(R.id.activity_bind_cellphone_tv_country_code)
    public void clickCountryCode() {
        // The dialog reports the user's choice back through onSelectCountryCode, because this
        // activity is set as its listener.
        new CountryCodeDialog.Builder()
                .setContext(this)
                .setThemeId(R.style.CustomFullScreenDialog)
                .setSelectCountryCodeListener(this)
                .build();
    }


    @Override
    public void onSelectCountryCode(CountryCodeBean countryCodeBean) {
        this.countryCodeBean = countryCodeBean;
        bindCountryCodeView(countryCodeBean.getKey());

        String tempCellphone = etCellphone.getText().toString().trim();
        // The flag holds the validity result for the new code. It picks the active color for the
        // send button when the number is valid and the grey color when it is not.
        boolean countryCodeIsChina = checkCellphoneValidate(tempCellphone);
        tvSendVerificationCode.setTextColor(countryCodeIsChina ? ResourceUtils.getColor(R.color.user_edit_font_color) : ResourceUtils.getColor(R.color.text_color_979797));

        // Numbers for 0086 are capped at 11 characters and all others at 13, the same upper bounds
        // that checkCellphoneValidate uses.
        int cellphoneLength = countryCodeBean.getKey().equals("0086") ? 11 : 13;
        setCellphoneMaxLength(cellphoneLength);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the cellphone field in step with the input for a later modifyCellphone call.
        cellphone = s.toString().trim();

        boolean countryCodeIsChina = checkCellphoneValidate(s.toString().trim());
        tvSendVerificationCode.setTextColor(countryCodeIsChina ? ResourceUtils.getColor(R.color.user_edit_font_color) : ResourceUtils.getColor(R.color.text_color_979797));

        int cellphoneLength = countryCodeBean.getKey().equals("0086") ? 11 : 13;
        setCellphoneMaxLength(cellphoneLength);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Countdown ticks arrive as 'message_event_for_count_down_ing' events carrying the remaining
     * time in content. The end event restores the send button and clears the countdown state.
     */
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);

        if ("message_event_for_count_down_ing".equals(event.message)) {
            if (MyApplication.getInstance().isCountDownEnd) {
                tvCountDown.setVisibility(View.GONE);
                tvSendVerificationCode.setVisibility(View.VISIBLE);
            } else {
                // The time string fills argument 0 of the resend_code pattern through
                // MessageFormat.
                String time = event.content;
                tvSendVerificationCode.setVisibility(View.GONE);
                tvCountDown.setVisibility(View.VISIBLE);
                tvCountDown.setText(MessageFormat.format(getResources().getString(R.string.resend_code), time));
            }
        } else if ("message_event_for_count_down_end".equals(event.message)) {
            closeCountDown();
        }
    }

    /**
     * The order on success matters: store the user info, bind the device, notify other
     * subscribers, reset the countdown, then finish. Failures only hide the progress indicator and
     * show a message.
     */
    private class ModifyCellphoneListener implements HunterRespListener<NewUserInfoResponseBean> {

        @Override
        public void onRespSuccess(NewUserInfoResponseBean response) {
            hideProgress();
            newUserInfoBean = response.getData();
            initUserInfoBean(newUserInfoBean);
            bindDevice();
            // Posted before this screen finishes. The update event follows so that subscribers can
            // refresh the user info.
            EventBus.getDefault().post(new MessageEvent("message_event_for_close_self"));
            EventBus.getDefault().post(new MessageEvent("message_event_for_update_user_info"));
            closeCountDown();
            finish();
        }

        @Override
        public void onRespFail(NewUserInfoResponseBean response) {
            hideProgress();
            AlertUtils.showToastView(BindCellphoneActivity.this, Toast.LENGTH_SHORT, response.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError error) {
            hideProgress();
            AlertUtils.showVolleyError(BindCellphoneActivity.this.context, error);
        }
    }

    /**
     * On success, shows a toast, records the number, marks the shared countdown as running and
     * starts it.
     */
    private class ValidateCodeListener implements HunterRespListener<ResponseBaseBean> {

        @Override
        public void onRespSuccess(ResponseBaseBean response) {
            hideProgress();

            AlertUtils.showShortToast(BindCellphoneActivity.this,
                    getResources().getString(R.string.verification_code_has_been_sent));

            String tempCellphone = etCellphone.getText().toString().trim();
            // The map is keyed by phone number with the country key as its value, and
            // closeCountDown clears it.
            MyApplication.verificationCodeMap.put(tempCellphone, countryCodeBean.getKey());

            // Cleared before the countdown starts, so init on any screen leaves the send button
            // hidden in the meantime.
            MyApplication.getInstance().isCountDownEnd = false;
            startCountDown();
        }

        @Override
        public void onRespFail(ResponseBaseBean response) {
            hideProgress();
            AlertUtils.showToastView(BindCellphoneActivity.this, Toast.LENGTH_SHORT, response.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError error) {
            hideProgress();
            AlertUtils.showVolleyError(BindCellphoneActivity.this.context, error);
        }
    }

    private void getValidateCode() {
        showProgress();
        String cellphone = etCellphone.getText().toString().trim();
        // Reads the field directly. The request type is fixed to "register".
        APIClient.sendSMSCodeReq(cellphone, countryCodeBean.getKey(), "register", new ValidateCodeListener());
    }

    /**
     * Changes a key with a 00 prefix to + form for display only: "0086" becomes "+86". Keys of two
     * characters or fewer, or keys without 00, are shown unchanged.
     */
    private void bindCountryCodeView(String countryCode) {
        if (countryCode.length() > 2
                && countryCode.substring(0, 2).equals("00")) {
            countryCode = "+" + countryCode.substring(2, countryCode.length());
        }

        tvCountryCode.setText(countryCode);
    }

    private void setCellphoneMaxLength(int maxLength) {
        // Replaces every existing filter on the field with this single length filter.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        etCellphone.setFilters(filters);
    }

    /**
     * Checks length only, not digits. 0086 needs exactly 11 characters; every other code accepts 6
     * to 13 inclusive, so 5 fails and 13 passes.
     */
    private boolean checkCellphoneValidate(String cellphone) {
        boolean isValidate = false;
        if (countryCodeBean.getKey().equals("0086")) {  // 中国地区手机号码以 0086 开头
            isValidate = !TextUtils.isEmpty(cellphone) && cellphone.length() == 11;
        } else {
            isValidate = !TextUtils.isEmpty(cellphone) && cellphone.length() >= 6
                    && cellphone.length() <= 13;
        }

        return isValidate;
    }

    /**
     * If the list is empty, countryCodeBean and the label are left as they are.
     */
    private void initCountryCode() {
        // 默认选中列表中的第一个区号
        if (Utils.getCountryCodeInfo().getData().getCountry_codes().size() > 0) {
            countryCodeBean = Utils.getCountryCodeInfo().getData().getCountry_codes().get(0);
            bindCountryCodeView(countryCodeBean.getKey());
        }
    }

    /**
     * Callbacks for the device bind request; this listener takes no action on any result or error.
     */
    private class BindDeviceListener implements HunterRespListener<ResponseBaseBean> {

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

    /**
     * Skipped when no push device ID has been stored.
     */
    private void bindDevice() {
        if (!TextUtils.isEmpty(MyApplication.pushDeviceID)) {
            APIClient.sendBindDeviceReq(MyApplication.pushDeviceID, new BindDeviceListener());
        }
    }

    /**
     * Runs on the countdown end event and after a successful modify. It shows the send button,
     * empties verificationCodeMap and marks the shared countdown as ended.
     */
    private void closeCountDown() {
        tvCountDown.setVisibility(View.GONE);
        tvSendVerificationCode.setVisibility(View.VISIBLE);

        if (MyApplication.verificationCodeMap.size() > 0) {
            MyApplication.verificationCodeMap.clear();
        }

        MyApplication.getInstance().isCountDownEnd = true;
    }

    /**
     * Cancels any running countdown at once. One second later it creates a TimeUtils(60000, 990),
     * stores it on the application and passes it to the application's countDown.
     */
    private void startCountDown() {
        MyApplication.getInstance().cancelCountDown();
        // The handler is created without a looper argument, so it uses the calling thread's
        // looper, and run executes on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyApplication.getInstance().timeUtils = new TimeUtils(60000, 990);
                MyApplication.getInstance().countDown(MyApplication.getInstance().timeUtils);
            }
        }, 1000);
    }
}
