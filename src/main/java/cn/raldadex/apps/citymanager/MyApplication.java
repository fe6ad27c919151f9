/*
 * Sets up the whole app and holds shared session state. Hot-fix patching starts in
 * attachBaseContext, before onCreate. onCreate then records the singleton, builds the Volley
 * request queue over a URL-rewriting HTTP stack and checks for Google Play services. It also
 * starts Fresco, Universal Image Loader, Sensors analytics, Alibaba Cloud push and Umeng sharing.
 * Many public static fields carry session data between screens, and the static image options exist
 * only after onCreate has run. An instance method runs a countdown timer that reports each tick
 * over EventBus.
 */
package cn.raldadex.apps.citymanager;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.response.AvailableClueTypeBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.NewCountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.taskcell.CommonTask;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.food.HunterReactPackage;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.TimeUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.taobao.sophix.SophixManager;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MyApplication extends Application implements ReactApplication {

    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static MyApplication instance;

    public static RequestQueue requestQueue;
    /**
     * Shared by requests: a 20-second timeout and zero retries, so the default backoff multiplier
     * never comes into play.
     */
    public static RetryPolicy retryPolicy = new DefaultRetryPolicy(20 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    /**
     * Built in initImageLoader and null before onCreate; options also becomes Image Loader's
     * default.
     */
    public static DisplayImageOptions options;
    public static DisplayImageOptions photoOptions;

    /**
     * The session values below are plain static fields with no synchronization; they reset only
     * when the process restarts.
     */
    public static String taskType = "";
    public static int currentStep = -1;
    public static boolean isInNewHandGuide;
    public static boolean isChinese;
    public static boolean googleserviceFlag;
    public static boolean isLoaded;
    public static boolean isGainClue;
    public static boolean mIsSetCity;
    public static boolean isUploadComplete;
    public static boolean isInChina;
    /**
     * Stays empty until push registration succeeds.
     */
    public static String pushDeviceID = "";
    public static String loadTime;

    public static StaticBean staticBean;
    public static CityBean cityBean;
    public static NewCountryCodeBean countryCodeBean;
    public static AvailableClueTypeBean availableClueTypeBean;
    public static CommonTask commonTask;

    //手机号 -> 国家区号, 发送过验证码的手机号
    public static HashMap<String, String> verificationCodeMap = new HashMap<>();
    //本地图片路径 -> 上传中的图片
    public static HashMap<String, PhotoBean> photoMap = new HashMap<>();

    public boolean isCountDownEnd = true;
    public TimeUtils timeUtils;

    /** 美食任务的 RN 页面（FoodActivity）所用的原生模块 */
    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(new HunterReactPackage());
        }
    };

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so Sophix is set up before everything else here;
        // the package manager is usable once super has attached the base context.
        super.attachBaseContext(base);
        initHotFix();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so code reached from the later init calls can use getInstance and
        // Common.application.
        instance = this;
        Common.application = this;
        initRequestQueue();
        googleserviceFlag = isGoogleServiceAvailable();
        Fresco.initialize(this);
        initImageLoader();
        // Analytics reports go to the API base URL with "sa" appended, with debug mode off.
        SensorsDataAPI.sharedInstance(this, APIContext.getBaseUrl() + "sa", SensorsDataAPI.DebugMode.DEBUG_OFF);
        initPush();
        UMShareAPI.get(this);
    }

    /**
     * Volley请求队列, 代码中写死的其他域名(语言包, 地理编码, 七牛上传)可以通过
     * 系统属性 hunter.rewrite.hosts=true 转到接口服务器
     */
    private void initRequestQueue() {
        HurlStack hurlStack = new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                // Rewriting is off unless the JVM system property equals exactly "true"; any other
                // value, or none, leaves URLs untouched.
                if (!"true".equals(System.getProperty("hunter.rewrite.hosts"))) {
                    return originalUrl;
                }
                try {
                    URL base = new URL(APIContext.getBaseUrl());
                    URL url = new URL(originalUrl);
                    // Requests already aimed at the API host and port pass through. getPort
                    // returns -1 when no port is written, so a URL that spells out its default
                    // port does not match one that omits it.
                    if (url.getHost().equals(base.getHost()) && url.getPort() == base.getPort()) {
                        return originalUrl;
                    }
                    // Keeps the base URL's own path and appends the original path and query from
                    // getFile: a base ending in "/api/" and an original "/x/y?z=1" give the base
                    // trimmed to "/api" followed by "/x/y?z=1", with no double slash.
                    String baseUrl = APIContext.getBaseUrl();
                    if (baseUrl.endsWith("/")) {
                        baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
                    }
                    return baseUrl + url.getFile();
                } catch (MalformedURLException e) {
                    // An unparsable base or original URL leaves the request unchanged.
                    return originalUrl;
                }
            }
        });
        // Volley's standard queue, but every request goes through the rewriting stack above.
        requestQueue = Volley.newRequestQueue(this, hurlStack);
    }

    private boolean isGoogleServiceAvailable() {
        try {
            getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void initImageLoader() {
        // Caches in memory and on disk; RGB_565 uses two bytes per pixel instead of four and drops
        // alpha.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_loading)
                .showImageForEmptyUri(R.drawable.icon_loading_error)
                .showImageOnFail(R.drawable.icon_loading_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Same as options except it skips the memory cache and keeps only the disk cache.
        photoOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_loading)
                .showImageForEmptyUri(R.drawable.icon_loading_error)
                .showImageOnFail(R.drawable.icon_loading_error)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(config);
    }

    //阿里云推送, 注册成功后记下设备id用于绑定
    private void initPush() {
        PushServiceFactory.init(this);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Registration is asynchronous; the device id is read from the service only inside
        // onSuccess.
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                pushDeviceID = pushService.getDeviceId();
            }

            // Failures are ignored, so pushDeviceID keeps its previous value.
            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
    }

    //Sophix热修复
    private void initHotFix() {
        String appVersion = "1.0";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Sophix gets the installed versionName, or the "1.0" fallback if the package lookup
        // failed.
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .initialize();
    }

    /**
     * 短信验证码倒计时, 每秒发出 message_event_for_count_down_ing (content 为剩余秒数),
     * 结束时发出 message_event_for_count_down_end
     */
    public void countDown(TimeUtils timeUtils) {
        // Kept so cancelCountDown can reach it; only the timer from the latest call is stored.
        this.timeUtils = timeUtils;
        timeUtils.setInter(new TimeUtils.TimeCountInter() {
            @Override
            public void onIng(String time) {
                MessageEvent event = new MessageEvent("message_event_for_count_down_ing");
                // The time string from each tick is forwarded as is.
                event.content = time;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onEnd() {
                // Resets the flag to true; this method never sets it to false.
                isCountDownEnd = true;
                EventBus.getDefault().post(new MessageEvent("message_event_for_count_down_end"));
            }
        });
        timeUtils.start();
    }

    public void cancelCountDown() {
        // Does nothing if countDown has never been called.
        if (timeUtils != null) {
            timeUtils.cancel();
        }
    }
}
