/*
 * Checks that the training screen's tutorial list and its header help button each open the web
 * page screen with the right title and link. The test builds the activity and waits for the
 * tutorials to load into the expandable list. It then clicks the second tutorial and reads the
 * intent that click starts. Last, it clicks the header's right text and reads the next intent.
 */
package cn.raldadex.apps.citymanager.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.http.APIContext;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HunterTrainActivityTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void tutorialAndOnlineHelpOpenTheirWebPages() {
        // UserFragment's help row starts it with a plain intent
        HunterTrainActivity train = Robolectric.buildActivity(HunterTrainActivity.class).setup().get();
        ExpandableListView list = train.findViewById(R.id.activity_hunter_train_pinned_header_list_view_container);
        // The tutorials load after setup returns, so clicking before this wait would find no child
        // row to click.
        Screens.waitUntil("the tutorials", () -> Screens.texts(list).containsAll(
                Arrays.asList("Getting started", "What is a clue", "How tasks are paid")));

        // The flat position also counts group header rows, so it is not simply the child index 1.
        int second = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
        list.performItemClick(null, second, 0);
        // Taking the intent consumes it, so the later read gets the help button's intent, not this
        // one.
        Intent web = shadowOf(train).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("How tasks are paid", web.getStringExtra("title_name"));
        assertEquals(server.HunterServer.baseUrl() + "web/tutorials/bounty", web.getStringExtra("tutorial_link"));

        train.findViewById(R.id.view_common_header_tv_right).performClick();
        web = shadowOf(train).getNextStartedActivity();
        assertEquals(train.getString(R.string.online_help), web.getStringExtra("title_name"));
        assertEquals(APIContext.getCustomerServicesUrl(), web.getStringExtra("tutorial_link"));
    }
}
