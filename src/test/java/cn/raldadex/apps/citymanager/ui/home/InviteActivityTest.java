/*
 * Signs in, opens the invite screen from the wallet and waits for the friends' counts from the
 * server. It then checks that sharing through an app that is absent ends in a "Share failed"
 * toast.
 */
package cn.raldadex.apps.citymanager.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.user.BountyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void theInviteScreenShowsTheFriendsCountsAndSharingToAnAbsentAppFails() {
        Screens.login();
        BountyActivity wallet = Robolectric.buildActivity(BountyActivity.class).setup().get();
        wallet.findViewById(R.id.tv_invite).performClick();
        InviteActivity invite = Screens.next(wallet, InviteActivity.class);
        TextView won = (TextView) invite.findViewById(R.id.tv_invite_got_bounty);
        // Each count is shown as the number, a line break, then its label, as in "1\nSigned up"
        // below.
        Screens.waitUntil("the friends' counts", () -> won.getText().toString().startsWith("2\n"));
        assertEquals("1\nSigned up", ((TextView) invite.findViewById(R.id.tv_to_be_activated)).getText().toString());

        invite.findViewById(R.id.tv_invite_card_btn).performClick();
        // The share menu is a PopupWindow, read from the application's shadow as the one shown
        // last.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.share_facebook_text).performClick();
        Screens.waitUntil("the share's outcome", () -> "Share failed".equals(Screens.toast()));
    }
}
