/*
 * Robolectric tests of the program's start: start() runs the splash until the start page is loaded
 * and its timer opens home, and each test begins from that home screen. The tests check the home
 * tab bar, the Choice tab's rows, the cached language pack and the absence of an update dialog,
 * then the start-page advert's countdown, one second at a time.
 */
package cn.raldadex.apps.citymanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    /** Splash → home, as the program starts: the start page is asked while the logo shows, then the timer opens home. */
    private static HomePageActivity start() {
        // Built with no extras, like a launch from the launcher.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.waitUntil("the start page", () -> BaseActivity.startPageBean != null);
        Screens.pass(3000);
        HomePageActivity home = Screens.next(splash, HomePageActivity.class);
        // The splash closes itself once home opens, so back does not return to it.
        assertTrue(splash.isFinishing());
        return home;
    }

    @Test
    public void startLeadsToTheHomeScreenWithTheChoiceTab() {
        HomePageActivity home = start();
        View screen = home.getWindow().getDecorView();
        // Labels of the four tabs, in layout order.
        assertEquals(Arrays.asList("Discover", "Map", "Booties", "Me"), Screens.texts(home.findViewById(R.id.layout_home_tabbar)));
        // no city is known yet on a first start: the Choice tab waits for one, then loads its rows
        Screens.pass(10000);
        Screens.waitUntil("the Choice tab's rows", () -> Screens.texts(screen).contains("Hot cities"));
        List<String> rows = Screens.texts(home.findViewById(R.id.rv_fragment_choice));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Happening", "Hot cities", "#Beijing", "$33/$33", "#Shanghai")));
        // the server has no newer version: no update is offered; the language pack's answer is kept
        Screens.waitUntil("the language pack", () -> ACache.get(home).getAsJSONObject("en_android") != null);
        assertTrue(ACache.get(home).getAsJSONObject("en_android").optString("lang_data").contains("/_api/lang_file?lang_code=en"));
        // No dialog was shown, so no update was offered.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theStartPageAdvertShowsItsCountdownThenCloses() {
        HomePageActivity home = start();
        // Home opens the start-page advert as its next screen.
        AdvertisementActivity advert = Screens.next(home, AdvertisementActivity.class);
        // The countdown starts at 3s and shows 2s one second later; it is still open after two
        // seconds and closing after the third.
        assertEquals(Arrays.asList("Skip 3s"), Screens.texts(advert.getWindow().getDecorView()));
        Screens.pass(1000);
        assertEquals(Arrays.asList("Skip 2s"), Screens.texts(advert.getWindow().getDecorView()));
        Screens.pass(1000);
        assertFalse(advert.isFinishing());
        Screens.pass(1000);
        assertTrue(advert.isFinishing());
    }
}
