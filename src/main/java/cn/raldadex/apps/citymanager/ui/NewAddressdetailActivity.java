/*
 * Shows a house's GPS position as an editable address, filled in from two chained reverse-geocode
 * requests. init loads the house named by the HOUSEID extra, takes the ADDRESS extra as a fallback
 * and picks the host from the CHINA flag, then calls getENAddress. If the English reply yields a
 * formatted address, it replaces the fallback, and getCNAddress runs next. The Chinese result is
 * shown when present, otherwise the fallback. The progress indicator stays up from the first
 * request until the second one ends or either one fails.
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

import org.json.JSONObject;

public class NewAddressdetailActivity extends BaseActivity {

    @Bind(R.id.ed_region)
    EditText ed_region;

    @Bind(R.id.ed_address)
    EditText ed_address;

    @Bind(R.id.ed_allstreet)
    EditText ed_allstreet;
    int houseID;

    HouseBean housebean;
    HouseBeanDao houseBeanDao;
    String address="";
    boolean isInchina;
     DefaultRetryPolicy retryPolicy;
    int timeouttime=10000;
    String host="http://maps.google.com";
    @Override
    protected void init() {
         // A timeout of 10000 ms, 0 retries and a backoff multiplier of 1.0 mean each geocode
         // request is tried once.
         retryPolicy = new DefaultRetryPolicy(timeouttime, 0, 1.0f);
        houseID = getIntent().getIntExtra("HOUSEID",0);
        houseBeanDao=new HouseBeanDao();
        // A missing extra looks up id 0; housebean supplies the GPS value for both requests.
        housebean = houseBeanDao.findHouse(houseID);
        title.setText(getResources().getText(R.string.locationstr));
        backTV.setText(getResources().getText(R.string.previous));
        address=getIntent().getStringExtra("ADDRESS");
        isInchina=getIntent().getBooleanExtra("CHINA", false);
        // The flag switches both requests to the alternate host; the rest of each URL stays the
        // same.
        if (isInchina){
            host="http://ditu.google.cn";
        }
        getENAddress();

        saveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The result is set to OK before save and finish, so the caller gets RESULT_OK
                // whenever this button closes the screen.
                setResult(RESULT_OK);
                save();
                finish();
            }
        });

    }
    private void getENAddress() {
        if(!NetworkUtil.isNetworkAvailable(this)){
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
            hideProgress();
        }else{
            // latlng is filled straight from the stored GPS string, and language=en asks for
            // English formatting.
            String url=host+"/maps/api/geocode/json?latlng="+housebean.getGps()+"&language=en&sensor=false";
            StringRequest mStringRequest = new StringRequest(Request.Method.GET,url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {

                            String enaddress="";
                            try {
                                JSONObject object= new JSONObject(s);
                                // Reads results[0].formatted_address; an empty results array or a
                                // missing key throws inside the try and leaves enaddress empty.
                                // For example, results [] makes getJSONObject(0) fail, so the
                                // fallback is kept.
                                enaddress=object.getJSONArray("results").getJSONObject(0).getString("formatted_address");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if(!TextUtils.isEmpty(enaddress)){
                                // Overwriting address makes the English result the fallback for
                                // the Chinese step.
                                address=enaddress;
                            }
                            ed_address.setText(address);
                            // Called only after the English reply, so the two requests never
                            // overlap and a Chinese result replaces the English text in the field.
                            getCNAddress();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    hideProgress();
                    ed_address.setText(address);
                }
            });
            // Progress is not hidden on success here; the listeners of getCNAddress hide it.
            RequestManager.getInstance().addRequest(mStringRequest,retryPolicy);
            showProgress();
        }
    }
    private void getCNAddress() {
        if(!NetworkUtil.isNetworkAvailable(this)){
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
            hideProgress();
        }else{
            String url=host+"/maps/api/geocode/json?latlng="+housebean.getGps()+"&language=zh-CN&sensor=false";
            StringRequest mStringRequest = new StringRequest(Request.Method.GET,url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            hideProgress();

                            String cnaddress="";
                            try {
                                JSONObject object= new JSONObject(s);
                                cnaddress=object.getJSONArray("results").getJSONObject(0).getString("formatted_address");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A non-empty Chinese address wins; otherwise address is shown, which
                            // holds either the English result or the original extra.
                            if(!TextUtils.isEmpty(cnaddress)){
                                ed_address.setText(cnaddress);
                            }else{
                                ed_address.setText(address);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    hideProgress();
                    ed_address.setText(address);
                }
            });
            RequestManager.getInstance().addRequest(mStringRequest,retryPolicy);
        }
    }
    private void initView(HouseBean housebean) {


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_newaddressdetail;
    }

    @Override
    public boolean save() {
        return true;
    }

}
