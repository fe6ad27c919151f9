package cn.raldadex.apps.citymanager.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.clue.NewHandPoiClueDetailActivity;
import cn.raldadex.apps.citymanager.ui.food.RestaurantExampleActivity;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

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

/** The new-hand guide, started from the "guide" row of the Me tab, for a hunter who has not done it yet. */
@RunWith(RobolectricTestRunner.class)
public class NewHandGuideTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    private ActivityController<HomePageActivity> controller;

    /** The map tab is a single instance: the screen ends as the system ends it; the new hunter signs out. */
    @After
    public void close() {
        cn.raldadex.apps.citymanager.http.RequestManager.getInstance().cancelAll(request -> true);
        controller.pause().stop().destroy();
        cn.raldadex.apps.citymanager.util.GlobalData.logOut(null);
    }

    /** A hunter who has not done the guide yet opens it from the "guide" row of the Me tab. */
    private HomePageActivity startGuide(String cellphone) {
        HunterServer.addHunter(cellphone, "0086", "newbie123");
        Screens.login(cellphone, "newbie123", false);
        controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = controller.get();
        shadowOf(home).getNextStartedActivity(); // the start-page advert
        home.findViewById(R.id.rly_home_user).performClick();
        Screens.pass(100);
        home.findViewById(R.id.layout_user_guide).performClick();
        Screens.pass(100);
        return home;
    }

    @Test
    public void theGuideRunsStepByStepAndItsEndMarksItCompleteOnTheServer() {
        HomePageActivity home = startGuide("13900000001");
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("Skip", "Welcome, hunter!")));
        tap(home);
        assertTrue(texts(home).contains("I will show you how to find properties, claim them and complete tasks."));
        tap(home);
        home.findViewById(R.id.iv_radar).performClick();
        Screens.pass(2100);
        assertTrue(texts(home).contains("These are the properties near you."));
        home.findViewById(R.id.iv_newhand).performClick();
        Screens.pass(500);
        List<String> card = texts(home);
        assertTrue(card.contains("N.S.C Chinese Restaurant"));
        assertTrue(card.contains("Tap the property to see its details and its reward."));

        // the POI card opens the guide's clue detail, whose "hunt" button takes the clue and goes back
        ViewGroup cardView = (ViewGroup) home.findViewById(R.id.markerViewContainer);
        ((ViewGroup) ((ViewGroup) cardView.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        NewHandPoiClueDetailActivity detail = Screens.next(home, NewHandPoiClueDetailActivity.class);
        Screens.pass(100);
        assertTrue(texts(detail).contains("Tap Hunt it to claim this booty."));
        detail.findViewById(R.id.task_operation_hunt).performClick();
        assertTrue(detail.isFinishing());
        controller.pause().resume();
        Screens.pass(100);
        assertTrue(texts(home).contains("Your claimed booties are in the booty bar."));

        // steps 6-19 (the prey list, the example form) are left out: the example screen at its last step
        MyApplication.currentStep = 20;
        RestaurantExampleActivity example = Robolectric.buildActivity(RestaurantExampleActivity.class,
                new Intent(home, RestaurantExampleActivity.class)).setup().get();
        example.findViewById(R.id.tv_submit).performClick();
        assertTrue(example.isFinishing());
        controller.pause().resume();
        Screens.pass(100);
        home.findViewById(R.id.iv_reward).performClick();
        Screens.pass(100);
        assertTrue(texts(home).contains("That is all! You are ready to hunt. Good luck!"));
        Screens.waitUntil("the guide marked finished on the server",
                () -> "true".equals(HunterServer.user("13900000001", "newbie_task_finished")));
        assertTrue(SharedPreferencesUtils.isNewHandComplete());
        tap(home);
        assertFalse(MyApplication.isInNewHandGuide);
        assertFalse(texts(home).contains("Skip"));
    }

    @Test
    public void skippingTheGuideTellsTheServerAndItIsNotShownAgain() {
        HomePageActivity home = startGuide("13900000002");
        home.findViewById(R.id.view_common_header_tv_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        Screens.waitUntil("the skip on the server",
                () -> "true".equals(HunterServer.user("13900000002", "newbie_task_skip")));
        assertTrue(SharedPreferencesUtils.isNewHandSkip());
        assertEquals("false", HunterServer.user("13900000002", "newbie_task_finished"));
        controller.pause().resume();
        Screens.pass(100);
        assertFalse(MyApplication.isInNewHandGuide);
        List<String> shown = texts(home);
        assertFalse(shown.contains("Skip"));
        assertFalse(shown.contains("Welcome, hunter!"));
    }

    private static List<String> texts(Activity screen) {
        return Screens.texts(screen.getWindow().getDecorView());
    }

    /** A tap in the middle of the screen, away from the header's "skip". */
    private static void tap(Activity screen) {
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 400, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 400, 0));
        Screens.pass(100);
    }
}
