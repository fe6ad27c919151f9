/*
 * Drives the first step of a password reset: the user picks a country code, enters a phone number,
 * requests an SMS code, then submits it. init wires the text watchers and the country spinner,
 * then prefills from intent extras. The watchers keep each button's clickable state and background
 * in step with the input. Requesting a code chains Volley requests: an existence check, then a
 * signed SMS send, then a countdown on the button. Next step posts the code for checking and, on
 * success, opens SettingPasswordActivity. countryCode is shared state: the spinner sets it and
 * every request reads it.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CountryCodeAdapter;
import cn.raldadex.apps.citymanager.bean.SmsCode;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseNetBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.TimeUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FindPasswordActivity extends BaseActivity {
    @Bind(R.id.find_password_spinner_country_code)
    Spinner spCountryCode;
    @Bind(R.id.find_password_et_cellphone)
    EditText etCellphone;
    @Bind(R.id.find_password_et_validation_code)
    EditText etValidateCode;
    @Bind(R.id.find_password_bt_validation_code)
    Button btValidateCode;
    @Bind(R.id.find_password_bt_next_step)
    Button btNextStep;



    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same list instance.
     */
    private ArrayList<CountryCodeBean> countryCodeBeans = new ArrayList<CountryCodeBean>();
    private CountryCodeAdapter countryCodeAdapter;
    /**
     * Key of the selected country. It defaults to the first entry's key, the spinner updates it,
     * and every request sends it.
     */
    private String countryCode;

    /**
     * Order matters here: the spinner is filled before setSelection and before the bundle lookup,
     * both of which index into countryCodeBeans.
     */
    @Override
    protected void init() {
        backTV.setVisibility(View.GONE);
        saveTV.setVisibility(View.GONE);
        backimage.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.login_forget_password_title_name));
        // Both buttons start unclickable. Later, changeValidateState and the text watchers turn
        // them back on.
        btNextStep.setClickable(false);
        btValidateCode.setClickable(false);
        addListener();
        initCountryCodeSpinner();
        Bundle args = getIntent().getExtras();
        if (args != null) {
            String tempCellphone = args.getString("cellphone");
            // getInt yields 0 when no position extra was passed, which selects the first country.
            int position = args.getInt("position");
            spCountryCode.setSelection(position);
            if(countryCodeBeans != null && countryCodeBeans.size() > 0) {
                if (countryCodeBeans.get(position) != null) {
                    countryCode = countryCodeBeans.get(position).getKey();
                }
            }
            // setText fires the phone watcher added above, which runs changeValidateState and
            // checkInputContent on the prefilled number.
            etCellphone.setText(tempCellphone);
        }

        // Runs again so the code button matches the text even when no extras were passed.
        changeValidateState(etCellphone.getText().toString().trim());
    }

    /**
     * 添加监听
     */
    private void addListener() {
        // Each phone edit re-evaluates both buttons.
        etCellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeValidateState(s.toString().trim());
                checkInputContent();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Code edits affect only the next-step button.
        etValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInputContent();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化国家代码下拉列表
     */
    public void initCountryCodeSpinner() {
        countryCodeBeans.clear();
        countryCodeBeans.addAll(CommonUtil.getCountryCodeBean());
        // The adapter is created once. Later calls only notify it, because the list object stays
        // the same.
        if (countryCodeAdapter == null) {
            countryCodeAdapter = new CountryCodeAdapter(FindPasswordActivity.this, countryCodeBeans);
            spCountryCode.setAdapter(countryCodeAdapter);
        } else {
            countryCodeAdapter.notifyDataSetChanged();
        }
        CommonUtil.writeCountrycodeToFile(this, countryCodeBeans);
        // Takes the first entry as the default. This relies on getCountryCodeBean returning at
        // least one entry, since get(0) throws on an empty list.
        countryCode = countryCodeBeans.get(0).getKey();

        // A selection updates only countryCode. The code button's state is checked again only when
        // the phone text changes.
        spCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                countryCode = countryCodeBeans.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 本地验证手机号码长度，并切换获取验证码按钮状态
     *
     * @param cellphone 手机号码
     */
    private void changeValidateState(String cellphone) {
        // With key "0086" the number must be exactly 11 characters, so 10 digits stays gray. Any
        // other key needs at least 6, so 6 digits turns the button blue.
        if ("0086".equals(countryCode)) {
            if (cellphone.length() != 11) {
                btValidateCode.setClickable(false);
                btValidateCode.setBackgroundResource(R.drawable.button_gray_style);
            } else {
                btValidateCode.setClickable(true);
                btValidateCode.setBackgroundResource(R.drawable.button_blue_style);
            }
        } else {
            if (cellphone.length() < 6) {
                btValidateCode.setClickable(false);
                btValidateCode.setBackgroundResource(R.drawable.button_gray_style);
            } else {
                btValidateCode.setClickable(true);
                btValidateCode.setBackgroundResource(R.drawable.button_blue_style);
            }
        }
    }


    /**
     * Next step is enabled only when the phone is non-empty and the trimmed code is exactly 6
     * characters. For example, "12345 " trims to 5 characters and the button stays gray.
     */
    private void checkInputContent() {
        final String cellphone = etCellphone.getText().toString().trim();
        final String validateCode = etValidateCode.getText().toString().trim();

        if (TextUtils.isEmpty(cellphone)) {
            becomeUnavailable();
        } else if (TextUtils.isEmpty(validateCode) || validateCode.length() != 6) {
            becomeUnavailable();
        } else {
            becomeAvailable();
        }
    }

    private void becomeUnavailable() {
        btNextStep.setClickable(false);
        btNextStep.setBackgroundResource(R.drawable.button_gray_style);
    }

    private void becomeAvailable() {
        btNextStep.setClickable(true);
        btNextStep.setBackgroundResource(R.drawable.button_blue_style);
    }

    /**
     * 检查手机号是否被注册
     */
    public void checkCellphoneIsExist() {
        // The progress shown here stays up through the SMS send. It is hidden on a network error,
        // on a not-found result, or when the send request returns.
        showProgress();
        Map<String, String> maps = new HashMap<>();
        maps.put("cellphone", etCellphone.getText().toString().trim());
        maps.put("country_code", countryCode);

        String url = "";
        try {
            url = APIContext.makeURL(APIContext.getCellphoneIsExistUrl(), maps);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A GET with the map encoded into the URL. The result goes to checkCellphoneResult, which
        // decides whether to send the SMS.
        final CustomRequest<ResponseNetBean> response = new CustomRequest<ResponseNetBean>(Request.Method.GET, 1, url,
                ResponseNetBean.class, null,
                new Response.Listener<ResponseNetBean>() {

                    @Override
                    public void onResponse(ResponseNetBean response) {
                        checkCellphoneResult(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();
                    }
                });
        // Enqueued on the shared RequestManager, so the callbacks run later, not inside this call.
        RequestManager.getInstance().addRequest(response);
    }

    //获取验证码
    public void getValidateCode() {
        // A TreeMap keeps its keys sorted, so the signature input is walked as app_id, cellphone,
        // country_code, timestamp. action_type is sent but is not among the signed fields.
        TreeMap<String, String> map = new TreeMap<>();
        SmsCode smsCode = new SmsCode();
        smsCode.cellphone = etCellphone.getText().toString().trim();
        smsCode.country_code = countryCode;
        smsCode.app_id = "YOUR_APP_ID";
        smsCode.timestamp = CommonUtil.getTimestamp();
        smsCode.action_type = "reset_pwd";

        map.put("app_id", smsCode.app_id);
        map.put("cellphone", smsCode.cellphone);
        map.put("country_code", smsCode.country_code);
        map.put("timestamp", smsCode.timestamp);
        // The sign must be computed after all four entries are in the map. Adding it earlier would
        // sign a partial set.
        smsCode.sign = CommonUtil.getSign(map);

        // POSTs the SmsCode object as the body. Any successful reply, whatever its content, starts
        // the countdown and shows the sent toast.
        CustomRequest<String> request = new CustomRequest<String>(Request.Method.POST, 1, APIContext.getSendSmsCodeUrl(), String.class, smsCode, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgress();
                startCountDown();
                CommonUtil.showShortToast(FindPasswordActivity.this, getResources().getString(R.string.setting_password_send_sms_code_title_name));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
            }
        });

        RequestManager.getInstance().addRequest(request);
    }

    private void startCountDown() {
        // A Handler built here binds to the calling thread's looper. Volley delivers responses on
        // the main thread, so the posted countdown can update views.
        Handler h = new Handler();

        // The countdown begins one second after the send reply. Until then the button keeps
        // whatever state the watchers gave it.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.countDown(new TimeUtils(30 * 1000, 990), new CommonUtil.CountDownListener() {
                    @Override
                    public void onIng(String time) {
                        // Each tick forces the button gray and unclickable and formats the
                        // remaining time into the string resource.
                        btValidateCode.setClickable(false);
                        btValidateCode.setBackgroundResource(R.drawable.button_gray_style);
                        btValidateCode.setText(MessageFormat.format(getResources().getString(R.string.setting_password_count_down_title_name), time));
                    }

                    @Override
                    public void onEnd() {
                        // On finish the button is re-enabled whatever the phone length is. The
                        // next edit runs changeValidateState again.
                        btValidateCode.setClickable(true);
                        btValidateCode.setBackgroundResource(R.drawable.button_blue_style);
                        btValidateCode.setText(getResources().getString(R.string.register_get_verification_code_title_name));
                    }
                });
            }
        }, 1000);
    }

    //验证验证码是否正确
    private void checkValidateCode() {
        // Sends the phone, country code and entered code as POST parameters. The reply is handled
        // by checkValidateCodeResult.
        Map<String, String> maps = new HashMap<>();
        maps.put("cellphone", etCellphone.getText().toString().trim());
        maps.put("country_code", countryCode);
        maps.put("sms_code", etValidateCode.getText().toString().trim());

        CustomRequest<ResponseNetBean> request = new CustomRequest<ResponseNetBean>(Request.Method.POST, 1, APIContext.getCheckSmsCodeUrl(), ResponseNetBean.class, maps, new Response.Listener<ResponseNetBean>() {
            @Override
            public void onResponse(ResponseNetBean response) {
                hideProgress();
                checkValidateCodeResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
            }
        });

        RequestManager.getInstance().addRequest(request);
    }

    /**
     * A false isMessage means the number is not registered, so the progress is dropped and a toast
     * is shown. Otherwise the SMS send proceeds with the progress still visible.
     */
    private void checkCellphoneResult(ResponseNetBean response) {
        if (!response.isMessage()) {
            hideProgress();
            CommonUtil.showShortToast(FindPasswordActivity.this, getResources().getString(R.string.setting_password_cellphone_not_exist_title_name));
        } else {
            getValidateCode();
        }
    }

    /**
     * A false isMessage stops with an error toast. Otherwise the phone, country code and trimmed
     * code go to SettingPasswordActivity as extras under those three keys.
     */
    private void checkValidateCodeResult(ResponseNetBean response) {
        if (response != null) {
            if (!response.isMessage()) {
                CommonUtil.showShortToast(FindPasswordActivity.this, getResources().getString(R.string.setting_password_sms_code_error_title_name));
                return;
            }
        }
        Intent intent = new Intent(this, SettingPasswordActivity.class);
        intent.putExtra("cellphone", etCellphone.getText().toString().trim());
        intent.putExtra("country_code", countryCode);
        intent.putExtra("sms_code", etValidateCode.getText().toString().trim());
        turnToActivity(intent);
    }

    /**
     * Guards the code request. Fewer than 6 characters gives a length toast whatever the country,
     * and no network gives a network toast. Otherwise it starts the existence check, which leads
     * to the SMS send.
     */
    @OnClick(R.id.find_password_bt_validation_code)
    public void clickValidateCode() {
        String cellphone = etCellphone.getText().toString().trim();
        if ((TextUtils.isEmpty(cellphone)) || (cellphone.length() < 6)) {
            CommonUtil.showShortToast(FindPasswordActivity.this, getResources().getString(R.string.setting_password_cellphone_least_length_title_name));
        } else {
            if (!NetworkUtil.isNetworkAvailable(FindPasswordActivity.this)) {
                CommonUtil.showShortToast(FindPasswordActivity.this, getResources().getString(R.string.app_network_available));
            } else {
                //检测手机是否存在
                checkCellphoneIsExist();
            }
        }
    }

    /**
     * Repeats checkInputContent's rules, this time with explanatory toasts, then checks the
     * network before posting the code for verification.
     */
    @OnClick(R.id.find_password_bt_next_step)
    public void clickNextStep() {
        String cellphone = etCellphone.getText().toString().trim();
        String validateCode = etValidateCode.getText().toString().trim();

        if (TextUtils.isEmpty(cellphone)) {
            CommonUtil.showShortToast(FindPasswordActivity.this, getResources().getString(R.string.setting_password_cellphone_empty_title_name));
        } else if (TextUtils.isEmpty(validateCode) || validateCode.length() != 6) {
            CommonUtil.showShortToast(FindPasswordActivity.this, getResources().getString(R.string.setting_password_validate_code_empty_title_name));
        } else {
            if (!NetworkUtil.isNetworkAvailable(FindPasswordActivity.this)) {
                CommonUtil.showShortToast(FindPasswordActivity.this, getResources().getString(R.string.app_network_available));
            } else {
                //检验验证码
                checkValidateCode();
            }
        }
    }

    /**
     * Layout shown for this screen. Its ids must match the ones the binder looks up, or binding
     * fails.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the shared countdown so its ticks stop updating this activity's button after it
        // is destroyed.
        CommonUtil.cancelCountDown();
    }
}
