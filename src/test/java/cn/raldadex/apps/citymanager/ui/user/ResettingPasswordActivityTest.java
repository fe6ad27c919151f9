/*
 * Tests the change-password screen opened from the profile. fill opens the screen, types the
 * current, new and confirm values and clicks save. Each test then signs in again to check whether
 * the server kept the new password or the old one.
 */
package cn.raldadex.apps.citymanager.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.util.GlobalData;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResettingPasswordActivityTest {

    private UserDetailActivity detail;

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @After
    public void logOut() {
        GlobalData.logOut(detail);
    }

    /**
     * Each call opens a fresh reset screen from the profile row and returns it, so a second call
     * works on a new screen.
     */
    private ResettingPasswordActivity fill(String current, String password, String confirm) {
        detail.findViewById(R.id.user_detail_rl_modify_password_container).performClick();
        ResettingPasswordActivity reset = Screens.next(detail, ResettingPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.activity_resetting_password_et_current_password)).setText(current);
        ((EditText) reset.findViewById(R.id.activity_resetting_password_et_new_password)).setText(password);
        ((EditText) reset.findViewById(R.id.activity_resetting_password_et_new_password_confirm)).setText(confirm);
        reset.findViewById(R.id.layout_top_bar_tv_save).performClick();
        return reset;
    }

    @Test
    public void newPasswordIsTheOneTheServerSignsInWith() {
        detail = EditUserNicknameActivityTest.profile("13900000003");
        ResettingPasswordActivity reset = fill("secret1", "secret22", "secret22");
        Screens.waitUntil("the password saved", reset::isFinishing);

        // Signing in with the new password shows the server changed it.
        Screens.login("13900000003", "secret22", false);
        assertTrue(GlobalData.isLogin());
    }

    @Test
    public void wrongCurrentPasswordOrMismatchIsRefused() {
        detail = EditUserNicknameActivityTest.profile("13900000004");
        ResettingPasswordActivity reset = fill("wrong1", "secret22", "secret22");
        // The server's refusal of the wrong current password comes back as this toast, so the test
        // polls for it.
        Screens.waitUntil("the refusal", () -> "The current password is wrong".equals(Screens.toast()));
        assertFalse(reset.isFinishing());

        reset = fill("secret1", "secret22", "secret33");
        // The mismatch toast is read straight after the click, with no wait.
        assertEquals(reset.getString(R.string.mismatch_re_enter), Screens.toast());
        assertFalse(reset.isFinishing());

        // The old password still signs in, so neither attempt changed it.
        Screens.login("13900000004", "secret1", false);
    }
}
