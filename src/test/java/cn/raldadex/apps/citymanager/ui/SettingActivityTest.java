/*
 * Robolectric tests of the settings screen, each checked against what the preferences store and
 * what a freshly built screen shows. The sound and notification switches and the map style dialog
 * write to SharedPreferencesUtils, and a new instance reads them back. Choosing a language stores
 * its index, restarts at SplashActivity and sets the static Common.locale. switchTo then plays the
 * system DownloadManager so the chosen language's pack reaches the home screen. The locale is
 * captured per test instance and put back after each test, while fetched carries the served
 * download ids across the several switchTo calls of one test.
 */
package cn.raldadex.apps.citymanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * JUnit builds a new instance for each test, so this holds the locale from before the test;
     * the language tests overwrite the static Common.locale, which would otherwise leak into later
     * tests in the same JVM.
     */
    private final String locale = Common.locale;
    /**
     * Ids of download requests already served. switchTo polls repeatedly and may run several times
     * in one test, so an id in this list is never copied or broadcast a second time.
     */
    private final List<Long> fetched = new ArrayList<>();

    @BeforeClass
    public static void server() {
        // Starts the test server once for the whole class, before any screen is built.
        Screens.server();
    }

    @After
    public void restoreLocale() {
        Common.locale = locale;
    }

    /**
     * Each call builds a new SettingActivity through create, start and resume, so its views start
     * from whatever the preferences hold at that moment; the persistence checks rely on this.
     */
    private static SettingActivity settings() {
        // UserFragment's settings row starts it with a plain intent
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void switchesAndMapStyleAreKept() {
        SettingActivity settings = settings();
        ToggleButton sound = settings.findViewById(R.id.setting_sound_switcher);
        // The starting state is read rather than assumed, so the check after the click holds
        // whatever the stored default is.
        boolean soundWas = sound.isChecked();
        sound.performClick();
        assertEquals(!soundWas, SharedPreferencesUtils.getAppIsSoundOpened());
        // The notification switch is compared with the preference after its click, without
        // assuming which way it flipped.
        settings.findViewById(R.id.setting_notification_switcher).performClick();
        assertEquals(((ToggleButton) settings.findViewById(R.id.setting_notification_switcher)).isChecked(),
                SharedPreferencesUtils.getAppIsNotifyOpened());

        settings.findViewById(R.id.activity_setting_rl_map_style).performClick();
        // Item 1 of the map style list is expected to store style 1 and show the "dark" label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, SharedPreferencesUtils.getMapStyle());
        assertEquals(settings.getString(R.string.dark),
                ((TextView) settings.findViewById(R.id.activity_setting_tv_map_style)).getText().toString());

        // what the next visit shows
        SettingActivity again = settings();
        // A second instance shows the toggled sound state and the dark style, which proves they
        // were read from storage rather than kept in the first screen's views.
        assertEquals(!soundWas, ((ToggleButton) again.findViewById(R.id.setting_sound_switcher)).isChecked());
        assertEquals(settings.getString(R.string.dark),
                ((TextView) again.findViewById(R.id.activity_setting_tv_map_style)).getText().toString());
    }

    @Test
    public void otherLanguageRestartsAtTheSplashInThatLanguage() {
        SettingActivity settings = settings();
        // With no choice stored yet, the language row shows "follow system".
        assertEquals(settings.getString(R.string.follow_system),
                ((TextView) settings.findViewById(R.id.activity_setting_tv_current_language_container)).getText().toString());
        settings.findViewById(R.id.activity_setting_rl_current_language_container).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The language dialog offers five entries.
        assertEquals(5, dialog.getListView().getAdapter().getCount());
        // Item 3 is expected to store index 3 and, after the restart, the locale "ko".
        shadowOf(dialog).clickOnItem(3);

        assertEquals(3, SharedPreferencesUtils.getAppLanguage());
        // The choice sends the settings screen on to SplashActivity; Common.locale is checked only
        // after that restart.
        Screens.next(settings, SplashActivity.class);
        assertEquals("ko", Common.locale);

        // A second round, starting from "ko", picks item 1 and expects "zh-CN", so the locale
        // follows the chosen index and not the previous value.
        settings = settings();
        settings.findViewById(R.id.activity_setting_rl_current_language_container).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Screens.next(settings, SplashActivity.class);
        assertEquals("zh-CN", Common.locale);
    }

    /** The pack of the language chosen in the settings, downloaded on the home screen after the restart. */
    private HomePageActivity switchTo(int item, String appName) {
        SettingActivity settings = settings();
        settings.findViewById(R.id.activity_setting_rl_current_language_container).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Picking a language restarts at the splash, which opens home once the start page is
        // loaded and its timer has run, as in SplashActivityTest.
        SplashActivity splash = Screens.next(settings, SplashActivity.class);
        Screens.waitUntil("the start page", () -> BaseActivity.startPageBean != null);
        Screens.pass(3000);
        HomePageActivity home = Screens.next(splash, HomePageActivity.class);
        // Before the pack arrives, app_name must differ from the expected translation, so the
        // later match can only come from the downloaded pack.
        assertNotEquals(appName, Utils.getString(home, "app_name"));

        // the system's DownloadManager: fetches each queued file to its destination, then says it is complete
        ShadowDownloadManager downloads = shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE));
        // The condition is polled until app_name is translated; each poll serves the requests
        // queued since the last one.
        Screens.waitUntil("the pack's text", () -> {
            // Request ids are taken to run from 0 up to the request count.
            for (long id = 0; id < downloads.getRequestCount(); id++) {
                // Marked before serving, so later polls skip this id.
                if (!fetched.contains(id)) {
                    fetched.add(id);
                    DownloadManager.Request request = downloads.getRequest(id);
                    // Copies the bytes at the request's URI to its destination path;
                    // REPLACE_EXISTING lets a later switch overwrite a file left by an earlier
                    // one.
                    try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                        Files.copy(in, new File(shadowOf(request).getDestination().getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    // The status is set before the broadcast, so whatever handles
                    // ACTION_DOWNLOAD_COMPLETE for this id finds the download successful.
                    shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
                    home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
                }
            }
            return appName.equals(Utils.getString(home, "app_name"));
        });
        return home;
    }

    @Test
    public void otherLanguagesPackIsDownloadedAndUsed() {
        // Item 1 gives the Chinese pack; the guide's title must come from it too.
        HomePageActivity home = switchTo(1, "猎人");
        assertEquals("任务详情", Utils.getString(home, "new_task_guide_task_details")); // the guide's first title

        // Item 4 gives the Thai pack, checked on two more of its strings.
        home = switchTo(4, "ฮันเตอร์");
        assertEquals("รายละเอียดงาน", Utils.getString(home, "new_task_guide_task_details"));
        assertEquals("ยืนยัน", Utils.getString(home, "confirm")); // the forms' translate::@confirm

        // Item 3 gives the Korean pack.
        home = switchTo(3, "헌터");
        assertEquals("사진이 업로드되지 않았습니다", Utils.getString(home, "photos_not_uploaded")); // the form's failedAlert title
    }
}
