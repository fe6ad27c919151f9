package cn.raldadex.apps.citymanager.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.ui.HunterFeedbackActivity;
import cn.raldadex.apps.citymanager.ui.clue.PoiClueDetailActivity;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.HunterServer;

/**
 * The prey tab of the home page against the test server: the places of the tasks in hand, their
 * detail, and giving a task up.
 */
@RunWith(RobolectricTestRunner.class)
public class PreyTabTest {

    private ActivityController<HomePageActivity> screen;
    /**
     * The task of the last clue gained by preyTab; with several clues it is the last one's.
     */
    private int taskId;

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    /** The prey tab is a single instance: the screen ends as the system ends it. */
    @After
    public void close() {
        RequestManager.getInstance().cancelAll(request -> true); // no late answer reaches the ended screen
        screen.pause().stop().destroy();
        HunterServer.freeClues(); // the tasks taken here are not left to the other tests
    }

    /** Signs in, takes the clues, and opens the prey tab, which lists the places of the tasks in hand. */
    private HomePageActivity preyTab(int... clueIds) {
        Screens.login();
        // Clues are freed again before the gains, so each clue below is taken by this test and no
        // earlier one.
        HunterServer.freeClues();
        for (int clueId : clueIds) {
            taskId = Screens.gain(clueId).getId();
        }
        screen = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = screen.get();
        shadowOf(home).getNextStartedActivity(); // the start-page advert
        home.findViewById(R.id.rly_home_prey).performClick();
        // The container is null until the tab has built it, so it is checked before its texts are
        // read.
        Screens.waitUntil("the tasks in hand", () -> home.findViewById(R.id.activity_task_list_container) != null
                && Screens.texts(home.findViewById(R.id.activity_task_list_container)).contains("Quanjude Roast Duck"));
        return home;
    }

    /** Two tasks in hand: both places show in the list without scrolling, and a tap on the second opens its detail. */
    @Test
    public void aPlaceInTheListOpensItsDetail() {
        HomePageActivity home = preyTab(1021, 1031);
        Screens.pass(100);
        List<String> shown = Screens.texts(home.findViewById(R.id.activity_task_list_container));
        assertTrue(shown.toString(), shown.contains("Summer Palace Inn"));
        View row = Screens.withText(home.findViewById(R.id.activity_task_list_container), "Summer Palace Inn");
        // The text sits in a view inside the row; the walk stops at the list's direct child, the
        // row itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // A row whose top is above the list's bottom edge is on screen without scrolling.
        assertTrue(row.getTop() + " in a list of " + ((View) row.getParent()).getHeight(), row.getTop() < ((View) row.getParent()).getHeight());
        row.performClick();
        // The peek leaves the started intent in place for Screens.next to take.
        Screens.waitUntil("the place's detail", () -> shadowOf(home).peekNextStartedActivity() != null);
        PoiClueDetailActivity detail = Screens.next(home, PoiClueDetailActivity.class);
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("Summer Palace Inn"));
    }

    /** "More" on a place: the clue ticked in the dialog is given up on the server, then the feedback page opens. */
    @Test
    public void abandoningATaskGivesItBack() {
        HomePageActivity home = preyTab(1021);
        home.findViewById(R.id.task_item_iv_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.pass(100);
        ((CheckBox) dialog.findViewById(R.id.task_operation_checkbox)).setChecked(true);
        dialog.findViewById(R.id.task_item_tv_abandon).performClick();
        Screens.waitUntil("the feedback page", () -> shadowOf(home).peekNextStartedActivity() != null);
        // This takes the intent off the queue, unlike the peek the wait uses.
        assertEquals(HunterFeedbackActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // taskId is the one clue gained in this test, so its state is that of the task given up.
        assertEquals("sms_gived_up", HunterServer.taskState(taskId));
    }
}
