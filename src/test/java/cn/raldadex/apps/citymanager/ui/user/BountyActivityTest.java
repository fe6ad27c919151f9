/*
 * Checks that passing a task adds its bounty to the seeded hunter's balance on the server. It then
 * checks that the wallet screen, reached from the home page's user tab, shows that same balance
 * string.
 */
package cn.raldadex.apps.citymanager.ui.user;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class BountyActivityTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void aPassedTaskPaysItsBountyIntoTheWalletShownOnTheBountyScreen() {
        Screens.login();
        BigDecimal before = new BigDecimal(HunterServer.balance("13800138000"));
        double bounty = Screens.passTask();
        String balance = HunterServer.balance("13800138000");
        // compareTo is used instead of equals so that a scale difference, such as 10.5 against
        // 10.50, still counts as equal.
        assertEquals(0, before.add(BigDecimal.valueOf(bounty)).compareTo(new BigDecimal(balance)));

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.rly_home_user).performClick();
        // Lets the user tab load before its bounty row is clicked.
        Screens.pass(100);
        home.findViewById(R.id.layout_user_bounty).performClick();
        BountyActivity wallet = Screens.next(home, BountyActivity.class);
        TextView shown = (TextView) wallet.findViewById(R.id.tv_Bounty);
        // The wallet has to show the server's balance string character for character.
        Screens.waitUntil("the wallet's balance", () -> balance.equals(shown.getText().toString()));
    }
}
