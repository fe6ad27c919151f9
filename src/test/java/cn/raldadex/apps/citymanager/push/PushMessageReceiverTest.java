/*
 * Sends the push service's notification-opened broadcast to the app's receiver and checks where
 * the link inside it leads. A task link goes through PushActivity to the task's guide and menu, a
 * web link to WebViewActivity with its URL and title, and an invitation link to InviteActivity,
 * while a notification without a link starts nothing. open() returns the activity the receiver
 * started, so each test inspects that intent before it builds the screen. The task and invitation
 * tests log in first.
 */
package cn.raldadex.apps.citymanager.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.MenuActivity;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;
import cn.raldadex.apps.citymanager.ui.clue.ClueGuideActivity;
import cn.raldadex.apps.citymanager.ui.home.InviteActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.HunterServer;

/** A push notification that the hunter opens: the push service's broadcast reaches the app's receiver, which opens its link. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    /** The push service tells the app's receiver (declared in the manifest) that a notification was opened (no link: no extraMap). */
    private static Intent open(String uri, String name) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery of the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("title", name).putExtra("summary", name)
                .putExtra("extraMap", uri == null ? null : "{\"uri\":\"" + uri + "\",\"uri_name\":\"" + name + "\"}"));
        // Lets queued main-thread work run so that the receiver has handled the broadcast before
        // the started activity is read.
        Screens.pass(0);
        // Returns null when the receiver started nothing, which the last test relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aTaskLinkOpensTheTasksEditor() {
        Screens.login();
        HunterServer.freeClues();
        // The id of the gained task is what the link carries and what the menu must end up
        // holding.
        int task = Screens.gain(1011).getId();

        Intent intent = open("fiiish://task_detail?id=" + task, "Your task");
        // The receiver's intent is used to build PushActivity, which starts the task's screen only
        // later, hence the wait.
        PushActivity push = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
        Screens.waitUntil("the task's editor", () -> shadowOf(push).peekNextStartedActivity() != null);
        ClueGuideActivity guide = Screens.next(push, ClueGuideActivity.class);
        // Starting from the guide opens MenuActivity, and by then MyApplication.commonTask must be
        // the linked task.
        guide.findViewById(R.id.tv_clueguide_start).performClick();
        Screens.next(guide, MenuActivity.class);
        assertEquals(task, MyApplication.commonTask.getId());
    }

    @Test
    public void aWebLinkOpensThePageWithItsTitle() {
        Intent intent = open("https://hunter.example/news", "News");
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://hunter.example/news", intent.getStringExtra("tutorial_link"));
        assertEquals("News", intent.getStringExtra("title_name"));
    }

    @Test
    public void anInvitationLinkOpensTheInviteScreen() {
        Screens.login();
        Intent intent = open("fiiish://hunter_invitation", "Invite friends");
        assertEquals(InviteActivity.class.getName(), intent.getComponent().getClassName());
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, intent).setup().get();
        // The link's uri_name shows as the invite card's button text.
        assertEquals("Invite friends", ((TextView) invite.findViewById(R.id.tv_invite_card_btn)).getText().toString());
    }

    @Test
    public void aNotificationWithoutALinkOpensNothing() {
        assertNull(open(null, "Hello"));
    }
}
