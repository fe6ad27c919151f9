/*
 * Passes a task for the logged-in hunter, then opens the wallet screen and taps its
 * completed-tasks entry to reach the bounty history. It checks the first row, the total and the
 * achievement line. The list sits inside a RefreshRecyclerView, so rows are read from its inner
 * RecyclerView once any are laid out.
 */
package cn.raldadex.apps.citymanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.user.BountyActivity;

import cn.lemon.view.RefreshRecyclerView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BountyListActivityTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void theHistoryListsThePassedTaskFirstWithItsBounty() {
        Screens.login();
        // The bounty comes back as a double, and the row is expected to show its whole part after
        // "+$", so 12.0 becomes "+$12" and 12.7 would become "+$12".
        double bounty = Screens.passTask();
        BountyActivity wallet = Robolectric.buildActivity(BountyActivity.class).setup().get();
        wallet.findViewById(R.id.tv_completetask).performClick();
        BountyListActivity list = Screens.next(wallet, BountyListActivity.class);

        RecyclerView rows = ((RefreshRecyclerView) list.findViewById(R.id.lv_bounty)).getRecyclerView();
        Screens.waitUntil("the history's rows", () -> rows.getChildCount() > 0);
        List<String> first = Screens.texts(rows.getChildAt(0));
        assertTrue(first.toString(), first.contains("+$" + (int) bounty));
        // This searches the joined texts rather than matching one exactly, so "Paid" passes even
        // inside a longer label.
        assertTrue(first.toString(), first.toString().contains("Paid"));
        assertTrue(((TextView) list.findViewById(R.id.tv_total_bounty)).getText().length() > 0);
        // of the two hunters with a Chinese phone, the other has earned nothing
        assertEquals("More than 50% of hunters in China", ((TextView) list.findViewById(R.id.tv_achievement)).getText().toString());
    }
}
