/*
 * Turns each app action into one HTTP call. Each method gathers parameters from its arguments, the
 * current customer in GlobalData, Common.locale and CommonUtil timestamps, and may sign them with
 * CommonUtil.getSign. It then hands the verb, URL, body and listener to a fresh HunterRequest, or
 * to a CustomStringRequest queued on RequestManager when the caller wants the raw response String.
 * Most GET and DELETE calls encode their map into the query with APIContext.makeURL, while POST
 * and PUT calls usually pass a bean or map as the body argument. No method returns anything, so
 * results come only through the supplied listener. Many methods dereference
 * GlobalData.getCustomer() directly, so a customer must be set before they are called.
 */
package cn.raldadex.apps.citymanager.http;

import android.os.Build;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.BaseBean;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.ResetPassword;
import cn.raldadex.apps.citymanager.bean.SmsCode;
import cn.raldadex.apps.citymanager.bean.TokenInfoBean;
import cn.raldadex.apps.citymanager.bean.request.BaseSubmitBean;
import cn.raldadex.apps.citymanager.bean.request.ClueReqBean;
import cn.raldadex.apps.citymanager.bean.request.ContractSubmitBean;
import cn.raldadex.apps.citymanager.bean.request.CreateClueReqBean;
import cn.raldadex.apps.citymanager.bean.request.CtripSubmitBean;
import cn.raldadex.apps.citymanager.bean.request.FeedBackReqBean;
import cn.raldadex.apps.citymanager.bean.request.GainClueBean;
import cn.raldadex.apps.citymanager.bean.request.ModifyCellphoneBean;
import cn.raldadex.apps.citymanager.bean.request.MyTokenBean;
import cn.raldadex.apps.citymanager.bean.request.NewFiiishSubmit;
import cn.raldadex.apps.citymanager.bean.request.PoiSubmit;
import cn.raldadex.apps.citymanager.bean.request.UpdatePasswordBean;
import cn.raldadex.apps.citymanager.bean.response.AddClueResponseBean;
import cn.raldadex.apps.citymanager.bean.response.AvailableClueTypeBean;
import cn.raldadex.apps.citymanager.bean.response.BountyDetail;
import cn.raldadex.apps.citymanager.bean.response.CancelClueResponseBean;
import cn.raldadex.apps.citymanager.bean.response.CheckCellPhoneBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.CluePrice;
import cn.raldadex.apps.citymanager.bean.response.CommentListResult;
import cn.raldadex.apps.citymanager.bean.response.LanguageListRespBean;
import cn.raldadex.apps.citymanager.bean.response.MyBounty;
import cn.raldadex.apps.citymanager.bean.response.MyTask;
import cn.raldadex.apps.citymanager.bean.response.NewCountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.NewFinishedBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean;
import cn.raldadex.apps.citymanager.bean.response.NotificationResponse;
import cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean;
import cn.raldadex.apps.citymanager.bean.response.POIRespBean;
import cn.raldadex.apps.citymanager.bean.response.POISearchRespBean;
import cn.raldadex.apps.citymanager.bean.response.PayoneerInfoBean;
import cn.raldadex.apps.citymanager.bean.response.PersonalAchievement;
import cn.raldadex.apps.citymanager.bean.response.PoiCountryResponseBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailRespBean;
import cn.raldadex.apps.citymanager.bean.response.PoiGoogleResponseBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.response.SearchClueResponse;
import cn.raldadex.apps.citymanager.bean.response.SignContractBean;
import cn.raldadex.apps.citymanager.bean.response.SmsCodeValidate;
import cn.raldadex.apps.citymanager.bean.response.StartPageBean;
import cn.raldadex.apps.citymanager.bean.response.SubmitTaskRespBean;
import cn.raldadex.apps.citymanager.bean.response.TaskBaseBean;
import cn.raldadex.apps.citymanager.bean.response.ThumbsUpResponseBean;
import cn.raldadex.apps.citymanager.bean.response.TutorialLinkBean;
import cn.raldadex.apps.citymanager.bean.response.UpdateBean;
import cn.raldadex.apps.citymanager.bean.response.UpdateTokenResponse;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.ui.choice.ChoiceBannerBean;
import cn.raldadex.apps.citymanager.ui.choice.ChoiceFiiishBean;
import cn.raldadex.apps.citymanager.ui.choice.ChoicePositionBean;
import cn.raldadex.apps.citymanager.ui.fiiishdetail.FiiishDetailBean;
import cn.raldadex.apps.citymanager.ui.newfish.event.SearchPoiResp;
import cn.raldadex.apps.citymanager.ui.task.ActivityBean;
import cn.raldadex.apps.citymanager.ui.task.FiiishListBean;
import cn.raldadex.apps.citymanager.ui.task.HunterListBean;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every member is static and the only fields are four int constants, so each call builds its maps
 * and request objects fresh and keeps nothing between calls.
 */
public class APIClient
{
    /**
     * The four verb codes 0 to 3 (GET, POST, PUT, DELETE) are the first argument of every
     * addRequest call and CustomStringRequest constructor here; their values equal Volley's
     * Request.Method codes for the same verbs.
     */
    private static final int REQUEST_GET = 0;

    private static final int REQUEST_POST = 1;

    private static final int REQUEST_PUT = 2;

    private static final int REQUEST_DELETE = 3;

    /**
     * 猎人登陆
     * 传入手机号、地区码和密码。
     */
    public static void sendLoginReq(String phoneNumber, String countryCode, String password,
            HunterRespListener<NewUserInfoResponseBean> eventListener)
    {
        // Login is a plain POST: the three fields travel in a HashMap body with no timestamp or
        // sign, and false with an empty string are passed where the static-data calls pass true
        // and an ETag.
        String url = APIContext.getHunterLoginUrl();
        Map<String, String> loginParams = new HashMap<>();
        loginParams.put("cellphone", phoneNumber);
        loginParams.put("country_code", countryCode);
        loginParams.put("password", password);
        HunterRequest<NewUserInfoResponseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", NewUserInfoResponseBean.class,
                loginParams, eventListener);
    }

    /**
     * 获取个人信息
     */
    public static void sendMyUserInfoReq(HunterRespListener<NewUserInfoResponseBean> eventListener)
    {
        String url = "";
        try
        {
            // The query comes from getHunterTreeMap, while a second map from
            // getHunterCustomTreeMap carries user_id and sign and goes in as the body argument of
            // this GET. Any exception while building the URL is caught and printed, and url then
            // stays "".
            String getUrl = APIContext.getUserInfoUrl();
            TreeMap<String, String> map = CommonUtil.getHunterTreeMap();
            url = APIContext.makeURL(getUrl, map);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        // getCustomer() is dereferenced directly, so this throws NullPointerException when no
        // customer is set; user_id is put before sign so that getSign sees it.
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("sign", CommonUtil.getSign(params));
        HunterRequest<NewUserInfoResponseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", NewUserInfoResponseBean.class, params,
                eventListener);
    }

    /**
     * 发送短信
     * 使用接口需要传入用户手机号，国家编号，以及对应的id 和时间戳。
     *
     * @Params: cellPhone：手机号码
     * countryCode：地区码
     * action_type：短信类型
     * eventListener：监听
     */
    public static void sendSMSCodeReq(String cellPhone, String countryCode, String action_type,
            HunterRespListener<ResponseBaseBean> eventListener)
    {
        // This map only feeds getSign: it mirrors the five SmsCode fields, and a TreeMap iterates
        // them in key order (action_type, app_id, cellphone, country_code, timestamp) whatever
        // order they were put in. The SmsCode object itself, once it carries sign, is the POST
        // body.
        TreeMap<String, String> params = new TreeMap<>();
        SmsCode smsCode = new SmsCode();
        smsCode.cellphone = cellPhone;
        smsCode.country_code = countryCode;
        smsCode.app_id = "raldadex_android";
        smsCode.timestamp = CommonUtil.getTimestamp();
        smsCode.action_type = action_type;
        params.put("app_id", smsCode.app_id);
        params.put("cellphone", smsCode.cellphone);
        params.put("country_code", smsCode.country_code);
        params.put("timestamp", smsCode.timestamp);
        params.put("action_type", smsCode.action_type);
        // The sign is taken only after all five fields are set; changing any SmsCode field after
        // this point would send a value that the sign was not computed from.
        smsCode.sign = CommonUtil.getSign(params);
        HunterRequest<ResponseBaseBean> hunterRequest = new HunterRequest<>();
        hunterRequest.addRequest(REQUEST_POST, APIContext.getHunterSendSMSCode(), false, "",
                ResponseBaseBean.class, smsCode, eventListener);
    }

    /**
     * 检测手机号码是否存在注册
     */
    public static void sendCheckCellphone(String cellPhone, String country_code,
            HunterRespListener<CheckCellPhoneBean> eventListener)
    {
        // The signed map is both encoded into the query by makeURL and passed as the body argument
        // of the GET, so sign covers cellphone and country_code plus whatever base entries
        // getHunterCustomTreeMap supplied.
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("cellphone", cellPhone);
        params.put("country_code", country_code);
        params.put("sign", CommonUtil.getSign(params));
        String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getCheckCellphoneUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<CheckCellPhoneBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", CheckCellPhoneBean.class, params,
                eventListener);
    }

    /**
     * 猎人注册
     * 传入手机号、地区号、密码、验证码、联系方式、会员类型
     */
    public static void sendRegisterReq(String cellphone, String country_code, String sms_code,
            int contactType, String password, String contactCode,
            HunterRespListener<NewUserInfoResponseBean> eventListener)
    {
        // The body is an unsigned HashMap, and type is always "hunter" for a registration made
        // here.
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", cellphone);
        params.put("country_code", country_code);
        params.put("sms_code", sms_code);
        params.put("password", password);
        params.put("type", "hunter");
        // contactType picks the key that carries contactCode: 0 gives wechat_num and 1 gives
        // line_num. Any other value, for example 2, sends neither key, so contactCode is dropped.
        if (contactType == 0)
        {//微信
            params.put("wechat_num", contactCode);
        } else if (1 == contactType)
        {//Line
            params.put("line_num", contactCode);
        }
        // Whatever the two SharedPreferencesUtils getters return is turned into text with
        // String.valueOf and sent, so the locally stored newbie-task state goes to the server with
        // the registration.
        params.put("newbie_task_finish", String.valueOf(SharedPreferencesUtils.isNewHandComplete()));
        params.put("newbie_task_skip", String.valueOf(SharedPreferencesUtils.isNewHandSkip()));
        HunterRequest<NewUserInfoResponseBean> hunterRequest = new HunterRequest<>();
        hunterRequest.addRequest(REQUEST_POST, APIContext.getHunterRegister(), false, "",
                NewUserInfoResponseBean.class, params, eventListener);
    }

    /**
     * 重置密码
     */
    public static void sendResetPasswordReq(String cellPhone, String countryCode, String smsCode,
            String password, HunterRespListener<ResponseBaseBean> eventListener)
    {
        // No timestamp or sign is attached; the ResetPassword bean with its four fields is the
        // whole POST body.
        ResetPassword resetPassword = new ResetPassword();
        resetPassword.cellphone = cellPhone;
        resetPassword.country_code = countryCode;
        resetPassword.sms_code = smsCode;
        resetPassword.password = password;
        HunterRequest<ResponseBaseBean> hunterRequest = new HunterRequest<>();
        hunterRequest.addRequest(REQUEST_POST, APIContext.getHunterResetPassword(), false, "",
                ResponseBaseBean.class, resetPassword, eventListener);
    }

    /**
     * 验证手机短信验证码
     */
    public static void sendValidateSmsCodeReq(String cellPhone, String countryCode, String smsCode,
            HunterRespListener<SmsCodeValidate> eventListener)
    {
        // Reuses the ResetPassword bean but leaves password unset, so only cellphone, country code
        // and SMS code are filled and password keeps the bean's default.
        ResetPassword resetPassword = new ResetPassword();
        resetPassword.cellphone = cellPhone;
        resetPassword.country_code = countryCode;
        resetPassword.sms_code = smsCode;
        HunterRequest<SmsCodeValidate> hunterRequest = new HunterRequest<>();
        hunterRequest.addRequest(REQUEST_POST, APIContext.getValidateSmsCodeUrl(), false, "",
                SmsCodeValidate.class, resetPassword, eventListener);
    }

    /**
     * 获取猎人协议教程
     */
    public static void sendGetHunterProtocol(HunterRespListener<TutorialLinkBean> eventListener)
    {
        // The unmodified map from getHunterTreeMap becomes the query and the body argument is
        // null. No sign is computed, unlike the methods that start from getHunterCustomTreeMap.
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getTutorialsUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<TutorialLinkBean> hunterRequest = new HunterRequest<>();
        hunterRequest.addRequest(REQUEST_GET, url, false, "", TutorialLinkBean.class, null,
                eventListener);
    }

    /**
     * 一些当前可供赏金猎人创建的线索
     */
    public static void sendGetAvailableClueTypes(
            HunterRespListener<AvailableClueTypeBean> eventListener)
    {
        // Same shape as the tutorial request: the base map in the query, a null body, and a new
        // HunterRequest for each call.
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getHunterAvailableClueType(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<AvailableClueTypeBean> hunterRequest = new HunterRequest<>();
        hunterRequest.addRequest(REQUEST_GET, url, false, "", AvailableClueTypeBean.class, null,
                eventListener);
    }

    /**
     * 提交问题反馈
     */
    public static void sendIssueSubmitReq(FeedBackReqBean reqBean,
            HunterRespListener<ResponseBaseBean> responseBaseBeanHttpRespListener)
    {
        // reqBean.getId() + "" turns the id into a String before MessageFormat sees it, so it is
        // inserted verbatim. A number passed directly would be locale-formatted; for example, 1234
        // would become "1,234" under a US locale. reqBean must not be null, because getId() is
        // called on it.
        String url = MessageFormat.format(APIContext.getFeedbackUrl(), reqBean.getId() + "");
        HunterRequest<ResponseBaseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", ResponseBaseBean.class, reqBean,
                responseBaseBeanHttpRespListener);
    }

    /**
     * 获取地区码
     */
    public static void sendCountryCodeReq(
            HunterRespListener<NewCountryCodeBean> countryCodeBeanHttpRespListener)
    {
        // This is one of three calls, with the static-data and city requests, that pass true and
        // an ETag from Utils.getEtag keyed by a JSON file name; every other request here passes
        // false and "".
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getHunterCountryCodeUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<NewCountryCodeBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, true,
                Utils.getEtag("staticCountryCode.json"), NewCountryCodeBean.class, null,
                countryCodeBeanHttpRespListener);
    }

    /**
     * 获取POI 详情
     *
     * @param pid      POI ID
     * @param viewType 查看类型
     */
    public static void sendGetPOIReq(String pid, String viewType,
            HunterRespListener<PoiDetailRespBean> eventListener)
    {
            // view_type is put before signing, while the POI id goes into the path through
            // getHunterPOIDetailUrl and is not part of the signed map.
            TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
            params.put("view_type", viewType);
            params.put("sign", CommonUtil.getSign(params));
            String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getHunterPOIDetailUrl(pid), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
            HunterRequest<PoiDetailRespBean> hunterReq = new HunterRequest<>();
                hunterReq.addRequest(REQUEST_GET, url, false, "", PoiDetailRespBean.class, null,
                        eventListener);
    }

    /**
     * 领取线索
     */
    public static void sendGainClueReq(String clueID,
            HunterRespListener<ObtainClueRespBean> hunterRespListener)
    {
        // The body bean carries the clue id plus whatever location ConstantUtil holds at call
        // time, so the location sent is the last one stored there.
        String url = APIContext.getHunterGainClue();
        GainClueBean gainClueBean = new GainClueBean();
        gainClueBean.clue_id = clueID;
        // A float keeps about seven significant digits, so a coordinate near 121.473701 is held
        // only to roughly 0.00001 degree after this cast.
        gainClueBean.latitude = (float) ConstantUtil.LATITUDE;
        gainClueBean.longitude = (float) ConstantUtil.LONGITUDE;
        HunterRequest<ObtainClueRespBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", ObtainClueRespBean.class, gainClueBean,
                hunterRespListener);
    }

    /**
     * 获取静态数据
     */
    public static void sendStaticDataReq(Response.Listener<String> successListener,
            Response.ErrorListener volleyErrorListener)
    {
        // Uses CustomStringRequest instead of HunterRequest, so the caller receives the raw
        // response String through Volley's listeners and parses it itself. The request is queued
        // directly on the RequestManager singleton.
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getHunterStaticInfoUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        CustomStringRequest customStringRequest = new CustomStringRequest(REQUEST_GET, url, true,
                Utils.getEtag("staticInfo.json"), successListener,
                volleyErrorListener);
        RequestManager.getInstance().addRequest(customStringRequest);
    }

    /**
     * 获取全部城市
     */
    public static void sendGetCityReq(HunterRespListener<CityBean> cityBeanHttpRespListener)
    {
        // The cache flag and the ETag for "staticCitys.json" are passed as for country codes, with
        // CityBean as the parsed type.
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getHunterStaticCities(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<CityBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, true,
                Utils.getEtag("staticCitys.json"), CityBean.class, null,
                cityBeanHttpRespListener);
    }

    /**
     * 查询POI列表
     */
    public static void sendGetPOIListReq(ClueReqBean clueReqBean, int cityId,
            HunterRespListener<POIRespBean> poiRespBeanHttpRespListener)
    {
        // IdentityHashMap allows the repeated "clue_types[]" key, one new String instance per value
        IdentityHashMap<String, String> params = new IdentityHashMap<>();
        // Values are taken from the ClueReqBean getters unchanged; the last three getters are
        // concatenated with "" so that any type becomes a String for the map.
        params.put("longitude", clueReqBean.getLongitude());
        params.put("latitude", clueReqBean.getLatitude());
        params.put("gmaps", clueReqBean.getGmaps());
        params.put("range", clueReqBean.getRange());
        params.put("query_id", clueReqBean.getQueryId());
        params.put("need_gird", clueReqBean.getNeedGird());
        params.put("only_mine", clueReqBean.getOnlyMine());
        params.put("bounty_from", clueReqBean.getBountyFrom() + "");
        params.put("bounty_to", clueReqBean.getBountyTo() + "");
        params.put("only_collection", clueReqBean.getOnlyCollection() + "");
        // view_city_id comes from the cityId argument, not from the bean.
        params.put("view_city_id", cityId + "");
        for (String clueType : clueReqBean.getClueTypes())
            params.put(new String("clue_types[]"), clueType);
        // These four session keys are added by hand because the map is built from scratch rather
        // than from getHunterTreeMap, and no sign is computed for this request.
        params.put("app_id", "raldadex_android");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        String getUrl = APIContext.getHunterPOIListUrl();
        // getSortHashMap turns the identity map into the TreeMap form that makeURL takes.
        TreeMap<String, String> map = CommonUtil.getSortHashMap(params);
        String url = "";
        try
        {
            url = APIContext.makeURL(getUrl, map);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<POIRespBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", POIRespBean.class, null,
                poiRespBeanHttpRespListener);
    }

    /**
     * 线索搜索
     */
    public static void sendSearchCluesReq(String keyWord, String clueType,
            HunterRespListener<SearchClueResponse> respListener)
    {
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("key", keyWord);
        params.put("clue_type", clueType);
        params.put("sign", CommonUtil.getSign(params));
        String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getHunterClueSearchUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<SearchClueResponse> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", SearchClueResponse.class, null,
                respListener);
    }

    /**
     * 创建线索
     *
     * @Params: createClueBean: 创建线索参数
     */
    public static void sendCreateClueReq(CreateClueReqBean createClueBean,
            HunterRespListener<AddClueResponseBean> hunterRespListener)
    {
        String url = APIContext.getHunterCreateClueUrl();
        HunterRequest<AddClueResponseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", AddClueResponseBean.class, createClueBean,
                hunterRespListener);
    }

    /**
     * 批量放弃任务
     */
    public static void sendAbandonTaskReq(List<String> taskIds,
            HunterRespListener<CancelClueResponseBean> hunterRespListener)
    {
        // Each task id is stored under its own new String("task_ids[]") instance. IdentityHashMap
        // compares keys with ==, so three ids give three entries, whereas one shared literal key
        // would keep only the last id. The other keys are literals put once each, so identity
        // comparison changes nothing for them.
        IdentityHashMap<String, String> params = new IdentityHashMap<>();
        for (String taskId : taskIds)
            params.put(new String("task_ids[]"), taskId);
        params.put("app_id", "raldadex_android");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        String getUrl = APIContext.getHunterGiveUpTask();
        TreeMap<String, String> tmaps = CommonUtil.getSortHashMap(params);
        String url = "";
        try
        {
            url = APIContext.makeURL(getUrl, tmaps);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // The ids travel in the query of a DELETE with a null body; an empty taskIds list sends
        // only the four session keys.
        HunterRequest<CancelClueResponseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_DELETE, url, false, "", CancelClueResponseBean.class, null,
                hunterRespListener);
    }

    /**
     * 获取个人成就
     */
    public static void sendGetPersonBountyReq(
            HunterRespListener<PersonalAchievement> hunterRespListener)
    {
        // The hunter id is placed in the path first and the base map is then appended as the
        // query. Any exception there is caught broadly, and the path-only URL is used, not "".
        String url = APIContext.getPersonalBounty(GlobalData.getCustomer().getHunterId());
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        try
        {
            url = APIContext.makeURL(url, params);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        HunterRequest<PersonalAchievement> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", PersonalAchievement.class, null,
                hunterRespListener);
    }

    /**
     * 跳过新手任务
     */
    public static void sendSkipNewHandReq(HunterRespListener<ResponseBaseBean> hunterRespListener)
    {
        // Skip and complete share one URL from getNewHandUrl and differ only in action_type, which
        // is "skip" here and "finish" below; neither sends a timestamp or sign.
        String url = APIContext.getNewHandUrl(GlobalData.getCustomer().getHunterId());
        HashMap<String, String> params = new HashMap<>();
        params.put("action_type", "skip");
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        HunterRequest<ResponseBaseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", ResponseBaseBean.class, params,
                hunterRespListener);
    }

    /**
     * 完成新手任务
     */
    public static void sendCompleteNewHandReq(HunterRespListener<ResponseBaseBean> hunterRespListener)
    {
        String url = APIContext.getNewHandUrl(GlobalData.getCustomer().getHunterId());
        HashMap<String, String> params = new HashMap<>();
        params.put("action_type", "finish");
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        HunterRequest<ResponseBaseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", ResponseBaseBean.class, params,
                hunterRespListener);
    }

    /**
     * 获取p卡注册地址
     */
    public static void sendGetRegisterAddressReq(
            HunterRespListener<PayoneerInfoBean> hunterRespListener)
    {
        // The path is built from the user_id entry of the base map itself; if getHunterTreeMap has
        // no such key, get returns null and that null goes to getPayoneerStatus. The POST carries
        // everything in the query and has a null body.
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getPayoneerStatus(params.get("user_id")), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<PayoneerInfoBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", PayoneerInfoBean.class, null,
                hunterRespListener);
    }

    /*
    提交携程审核
     */
    public static void sendSubmitCtripTaskReq(String taskId, CtripTaskBean bean,
            HunterRespListener<ResponseBaseBean> hunterRespListener)
    {
        // The CtripTaskBean is wrapped in a CtripSubmitBean before sending. The contract
        // submission below uses the same getHunterSubmitClue(taskId) URL and PUT verb, but sends
        // its bean unwrapped.
        String url = APIContext.getHunterSubmitClue(taskId);
        CtripSubmitBean submitBean = new CtripSubmitBean(bean);
        HunterRequest<ResponseBaseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_PUT, url, false, "", ResponseBaseBean.class, submitBean,
                hunterRespListener);
    }

    /*
    提交合同审核
     */
    public static void sendSubmitContractTaskReq(String taskId, ContractSubmitBean bean,
            HunterRespListener<ResponseBaseBean> hunterRespListener)
    {
        String url = APIContext.getHunterSubmitClue(taskId);
        HunterRequest<ResponseBaseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_PUT, url, false, "", ResponseBaseBean.class, bean,
                hunterRespListener);
    }

    /**
     * 提交任务到提交待审核
     */
    public static void sendSubmitTaskToCheckReq(String taskId,
            HunterRespListener<ResponseBaseBean> hunterRespListener)
    {
        // Only user_id and login_string go in the body; the task id is carried in the path alone.
        String url = APIContext.getHunterSubmitClueToCheck(taskId);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", GlobalData.getCustomer().getHunterId());
        maps.put("login_string", GlobalData.getCustomer().getLogin_string());
        HunterRequest<ResponseBaseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", ResponseBaseBean.class, maps,
                hunterRespListener);
    }

    /*
    获取新手任务
     */
    public static void sendCheckNewTaskReq(HunterRespListener<MyTokenBean> hunterRespListener)
    {
        // getNewbieTaskUrl is formatted with the hunter id as argument {0}. This GET, the POST in
        // sendSubmitNewbieTaskReq and the PUT in sendTokenEditReq all use the same formatted URL
        // with the same base query. The hunter id is a String, since it is stored into a String
        // map elsewhere, so MessageFormat inserts it without number formatting.
        String url = MessageFormat.format(APIContext.getNewbieTaskUrl(),
                GlobalData.getCustomer().getHunterId());
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        try
        {
            url = APIContext.makeURL(url, params);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        HunterRequest<MyTokenBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", MyTokenBean.class, null,
                hunterRespListener);
    }

    /**
     * Starts from the signed-map helper but never computes a sign, so the query carries the base
     * entries plus current_version, app_id and os. TreeMap.put replaces any app_id the helper
     * already put.
     */
    public static void sendCheckNewVersionReq(HunterRespListener<UpdateBean> hunterRespListener)
    {
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("current_version", CommonUtil.getAppVersionName());
        params.put("app_id", "YOUR_UPDATE_APP_ID");
        params.put("os", "Android");
        String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getAppUpdateUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<UpdateBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", UpdateBean.class, null,
                hunterRespListener);
    }

    /**
     * 检查最新文章
     */
    public static void sendCheckNewArticleReq(
            HunterRespListener<NotificationResponse> hunterRespListener)
    {
        // url starts as null here rather than "", so an encoding failure passes null to
        // addRequest.
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        String url = null;
        try
        {
            url = APIContext.makeURL(APIContext.getNewestArticleUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<NotificationResponse> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", NotificationResponse.class, null,
                hunterRespListener);
    }

    /*
    新手任务提交
     */
    public static void sendSubmitNewbieTaskReq(TokenInfoBean tokenBean,
            HunterRespListener<UpdateTokenResponse> hunterRespListener)
    {
        // The TokenInfoBean is the POST body, and the query holds only the base map.
        String url = MessageFormat.format(APIContext.getNewbieTaskUrl(),
                GlobalData.getCustomer().getHunterId());
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        try
        {
            url = APIContext.makeURL(url, params);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        HunterRequest<UpdateTokenResponse> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", UpdateTokenResponse.class, tokenBean,
                hunterRespListener);
    }

    //token编辑
    public static void sendTokenEditReq(HashMap<String, String> maps,
            HunterRespListener<UpdateTokenResponse> hunterRespListener)
    {
        // The caller's HashMap goes out unchanged as the PUT body, and nothing is added to it.
        String url = MessageFormat.format(APIContext.getNewbieTaskUrl(),
                GlobalData.getCustomer().getHunterId());
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        try
        {
            url = APIContext.makeURL(url, params);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        HunterRequest<UpdateTokenResponse> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_PUT, url, false, "", UpdateTokenResponse.class, maps,
                hunterRespListener);
    }

    //任务编辑
    public static void sendTaskEditReq(String taskId, Response.Listener<String> successListener,
            Response.ErrorListener volleyErrorListener)
    {
        // MessageFormat fills the task id into the detail pattern before makeURL appends the base
        // map. This is a GET, and its raw response String goes to the Volley listener.
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        String url = null;
        try
        {
            url = APIContext.makeURL(MessageFormat.format(APIContext.getHunterTaskDetail(), taskId),
                    params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        CustomStringRequest request = new CustomStringRequest(REQUEST_GET, url, false, "",
                successListener, volleyErrorListener);
        RequestManager.getInstance().addRequest(request);
    }

    public static void sendGetCluePrice(String cityId, String clueType,
            HunterRespListener<CluePrice> hunterRespListener)
    {
        // city_id and clue_type are signed into the query, and the same signed map is also passed
        // as the body argument of the GET.
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("city_id", cityId);
        params.put("clue_type", clueType);
        params.put("sign", CommonUtil.getSign(params));
        String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getCluePriceUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<CluePrice> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", CluePrice.class, params,
                hunterRespListener);
    }

    public static void sendGetNewFinished(HunterRespListener<NewFinishedBean> hunterRespListener)
    {
        // No placeholder is filled in this path; the base map is appended, and any exception
        // leaves the bare path as url.
        String url = APIContext.getNewFinishedTaskList();
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        try
        {
            url = APIContext.makeURL(url, params);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        HunterRequest<NewFinishedBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", NewFinishedBean.class, null,
                hunterRespListener);
    }

    public static void sendGetContract(String locale, String taskId, String taskType,
            HunterRespListener<SignContractBean> hunterRespListener)
    {
        // Starts from an empty TreeMap instead of the base-map helpers, so only these five keys
        // are signed and sent, with app_id and timestamp set by hand. The sign is computed from
        // those five and then added as a sixth entry.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app_id", "raldadex_android");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("locale", locale);
        params.put("task_type", taskType);
        params.put("task_id", taskId);
        params.put("sign", CommonUtil.getSign(params));
        String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getSignContractUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<SignContractBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", SignContractBean.class, null,
                hunterRespListener);
    }

    /*
       POI搜索
     */
    public static void getPOISearch(String type, String key,
            HunterRespListener<POISearchRespBean> eventListener)
    {
        // clue_type and key are signed together, and the signed map goes into both the query and
        // the body argument.
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("clue_type", type);
        params.put("key", key);
        params.put("sign", CommonUtil.getSign(params));
        String url = "";
        try
        {
            url = APIContext.makeURL(APIContext.getPOISearchUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<POISearchRespBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", POISearchRespBean.class, params,
                eventListener);
    }

    /**
     * 拿到已领取的poi list
     */
    public static void sendGetPoiTaskReq(String pageNumber, String urlPre,
            HunterRespListener<MyTask> hunterRespListener)
    {
        // Page size is fixed at 20 for each request. The caller picks both the page and the base
        // URL, so this one method serves any paged task list that the caller points it at.
        String url = "";
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("page", pageNumber);
        params.put("per_page", "20");
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(urlPre, params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<MyTask> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", MyTask.class, null, hunterRespListener);
    }

    /**
     * 提交收藏
     */
    public static void collectPOI(String pid, HunterRespListener<ResponseBaseBean> hunterRespListener)
    {
        // The POST body is a fresh BaseBean and pid goes into the path through MessageFormat.
        // cancelCollectPOI uses the same formatted URL for a DELETE, with the base map in the
        // query and no body.
        String url = MessageFormat.format(APIContext.getPOICollectUrl(), pid);
        HunterRequest<ResponseBaseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", ResponseBaseBean.class, new BaseBean(),
                hunterRespListener);
    }

    /**
     * 取消收藏
     */
    public static void cancelCollectPOI(String pid, HunterRespListener<ResponseBaseBean> hunterRespListener)
    {
        String url = "";
        try
        {
            url = APIContext.makeURL(MessageFormat.format(APIContext.getPOICollectUrl(), pid),
                    CommonUtil.getHunterTreeMap());
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<ResponseBaseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_DELETE, url, false, "", ResponseBaseBean.class, null,
                hunterRespListener);
    }

    /**
     * Typed variant: the response is parsed into TaskBaseBean. The overload below sends the same
     * PUT to the same URL but hands the raw String to Volley listeners.
     */
    public static void sendSubmitReq(String taskId, BaseSubmitBean taskSubmitBean,
            HunterRespListener<TaskBaseBean> hunterRespListener)
    {
        String url = APIContext.getSubmitUrl(taskId);
        HunterRequest<TaskBaseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_PUT, url, false, "", TaskBaseBean.class, taskSubmitBean,
                hunterRespListener);
    }

    /**
     * 提交任务
     */
    public static void sendSubmitReq(String taskId, BaseSubmitBean taskSubmitBean,
            Response.Listener<String> successListener, Response.ErrorListener volleyErrorListener)
    {
        // The submit bean is the body here, which makes this the only CustomStringRequest in the
        // class that carries a body.
        String url = APIContext.getSubmitUrl(taskId);
        CustomStringRequest customStringRequest = new CustomStringRequest(REQUEST_PUT, url, false,
                "", taskSubmitBean, successListener, volleyErrorListener);
        RequestManager.getInstance().addRequest(customStringRequest);
    }

    /**
     * 验证任务
     */
    public static void sendVerifyReq(String taskId,
            HunterRespListener<SubmitTaskRespBean> hunterRespListener)
    {
        // The body holds only the session pair; the task id goes into the path from getVerifyUrl.
        String url = APIContext.getVerifyUrl(taskId);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", GlobalData.getCustomer().getHunterId());
        maps.put("login_string", GlobalData.getCustomer().getLogin_string());
        HunterRequest<SubmitTaskRespBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", SubmitTaskRespBean.class, maps,
                hunterRespListener);
    }

    /*
       语言列表
     */
    public static void getLanguageList(HunterRespListener<LanguageListRespBean> respListener)
    {
        // This method and getLanguageData use app_id "hunter_web", build a plain HashMap, add no
        // sign, and send to a literal URL string rather than one taken from APIContext.
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", "hunter_web");
        params.put("timestamp", CommonUtil.getTimestamp());
        // Common.locale is read at call time, so the value current then is the one sent.
        params.put("locale", Common.locale);
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        String url = "";
        try
        {
            url = APIContext.makeURL("http://i18n.example/_api/lang_list", params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<LanguageListRespBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", LanguageListRespBean.class, null,
                respListener);
    }

    /*
       语言详情
     */
    public static void getLanguageData(String locale, String updateTime, String code,
            Response.Listener<String> listener, Response.ErrorListener volleyErrorListener)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", "hunter_web");
        params.put("timestamp", CommonUtil.getTimestamp());
        // The locale argument goes out as lang_code, code as end_code and updateTime as
        // update_time, alongside the session pair.
        params.put("lang_code", locale);
        params.put("end_code", code);
        params.put("update_time", updateTime);
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        String url = "";
        try
        {
            url = APIContext.makeURL("http://i18n.example/_api/local_lang_data", params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        CustomStringRequest stringRequest = new CustomStringRequest(REQUEST_GET, url, false, "",
                listener, volleyErrorListener);
        RequestManager.getInstance().addRequest(stringRequest);
    }

    public static void getLanguageFile(String url, Response.Listener<String> listener,
            Response.ErrorListener volleyErrorListener)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", "hunter_web");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        // The caller's url is requested exactly as given, as a GET whose raw String goes to the
        // listener.
        CustomStringRequest stringRequest = new CustomStringRequest(REQUEST_GET, url, false, "",
                listener, volleyErrorListener);
        RequestManager.getInstance().addRequest(stringRequest);
    }

    /**
     * 获取个人钱包
     */
    public static void sendGetMyWalletReq(HunterRespListener<MyBounty> hunterRespListener)
    {
        String url = "";
        try
        {
            // The wallet path takes the hunter id through MessageFormat, and the base map is then
            // appended as the query.
            url = APIContext
                    .makeURL(MessageFormat.format(APIContext.getMyWalletUrl(),
                            GlobalData.getCustomer().getHunterId()), CommonUtil.getHunterTreeMap());
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<MyBounty> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", MyBounty.class, null, hunterRespListener);
    }

    /**
     * 提现
     */
    public static void sendWithdrawReq(String amount,
            HunterRespListener<ResponseBaseBean> hunterRespListener)
    {
        // amount is sent as the caller's String with no check or conversion, next to the session
        // pair in the POST body.
        String url = APIContext.getWithdrawItemUrl();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", GlobalData.getCustomer().getHunterId());
        maps.put("login_string", GlobalData.getCustomer().getLogin_string());
        maps.put("amount", amount);
        HunterRequest<ResponseBaseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", ResponseBaseBean.class, maps,
                hunterRespListener);
    }

    /**
     * 获取赏金明细
     */
    public static void sendGetBountyDetailReq(String pageNumber,
            HunterRespListener<BountyDetail> hunterRespListener)
    {
        String url = "";
        // Same paging scheme as sendGetPoiTaskReq: 20 per page, with the page number from the
        // caller, and both are signed.
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("page", pageNumber);
        params.put("per_page", "20");
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(APIContext.getBountyDetailUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<BountyDetail> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", BountyDetail.class, null,
                hunterRespListener);
    }

    public static void sendThumbsUp(String id,
            HunterRespListener<ThumbsUpResponseBean> hunterRespListener)
    {
        String url = "";
        // A HashMap is signed here, and its iteration order is unspecified, unlike the TreeMaps
        // signed elsewhere; the signed map is both the query and the PUT body.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(APIContext.getThumbsUpUrl(id), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<ThumbsUpResponseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_PUT, url, false, "", ThumbsUpResponseBean.class, params,
                hunterRespListener);
    }

    public static void sendThumbsUp(String id, String operate,
            HunterRespListener<ThumbsUpResponseBean> hunterRespListener)
    {
        String url = "";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        params.put("sign", CommonUtil.getSign(params));
        // operate is put after the sign is taken, so the sign reflects only user_id and
        // login_string, while operate still goes out in the query and the body.
        params.put("operate", operate);
        try
        {
            url = APIContext.makeURL(APIContext.getThumbsUpUrl(id), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<ThumbsUpResponseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_PUT, url, false, "", ThumbsUpResponseBean.class, params,
                hunterRespListener);
    }

    public static void getHunterListReq(String cityId, String localetion, String taskType,
            String pageNum, String pageSize, HunterRespListener<HunterListBean> hunterRespListener)
    {
        String url = "";
        // Paging here uses size instead of per_page, and the caller's taskType is sent as
        // poi_type.
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("city_id", cityId);
        params.put("locale", localetion);
        params.put("poi_type", taskType);
        params.put("page", pageNum);
        params.put("size", pageSize);
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(APIContext.getHunterListUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<HunterListBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", HunterListBean.class, null,
                hunterRespListener);
    }

    public static void getHunterHomePageFiiish(
            HunterRespListener<ChoiceFiiishBean> hunterResponse)
    {
        String url = "";
        // No extra keys are added, so the sign covers only what getHunterCustomTreeMap supplies.
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(APIContext.getHunterHomepageFiiish(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<ChoiceFiiishBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", ChoiceFiiishBean.class, null,
                hunterResponse);
    }

    public static void getHunterHomePageBanner(String cityID,
            HunterRespListener<ChoiceBannerBean> hunterResponse)
    {
        String url = "";
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("city_id", cityID);
        // The city and the current Common.locale are both signed, so the banner request follows
        // whichever locale is set at call time.
        params.put("locale", Common.locale);
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(APIContext.getHunterHomepageBanner(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<ChoiceBannerBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", ChoiceBannerBean.class, null,
                hunterResponse);
    }

    public static void getHunterActivityUrl(String activityID, String locale, String pageNum,
            String pageSize, String tabType,
            HunterRespListener<ActivityBean> hunterRespListener)
    {
        String url = "";
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("locale", locale);
        params.put("page", pageNum);
        params.put("size", pageSize);
        params.put("tab_type", tabType);
        // city_id is always "4" here, whatever the caller passes, and it is signed with the other
        // keys.
        params.put("city_id", "4");
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            // activityID goes into the path only and is not part of the signed map.
            url = APIContext.makeURL(APIContext.getHunterActivityUrl(activityID), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<ActivityBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", ActivityBean.class, null,
                hunterRespListener);
    }

    public static void getHunterFiiishListUrl(String cityID, String poiType, String pageNum,
            String pageSize, HunterRespListener<FiiishListBean> hunterResponse)
    {
        String url = "";
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        // pageNum and pageSize arrive as Strings from the caller and go out as page and size
        // without conversion.
        params.put("city_id", cityID);
        params.put("page", pageNum);
        params.put("poi_type", poiType);
        params.put("size", pageSize);
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(APIContext.getHunterFiiishListUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<FiiishListBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", FiiishListBean.class, null,
                hunterResponse);
    }

    public static void getHunterFiiishDetailUrl(String id,
            HunterRespListener<FiiishDetailBean> hunterResponse)
    {
        String url = "";
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        // user_id is put explicitly before signing, and the fiiish id is carried by the path.
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(APIContext.getFiiishDetailUrl(id), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<FiiishDetailBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_GET, url, false, "", FiiishDetailBean.class, null,
                hunterResponse);
    }

    public static void getCommentList(String fiiish_id, int page, int size,
            HunterRespListener<CommentListResult> hunterResponse)
    {
        // The whole build sits inside the try, so an encoding failure queues no request at all,
        // unlike the methods that still send with an empty url. The page and size ints become
        // Strings through String.valueOf.
        try
        {
            TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
            params.put("fiiish_id", fiiish_id);
            params.put("page", String.valueOf(page));
            params.put("size", String.valueOf(size));
            params.put("sign", CommonUtil.getSign(params));
            String url = APIContext.makeURL(APIContext.getCommentUrl(), params);
            HunterRequest<CommentListResult> hunterRequest = new HunterRequest<>();
            hunterRequest.addRequest(REQUEST_GET, url, false, "", CommentListResult.class, null,
                    hunterResponse);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
    }

    public static void addComment(String comment, String id, String target_type,
            HunterRespListener<ResponseBaseBean> hunterResponse)
    {
        // The comment fields are signed and then sent as the POST body to the same comment URL
        // that getCommentList queries; here the URL carries no query.
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("comment", comment);
        params.put("target_id", id);
        params.put("target_type", target_type);
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("sign", CommonUtil.getSign(params));
        String url = APIContext.getCommentUrl();
        HunterRequest<ResponseBaseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", ResponseBaseBean.class, params,
                hunterResponse);
    }

    public static void createFiiish(NewFiiishSubmit newFiiishSubmit,
            HunterRespListener<FiiishDetailBean> respListener)
    {
        // The NewFiiishSubmit bean is posted unchanged, and the response parses into the same
        // FiiishDetailBean type that the detail GET returns.
        String url = APIContext.createFiiish();
        HunterRequest<FiiishDetailBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(REQUEST_POST, url, false, "", FiiishDetailBean.class, newFiiishSubmit,
                respListener);
    }

    public static void searchPoi(PoiSubmit poiInfo, SearchPoiResp resp)
    {
        String url = "";
        HunterRequest<PoiGoogleResponseBean> hunterRequest = new HunterRequest<>();
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        // Each optional field is sent only when set: a string is skipped when TextUtils.isEmpty is
        // true (null or ""), a number when it is zero. For example, latitude "31.2", key "" and
        // radius 0 send only latitude among these, plus the base keys and sign.
        if (!TextUtils.isEmpty(poiInfo.latitude))
        {
            params.put("latitude", poiInfo.latitude);
        }
        if (!TextUtils.isEmpty(poiInfo.longitude))
        {
            params.put("longitude", poiInfo.longitude);
        }
        if (!TextUtils.isEmpty(poiInfo.key))
        {
            params.put("key", poiInfo.key);
        }
        if (!TextUtils.isEmpty(poiInfo.locale))
        {
            params.put("locale", poiInfo.locale);
        }
        if (poiInfo.country_id != 0)
        {
            params.put("country_id", String.valueOf(poiInfo.country_id));
        }
        if (poiInfo.radius != 0)
        {
            params.put("radius", String.valueOf(poiInfo.radius));
        }
        if (poiInfo.size != 0)
        {
            params.put("size", String.valueOf(poiInfo.size));
        }
        // The sign is computed after the optional keys are added, so it covers exactly the fields
        // that are sent.
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(APIContext.getSearchPoiUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        hunterRequest.addRequest(REQUEST_GET, url, false, "", PoiGoogleResponseBean.class, null,
                resp);
    }

    /**
     * Same build as the SearchPoiResp overload above, differing only in the listener type, so a
     * change to one has to be repeated in the other.
     */
    public static void searchPoi(PoiSubmit poiInfo,
            HunterRespListener<PoiGoogleResponseBean> resp)
    {
        String url = "";
        HunterRequest<PoiGoogleResponseBean> hunterRequest = new HunterRequest<>();
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        if (!TextUtils.isEmpty(poiInfo.latitude))
        {
            params.put("latitude", poiInfo.latitude);
        }
        if (!TextUtils.isEmpty(poiInfo.longitude))
        {
            params.put("longitude", poiInfo.longitude);
        }
        if (!TextUtils.isEmpty(poiInfo.key))
        {
            params.put("key", poiInfo.key);
        }
        if (!TextUtils.isEmpty(poiInfo.locale))
        {
            params.put("locale", poiInfo.locale);
        }
        if (poiInfo.country_id != 0)
        {
            params.put("country_id", String.valueOf(poiInfo.country_id));
        }
        if (poiInfo.radius != 0)
        {
            params.put("radius", String.valueOf(poiInfo.radius));
        }
        if (poiInfo.size != 0)
        {
            params.put("size", String.valueOf(poiInfo.size));
        }
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(APIContext.getSearchPoiUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        hunterRequest.addRequest(REQUEST_GET, url, false, "", PoiGoogleResponseBean.class, null,
                resp);
    }

    public static void getPoiCountry(HunterRespListener<PoiCountryResponseBean> respListener)
    {
        String url = "";
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        // The value of Common.locale at call time is signed and sent along with the base keys.
        params.put("locale", Common.locale);
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(APIContext.getPoiCountryUrl(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<PoiCountryResponseBean> hunterRequest = new HunterRequest<>();
        hunterRequest.addRequest(REQUEST_GET, url, false, "", PoiCountryResponseBean.class, null,
                respListener);
    }

    public static void getHunterPostionUrl(String latitude, String longitude,
            HunterRespListener<ChoicePositionBean> httpRespListener)
    {
        String url = "";
        // latitude and longitude arrive as Strings and are signed unchanged.
        TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(APIContext.getPostion(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<ChoicePositionBean> hunterRequest = new HunterRequest<>();
        hunterRequest
                .addRequest(REQUEST_GET, url, false, "", ChoicePositionBean.class, null,
                        httpRespListener);
    }

    public static void saveUserPositionUrl(String cityId,
            HunterRespListener<ResponseBaseBean> hunterResponse)
    {
        String url = "";
        // Starts from an empty HashMap, so only city_id and user_id are signed, with no
        // login_string or timestamp added; the same map is both the query and the PUT body.
        HashMap<String, String> params = new HashMap<>();
        params.put("city_id", cityId);
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("sign", CommonUtil.getSign(params));
        try
        {
            url = APIContext.makeURL(APIContext.getSaveUserPosition(), params);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        HunterRequest<ResponseBaseBean> hunterRequest = new HunterRequest<>();
        hunterRequest
                .addRequest(REQUEST_PUT, url, false, "", ResponseBaseBean.class, params,
                        hunterResponse);
    }

    public static void sendBindDeviceReq(String deviceId,
            HunterRespListener<ResponseBaseBean> hunterResponse)
    {
        HashMap<String, String> maps = new HashMap<>();
        // The sign is computed over the eight device fields before user_id and login_string are
        // added, so those two go out in the body outside the signed set. receive_status is always
        // "1" and token_type is always "DEVICE".
        maps.put("app_version", CommonUtil.getAppVersionName());
        maps.put("device_mode", Build.MODEL);
        maps.put("device_token", deviceId);
        maps.put("os_type", "Android");
        maps.put("os_version", Build.VERSION.RELEASE);
        maps.put("device_id", CommonUtil.getDeviceId(Common.application));
        maps.put("receive_status", "1");
        maps.put("token_type", "DEVICE");
        maps.put("sign", CommonUtil.getSign(maps));
        maps.put("user_id", GlobalData.getCustomer().getHunterId());
        maps.put("login_string", GlobalData.getCustomer().getLogin_string());
        HunterRequest<ResponseBaseBean> hunterRequest = new HunterRequest<>();
        hunterRequest
                .addRequest(REQUEST_POST, APIContext.getHunterPushBindDevicesUrl(), false, "",
                        ResponseBaseBean.class, maps, hunterResponse);
    }

    public static void sendUnBindDeviceReq(String deviceId,
            HunterRespListener<ResponseBaseBean> hunterResponse)
    {
        // Unbinding sends a subset of the bind fields (device_token, os_type, token_type,
        // device_id), signed the same way, with the session pair added after signing.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("device_token", deviceId);
        maps.put("os_type", "Android");
        maps.put("token_type", "DEVICE");
        maps.put("device_id", CommonUtil.getDeviceId(Common.application));
        maps.put("sign", CommonUtil.getSign(maps));
        maps.put("user_id", GlobalData.getCustomer().getHunterId());
        maps.put("login_string", GlobalData.getCustomer().getLogin_string());
        HunterRequest<ResponseBaseBean> hunterRequest = new HunterRequest<>();
        hunterRequest
                .addRequest(REQUEST_POST, APIContext.getHunterPushUnBindDevicesUrl(), false, "",
                        ResponseBaseBean.class, maps, hunterResponse);
    }

    public static void getStartPage(String countryId, String cityId,
            HunterRespListener<StartPageBean> hunterResponse)
    {
        // The hunter id is read before the try. Each of city_id, country_id, hunter_id and locale
        // is put only when non-empty, so an empty hunter id or city drops that key instead of
        // sending "".
        String hunterId = GlobalData.getCustomer().getHunterId();
        try
        {
            TreeMap<String, String> params = CommonUtil.getHunterCustomTreeMap();
            if (!TextUtils.isEmpty(cityId))
            {
                params.put("city_id", cityId);
            }
            if (!TextUtils.isEmpty(countryId))
            {
                params.put("country_id", countryId);
            }
            if (!TextUtils.isEmpty(hunterId))
            {
                params.put("hunter_id", hunterId);
            }
            if (!TextUtils.isEmpty(Common.locale))
            {
                params.put("locale", Common.locale);
            }
            params.put("sign", CommonUtil.getSign(params));
            String url = APIContext.makeURL(APIContext.getStartPageUrl(), params);
            HunterRequest<StartPageBean> hunterRequest = new HunterRequest<>();
            hunterRequest
                    .addRequest(REQUEST_GET, url, false, "", StartPageBean.class, null,
                            hunterResponse);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
    }

    public static void modifyCellphone(ModifyCellphoneBean modifyCellphoneBean,
            HunterRespListener<NewUserInfoResponseBean> hunterResponse)
    {
        // The hunter id fills the path and the ModifyCellphoneBean is the PUT body; a failure
        // while appending the query leaves the path-only URL.
        String url = MessageFormat.format(APIContext.getModifyCellphoneUrl(),
                GlobalData.getCustomer().getHunterId());
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        try
        {
            url = APIContext.makeURL(url, params);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        HunterRequest<NewUserInfoResponseBean> hunterRequest = new HunterRequest<>();
        hunterRequest
                .addRequest(REQUEST_PUT, url, false, "", NewUserInfoResponseBean.class,
                        modifyCellphoneBean, hunterResponse);
    }

    public static void updatePassword(UpdatePasswordBean updatePasswordBean,
            HunterRespListener<NewUserInfoResponseBean> hunterResponse)
    {
        String url = "";
        // The three password fields are merged into the base map and travel only in the query. The
        // PUT body argument is null and no sign is computed.
        TreeMap<String, String> params = CommonUtil.getHunterTreeMap();
        params.put("current_password", updatePasswordBean.current_password);
        params.put("password", updatePasswordBean.password);
        params.put("password_confirmation", updatePasswordBean.password_confirmation);
        try
        {
            url = APIContext.makeURL(APIContext.getUpdatePasswordUrl(), params);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        HunterRequest<NewUserInfoResponseBean> hunterRequest = new HunterRequest<>();
        hunterRequest
                .addRequest(REQUEST_PUT, url, false, "", NewUserInfoResponseBean.class, null,
                        hunterResponse);
    }
}
