/*
 * Runs a task-editing screen whose pages are built from a JSON config and drawn as single,
 * multiple or edit page views, stacked in one FrameLayout. Only the top view is visible and
 * current; the views beneath it are hidden and come back when a page is popped. ProtocolController
 * resolves "property::" expressions against the shared task data, and the page views call back
 * into this activity through PageController for navigation, saving and computed values. Saves go
 * to the server one at a time, and the reply replaces the local task copy. A submit is a save
 * followed by a verify request, and the verify request is sent only after a successful save.
 */
package cn.raldadex.apps.citymanager.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.BedInfo;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.response.SignContractBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.response.SubmitTaskRespBean;
import cn.raldadex.apps.citymanager.bean.taskcell.CommonTask;
import cn.raldadex.apps.citymanager.bean.taskcell.DeviceInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.HouseCollectionTask;
import cn.raldadex.apps.citymanager.bean.taskcell.HouseSignTask;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.configbean.ConfigBean;
import cn.raldadex.apps.citymanager.configbean.EditPageBean;
import cn.raldadex.apps.citymanager.configbean.MultiplePageBean;
import cn.raldadex.apps.citymanager.configbean.PhotoDefaultConfig;
import cn.raldadex.apps.citymanager.configbean.SinglePageBean;
import cn.raldadex.apps.citymanager.controller.PageController;
import cn.raldadex.apps.citymanager.controller.ProtocolController;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.event.TaskController;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.multiadapter.MultiAdapter;
import cn.raldadex.apps.citymanager.ui.dynamicform.BasePageView;
import cn.raldadex.apps.citymanager.ui.dynamicform.EditPageView;
import cn.raldadex.apps.citymanager.ui.dynamicform.MultiPageView;
import cn.raldadex.apps.citymanager.ui.dynamicform.SinglePageView;
import cn.raldadex.apps.citymanager.ui.house.SignPaintActivity;
import cn.raldadex.apps.citymanager.ui.house.TaskSubmitSuccessActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ImageUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.viewholder.AgreementComponentHolder;
import cn.raldadex.hunter.model.ButtonStyle;
import cn.raldadex.hunter.model.Option;
import cn.raldadex.hunter.util.PhotoUploadHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PageController callbacks let the page views drive navigation and ask for values derived from the
 * task. TakePhotoListener lets the photo helper hand back the camera file path before the camera
 * result arrives.
 */
public class MenuActivity extends BaseActivity implements PageController, PhotoUploadHelper.TakePhotoListener {
    public static final String TASK_ID = "task_id";
    /**
     * These three request codes pick the branch that onActivityResult runs for a returning
     * signature, camera or gallery screen.
     */
    private static final int SIGN_REQUEST_CODE = 10010;
    private static final int TAKE_PHOTO_REQUEST_CODE = 10020;
    private static final int PICK_PHOTO_REQUEST_CODE = 10030;
    /**
     * This protocol path is read by saveSignPicPath, and after signing it receives a one-element
     * PhotoBean list.
     */
    public static final String SIGNATURE_IMAGE_PATH = "property::@task_data.sign_info.signature_images";

    ProtocolController protocolController;
    private Gson gson = Utils.getGson();

    /**
     * The topmost page in mRootLayout and the target of every delegated callback. Earlier pages
     * stay in the layout with visibility GONE, which makes them a back stack.
     */
    private BasePageView mCurrentView;
    private FrameLayout mRootLayout;
    /**
     * -1 is MATCH_PARENT, so every page view fills the root layout in both directions.
     */
    private FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,
            -1);
    /**
     * Holds the arguments from confirmSign while the signature screen is open. They are passed to
     * the current view only when that screen returns RESULT_OK.
     */
    private HashMap<String, Object> signMap = new HashMap<>();

    private ConfigBean configBean;
    private String configJson;
    private String metaJson;
    /**
     * Set by onTakePhoto before the camera starts, and read only when the TAKE_PHOTO_REQUEST_CODE
     * result comes back.
     */
    private String filePath;

    /**
     * Starts as the task's country code and is overwritten whenever getCityCodeOpts resolves a
     * country.
     */
    private String countryCode;
    private static final String STYLE_SINGLE = "single";
    private static final String STYLE_MULTIPLE = "multiple";
    public static final String STYLE_EDIT = "edit";

    /**
     * The bean of the most recently built multiple-style page, whose items changeData replaces by
     * index.
     */
    MultiplePageBean multiplePageBean;
    private CommonTask mData;
    private TaskDataSet taskDataSet;
    private TaskController taskController;
    String taskId ;
    /**
     * True while no save request is pending. saveTask sends only when it is true, and both the
     * success and error callbacks set it back to true.
     */
    boolean isGetResult = true;


    @Override
    protected void init() {
        //show/hide head view
        headerViewModel.isHeadViewVisible.set(false);
        mRootLayout = (FrameLayout) findViewById(R.id.root_layout);
        mRootLayout.removeAllViews();

        // The task controller arrives as a Serializable extra whose key is the current task type
        // name.
        taskController = (TaskController) getIntent()
                .getSerializableExtra(MyApplication.taskType);
        configJson = getIntent().getStringExtra("config_json");
        metaJson = getIntent().getStringExtra("meta_json");

        // After the system has killed the activity, the controller comes from the saved bundle
        // instead of the intent.
        if (savedInstanceState != null) {
            //Activity is killed by system.
            taskController = (TaskController) savedInstanceState.get(MyApplication.taskType);
            configJson = getIntent().getStringExtra("config_json");
            metaJson = getIntent().getStringExtra("meta_json");

        }

        // The string form of the task id is the key for the holder entries and for the
        // upload-failure cache keys used below.
        mData = taskController.getTask();
        taskId = "" + mData.getId();


        //prefer the locally held task data when it is at least as new as the given one
        Serializable object = HunterDataHolder.getInstance().get(taskId);
        if (object != null && !isAuditing()) {
            CommonTask localTask = (CommonTask) object;
            // Both lock versions must parse as integers. For example, a local version of 5 against
            // a given version of 4 keeps the local task data, while 3 against 4 keeps the given
            // data. While the task is under audit, the given data is always used.
            int localVersion = Integer.parseInt(localTask.getLockVersion());
            int netlocalVersion = Integer.parseInt(mData.getLockVersion());
            if (localVersion >= netlocalVersion) {
                mData.setTaskData(localTask.getTaskData());
            }
        }
        // The same task object is published globally and in the shared holder under its id and
        // under "_common_task", together with its country code and data set.
        MyApplication.commonTask = mData;
        HunterDataHolder.getInstance().put("" + mData.getId(), mData);
        HunterDataHolder.getInstance().put("_common_task", mData);
        countryCode = mData.getCountrycode();
        HunterDataHolder.getInstance().put("country_code",countryCode);
        taskController.setTask(mData);
        taskDataSet = mData.getTaskDataSet();
        HunterDataHolder.getInstance().put("task_data_set", taskDataSet);

        // The controller is bound to this activity and task first, and the config JSON is then
        // read back from it rather than used raw.
        protocolController = ProtocolController.getInstance(this);
        protocolController.init(this, mData, configJson,metaJson);

        configBean = Utils.fromJson(protocolController.getConfigJson(), ConfigBean.class);
        final String rootPage = configBean.getRootPage();
        // Posting delays building the root page until the layout has handled its pending work.
        // Position 0 is passed as the index for the page's protocol expressions.
        mRootLayout.post(new Runnable() {
            @Override
            public void run() {
                initCurrentPage(rootPage, 0);
            }
        });
    }

    /**
     * The two JSON strings are stored with putSerializable. A String is Serializable, so getString
     * in onRestoreInstanceState still returns them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(MyApplication.taskType, taskController);
        outState.putSerializable("config_json", configJson);
        outState.putSerializable("meta_json", metaJson);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            taskController = (TaskController) savedInstanceState.get(MyApplication.taskType);
            configJson = savedInstanceState.getString("config_json");
            metaJson = savedInstanceState.getString("meta_json");


        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_menu;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Utils.showUploadTips()) {
                back();
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void next() {
        mCurrentView.next();
    }

    @Override
    public void pre() {
        mCurrentView.pre();
    }

    @Override
    public boolean save() {
        saveTask(false);
        if (mRootLayout.getChildCount() > 1) {
            backToPreView();
        }
        boolean result = mCurrentView.save();
        return result;
    }



    @Override
    public void back() {
        saveTask(false);
        if (mRootLayout.getChildCount() > 1) {
            backToPreView();
        } else {
            ImageUtils.deleteSignImage();
            quickFinish();
        }
    }

    /**
     * The last remaining child becomes current again. refreshView is posted so it runs after the
     * page has been made visible.
     */
    private void backToPreView() {
        mRootLayout.removeView(mCurrentView);
        mCurrentView = (BasePageView) mRootLayout.getChildAt(mRootLayout.getChildCount() - 1);
        if (mCurrentView != null) {
            mCurrentView.setVisibility(View.VISIBLE);
            mCurrentView.post(new Runnable() {
                @Override
                public void run() {
                    mCurrentView.refreshView();
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        if(protocolController != null)
        {
            protocolController.destory();
        }
    }

    @Override
    public void quickFinish() {
        EventBus.getDefault().post(new MessageEvent("_update_task_list"));
        super.quickFinish();
        if(protocolController != null)
        {
            protocolController.destory();
        }
    }


    @Override
    public void done() {
        save();
    }

    @Override
    public void confirmSign(HashMap<String, Object> signData) {
        signMap = signData;
        saveSignPicPath();
        Intent intent = new Intent(this, SignPaintActivity.class);
        turnToActivity(intent, SIGN_REQUEST_CODE);
    }

    @Override
    public String floatToPercent(HashMap<String, Object> args) {
        String param = "" + args.get("param");
        String ratio = "" + protocolController.parseProtocol(param);
        float tempValue = Float.valueOf(ratio);
        BigDecimal bigValue = new BigDecimal("" + tempValue);
        BigDecimal factor = new BigDecimal("100");
        return "" + bigValue.multiply(factor).floatValue();
    }

    @Override
    public void paperContract(HashMap<String, Object> args) {
        mCurrentView.paperContract(args);
    }

    @Override
    public void edit() {
        mCurrentView.edit();
    }

    @Override
    public void delete() {
        mCurrentView.delete();
    }

    @Override
    public void add() {
        if (mCurrentView instanceof EditPageView) {
            mCurrentView.add();
        } else {

            PhotoDefaultConfig defaultConfig = (PhotoDefaultConfig) ACache.get(this).getAsObject("photo_default_config");
            PhotoUploadHelper.getInstance().setTakePhotoRequestCode(TAKE_PHOTO_REQUEST_CODE)
                    .setPickPhotoRequestCode(PICK_PHOTO_REQUEST_CODE)
                    .setMinWidth(defaultConfig.minWidth)
                    .setMinHeight(defaultConfig.minHeight)
                    .setMediaType(defaultConfig.mediaType)
                    .setCheckExif(defaultConfig.checkExif)
                    .setMaxSelectNum(9)
                    .setTakePhotoListener(this)
                    .setCanSelectVideo(false)
                    .build(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void jumpTo(String pageID, int position) {
        initCurrentPage(pageID, position);
    }

    @Override
    public Object validateRoomsData(HashMap<String, Object> args) {
        String param = "" + args.get("param");
        String value = "" + args.get("value");
        ButtonStyle redButtonStyle = null;
        ButtonStyle blueButtonStyle = null;
        ButtonStyle grayButtonStyle = null;
        Object object = protocolController.parseProtocol(param);
        List<RoomInfo> roomInfos = null;
        if (object != null) {
            if (object instanceof List) {
                roomInfos = (List<RoomInfo>) object;
            }
        }
        if (roomInfos != null) {
            if (roomInfos.size() > 0) {
                for (int i = 0; i < roomInfos.size(); i++) {
                    ButtonStyle buttonStyle = (ButtonStyle) protocolController.parseProtocol(value, i);
                    if (buttonStyle.getStyle().equals("red")) {
                        redButtonStyle = buttonStyle;
                    } else if (buttonStyle.getStyle().equals("blue")) {
                        blueButtonStyle = buttonStyle;
                    } else if (buttonStyle.getStyle().equals("gray")) {
                        grayButtonStyle = buttonStyle;
                    }
                }

                if (redButtonStyle != null) {
                    return redButtonStyle;
                } else if (grayButtonStyle != null) {
                    return grayButtonStyle;
                } else if (blueButtonStyle != null) {
                    return blueButtonStyle;
                }
            }
        }
        redButtonStyle = new ButtonStyle(Utils.getString(this, "translate_3_0_dai_tian_xie"), "gray");
        return redButtonStyle;
    }

    @Override
    public String sexOfbedHouse(HashMap<String, Object> args) {
        String param = "" + args.get("param");
        String value = "" + args.get("value");
        String genderKey = (String) protocolController.parseProtocol(param);
        String language = (String) protocolController.parseProtocol(value);
        HashMap<String, HashMap<String, String>> genders = staticData.getCommon_info().getGendernames();
        if(genders.get(language) == null){
            language = "en";
        }
        String sexKeyName = genders.get(language).get(genderKey);
        return sexKeyName;
    }

    @Override
    public String numberOfbedHouse(HashMap<String, Object> args) {
        String param = "" + args.get("param");
        String value = "" + args.get("value");

        Object object = protocolController.parseProtocol(param);
        List<BedInfo> bedInfos = null;
        String result = "0";
        if (object != null) {
            if (object instanceof List) {
                bedInfos = (List<BedInfo>) object;
                result = "" + totalBedNum(bedInfos);
            }
        }
        return result;
    }

    /**
     * Only bed types 2 and 3 count, and type 3 counts twice; an empty bed_count counts as 0. For
     * example, type 2 with "2", type 3 with "1" and type 1 with "4" total 2 + 2 + 0 = 4.
     */
    private int totalBedNum(List<BedInfo> bedInfos) {
        int totalBedNum = 0;
        for (BedInfo bedInfo : bedInfos){
            int bedNum = 0;
            if (!TextUtils.isEmpty(bedInfo.bed_count)) {
                bedNum = Integer.parseInt(bedInfo.bed_count);
            }

            if (bedInfo.bed_type == 2) {
                totalBedNum += bedNum;
            } else if (bedInfo.bed_type == 3) {
                totalBedNum += bedNum * 2;
            }
        }
        return totalBedNum;
    }

    @Override
    public String housefullName(HashMap<String, Object> args) {
        String param = "" + args.get("param");
        String value = "" + args.get("value");
        HashMap<String, List<CommonBean>> standard_names = staticData.getCommon_info().getRoom_standard_names();
        String language = (String) protocolController.parseProtocol(value);
        String standName= (String)protocolController.parseProtocol(param);
        List<CommonBean> commonBeanList = standard_names.get(language);
        if (commonBeanList == null || commonBeanList.size() == 0) {
            commonBeanList = standard_names.get("en");
        }
        for (CommonBean commonBean : commonBeanList) {
            if (commonBean.getId().equals(standName)) {
                return commonBean.getName();
            }
        }
        return "";

    }

    @Override
    public String roomNameUniq(HashMap<String, Object> args) {
        String param = "" + args.get("param");
        String value = "" + args.get("value");
        String result = "" + args.get("result");
        Object object = protocolController.parseProtocol(param);
        List<RoomInfo> roomInfos = new ArrayList<>();
        if (object != null) {
            if (object instanceof List) {
                roomInfos = (List<RoomInfo>) object;
            }
        }
        RoomInfo roomInfo = (RoomInfo)protocolController.parseProtocol(value, 0);
        int position = checkName(roomInfo, roomInfos);
        return position >= 0 ? ""+protocolController.parseProtocol(result,1+position) : "";
    }

    @Override
    public List<Option> getCityCodeOpts(HashMap<String, Object> args) {
        String param = "" + args.get("param");
        String value = "" + args.get("value");
        String countryKey = "" + protocolController.parseProtocol(value);
        ArrayList<CountryCodeBean> countryCodes = Utils.getCountryCodeInfo().getData().getCountry_codes();
        if(!TextUtils.isEmpty(countryKey)){
            if(countryCodes != null){
                for (CountryCodeBean countryCodeBean : countryCodes){
                    if(countryKey.equals(countryCodeBean.getKey())){
                        countryCode = countryCodeBean.getCode();
                    }
                }
            }
        }else{
            countryCode = "tw";
        }
        List<String> countryAreaCodes = Utils.getCountryCodeInfo().getData().getCountry_area_codes().get(countryCode);

        List<Option> options = new ArrayList<>();
        if (countryAreaCodes != null) {
            Option option;
            for (String str : countryAreaCodes) {
                option = new Option();
                option.value = str;
                option.desc = str;
                options.add(option);
            }
        }
        return options;
    }

    @Override
    public List<Option> getAccountCityOpts(HashMap<String, Object> args) {
        String param = "" + args.get("param");
        String value = "" + args.get("value");
        String country_id = "" + protocolController.parseProtocol(value);

        StaticBean.DataBean.CommonInfoBean commonInfoBean= Utils.getStaticInfo().getData().getCommon_info();
        String county_code = getCountyCode(commonInfoBean,country_id);

        HashMap<String, List<CommonBean>> bankCities = commonInfoBean.getBank_cities();
        List<CommonBean> commonBeanList = bankCities.get(county_code);


        List<Option> options = new ArrayList<>();
        if (commonBeanList != null) {
            Option option;
            for (CommonBean commonBean : commonBeanList) {
                option = new Option();
                option.desc = commonBean.getName();
                option.value = commonBean.getId();
                options.add(option);
            }
        }
        return options;
    }

    /**
     * Returns the code of the last bank country whose id matches, or "en" when none matches.
     */
    private String getCountyCode(StaticBean.DataBean.CommonInfoBean commonInfoBean,String coutryId){
        String county_code = "en";
        List<StaticBean.DataBean.BankCountryBean> bankCountryBeanList = commonInfoBean.getBank_countries();
        for (StaticBean.DataBean.BankCountryBean bankCountryBean : bankCountryBeanList){
            if(bankCountryBean.getId().equals(coutryId)){
                county_code = bankCountryBean.getCode();
            }
        }
        return county_code;
    }

    @Override
    public String getAccountCityName(HashMap<String, Object> args) {
        String param = "" + args.get("param");
        String value = "" + args.get("value");
        String city_id = "" + protocolController.parseProtocol(param);
        String country_id = "" + protocolController.parseProtocol(value);



        StaticBean.DataBean.CommonInfoBean commonInfoBean= Utils.getStaticInfo().getData().getCommon_info();
        String county_code = getCountyCode(commonInfoBean,country_id);

        HashMap<String, List<CommonBean>> bankCities = Utils.getStaticInfo().getData().getCommon_info().getBank_cities();
        List<CommonBean> commonBeanList = bankCities.get(county_code);


        for (CommonBean commonBean : commonBeanList) {
            if (commonBean.getId().equals(city_id)) {
                return commonBean.getName();
            }
        }
        return "";
    }


    @Override
    public void setPropertyValue(HashMap<String, Object> args) {
        String param = "" + args.get("param");
        String value = String.valueOf(args.get("value"));
        if (value.equals("null")) {
            value = "";
        }
        Object object = protocolController.parseProtocol(value);
        protocolController.parseProtocol(param, object);
    }

    @Override
    public void saveAndClose() {
        back();
    }

    @Override
    public String validateDeviceInfo(HashMap<String, Object> args) {
        String param = "" + args.get("param");
        String value = "" + args.get("value");
        Object object = protocolController.parseProtocol(param);
        List<DeviceInfo> deviceInfos = null;
        if (object != null) {
            if (object instanceof List) {
                deviceInfos = (List<DeviceInfo>) object;
            }
        }
        if (deviceInfos == null || deviceInfos.size() == 0) {
            TypeToken<List<DeviceInfo>> deviceInfoTypeToken = new TypeToken<List<DeviceInfo>>() {
            };
            deviceInfos = gson.fromJson( "" + protocolController.getDefaultValue("task_data.room_infos.device_infos"), deviceInfoTypeToken.getType());
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < deviceInfos.size(); i++) {
            DeviceInfo deviceInfo = deviceInfos.get(i);

            String validate = protocolController.getValidate(param + ".value") ;
            String result = protocolController.getValidateMetaUtils().validateMeta(validate, deviceInfo.value);
            stringBuilder.append(result);
        }
        return stringBuilder.toString();
    }

    @Override
    public void refreshHouseName() {
        MultiAdapter currentAdapter = mCurrentView.getCurrentAdapter();
        if (currentAdapter != null) {
            currentAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public String faildImagesCount(HashMap<String, Object> args) {
        String param = "" + args.get("param");

        TypeToken<List<String>> stringTypeToken = new TypeToken<List<String>>() {};
        int num = 0;
        String extraKey = "[$idx].images";
        try {
            List<String> params = gson.fromJson(param, stringTypeToken.getType());
            if (params != null) {
                for (String path : params) {
                    if("property::@task_data.room_infos".equals(path)){
                        String key;
                        Object property = protocolController.parseProtocol(path);
                        if (property != null) {
                            if (property instanceof List) {
                                List<RoomInfo> roomInfoList = (List<RoomInfo>) property;
                                if (roomInfoList != null && roomInfoList.size() > 0) {
                                    for (int i = 0; i < roomInfoList.size(); i++) {
                                        key = "_upload_fail_data" + taskId + path + Utils.replaceIDX(extraKey,i);
                                        List list = (List) ACache.get(context).getAsObject(key);
                                        if(list != null){
                                            num += list.size();
                                        }

                                    }
                                }
                            }
                        }
                    }else{
                        String key = "_upload_fail_data" + taskId + path;
                        List list = (List) ACache.get(context).getAsObject(key);
                        if(list != null){
                            num += list.size();
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + num;
    }

    @Override
    public void changeData(HashMap<String, Object> args) {
        int index = Integer.parseInt("" + args.get("idx"));
        String data = "" + args.get("data");
        MultiplePageBean.PageItemBean pageItemBean = Utils.fromJson((String) protocolController.parseProtocol(data), MultiplePageBean.PageItemBean.class);
        multiplePageBean.getMenuItemBeanList().set(index, pageItemBean);
    }

    // Returns the index of another room of the same type whose name clashes with roomInfo, or -1.
    protected int checkName(RoomInfo roomInfo, List<RoomInfo> roomInfoList) {
        // && binds tighter than ||, so the room_sex check applies only to the type 2 branch. Type
        // 1 rooms clash on equal standard and describe names plus an equal English or local custom
        // name. Only the first clash is reported, and the room never clashes with itself because
        // equal entries are excluded.
        boolean isRepeat ;
        int positon = -1;
        for (int i = 0; i < roomInfoList.size(); i++) {
            RoomInfo allRoom = roomInfoList.get(i);
            isRepeat = ((Integer.parseInt(roomInfo.room_type) == 1 &&
                    allRoom.room_type.equals(roomInfo.room_type) &&
                    !allRoom.equals(roomInfo) &&
                    allRoom.standard_name.equals(roomInfo.standard_name)) &&
                    allRoom.describe_name.equals(roomInfo.describe_name) &&
                    (allRoom.custom_en_name.equals(roomInfo.custom_en_name)
                            || allRoom.custom_local_name.equals(roomInfo.custom_local_name)))||
                    (Integer.parseInt(roomInfo.room_type) == 2 &&
                            allRoom.room_type.equals(roomInfo.room_type) &&
                            !allRoom.equals(roomInfo) &&
                            checkYouthName(roomInfo, allRoom)) &&
                            allRoom.room_sex.equals(roomInfo.room_sex);
            if (isRepeat) {
                positon = i;
                break;
            }
        }
        return positon;
    }

    protected boolean checkYouthName(RoomInfo roomInfo, RoomInfo allRoom)
    {

        // Two rooms count as the same when they share an English or local custom name and have the
        // same total from totalBedNum.
        if ((allRoom.custom_en_name.equals(roomInfo.custom_en_name)
                || allRoom.custom_local_name.equals(roomInfo.custom_local_name))
                && totalBedNum(allRoom.bed_infos)  == totalBedNum(roomInfo.bed_infos) ) {
            return true;
        }
        return false;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, and the adapter is taken from the page that is
        // current when the result arrives.
        if (resultCode == RESULT_OK) {
            ArrayList<String> photoPathList = new ArrayList<>();
            MultiAdapter currentAdapter = mCurrentView.getCurrentAdapter();
            switch (requestCode) {
                case SIGN_REQUEST_CODE:
                    // The saved signMap goes to the page, the returned image is stored as a
                    // one-element list at the signature path, and the page moves on.
                    mCurrentView.confirmSign(signMap);
                    PhotoBean photoBean = (PhotoBean) data.getSerializableExtra("_sign_image_photo_bean");
                    if (photoBean != null) {
                        ArrayList<PhotoBean> list = new ArrayList<>();
                        list.add(photoBean);
                        protocolController.parseProtocol(SIGNATURE_IMAGE_PATH, list);
                    }
                    mCurrentView.next();
                    break;
                case TAKE_PHOTO_REQUEST_CODE:
                    // The camera returns no path itself, so the path recorded by onTakePhoto is
                    // used.
                    photoPathList.add(filePath);
                    currentAdapter.setSelectedPhoto(photoPathList);
                    break;

                case PICK_PHOTO_REQUEST_CODE:
                    photoPathList = data.getStringArrayListExtra("selectedPhotos");
                    currentAdapter.setSelectedPhoto(photoPathList);

                default:
                    break;
            }
        }
    }


    private void initCurrentPage(String pageId, int position) {
        // The current page is hidden but kept in the layout as the back target. If the page JSON
        // cannot be read, no view is added and the previous page is shown again.
        if (mCurrentView != null) {
            mCurrentView.setVisibility(View.GONE);
        }
        HashMap<String, Object> items = configBean.getItems();
        JSONObject jsonObject = new JSONObject(items);
        try {
            String style = jsonObject.getJSONObject(pageId).getString("style");
            String string = jsonObject.getString(pageId);
            resolvePageJson(position, style, string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mCurrentView.setVisibility(View.VISIBLE);
    }


    /**
     * Builds a page from a style and JSON sent with a "bank_info_json" event instead of from the
     * config items.
     */
    private void updatePageView(int position, String style, String jsonString) {
        if (mCurrentView != null) {
            mCurrentView.setVisibility(View.GONE);
        }
        resolvePageJson(position, style, jsonString);
        mCurrentView.setVisibility(View.VISIBLE);
    }

    private void resolvePageJson(int position, String style, String jsonStr) {
        // Single and multiple pages are parsed from the JSON after Utils.getProtocolStr applies
        // the position; edit pages use the raw JSON. An unknown style adds nothing.
        String replaceStr = Utils.getProtocolStr(jsonStr, position);
        SinglePageBean singlePageBean;
        MultiplePageBean multiplePageBean;
        EditPageBean editPageBean;
        switch (style) {
            case STYLE_SINGLE:
                singlePageBean = Utils.fromJson(replaceStr, SinglePageBean.class);
                initSinglePage(singlePageBean);
                break;
            case STYLE_MULTIPLE:
                multiplePageBean = Utils.fromJson(replaceStr, MultiplePageBean.class);
                initMultiplePage(multiplePageBean, position);
                break;
            case STYLE_EDIT:
                editPageBean = Utils.fromJson(jsonStr, EditPageBean.class);
                initEditPage(editPageBean);
                break;
        }

    }

    private void initEditPage(EditPageBean editPageBean) {
        EditPageView editPageView = new EditPageView(this, editPageBean);
        mRootLayout.addView(editPageView, params);
        mCurrentView = editPageView;
    }


    private void initMultiplePage(MultiplePageBean multiplePageBean, int position) {
        // The config data action runs through the protocol controller before the view is built, so
        // the view sees its effects.
        this.multiplePageBean = multiplePageBean;
        if (multiplePageBean.getConfigData() != null) {
            protocolController.parseProtocol(multiplePageBean.getConfigData().getAction());
        }
        MultiPageView multiPageView = new MultiPageView(this, this.multiplePageBean, position);
        mRootLayout.addView(multiPageView, params);
        mCurrentView = multiPageView;
    }

    private void initSinglePage(SinglePageBean singlePageBean) {
        SinglePageView singlePageView = new SinglePageView(this, singlePageBean);
        mRootLayout.addView(singlePageView, params);
        mCurrentView = singlePageView;
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.message) {
            case "paper_contract_request":
                if (event.object instanceof AgreementComponentHolder) {
                    sendGetContract((AgreementComponentHolder) event.object);
                }
                break;
            case "bank_info_json":
                updatePageView(event.position, event.style, event.jsonString);
                break;
            case "_get_linked_data":
                mCurrentView.refreshView();
                break;
        }
    }

    private void updateTaskDataSet()
    {
        mData = protocolController.getData();
        taskController.setTask(mData);
        taskDataSet = mData.getTaskDataSet();
        HunterDataHolder.getInstance().put(""+mData.getId(), mData);
    }

    private void saveSignPicPath() {
        // With no signature image stored, the signature file is deleted. Otherwise the first
        // image's large_url, or its file_key when large_url is empty, is saved under
        // "_sign_image_path".
        ArrayList<PhotoBean> images  = new ArrayList<>();
        Object object = protocolController.parseProtocol(SIGNATURE_IMAGE_PATH);
        if(object != null)
        {
            if (object instanceof List) {
                images = (ArrayList<PhotoBean>) object;
            }
        }
        if (images.size()<=0) {
            ImageUtils.deleteSignImage();
        }else{
            PhotoBean photoBean = images.get(0);
            if (photoBean != null) {
                SharedPreferencesUtils.save("_sign_image_path",TextUtils.isEmpty(photoBean.large_url)?photoBean.file_key:photoBean.large_url);
            }
        }
    }


    private void saveTaskToLocal(String taskData) {
        // Parses the save response into the wrapper that matches the current task type and makes
        // its data the new task for this screen, the protocol controller and the holder. Other
        // task types and parse errors leave the data unchanged.
        switch (MyApplication.taskType) {
            case "HouseContractTask":
            case "DoubleSignTask":
            case "HouseSignTask":
            case "DoubleHouseSignTask":
                try {
                    HouseSignTask houseSignTask = gson.fromJson(taskData, HouseSignTask.class);
                    if (houseSignTask != null) {
                        mData = houseSignTask.getData();
                        protocolController.setData(mData);
                        HunterDataHolder.getInstance().put(""+houseSignTask.getData().getId(), mData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "HouseCollectionTask":
                try {
                    HouseCollectionTask houseCollectionTask = gson.fromJson(taskData, HouseCollectionTask.class);
                    if (houseCollectionTask != null) {
                        mData = houseCollectionTask.getData();
                        protocolController.setData(mData);
                        HunterDataHolder.getInstance().put(""+houseCollectionTask.getData().getId(), mData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    private boolean isAuditing()
    {
      return mData.getStatusName().equals("sms_auditing") || mData.getStatusName().equals("sms_submited");
    }



    private void saveTask(final boolean isSubmit){
        // Nothing is sent while the task is under audit. While a request is pending, further calls
        // send nothing.
        if (!isAuditing()) {
            if (isSubmit) {
                showProgress();
            }
            updateTaskDataSet();
            if(isGetResult)
            {
                isGetResult = false;
                taskController.saveToServer(taskDataSet, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgress();
                        try {
                            ResponseBaseBean responseBaseBean = gson.fromJson(response, ResponseBaseBean.class);
                            if (responseBaseBean != null) {
                                // A code of "0" means the save succeeded. Only then does a submit
                                // continue to the verify request.
                                if (responseBaseBean.getCode().equals("0")) {
                                    //保存成功
                                    saveTaskToLocal(response);
                                    if (isSubmit) {
                                        submitToVerify();
                                    }
                                } else {
                                    //服务器反馈非正常结果，显示服务器返回的信息
                                    AlertUtils.showShortToast(context, responseBaseBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This reset runs after the try block, so a response that cannot be parsed
                        // still frees the guard for the next save.
                        isGetResult = true;
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();
                        isGetResult = true;
                        AlertUtils.showShortToast(context, error.getMessage());
                    }
                });
            }
        }

    }

    @Override
    public void submit() {
        saveTask(true);
    }



    private  void submitToVerify() {
        // On success, opens the result screen with the response and the task's clue type title,
        // then closes. On failure, stores the reason and shows it in a dialog. A network error
        // only hides the progress.
        APIClient.sendVerifyReq("" + mData.getId(), new HunterRespListener<SubmitTaskRespBean>() {
            @Override
            public void onRespSuccess(SubmitTaskRespBean response) {
                hideProgress();
                Intent intent = new Intent(MenuActivity.this, TaskSubmitSuccessActivity.class);
                intent.putExtra("task_submit", response);
                intent.putExtra("title", mData.getClueTypeName());
                turnToActivity(intent);
                quickFinish();
            }

            @Override
            public void onRespFail(SubmitTaskRespBean response) {
                hideProgress();
                SharedPreferencesUtils.saveUnverifiedReason(response.getMsg());
                AlertUtils.showDialogNo(context, ResourceUtils.getString(R.string.please_fill_in_following_information_submit),
                        response.getMsg(), ResourceUtils.getString(R.string.confirm), new AlertUtils.OnClickListenerDialog() {
                            @Override
                            public void onClick(Dialog a, View v, String editText, boolean isChecked) {
                                a.dismiss();
                            }
                        });
            }

            @Override
            public void onVolleyError(VolleyError error) {
                hideProgress();
            }
        });
    }

    @Override
    public void inerrability() {
        mCurrentView.inerrability();
    }

    @Override
    public void onTakePhoto(String filePath) {
        this.filePath = filePath;
    }

    private void sendGetContract(final AgreementComponentHolder agreementHolder) {
        // The contract language is the decision contact's first language, and "en" is used when
        // there is none or it is empty.
        String locale = "en";
        taskDataSet = mData.getTaskDataSet();
        if (taskDataSet.getDecisionContact().languages != null && taskDataSet.getDecisionContact().languages.size() > 0) {
            locale = taskDataSet.getDecisionContact().languages.get(0);
        }

        if (TextUtils.isEmpty(locale)) {
            locale = "en";
        }
        APIClient.sendGetContract(locale, "" + mData.getId(), MyApplication.taskType, new HunterRespListener<SignContractBean>() {
            @Override
            public void onRespSuccess(SignContractBean response) {
                // The contract text fills the agreement view and is also saved under
                // "agreement_flag_" plus the task id. Failures and network errors are ignored.
                String content = response.getData().getContent();
                agreementHolder.setAgreementContent(content);
                SharedPreferencesUtils.save("agreement_flag_" + mData.getId(), content);
            }

            @Override
            public void onRespFail(SignContractBean response) {
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binds the shared controller to this activity and task again on every resume, including
        // the first one right after init.
        protocolController = ProtocolController.getInstance(this);
        protocolController.init(this, mData, configJson,metaJson);
    }
}
