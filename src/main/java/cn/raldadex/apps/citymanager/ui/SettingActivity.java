/*
 * Settings screen that shows the app version and lets the user change language, map style, and the
 * location, sound and notification switches, each saved through SharedPreferencesUtils. init
 * builds the label arrays, repairs the stored language index, then calls initSettingStatus, which
 * loads the saved switch states before attaching listeners that save every later change. Language
 * and map style are picked from dialogs whose indices match the languages and mapStyle arrays. A
 * new language restarts the app through SplashActivity and ends this process, while a new map
 * style is saved and announced with an EventBus message.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import de.greenrobot.event.EventBus;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.activity_setting_tv_current_version_value)
    TextView tvCurrentVersion;

    @BindView(R.id.setting_location_switcher)
    ToggleButton locationSwitcher;


    @BindView(R.id.activity_setting_tv_current_language_container)
    TextView tvCurrentLanguage;

    @BindView(R.id.activity_setting_tv_map_style)
    TextView tvMapStyle;

    @BindView(R.id.setting_sound_switcher)
    ToggleButton soundSwitcher;

    @BindView(R.id.setting_notification_switcher)
    ToggleButton notificationSwitcher;

    @BindView(R.id.iv_setting_back)
    ImageView mImgBack;

    /**
     * Display names for the language choices; an entry's position is the index stored as the app
     * language, so reordering entries changes what saved values mean.
     */
    private String[] languages;

    /**
     * Index 0 is light and 1 is dark, matching the stored map style value.
     */
    private String[] mapStyle;

    @Override
    protected void init() {
        headerViewModel.isHeadViewVisible.set(false);
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // For a versionName of "2.3" the label reads "v2.3"; if the package lookup fails the
            // label keeps its layout text.
            String version = "v" + packageInfo.versionName;
            tvCurrentVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        languages = new String[]{getResources().getString(R.string.follow_system),
                getResources().getString(R.string.zh_cn),
                getResources().getString(R.string.english_language),
                getResources().getString(R.string.ko),
                getResources().getString(R.string.language_thai),
        };
        mapStyle = new String[]{getResources().getString(R.string.light), getResources().getString(R.string.dark)};

        // A stored index past the end of the array, say 7 with five languages, is reset to 0 so
        // the lookup below shows the follow-system entry instead of throwing.
        if (SharedPreferencesUtils.getAppLanguage() >= languages.length) {
            SharedPreferencesUtils.saveAppLanguage(0);
        }
        tvCurrentLanguage.setText(languages[SharedPreferencesUtils.getAppLanguage()]);
        initSettingStatus();
    }

    private void initSettingStatus() {
        boolean isLocationOpened = SharedPreferencesUtils.getAppIsLocationOpened();
        boolean isSoundOpened = SharedPreferencesUtils.getAppIsSoundOpened();
        boolean isNotificationOpened = SharedPreferencesUtils.getAppIsNotifyOpened();
        // States are applied before the listeners are attached, so loading them does not write
        // preferences back or switch the push channel.
        locationSwitcher.setChecked(isLocationOpened);
        soundSwitcher.setChecked(isSoundOpened);
        notificationSwitcher.setChecked(isNotificationOpened);
        locationSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtils.saveAppIsLocationOpened(isChecked);
            }
        });

        soundSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtils.saveAppIsSoundOpened(isChecked);
            }
        });
        notificationSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtils.saveAppIsNotifyOpened(isChecked);
                // The push channel follows the switch, so turning notifications off stops delivery
                // through the cloud push service as well as saving the flag.
                CloudPushService pushService = PushServiceFactory.getCloudPushService();
                if (!isChecked) {
                    pushService.turnOffPushChannel(null);
                } else {
                    pushService.turnOnPushChannel(null);
                }
            }
        });
        // The saved map style is used directly as an index into mapStyle, so it is expected to be
        // 0 or 1.
        tvMapStyle.setText(mapStyle[SharedPreferencesUtils.getMapStyle()]);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_setting_back)
    public void onClickBack(){
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @OnClick(R.id.activity_setting_rl_current_language_container)
    public void choiceLanguage() {
        // The dialog opens with the saved language preselected; the callback's index i is a
        // position in languages.
        AlertUtils.showSelectWindow(this, getResources().getString(R.string.select_language), languages, SharedPreferencesUtils.getAppLanguage(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Picking the language already in use does nothing; otherwise the choice is saved
                // first so SplashActivity and the restarted process read the new value.
                if (SharedPreferencesUtils.getAppLanguage() != i) {
                    SharedPreferencesUtils.saveAppLanguage(i);
                    startActivity(new Intent(SettingActivity.this, SplashActivity.class));
                    EventBus.getDefault().post(new MessageEvent("change_language_restart_app"));
                    // The process is ended only after the splash screen is requested and the event
                    // posted, so the app comes back up with the new language applied.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    finish();
                }
            }
        });

    }

    @OnClick(R.id.activity_setting_rl_map_style)
    public void selectMapStyle() {

        AlertUtils.showDialog(this, getResources().getString(R.string.map_style), mapStyle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only a real change is saved and broadcast as change_map_style; the label is
                // refreshed from storage either way.
                if (SharedPreferencesUtils.getMapStyle() != which) {
                    SharedPreferencesUtils.saveMapStyle(which);
                    EventBus.getDefault().post(new MessageEvent("change_map_style"));
                }
                tvMapStyle.setText(mapStyle[SharedPreferencesUtils.getMapStyle()]);
            }
        });
    }
}
