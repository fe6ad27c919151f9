/*
 * Runs the sign-up screen: the user enters a phone number with a country code, requests an SMS
 * code, sets a password and a contact handle, accepts the protocol, then submits. Text watchers
 * re-check the inputs on every edit and turn the code and submit buttons clickable and blue, or
 * unclickable and gray. A successful sign-up saves the returned user info and token, then fetches
 * static data and then the city list, one after the other, caching each in MyApplication and on
 * disk. The screen finishes when the back link is tapped or when the app_init_data_load_complete
 * event arrives.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.ContactWayAdapter;
import cn.raldadex.apps.citymanager.adapter.CountryCodeAdapter;
import cn.raldadex.apps.citymanager.bean.SmsCode;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.response.TutorialLinkBean;
import cn.raldadex.apps.citymanager.db.HunterBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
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

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.register_spinner_country_code)
    Spinner spCountryCode;

    @Bind(R.id.register_et_cellphone_number_value)
    EditText etCellphone;

    @Bind(R.id.register_et_validate_code)
    EditText etValidateCode;

    @Bind(R.id.register_bt_validate_code)
    Button btValidateCode;

    @Bind(R.id.register_et_setting_password)
    EditText etPassword;

    @Bind(R.id.register_spinner_contact_way)
    Spinner spContactWay;

    @Bind(R.id.register_et_contact_info)
    EditText etContactWay;

    @Bind(R.id.register_cb_container)
    CheckBox cbProtocol;

    @Bind(R.id.register_bt_submit)
    Button btSubmit;

    /**
     * Key of the selected country spinner item. It is set to the first item's key on init and
     * updated on each selection. Its value decides which phone-length rule changeValidateState
     * applies.
     */
    private String countryCode;

    private ArrayList<CountryCodeBean> countryCodeBeans = new ArrayList<>();
    private CountryCodeAdapter countryCodeAdapter;

    private String[] contactWays;
    private ContactWayAdapter contactWayAdapter;

    /**
     * Spinner position of the chosen contact method. Position 0 sends the handle as wechat_num and
     * position 1 as line_num. Any other position sends no contact field at all.
     */
    private int contactType = WEI_CHAT_TYPE;

    private final static int WEI_CHAT_TYPE = 0;
    private final static int LINE_TYPE = 1;

    private TutorialLinkBean tutorialLinkBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the SMS countdown so its ticks no longer update the code button once the activity
        // is destroyed.
        CommonUtil.cancelCountDown();
    }

    @Override
    protected void init() {
        // Both buttons start unclickable, because no field has been filled yet. The text watchers
        // enable them later.
        backTV.setVisibility(View.GONE);
        saveTV.setVisibility(View.GONE);
        //disable vcode and submit buttons
        btValidateCode.setClickable(false);
        btSubmit.setClickable(false);

        // The listeners are attached before the spinners are set up, so edits made after init
        // always reach the checks. countryCode is still null until initCountryCodeSpinner runs,
        // which keeps the code button disabled until then.
        addListener();
        initContactWay();
        initCountryCodeSpinner();
        loadUserProtocolInfo();

    }

    private void addListener() {

        etCellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only phone edits affect the code button. All four watched fields re-run the
                // submit check, so the submit state always reflects the latest text.
                changeValidateState(charSequence.toString().trim());
                checkInputContent();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                checkInputContent();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                checkInputContent();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etContactWay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                checkInputContent();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Enables the code button only when the trimmed phone length fits the current country. With
     * "0086" the number must have exactly 11 characters, so a 10-character number stays gray. With
     * any other code, 6 or more characters is enough, so that same 10-character number enables the
     * button. The rule reads countryCode as it stands and is not re-run when the country spinner
     * changes.
     */
    private void changeValidateState(String cellPhone) {

        if ("0086".equals(countryCode)) {
            if (cellPhone.length() != 11) {
                btValidateCode.setClickable(false);
                btValidateCode.setBackgroundResource(R.drawable.button_gray_style);
                return;
            }
        } else {
            if (cellPhone.length() < 6) {
                btValidateCode.setClickable(false);
                btValidateCode.setBackgroundResource(R.drawable.button_gray_style);
                return;
            }
        }

        btValidateCode.setClickable(true);
        btValidateCode.setBackgroundResource(R.drawable.button_blue_style);
    }

    /**
     * All four checks use trimmed text. The phone must be non-empty, the code exactly 6
     * characters, the password at least 6 and the contact handle at least 5. The first failing
     * check grays the submit button and returns. For example, a password of " abc12 " trims to 5
     * characters and disables submit. The protocol checkbox is not checked here; register checks
     * it when tapped.
     */
    private void checkInputContent() {
        String cellPhone = etCellphone.getText().toString().trim();
        String validateCode = etValidateCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String accessInfo = etContactWay.getText().toString().trim();

        if (TextUtils.isEmpty(cellPhone)) {
            becomeUnavailable();
            return;
        }

        if (TextUtils.isEmpty(validateCode) || validateCode.length() != 6) {
            becomeUnavailable();
            return;
        }

        if (TextUtils.isEmpty(password) || password.length() < 6) {
            becomeUnavailable();
            return;
        }

        if (TextUtils.isEmpty(accessInfo) || accessInfo.length() < 5) {
            becomeUnavailable();
            return;
        }

        becomeAvailable();
    }

    private void becomeUnavailable() {
        btSubmit.setClickable(false);
        btSubmit.setBackgroundResource(R.drawable.button_gray_style);
    }

    private void becomeAvailable() {
        btSubmit.setClickable(true);
        btSubmit.setBackgroundResource(R.drawable.button_blue_style);
    }

    public void initCountryCodeSpinner() {
        // The list is cleared and refilled in place because the adapter keeps a reference to this
        // same list. On later calls, notifyDataSetChanged is enough to refresh the spinner.
        countryCodeBeans.clear();
        countryCodeBeans.addAll(CommonUtil.getCountryCodeBean());

        if (countryCodeAdapter == null) {
            countryCodeAdapter = new CountryCodeAdapter(this, countryCodeBeans);
            spCountryCode.setAdapter(countryCodeAdapter);
        } else {
            countryCodeAdapter.notifyDataSetChanged();
        }

        CommonUtil.writeCountrycodeToFile(this, countryCodeBeans);

        // Defaults the code to the first entry before the user picks one. This requires
        // CommonUtil.getCountryCodeBean to return at least one item, or get(0) throws.
        countryCode = countryCodeBeans.get(0).getKey();

        spCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                countryCode = countryCodeBeans.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void initContactWay() {
        // The adapter is built once from the string array. Later calls only notify the existing
        // adapter and set the listener again.
        contactWays = getResources().getStringArray(R.array.contact_way);
        if (contactWayAdapter == null) {
            contactWayAdapter = new ContactWayAdapter(this, contactWays);
            spContactWay.setAdapter(contactWayAdapter);
        } else {
            contactWayAdapter.notifyDataSetChanged();
        }

        spContactWay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                contactType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds a signed SMS-code request. A TreeMap keeps the keys sorted for CommonUtil.getSign.
     * Only app_id, cellphone, country_code and timestamp are signed, while the SmsCode object sent
     * as the body also carries action_type and the sign.
     */
    public void getValidateCode() {
        TreeMap<String, String> params = new TreeMap<>();
        SmsCode smsCode = new SmsCode();
        smsCode.cellphone = etCellphone.getText().toString().trim();
        smsCode.country_code = countryCode;
        smsCode.app_id = "raldadex_android";
        smsCode.timestamp = CommonUtil.getTimestamp();
        smsCode.action_type = "register";
        params.put("app_id", smsCode.app_id);
        params.put("cellphone", smsCode.cellphone);
        params.put("country_code", smsCode.country_code);
        params.put("timestamp", smsCode.timestamp);
        smsCode.sign = CommonUtil.getSign(params);

        CustomRequest<String> request = new CustomRequest<String>(Request.Method.POST, 1, APIContext
                .getSendSmsCodeUrl(), String.class, smsCode, new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        hideProgress();
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable for a retry.
                        startCountDown();
                        CommonUtil.showShortToast(RegisterActivity.this, getResources().getString(R.string.setting_password_send_sms_code_title_name));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                CommonUtil.showShortToast(RegisterActivity.this, getResources().getString(R.string.send_sms_code_error));
            }
        });
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Waits 1000 ms, then runs a 30 000 ms countdown. Each tick keeps the code button gray and
     * unclickable and shows the remaining time in the formatted string. When the countdown ends,
     * the button becomes blue and clickable again with its original label.
     */
    private void startCountDown() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //30s, ticking a little under every second
                CommonUtil.countDown(new TimeUtils(30000L, 990L), new CommonUtil.CountDownListener() {
                    @Override
                    public void onIng(String time) {
                        btValidateCode.setClickable(false);
                        btValidateCode.setBackgroundResource(R.drawable.button_gray_style);
                        btValidateCode.setText(MessageFormat
                                .format(getResources().getString(R
                                        .string.setting_password_count_down_title_name), time));
                    }

                    @Override
                    public void onEnd() {
                        btValidateCode.setClickable(true);
                        btValidateCode.setBackgroundResource(R.drawable.button_blue_style);
                        btValidateCode.setText(getResources().getString(R.string
                                .register_get_verification_code_title_name));
                    }
                });
            }
        }, 1000L);
    }

    @OnClick(R.id.register_bt_submit)
    public void register() {
        // The protocol checkbox and the network are checked before showProgress. An early return
        // here leaves no progress indicator showing.
        if (!cbProtocol.isChecked()) {
            CommonUtil.showShortToast(this, getResources().getString(R.string
                    .login_user_protocol_notice));
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(RegisterActivity.this)) {
            CommonUtil.showShortToast(RegisterActivity.this,
                    getResources().getString(R.string.app_network_available));
            return;
        }
        showProgress();

        // Unlike the other requests, sign-up sends a plain HashMap with no app_id, timestamp or
        // sign. The type is always "hunter".
        Map<String, String> params = new HashMap<>();

        params.put("cellphone", etCellphone.getText().toString().trim());
        params.put("country_code", countryCode);
        params.put("sms_code", etValidateCode.getText().toString().trim());
        params.put("password", etPassword.getText().toString().trim());
        params.put("type", "hunter");

        // Only one contact field is sent, chosen by the spinner position. The same EditText text
        // is used for WeChat or LINE.
        if (contactType == WEI_CHAT_TYPE) {
            params.put("wechat_num", etContactWay.getText().toString().trim());
        } else if (LINE_TYPE == contactType) {
            params.put("line_num", etContactWay.getText().toString().trim());
        }

        CustomRequest<NewUserInfoBean> request = new CustomRequest<NewUserInfoBean>(Request.Method
                .POST, 1, APIContext.getSignUpUrl(), NewUserInfoBean.class,
                params, new Response.Listener<NewUserInfoBean>() {
            @Override
            public void onResponse(NewUserInfoBean newUserInfoBean) {
                // On success, the user info goes to the login_info_preferences store, and the id
                // and token go into GlobalData. The progress indicator stays up while loadInitData
                // and then loadCities run; loadCities or a failure along the way hides it.
                SharedPreferencesUtils util = SharedPreferencesUtils.getInstance
                        (RegisterActivity.this, "login_info_preferences");
                util.saveNewUserInfo(newUserInfoBean);

                saveHunter(newUserInfoBean.getId(), newUserInfoBean
                        .getToken());


                loadInitData();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                //http code 400 means the phone number is in use
                showErrorMessage(volleyError);
                hideProgress();
            }

        });

        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Maps HTTP status codes to messages. 400 shows a phone-already-registered message and 403
     * shows an SMS-code error. Other codes, or an error with no network response such as a
     * timeout, show nothing. Any exception while reading the response is only printed.
     */
    private void showErrorMessage(VolleyError error) {
        try {
            if (null != error.networkResponse) {
                int httpCode = error.networkResponse.statusCode;
                if (400 == httpCode) {
                    CommonUtil.showShortToast(RegisterActivity.this,
                            getResources().getString(R.string
                                    .register_cellphone_exist_notice_title_name));

                } else if (403 == httpCode) {
                    CommonUtil.showShortToast(RegisterActivity.this,
                            getResources()
                                    .getString(R.string
                                            .setting_password_sms_code_error_title_name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadInitData() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app_id", "raldadex_android");
        params.put("timestamp", CommonUtil.getTimestamp());
        // The sign is computed over app_id and timestamp before it is added, so it never covers
        // itself.
        params.put("sign", CommonUtil.getSign(params));
        String url = "";
        try {
            // If URL encoding throws, the request still goes out with an empty url, and the
            // failure arrives through the error listener.
            url = APIContext.makeURL(APIContext.getStaticInfoUrl(), params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestManager requestManager = RequestManager.getInstance();
        CustomRequest<StaticBean> initDataRequest = new
                CustomRequest<StaticBean>(Request.Method.GET,
                1, url, StaticBean.class, null, new
                Response.Listener<StaticBean>() {
                    @Override
                    public void onResponse(StaticBean staticBean) {
                        // Only a non-null code of "0" counts as success. Then the static data is
                        // cached globally and on disk, and the city list is requested next.
                        if (staticBean.getCode() != null && "0".equals(staticBean.getCode())) {
                            MyApplication.staticBean = staticBean;
                            CommonUtil.writeStaticBeanToFile(RegisterActivity.this, staticBean);

                            loadCities();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideProgress();
                //no result
            }
        });
        requestManager.addRequest(initDataRequest);
    }

    /**
     * Second step of the post-sign-up chain. It signs app_id and timestamp the same way, and on a
     * "0" code caches the cities in MyApplication and on disk. It hides the progress indicator on
     * both paths, which ends the chain.
     */
    private void loadCities() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("app_id", "raldadex_android");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("sign", CommonUtil.getSign(params));
        String url = "";
        try {
            url = APIContext.makeURL(APIContext.getCitiesUrl(), params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestManager requestManager = RequestManager.getInstance();
        CustomRequest<CityBean> initDataRequest = new CustomRequest<CityBean>(Request.Method
                .GET, 1, url, CityBean.class, null, new Response
                .Listener<CityBean>() {
            @Override
            public void onResponse(CityBean cityBean) {
                hideProgress();
                if (cityBean.getCode() != null && "0".equals(cityBean.getCode())) {
                    MyApplication.cityBean = cityBean;
                    CommonUtil.writeCityBeanToFile(RegisterActivity.this, cityBean);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideProgress();
                //no result
            }
        });
        requestManager.addRequest(initDataRequest);
    }

    /**
     * Fetched during init so the protocol link can open at once. The bean is stored only on a "0"
     * code, and errors are ignored, so the link does nothing until a successful response arrives.
     */
    private void loadUserProtocolInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app_id", "raldadex_android");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("sign", CommonUtil.getSign(params));
        String url = "";

        try {
            url = APIContext.makeURL(APIContext.getTutorialsUrl(), params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        CustomRequest<TutorialLinkBean> tutorialsRequest = new CustomRequest<>(Request.Method.GET,
                1, url, TutorialLinkBean.class, null, new Response
                .Listener<TutorialLinkBean>
                () {
            @Override
            public void onResponse(TutorialLinkBean tutorialLinkBean) {
                if (tutorialLinkBean.getCode() != null && "0".equals(tutorialLinkBean.getCode())) {
                    RegisterActivity.this.tutorialLinkBean = tutorialLinkBean;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        RequestManager manager = RequestManager.getInstance();
        manager.addRequest(tutorialsRequest);
    }

    @OnClick(R.id.register_bt_validate_code)
    public void clickValidateCode() {
        // The code request is sent only when the network is available; otherwise a toast explains
        // why nothing happened.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string
                    .app_network_available));
        } else {
            getValidateCode();
        }
    }

    @OnClick(R.id.register_tv_login_link)
    public void login() {
        finish();
    }

    @OnClick(R.id.register_tv_user_protocol_link)
    public void userProtocol() {
        // Returns without any message while the protocol data has not loaded or has no data
        // section.
        if (tutorialLinkBean == null || tutorialLinkBean.getData() == null) {
            return;
        }

        Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
        intent.putExtra("title_name", getResources().getString(R.string
                .login_user_protocol_link_title));
        // The agreement link from the loaded protocol data is passed to WebViewActivity under the
        // tutorial_link key, with the protocol title.
        intent.putExtra("tutorial_link", tutorialLinkBean.getData().getAgreement_link());
        turnToActivity(intent);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Closes this screen once the app_init_data_load_complete message arrives. Every other
        // event is left to the base class.
        if ("app_init_data_load_complete".equals(event.message)) {
            finish();
        }
    }

    /**
     * Stores the new user's id and the login token as the current customer in the shared
     * GlobalData instance.
     */
    public void saveHunter(String userid, String token) {
        HunterBean mHunterBean = new HunterBean();
        mHunterBean.setHunterId(userid);
        mHunterBean.setLogin_string(token);
        GlobalData.getInstance().setCustomerInfo(mHunterBean);
    }

}
