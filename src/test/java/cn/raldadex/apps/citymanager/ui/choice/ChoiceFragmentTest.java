package cn.raldadex.apps.citymanager.ui.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.ui.newfish.NewFishActivityTest;
import cn.raldadex.apps.citymanager.ui.task.ActivitiesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Discover (Choice) tab at a phone's screen size: scrolled by the hunter, an activity opened from its posts. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceFragmentTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void scrollingDownToAnActivityWithPostsOpensIt() throws Exception {
        // A post is made first, so the activity row has an image to show.
        NewFishActivityTest.post(NewFishActivityTest.photo("dumplings.jpg"), "Dumplings in a hutong");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Consumed, so the next started screen is the one the post opens.
        shadowOf(home).getNextStartedActivity(); // the start-page advert
        // Leaves time for the tab's wait for a city and its first load.
        Screens.pass(10000);
        RecyclerView rows = home.findViewById(R.id.rv_fragment_choice);
        Screens.waitUntil("the Choice tab", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);

        // the hunter drags the list up a finger's length at a time, past the tall rows, down to the activities
        View post = null;
        // Scrolls 60 px per step with a 16 ms frame between, up to 100 steps (6000 px). The row's
        // image view only exists once the list has bound that row.
        for (int i = 0; i < 100 && post == null; i++) {
            rows.scrollBy(0, 60);
            Screens.pass(16);
            post = home.findViewById(R.id.fresco_choice_activity_fiiish_image);
        }
        assertTrue("the activity's posts are shown", post != null && post.isShown());
        post.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitiesActivity.class.getName(), intent.getComponent().getClassName());
        // The extra defaults to 0, so 1 proves the id was passed.
        assertEquals(1, intent.getIntExtra("activities_id", 0));
    }

    /** Back from the Map tab, the tab reloads while its rows stay shown (an emptied list under them crashed). */
    @Test
    public void theTabShowsItsRowsAgainAfterTheMap() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(home).getNextStartedActivity(); // the start-page advert
        Screens.pass(10000);
        RecyclerView rows = home.findViewById(R.id.rv_fragment_choice);
        Screens.waitUntil("the Choice tab", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        home.findViewById(R.id.rly_home_map).performClick();
        Screens.pass(2000);
        home.findViewById(R.id.rly_home_choice).performClick();
        Screens.pass(3000);
        // The same RecyclerView is still shown and still holds its rows after the Map tab.
        assertTrue(rows.isShown());
        assertTrue(Screens.texts(rows).contains("Hot cities"));
    }

    /** The hunter leaves the home screen at once, or just back on this tab: its wait for the city and its late answers find no screen (they crashed). */
    @Test
    public void leavingTheHomeScreenEarlyDoesNotCrash() throws Exception {
        ActivityController<HomePageActivity> screen = Robolectric.buildActivity(HomePageActivity.class).setup();
        screen.pause().stop().destroy(); // at once, while the tab waits for the city
        Screens.pass(10000);

        screen = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = screen.get();
        Screens.pass(10000);
        home.findViewById(R.id.rly_home_map).performClick();
        Screens.pass(2000);
        home.findViewById(R.id.rly_home_choice).performClick(); // the tab asks the server for its rows again
        screen.pause().stop().destroy(); // before they come
        // Waits 2000 ms of wall time so late answers arrive after the destroy. The test passes if
        // none of them throws.
        long end = System.currentTimeMillis() + 2000;
        Screens.waitUntil("the late answers", () -> System.currentTimeMillis() > end);
        assertTrue(home.isDestroyed());
    }
}
