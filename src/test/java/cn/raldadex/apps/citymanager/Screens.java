package cn.raldadex.apps.citymanager;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import server.HunterServer;

/** What the tests share: the stand-in server, waiting for the app's answers, and reading the screens. */
public final class Screens {

    private Screens() {
    }

    /** Starts the stand-in server once (it points the app at itself through system properties), in its seeded state. */
    public static void server() {
        // Reset on each call, so every test starts from the same seeded data.
        try {
            HunterServer.start();
            HunterServer.reset();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and its clock) until the condition holds, as the network answers on other threads. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        // A 30 s deadline, measured by the wall clock.
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                // App callbacks are posted to the main looper, so running it on each pass lets
                // them fire here.
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                // Gives the network threads time between checks.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition ends the wait with the label attached.
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper's clock run, for timers and animations. */
    public static void pass(long millis) {
        // Advances the paused looper's clock by millis and runs whatever falls due.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Signs the hunter in as InputPasswordActivity does (APIClient.sendLoginReq, then what BaseActivity's
     * initUserInfoBean does); with register, first signs the cellphone up as SettingPasswordActivity does.
     */
    public static void login(final String cellphone, final String password, boolean register) {
        // One-element arrays, so the listeners can set values that the waits read.
        final String[] failure = {null};
        final cn.raldadex.apps.citymanager.event.HunterRespListener<cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean> signedIn =
                new cn.raldadex.apps.citymanager.event.HunterRespListener<cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean>() {
                    @Override
                    public void onRespSuccess(cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean response) {
                        cn.raldadex.apps.citymanager.util.GlobalData.getInstance().setCustomerInfo(response.getData());
                        // The same preferences file UploadPhotoManager reads upload tokens from.
                        cn.raldadex.apps.citymanager.util.SharedPreferencesUtils.getInstance(
                                org.robolectric.RuntimeEnvironment.getApplication(), "login_info_preferences")
                                .saveNewUserInfo(response.getData());
                    }

                    @Override
                    public void onRespFail(cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean response) {
                        failure[0] = response.getMsg();
                    }

                    @Override
                    public void onVolleyError(com.android.volley.VolleyError error) {
                        failure[0] = String.valueOf(error);
                    }
                };
        // Logs out first, so isLogin() turns true only through this sign-in.
        cn.raldadex.apps.citymanager.util.GlobalData.logOut(null);
        if (register) {
            final boolean[] sent = {false};
            cn.raldadex.apps.citymanager.http.APIClient.sendSMSCodeReq(cellphone, "0086", "register",
                    new cn.raldadex.apps.citymanager.event.HunterRespListener<cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean>() {
                        @Override
                        public void onRespSuccess(cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean response) {
                            sent[0] = true;
                        }

                        @Override
                        public void onRespFail(cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean response) {
                            failure[0] = response.getMsg();
                        }

                        @Override
                        public void onVolleyError(com.android.volley.VolleyError error) {
                            failure[0] = String.valueOf(error);
                        }
                    });
            // The code is read from the server only after the SMS request has succeeded.
            waitUntil("the SMS code for " + cellphone, () -> sent[0] || failure[0] != null);
            // After an SMS failure no register request is sent, and the failure is reported below.
            if (failure[0] == null) {
                cn.raldadex.apps.citymanager.http.APIClient.sendRegisterReq(cellphone, "0086",
                        HunterServer.lastSmsCode(cellphone), 0, password, "", signedIn);
            }
        } else {
            cn.raldadex.apps.citymanager.http.APIClient.sendLoginReq(cellphone, "0086", password, signedIn);
        }
        // Either outcome ends the wait; a refusal fails the test with the server's message.
        waitUntil("signing in " + cellphone, () -> cn.raldadex.apps.citymanager.util.GlobalData.isLogin() || failure[0] != null);
        if (failure[0] != null) {
            fail("signing in " + cellphone + ": " + failure[0]);
        }
    }

    /** Builds the activity that the given one started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Consumes the intent, so each start is read only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // setup() runs the new activity through create, start and resume.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The text of the latest toast, also of the app's own ShowToast (AlertUtils.showToastView). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // ShowToast keeps its own message, so it is read directly; other toasts go through the
        // shadow.
        if (toast instanceof cn.raldadex.apps.citymanager.view.ShowToast) {
            return ((cn.raldadex.apps.citymanager.view.ShowToast) toast).getMessage();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Logs the seeded hunter (13800138000 / 0086 / hunter123) in on the password screen, as the user does. */
    public static void login() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                cn.raldadex.apps.citymanager.ui.login.InputPasswordActivity.class)
                .putExtra("cellphone", "13800138000").putExtra("country_code", "0086");
        final Activity screen = Robolectric.buildActivity(cn.raldadex.apps.citymanager.ui.login.InputPasswordActivity.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.activity_password_et_value)).setText("hunter123");
        screen.findViewById(R.id.activity_password_bt_sign_in).performClick();
        // The screen finishes itself once the sign-in succeeds.
        waitUntil("the login", screen::isFinishing);
    }

    /** The logged-in hunter gains a free seeded clue as the app does (APIClient.sendGainClueReq), fills and submits
     *  its task, and the back office passes it; returns the bounty paid into the wallet. */
    public static double passTask() {
        // Tried in order; clues that other tests already hold are refused and skipped.
        for (int clue : new int[]{1011, 1031, 1041, 1021, 1051}) {
            cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean.ObtainClueBean task = gain(clue);
            if (task == null) {
                continue;
            }
            submit(task.getId());
            // Passed at once, so the bounty reaches the wallet.
            HunterServer.audit(task.getId(), true, null);
            return task.getBounty();
        }
        // Reached only when every listed clue was refused.
        throw new AssertionError("no free clue left to gain");
    }

    /** The logged-in hunter gains the clue as the place's card does (APIClient.sendGainClueReq): its task, or null when refused. */
    public static cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean.ObtainClueBean gain(int clueId) {
        Answer<cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean> gained = new Answer<>();
        cn.raldadex.apps.citymanager.http.APIClient.sendGainClueReq(String.valueOf(clueId), gained);
        cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean answer = gained.await();
        // answer is null after a refusal or a network error.
        return answer == null ? null : answer.getData();
    }

    /** The task is saved where the hunter stands and submitted for audit, as the app sends them. */
    public static void submit(int taskId) {
        Answer<cn.raldadex.apps.citymanager.bean.response.TaskBaseBean> saved = new Answer<>();
        cn.raldadex.apps.citymanager.http.APIClient.sendSubmitReq(String.valueOf(taskId),
                new cn.raldadex.apps.citymanager.bean.request.PoiSubmit("39.9087", "116.4103"), saved);
        // Each answer is awaited, so the save reaches the server before the verify request.
        saved.await();
        Answer<cn.raldadex.apps.citymanager.bean.response.SubmitTaskRespBean> submitted = new Answer<>();
        cn.raldadex.apps.citymanager.http.APIClient.sendVerifyReq(String.valueOf(taskId), submitted);
        submitted.await();
    }

    /** An API answer awaited on the main looper: the bean on success, null on a refusal or error. */
    private static class Answer<T extends cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean>
            implements cn.raldadex.apps.citymanager.event.HunterRespListener<T> {
        /**
         * Written by callbacks on the main looper during waitUntil, the same thread that reads
         * them.
         */
        T ok;
        boolean done;

        T await() {
            waitUntil("the server's answer", () -> done);
            return ok;
        }

        @Override
        public void onRespSuccess(T respBean) {
            ok = respBean;
            done = true;
        }

        @Override
        public void onRespFail(T respBean) {
            // ok stays null, so await returns null.
            done = true;
        }

        @Override
        public void onVolleyError(com.android.volley.VolleyError error) {
            done = true;
        }
    }

    /** Opens the home screen's map tab on the city and taps the marker of its index-th place: the place's card opens. */
    public static org.robolectric.android.controller.ActivityController<cn.raldadex.apps.citymanager.ui.home.HomePageActivity> tapPlace(
            cn.raldadex.apps.citymanager.bean.response.CityBean.DataEntity.CountryCitiesEntity city, int index) {
        // Cached before the home screen is built, so it opens on this city.
        cn.raldadex.apps.citymanager.cache.ACache.get(org.robolectric.RuntimeEnvironment.getApplication()).put("select_city_bean", city);
        org.robolectric.android.controller.ActivityController<cn.raldadex.apps.citymanager.ui.home.HomePageActivity> screen =
                Robolectric.buildActivity(cn.raldadex.apps.citymanager.ui.home.HomePageActivity.class).setup();
        Activity home = screen.get();
        home.findViewById(R.id.rly_home_map).performClick();
        // Lets the tab switch run before waiting for markers.
        pass(100);
        ViewGroup map = home.findViewById(R.id.map_city);
        // index is zero-based, so the map must hold more than index markers.
        waitUntil("the places on the map", () -> map.getChildCount() > index);
        // Cleared so that later checks on the home screen see only what the card starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the start-page advert and the map's location permission request
        }
        // The tap goes to the marker's image view.
        map.getChildAt(index).findViewById(R.id.image).performClick();
        View card = home.findViewById(R.id.markerViewContainer);
        waitUntil("the place's card", () -> card.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Ends the home screen as the system does, its map's card closed (BACK); the tasks taken are given back to the other tests. */
    public static void close(org.robolectric.android.controller.ActivityController<cn.raldadex.apps.citymanager.ui.home.HomePageActivity> screen) {
        screen.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        // Lets the card's closing run before the requests are dropped.
        pass(1000);
        cn.raldadex.apps.citymanager.http.RequestManager.getInstance().cancelAll(request -> true); // no late answer reaches the ended screen
        screen.pause().stop().destroy();
        // Called after destroy, once no screen of this test still uses the tasks.
        HunterServer.freeClues();
    }

    /** The first view under root showing exactly the text, or null. */
    public static View withText(View root, String text) {
        // Searches depth first in child order. The whole text must match, and hidden views are
        // included.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
