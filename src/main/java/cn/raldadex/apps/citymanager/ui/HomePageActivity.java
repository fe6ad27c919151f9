/*
 * Home screen activity. On start it shows the house list cached in a private file, starts
 * repeating location updates, and sends background Volley requests for published houses, the app
 * version, the newest article and country codes. onResume sends the house list request again,
 * along with the waiting-online count and the upload-token refresh. Responses update views and the
 * fields publishedHouseBean, houseCount and notificationResponse, which click handlers later pass
 * on to other activities. Location fixes go into static ConstantUtil fields, and the back key must
 * be pressed twice to leave.
 */
package cn.raldadex.apps.citymanager.ui;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.Location;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.HelpPopupWindowAdapter;
import cn.raldadex.apps.citymanager.bean.HelpPopupNavigation;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.NotificationResponse;
import cn.raldadex.apps.citymanager.bean.response.PublishedHouseBean;
import cn.raldadex.apps.citymanager.bean.response.QiniuTokenBean;
import cn.raldadex.apps.citymanager.bean.response.UpdateBean;
import cn.raldadex.apps.citymanager.bean.response.WaitonlineResponseBean;
import cn.raldadex.apps.citymanager.event.OnPublisedListener;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.service.UpdateService;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.PushUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.StaticInfoUtil;
import cn.raldadex.apps.citymanager.util.TaskManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * Implements OnPublisedListener so other code can ask for the next house count through Published,
 * and AMapLocationListener to receive the fixes requested in startLocation.
 */
public class HomePageActivity extends BaseActivity implements OnPublisedListener, AMapLocationListener {

    /**
     * Counts back presses for onKeyDown: 0 shows a warning toast, 1 finishes and kills the
     * process. No shown code resets it.
     */
    private int exitState;
    /**
     * Latest published-house list, taken from the file cache in init or from a successful server
     * response. Handed to PublishedHouseListActivity, and null until one of those yields a value.
     */
    private PublishedHouseBean publishedHouseBean;
    /**
     * Number of entries in publishedHouseBean's data. It feeds the provider-number view,
     * showNotice and the extra passed to SettingActivity.
     */
    private int houseCount;
    private SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * Number of help popup entries to build, combined with the title and icon prefixes below.
     */
    private static final int HELP_POPUP_WINDOW_ITEM_SIZE = 2;
    private static final String HELP_POPUP_WINDOW_ITEM = "help_popup_window_title_name_item";
    private static final String HELP_POPUP_WINDOW_ICON = "help_popup_window_icon";
    private ArrayList<HelpPopupNavigation> helpPopupNavigations;
    private HelpPopupWindowAdapter helpPopupWindowAdapter;
    private static final int HELP_POPUP_WINDOW_CUSTOMER_SERVICES_ITEM_INDEX = 1;//客服联系的选择项
    private static final int HELP_POPUP_WINDOW_HUNTER_ITEM_INDEX = 0;//猎人学院的选择项
    /**
     * Cache-directory path of the downloaded update package. checkVersion may delete it there, and
     * downloadNotifiy hands it to UpdateService.
     */
    private String filepath;

    @Override
    protected int getContentView() {
        // Layout inflated by the base class for this screen.
        return R.layout.select_house_layout;
    }

    @Override
    protected void init() {
        // Margins are read first because setNotificationInfo uses them to place the house-count
        // block whenever the article response arrives.
        defaultTopMargin = getResources().getDimensionPixelSize(R.dimen.default_margin_top_size);
        largeMargin = getResources().getDimensionPixelSize(R.dimen.large_margin_top_size);
        // Same preferences store that checkUploadToken and setNotificationInfo open by name, so
        // values saved there are visible here.
        sharedPreferencesUtils = SharedPreferencesUtils.getInstance(this, "login_info_preferences");
        helpPopupNavigations = HelpPopupNavigation.getInstance().getNavigationList(HELP_POPUP_WINDOW_ITEM_SIZE, HELP_POPUP_WINDOW_ITEM, HELP_POPUP_WINDOW_ICON);
        helpPopupWindowAdapter = new HelpPopupWindowAdapter(HomePageActivity.this, helpPopupNavigations);
        PushUtils.buildNotification(HomePageActivity.this);
        // Must be set before checkVersion below, whose response reads it.
        filepath = CommonUtil.getFileCachePath(this) + "/update.apk";
        backTV.setVisibility(View.GONE);
        backimage.setVisibility(View.VISIBLE);
        backimage.setImageResource(R.drawable.home_left_icon);
        saveTV.setText(getResources().getString(R.string.hunter_study));
        // Underlines the published-house title by setting the paint flag directly; anti-aliasing
        // keeps the underlined text smooth.
        tvPublishHouseTitleName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPublishHouseTitleName.getPaint().setAntiAlias(true);
        // The cached list lets the count appear before any network reply, e.g. a cached list of 3
        // houses shows "3" at once.
        PublishedHouseBean bean = getBeanFromFile();
        if (bean != null) {
            publishedHouseBean = bean;
            houseCount = publishedHouseBean.getData().size();
            tvProviderNum.setText(houseCount + "");
        }
        startLocation();
        getPublishedHouseCount();
        // staticData is inherited and may be null, so the package maps are built only when it
        // exists.
        if (staticData != null) Common.initPackageMaps(staticData.getWaka_info().getRatePlans());
        StaticInfoUtil.loadStaticData();
        StaticInfoUtil.loadCities();
        checkVersion();
        checkNewestArticle();
        getCountryCode();
    }

    /**
     * Requests high-accuracy fixes with addresses every 300000 ms (five minutes), not just once,
     * with mock locations refused. Each fix arrives in onLocationChanged.
     */
    public void startLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(300000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Fetches the country code list, caches it to a file through CommonUtil and ignores network
     * errors, leaving any earlier file as it was.
     */
    private void getCountryCode() {
        RequestManager requestManager = RequestManager.getInstance();
        // The anonymous TypeToken subclass keeps the generic ArrayList<CountryCodeBean> type at
        // runtime, which Gson needs to build typed elements.
        final Type listType = new TypeToken<ArrayList<CountryCodeBean>>() {
        }.getType();
        StringRequest request = new StringRequest(Request.Method.GET, APIContext.getCountrycode(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // An empty body or a parse exception leaves countryCodeBeans at its previous
                // value, which starts as an empty list rather than null.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        countryCodeBeans = gson.fromJson(response, listType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The single-entry fallback applies only when parsing produced null, for example a
                // body of the JSON literal null.
                if (countryCodeBeans == null) {
                    countryCodeBeans = new ArrayList<CountryCodeBean>();
                    CountryCodeBean countryCodeBean = new CountryCodeBean();
                    countryCodeBean.setKey("0086");
                    countryCodeBean.setValue("\u4e2d\u56fd");
                    countryCodeBeans.add(countryCodeBean);
                }
                // Only a non-empty list is written, so an empty result leaves the cached file
                // untouched.
                if (countryCodeBeans != null && countryCodeBeans.size() > 0)
                    CommonUtil.writeCountrycodeToFile(HomePageActivity.this, countryCodeBeans);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestManager.addRequest(request);
    }

    public void checkVersion() {
        // A TreeMap keeps keys sorted. Sign is computed from the map before it is inserted, so it
        // covers app_id and timestamp but not itself.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app_id", "raldadex_android");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("sign", CommonUtil.getSign(params));
        String uri = "";
        try {
            uri = APIContext.makeURL(APIContext.getAppUpdateUrl(), params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The response is parsed into UpdateBean; errors are ignored, so a failed check shows
        // nothing.
        CustomRequest<UpdateBean> updateRequest = new CustomRequest<>(Request.Method.GET, 1, uri, UpdateBean.class, null, new Response.Listener<UpdateBean>() {
            @Override
            public void onResponse(final UpdateBean response) {
                int version = CommonUtil.getAppVersion(HomePageActivity.this);
                // The server's need_update flag alone decides: true offers a later/now dialog, and
                // only the "now" button starts the download.
                if (response.getData().isNeed_update()) {
                    AlertUtils.showDialogNo(HomePageActivity.this,
                            HomePageActivity.this.getResources().getString(R.string.app_update),
                            response.getData().getChange_log(),
                            HomePageActivity.this.getResources().getString(R.string.app_update_later),
                            HomePageActivity.this.getResources().getString(R.string.app_update_now),
                            new AlertUtils.OnClickListenerDialog() {
                                @Override
                                public void onClick(Dialog dialog, View v, String editText, boolean isSetAddress) {
                                    dialog.dismiss();
                                }
                            },
                            new AlertUtils.OnClickListenerDialog() {
                                @Override
                                public void onClick(Dialog dialog, View v, String editText, boolean isSetAddress) {
                                    dialog.dismiss();
                                    downloadNotifiy(response.getData().getDownload_url());
                                }
                            });
                } else {
                    // When no update is needed, a leftover package at filepath is deleted only if
                    // it parses as a valid package; a file checkApkFile rejects is kept.
                    File file = new File(filepath);
                    if (file.exists()) {
                        boolean b = checkApkFile(filepath);
                        if (b == true) {
                            file.delete();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestManager.getInstance().addRequest(updateRequest);
    }

    /**
     * Last successful waiting-online response; starts as an empty bean so it is never null.
     */
    private WaitonlineResponseBean waitonlineResponseBean = new WaitonlineResponseBean();
    /**
     * Set only when the article response has a non-empty articles URL; turnToNotification reads
     * the article URL from it.
     */
    private NotificationResponse notificationResponse;
    public AMapLocationClient mLocationClient = null;//定位客户端
    public AMapLocationClientOption mLocationOption = null;//定位参数
    public Location location;//位置
    /**
     * View fields injected by Butter Knife from the layout returned by getContentView.
     */
    @Bind(R.id.select_house_layout_tv_house_number)
    TextView tvHouseNumber;
    @Bind(R.id.activity_home_rl_add_provider_layout)
    RelativeLayout rlProviderLayout;
    @Bind(R.id.activity_home_rl_notification_whole_container)
    RelativeLayout rlNotificationContainer;
    @Bind(R.id.activity_home_ll_provider_number_container)
    LinearLayout llHouseCountContainer;
    @Bind(R.id.activity_home_tv_notification_first_title_name)
    TextView tvFirstTitleName;
    @Bind(R.id.activity_home_tv_notification_time_title_name)
    TextView tvTimeTitleName;
    @Bind(R.id.activity_home_tv_published_house_title_name)
    TextView tvPublishHouseTitleName;
    @Bind(R.id.activity_home_tv_provider_number)
    TextView tvProviderNum;
    /**
     * Top margins in pixels for the house-count block: default when no notification is shown,
     * large when one is.
     */
    private int defaultTopMargin;
    private int largeMargin;
    /**
     * Starts non-null so getCountryCode's fallback triggers only on a null parse result.
     */
    private ArrayList<CountryCodeBean> countryCodeBeans = new ArrayList<CountryCodeBean>();

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so on first launch the house list request is
        // sent both from init and from here.
        refreshData();
    }

    @Override
    public void saveAll() {
        // The base class's save action, whose label init sets to the hunter study text, opens the
        // training screen.
        turnToHunterTrain();
    }

    @Override
    public void refreshData() {
        // Three independent requests with no ordering between their responses.
        getPublishedHouseCount();
        getWaitonlineHouses();
        checkUploadToken();//调用刷新七牛的上传token

    }

    //获取待上线房源数量
    public void getWaitonlineHouses() {
        // Without a network it shows a toast and sends nothing; getPublishedHouseCount has no such
        // check.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app_id", "raldadex_android");
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("sign", CommonUtil.getSign(params));
        String uri = "";
        try {
            uri = APIContext.makeURL(APIContext.getWaitonlineHousesUrl(), params);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // Only the success path matters: errors are ignored, and refreshUI ignores non-success
        // bodies.
        CustomRequest<WaitonlineResponseBean> waitRequest = new CustomRequest<WaitonlineResponseBean>(Request.Method.GET, 1, uri, WaitonlineResponseBean.class, null, new Response.Listener<WaitonlineResponseBean>() {
            @Override
            public void onResponse(WaitonlineResponseBean response) {
                refreshUI(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestManager.getInstance().addRequest(waitRequest);
    }

    private void refreshUI(WaitonlineResponseBean response) {
        // Code "0" with non-null data counts as success; otherwise the view keeps its old text.
        // E.g. 4 entries put the string "4" into the message pattern, and passing a string avoids
        // MessageFormat's number grouping.
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            int houseSize = response.getData().size();
            waitonlineResponseBean = response;
            tvHouseNumber.setText(MessageFormat.format(getResources().getString(R.string.home_page_house_title_name), houseSize + ""));
        }
    }

    @OnClick(R.id.activity_home_rl_add_provider_layout)
    public void editHouseInfo() {
        // The same network guard as the request methods, so the list screen cannot be opened
        // offline.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
            return;
        }
        Intent intent = new Intent(this, PublishedHouseListActivity.class);
        // publishedHouseBean is null here if neither the file cache nor the server has supplied a
        // list yet.
        intent.putExtra("publishedHouseBean", publishedHouseBean);
        turnToActivity(intent);
    }

    @Override
    public void back() {
        // The left icon set up in init opens settings and passes the current houseCount.
        Intent intent = new Intent(this, SettingActivity.class);
        intent.putExtra("houseCount", houseCount);
        turnToActivity(intent);
    }

    @Override
    public void onEvent(MessageEvent event) {
        // Handles two event messages: the first only finishes this screen, the second also kills
        // the whole process after finishing.
        if ("close_home_activity".equals(event.message)) {
            finish();
        } else if ("change_language_restart_app".equals(event.message)) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * On a success response it replaces publishedHouseBean, caches it to file, updates the count
     * view and re-evaluates the notice icon. Failures leave all of these unchanged.
     */
    public void getPublishedHouseCount() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        params.put("app_id", "raldadex_android");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("sign", CommonUtil.getSign(params));
        String uri = "";
        try {
            uri = APIContext.makeURL(APIContext.getPublishedHouseCountUrl(), params);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        CustomRequest<PublishedHouseBean> houseCountRequest = new CustomRequest<PublishedHouseBean>(Request.Method.GET, 1, uri, PublishedHouseBean.class, null, new Response.Listener<PublishedHouseBean>() {
            @Override
            public void onResponse(PublishedHouseBean response) {
                if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
                    publishedHouseBean = response;
                    // Caching here is what lets the next init show a count before the network
                    // answers.
                    writeBeansToFile(publishedHouseBean);
                    houseCount = response.getData().size();
                    tvProviderNum.setText(houseCount + "");
                    showNotice();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestManager.getInstance().addRequest(houseCountRequest);
    }

    /**
     * The inherited notice icon shows only when there is at least one house and the stored
     * new-user info is not submitted. E.g. houseCount 2 with isSubmit false shows it, while
     * houseCount 0 hides it regardless.
     */
    private void showNotice() {
        NewUserInfoBean userInfoBean = sharedPreferencesUtils.getNewUserInfo();
        if (houseCount > 0) {
            if (userInfoBean.isSubmit()) {
                ivNotice.setVisibility(View.GONE);
            } else {
                ivNotice.setVisibility(View.VISIBLE);
            }
        } else {
            ivNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each fix overwrites the static coordinates read elsewhere; the fix's error state is not
        // checked.
        ConstantUtil.LACALLATITUDE = aMapLocation.getLatitude();
        ConstantUtil.LOCALLONGITUDE = aMapLocation.getLongitude();
    }

    /**
     * Serializes the bean on a TaskManager task so file I/O stays off the caller's thread.
     * openFileOutput in private mode replaces the previous file, and write failures are only
     * printed.
     */
    public void writeBeansToFile(final PublishedHouseBean publishedHouseBean) {
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(openFileOutput("publish_file_path", MODE_PRIVATE));
                    objectOutputStream.writeObject(publishedHouseBean);
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the path with getFilesDir so it matches where openFileOutput writes. A missing file
     * returns null, and any read or cast failure also ends in null.
     */
    public PublishedHouseBean getBeanFromFile() {
        final File file = new File(getFilesDir() + File.separator + "publish_file_path");
        if (file.exists()) {
            PublishedHouseBean publishedHouseBean = null;
            try {
                FileInputStream inputStream = openFileInput("publish_file_path");
                ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
                publishedHouseBean = (PublishedHouseBean) objectInputStream.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return publishedHouseBean;
        }
        return null;
    }

    public void checkUploadToken() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
            return;
        }
        // Credentials come from the preferences store rather than GlobalData; the request is
        // skipped unless both values are non-empty.
        String userId = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getUserId();
        String loginString = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getLoginString();
        if (userId != null && (!TextUtils.isEmpty(userId)) && loginString != null && (!TextUtils.isEmpty(loginString))) {
            RequestManager requestManager = RequestManager.getInstance();
            TreeMap<String, String> params = new TreeMap<>();
            params.put("app_id", "raldadex_android");
            params.put("login_string", loginString);
            params.put("timestamp", CommonUtil.getTimestamp());
            params.put("user_id", userId);
            params.put("sign", CommonUtil.getSign(params));
            String uri = "";
            try {
                uri = APIContext.makeURL(APIContext.getQiniuTokenUrl(), params);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            CustomRequest<QiniuTokenBean> qiniuTokenRequest = new CustomRequest<QiniuTokenBean>(Request.Method.GET, 1, uri, QiniuTokenBean.class, null, new Response.Listener<QiniuTokenBean>() {
                @Override
                public void onResponse(QiniuTokenBean response) {
                    if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                        if (response.getData() != null) {
                            // Each returned entry's token is saved under the entry's name.
                            for (Iterator<QiniuTokenBean.DataEntity> iterator = response.getData().iterator(); iterator.hasNext(); ) {
                                QiniuTokenBean.DataEntity entry = iterator.next();
                                String bucketType = entry.getName();
                                String token = entry.getToken();
                                SharedPreferencesUtils.getInstance(HomePageActivity.this, "login_info_preferences").saveQiniuUploadToken(bucketType, token);
                            }
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            requestManager.addRequest(qiniuTokenRequest);
        }
    }

    /**
     * Fetches the newest article for the notification banner; the reply goes to
     * setNotificationInfo and errors are ignored.
     */
    public void checkNewestArticle() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app_id", "raldadex_android");
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("sign", CommonUtil.getSign(params));
        String uri = null;
        try {
            uri = APIContext.makeURL(APIContext.getNewestArticleUrl(), params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        CustomRequest<NotificationResponse> request = new CustomRequest<NotificationResponse>(Request.Method.GET, 1, uri, NotificationResponse.class, null, new Response.Listener<NotificationResponse>() {
            @Override
            public void onResponse(NotificationResponse response) {
                setNotificationInfo(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * 设置通知的界面数据
     *
     * @param response
     */
    public void setNotificationInfo(NotificationResponse response) {
        if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
            if (response.getData() != null) {
                if (!TextUtils.isEmpty(response.getData().getAritlces_url())) {
                    notificationResponse = response;
                    SharedPreferencesUtils.getInstance(this, "login_info_preferences").setNotificationUrl(response.getData().getAritlces_url());
                    if (response.getData().getArticle() != null) {
                        rlNotificationContainer.setVisibility(View.VISIBLE);
                        tvFirstTitleName.setText(response.getData().getArticle().getTitle());
                        tvTimeTitleName.setText(response.getData().getArticle().getCreated_at());
                        // New params replace the block's existing ones, so only the top margin and
                        // horizontal centering remain.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = largeMargin;
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        llHouseCountContainer.setLayoutParams(layoutParams);
                    }
                } else {
                    rlNotificationContainer.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = defaultTopMargin;
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    llHouseCountContainer.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Starts UpdateService with the target path in PATH and the URL in DOWNLOAD, unless a service
     * with that class name is already running, in which case it only shows a toast.
     */
    private void downloadNotifiy(String down_path) {
        Intent updateIntent = new Intent(this, UpdateService.class);
        updateIntent.putExtra("PATH", filepath);
        updateIntent.putExtra("DOWNLOAD", down_path);
        ActivityManager myManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Up to 100 running services are inspected; a running updater beyond that many would not
        // be seen.
        List<ActivityManager.RunningServiceInfo> mServiceList = myManager.getRunningServices(100);
        // Must equal UpdateService's fully qualified class name for the running check to match.
        String Service_name = "cn.raldadex.apps.citymanager.service.UpdateService";
        Boolean Service_run = CheckService(mServiceList, Service_name);
        if (Service_run == false) {
            startService(updateIntent);
        } else if (Service_run == true) {
            Toast.makeText(HomePageActivity.this, getResources().getString(R.string.download_alert), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Linear scan returning true on the first running service whose class name equals
     * serviceString.
     */
    private boolean CheckService(List<ActivityManager.RunningServiceInfo> serviceName, String serviceString) {
        for (int i = 0; i < serviceName.size(); i++) {
            if (serviceString.equals(serviceName.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    //检查apk文件是否可解析
    public boolean checkApkFile(String apkFilePath) {
        boolean result;
        try {
            PackageManager pManager = getPackageManager();
            // getPackageArchiveInfo returns null for a file it cannot parse, and any exception is
            // also treated as unparseable.
            PackageInfo pInfo = pManager.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            if (pInfo == null) {
                result = false;
            } else {
                result = true;
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean exit = false;
        // Only the back key is intercepted; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitState == 0) {
                // The first press returns without calling super, so the default back handling does
                // not run, and the next back press exits.
                exitState++;
                exit = false;
                CommonUtil.showShortToast(this, getResources().getString(R.string.activity_home_exit_notice_title_name));
                return exit;
            } else if (exitState == 1) {
                exit = true;
                finish();
                // The process is killed after finishing so that nothing of the app stays in
                // memory.
                android.os.Process.killProcess(android.os.Process.myPid());
                return exit;
            }
        }
        exit = super.onKeyDown(keyCode, event);
        return exit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops onEvent deliveries once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int Published() {
        // Derives the next count from the displayed text, e.g. "3" gives 4, so the view must hold
        // a plain integer.
        String providerNum = tvProviderNum.getText().toString();
        int totalNum = Integer.parseInt(providerNum) + 1;
        return totalNum;
    }


    /**
     * 跳转到搜索线索页面
     */
    @OnClick(R.id.select_house_layout_rl_register_select_searth_clues)
    public void searchClaim() {
        Intent mIntent = new Intent(this, cn.raldadex.apps.citymanager.ui.clue.SearchCluesActivity.class);
        // The claimType extra tells SearchCluesActivity which claim flow to run.
        mIntent.putExtra("claimType", "search_claim_type");
        turnToActivity(mIntent);
    }

    /**
     * 点击地图找房点，启动选择城市Activity
     */
    @OnClick(R.id.select_house_layout_rl_register_select_map_claim)
    public void mapClaim() {
        Intent intent = new Intent(this, cn.raldadex.apps.citymanager.ui.clue.SelectCityActivity.class);
        // Flag marking that the city picker was opened from the home screen.
        intent.putExtra("is_from_shouye", true);
        turnToActivity(intent);
    }

    /**
     * 跳转到名录列表页面
     */
    @OnClick(R.id.select_house_layout_rl_register_select_list_claim)
    public void houseList() {
        Intent mIntent = new Intent(this, HouseListActivity.class);
        turnToActivity(mIntent);
    }

    /**
     * Also reached through saveAll.
     */
    public void turnToHunterTrain() {
        Intent intent = new Intent(this, HunterTrainActivity.class);
        turnToActivity(intent);
    }

    @OnClick(R.id.activity_home_rl_notification_whole_container)
    public void turnToNotification() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title_name", getResources().getString(R.string.notification_title_name));
        // The banner is made visible only in setNotificationInfo, in the same branch that stores
        // notificationResponse with an article.
        intent.putExtra("tutorial_link", notificationResponse.getData().getArticle().getUrl());
        turnToActivity(intent);
    }

}
