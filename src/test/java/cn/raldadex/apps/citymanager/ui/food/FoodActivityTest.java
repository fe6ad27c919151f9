/*
 * Drives a signed-in hunter from a tapped map place, through gaining its clue, to the food task's
 * screen. It then checks that screen's React Native root and uses two of its native modules. The
 * helper js finds a method by name among those marked @ReactMethod, runs it on a separate thread
 * and rethrows any failure on the test thread. The signing module's promise is settled only after
 * the test draws a stroke on the signing screen and hands that screen's result back to the food
 * screen. The module for leaving must then finish the food screen.
 */
package cn.raldadex.apps.citymanager.ui.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.ui.house.SignPaintActivity;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.HunterServer;

/** The food task: its React Native screen opens with the task, and its native modules work as its JavaScript calls them. */
@RunWith(RobolectricTestRunner.class)
public class FoodActivityTest {

    /**
     * Set by the test from Screens.tapPlace and handed to Screens.close after each test.
     */
    private ActivityController<HomePageActivity> screen;

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @After
    public void close() {
        Screens.close(screen);
    }

    /** Calls a @ReactMethod of the module as the page's JavaScript does, on the native modules' thread. */
    private static void js(Object module, String method, Object... args) throws Exception {
        // Among the public methods, inherited ones included, the last one that has this name and
        // carries @ReactMethod is kept; m stays null when none does.
        Method m = null;
        for (Method candidate : module.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.isAnnotationPresent(ReactMethod.class)) {
                m = candidate;
            }
        }
        assertTrue(method + " is not exposed to JavaScript", m != null);
        // A copy that never changes, since the lambda below cannot capture m, which the loop
        // reassigns.
        Method call = m;
        // A one-element array lets the lambda hand its exception back to this thread.
        Throwable[] failure = {null};
        // Named like React Native's own native-modules thread, so the call does not run on the
        // test's main thread.
        Thread nativeModules = new Thread(() -> {
            try {
                // Method.invoke wraps anything the method throws in InvocationTargetException, an
                // AssertionError from the promise's reject included, so such failures are stored
                // too.
                call.invoke(module, args);
            } catch (Exception e) {
                failure[0] = e;
            }
        }, "mqt_native_modules");
        nativeModules.start();
        // join makes js return only after the call has ended, and makes the thread's write to
        // failure visible here.
        nativeModules.join();
        if (failure[0] != null) {
            // Rethrown on the test thread so JUnit reports it, with the stored exception as the
            // cause.
            throw new AssertionError(failure[0]);
        }
        Screens.pass(0);
    }

    @Test
    public void theFoodTaskOpensOnItsReactScreenAndItsModulesSignAndClose() throws Exception {
        Screens.login();
        HunterServer.freeClues();
        screen = Screens.tapPlace(CityBean.DataEntity.CountryCitiesEntity.getHunterDefaultCity(), 0); // Bangkok's restaurant
        HomePageActivity home = screen.get();
        View card = home.findViewById(R.id.markerViewContainer);
        Screens.withText(card, "Hunt it").performClick();
        // The tv_poi_complete view shows once the server has granted the clue; clicking it starts
        // the task's screen.
        Screens.waitUntil("the gained clue", () -> card.findViewById(R.id.tv_poi_complete).isShown());
        card.findViewById(R.id.tv_poi_complete).performClick();
        // peekNextStartedActivity leaves the intent queued for Screens.next.
        Screens.waitUntil("the task's screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        FoodActivity food = Screens.next(home, FoodActivity.class);

        // The React root is expected as the first child of the content frame; any other view fails
        // the cast.
        ReactRootView root = (ReactRootView) ((ViewGroup) food.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("HunterFoodTask", root.getJSModuleName());
        // task_id comes as a string and is parsed to ask the server for that task's state, which
        // gaining the clue put at sms_processing.
        assertEquals("sms_processing", HunterServer.taskState(Integer.parseInt(root.getLaunchOptions().getString("task_id"))));
        // The JSON options are matched as text, so each expected pair must appear with no space
        // around the colon.
        assertTrue(root.getLaunchOptions().getString("task_data").contains("\"type\":\"RestaurantTask\""));
        assertTrue(root.getLaunchOptions().getString("lang_data").contains("\"confirm\":\"Confirm\""));
        assertTrue(root.getLaunchOptions().getString("static_infos").contains("\"visible_clues_types_keys\""));

        // getCurrentReactContext gives null until React Native has built its context; the food
        // screen's start must have done so.
        ReactContext react = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        // Filled by resolve; an array because the anonymous Promise cannot assign a local.
        String[] signature = {null};
        // js returns once open has started the signing screen; the promise is settled later, when
        // the food screen receives that screen's result.
        js(react.getNativeModule(HDrawNameBoard.class), "open", "", "", new Promise() {
            @Override
            public void resolve(Object value) {
                signature[0] = (String) value;
            }

            @Override
            public void reject(String code, String message) {
                // A rejection during the js call reaches js wrapped and fails the test there.
                throw new AssertionError(message);
            }
        });
        // Kept so the result is later delivered against the same request.
        Intent toPaint = shadowOf(food).peekNextStartedActivity();
        SignPaintActivity paint = Screens.next(food, SignPaintActivity.class);
        ViewGroup frame = paint.findViewById(R.id.fl_sign_paint_board);
        View board = frame.getChildAt(frame.getChildCount() - 1); // the drawing board over the last signature
        long now = SystemClock.uptimeMillis();
        // One stroke sharing the down time now: down at (20, 20), a move to (120, 60) 50 ms later,
        // and up at (200, 40) at 100 ms.
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200, 40, 0));
        paint.findViewById(R.id.btn_sign_paint_confirm).performClick();
        Screens.waitUntil("the signature saved", paint::isFinishing);
        // Robolectric does not pass a finished screen's result back by itself, so the result code
        // and intent are handed to the food screen with the intent it started.
        shadowOf(food).receiveResult(toPaint, shadowOf(paint).getResultCode(), shadowOf(paint).getResultIntent());
        assertEquals("file://" + shadowOf(paint).getResultIntent().getStringExtra(SignPaintActivity.ELECTRONIC_SIGN_PIC), signature[0]);

        // popToTaskList takes no arguments; after it the food screen must be finishing.
        js(react.getNativeModule(HunterAndroidModule.class), "popToTaskList");
        assertTrue(food.isFinishing());
    }
}
