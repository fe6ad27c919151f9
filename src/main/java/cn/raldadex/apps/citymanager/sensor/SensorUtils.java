/*
 * Reports analytics events to the Sensors Data SDK, adding a fixed set of common device and user
 * fields to each event. Callers pick an event name from the constants and pass their own
 * properties to track. track merges the common fields into that object and sends it, while
 * getProperties returns an object holding only the common fields. isVisibleLocal separately tests
 * whether a view ends far enough above the screen bottom.
 */
package cn.raldadex.apps.citymanager.sensor;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.Utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:sensor
 */

public class SensorUtils {

    /**
     * Event names sent as event_name to track; the SDK records the string value, not the constant
     * name.
     */
    public static final String CLICK_ACTIVITY_MODULE = "ClickActivityModule";
    public static final String CLICK_BANNER_MODULE = "ClickBannerModule";
    public static final String CLICK_MY_INVITE_MODULE = "ClickMyInviteModule";
    public static final String CLICK_WITHDRAW_INVITE_MODULE = "ClickWithdrawInviteModule";
    public static final String VIEW_DISCOVER_PAGE = "ViewDiscoverView";
    public static final String VIEW_INVITE_PAGE = "ViewInvitePage";
    public static final String VIEW_AD_PAGE = "ViewADPage";
    public static final String CLICK_AD_PAGE = "ClickADPage";
    public static final String CLICK_INVITE_BUTTON = "ClickInviteButton";
    public static final String CLICK_BOUNTY_INVITE_MODULE = "ClickBountyInviteModule";
    public static final String CLICK_SUPPORT_EVENT = "ClickSupportEvent";
    public static final String COMMENT_SUCCESS_EVENT = "CommentSuccessEvent";
    public static final String SHARE_ACTIVITY_EVENT = "ShareActivityEvent";
    public static final String FIIISH_DETAIL_COUNT = "FiiishDetailCount";
    public static final String HAPPENING_PAGE_DURATION = "HappeningPageDuration";
    public static final String TASK_PAGE_DURATION = "TaskPageDuration";
    public static final String FIIISH_DETAIL_PAGE_DURATION = "FiiishDetailPageDuration";
    public static final String MY_TRIP_PAGE_DURATION = "MyTripPageDuration";
    public static final String DISCOVER_PAGE_DURATION = "DiscoverPageDuration";
    public static final String CLICK_HOT_MODULE = "ClickHotModule";
    public static final String CLICK_HAPPENING_MODULE = "ClickHappeningModule";
    public static final String VIEW_BANNER_MODULE = "ViewBannerModule";
    public static final String VIEW_ACTIVITY_MODULE = "ViewActivityModule";
    public static final String VIEW_HOT_MODULE = "ViewHotModule";
    public static final String VIEW_HAPPENING_MODULE = "ViewHappeningModule";
    public static final String VIEW_SUPER_STAR_MODULE = "ViewSuperStarModule";
    public static final String CLICK_SUPER_STAR_MODULE = "ClickSuperStarModule";

    private static String TAG = "SensorUtils";

    /**
     * properties is filled in place and must not be null. If adding a common field throws
     * JSONException, the trace is printed and the event is still sent with the fields added so
     * far.
     */
    public static void track(Context context, JSONObject properties, String event_name) {
        try {
            SensorUtils.getProperties(context, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, event_name);
        SensorsDataAPI.sharedInstance(context).track(event_name, properties);
    }

    /**
     * Builds a fresh object with the common fields only; a JSONException leaves it partly filled
     * rather than failing.
     */
    public static JSONObject getProperties(Context context) {
        JSONObject properties = new JSONObject();
        try {
            getProperties(context, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * put replaces existing keys, so any caller property that shares a name with one of these
     * common fields is overwritten.
     */
    private static void getProperties(Context context, JSONObject properties) throws JSONException{
        // Logged-out users report an empty id; the two login flags below carry the same boolean.
        properties.put("report_user_id", GlobalData.isLogin() ? GlobalData.getCustomer().getHunterId() : "");
        properties.put("os", "Android");
        properties.put("app_version", CommonUtil.getAppVersionName());
        properties.put("source", NetworkUtil.getUtmSource(context));
        properties.put("is_login_id", GlobalData.isLogin());
        properties.put("has_login", GlobalData.isLogin());
        properties.put("ip", Utils.getIP(context));
        // Milliseconds since the epoch at the moment the properties are built.
        properties.put("report_time", System.currentTimeMillis());
        properties.put("environment", "production");
        // Network state is read through the application context held in Common, not the context
        // passed in.
        properties.put("network", NetworkUtil.getNetworkState(Common.application));
    }

    /**
     * An instance method, so it needs a SensorUtils object. Returns true when the gap between the
     * display height and the bottom of the view's visible rectangle is at least 60dp as converted
     * by Utils.dip2px. For example, with a 1920 px screen, a bottom at 1800 and 60dp equal to 180
     * px, the gap of 120 gives false.
     */
    public boolean isVisibleLocal(Context context, View view) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return metrics.heightPixels-rect.bottom >= Utils.dip2px(60.0F);
    }

}
