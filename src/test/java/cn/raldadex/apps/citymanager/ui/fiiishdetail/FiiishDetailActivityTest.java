/*
 * Checks the fiiish detail screen against the test server, which is started once for the class.
 * Each test posts a new fiiish through NewFishActivityTest and opens the newest one from the
 * activities list, waiting until its description has loaded. Likes and comments are checked twice:
 * on the open screen right away, and on a freshly opened detail that reloads from the server,
 * polled until its count changes.
 */
package cn.raldadex.apps.citymanager.ui.fiiishdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.newfish.NewFishActivityTest;
import cn.raldadex.apps.citymanager.ui.task.ActivitiesActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiiishDetailActivityTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    /** The detail of the newest fiiish, opened from the activity's list, once it has loaded. */
    private static FiiishDetailActivity openNewest(ActivitiesActivity activities) {
        // Tapping the list's left fiiish slot opens the newest one; get consumes the recorded
        // intent, so every call builds a new detail.
        activities.findViewById(R.id.layout_fiiishes_fiiish_left).performClick();
        Intent intent = shadowOf(activities).getNextStartedActivity();
        FiiishDetailActivity detail = Robolectric.buildActivity(FiiishDetailActivity.class, intent).setup().get();
        // The description is filled in only once the detail has loaded, so non-empty text marks
        // the load.
        Screens.waitUntil("the fiiish", () -> ((TextView) detail.findViewById(R.id.tv_fiiish_detail_desc)).getText().length() > 0);
        return detail;
    }

    @Test
    public void theDetailShowsThePostAndALikeIsCountedOnTheServer() throws Exception {
        // post returns the activities screen once the photo and text are posted.
        ActivitiesActivity activities = NewFishActivityTest.post(NewFishActivityTest.photo("duck.jpg"), "Crispy duck");
        FiiishDetailActivity detail = openNewest(activities);
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("Crispy duck"));
        // The place name comes from the post helper, not from anything this test typed.
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("Beijing Hotel"));
        TextView likes = detail.findViewById(R.id.tv_fiiish_detail_support_count);
        assertEquals("0", likes.getText().toString());

        likes.performClick();
        // The count goes up on the screen at once, before the server replies.
        assertEquals("1", likes.getText().toString());
        Screens.waitUntil("the like on the server", () -> {
            // Each poll builds a new detail, so the check reads the server and not the screen that
            // was tapped.
            FiiishDetailActivity fresh = openNewest(activities);
            return "1".equals(((TextView) fresh.findViewById(R.id.tv_fiiish_detail_support_count)).getText().toString());
        });
    }

    @Test
    public void aCommentIsAddedToTheFiiishOnTheServer() throws Exception {
        ActivitiesActivity activities = NewFishActivityTest.post(NewFishActivityTest.photo("soup.jpg"), "Hot soup");
        FiiishDetailActivity detail = openNewest(activities);
        // Tapping the comment count opens the comment input and its list.
        detail.findViewById(R.id.tv_fiiish_detail_comment_count).performClick();
        // a comment of spaces is not added: the list and its count stay, the server has none
        List<String> none = Screens.texts(detail.findViewById(R.id.fragment_comment_recycler_view));
        ((EditText) detail.findViewById(R.id.comment_edit_text)).setText("   ");
        detail.findViewById(R.id.comment_btn_submit).performClick();
        // Nothing should change, so there is nothing to wait for, and a fixed pause is used
        // instead.
        Screens.pass(500);
        assertEquals(none, Screens.texts(detail.findViewById(R.id.fragment_comment_recycler_view)));
        // A fresh detail shows the server's count, which is still zero.
        assertEquals("0", ((TextView) openNewest(activities).findViewById(R.id.tv_fiiish_detail_comment_count)).getText().toString());
        ((EditText) detail.findViewById(R.id.comment_edit_text)).setText("Looks tasty");
        detail.findViewById(R.id.comment_btn_submit).performClick();
        // The added comment shows in the open screen's comment container.
        Screens.waitUntil("the comment shown", () -> Screens.texts(detail.findViewById(R.id.container_comment)).contains("Looks tasty"));

        Screens.waitUntil("the comment on the server", () -> {
            FiiishDetailActivity fresh = openNewest(activities);
            return "1".equals(((TextView) fresh.findViewById(R.id.tv_fiiish_detail_comment_count)).getText().toString());
        });
        // A new detail is opened to check that the comment list also loads from the server.
        FiiishDetailActivity fresh = openNewest(activities);
        fresh.findViewById(R.id.tv_fiiish_detail_comment_count).performClick(); // the comments open from their count
        Screens.waitUntil("the comment list", () -> Screens.texts(fresh.findViewById(R.id.container_comment)).contains("Looks tasty"));
    }
}
