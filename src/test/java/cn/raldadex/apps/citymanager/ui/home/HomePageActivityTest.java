/*
 * Robolectric tests of the home screen: the prey tab sending a signed-out user to sign-in, the web
 * view loading only https pages of the web app, and the double BACK that exits. home() builds the
 * screen and drops the start-page advert's intent, so the next recorded intent is the one a test
 * triggers. The exit test swaps in a SecurityManager that turns System.exit into a
 * SecurityException.
 */
package cn.raldadex.apps.citymanager.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.login.SignInActivity;
import cn.raldadex.apps.citymanager.util.GlobalData;

import java.security.Permission;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    private static HomePageActivity home() {
        // setup() takes the home screen through create, start and resume.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(home).getNextStartedActivity(); // the start-page advert
        return home;
    }

    @Test
    public void thePreyTabAsksASignedOutUserToSignIn() {
        HomePageActivity home = home();
        home.findViewById(R.id.rly_home_prey).performClick();
        // The tab starts SignInActivity and stays on the Choice tab instead of switching.
        assertEquals(SignInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // the Choice tab stays shown
        assertTrue(home.findViewById(R.id.rv_fragment_choice).isShown());
    }

    /** A signed-in hunter's home loads the web app over https; its web view, which carries the app's bridge, opens no other site. */
    @Test
    public void theWebAppLoadsOverHttpsAndOpensNoOtherSite() {
        Screens.login();
        try {
            WebView web = home().findViewById(R.id.home_page_webview);
            assertEquals("https://www.webapp.example/#!/login", shadowOf(web).getLastLoadedUrl());
            // The client is called directly; an http link to another site leaves the last loaded
            // URL unchanged.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/");
            assertEquals("https://www.webapp.example/#!/login", shadowOf(web).getLastLoadedUrl());
            // An https link within the web app is loaded.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.webapp.example/#!/tasks");
            assertEquals("https://www.webapp.example/#!/tasks", shadowOf(web).getLastLoadedUrl());
        } finally {
            // Signs out even when an assertion fails, so tests that expect a signed-out user still
            // start signed out.
            GlobalData.logOut(null);
        }
    }

    /** The first BACK warns; a second one within 2 s leaves the app (its System.exit is stopped here). */
    @Test
    public void backTwiceExits() throws InterruptedException {
        HomePageActivity home = home();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission check, including the one needed to restore the old
            // manager.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(home);
            assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
            // Waits past the 2 s window, so the next BACK counts as a first press again and only
            // warns.
            Thread.sleep(2100);
            // Clears the toast record, so the next assertion sees a new toast and not the first
            // one.
            ShadowToast.reset();
            back(home);
            assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
            assertFalse(home.isFinishing());
            // A BACK within 2 s of the previous one exits, so fail() is reached only if no exit
            // happens.
            back(home);
            fail("the app did not exit");
        } catch (SecurityException e) {
            // The app exits with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The screen is also finishing once the exit was attempted.
        assertTrue(home.isFinishing());
    }

    private static void back(HomePageActivity home) {
        // Sends only the ACTION_DOWN event of the key press.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
