/*
 * Drives giving up a task, from the home screen's task list through the abandon dialog to
 * HunterFeedbackActivity. It checks the server's task state and the JSON parameters in the
 * feedback page's URL, then uses the page's back bridge twice. js() calls a bridge method by
 * reflection on a separate thread named JavaBridge. It asserts that the call neither changed the
 * loaded URL nor finished the screen on that thread, and only then lets the main thread run what
 * the call queued. The home screen is kept in a field so the @After hook can log out through it.
 */
package cn.raldadex.apps.citymanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.util.GlobalData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class HunterFeedbackActivityTest {

    /**
     * Assigned inside the test and read by logOut after it.
     */
    private HomePageActivity home;

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @After
    public void logOut() {
        GlobalData.logOut(home);
    }

    /**
     * Calls a method of the page's "androidApp" bridge as the page's script does: only @JavascriptInterface ones exist,
     * called on the WebView's JavaBridge thread, which may not touch the WebView or the screen (a device refuses it):
     * what the call does waits for the main thread.
     */
    private static void js(android.app.Activity screen, WebView webView, String method) throws Exception {
        // The shadow returns the object the screen registered under the name "androidApp", the
        // name the page's script uses.
        Object bridge = shadowOf(webView).getJavascriptInterface("androidApp");
        // getMethod with no parameter types, so only public no-argument bridge methods can be
        // called this way.
        java.lang.reflect.Method m = bridge.getClass().getMethod(method);
        assertTrue(method + " is not exposed to the page", m.isAnnotationPresent(JavascriptInterface.class));
        String page = shadowOf(webView).getLastLoadedUrl();
        // A one-element array lets the lambda on the other thread hand its exception back to this
        // one.
        Throwable[] failure = {null};
        Thread javaBridge = new Thread(() -> {
            try {
                m.invoke(bridge);
            } catch (Exception e) {
                failure[0] = e;
            }
        }, "JavaBridge");
        javaBridge.start();
        javaBridge.join();
        if (failure[0] != null) {
            // invoke wraps what the method throws, and rethrowing it here makes the failure
            // surface in the test's own thread.
            throw new AssertionError(failure[0]);
        }
        // These checks run before Screens.pass(0), so they catch only effects made on the
        // JavaBridge thread itself, not effects queued for the main thread.
        assertEquals("the WebView was touched on the JavaBridge thread", page, shadowOf(webView).getLastLoadedUrl());
        assertFalse("the screen was closed on the JavaBridge thread", screen.isFinishing());
        Screens.pass(0);
    }

    /** Giving a task up on the Booties tab opens the server's feedback page for it; the page's "back" returns to the
     *  form when the page has moved on, and closes the screen from the form. */
    @Test
    public void givingUpATaskOpensItsFeedbackPage() throws Exception {
        Screens.login();
        int taskId = Screens.gain(1011).getId();
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Clearing the advert from the queue lets the later peek see only the feedback screen.
        shadowOf(home).getNextStartedActivity(); // the start-page advert
        home.findViewById(R.id.rly_home_prey).performClick();
        Screens.waitUntil("the task list", () -> home.findViewById(R.id.task_item_iv_more) != null
                && home.findViewById(R.id.task_item_iv_more).isShown());
        home.findViewById(R.id.task_item_iv_more).performClick();
        Dialog abandon = ShadowDialog.getLatestDialog();
        // Gives the dialog time to lay out before its rows are clicked.
        Screens.pass(100);
        abandon.findViewById(R.id.lly_task_item_container).performClick();
        abandon.findViewById(R.id.task_item_tv_abandon).performClick();
        Screens.waitUntil("the feedback screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        // The server must already record the task as given up before the feedback screen is read.
        assertEquals("sms_gived_up", HunterServer.taskState(taskId));

        HunterFeedbackActivity feedback = Screens.next(home, HunterFeedbackActivity.class);
        assertTrue(Screens.texts(feedback.getWindow().getDecorView()).contains("Task feedback"));
        WebView webView = (WebView) feedback.findViewById(R.id.wv_webview);
        String page = shadowOf(webView).getLastLoadedUrl();
        String prefix = HunterServer.baseUrl() + "web/feedback?params=";
        assertTrue(page, page.startsWith(prefix));
        // The text after the prefix is parsed as JSON as it stands, so the URL carries the
        // parameters without encoding.
        JSONObject params = new JSONObject(page.substring(prefix.length()));
        assertEquals("101", params.getString("poi_id"));
        assertEquals("clue_abandon", params.getString("refer_from"));
        // The clue id matches the task gained at the start, 1011.
        assertEquals("[\"1011\"]", params.getJSONArray("clue_ids").toString());

        // Loading another page stands for the page moving on, so the first back must return to the
        // form's URL; the second back, made from the form, closes the screen.
        webView.loadUrl(HunterServer.baseUrl() + "web/feedback/thanks");
        js(feedback, webView, "goBackNative");
        assertFalse(feedback.isFinishing());
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        js(feedback, webView, "goBackNative");
        assertTrue(feedback.isFinishing());
    }
}
