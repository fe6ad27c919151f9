/*
 * Runs the phone-and-password login screen. init prefills the phone from an incoming extra, builds
 * the country-code spinner from a cached list and then refreshes that list from the server; the
 * spinner selection keeps countrycode current. loginPhone checks the input and the network, then
 * loginAccount posts the credentials and stores the returned user and token. It then either opens
 * the home page at once, when MyApplication already holds static and city data, or chains
 * loadInitData and then loadCities to fetch them. The home page also opens when an
 * app_init_data_load_complete event arrives.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CountryCodeAdapter;
import cn.raldadex.apps.citymanager.bean.UserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.db.HunterBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.HomePageActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.edt_login_phone)
    protected EditText loginphone;
    @Bind(R.id.edt_phonelogin_password)
    protected EditText loginphonePassword;
    @Bind(R.id.layout_phone)
    protected LinearLayout llphone;
    @Bind(R.id.phonespinner)
    protected Spinner phonespinner;

    /**
     * Key of the selected country code, sent as country_code at login; null until
     * initCoutryCodeSpinner first runs, then set to the first entry and to each later selection.
     */
    private String countrycode;
    private ArrayList<CountryCodeBean> countryCodeBeans = new ArrayList<CountryCodeBean>();
    private CountryCodeAdapter countryCodeAdapter;

    /**
     * Spinner index last selected, passed on as the position extra by findPassword; 0 until a
     * selection is reported.
     */
    private int currentPosition;
    private UserInfoBean response;

    @Override
    protected void init() {
        backTV.setVisibility(View.INVISIBLE);
        saveTV.setVisibility(View.INVISIBLE);

        // A caller may pass a number under the cellphone key to prefill the field; with no extras
        // the field keeps its layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String cellphone = bundle.getString("cellphone");
            loginphone.setText(cellphone);
        }
        llphone.setVisibility(View.VISIBLE);

        // The cached list builds the spinner at once, so a code can be selected before the server
        // answers; getCountryCode may then replace the list.
        countryCodeBeans = CommonUtil.getBeanFromFile(this);
        if (countryCodeBeans != null && countryCodeBeans.size() > 0) {
            initCoutryCodeSpinner();
        }

        getCountryCode();
    }

    @Override
    protected int getContentView() {
        return R.layout.login_layout;
    }

    @OnClick(R.id.btn_phonelogin)
    public void loginPhone() {
        String phone = loginphone.getText().toString().trim();
        String password = loginphonePassword.getText().toString().trim();


        // Checks run in order (empty phone, empty password, no network) and only the first failure
        // is shown. Both inputs are trimmed, so a password of only spaces counts as empty.
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.login_forgot_phone));
        } else if (TextUtils.isEmpty(password)) {
            AlertUtils.showToastView(this, 0, ResourceUtils.getString(R.string.login_pwd_error));
        } else {

            if (!NetworkUtil.isNetworkAvailable(this)) {
                CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
            } else {
                // The progress shown here is hidden by whichever callback ends the chain: the
                // login error, the direct success path, or a later init data request.
                showProgress();
                loginAccount(phone, password, countrycode);
            }
        }
    }

    private void getCountryCode() {
        RequestManager rm = RequestManager.getInstance();
        String url = APIContext.getCountrycode();
        // TypeToken keeps the generic ArrayList<CountryCodeBean> type, which Gson needs in order
        // to build CountryCodeBean elements rather than plain maps.
        final Type listType = new TypeToken<ArrayList<CountryCodeBean>>() {
        }.getType();

        StringRequest jsObjRequest = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                if(!TextUtils.isEmpty(response)){
                    // A parse failure is only logged and leaves countryCodeBeans as it was. Gson
                    // returns null for a body such as the literal null, which the check below
                    // handles.
                    try {
                        countryCodeBeans = gson.fromJson(response, listType);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Only a null list triggers the default; an empty parsed list leaves the spinner
                // untouched.
                if (countryCodeBeans == null){
                    useChinaCountryCode();
                }
                if (countryCodeBeans != null && countryCodeBeans.size() > 0) {
                    initCoutryCodeSpinner();
                }

            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error a non-empty list is kept as is; otherwise the single default
                // entry is installed so the spinner still has a code to select.
                if (countryCodeBeans == null || countryCodeBeans.isEmpty()) {
                    useChinaCountryCode();
                    initCoutryCodeSpinner();
                }
            }
        });

        rm.addRequest(jsObjRequest);
    }

    // Fall back to China when no country codes are available
    private void useChinaCountryCode() {
        // Replaces the list rather than appending to it, so it holds exactly one entry afterwards.
        countryCodeBeans = new ArrayList<CountryCodeBean>();
        CountryCodeBean countryCodeBean = new CountryCodeBean();
        countryCodeBean.setKey("0086");
        countryCodeBean.setValue("中国");
        countryCodeBeans.add(countryCodeBean);
    }


    /**
     * Creates the adapter on the first call and only notifies it on later calls. Callers must
     * ensure the list is non-empty, because entry 0 becomes the default code. The list is also
     * written back to the file that init reads.
     */
    public void initCoutryCodeSpinner() {
        if (null == countryCodeAdapter) {
            countryCodeAdapter = new CountryCodeAdapter(getBaseContext(), countryCodeBeans);
            phonespinner.setAdapter(countryCodeAdapter);
        } else {
            countryCodeAdapter.notifyDataSetChanged();
        }

        CommonUtil.writeCountrycodeToFile(this, countryCodeBeans);

        countrycode = countryCodeBeans.get(0).getKey();

        // The listener reads the countryCodeBeans field at selection time, so it follows whichever
        // list the field currently holds; each call replaces the previous listener.
        phonespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                   public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                                       currentPosition = position;
                                                       countrycode = countryCodeBeans.get(position).getKey();
                                                   }

                                                   public void onNothingSelected(AdapterView<?> arg0) {
                                                   }
                                               }
        );
    }

    protected void loginAccount(String phone, String pwd, String countrycode) {
        RequestManager rm = RequestManager.getInstance();
        // Sent as POST parameters under cellphone, country_code and password; countrycode here is
        // the argument, which shadows the field.
        HashMap<String, String> loginParams = new HashMap<String, String>();
        loginParams.put("cellphone", phone);
        loginParams.put("country_code", countrycode);
        loginParams.put("password", pwd);

        CustomRequest<NewUserInfoBean> loginRequest = new CustomRequest<NewUserInfoBean>(Request.Method.POST, 1,
                APIContext.getLoginUrl(), NewUserInfoBean.class, loginParams, new Response.Listener<NewUserInfoBean>() {
            public void onResponse(NewUserInfoBean response) {
                SharedPreferencesUtils perferenceService = SharedPreferencesUtils.getInstance(LoginActivity.this, "login_info_preferences");

                // The account counts as submitted once a bank account number is present
                if(response.getBank_account_num() != null){
                    // Appending "" turns the value into text. Null, or a value whose text is
                    // empty, gives setSubmit(false); any other value gives true.
                    String bankNum = response.getBank_account_num() + "";
                    if(!"".equals(bankNum)){
                        response.setSubmit(true);
                    }else{
                        response.setSubmit(false);
                    }
                }else{
                    response.setSubmit(false);
                }
                // User info and token are stored before any navigation, so they are in place on
                // either path that follows.
                perferenceService.saveNewUserInfo(response);
                saveHunter(response.getId(), response.getToken());
                // When both static and city data are already loaded the init requests are skipped;
                // if either is missing, loadInitData fetches them and the progress stays visible.
                if (MyApplication.staticBean != null && MyApplication.cityBean != null) {
                    hideProgress();
                    CommonUtil.showShortToast(LoginActivity.this, getResources().getString(R.string.login_success_title));
                    startHomePage();
                } else {
                    loadInitData();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                // The error body is parsed as JSON and its error string is shown, e.g. a body of
                // {"error":"..."} displays that text. A body that is not JSON or lacks the key
                // throws, is logged, and falls through to the generic failure message, as does an
                // error with no network response.
                if(error.networkResponse != null){
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String str = new String(htmlBodyBytes);
                    try {
                        JSONObject json = new JSONObject(str);
                        if(json != null){
                            String errorStr = json.getString("error");
                            CommonUtil.showShortToast(LoginActivity.this, errorStr);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CommonUtil.showShortToast(LoginActivity.this, getResources().getString(R.string.login_failed_title));
            }
        });

        rm.addRequest(loginRequest);
    }



    public void loadInitData() {
        // TreeMap keeps the keys sorted when they are handed to getSign and makeURL; sign is put
        // only after getSign has read app_id and timestamp, so it is not part of its own input.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("app_id", "your_app_id");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("sign", CommonUtil.getSign(params));
        // If encoding throws, url stays the empty string set here.
        String url = "";
        try {
            url = APIContext.makeURL(APIContext.getStaticInfoUrl(), params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestManager rm = RequestManager.getInstance();
        CustomRequest<StaticBean> initDataRequest = new CustomRequest<StaticBean>(Request.Method.GET, 1,
                url, StaticBean.class, null, new Response.Listener<StaticBean>() {
            @Override
            public void onResponse(StaticBean response) {
                // Only code "0" is accepted. The data is kept in MyApplication, cached to a file,
                // and loadCities continues the chain with the progress still shown; a null or
                // other code ends the chain by hiding the progress.
                if (response.getCode() != null && "0".equals(response.getCode())) {
                    MyApplication.staticBean = response;
                    CommonUtil.writeStaticBeanToFile(LoginActivity.this, response);
                    loadCities();
                } else {
                    hideProgress();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
            }
        });
        rm.addRequest(initDataRequest);
    }

    private void loadCities() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("app_id", "your_app_id");

        // Same signed-parameter scheme as loadInitData, with a fresh timestamp.
        String time = CommonUtil.getTimestamp();
        params.put("timestamp", time);
        params.put("sign", CommonUtil.getSign(params));

        String url = "";
        try {
            url = APIContext.makeURL(APIContext.getCitiesUrl(), params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RequestManager rm = RequestManager.getInstance();
        CustomRequest<CityBean> initDataRequest = new CustomRequest<CityBean>(Request.Method.GET, 1, url, CityBean.class, null, new Response.Listener<CityBean>() {
            @Override
            public void onResponse(CityBean response) {
                // As the last request in the chain, it hides the progress on both response and
                // error; the data is kept and cached only when the code is "0".
                hideProgress();
                if (response.getCode() != null && "0".equals(response.getCode())) {
                    MyApplication.cityBean = response;
                    CommonUtil.writeCityBeanToFile(LoginActivity.this, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
            }
        });
        rm.addRequest(initDataRequest);
    }


    @Override
    public void onEventMainThread(MessageEvent event) {

        super.onEventMainThread(event);
        // The superclass handles each event first; only this message opens the home page.
        if ("app_init_data_load_complete".equals(event.message)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.login_success_title));
            startHomePage();
        }
    }

    public void saveHunter(String id, String token) {
        // Stores the user id and token as the current customer in the GlobalData singleton,
        // alongside the copy saved to preferences.
        HunterBean hunter = new HunterBean();
        hunter.setHunterId(id);
        hunter.setLogin_string(token);
        GlobalData.getInstance().setCustomerInfo(hunter);
    }

    public void startHomePage() {
        Intent mainIntent = new Intent(LoginActivity.this, HomePageActivity.class);
        turnToActivity(mainIntent);
        quickFinish();
    }

    @OnClick(R.id.login_phone_tv_register_link)
    public void register() {
        turnToActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    @OnClick(R.id.login_phone_tv_forget_password)
    public void findPassword() {
        Intent intent = new Intent(this, FindPasswordActivity.class);
        // Passes the trimmed phone text, which may be empty, and currentPosition as the cellphone
        // and position extras; cellphone is the same key that init reads when this screen opens
        // with extras.
        intent.putExtra("cellphone", loginphone.getText().toString().trim());
        intent.putExtra("position", currentPosition);

        turnToActivity(intent);
    }


}
