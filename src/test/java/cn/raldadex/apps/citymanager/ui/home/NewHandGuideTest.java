/*
 * Walks the new-hand guide across the home screen, its clue detail, the restaurant example and the
 * guide's form. On each step it checks the words shown, and at the end that the server and local
 * preferences record the guide as finished or skipped. Each guide test adds its own hunter, so the
 * server's per-user flags start fresh. Screens are built by hand with Robolectric, and their pause
 * and resume are called as the system would when one comes in front of another. The controllers of
 * home and the example are kept in fields, so a test can resume them later and @After can end
 * home.
 */
package cn.raldadex.apps.citymanager.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.GuideFormActivity;
import cn.raldadex.apps.citymanager.ui.clue.NewHandPoiClueDetailActivity;
import cn.raldadex.apps.citymanager.ui.food.RestaurantExampleActivity;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import com.raldadex.library.uploadphoto.activity.PhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.HunterServer;

/**
 * The new-hand guide, started from the "guide" row of the Me tab by a hunter who has not done it yet,
 * walked by tapping on each step what that step shows.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHandGuideTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    /**
     * Home's controller, set by startGuide or by the help test; close ends it.
     */
    private ActivityController<HomePageActivity> controller;
    private HomePageActivity home;
    /**
     * The example's controller, set in walkToTheForm and resumed when the form finishes.
     */
    private ActivityController<RestaurantExampleActivity> example;

    /** The map tab is a single instance: the screen ends as the system ends it; the new hunter signs out. */
    @After
    public void close() {
        // Every pending request is cancelled, the predicate matching all of them, before home is
        // destroyed and the hunter signed out.
        cn.raldadex.apps.citymanager.http.RequestManager.getInstance().cancelAll(request -> true);
        controller.pause().stop().destroy();
        cn.raldadex.apps.citymanager.util.GlobalData.logOut(null);
    }

    /** A hunter who has not done the guide yet opens it from the "guide" row of the Me tab. */
    private void startGuide(String cellphone) {
        // Cellphone, country code and password; a number of its own per test keeps the server's
        // flags apart.
        HunterServer.addHunter(cellphone, "0086", "newbie123");
        Screens.login(cellphone, "newbie123", false);
        controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        home = controller.get();
        shadowOf(home).getNextStartedActivity(); // the start-page advert
        press(home.findViewById(R.id.rly_home_user));
        press(home.findViewById(R.id.layout_user_guide));
        shows(home, "Skip", "Welcome, hunter!");
    }

    /** Steps 0 to 10: from the map to the clue's detail, the Prey tab, and the example of a filled task. */
    private GuideFormActivity walkToTheForm() {
        // A tap away from the skip moves the guide on one step.
        tap(home);
        shows(home, "I will show you how to find properties, claim them and complete tasks.");
        tap(home);
        shows(home, "Tap the radar to find properties around you.");
        View radar = home.findViewById(R.id.iv_radar);
        List<View> fingers = fingers(home.getWindow().getDecorView(), new ArrayList<>());
        // Exactly one shown finger must be on screen, pointing at the radar.
        assertEquals(1, fingers.size());
        int[] at = new int[2];
        int[] radarAt = new int[2];
        fingers.get(0).getLocationOnScreen(at);
        radar.getLocationOnScreen(radarAt);
        // just below the radar, within its column, pointing up at it
        assertEquals(radarAt[1] + radar.getHeight(), at[1]);
        // The finger lies within the radar's left and right edges.
        assertTrue(at[0] >= radarAt[0] && at[0] + fingers.get(0).getWidth() <= radarAt[0] + radar.getWidth());
        press(radar);
        Screens.pass(2100);
        shows(home, "These are the properties near you.");
        press(home.findViewById(R.id.iv_newhand));
        shows(home, "Tap the property to see its details and its reward.", "N.S.C Chinese Restaurant");

        // the place's card opens the guide's clue detail, whose "hunt" takes the clue and goes back
        press(clickable(home.findViewById(R.id.markerViewContainer)));
        // The card's first clickable view opens the guide's own clue detail.
        NewHandPoiClueDetailActivity detail = Screens.next(home, NewHandPoiClueDetailActivity.class);
        Screens.pass(100);
        shows(detail, "Tap Hunt it to claim this booty.");
        press(detail.findViewById(R.id.task_operation_hunt));
        assertTrue(detail.isFinishing());
        // Home is paused and resumed, as when the finished detail leaves it in front again.
        controller.pause().resume();
        Screens.pass(100);

        shows(home, "Your claimed booties are in the booty bar.");
        press(home.findViewById(R.id.rly_home_prey));
        shows(home, "The tags tell you which tasks the property has.");
        View row = home.findViewById(R.id.task_item_tv_en_name);
        // Climbs from the name's text to the item view, the child of the RecyclerView.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        press(row);
        detail = Screens.next(home, NewHandPoiClueDetailActivity.class);
        // Home is paused now that the second detail is in front.
        controller.pause();
        Screens.pass(100);
        shows(detail, "Tap Call to phone the property.");
        tap(detail);
        shows(detail, "Tap Navigate to find your way to the property.");
        // On this detail the hunt button leads to the restaurant example and finishes the detail.
        press(detail.findViewById(R.id.task_operation_hunt));
        assertTrue(detail.isFinishing());

        // Unlike Screens.next, which gives the activity, next keeps the controller, so the example
        // can be paused and resumed later.
        example = next(detail, RestaurantExampleActivity.class);
        shows(example.get(), "Now fill in the task with what the owner tells you.");
        press(example.get().findViewById(R.id.hmtv_example));
        GuideFormActivity form = next(example.get(), GuideFormActivity.class).get();
        // The example is paused while the form is in front.
        example.pause();
        Screens.pass(100);
        shows(form, "Hello! My name is Alex.");
        return form;
    }

    @Test
    public void theGuideIsWalkedToItsEndByTappingWhatEachStepShowsAndItsEndIsMarkedOnTheServer() throws Exception {
        startGuide("13900000001");
        GuideFormActivity form = walkToTheForm();

        // the hunter types what the owner says: the name, the phone number, the hours
        String name = said(form);
        // said is read anew for each field, since the figure's words change after each one; the
        // name is taken from after the last space, minus the final character, so "My name is X."
        // gives "X".
        type(form, R.id.newbie_guide_name, name.substring(name.lastIndexOf(' ') + 1, name.length() - 1));
        // Only the digits of the figure's words are typed.
        type(form, R.id.ed_contactcellphone, said(form).replaceAll("\\D", ""));
        String hours = said(form).toLowerCase();
        ViewGroup choices = form.findViewById(R.id.rgp_guide_business);
        // Every business-hours choice whose label occurs in the figure's words, ignoring case, is
        // pressed; more than one may match.
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (hours.contains(((TextView) choices.getChildAt(i)).getText().toString().toLowerCase())) {
                press(choices.getChildAt(i));
            }
        }
        shows(form, "Which cuisine do we serve?");
        press(form.findViewById(R.id.newbie_guide_cook_style));
        AlertDialog cuisines = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = cuisines.getListView();
        // The position is the text's index among the list's texts, which matches the row only when
        // each row shows one text.
        int chinese = Screens.texts(list).indexOf("Chinese food");
        list.performItemClick(list.getChildAt(chinese), chinese, chinese);
        // The positive button confirms the cuisine.
        press(cuisines.getButton(DialogInterface.BUTTON_POSITIVE));
        shows(form, "Fill in every required item before you submit.");
        tap(form);
        shows(form, "Upload photos of the property.");
        press(form.findViewById(R.id.newbie_guide_photo));
        pickPhoto(form);
        shows(form, "Photos uploaded!");
        tap(form);
        // The tap after the upload ends the form.
        assertTrue(form.isFinishing());

        // Resumed as the system would once the form on top of it has finished.
        example.resume();
        Screens.pass(100);
        shows(example.get(), "Sign where it is needed.");
        tap(example.get());
        shows(example.get(), "Save your work, then submit it.");
        press(example.get().findViewById(R.id.tv_save));
        shows(example.get(), "Submitted tasks are reviewed, usually within a few days.");
        press(example.get().findViewById(R.id.tv_submit));
        assertTrue(example.get().isFinishing());

        controller.resume();
        Screens.pass(100);
        shows(home, "Well done! You earn a reward once your task is approved.");
        press(home.findViewById(R.id.iv_reward));
        shows(home, "That is all! You are ready to hunt. Good luck!");
        Screens.waitUntil("the guide marked finished on the server",
                () -> "true".equals(HunterServer.user("13900000001", "newbie_task_finished")));
        assertTrue(SharedPreferencesUtils.isNewHandComplete());
        // The last tap closes the guide, which must then no longer count as running.
        tap(home);
        assertFalse(MyApplication.isInNewHandGuide);
        assertFalse(texts(home).contains("Skip"));

        // the guide figure stays on the map, and its menu offers the guide again
        View map = home.mapFragment.getView();
        // The guide figure's header image on the map opens its menu, which restarts the guide from
        // the first step.
        press(map.findViewById(R.id.iv_npcheader));
        press(Screens.withText(map, "Do the guide again"));
        shows(home, "Skip", "Welcome, hunter!");
        skip(home);
        assertFalse(MyApplication.isInNewHandGuide);
    }

    @Test
    public void skippingTheGuideFromHomeTellsTheServerAndItIsNotShownAgain() {
        startGuide("13900000002");
        skip(home);
        Screens.waitUntil("the skip on the server",
                () -> "true".equals(HunterServer.user("13900000002", "newbie_task_skip")));
        assertTrue(SharedPreferencesUtils.isNewHandSkip());
        // Skipping must not mark the guide finished; the field is read as the string "false".
        assertEquals("false", HunterServer.user("13900000002", "newbie_task_finished"));
        // Home is paused and resumed so the checks run after a fresh resume.
        controller.pause().resume();
        Screens.pass(100);
        assertFalse(MyApplication.isInNewHandGuide);
        List<String> shown = texts(home);
        assertFalse(shown.contains("Skip"));
        assertFalse(shown.contains("Welcome, hunter!"));
    }

    /** The skip on the example form ends the form and the example, and home shows no guide. */
    @Test
    public void skippingTheGuideFromTheFormEndsItsScreens() {
        startGuide("13900000003");
        GuideFormActivity form = walkToTheForm();
        skip(form);
        Screens.waitUntil("the skip on the server",
                () -> "true".equals(HunterServer.user("13900000003", "newbie_task_skip")));
        assertTrue(form.isFinishing());
        // The example, paused under the form, is resumed and must then be finishing as well.
        example.resume();
        assertTrue(example.get().isFinishing());
        controller.resume();
        Screens.pass(100);
        assertFalse(MyApplication.isInNewHandGuide);
        assertFalse(texts(home).contains("Skip"));
        assertEquals("false", HunterServer.user("13900000003", "newbie_task_finished"));
    }

    /** The map's help shows its three pages; "More tips" opens the training, the cross closes it. */
    @Test
    public void theMapsHelpShowsItsPagesAndLeadsToTheTraining() {
        Screens.login();
        controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        home = controller.get();
        press(home.findViewById(R.id.rly_home_map));
        press(home.findViewById(R.id.iv_help));
        Dialog help = ShadowDialog.getLatestDialog();
        ViewPager pages = help.findViewById(R.id.vp_help);
        List<String> shown = new ArrayList<>();
        // Each of the three pages is made current in turn and its texts gathered.
        for (int page = 0; page < 3; page++) {
            pages.setCurrentItem(page);
            Screens.pass(500);
            shown.addAll(Screens.texts(pages));
        }
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Find houses", "Fill in and take photos", "Earn the bounty")));
        // All queued starts are drained, so the next read gives the screen that More tips starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the start-page advert and the map's location permission request
        }
        press(help.findViewById(R.id.tv_moretips));
        Intent training = shadowOf(home).getNextStartedActivity();
        assertEquals(cn.raldadex.apps.citymanager.ui.HunterTrainActivity.class.getName(), training.getComponent().getClassName());
        press(help.findViewById(R.id.iv_closehelp));
        assertFalse(help.isShowing());
    }

    /** The header's "skip", confirmed. */
    private static void skip(Activity screen) {
        // The header's exit view opens a confirm dialog, whose tv_sure confirms.
        press(screen.findViewById(R.id.view_common_header_tv_exit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        press(confirm.findViewById(R.id.tv_sure));
    }

    /** The photo's menu, "Select from files", and the picker returns a small JPEG. */
    private static void pickPhoto(Activity form) throws Exception {
        Screens.pass(500);
        // The photo's menu is the first ListView found in the form's window.
        ListView menu = find((ViewGroup) form.getWindow().getDecorView());
        int files = Screens.texts(menu).indexOf("Select from files");
        menu.performItemClick(menu.getChildAt(files), files, files);
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // A real JPEG is written to the public Pictures directory, which is created when absent,
        // since the result carries only its path.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "guide.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker's result is handed back by hand, with the file's path in the SELECTED_PHOTOS
        // list.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PhotoPickerActivity.SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(photo.getPath()))));
        Screens.pass(100);
    }

    /**
     * Searches depth-first in child order and returns the first ListView found, or null when the
     * group holds none; a matching child's subtree is searched a second time to return the match.
     */
    private static ListView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) {
                return find((ViewGroup) child);
            }
        }
        return null;
    }

    /** Builds the screen that the given one started last, as the system would, keeping its controller. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup creates, starts and resumes the screen with the intent that was started.
        ActivityController<T> screen = Robolectric.buildActivity(expected, intent).setup();
        Screens.pass(100);
        return screen;
    }

    /** The first view under root that reacts to a tap. */
    private static View clickable(View root) {
        // Only the view's own visibility is checked, not its ancestors'; parents are tried before
        // their children, in child order.
        if (root.getVisibility() == View.VISIBLE && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The guide's pointing fingers that are shown. */
    private static List<View> fingers(View view, List<View> found) {
        // A shown finger is collected and its children are not searched; other groups are searched
        // in child order.
        if (view instanceof cn.raldadex.apps.citymanager.view.HunterJumpView && view.isShown()) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fingers(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** A tap on a view that the user sees: shown, and not 0 px wide or high. */
    private static void press(View view) {
        assertTrue(view + " is shown", view.isShown());
        assertTrue(view + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        Screens.pass(100);
    }

    private static void type(Activity screen, int field, String text) {
        EditText edit = screen.findViewById(field);
        // The field must be shown and enabled before its text is set.
        assertTrue(edit.isShown() && edit.isEnabled());
        edit.setText(text);
        Screens.pass(100);
    }

    private static void shows(Activity screen, String... expected) {
        List<String> shown = texts(screen);
        // The texts may come in any order and others may be shown too; the message lists them all
        // when the check fails.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(expected)));
    }

    /** The guide figure's words. */
    private static String said(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_npccontent)).getText().toString();
    }

    private static List<String> texts(Activity screen) {
        return Screens.texts(screen.getWindow().getDecorView());
    }

    /** A tap in the middle of the screen, away from the header's "skip". */
    private static void tap(Activity screen) {
        // Down and up at (200, 400), both at time 0, go through the activity's dispatchTouchEvent
        // rather than to a single view.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 400, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 400, 0));
        Screens.pass(100);
    }
}
