/*
 * Shows and edits three language versions of a stored house's address. init loads the house record
 * named by the HOUSEID extra and pre-fills the fields from it. It then runs a chain of
 * reverse-geocoding requests on the house's GPS value: English first, whose success starts the
 * Chinese lookup, whose success starts one in the language of the retailer's country code. Each
 * step writes the first formatted_address into its field, or the fallback text when that is empty
 * or unparsable. Tapping save writes the non-empty fields back to the record and closes with
 * RESULT_OK.
 */
package cn.raldadex.apps.citymanager.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.db.HouseBeanDao;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.NetworkUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import org.json.JSONObject;

public class AddressdetailActivity extends BaseActivity {

    @Bind(R.id.ed_engaddress)
    EditText ed_engaddress;
    @Bind(R.id.ed_chnaddress)
    EditText ed_chnaddress;
    @Bind(R.id.ed_localaddress)
    EditText ed_localaddress;

    HouseBeanDao houseBeanDao;
    private Gson gson = new Gson();
    HouseBean housebean;
    /**
     * Fallback text for every field whose lookup gives nothing. It is replaced by the ADDRESS
     * extra in init and, after a non-empty English result, by that English address, so the Chinese
     * and local fields then fall back to English text.
     */
    String address = "";

    DefaultRetryPolicy retryPolicy;
    /**
     * Timeout in milliseconds per lookup. The policy built in init allows zero retries, so a
     * request with no response in 10 seconds fails once and goes straight to its error listener.
     */
    int timeouttime = 10000;

    int houseID;
    boolean isInchina;
    /**
     * Base host shared by all three lookups; init swaps it when the CHINA extra is true, while
     * path and query stay the same.
     */
    String host = "http://maps.google.com";

    @Override
    protected void init() {
        retryPolicy = new DefaultRetryPolicy(timeouttime,
                0,
                1.0f);
        // Falls back to id 0 when the intent has no HOUSEID extra. The record found supplies the
        // GPS string for every lookup and is the record save updates.
        houseID = getIntent().getIntExtra("HOUSEID",0);
        houseBeanDao = new HouseBeanDao();
        housebean = houseBeanDao.findHouse(houseID);
        title.setText(getResources().getText(R.string.locationstr));
        backTV.setText(getResources().getText(R.string.previous));
        // The stored values shown here are overwritten by the lookups below: the English field on
        // any response or error, and the others once their step is reached.
        initView(housebean);
        // Read before the lookups start, because every callback's fallback uses it.
        address = getIntent().getStringExtra("ADDRESS");
        isInchina = getIntent().getBooleanExtra("CHINA",false);
        if(isInchina)
            host = "http://ditu.google.cn";
        getENAddress();
        saveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressdetailActivity.this.setResult(RESULT_OK);
                save();
                finish();
            }
        });
    }

    private void getENAddress() {
        if (!NetworkUtil.isNetworkAvailable(AddressdetailActivity.this)) {
            // 网络不可用
            CommonUtil.showShortToast(AddressdetailActivity.this, getResources().getString(R.string.app_network_available));
            hideProgress();
        } else {
            // 网络可用
            String url = host+"/maps/api/geocode/json?latlng="+ housebean.getGps() +"&language=en&sensor=false";
            StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String enaddress = "";
                    try {
                        JSONObject jsontmp = new JSONObject(response);
                        enaddress = jsontmp.getJSONArray("results").getJSONObject(0).getString("formatted_address");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // An empty results array, a missing key or a non-JSON body leaves enaddress
                    // empty, so the field shows the current fallback. A non-empty result also
                    // replaces address for the later steps.
                    if (!TextUtils.isEmpty(enaddress)) {
                        address = enaddress;
                    }
                    ed_engaddress.setText(address);
                    // The Chinese lookup starts only from a successful English response.
                    getCNAddress();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the chain stops here, so the Chinese and local fields keep their
                    // pre-filled values.
                    hideProgress();
                    ed_engaddress.setText(address);
                }
            });

            RequestManager.getInstance().addRequest(request, retryPolicy);
            showProgress();
        }
    }

    private void getCNAddress() {
        if (!NetworkUtil.isNetworkAvailable(AddressdetailActivity.this)) {
            // 网络不可用
            CommonUtil.showShortToast(AddressdetailActivity.this, getResources().getString(R.string.app_network_available));
            hideProgress();
        } else {
            // 网络可用
            String url = host+"/maps/api/geocode/json?latlng="+ housebean.getGps() +"&language=zh-CN&sensor=false";
            StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String cnaddress = "";
                    try {
                        JSONObject jsontmp = new JSONObject(response);
                        cnaddress = jsontmp.getJSONArray("results").getJSONObject(0).getString("formatted_address");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Unlike the English step, the Chinese result is not stored in address. The
                    // local step therefore still falls back to the English text or the ADDRESS
                    // extra.
                    if (TextUtils.isEmpty(cnaddress)) {
                        ed_chnaddress.setText(address);
                    }else {
                        ed_chnaddress.setText(cnaddress);
                    }
                    getLocalAddress();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                    ed_chnaddress.setText(address);
                }
            });

            RequestManager.getInstance().addRequest(request, retryPolicy);
        }
    }

    private void getLocalAddress() {
        if (!NetworkUtil.isNetworkAvailable(AddressdetailActivity.this)) {
            // 网络不可用
            CommonUtil.showShortToast(AddressdetailActivity.this, getResources().getString(R.string.app_network_available));
            hideProgress();
        } else {
            // 网络可用
            String local = housebean.getRetailerBean().getCountry_code();
            if (TextUtils.isEmpty(local)) {
                local = "en";
            }
            String url = host+"/maps/api/geocode/json?latlng="+ housebean.getGps() +"&language="+local+"&sensor=false";
            StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // This is the last step of the chain, so the progress indicator is hidden
                    // whether or not a result was found.
                    hideProgress();
                    String localaddress = "";
                    try {
                        JSONObject jsontmp = new JSONObject(response);
                        localaddress = jsontmp.getJSONArray("results").getJSONObject(0).getString("formatted_address");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(localaddress)) {
                        ed_localaddress.setText(address);
                    }else {
                        ed_localaddress.setText(localaddress);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                    ed_localaddress.setText(address);
                }
            });

            RequestManager.getInstance().addRequest(request, retryPolicy);
        }
    }

    private void initView(HouseBean houseBean) {
        if (!TextUtils.isEmpty(houseBean.getEnglocation())) {
            ed_engaddress.setText(houseBean.getEnglocation());
        }
        if (!TextUtils.isEmpty(houseBean.getChnlocatin())) {
            ed_chnaddress.setText(houseBean.getChnlocatin());
        }
        if (!TextUtils.isEmpty(houseBean.getLocallocation())) {
            ed_localaddress.setText(houseBean.getLocallocation());
        }
    }

    @Override
    public boolean save() {
        if (!TextUtils.isEmpty(ed_chnaddress.getText().toString())) {
            housebean.setChnlocatin(ed_chnaddress.getText().toString());
        }
        if (!TextUtils.isEmpty(ed_engaddress.getText().toString())) {
            housebean.setEnglocation(ed_engaddress.getText().toString());
        }
        if (!TextUtils.isEmpty(ed_localaddress.getText().toString())) {
            housebean.setLocallocation(ed_localaddress.getText().toString());
        }
        houseBeanDao.update(housebean);
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_addressdetail;
    }
}
