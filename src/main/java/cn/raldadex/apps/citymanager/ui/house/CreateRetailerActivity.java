/*
 * Screen for creating a retailer account attached to a house. init() reads the retailer, city id
 * and house id from the launching Intent, wires the password visibility toggle and fills the
 * country-code spinner from a stored list. create() merges the typed name into the retailer,
 * validates it, and posts it through Volley. On a success code the retailer is stored locally, the
 * house is flagged as edited, and the new retailer user id is returned to the caller as the
 * activity result.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CountryCodeAdapter;
import cn.raldadex.apps.citymanager.bean.CreaterRetailerBean;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.RetailerNetBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.db.HouseBeanDao;
import cn.raldadex.apps.citymanager.db.RetailerBean;
import cn.raldadex.apps.citymanager.db.RetailerBeanDao;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.NetworkUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers must put a RetailerBean under RETAILER; create() reads email and city id from that
 * object, not from the form.
 */
public class CreateRetailerActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the Serializable RetailerBean to prefill.
     */
    public final static String RETAILER="retailer";

    /**
     * True while the password is masked; flipped by showpassword() through showOrHidePassword().
     */
    private boolean isHidePwd=true;

    private HouseBean houseBean;

    @Bind(R.id.tv_showpassword)
    TextView tvshowPassword;

    @Bind(R.id.ct_phonespinner)
    Spinner spphone;
    @Bind(R.id.ctedt_login_phone)
    EditText etphonenum;
    @Bind(R.id.ed_retailerpassword)
    EditText edpassword;
    @Bind(R.id.ed_retailermail)
    EditText edmail;
    @Bind(R.id.ed_retailername)
    EditText edname;
    @Bind(R.id.ed_retailercity)
    TextView edcity;

    RetailerBean retailerBean;
    String city_id;
    private int houseId;

    ArrayList<String> citys=new ArrayList<>();
    String[] citynames = {};
    List<StaticBean.DataEntity.AllCitiesEntity> citylist=new ArrayList();
    RetailerBeanDao retailerBeanDao=new RetailerBeanDao();
    private HouseBeanDao houseBeanDao;

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.createretailer));
         retailerBean= (RetailerBean) getIntent().getSerializableExtra(RETAILER);
        city_id=getIntent().getStringExtra("cityId");
        // Defaults to 0 when the extra is absent; setEditState() only acts if findHouse returns a
        // house.
        houseId = getIntent().getIntExtra("houseId",0);

        houseBeanDao = new HouseBeanDao();

        houseBean = houseBeanDao.findHouse(houseId);

        edpassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toggle label is shown only while the field has text, so an empty password
                // offers no show/hide action.
                String s1 = s.toString();
                if (!TextUtils.isEmpty(s1)) {
                    tvshowPassword.setVisibility(View.VISIBLE);
                } else {
                    tvshowPassword.setVisibility(View.INVISIBLE);
                }

            }
        });
        // Uses the application-wide static data, which must already be loaded before this screen
        // opens.
        citylist=MyApplication.staticBean.getData().getAll_cities();
        for(int i=0;i<citylist.size();i++){
           citys.add(citylist.get(i).getCity_name());
        }
        citynames = citys.toArray(new String[citys.size()]);
        countryCodeBeans = CommonUtil.getBeanFromFile(this);
        // The spinner is only set up when the list has entries, and create() rejects the form
        // while countryCodeAdapter is still null.
        if (countryCodeBeans != null && countryCodeBeans.size() > 0) {
            initCoutryCodeSpinner();
        }
    }
    private CountryCodeAdapter countryCodeAdapter;
    private ArrayList<CountryCodeBean> countryCodeBeans=new ArrayList<>();

    /**
     * Creates the adapter on first use and later only refreshes it, so the same list instance must
     * be the one that changes.
     */
    public void initCoutryCodeSpinner() {
        if (countryCodeAdapter == null) {
            countryCodeAdapter = new CountryCodeAdapter(getBaseContext(), countryCodeBeans);
            spphone.setAdapter(countryCodeAdapter);
        } else {
            countryCodeAdapter.notifyDataSetChanged();
        }
        CommonUtil.writeCountrycodeToFile(this, countryCodeBeans);
        // Defaults to the first entry before any selection; safe here because init() calls this
        // only with a non-empty list.
        countrycode=countryCodeBeans.get(0).getCode();
        spphone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position indexes countryCodeBeans directly, which holds because the adapter was
                // built on that same list.
                countrycode=countryCodeBeans.get(position).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }
    private String email;
    @OnClick(R.id.tv_showpassword)
    public void showpassword(){
        // Returns the new hidden state; when it is true again the label offers "show", otherwise
        // "hide".
        isHidePwd=showOrHidePassword(isHidePwd,edpassword);
     tvshowPassword.setText(isHidePwd ? getResources().getText(R.string.showpassword): getResources().getText(R.string.hidepassword));
    }
    @OnClick(R.id.view_common_header_tv_right)
    public void create(){
        // Must run first, because the checks below read the name from retailerBean rather than
        // from the text field.
        saveRetailerInfo();
        String passowrd=edpassword.getText().toString();
        // Checks run in order and only the first failure is toasted, e.g. an empty email hides a
        // missing name.
        if(TextUtils.isEmpty(retailerBean.getEmail())){
            CommonUtil.showShortToast(this, getResources().getString(R.string.tipemail));
        }else if(TextUtils.isEmpty(retailerBean.getRetailer_name())){
            CommonUtil.showShortToast(this,getResources().getString(R.string.tipname) );
        }else if (TextUtils.isEmpty(etphonenum.getText().toString()) || countryCodeAdapter == null) {

            CommonUtil.showShortToast(this,getResources().getString(R.string.phonenumtip) );
        } else if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this,getResources().getString(R.string.app_network_available) );
        } else {
            showProgress();
            CreaterRetailerBean bean=new CreaterRetailerBean();
            bean.retailer.city_id=retailerBean.getCity_id();
            bean.retailer.email=retailerBean.getEmail();
            bean.retailer.name=retailerBean.getRetailer_name();
            bean.retailer.password=passowrd;

            // Sends the selected item's key, not its code, as the phone prefix.
            String cellphonecode = ((CountryCodeBean)countryCodeAdapter.getItem(spphone.getSelectedItemPosition())).getKey();
            bean.retailer.cellphone_code=cellphonecode;
            bean.retailer.cellphone_num=etphonenum.getText().toString();
            CustomRequest<RetailerNetBean> loginRequest = new CustomRequest(Request.Method.POST, 1, APIContext.getCreateRetailerUrl()
                    , RetailerNetBean.class, bean,
                    new Response.Listener<RetailerNetBean>() {

                        @Override
                        public void onResponse(RetailerNetBean response) {
                            hideProgress();

                            // "0" is treated as success; any other code shows the server's message
                            // and keeps the screen open.
                            if (response.getCode().equals("0")) {
                                int retailuserid=response.getData().getRetailer_user_id();
                                int retailid=response.getData().getRetailer_id();
                                // Local variable shadowing the field; it holds the country code
                                // returned by the server.
                                String countrycode=response.getData().getCountry_code();
                                // Looks up by retailer user id so a retailer already stored
                                // locally is not added twice; an existing row is left unchanged.
                                RetailerBean bean1=retailerBeanDao.findRetailer(retailuserid);
                                if(bean1==null){
                                    retailerBean.setRetailer_user_id(retailuserid);
                                    retailerBean.setRetailer_id(retailid);
                                    // Stored as key and number joined by '#', e.g. key "44" and
                                    // number "7700" give "44#7700".
                                    retailerBean.setRetailer_cellphone(bean.retailer.cellphone_code+"#"+bean.retailer.cellphone_num);
                                    // Keeps the country code from the Intent bean when the server
                                    // sends none.
                                    if(!TextUtils.isEmpty(countrycode)){
                                        retailerBean.setCountry_code(countrycode);
                                    }
                                    retailerBeanDao.add(retailerBean);
                                }
                                setEditState();
                                Intent it=new Intent();
                                it.putExtra("RETAILERUSERID",retailuserid);
                                // The caller receives the retailer user id under "RETAILERUSERID"
                                // even when the local row already existed.
                                setResult(RESULT_OK,it);

                                quickfinish();



                            }else {
                                AlertUtils.showToastView(CreateRetailerActivity.this,0,response.getMsg());
                            }


                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                    // Network failures go to the shared handler in BaseActivity after the progress
                    // indicator is removed.
                    onErrorNetMessage(error);
                }
            });
            RequestManager.getInstance().addRequest(loginRequest);
        }

    }
    private String countrycode;
    /**
     * Copies the name field into retailerBean only when non-empty, so a blank field keeps any name
     * passed in through the Intent.
     */
    public void saveRetailerInfo(){
        String name=edname.getText().toString();
        if(!TextUtils.isEmpty(name)){
            retailerBean.setRetailer_name(name);
        }



    }
    @Override
    protected int getContentView() {
        return R.layout.activity_createretailer;
    }
    /**
     * When isHide is true it switches to plain text and returns false; otherwise it masks again
     * and returns true.
     */
    private boolean showOrHidePassword(boolean isHide, EditText etPassword) {

        if (isHide) {
            // 显示密码
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Requests a redraw so the new transformation shows at once.
        etPassword.postInvalidate();
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = etPassword.getText();
        // Changing the transformation can move the cursor, so the selection is reset to the end of
        // the text to let typing continue there.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
        return !isHide;
    }
    /**
     * Marks the house record as edited and saves it; does nothing when no house was found for
     * houseId.
     */
    public void setEditState(){
        if (houseBean != null) {
            houseBean.setEdited(true);
            houseBeanDao.update(houseBean);
        }
    }
}
