package cn.raldadex.apps.citymanager.ui;

import static org.junit.Assert.assertTrue;

import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void startLeadsToTheHomeScreenWithTheChoiceTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.pass(3000);
        HomePageActivity home = Screens.next(splash, HomePageActivity.class);
        assertTrue(splash.isFinishing());
        Screens.waitUntil("the Choice tab's rows", () -> {
            System.out.println(Screens.texts(home.getWindow().getDecorView()));
            return Screens.texts(home.getWindow().getDecorView()).contains("Become a hunter");
        });
    }
}
