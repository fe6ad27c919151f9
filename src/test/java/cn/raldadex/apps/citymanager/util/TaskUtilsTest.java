/*
 * Feeds TaskUtils.parseJson hand-built task detail replies through one bare Robolectric activity,
 * and after each reply checks the toast shown or the screen the activity was asked to start. An
 * error code shows its msg and starts nothing; the other replies are built by task().
 */
package cn.raldadex.apps.citymanager.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.clue.ClueGuideActivity;
import cn.raldadex.apps.citymanager.ui.ctrip.CtripAddHouseActivity;
import cn.raldadex.apps.citymanager.ui.house.collection.TaskDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** TaskUtils.parseJson: the task detail's type picks the editor (the house collection route is MenuActivityTest's). */
@RunWith(RobolectricTestRunner.class)
public class TaskUtilsTest {

    @Test
    public void theTaskTypePicksTheEditorAndARefusalIsShown() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // One instance handles all four replies, so each check takes its intent off the queue with
        // getNextStartedActivity; an intent left there would be read by the next assertion
        // instead.
        TaskUtils tasks = TaskUtils.getInstance(host);

        tasks.parseJson("{\"code\":\"404\",\"msg\":\"No such task\"}");
        assertTrue(Screens.texts(ShadowToast.getLatestToast().getView()).contains("No such task"));
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        tasks.parseJson(task("ImageCollectionTask", "\"clue_type_name\":\"Hotel photos\""));
        Intent photos = shadowOf(host).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("Hotel photos", photos.getStringExtra("clue_type_name"));

        tasks.parseJson(task("CtripHouseTask", "\"task_data\":{}"));
        assertEquals(CtripAddHouseActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        tasks.parseJson(task("HouseSignTask", "\"task_data\":{}")); // the first sign task opens the guide first
        // The guide may not be started yet when parseJson returns, so the test polls with peek,
        // which leaves the intent queued for the get below.
        Screens.waitUntil("the sign task's guide", () -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(ClueGuideActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private static String task(String type, String more) {
        // Wraps type and the raw JSON members in more into a success reply with code "0" and fixed
        // ids 31 and 1012; more is pasted in unchecked, so it must hold valid members.
        return "{\"code\":\"0\",\"msg\":\"\",\"data\":{\"id\":31,\"clue_id\":1012,\"type\":\"" + type + "\"," + more + "}}";
    }
}
