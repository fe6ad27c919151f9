/*
 * Common base for the app's screens. onCreate loads login preferences and static data and
 * registers with EventBus. It then builds the shared layout: header and NPC view models through
 * data binding, the subclass's body in the sub-layout, header views through ButterKnife. Only then
 * does it run initTaskData and the subclass's init, so init can use mView, headerViewModel and
 * staticData. The class also offers back and save hooks, page transitions, a shared loading
 * dialog, one-shot AMap location, login checks, start page loading, guide steps, task and clue
 * requests, and photo capture or picking.
 */
package cn.raldadex.apps.citymanager.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean;
import cn.raldadex.apps.citymanager.bean.response.QiniuTokenBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.response.StartPageBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.valid.bd.BaseBDValidBean;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.configbean.PhotoDefaultConfig;
import cn.raldadex.apps.citymanager.databinding.ActivityBaseLayoutBinding;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.event.ObtainClueListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.home.BaseMapFragment;
import cn.raldadex.apps.citymanager.ui.login.SignInActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.MyLocationManager;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.TaskUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.ProgressLoading;
import cn.raldadex.apps.citymanager.viewmodel.HeaderViewModel;
import cn.raldadex.apps.citymanager.viewmodel.NPCViewModel;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.dialogplus.DialogPlus;
import com.raldadex.library.uploadphoto.activity.PhotoPickerActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseActivity extends FragmentActivity implements AMapLocationListener, MyLocationManager.LocationCallBack {

    // 拍照 / 选择照片的请求码
    public static final int TAKE_PHOTO_REQUEST_CODE = 100;
    /**
     * Subclasses compare these with requestCode in onActivityResult: 100 comes from takePicture,
     * 101 from photoPicker.
     */
    public static final int PICK_PHOTO_REQUEST_CODE = 101;

    // 启动页广告, 启动时获取, AdvertisementActivity 展示
    protected static StartPageBean startPageBean;

    /**
     * Same object as this, kept for anonymous listeners that need a Context.
     */
    public Context context;
    public HeaderViewModel headerViewModel;
    public NPCViewModel npcViewModel;
    /**
     * Preferences file login_info_preferences, opened in onCreate before init runs.
     */
    public SharedPreferencesUtils spUtils;
    public BaseMapFragment mapFragment;
    // 还可领取的线索数 (搜索线索后进入地图时传入)
    protected int canGainNum;
    /**
     * The Bundle given to onCreate; null on a fresh start.
     */
    protected Bundle savedInstanceState;
    protected ActivityBaseLayoutBinding baseLayoutBinding;
    protected View rootView;
    /**
     * Subclass body inflated from getContentView. Stays null when that returns 0.
     */
    protected View mView;
    protected View llyNoticeMsg;
    protected TextView tvNoticeMsg;
    /**
     * Stays null when Utils.getStaticInfo returns null.
     */
    protected StaticBean.DataBean staticData;
    protected BaseBDValidBean bdValidBean;
    protected AMapLocationClient mLocationClient;
    protected AMapLocationClientOption mLocationOption;
    /**
     * Created on the first showProgress and reused after that; dismissed in onDestroy.
     */
    private ProgressLoading progressLoading;

    // 公共头部
    public TextView backTV;
    /**
     * Each header field here is assigned by the generated binder during initBaseView and set back
     * to null on unbind.
     */
    public ImageView backimage;
    public TextView saveTV;
    public TextView exitTV;
    public ImageView saveImage;
    public TextView title;
    public RelativeLayout rl_header;
    public ImageView iv_tip;
    public ImageView ivHomeLogo;
    public ImageView ivNotice;
    public ImageView ivDivider;

    /**
     * Layout resource for the page body; 0 means no body view is inflated.
     */
    protected abstract int getContentView();

    /**
     * Called last in onCreate, after the base layout, header binding and initTaskData.
     */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        context = this;
        spUtils = SharedPreferencesUtils.getInstance(this, "login_info_preferences");
        StaticBean staticBean = Utils.getStaticInfo();
        if (staticBean != null) {
            staticData = staticBean.getData();
        }
        // Registered before init, so events posted while the subclass sets up are already
        // received.
        EventBus.getDefault().register(this);
        initBaseView();
        // Runs before init, so whatever it prepares is ready for the subclass's setup.
        initTaskData();
        init();
    }

    /**
     * 公共布局: 头部 + NPC + 子页面内容
     */
    public void initBaseView() {
        // The base layout becomes the content view, and the subclass's layout goes inside it
        // instead of replacing it.
        baseLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_layout);
        headerViewModel = new HeaderViewModel(this);
        npcViewModel = new NPCViewModel(this);
        baseLayoutBinding.setHeader(headerViewModel);
        baseLayoutBinding.setNpc(npcViewModel);
        rootView = baseLayoutBinding.getRoot();
        if (getContentView() != 0) {
            // Inflated against the sub-layout with attachToRoot false, then added by hand, so its
            // root's layout params are created for the sub-layout's type.
            mView = LayoutInflater.from(this).inflate(getContentView(), baseLayoutBinding.activitySubLayout, false);
            baseLayoutBinding.activitySubLayout.addView(mView);
        }
        llyNoticeMsg = baseLayoutBinding.activityBankAgreementNoticeMessage;
        tvNoticeMsg = (TextView) findViewById(R.id.activity_base_layout_notice_tv_value);
        // Must follow setContentView, because the binder looks up header views in the window's
        // layout.
        ButterKnife.bind(this);
    }

    public void setBaseLayoutBackground(int resId) {
        if (baseLayoutBinding != null) {
            baseLayoutBinding.baseLayout.setBackgroundResource(resId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first because a subclass may already have unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (progressLoading != null) {
            progressLoading.dismiss();
        }
        if (mLocationClient != null) {
            // Releases the AMap client created by startGaodeLocation.
            mLocationClient.onDestroy();
        }
    }

    public void onEvent(MessageEvent event) {
        // Posting MessageEvent("exit_application") finishes every BaseActivity still registered,
        // since each one registers in onCreate.
        if ("exit_application".equals(event.message)) {
            finish();
        }
    }

    /**
     * Empty hook; subclasses override it to handle events on the main thread.
     */
    public void onEventMainThread(MessageEvent event) {
    }

    /************************ 头部按钮 ************************/

    public void textBack() {
        back();
    }

    public void imageBack() {
        back();
    }

    /**
     * saveAll and back both close the page only when save() allows it, and the default save always
     * returns true.
     */
    public void saveAll() {
        if (save()) {
            finish();
        }
    }

    public void addMore() {
    }

    public void back() {
        if (save()) {
            finish();
        }
    }

    /**
     * Overriding this to return false keeps the page open on back, on the header save and on the
     * system back key.
     */
    public boolean save() {
        return true;
    }

    @Override
    public void onBackPressed() {
        back();
    }

    public void handleErrorMsg() {
    }

    public void refreshData() {
    }

    public void initTaskData() {
    }

    protected String getPageName() {
        return "";
    }

    /**
     * 内容未保存时返回的提示
     */
    protected void cancelNoticeDialog() {
        // Confirm closes the page without saving; cancel only dismisses the dialog.
        AlertUtils.showDialogNo(this, "", getResources().getString(R.string.editing_content_has_not_been_saved_are_you_sure_return),
                getResources().getString(R.string.confirm), getResources().getString(R.string.cancel),
                new AlertUtils.OnClickListenerDialog() {
                    @Override
                    public void onClick(Dialog dialog, View button, String text, boolean isCheck) {
                        dialog.dismiss();
                        finish();
                    }
                }, new AlertUtils.OnClickListenerDialog() {
                    @Override
                    public void onClick(Dialog dialog, View button, String text, boolean isCheck) {
                        dialog.dismiss();
                    }
                });
    }

    /************************ 页面跳转 ************************/

    public void turnToActivity(Intent intent) {
        startActivity(intent);
        // Each forward navigation through these helpers slides in from the right.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void turnToActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 关闭页面, 不带动画
     */
    public void quickFinish() {
        finish();
        // Passing 0 for both animations makes the page close with no exit animation.
        overridePendingTransition(0, 0);
    }

    /************************ 加载框 ************************/

    public void showProgress() {
        // Showing a dialog on a finishing activity can fail with a window token error, so the
        // dialog is skipped then.
        if (isFinishing()) {
            return;
        }
        if (progressLoading == null) {
            progressLoading = new ProgressLoading(this, null);
        }
        progressLoading.show();
    }

    public void hideProgress() {
        if (progressLoading != null) {
            progressLoading.dismiss();
        }
    }

    /**
     * 加载框是否在显示
     */
    public boolean isLoading() {
        return progressLoading != null && progressLoading.isShowing();
    }

    /************************ 定位 ************************/

    public void startLocation() {
        // Goes through AMap; the MyLocationManager path runs only through startGoogleLocation.
        startGaodeLocation();
    }

    public void startGoogleLocation() {
        MyLocationManager.getInstance(this, this).startLocation();
    }

    public void startGaodeLocation() {
        // Built with the application context so the client does not hold on to this activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // One fix only: the client stops after the first result, which arrives in
        // onLocationChanged.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // In AMap an error code of 0 means success. Failed or null results are dropped without
        // telling subclasses.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // AMapLocation extends android.location.Location, so it goes through the same callback
            // MyLocationManager uses, which stores the city. Subclasses then get locationSuccess.
            onCurrentLocation(aMapLocation);
            locationSuccess(aMapLocation);
        }
    }

    @Override
    public void onCurrentLocation(Location location) {
        // Latitude and longitude are passed as String.valueOf of their double values.
        Utils.setCity(this, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    public void locationSuccess(AMapLocation aMapLocation) {
    }

    /**
     * 通过google地图 去做导航
     *
     * @param latlng 经纬度 "lat,lng"
     */
    public void navigationByGoogle(String latlng) {
        try {
            // latlng goes into the URI unencoded, for example "31.23,121.47".
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latlng);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            // With the package pinned, a device without Google Maps throws
            // ActivityNotFoundException, which the catch turns into a toast.
            startActivity(mapIntent);
        } catch (Exception ex) {
            AlertUtils.showToastView(this, 0, getResources().getString(R.string.tip_googlemaperror));
        }
    }

    /************************ 登录 / 用户 ************************/

    /**
     * 已登录返回true, 未登录打开登录页
     */
    public boolean isHunterLogin() {
        // A false return has already opened the sign-in page, so callers only need to stop.
        if (GlobalData.isLogin()) {
            return true;
        }
        startLoginRegisterActivity();
        return false;
    }

    public void startLoginRegisterActivity() {
        turnToActivity(new Intent(this, SignInActivity.class));
    }

    public void initUserInfoBean(NewUserInfoBean newUserInfoBean) {
        // Updates the in-memory user, saves it, then fetches upload tokens again, so every login
        // or profile update also refreshes the tokens.
        GlobalData.getInstance().setCustomerInfo(newUserInfoBean);
        spUtils.saveNewUserInfo(newUserInfoBean);
        updateUploadToken();
    }

    /**
     * 刷新七牛的上传token, 按空间保存 (上传图片时按空间读取)
     */
    private void updateUploadToken() {
        String url = "";
        try {
            // makeURL adds the common parameters from getHunterTreeMap to the token endpoint.
            url = APIContext.makeURL(APIContext.getQiniuTokenUrl(), CommonUtil.getHunterTreeMap());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Priority 1 maps to Volley's NORMAL. No error listener is given, so a failed request
        // leaves the stored tokens as they were.
        RequestManager.getInstance().addRequest(new CustomRequest<QiniuTokenBean>(Request.Method.GET, 1, url,
                QiniuTokenBean.class, null, new Response.Listener<QiniuTokenBean>() {
            @Override
            public void onResponse(QiniuTokenBean response) {
                // Only code "0" with data counts as success. Each entry's token is saved under
                // that entry's name.
                if ("0".equals(response.getCode()) && response.getData() != null) {
                    for (QiniuTokenBean.DataEntity entry : response.getData()) {
                        spUtils.saveQiniuUploadToken(entry.getName(), entry.getToken());
                    }
                }
            }
        }, null));
    }

    public void updateLoginString(String loginString, String realName) {
        // Works from the stored copy, not GlobalData; with nothing stored the call does nothing.
        NewUserInfoBean newUserInfoBean = spUtils.getNewUserInfo();
        if (newUserInfoBean != null) {
            newUserInfoBean.setLogin_string(loginString);
            newUserInfoBean.setReal_name(realName);
            initUserInfoBean(newUserInfoBean);
        }
    }

    /**
     * 获取启动页广告
     */
    public void getStartPage() {
        String cityId = "";
        // The cached city is used only if it has the expected type; otherwise cityId stays empty.
        Object city = ACache.get(this).getAsObject("current_city_bean");
        if (city instanceof CityBean.DataEntity.CountryCitiesEntity) {
            cityId = ((CityBean.DataEntity.CountryCitiesEntity) city).getCity_id() + "";
        }
        APIClient.getStartPage("", cityId, new HunterRespListener<StartPageBean>() {
            @Override
            public void onRespSuccess(StartPageBean response) {
                // Writes the static field that AdvertisementActivity reads. Both failure paths
                // clear it, so an old ad is not shown.
                startPageBean = response;
            }

            @Override
            public void onRespFail(StartPageBean response) {
                startPageBean = null;
            }

            @Override
            public void onVolleyError(VolleyError error) {
                startPageBean = null;
            }
        });
    }

    /************************ 新手引导 ************************/

    public void setCurrentStep(int currentStep) {
        // Keeps the header and NPC view models on the same guide step.
        headerViewModel.setCurrentStep(currentStep);
        npcViewModel.setCurrentStep(currentStep);
    }

    public void nextGuideStep() {
        // Advances only the global counter; unlike turnToNextNewHandStep, it leaves the view
        // models as they are.
        MyApplication.currentStep++;
    }

    public void turnToNextNewHandStep() {
        MyApplication.currentStep++;
        setCurrentStep(MyApplication.currentStep);
    }

    /**
     * 跳过新手引导
     */
    public void exitNewHandGuide() {
        // Saved locally first, so the skip holds even when the user is logged out or the request
        // fails.
        SharedPreferencesUtils.saveNewHandSkip(true);
        SensorAnalyticUtils.sendExitNewHandGuideEvent(npcViewModel.title);
        if (GlobalData.isLogin()) {
            // The result is ignored, since the local flag already records the skip.
            APIClient.sendSkipNewHandReq(new HunterRespListener<ResponseBaseBean>() {
                @Override
                public void onRespSuccess(ResponseBaseBean response) {
                }

                @Override
                public void onRespFail(ResponseBaseBean response) {
                }

                @Override
                public void onVolleyError(VolleyError error) {
                }
            });
        }
    }

    /************************ 任务 / 线索 ************************/

    public void editTask(String taskId) {
        editTask(taskId, false);
    }

    public void editTask(String taskId, boolean openClueGuide) {
        // Set on the TaskUtils instance before the request, so it is in place when the response is
        // parsed.
        TaskUtils.getInstance(this).isOpenClueGuide = openClueGuide;
        // On success, hiding the progress is left to TaskUtils.parseJson; only the error path
        // hides it here.
        showProgress();
        APIClient.sendTaskEditReq(taskId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseJson(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                AlertUtils.showVolleyError(context, error);
            }
        });
    }

    public void parseJson(String json) {
        TaskUtils.getInstance(this).parseJson(json);
    }

    /**
     * 领取线索
     */
    public void gainClue(ClueDataBean clueDataBean, final ObtainClueListener listener) {
        showProgress();
        // Appending "" turns the id into a string whatever its type.
        APIClient.sendGainClueReq(clueDataBean.getId() + "", new HunterRespListener<ObtainClueRespBean>() {
            @Override
            public void onRespSuccess(ObtainClueRespBean response) {
                hideProgress();
                // Global flag that a clue was taken, set before the listener runs.
                MyApplication.isGainClue = true;
                if (listener != null) {
                    // A null listener is allowed; then only the flag is set.
                    listener.afterGainClue(response.getData());
                }
            }

            @Override
            public void onRespFail(ObtainClueRespBean response) {
                hideProgress();
                AlertUtils.showToastView(context, 0, response.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError error) {
                hideProgress();
                AlertUtils.showVolleyError(context, error);
            }
        });
    }

    /**
     * 提交任务审核
     */
    public void submitClue(String taskId) {
        // Does not call showProgress itself. Callers show it, and each path below hides it.
        APIClient.sendSubmitTaskToCheckReq(taskId, new HunterRespListener<ResponseBaseBean>() {
            @Override
            public void onRespSuccess(ResponseBaseBean response) {
                hideProgress();
                // Tells list screens to reload, then returns RESULT_OK to the calling page before
                // closing.
                EventBus.getDefault().post(new MessageEvent("_update_task_list"));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onRespFail(ResponseBaseBean response) {
                hideProgress();
                // The server's message becomes the dialog body under a fixed title.
                AlertUtils.showDialogNo(context, getResources().getString(R.string.please_fill_in_following_information_submit),
                        response.getMsg(), getResources().getString(R.string.confirm), new AlertUtils.OnClickListenerDialog() {
                            @Override
                            public void onClick(Dialog dialog, View button, String text, boolean isCheck) {
                                dialog.dismiss();
                            }
                        });
            }

            @Override
            public void onVolleyError(VolleyError error) {
                hideProgress();
                AlertUtils.showVolleyError(context, error);
            }
        });
    }

    /************************ 照片 ************************/

    /**
     * 选择照片弹窗的点击: 0 拍照, 1 相册, 2 取消
     */
    protected File clickItem(DialogPlus dialog, int position, int maxPhotos, boolean canEdit, PhotoDefaultConfig photoDefaultConfig) {
        // Only the camera path returns a file: the file the photo will be written to, which
        // callers keep until onActivityResult. Picking and cancel return null.
        File imageFile = null;
        switch (position) {
            case 0:
                // The null argument is replaced inside takePicture by a newly created file.
                imageFile = takePicture(null, dialog);
                break;
            case 1:
                photoPicker(maxPhotos, canEdit, dialog, photoDefaultConfig);
                break;
            case 2:
                dialog.dismiss();
                break;
        }
        return imageFile;
    }

    protected File takePicture(File imageFile, DialogPlus dialog) {
        dialog.dismiss();
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            imageFile = createImageFile();
            // The camera app writes to this file through a content URI from the app's
            // FileProvider, whose authority is the package name plus ".fileprovider".
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile));
            // With no camera app, nothing starts, but the empty file just created is still
            // returned.
            if (takeIntent.resolveActivity(getPackageManager()) != null) {
                turnToActivity(takeIntent, TAKE_PHOTO_REQUEST_CODE);
            }
        } catch (IOException e) {
            // If the file cannot be created, the passed-in value is returned unchanged.
            e.printStackTrace();
        }
        return imageFile;
    }

    protected void photoPicker(int maxPhotos, boolean canEdit, DialogPlus dialog, PhotoDefaultConfig photoDefaultConfig) {
        dialog.dismiss();
        Intent pickIntent = new Intent(this, PhotoPickerActivity.class);
        // Video is turned off and cropping follows canEdit. The EXIF check, minimum size and media
        // type are sent only when a config is given.
        pickIntent.putExtra(PhotoPickerActivity.MAXSELETNUM, maxPhotos);
        pickIntent.putExtra(PhotoPickerActivity.CANSELECTVIDEO, false);
        pickIntent.putExtra(PhotoPickerActivity.IS_CROP_TAG, canEdit);
        if (photoDefaultConfig != null) {
            pickIntent.putExtra(PhotoPickerActivity.CHECK_EXIF, photoDefaultConfig.checkExif);
            pickIntent.putExtra(PhotoPickerActivity.MIN_WIDTH, photoDefaultConfig.minWidth);
            pickIntent.putExtra(PhotoPickerActivity.MIN_HEIGHT, photoDefaultConfig.minHeight);
            pickIntent.putExtra(PhotoPickerActivity.MEDIA_TYPE, photoDefaultConfig.mediaType);
        }
        turnToActivity(pickIntent, PICK_PHOTO_REQUEST_CODE);
    }

    private File createImageFile() throws IOException {
        // A millisecond timestamp plus the numeric suffix that createTempFile adds, so quick
        // repeated shots get distinct names of the form JPEG_yyyyMMdd_HHmmssSSS_ followed by
        // digits and .jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /************************ 其他 ************************/

    public interface OnDialogItemSelectListener {
        void onItemSelect(int i);
    }

    public void showDialogSingleSelect(String title, String[] items, final OnDialogItemSelectListener listener) {
        AlertUtils.showSelectWindow(this, title, items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes before the listener gets the chosen index, which is the
                // position in items.
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemSelect(which);
                }
            }
        });
    }

    /**
     * 触摸时隐藏软键盘
     */
    public boolean hintInputMethod(MotionEvent event) {
        boolean isTouchEvent = false;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only on ACTION_DOWN, and returns true only when a keyboard hide was actually
        // requested.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                if (imm.isActive()) {
                    // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    isTouchEvent = true;
                }
            }
        }
        return isTouchEvent;
    }

    public void showSoftInputWindow() {
        ScreenUtils.showSoftKeyboard();
    }

    public void updateText(View view, String text) {
        // Empty text leaves the view's current text in place, as does a view that is not a
        // TextView.
        if (!TextUtils.isEmpty(text) && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void updateBedWidth(View view, String bedWidth) {
        // Appends a metre unit, so "1.8" shows as "1.8m"; empty input leaves the view unchanged.
        if (!TextUtils.isEmpty(bedWidth) && view instanceof TextView) {
            ((TextView) view).setText(bedWidth + "m");
        }
    }
}
