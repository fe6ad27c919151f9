/*
 * Checks the in-app update end to end against the test server, which offers version 9.0.0 for the
 * whole class. It covers the home screen's dialog, the service intent that dialog starts, and
 * UpdateService's download with its progress notification. The downloaded file must match the
 * server's bytes even though installing it fails. The service must then clear its notification and
 * stop itself.
 */
package cn.raldadex.apps.citymanager.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.service.UpdateService;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @BeforeClass
    public static void server() {
        Screens.server();
        // Set before any home screen is built, since home asks for the newest version when it is
        // created.
        HunterServer.newestVersion("9.0.0");
    }

    /** Home asks for a newer version on create; the server has 9.0.0: the update dialog is offered, "Update now"
     *  starts UpdateService, which downloads the file with its progress in a notification. A file that is not this
     *  app's signed APK is not installed: "Update failed". */
    @Test
    public void updateNowDownloadsTheNewVersion() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        Screens.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("Software update", "Update now", "Later")));
        // The click on tv_cancel must both close the dialog and start UpdateService, as the
        // asserts below check.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // getNextStartedService removes the intent from the queue; its extras drive the service
        // built below.
        Intent intent = shadowOf(home).getNextStartedService();
        assertEquals(UpdateService.class.getName(), intent.getComponent().getClassName());
        assertEquals(HunterServer.baseUrl() + "files/hunter-9.0.0.apk", intent.getStringExtra("DOWNLOAD"));
        File file = new File(intent.getStringExtra("PATH"));
        assertEquals("update.apk", file.getName());

        // Reported as mounted from here on, before the service is created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The intent from the dialog is reused; startCommand runs with flags 0 and start id 1.
        ServiceController<UpdateService> controller = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // The progress notification is posted under id 0.
        Notification progress = shadowOf(manager).getNotification(0);
        assertEquals("Hunter", shadowOf(progress).getContentTitle());
        assertTrue(shadowOf(progress).getContentText().toString().matches("\\d+%")); // 0% at the start, then the progress

        // The failure toast marks the end of the download, since the file is not installed.
        Screens.waitUntil("the download", () -> "Update failed".equals(Screens.toast()));
        assertArrayEquals(HunterServer.upload("hunter-9.0.0.apk"), Files.readAllBytes(file.toPath()));
        // After the download the notification with id 0 is gone.
        assertNull(shadowOf(manager).getNotification(0));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
