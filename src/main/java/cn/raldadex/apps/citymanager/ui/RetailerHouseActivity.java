/*
 * Shows one retailer's houses and lets the user open an existing house or add a new one. init
 * reads the intent extras, then initRetailerBean creates or updates the local retailer record and
 * starts the network work. With a search entry, loadRetailerInfo fetches the house list and then
 * always chains to getRetailerCommonInfo; without one, only getRetailerCommonInfo runs. The fields
 * retailerInfoBean and retailerCommonBean are filled by those callbacks and read later by
 * turntoAddhouse. edithouse fetches one house's details, and initHouse copies them into local
 * house, room and photo records before opening AddHouseActivity with the local id.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.RetailerInfoAdapter;
import cn.raldadex.apps.citymanager.bean.response.HouseResponseBean;
import cn.raldadex.apps.citymanager.bean.response.RetailerCommonBean;
import cn.raldadex.apps.citymanager.bean.response.RetailerInfoBean;
import cn.raldadex.apps.citymanager.bean.response.SearchHouseBean;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.db.HouseBeanDao;
import cn.raldadex.apps.citymanager.db.HunterBean;
import cn.raldadex.apps.citymanager.db.RetailerBean;
import cn.raldadex.apps.citymanager.db.RetailerBeanDao;
import cn.raldadex.apps.citymanager.db.RoomBean;
import cn.raldadex.apps.citymanager.db.RoomBeanDao;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.bean.PhotoRecordBean;
import cn.raldadex.apps.citymanager.ui.house.AddHouseActivity;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Relies on BaseActivity for the init and getContentView hooks, the title bar views (saveTV,
 * backTV, backimage, title), showProgress/hideProgress and turnToActivity.
 */
public class RetailerHouseActivity extends BaseActivity {

    /**
     * Bound by ButterKnife; it stays empty until loadRetailerInfo succeeds with a non-null house
     * list and refreshUI attaches the adapter.
     */
    @Bind(R.id.retailerlist)
    ListView listView;
    /**
     * Holds a "name,email" line whose source depends on the branch taken in initRetailerBean.
     */
    @Bind(R.id.retailerinfo)
    TextView retailerinfo;
    @Bind(R.id.tv_addhouse)
    TextView tvaddhouse;

    /**
     * Local database record for the retailer being shown, taken from RetailerBeanDao by retailer
     * user id in initRetailerBean.
     */
    RetailerBean retailerBean;

    RetailerBeanDao retailerBeanDao = new RetailerBeanDao();
    /**
     * Starts from the RETAILERID extra (default 0) and is replaced by the search entry's value
     * when one is present; it fills the URL placeholder in both retailer requests.
     */
    int retailerID;
    /**
     * Key used with RetailerBeanDao.findRetailer, and passed on to AddHouseActivity as
     * RETAILERUSERID.
     */
    int retailerUserID;
    private RetailerInfoAdapter retailerInfoAdapter;
    /**
     * Search result passed as the Serializable extra "dataEntity"; when non-null it selects the
     * first branch of initRetailerBean, and initHouse copies retailer fields from it.
     */
    private SearchHouseBean.DataEntity dataEntity;
    /**
     * Set only when getRetailerCommonInfo gets code "0"; turntoAddhouse forwards it as the
     * "retailerinfo" extra when it is non-null.
     */
    private RetailerCommonBean retailerCommonBean;
    /**
     * Set only on a code "0" reply in loadRetailerInfo; it backs the adapter and supplies user_id
     * to turntoAddhouse.
     */
    private RetailerInfoBean retailerInfoBean;
    /**
     * Customer captured once in init; it is attached to retailer records only when it is not null.
     */
    private HunterBean hunterBean;

    @Override
    protected void init() {
        // The extras must be read before initRetailerBean, which branches on dataEntity and looks
        // the record up by retailerUserID.
        retailerID = getIntent().getIntExtra("RETAILERID", 0);
        retailerUserID = getIntent().getIntExtra("RETAILERUSERID", 0);
        dataEntity = (SearchHouseBean.DataEntity) getIntent().getSerializableExtra("dataEntity");
        hunterBean = GlobalData.getCustomer();
        // Runs after hunterBean is set, so any retailer record created or updated here can carry
        // the hunter.
        initRetailerBean();
        // Title bar for this screen: the save action is hidden, and the text back button is
        // replaced by the image back button.
        saveTV.setVisibility(View.INVISIBLE);
        backTV.setVisibility(View.GONE);
        backimage.setVisibility(View.VISIBLE);
        title.setText(getResources().getText(R.string.updateretailer));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_retailerhouse;
    }



    /**
     * GETs the retailer's common info. A reply with code "0" is stored for turntoAddhouse; any
     * other code shows the server message if there is a reply; a network error only hides the
     * progress. Every outcome, including no network, calls hideProgress, and this is the call that
     * closes the progress shown by initRetailerBean or loadRetailerInfo. With no network, no
     * request is queued.
     */
    private void getRetailerCommonInfo() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            hideProgress();
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
        } else {

            // A TreeMap iterates its keys in sorted order (app_id, login_string, timestamp,
            // user_id), so the map handed to getSign has a stable order. The sign is put
            // afterwards, so it is not in the map it is computed from.
            TreeMap<String, String> params = new TreeMap<String, String>();
            params.put("user_id", GlobalData.getCustomer().getHunterId());
            params.put("login_string", GlobalData.getCustomer().getLogin_string());
            params.put("app_id", "raldadex_android");
            params.put("timestamp", CommonUtil.getTimestamp());
            params.put("sign", CommonUtil.getSign(params));

            // If makeURL throws, the exception is only printed and the request is still queued
            // with whatever url holds at that point.
            String url = "";
            try {
                url = APIContext.makeURL(APIContext.getRetailerCommonInfoUrl(), params);
                // The query string is built first, and then MessageFormat fills the path
                // placeholder. Passing retailerID as a String avoids MessageFormat's number
                // formatting: an int 12345 would be written as "12,345" with the grouping of the
                // default locale.
                url = MessageFormat.format(url, retailerID + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // GET at NORMAL priority with null in the fifth argument; the reply is typed as
            // RetailerCommonBean.
            CustomRequest<RetailerCommonBean> request = new CustomRequest<RetailerCommonBean>(Request.Method.GET, Request.Priority.NORMAL.ordinal(), url,
                    RetailerCommonBean.class, null, new Response.Listener<RetailerCommonBean>() {
                @Override
                public void onResponse(RetailerCommonBean response) {
                    // Success needs a non-null reply whose code is exactly "0". A null reply goes
                    // to the else branch and hides the progress without any toast.
                    if (response != null && !TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                        hideProgress();
                        retailerCommonBean = response;
                    } else {
                        hideProgress();
                        //自己的code 错误
                        if (response != null) {
                            CommonUtil.showShortToast(RetailerHouseActivity.this, response.getMsg());
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                }
            }
            );
            RequestManager.getInstance().addRequest(request);
        }

    }

    /**
     * Two paths. With a search entry, its ids replace the intent values, the local record is
     * inserted or updated from the entry's fields and read back, the header is taken from the
     * entry, and loadRetailerInfo runs, which shows its own progress and later chains to the
     * common info request. Without an entry, the record is loaded by retailerUserID, or created
     * with only ids and hunter if missing, and only the common info is requested. On that path the
     * house list is never loaded, so the list stays empty.
     */
    private void initRetailerBean() {
        if (dataEntity != null) {
            retailerID = dataEntity.getRetailer_id();
            retailerUserID = dataEntity.getUser_id();
            // The lookup is keyed by the retailer's user id, not by retailer_id.
            RetailerBean tempRetailerBean = retailerBeanDao.findRetailer(retailerUserID);
            if (tempRetailerBean == null) {
                RetailerBean tempRetailerBean1 = new RetailerBean();

                if (hunterBean != null) {
                    tempRetailerBean1.setHunter(hunterBean);
                }

                tempRetailerBean1.setRetailer_id(retailerID);
                tempRetailerBean1.setRetailer_user_id(retailerUserID);
                tempRetailerBean1.setEmail(dataEntity.getRetailer_email());
                tempRetailerBean1.setCity_name(dataEntity.getCity());
                tempRetailerBean1.setRetailer_name(dataEntity.getRetailer_name());
                tempRetailerBean1.setCountry_code(dataEntity.getCountry_code());
                // A new row gets the ids, email, city, name and country code from the search entry
                // before it is added.
                retailerBeanDao.add(tempRetailerBean1);
            } else {
                // The hunter is overwritten only when one is present; otherwise the stored hunter
                // is kept.
                if (hunterBean != null) {
                    tempRetailerBean.setHunter(hunterBean);
                }
                tempRetailerBean.setRetailer_id(retailerID);
                tempRetailerBean.setRetailer_user_id(retailerUserID);
                tempRetailerBean.setEmail(dataEntity.getRetailer_email());
                tempRetailerBean.setCity_name(dataEntity.getCity());
                tempRetailerBean.setRetailer_name(dataEntity.getRetailer_name());
                tempRetailerBean.setCountry_code(dataEntity.getCountry_code());
                // The existing row is updated in place with the same fields used for a new row.
                retailerBeanDao.update(tempRetailerBean);
            }
            // Read back after the add or update, so the field holds the record as the DAO returns
            // it rather than the temporary object.
            retailerBean = retailerBeanDao.findRetailer(retailerUserID);
            // The header uses the entry's user nickname and user email, not the retailer name and
            // email just stored.
            retailerinfo.setText(dataEntity.getUser_nickname()+","+dataEntity.getUser_email());

            // No showProgress here, because loadRetailerInfo shows it itself once the network
            // check passes.
            loadRetailerInfo();
        } else {
            retailerBean = retailerBeanDao.findRetailer(retailerUserID);
            if (retailerBean == null) {
                // A created record holds only the ids and, if present, the hunter; name and email
                // stay null.
                retailerBean = new RetailerBean();
                if (hunterBean != null) {
                    retailerBean.setHunter(hunterBean);
                }
                retailerBean.setRetailer_id(retailerID);
                retailerBean.setRetailer_user_id(retailerUserID);
                retailerBeanDao.add(retailerBean);
            }
            // For a just-created record, string concatenation of the two nulls shows "null,null".
            retailerinfo.setText(retailerBean.getRetailer_name()+","+retailerBean.getEmail());
            // getRetailerCommonInfo hides this progress in every one of its outcomes.
            showProgress();
            getRetailerCommonInfo();
        }
    }

    /**
     * Reads the credentials from the "login_info_preferences" SharedPreferences store, not from
     * GlobalData as the other requests do. Every reply, whether a good code, a bad code or a
     * Volley error, chains to getRetailerCommonInfo, which closes the progress shown here. Without
     * a network it only toasts, no progress is shown and the common info is not requested.
     */
    private void loadRetailerInfo() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
        } else {
            showProgress();
            String userId = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getUserId();
            String loginString = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getLoginString();
            TreeMap<String, String> params = new TreeMap<String, String>();
            params.put("user_id", userId);
            params.put("login_string", loginString);
            params.put("app_id", "raldadex_android");
            params.put("timestamp", CommonUtil.getTimestamp());
            params.put("sign", CommonUtil.getSign(params));
            String searchurl = "";
            try {
                searchurl = APIContext.makeURL(APIContext.getRetailerInfoUrl(), params);
                // Only UnsupportedEncodingException is caught here; other exceptions from makeURL
                // or format are not handled in this method.
                searchurl = MessageFormat.format(searchurl, retailerID + "");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            CustomRequest<RetailerInfoBean> searchRequest = new CustomRequest<RetailerInfoBean>(Request.Method.GET,
                    Request.Priority.NORMAL.ordinal(), searchurl,
                    RetailerInfoBean.class, null,
                    new Response.Listener<RetailerInfoBean>() {
                        @Override
                        public void onResponse(RetailerInfoBean response) {
                            if (response != null && !TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                                retailerInfoBean = response;
                                // Called before refreshUI, so the list may refresh while the
                                // second request, and its progress, is still running.
                                getRetailerCommonInfo();
                                // The adapter is created or refreshed only when the house list is
                                // non-null; otherwise the list keeps its earlier contents.
                                if (retailerInfoBean.getData().getHouses() != null) {
                                    refreshUI();
                                }
                            } else {
                                getRetailerCommonInfo();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    getRetailerCommonInfo();
                }
            });
            RequestManager.getInstance().addRequest(searchRequest);
        }
    }


    /**
     * The first call creates the adapter and binds it to the ListView. Later calls swap the data
     * and call notifyDataSetInvalidated rather than notifyDataSetChanged, which tells the list
     * that its data is no longer valid.
     */
    private void refreshUI() {
        if (retailerInfoAdapter == null) {
            retailerInfoAdapter = new RetailerInfoAdapter(this, retailerInfoBean);
            listView.setAdapter(retailerInfoAdapter);
        } else {
            retailerInfoAdapter.setRetailerInfoBean(retailerInfoBean);
            retailerInfoAdapter.notifyDataSetInvalidated();
        }
    }

    /**
     * Requires that refreshUI has already created retailerInfoAdapter, because the house at the
     * given list position is read from it. It fetches that house's details by network id and
     * passes the reply, even a null one, to initHouse together with the search entry.
     */
    public void edithouse(int position) {
        RetailerInfoBean.DataEntity.HousesEntity housesEntity = (RetailerInfoBean.DataEntity.HousesEntity) retailerInfoAdapter.getItem(position);
        // Unlike the retailer requests, the placeholder is filled first, with the house id as a
        // String so it is not number-formatted, and the signed query is appended after.
        String url = MessageFormat.format(APIContext.getHouseInfoUrl(), housesEntity.getHouse_id() + "");
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        params.put("app_id", "raldadex_android");
        params.put("timestamp", CommonUtil.getTimestamp());
        // The same signing order as the other requests: the four base keys are put in the TreeMap
        // first, then the sign.
        params.put("sign", CommonUtil.getSign(params));
        try {
            url = APIContext.makeURL(url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgress();
        CustomRequest<HouseResponseBean> request = new CustomRequest<HouseResponseBean>(Request.Method.GET, Request.Priority.NORMAL.ordinal(), url, HouseResponseBean.class,
                null, new Response.Listener<HouseResponseBean>() {
            @Override
            public void onResponse(HouseResponseBean response) {
                hideProgress();
                // If there is no local copy and the reply has no data, initHouse returns and
                // nothing opens.
                initHouse(response, dataEntity, housesEntity);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only hides the progress; the user gets no message.
                hideProgress();
            }
        }
        );
        RequestManager.getInstance().addRequest(request);
    }


    /**
     * The extras depend on which requests have finished: user_id only after the house list
     * arrived, and retailerinfo only after common info arrived. A tap before either finishes sends
     * only RETAILERUSERID.
     */
    @OnClick(R.id.tv_addhouse)
    public void turntoAddhouse() {
        Intent intent = new Intent(this, AddHouseActivity.class);
        if(retailerInfoBean!=null) {
            intent.putExtra("user_id", retailerInfoBean.getData().getUser_id());
        }
        intent.putExtra("RETAILERUSERID", retailerUserID);
        if (retailerCommonBean != null) {
            intent.putExtra("retailerinfo", retailerCommonBean);
        }
        turnToActivity(intent);

    }


    /**
     * Copies a house detail reply into local records keyed by the network house id. If a local
     * house with that id already exists, the reply is ignored: only the date is refreshed and the
     * house is reopened. Otherwise it builds the house, a retailer record, a room per reply room
     * and two photo record lists, saves the house, reads it back for its local id, saves the
     * rooms, and saves the photo lists in a second update. In both cases AddHouseActivity opens
     * with the local HOUSEID.
     */
    public void initHouse(HouseResponseBean bean, SearchHouseBean.DataEntity dataEntity, RetailerInfoBean.DataEntity.HousesEntity houseEntity) {

        int houseId = 0;
        HouseBeanDao houseBeanDao = new HouseBeanDao();
        // A match here means server data is never merged into an existing local house.
        HouseBean houseBean = houseBeanDao.findHouseByNetID(houseEntity.getHouse_id());
        if (houseBean == null) {
            // This early return happens only in the import branch, so no screen opens for an empty
            // reply.
            if (bean == null || bean.getData() == null) {
                return;
            }
            houseBean = new HouseBean();
            houseBean.setHousenetid(houseEntity.getHouse_id());
            HouseResponseBean.DataEntity.BasicInfoEntity basicInfoEntity = bean.getData().getBasic_info();
            HouseResponseBean.DataEntity.ResourcePolicyAttributesEntity rpEntity = bean.getData().getResource_policy_attributes();
            HouseResponseBean.DataEntity.ResourceAccountAttributesEntity raEntity = bean.getData().getResource_account_attributes();
            HouseResponseBean.DataEntity.ResourceOrderContactAttributesEntity rocEntity = bean.getData().getResource_order_contact_attributes();
            HouseResponseBean.DataEntity.ResourceStateEntity stateEntity = bean.getData().getResource_state();
            // Split at the first comma: "14:00,12:00" gives check-in "14:00" and check-out
            // "12:00"; "14:00" gives "14:00" and ""; "a,b,c" gives "a" and "b,c".
            String check_in_out_time = basicInfoEntity.getCheck_in_out_time();
            int index = check_in_out_time.indexOf(",");
            String checkintime = index < 0 ? check_in_out_time : check_in_out_time.substring(0, index);
            String checkouttime = index < 0 ? "" : check_in_out_time.substring(index + 1, check_in_out_time.length());
            houseBean.setCheckintime(checkintime);
            houseBean.setCheckouttime(checkouttime);
            houseBean.setChecklasttime(basicInfoEntity.getCheck_in_deadline());
            houseBean.setHousestar(basicInfoEntity.getHotel_rating());
            houseBean.setChnname(basicInfoEntity.getName());
            houseBean.setLocalname(basicInfoEntity.getLocal_name());
            houseBean.setEngname(basicInfoEntity.getEnglish_name());
            houseBean.setLongitude(basicInfoEntity.getLongitude());
            houseBean.setLatitude(basicInfoEntity.getLatitude());
            // Stored in latitude-first order, joined by a comma.
            houseBean.setGps(basicInfoEntity.getLatitude() + "," + basicInfoEntity.getLongitude());
            houseBean.setArrivetype(basicInfoEntity.getTraffic_info());
            houseBean.setArriveengtype(basicInfoEntity.getPreferred_english_traffic_info());
            houseBean.setHouseweb(basicInfoEntity.getUrl());
            houseBean.setChnlocatin(basicInfoEntity.getLocation());
            houseBean.setLocallocation(basicInfoEntity.getLocal_location());
            houseBean.setEnglocation(basicInfoEntity.getEnglish_location());
            houseBean.setHousestarttime(basicInfoEntity.getOpening_time());
            houseBean.setHousedecorationtime(basicInfoEntity.getRenovation_time());
            houseBean.setTotalroomnum(basicInfoEntity.getRoom_total_num());
            // Only the first description in each language is kept; an empty list leaves the field
            // unset.
            if (basicInfoEntity.getDescriptions().size() > 0) {
                houseBean.setHousestory(basicInfoEntity.getDescriptions().get(0));
            }
            if (basicInfoEntity.getEnglish_descriptions().size() > 0) {
                houseBean.setHouseengstory(basicInfoEntity.getEnglish_descriptions().get(0));
            }
            // An empty value means no lift; otherwise Boolean.parseBoolean is true only for "true"
            // in any letter case, so "1" or "yes" give false.
            if(TextUtils.isEmpty(basicInfoEntity.getPreferred_elevator())){
                houseBean.setHaslift(false);
            }else{
                houseBean.setHaslift(Boolean.parseBoolean(basicInfoEntity.getPreferred_elevator()));
            }

            houseBean.setFreebus(basicInfoEntity.getPreferred_free_pickup());
            houseBean.setSpcialservice(basicInfoEntity.getPreferred_special_services());
            houseBean.setBooking(basicInfoEntity.getPreferred_product_reservation());
            houseBean.setPricemode(rpEntity.getPrice_mode());
            houseBean.setAgreement(rpEntity.getDrawback_mode());
            // Converts a ratio string to a percent string through float: "0.25" becomes 25.0f and
            // is stored as "25.0". An empty ratio leaves the field unset; a non-numeric one throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(rpEntity.getFish_ratio())) {
                float fishRatio = Float.parseFloat(rpEntity.getFish_ratio());
                String strFishRatio = (100 * fishRatio) + "";
                houseBean.setCommissionPercent(strFishRatio);
            }
            houseBean.setBankaccount(raEntity.getNumber());
            houseBean.setBankcode(raEntity.getCode());
            houseBean.setAccountname(raEntity.getName());
            // The channel value is turned into a String by concatenation.
            houseBean.setBanklocationid(raEntity.getChannel() + "");
            houseBean.setBankmoneycode(raEntity.getCurrency());
            houseBean.setBankname(raEntity.getBank());
            houseBean.setBranchcode(raEntity.getBranch_bank_code());
            houseBean.setBranchname(raEntity.getBranch_bank_name());
            houseBean.setSwiftcode(raEntity.getSwift_code());

            houseBean.setCantactweixin(rocEntity.getWeixin());
            houseBean.setCantactcellphone(rocEntity.getCellphone());
            houseBean.setCantactskype(rocEntity.getSkype());
            houseBean.setCantactfax(rocEntity.getTax());
            houseBean.setCantactname(rocEntity.getReal_name());
            houseBean.setCantactphone(rocEntity.getPhone());
            houseBean.setCantactmail(rocEntity.getEmail());
            houseBean.setUser_id(basicInfoEntity.getUser_id());
            // The date is the current epoch time in milliseconds as a String; the existing-house
            // branch refreshes it the same way.
            houseBean.setDate(String.valueOf(System.currentTimeMillis()));

            HouseResponseBean.DataEntity.ChildPolicy childPolicy = bean.getData().getChild_policy();
            houseBean.setChild_max_age(childPolicy.getChild_max_age());
            houseBean.setBaby_ratio(childPolicy.getBaby_retio());
            houseBean.setChild_ratio(childPolicy.getChild_ratio());
            houseBean.setMin_age_checkin(childPolicy.getMin_age_checkin());
            houseBean.setBaby_max_age(childPolicy.getBaby_max_age());
            houseBean.setLanguages(stateEntity.getLanguage_usages());
            houseBean.setFeature_tags((ArrayList<Integer>) bean.getData().getFeature_tags());
            houseBean.setArriveTypeBeansArrayList((ArrayList) bean.getData().getResource_arrival_info());
            // Parsed as an int only when non-empty; a non-numeric value throws
            // NumberFormatException.
            if(!TextUtils.isEmpty(basicInfoEntity.getGmaps())){
                houseBean.setGmaps(Integer.parseInt(basicInfoEntity.getGmaps()));
            }
            houseBean.setMode(1);
            // The first list gets the exterior group, the indoor group and then one record per
            // room with photos; the second gets the four document groups.
            ArrayList<PhotoRecordBean> housePhotoRecordBeans = new ArrayList<PhotoRecordBean>();
            ArrayList<PhotoRecordBean> quotationPhotoRecordBeans = new ArrayList<PhotoRecordBean>();

            // Each photo group gives one record: one PhotosEntity per photo, and imageFiles with
            // each medium URL plus a trailing "default". For example, two photos give [m1, m2,
            // "default"]. An empty group still adds a record holding only "default", while a null
            // group adds nothing, which shifts the positions of later records.
            if (bean.getData().getSight_photo_appearances() != null) {
                int size = bean.getData().getSight_photo_appearances().size();
                if (size > 0) {
                    PhotoRecordBean appearancesPhotoRecordBean = new PhotoRecordBean();
                    ArrayList<PhotoRecordBean.PhotosEntity> appearancesPhotosEntities = new ArrayList<>();
                    ArrayList<String> appearancesImageFiles = new ArrayList<>();
                    PhotoRecordBean.PhotosEntity tempPhotoEntity;
                    List<HouseResponseBean.DataEntity.SightPhotoAppearancesEntity> tempSightPhotoAppearancesEntity = bean.getData().getSight_photo_appearances();
                    for (int i = 0; i < size; i++) {
                        tempPhotoEntity = new PhotoRecordBean.PhotosEntity();
                        tempPhotoEntity.setId(tempSightPhotoAppearancesEntity.get(i).getId());
                        tempPhotoEntity.setUrl(tempSightPhotoAppearancesEntity.get(i).getUrl());
                        tempPhotoEntity.setMedium_url(tempSightPhotoAppearancesEntity.get(i).getMedium_url());
                        tempPhotoEntity.setPhoto_key(tempSightPhotoAppearancesEntity.get(i).getPhoto_key());
                        tempPhotoEntity.setPhoto_file_name(tempSightPhotoAppearancesEntity.get(i).getPhoto_file_name());
                        tempPhotoEntity.setPhoto_width(tempSightPhotoAppearancesEntity.get(i).getPhoto_width());
                        tempPhotoEntity.setPhoto_height(tempSightPhotoAppearancesEntity.get(i).getPhoto_height());
                        appearancesPhotosEntities.add(i, tempPhotoEntity);
                        appearancesImageFiles.add(i, tempSightPhotoAppearancesEntity.get(i).getMedium_url());
                    }
                    appearancesImageFiles.add("default");
                    appearancesPhotoRecordBean.setPhotosEntityArrayList(appearancesPhotosEntities);
                    appearancesPhotoRecordBean.setImageFiles(appearancesImageFiles);
                    housePhotoRecordBeans.add(appearancesPhotoRecordBean);
                } else {
                    PhotoRecordBean tempPhotoRecordBean = new PhotoRecordBean();
                    tempPhotoRecordBean.imageFiles.add("default");
                    housePhotoRecordBeans.add(tempPhotoRecordBean);
                }
            }

            if (bean.getData().getSight_photo_indoors() != null) {
                int size = bean.getData().getSight_photo_indoors().size();
                if (size > 0) {
                    PhotoRecordBean indoorsPhotoRecordBean = new PhotoRecordBean();
                    ArrayList<PhotoRecordBean.PhotosEntity> indoorsPhotosEntities = new ArrayList<>();
                    ArrayList<String> indoorsImageFiles = new ArrayList<>();
                    PhotoRecordBean.PhotosEntity tempPhotoEntity;
                    List<HouseResponseBean.DataEntity.SightPhotoIndoorsEntity> tempSightPhotoIndoorsEntity = bean.getData().getSight_photo_indoors();
                    for (int i = 0; i < size; i++) {
                        tempPhotoEntity = new PhotoRecordBean.PhotosEntity();
                        tempPhotoEntity.setId(tempSightPhotoIndoorsEntity.get(i).getId());
                        tempPhotoEntity.setUrl(tempSightPhotoIndoorsEntity.get(i).getUrl());
                        tempPhotoEntity.setMedium_url(tempSightPhotoIndoorsEntity.get(i).getMedium_url());
                        tempPhotoEntity.setPhoto_key(tempSightPhotoIndoorsEntity.get(i).getPhoto_key());
                        tempPhotoEntity.setPhoto_file_name(tempSightPhotoIndoorsEntity.get(i).getPhoto_file_name());
                        tempPhotoEntity.setPhoto_width(tempSightPhotoIndoorsEntity.get(i).getPhoto_width());
                        tempPhotoEntity.setPhoto_height(tempSightPhotoIndoorsEntity.get(i).getPhoto_height());
                        indoorsPhotosEntities.add(i, tempPhotoEntity);
                        indoorsImageFiles.add(i, tempSightPhotoIndoorsEntity.get(i).getMedium_url());
                    }
                    indoorsImageFiles.add("default");
                    indoorsPhotoRecordBean.setPhotosEntityArrayList(indoorsPhotosEntities);
                    indoorsPhotoRecordBean.setImageFiles(indoorsImageFiles);
                    housePhotoRecordBeans.add(indoorsPhotoRecordBean);
                } else {
                    PhotoRecordBean tempPhotoRecordBean = new PhotoRecordBean();
                    tempPhotoRecordBean.imageFiles.add("default");
                    housePhotoRecordBeans.add(tempPhotoRecordBean);
                }
            }
            // With no attachments, the document list stays empty.
            if (bean.getData().getAttachments() != null) {
                List<HouseResponseBean.DataEntity.AttachmentsEntity.QuotationEntity> quotationEntities = bean.getData().getAttachments().getQuotation();
                List<HouseResponseBean.DataEntity.AttachmentsEntity.ContractEntity> contractEntities = bean.getData().getAttachments().getContract();
                List<HouseResponseBean.DataEntity.AttachmentsEntity.Id_cardEntity> id_cardEntities = bean.getData().getAttachments().getId_card();
                List<HouseResponseBean.DataEntity.AttachmentsEntity.OthersEntity> othersEntities = bean.getData().getAttachments().getOthers();

                // Document entries keep only url, file key and file name; there are no id, medium
                // URL or size as photos have.
                if (quotationEntities != null && quotationEntities.size() > 0) {
                    PhotoRecordBean quotationPhotoRecordBean = new PhotoRecordBean();
                    ArrayList<String> quotationImageFiles = new ArrayList<>();
                    ArrayList<PhotoRecordBean.PhotosEntity> quotationPhotosEntities = new ArrayList<>();
                    PhotoRecordBean.PhotosEntity tempQuotationRecordEntity;
                    int quotationSize = quotationEntities.size();
                    for (int j = 0; j < quotationSize; j++) {
                        tempQuotationRecordEntity = new PhotoRecordBean.PhotosEntity();
                        tempQuotationRecordEntity.setUrl(quotationEntities.get(j).getUrl());
                        tempQuotationRecordEntity.setPhoto_key(quotationEntities.get(j).getFile_key());
                        tempQuotationRecordEntity.setPhoto_file_name(quotationEntities.get(j).getDocument_file_name());
                        quotationPhotosEntities.add(j, tempQuotationRecordEntity);
                        quotationImageFiles.add(j, quotationEntities.get(j).getUrl());
                    }
                    quotationImageFiles.add("default");
                    quotationPhotoRecordBean.setPhotosEntityArrayList(quotationPhotosEntities);
                    quotationPhotoRecordBean.setImageFiles(quotationImageFiles);
                    // document_type tags each group so readers of the list can tell the groups
                    // apart.
                    quotationPhotoRecordBean.setDocument_type("quotation");
                    quotationPhotoRecordBeans.add(0, quotationPhotoRecordBean);

                } else {

                    PhotoRecordBean quotationTempRecordBean = new PhotoRecordBean();
                    quotationTempRecordBean.setDocument_type("quotation");
                    quotationTempRecordBean.imageFiles.add("default");
                    quotationPhotoRecordBeans.add(quotationTempRecordBean);

                }

                // Each of the four branches adds exactly one record in the same order, so the list
                // holds one entry when add(1, ...) runs, two at add(2, ...) and three at add(3,
                // ...); these indexed inserts act as appends.
                if (contractEntities != null && contractEntities.size() > 0) {
                    PhotoRecordBean contractPhotoRecordBean = new PhotoRecordBean();
                    ArrayList<String> contractImageFiles = new ArrayList<>();
                    ArrayList<PhotoRecordBean.PhotosEntity> contractPhotosEntities = new ArrayList<>();
                    PhotoRecordBean.PhotosEntity tempContractRecordEntity;
                    int contractSize = contractEntities.size();
                    for (int j = 0; j < contractSize; j++) {
                        tempContractRecordEntity = new PhotoRecordBean.PhotosEntity();
                        tempContractRecordEntity.setUrl(contractEntities.get(j).getUrl());
                        tempContractRecordEntity.setPhoto_key(contractEntities.get(j).getFile_key());
                        tempContractRecordEntity.setPhoto_file_name(contractEntities.get(j).getDocument_file_name());
                        contractPhotosEntities.add(j, tempContractRecordEntity);
                        contractImageFiles.add(j, contractEntities.get(j).getUrl());
                    }
                    contractImageFiles.add("default");
                    contractPhotoRecordBean.setPhotosEntityArrayList(contractPhotosEntities);
                    contractPhotoRecordBean.setImageFiles(contractImageFiles);
                    contractPhotoRecordBean.setDocument_type("contract");
                    quotationPhotoRecordBeans.add(1, contractPhotoRecordBean);
                } else {
                    PhotoRecordBean contractTempRecordBean = new PhotoRecordBean();
                    contractTempRecordBean.setDocument_type("contract");
                    contractTempRecordBean.imageFiles.add("default");
                    quotationPhotoRecordBeans.add(contractTempRecordBean);
                }

                if (id_cardEntities != null && id_cardEntities.size() > 0) {
                    PhotoRecordBean idCardPhotoRecordBean = new PhotoRecordBean();
                    ArrayList<String> idCardImageFiles = new ArrayList<>();
                    ArrayList<PhotoRecordBean.PhotosEntity> idCardPhotosEntities = new ArrayList<>();
                    PhotoRecordBean.PhotosEntity tempIdCardRecordEntity;
                    int contractSize = id_cardEntities.size();
                    for (int j = 0; j < contractSize; j++) {
                        tempIdCardRecordEntity = new PhotoRecordBean.PhotosEntity();
                        tempIdCardRecordEntity.setUrl(id_cardEntities.get(j).getUrl());
                        tempIdCardRecordEntity.setPhoto_key(id_cardEntities.get(j).getFile_key());
                        tempIdCardRecordEntity.setPhoto_file_name(id_cardEntities.get(j).getDocument_file_name());
                        idCardPhotosEntities.add(j, tempIdCardRecordEntity);
                        idCardImageFiles.add(j, id_cardEntities.get(j).getUrl());
                    }
                    idCardImageFiles.add("default");
                    idCardPhotoRecordBean.setPhotosEntityArrayList(idCardPhotosEntities);
                    idCardPhotoRecordBean.setDocument_type("id_card");
                    idCardPhotoRecordBean.setImageFiles(idCardImageFiles);
                    quotationPhotoRecordBeans.add(2, idCardPhotoRecordBean);
                } else {
                    PhotoRecordBean idCardTempRecordBean = new PhotoRecordBean();
                    idCardTempRecordBean.setDocument_type("id_card");
                    idCardTempRecordBean.imageFiles.add("default");
                    quotationPhotoRecordBeans.add(idCardTempRecordBean);
                }
                if (othersEntities != null && othersEntities.size() > 0) {
                    PhotoRecordBean othersPhotoRecordBean = new PhotoRecordBean();
                    ArrayList<String> othersImageFiles = new ArrayList<>();
                    ArrayList<PhotoRecordBean.PhotosEntity> othersPhotosEntities = new ArrayList<>();
                    PhotoRecordBean.PhotosEntity tempOthersRecordEntity;
                    int contractSize = othersEntities.size();
                    for (int j = 0; j < contractSize; j++) {
                        tempOthersRecordEntity = new PhotoRecordBean.PhotosEntity();
                        tempOthersRecordEntity.setUrl(othersEntities.get(j).getUrl());
                        tempOthersRecordEntity.setPhoto_key(othersEntities.get(j).getFile_key());
                        tempOthersRecordEntity.setPhoto_file_name(othersEntities.get(j).getDocument_file_name());
                        othersPhotosEntities.add(j, tempOthersRecordEntity);
                        othersImageFiles.add(j, othersEntities.get(j).getUrl());
                    }
                    othersImageFiles.add("default");
                    othersPhotoRecordBean.setPhotosEntityArrayList(othersPhotosEntities);
                    othersPhotoRecordBean.setDocument_type("others");
                    othersPhotoRecordBean.setImageFiles(othersImageFiles);
                    quotationPhotoRecordBeans.add(3, othersPhotoRecordBean);
                } else {
                    PhotoRecordBean othersTempRecordBean = new PhotoRecordBean();
                    othersTempRecordBean.setDocument_type("others");
                    othersTempRecordBean.imageFiles.add("default");

                    quotationPhotoRecordBeans.add(othersTempRecordBean);
                }
            }

            // A new retailer record is built from the search entry, with the email taken from the
            // user email and the city id from the house's basic info, and it is added before being
            // linked to the house.
            RetailerBeanDao retailerBeanDao = new RetailerBeanDao();
            RetailerBean retailerBean = new RetailerBean();
            retailerBean.setRetailer_id(dataEntity.getRetailer_id());
            retailerBean.setRetailer_user_id(dataEntity.getUser_id());
            retailerBean.setEmail(dataEntity.getUser_email());
            retailerBean.setRetailer_name(dataEntity.getRetailer_name());
            retailerBean.setCity_name(dataEntity.getCity());
            retailerBean.setCountry_code(dataEntity.getCountry_code());
            retailerBean.setCity_id(basicInfoEntity.getCity_id() + "");
            retailerBean.setHunter(GlobalData.getCustomer());
            retailerBeanDao.add(retailerBean);

            houseBean.setRetailerBean(retailerBean);
            houseBeanDao.add(houseBean);
            // Read back after add to get the local house id, which is used for the launch extra
            // and to link the rooms.
            HouseBean temphouseBean = houseBeanDao.findHouse(houseBean);
            houseId = temphouseBean.getHouseid();

            List<HouseResponseBean.DataEntity.RoomsEntity> roomsEntitys = bean.getData().getRooms();
            if (roomsEntitys != null && roomsEntitys.size() > 0) {
                // Each room is linked to the read-back house record so it carries the stored
                // house.
                for (int i = 0; i < roomsEntitys.size(); i++) {
                    RoomBean roomBean = new RoomBean();
                    roomBean.setHouseBean(temphouseBean);
                    HouseResponseBean.DataEntity.RoomsEntity roomsEntity = bean.getData().getRooms().get(i);
                    String singlebed = roomsEntity.getSingle_bed_num();
                    String doublebed = roomsEntity.getDouble_bed_num();
                    // An empty bed count becomes 0; a non-empty count is parsed with
                    // Integer.parseInt and throws on non-numeric text. Gender type is handled the
                    // same way below.
                    if (TextUtils.isEmpty(singlebed)) {
                        roomBean.setSinglebednum(0);
                    } else {
                        roomBean.setSinglebednum(Integer.parseInt(singlebed));
                    }
                    if (TextUtils.isEmpty(doublebed)) {
                        roomBean.setDoublebednum(0);
                    } else {
                        roomBean.setDoublebednum(Integer.parseInt(doublebed));
                    }
                    roomBean.setRoomnetid(roomsEntity.getRoom_id());
                    roomBean.setRoomtype(roomsEntity.getRoom_type());
                    roomBean.setRoomnumtype(roomsEntity.getRoom_num_type());
                    roomBean.setEngname(roomsEntity.getCustomize_english_name());
                    roomBean.setEngstandardname(roomsEntity.getStandard_english_name());
                    roomBean.setEngdescribename(roomsEntity.getDescribe_english_name());
                    roomBean.setChnname(roomsEntity.getCustomize_name());
                    roomBean.setChnstandardname(roomsEntity.getStandard_name());
                    roomBean.setChndescribename(roomsEntity.getDescribe_name());
                    roomBean.setLocalname(roomsEntity.getCustomize_local_name());
                    roomBean.setLocalstandardname(roomsEntity.getStandard_local_name());
                    roomBean.setLocaldescribename(roomsEntity.getDescribe_local_name());
                    roomBean.setNum(roomsEntity.getNumber());
                    if (TextUtils.isEmpty(roomsEntity.getGender_type())) {
                        roomBean.setGendertype(0);
                    } else {
                        roomBean.setGendertype(Integer.parseInt(roomsEntity.getGender_type()));
                    }
                    roomBean.setSize(roomsEntity.getDimension());
                    roomBean.setFloor(roomsEntity.getFloor());
                    roomBean.setDevicesId((ArrayList<Integer>) roomsEntity.getDevices());
                    roomBean.setRate_plan_ids((ArrayList<Integer>) roomsEntity.getRate_plan_ids());
                    roomBean.setAddbednum(roomsEntity.getAppend_limit());
                    roomBean.setSinglebedwidth(roomsEntity.getSingle_bed_width());
                    roomBean.setDoublebedwidth(roomsEntity.getDouble_bed_width());
                    roomBean.setMaxchild(roomsEntity.getMax_children() + "");
                    RoomBeanDao roomBeanDao = new RoomBeanDao();
                    roomBeanDao.add(roomBean);
                    // The room is stored, then read back for its local id, which ties the room's
                    // photo record to it.
                    int room_id = roomBeanDao.findRoom(roomBean).getRoomid();


                    // Room photo records go after the exterior and indoor records in the house
                    // list, labeled by HunterUtil.getName and the local room id. A room with a
                    // null photo list gets no record.
                    if (roomsEntitys.get(i).getSight_photos() != null) {
                        int roomPhotoSize = roomsEntitys.get(i).getSight_photos().size();
                        if (roomPhotoSize > 0) {
                            List<HouseResponseBean.DataEntity.RoomsEntity.SightPhotosEntity> tempRoomSightPhotosEntities = bean.getData().getRooms().get(i).getSight_photos();
                            ArrayList<PhotoRecordBean.PhotosEntity> roomPhotosEntities = new ArrayList<>();
                            ArrayList<String> roomImageFiles = new ArrayList<>();
                            PhotoRecordBean roomPhotoRecordBean = new PhotoRecordBean();
                            PhotoRecordBean.PhotosEntity tempPhotoEntity;
                            roomPhotoRecordBean.setRoom_id(room_id + "");
                            roomPhotoRecordBean.setName(cn.raldadex.apps.citymanager.util.HunterUtil.getName(roomBean));
                            for (int j = 0; j < roomPhotoSize; j++) {
                                tempPhotoEntity = new PhotoRecordBean.PhotosEntity();
                                tempPhotoEntity.setId(tempRoomSightPhotosEntities.get(j).getId());
                                tempPhotoEntity.setUrl(tempRoomSightPhotosEntities.get(j).getUrl());
                                tempPhotoEntity.setMedium_url(tempRoomSightPhotosEntities.get(j).getMedium_url());
                                tempPhotoEntity.setPhoto_key(tempRoomSightPhotosEntities.get(j).getPhoto_key());
                                tempPhotoEntity.setPhoto_file_name(tempRoomSightPhotosEntities.get(j).getPhoto_file_name());
                                tempPhotoEntity.setPhoto_width(tempRoomSightPhotosEntities.get(j).getPhoto_width());
                                tempPhotoEntity.setPhoto_height(tempRoomSightPhotosEntities.get(j).getPhoto_height());
                                roomPhotosEntities.add(j, tempPhotoEntity);
                                roomImageFiles.add(j, tempRoomSightPhotosEntities.get(j).getMedium_url());
                            }
                            roomImageFiles.add("default");
                            roomPhotoRecordBean.setPhotosEntityArrayList(roomPhotosEntities);
                            roomPhotoRecordBean.setImageFiles(roomImageFiles);
                            housePhotoRecordBeans.add(roomPhotoRecordBean);
                        } else {
                            PhotoRecordBean roomTempRecordBean = new PhotoRecordBean();
                            roomTempRecordBean.setRoom_id(room_id + "");
                            roomTempRecordBean.setName(cn.raldadex.apps.citymanager.util.HunterUtil.getName(roomBean));
                            roomTempRecordBean.imageFiles.add("default");
                            housePhotoRecordBeans.add(roomTempRecordBean);
                        }
                    }


                }
            }
            // The photo lists are attached to the read-back house and saved in a second update,
            // after all room ids exist.
            temphouseBean.setRecordBeanArrayList(housePhotoRecordBeans);
            temphouseBean.setQuotationRecordBeanArrayList(quotationPhotoRecordBeans);
            houseBeanDao.update(temphouseBean);
        } else {
            // For an existing house, only the date is updated before the house is opened.
            houseId = houseBean.getHouseid();
            houseBean.setDate(String.valueOf(System.currentTimeMillis()));
            houseBeanDao.update(houseBean);
        }


        // Opened with startActivity directly, not through BaseActivity's turnToActivity as in
        // turntoAddhouse.
        Intent intent = new Intent(RetailerHouseActivity.this, AddHouseActivity.class);
        intent.putExtra("HOUSEID", houseId);
        // user_id comes from the local house record, which covers both the import branch and the
        // existing-house branch.
        intent.putExtra("user_id", houseBean.getUser_id());
        startActivity(intent);
    }

    /**
     * On both a selection and no selection, it sets FOCUS_BEFORE_DESCENDANTS, so the list view
     * itself takes focus before its item views.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {
           parent.setDescendantFocusability(ListView.FOCUS_BEFORE_DESCENDANTS);
        }
        @Override
        public void onNothingSelected(AdapterView <?> parent) {
            parent.setDescendantFocusability(ListView.FOCUS_BEFORE_DESCENDANTS);
        }
    };
}
