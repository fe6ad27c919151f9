/*
 * Lets the user enter a retailer email for a house, checks it, and asks the server whether a
 * retailer with that email already exists. init loads the first stored hunter and the house named
 * by the HOUSEID extra. create copies the field into the house's retailer, validates it, then
 * sends a signed GET search. A match opens a dialog that can import the found retailer into local
 * storage and return its user id. No match hands the retailer to CreateRetailerActivity, whose OK
 * result is passed straight back; leaving by back, the header back action or an import marks the
 * house as edited first.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.BaseBean;
import cn.raldadex.apps.citymanager.bean.response.SearchHouseBean;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.db.HouseBeanDao;
import cn.raldadex.apps.citymanager.db.HunterBean;
import cn.raldadex.apps.citymanager.db.HunterBeanDao;
import cn.raldadex.apps.citymanager.db.RetailerBean;
import cn.raldadex.apps.citymanager.db.RetailerBeanDao;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.StringUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.TreeMap;

public class CreateRetailerEmailActivity extends BaseActivity {
    @Bind(R.id.ed_retailermail)
    EditText edmail;
    /**
     * Retailer attached to the house: create() writes the typed email and the hunter into it, and
     * the import dialog overwrites its fields from the server match.
     */
    RetailerBean retailerBean;
    HunterBean hunterBean = new HunterBean();
    HouseBean houseBean;
    HouseBeanDao houseBeanDao = new HouseBeanDao();
    RetailerBeanDao retailerBeanDao = new RetailerBeanDao();
    SearchHouseBean searchHouseBean;
    private int houseID;
    /**
     * Request code for CreateRetailerActivity, checked in onActivityResult, and also passed to the
     * search request.
     */
    public static final int CREATE_RETAILER = 1;
    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.createretailer));
        HunterBeanDao hunterBeanDao = new HunterBeanDao();
        // Uses the first user returned by findAllUser as the hunter that createRetailer links to
        // the retailer.
        hunterBean = (HunterBean) hunterBeanDao.findAllUser().get(0);
        houseBeanDao = new HouseBeanDao();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // HOUSEID defaults to 0 when the extra is absent.
            houseID = b.getInt("HOUSEID", 0);
            houseBean = houseBeanDao.findHouse(houseID);
            retailerBean = houseBean.getRetailerBean();
        }
        // Looked up again outside the extras check, so houseBean is assigned from houseID (still 0
        // without extras) before setEditState uses it.
        houseBean = houseBeanDao.findHouse(houseID);
        // Requests the soft keyboard for the email field 500 ms later, posted on the field itself.
        edmail.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) edmail.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edmail, 0);
            }
        }, 500);
    }

    /**
     * Header back action: marks the house edited before closing, the same as the hardware back
     * key.
     */
    @Override
    public void textback() {
        setEditState();
        finish();
    }



    @OnClick(R.id.view_common_header_tv_right)
    public void create() {
        // Copies the field text into retailerBean first, so the checks below see the typed email,
        // or the retailer's earlier email when the field is empty.
        createRetailer();
        if (TextUtils.isEmpty(retailerBean.getEmail())) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.tipemail));
        }else  if (!StringUtils.isEmail(retailerBean.getEmail())) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.tip_erroremail));
        }else{
            // When offline, stops with a toast before any progress indicator is shown.
            if(!NetworkUtil.isNetworkAvailable(CreateRetailerEmailActivity.this)){
                CommonUtil.showShortToast(CreateRetailerEmailActivity.this,getResources().getString(R.string.app_network_available));
                return;
            }
            showProgress();
            hintInputMethod();
            RequestManager requestManager = RequestManager.getInstance();
            BaseBean hunterBean = new BaseBean();
            // TreeMap keeps keys sorted, so getSign and makeURL see app_id, key, login_string,
            // timestamp, user_id in that order.
            TreeMap<String, String> params = new TreeMap<String, String>();

            params.put("app_id", "YOUR_APP_ID");
            params.put("key", retailerBean.getEmail());
            params.put("login_string", hunterBean.login_string);
            params.put("timestamp", CommonUtil.getTimestamp());
            params.put("user_id", hunterBean.user_id);

            // The signature is computed over the five parameters before sign itself is added, so
            // sign is not part of its own input.
            String sign = CommonUtil.getSign(params);
            params.put("sign", sign);
            String request_url = "";
            try {
                request_url = APIContext.makeURL(APIContext.getSearchHouseUrl(), params);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            CustomRequest<SearchHouseBean> mJsonRequest = new CustomRequest<SearchHouseBean>(
                    Request.Method.GET,CREATE_RETAILER, request_url,
                    SearchHouseBean.class, null,new Response.Listener<SearchHouseBean>() {
                @Override
                public void onResponse(final SearchHouseBean response) {
                    // Only a non-null response whose code is "0" counts as success.
                    if(response!=null&&!TextUtils.isEmpty(response.getCode())&& "0".equals(response.getCode())){

                        hideProgress();
                        searchHouseBean = response;
                        if(searchHouseBean.getData()!=null&&searchHouseBean.getData().size()>0){
                            // Only the first match is shown and offered for import.
                            final SearchHouseBean.DataEntity dataEntity = searchHouseBean.getData().get(0);
                            // The dialog text is the match's email, then a line with name and
                            // city, inserted into the alert_retailerinfoexist template.
                            String email = dataEntity.getRetailer_email() + "\n" + dataEntity.getRetailer_name() + "," + dataEntity.getCity();
                            String alert =
                                    MessageFormat.format(
                                            getResources().getString(R.string.alert_retailerinfoexist),
                                            email);
                            AlertUtils.showDialogNo(CreateRetailerEmailActivity.this, getResources().getString(R.string.alert_tips),
                                    alert,
                                    getResources().getString(R.string.alert_import),
                                    getResources().getString(R.string.alert_cancel),
                                    new AlertUtils.OnClickListenerDialog() {

                                        @Override
                                        public void onClick(Dialog dialog, View view, String content, boolean isChecked) {

                                            // Import copies the server's ids, city, country code,
                                            // email and name over the local retailer.
                                            retailerBean.setRetailer_id(dataEntity.getRetailer_id());
                                            retailerBean.setRetailer_user_id(dataEntity.getUser_id());
                                            retailerBean.setCity_name(dataEntity.getCity());
                                            retailerBean.setCountry_code(dataEntity.getCountry_code());
                                            retailerBean.setEmail(dataEntity.getRetailer_email());
                                            retailerBean.setRetailer_name(dataEntity.getRetailer_name());

                                            // Keyed by retailer user id: an existing local record
                                            // is updated, otherwise a new one is added, so a
                                            // second import of the same id takes the update
                                            // branch.
                                            if(retailerBeanDao.findRetailer(retailerBean.getRetailer_user_id())!=null){
                                                retailerBeanDao.update(retailerBean);
                                            }else {
                                                retailerBeanDao.add(retailerBean);
                                            }
                                            setEditState();
                                            Intent intent = new Intent();
                                            // The caller receives the imported retailer's user id
                                            // under RETAILERUSERID.
                                            intent.putExtra("RETAILERUSERID", retailerBean.getRetailer_user_id());
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }
                                    }, new AlertUtils.OnClickListenerDialog() {

                                        @Override
                                        public void onClick(Dialog dialog, View view, String content, boolean isChecked) {
                                            // Cancel only closes the dialog; the screen stays open
                                            // for another email.
                                            dialog.dismiss();
                                        }
                                    });
                        }else{
                            // No match: the retailer, carrying the typed email, goes on to full
                            // creation, and its result arrives in onActivityResult.
                            Intent intent = new Intent(CreateRetailerEmailActivity.this,CreateRetailerActivity.class);
                            intent.putExtra("retailer",retailerBean);
                            turnToActivity(intent,CREATE_RETAILER);
                        }

                    }else{
                        // Server-side failure: the server's message is shown only when a response
                        // object exists.
                        hideProgress();
                        if (response != null) {
                            CommonUtil.showShortToast(CreateRetailerEmailActivity.this,response.getMsg());
                        }
                    }

                }
            },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors only clear the progress indicator, with no message.
                    hideProgress();
                }
            });
            requestManager.addRequest(mJsonRequest);
        }
    }

    /**
     * Fills retailerBean from the form and links it to the hunter; nothing is persisted here.
     */
    public void createRetailer() {
        saveRetailerInfo(retailerBean);
        retailerBean.setHunter(hunterBean);
    }


    /**
     * An empty field leaves the retailer's current email unchanged rather than clearing it.
     */
    public void saveRetailerInfo(RetailerBean retailerBean) {
        String email = edmail.getText().toString();
        if (!TextUtils.isEmpty(email)) {
            retailerBean.setEmail(email);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards CreateRetailerActivity's OK result and its data unchanged; any other result
        // keeps this screen open.
        if (requestCode == CREATE_RETAILER && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_createretaileremail;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back marks the house edited, finishes, and returns false without passing the key to the
        // superclass; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setEditState();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Flags the house as edited and saves it through the DAO.
     */
    public void setEditState() {
        houseBean.setEdited(true);
        houseBeanDao.update(houseBean);
    }
}
