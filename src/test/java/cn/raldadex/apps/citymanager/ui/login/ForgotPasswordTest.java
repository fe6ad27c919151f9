/*
 * Tests the forgot-password flow against the test server. Before each test the hunter is signed
 * out and a fresh phone is registered on the server with "oldpass1". forgot() goes from the
 * password screen's "forget" link to the verification screen after the code is sent. One test
 * types the server's last code and sets a new password, then checks that the old password is
 * refused and the new one logs in. The other advances the clock to check when the resend link
 * shows and that it sends a different code.
 */
package cn.raldadex.apps.citymanager.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.util.GlobalData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /**
     * The fresh number for this test, registered on the server with "oldpass1".
     */
    private String phone;

    @Before
    public void setUp() {
        SignInActivityTest.signedOut();
        phone = RegisterTest.newPhone();
        HunterServer.addHunter(phone, "0086", "oldpass1");
    }

    @After
    public void logOut() {
        // Logs out so the next test starts signed out.
        GlobalData.logOut(null);
    }

    private VerificationActivity forgot() {
        InputPasswordActivity password = SignInActivityTest.passwordScreen(phone);
        password.findViewById(R.id.activity_password_tv_forget).performClick();
        Screens.waitUntil("the verification", () -> shadowOf(password).peekNextStartedActivity() != null);
        // The toast is checked once the next screen has been started, by which time the code has
        // been sent.
        assertEquals("Verification code has been sent", Screens.toast());
        return Screens.next(password, VerificationActivity.class);
    }

    private void logIn(String password) {
        SignInActivityTest.typePassword(SignInActivityTest.passwordScreen(phone), R.id.activity_password_et_value,
                R.id.activity_password_bt_sign_in, password);
    }

    @Test
    public void resetThePasswordAndLogIn() {
        VerificationActivity verification = forgot();
        assertTrue(Screens.texts(verification.getWindow().getDecorView()).contains("Forgot password"));
        // Types the code the server last sent to this phone.
        RegisterTest.typeCode(verification, HunterServer.lastSmsCode(phone));
        Screens.waitUntil("the password setting", () -> shadowOf(verification).peekNextStartedActivity() != null);
        SettingPasswordActivity setting = Screens.next(verification, SettingPasswordActivity.class);
        assertTrue(Screens.texts(setting.getWindow().getDecorView()).contains("Reset password"));
        SignInActivityTest.typePassword(setting, R.id.activity_setting_password_et_value,
                R.id.activity_setting_password_bt_confirm, "newpass1");
        Screens.waitUntil("logged in", GlobalData::isLogin);
        // Both the password screen and the verification screen are closed once the hunter is
        // logged in.
        assertTrue(setting.isFinishing() && verification.isFinishing());

        // Logs out, so each password has to prove itself on the password screen.
        GlobalData.logOut(null);
        logIn("oldpass1");
        Screens.waitUntil("the old password refused", () -> "Wrong password".equals(Screens.toast()));
        logIn("newpass1");
        Screens.waitUntil("logged in with the new password", GlobalData::isLogin);
    }

    @Test
    public void codeCanBeResentWhenTheCountDownEnds() {
        VerificationActivity verification = forgot();
        View resend = verification.findViewById(R.id.activity_verification_tv_repeat_send_verification_code);
        Screens.pass(1000 + 29000); // the 60 s count-down starts a second after the screen
        // 30 s after the screen opens, the count-down has run for 29 s of its 60 and shows 31.
        assertEquals("Resend in 31 s", RegisterTest.countDown(verification));
        assertFalse(resend.isShown());

        // 32 s more takes the count-down 61 s past its start, beyond its end, so the resend link
        // shows.
        Screens.pass(32000);
        assertTrue(Screens.texts(verification.getWindow().getDecorView()).contains("Resend the code"));
        String first = HunterServer.lastSmsCode(phone);
        // The toast count is saved so the wait sees the new toast even though its text matches the
        // first one.
        int toasts = ShadowToast.shownToastCount();
        resend.performClick();
        Screens.waitUntil("the code sent again", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Verification code has been sent", Screens.toast());
        // A resend must produce a code different from the first.
        assertNotEquals(first, HunterServer.lastSmsCode(phone));
        Screens.pass(1000);
        // One second after the resend the count-down starts again at 60.
        assertEquals("Resend in 60 s", RegisterTest.countDown(verification));
        assertFalse(resend.isShown());
    }
}
