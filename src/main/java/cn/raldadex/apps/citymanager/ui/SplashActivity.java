/*
 * A launch screen that fades in the logo, starts a location request, asks SophixManager for a new
 * patch and then moves on to HomePageActivity. init sets the order: data and language setup with
 * the animation, then the one location source picked by MyApplication.googleserviceFlag, then the
 * patch query. Location callbacks write the coordinates into static ConstantUtil fields. A patch
 * that needs a restart relaunches this activity and ends the process.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.location.Location;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.db.HunterBean;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtil;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import de.greenrobot.event.EventBus;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_splash_logo)
    ImageView ivLogo;

    /**
     * Stays empty unless initData finds stored customer info.
     */
    String hunterId = "";
    /**
     * Set only just before leaving for the home page.
     */
    boolean isAnimateEnd = false;

    @Override
    protected void init() {
        getStartPage();
        initData();
        // Only one location source is started, chosen by the application-wide flag.
        if (MyApplication.googleserviceFlag) {
            startGoogleLocation();
        } else {
            startGaodeLocation();
        }

        MyApplication.isLoaded = true;

        requestPatch();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    private void initData() {
        headerViewModel.isHeadViewVisible.set(false);

        HunterBean hunterBean = GlobalData.getInstance().getCustomerInfo();
        if (hunterBean != null) {
            hunterId = hunterBean.getHunterId();
        }

        // The language update runs before Common.locale is checked below.
        ResourceUtil.updateLanguage(this);

        boolean isLogged = false;
        // isChinese becomes true when the locale contains LANGUAGE_CN or LANGUAGE_TW, and false
        // otherwise.
        if (Common.locale.contains(Common.LANGUAGE_CN) || Common.locale.contains(Common.LANGUAGE_TW)) {
            isLogged = true;
        }
        MyApplication.isChinese = isLogged;

        initAnimation();
    }

    private void initAnimation() {
        //构建动画
        Animation hunterEnterAnim = AnimationUtils.loadAnimation(this, R.anim.enter_alpha);
        ivLogo.startAnimation(hunterEnterAnim);

        hunterEnterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Navigation waits 2000 ms after the fade ends, so the splash lasts the
                // animation's length plus 2 s; the home page is started before this activity
                // finishes.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isAnimateEnd = true;
                        turnToActivity(new Intent(SplashActivity.this, HomePageActivity.class));
                        quickFinish();
                    }
                }, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onCurrentLocation(Location location) {
        // Each callback overwrites the shared coordinates and reports the AppLoaded event again.
        ConstantUtil.LATITUDE = location.getLatitude();
        ConstantUtil.LONGITUDE = location.getLongitude();
        SensorAnalyticUtils.appLoad("AppLoaded");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back returns false without calling super, so the back key skips the base handling while
        // the splash shows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求最新补丁
     */
    private void requestPatch() {
        SophixManager.getInstance().setPatchLoadStatusStub(new PatchLoadStatusListener() {
            @Override
            public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                // Status 1 is only logged, 12 leads to a restart, and any other status logs its
                // mode, code, info and patch version.
                if (code == 1) {         //表明补丁加载成功
                    LogUtils.debug("hotFix", "表明补丁加载成功");
                } else if (code == 12) { //表明新补丁生效需要重启. 开发者可提示用户或者强制重启;
                    LogUtils.debug("hotFix", "表明新补丁生效需要重启. 开发者可提示用户或者强制重启;");
                    restartApp();
                } else {
                    LogUtils.debug("hotFix", "其它错误信息, 查看PatchStatus类说明" + " mode : " + mode
                            + "  code : " + code + "   info : " + info + "   handlePatchVersion : " + handlePatchVersion);
                }
            }
        }).queryAndLoadNewPatch();
    }

    //重新启动APP
    private void restartApp() {
        // A fresh SplashActivity is started before the process is ended.
        Intent intent = new Intent(this, SplashActivity.class);

        startActivity(intent);
        // The event is posted on the default EventBus before killProcessSafely ends the process.
        EventBus.getDefault().post(new MessageEvent(
                "change_language_restart_app"
        ));
        SophixManager.getInstance().killProcessSafely();
        finish();
    }

}
