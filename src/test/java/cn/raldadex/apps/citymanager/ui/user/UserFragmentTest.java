/*
 * Tests the home page's user tab for a signed-in and a signed-out hunter: the counts, the bounty
 * text, the logout button, the logout confirm dialog, the about screen's version and the jump to
 * sign-in from the avatar. userTab builds the home page, signs in the seeded hunter, switches to
 * the tab and waits for the hunter's name. text reads a TextView on that page, and the After step
 * logs out through the same activity.
 */
package cn.raldadex.apps.citymanager.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.ui.login.SignInActivity;
import cn.raldadex.apps.citymanager.util.GlobalData;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    private HomePageActivity home;

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @After
    public void logOut() {
        GlobalData.logOut(home);
    }

    private HomePageActivity userTab() {
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        Screens.login("13800138000", "hunter123", false);
        home.findViewById(R.id.rly_home_user).performClick();
        // The name view exists only once the tab is shown, hence the null check before it is read.
        Screens.waitUntil("the hunter's name", () -> home.findViewById(R.id.tv_user_name) != null
                && "Ada Hunter".equals(text(R.id.tv_user_name)));
        return home;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void userTabShowsTheSignedInHuntersProfile() {
        userTab();
        assertEquals("0", text(R.id.tv_user_task_count));
        assertEquals("0", text(R.id.tv_user_country_count));
        // A hunter with no earnings shows "$0".
        assertEquals("$0", text(R.id.tv_user_bounty_count));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_user_logout).getVisibility());
    }

    @Test
    public void theBountyShowsTheAmountEarned() {
        Screens.login();
        // Signs in first so that the task is passed for the seeded hunter before the tab is
        // opened.
        java.math.BigDecimal earned = java.math.BigDecimal.valueOf(Screens.passTask());
        userTab();
        // Trailing zeros are dropped, so a bounty of 5.0 is expected as "$5".
        assertEquals("$" + earned.stripTrailingZeros().toPlainString(), text(R.id.tv_user_bounty_count));
    }

    @Test
    public void logoutAfterConfirmingOpensSignInAndForgetsTheHunter() {
        userTab();
        home.findViewById(R.id.iv_user_logout).performClick();
        // the confirm dialog: its right button confirms
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(home.getString(R.string.are_you_sure_sign_out)));
        dialog.findViewById(R.id.view_secondary_confirm_tv_right).performClick();
        Screens.next(home, SignInActivity.class);
        assertFalse(GlobalData.isLogin());
        // After logout the tab falls back to the log-in prompt and shows "--" for the counts.
        assertEquals(home.getString(R.string.translate_3_5_log_in), text(R.id.tv_user_name));
        assertEquals("--", text(R.id.tv_user_task_count));
    }

    @Test
    public void aboutRowShowsTheAppVersion() throws Exception {
        userTab();
        home.findViewById(R.id.layout_user_about).performClick();
        UserAboutActivity about = Screens.next(home, UserAboutActivity.class);
        // The expected version is read from the package manager, not written into the test.
        String version = home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName;
        assertEquals(version, ((TextView) about.findViewById(R.id.tv_user_about_version)).getText().toString());
    }

    @Test
    public void signedOutUserTabAsksToLogInForTheProfile() {
        // Logs out without an activity so that the home page starts signed out.
        GlobalData.logOut(null);
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.rly_home_user).performClick();
        Screens.waitUntil("the user tab", () -> home.findViewById(R.id.tv_user_name) != null
                && home.getString(R.string.translate_3_5_log_in).equals(text(R.id.tv_user_name)));
        assertEquals("--", text(R.id.tv_user_bounty_count));
        // The logout icon is gone from the layout, not merely disabled.
        assertEquals(View.GONE, home.findViewById(R.id.iv_user_logout).getVisibility());
        // Tapping the avatar while signed out leads to sign-in.
        home.findViewById(R.id.fresco_user_avatar).performClick();
        Screens.next(home, SignInActivity.class);
    }
}
