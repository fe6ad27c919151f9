/*
 * Builds analytics event beans and posts them to the sensor-event endpoint named by APIContext.
 * Each public helper sets an event name, usually stamps the current customer's hunter id and login
 * string from GlobalData, fills a profile with page-specific fields where needed, and passes the
 * bean to sendSensorEventReq. appLoad also keeps first-launch state in SharedPreferences across
 * runs. appLoad and appAwake both reset MyApplication.loadTime. appExitEvent turns a start
 * timestamp into a duration.
 */
package cn.raldadex.apps.citymanager.util;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.bean.BaseBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.trackevent.AppExitEvent;
import cn.raldadex.apps.citymanager.bean.trackevent.AppLoadEvent;
import cn.raldadex.apps.citymanager.bean.trackevent.EventProfile;
import cn.raldadex.apps.citymanager.bean.trackevent.SensorEvent;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.HunterRequest;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Date;

public class SensorAnalyticUtils {

    /**
     * Event names are exposed as constants so callers pass the same strings this class compares
     * against, as circularEvent does with VIEW_CIRCULAR_DETAIL.
     */
    public static final String APP_AWAKE="AppAwake";
    public static final String APP_LOADED="AppLoaded";
    public static final String APP_EXIT="AppExit";
    public static final String CLICK_SEND_SIGN_UP_CODE_BUTTON ="ClickSendSignUpCodeButton";
    public static final String CLICK_FORGET_PWD_BUTTON = "ClickForgetPwdButton";

    public static final String VIEW_MAP_INDEX_PAGE="ViewMapIndexPage";

    //精彩圈子
    public static final String VIEW_CIRCULAR_OVERVIEW="ViewCircularOverview";
    public static final String VIEW_CIRCULAR_DETAIL="ViewCircularDetail";

    //poi曝光率
    public static final String VIEW_POI_CARD = "overview";//poi卡片曝光
    public static final String VIEW_POI_DETAIL = "detail"; //poi详情曝光

    public static final String VIEW_DRAW_REWARD_PAGE="ViewDrawRewardPage";//任务页
    public static final String VIEW_NEWBIE_TASK_PAGE="ViewNewbieTaskPage";
    public static final String VIEW_USER_NEW_PAGE = "ViewUserNewPage";//我的
    public static final String VIEW_SESSION_NEW_PAGE="ViewSessionNewPage";//聊天页面
    public static final String VIEW_WITHDRAW_HELP_PAGE="ViewWithdrawHelpPage";//赏金到账感兴趣页面
    public static final String VIEW_SET_BOUNTY_AMOUNT="ViewSetBountyAmountPage";//提现页面
    public static final String VIEW_PAYONEER_PAGE="ViewPayoneerPage";

    public static final String VIEW_TOKEN_INFORMATION_PAGE="ViewTokenInformationPage";
    public static final String VIEW_MY_BOUNTY_INDEX = "ViewMyBountyIndexPage";


    /**
     * Reads the endpoint URL from APIContext on each call and sends the bean as the body of a POST
     * whose reply is parsed as ResponseBaseBean. Nothing is returned to the helper that called it.
     */
    private static void sendSensorEventReq(BaseBean analytic) {
        String url = APIContext.getHunterSensorEvent();

        HunterRequest<ResponseBaseBean> hunterReq = new HunterRequest<>();
        hunterReq.addRequest(Request.Method.POST, url, false, "", ResponseBaseBean.class, analytic, new HunterRespListener<ResponseBaseBean>() {


            // All three outcomes are ignored: a network error, a failed response or a success
            // leaves no trace here and triggers no retry.
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onRespSuccess(ResponseBaseBean response) {
            }

            @Override
            public void onRespFail(ResponseBaseBean errorResp) {
            }

        });
    }


    /**
     * Preference keys: IS_FIRST_TIME reads as true until appLoad has run once, and THE_FIRST_DAY
     * holds the formatted date of that first run.
     */
    private static final String IS_FIRST_TIME = "is_first_time";
    private static final String THE_FIRST_DAY = "the_first_day";

    /**
     * On the first run the flag defaults to true, so today's date is stored before it is read
     * back. On later runs the stored first day is read unchanged. is_first_day is true only when
     * getBetweenDay returns 0 for today against that stored day.
     */
    public static void appLoad(String eventName) {
        // appLoad and appAwake both overwrite MyApplication.loadTime with the current timestamp,
        // so it holds whichever of the two ran last.
        MyApplication.loadTime = CommonUtil.getTimestamp();
        // The default of true applies only when the key is absent, which is the state before the
        // first appLoad.
        boolean is_first_time = (boolean) SharedPreferencesUtils.get(IS_FIRST_TIME, true);
        // THE_FIRST_DAY is written only while the flag is still true, so later launches never move
        // the first-day date.
        if (is_first_time) {
            SharedPreferencesUtils.save(THE_FIRST_DAY, DateUtils.date2Str(new Date()));
        }
        String the_first_day = (String) SharedPreferencesUtils.get(THE_FIRST_DAY, "");
        int BetweenDay = DateUtils.getBetweenDay(DateUtils.date2Str(new Date()), the_first_day);

        AppLoadEvent analytic = new AppLoadEvent();
        analytic.event_name = eventName;
        AppLoadEvent.AppLoadEventProfile profile = new AppLoadEvent.AppLoadEventProfile();
        analytic.event_profile = profile;
        profile.hunter_longitude = ConstantUtil.LONGITUDE + "";
        profile.hunter_latitude = ConstantUtil.LATITUDE + "";
        profile.is_first_time = is_first_time;
        profile.is_first_day = BetweenDay == 0;
        profile.hunter_latitude = ConstantUtil.LATITUDE + "";
        analytic.user_id = GlobalData.getCustomer().getHunterId();
        analytic.login_string = GlobalData.getCustomer().getLogin_string();
        sendSensorEventReq(analytic);
        // The flag is cleared only after the event has been built and handed off. If anything
        // above throws, the next launch is still reported as a first run and the first day is
        // stored again.
        SharedPreferencesUtils.save(IS_FIRST_TIME, false);
    }


    /**
     * Same location and identity fields as appLoad, but with no first-run bookkeeping and a plain
     * EventProfile.
     */
    public static void appAwake(String eventName) {
        MyApplication.loadTime = CommonUtil.getTimestamp();
        SensorEvent analytic = new SensorEvent();
        analytic.event_name = eventName;
        EventProfile profile = new EventProfile();
        analytic.event_profile = profile;
        profile.hunter_longitude = ConstantUtil.LONGITUDE + "";
        profile.hunter_latitude = ConstantUtil.LATITUDE + "";
        analytic.user_id = GlobalData.getCustomer().getHunterId();
        analytic.login_string = GlobalData.getCustomer().getLogin_string();
        sendSensorEventReq(analytic);
    }


    public static void circularEvent(String eventName, int circular_id, String circular_entitle) {
        SensorEvent analytic = new SensorEvent();
        analytic.event_name = eventName;
        EventProfile profile = new EventProfile();
        analytic.event_profile = profile;
        // The int id is concatenated with an empty string, so the profile always carries it as a
        // String.
        profile.circular_id = circular_id + "";
        // Only the detail event carries the title. Any other name, such as the overview event,
        // sends the id alone.
        if (VIEW_CIRCULAR_DETAIL.equals(eventName)) {
            profile.circular_entitle = circular_entitle;
        }
        analytic.user_id = GlobalData.getCustomer().getHunterId();
        analytic.login_string = GlobalData.getCustomer().getLogin_string();
        sendSensorEventReq(analytic);
    }



    /**
     * This helper and the next set neither user_id nor login_string, unlike most others, so these
     * events go out without the customer's identity.
     */
    public static void sendExitNewHandGuideEvent(String title) {
        SensorEvent analytic = new SensorEvent();
        analytic.event_name = "ClickJumpOutOfTaskButton";
        EventProfile profile = new EventProfile();
        analytic.event_profile = profile;
        profile.Newbie_page_name = title;
        sendSensorEventReq(analytic);
    }

    public static void sendNewHandGuideFromEvent(String title) {
        SensorEvent analytic = new SensorEvent();
        analytic.event_name = "ViewNewbieTaskProductIntroductionPage";
        EventProfile profile = new EventProfile();
        analytic.event_profile = profile;
        profile.Newbie_entry_from = title;
        sendSensorEventReq(analytic);
    }

    /**
     * No profile is created, so event_profile stays unset and only the name and identity are sent.
     */
    public static void sensorCommonEvent(String eventName) {
        SensorEvent analytic = new SensorEvent();
        analytic.event_name = eventName;
        analytic.user_id = GlobalData.getCustomer().getHunterId();
        analytic.login_string = GlobalData.getCustomer().getLogin_string();
        sendSensorEventReq(analytic);
    }


    /**
     * The event name is fixed here, and the caller supplies only the country code placed in the
     * profile.
     */
    public static void clickValidateCodeEvent(String countryCode){
        SensorEvent analytic = new SensorEvent();
        analytic.event_name = CLICK_SEND_SIGN_UP_CODE_BUTTON;
        analytic.user_id = GlobalData.getCustomer().getHunterId();
        analytic.login_string = GlobalData.getCustomer().getLogin_string();
        EventProfile profile = new EventProfile();
        analytic.event_profile = profile;
        profile.country_code = countryCode;
        sendSensorEventReq(analytic);
    }

    public static void viewMapIndexPage(String cityId) {
        SensorEvent analytic = new SensorEvent();
        analytic.event_name = VIEW_MAP_INDEX_PAGE;
        analytic.user_id = GlobalData.getCustomer().getHunterId();
        analytic.login_string = GlobalData.getCustomer().getLogin_string();
        EventProfile profile = new EventProfile();
        analytic.event_profile = profile;
        profile.city_id = cityId;
        sendSensorEventReq(analytic);
    }

    public static void viewMyBountyIndexPage(String amount_remaining) {
        SensorEvent analytic = new SensorEvent();
        analytic.event_name = VIEW_MY_BOUNTY_INDEX;
        analytic.user_id = GlobalData.getCustomer().getHunterId();
        analytic.login_string = GlobalData.getCustomer().getLogin_string();
        EventProfile profile = new EventProfile();
        analytic.event_profile = profile;
        profile.amount_remaining = amount_remaining;
        sendSensorEventReq(analytic);
    }

    /**
     * Duration is end minus start, with both parsed as ints. For example, start "1000" and end
     * "1060" give 60. If either string fails to parse, the exception is printed, number stays 0,
     * and the event is still sent.
     */
    public static void appExitEvent(String startTime){
        String endTime = CommonUtil.getTimestamp();
        int number = 0;
        try {
            int end = Integer.parseInt(endTime);
            int start = Integer.parseInt(startTime);
            number = end - start;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        AppExitEvent appExitEvent = new AppExitEvent();
        // This literal matches APP_EXIT, so callers filtering on that constant see these events
        // too.
        appExitEvent.event_name = "AppExit";
        appExitEvent.user_id = GlobalData.getCustomer().getHunterId();
        appExitEvent.login_string = GlobalData.getCustomer().getLogin_string();
        AppExitEvent.AppExitProfile appExitProfile = new AppExitEvent.AppExitProfile();
        appExitEvent.event_profile = appExitProfile;
        appExitProfile.event_duration = number;
        sendSensorEventReq(appExitEvent);
    }


    /**
     * 点击token info页面埋点
     * @param token_source 来源
     */
    public static void viewTokenInformationPage(String token_source){
        SensorEvent analytic = new SensorEvent();
        analytic.event_name = VIEW_TOKEN_INFORMATION_PAGE;
        analytic.user_id = GlobalData.getCustomer().getHunterId();
        analytic.login_string = GlobalData.getCustomer().getLogin_string();
        EventProfile profile = new EventProfile();
        analytic.event_profile = profile;
        // The source string is passed through as given, so each caller decides what value
        // identifies its entry point.
        profile.token_source = token_source;
        sendSensorEventReq(analytic);
    }

    /**
     * 查看 Payoneer 页面埋点
     */
    public static void viewPayoneerPage(String status){
        SensorEvent analytic = new SensorEvent();
        analytic.event_name = VIEW_PAYONEER_PAGE;
        analytic.user_id = GlobalData.getCustomer().getHunterId();
        analytic.login_string = GlobalData.getCustomer().getLogin_string();
        EventProfile profile = new EventProfile();
        analytic.event_profile = profile;
        // The status string is reported unchecked, so whatever value the page supplies is what the
        // backend receives.
        profile.status = status;
        sendSensorEventReq(analytic);
    }
}
