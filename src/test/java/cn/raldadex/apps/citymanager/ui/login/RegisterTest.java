/*
 * Tests registration against the test server: a new phone is submitted on the cellphone screen,
 * the code sent to it is typed, and a password is set, after which the hunter is logged in. Other
 * tests resend the code after the count-down, type a wrong code, and set a password for a number
 * that is already registered. newPhone, typeCode and countDown are package-level helpers that
 * ForgotPasswordTest uses too. Each test starts signed out and logs out at its end.
 */
package cn.raldadex.apps.citymanager.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.util.GlobalData;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** A phone number nobody has registered. */
    static String newPhone() {
        // "139" followed by the last eight digits of System.nanoTime, zero-padded, which makes 11
        // digits; e.g. a time ending in 00012345 gives "13900012345".
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /** Types the code on the keypad into the six boxes. */
    static void typeCode(VerificationActivity verification, String code) {
        View boxes = verification.findViewById(R.id.activity_verification_code_view_container);
        // The key events go to the box container, so it takes focus first.
        boxes.requestFocus();
        for (char digit : code.toCharArray()) {
            // Each digit maps to its key code by offset from KEYCODE_0, e.g. '7' gives KEYCODE_7;
            // only key-down events are sent.
            boxes.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + digit - '0'));
        }
    }

    static String countDown(VerificationActivity verification) {
        return ((TextView) verification.findViewById(R.id.activity_verification_tv_count_down)).getText().toString();
    }

    @Before
    public void setUp() {
        SignInActivityTest.signedOut();
    }

    @After
    public void logOut() {
        GlobalData.logOut(null);
    }

    @Test
    public void registerANewPhone() {
        String phone = newPhone();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        CellphoneActivity cellphone = SignInActivityTest.cellphoneScreen(signIn);
        SignInActivityTest.submitPhone(cellphone, phone);
        VerificationActivity verification = Screens.next(cellphone, VerificationActivity.class);
        assertEquals("Verification code has been sent", Screens.toast());
        List<String> texts = Screens.texts(verification.getWindow().getDecorView());
        // The prompt masks the number: substring(7) of the 11-digit phone keeps its last four
        // digits.
        assertTrue(texts.toString(), texts.contains("Verification code") && texts.contains("Enter the code sent to ****" + phone.substring(7)));
        Screens.pass(1000);
        // One second in, the count-down shows 60.
        assertEquals("Resend in 60 s", countDown(verification));

        typeCode(verification, HunterServer.lastSmsCode(phone));
        Screens.waitUntil("the password setting", () -> shadowOf(verification).peekNextStartedActivity() != null);
        SettingPasswordActivity setting = Screens.next(verification, SettingPasswordActivity.class);
        assertTrue(Screens.texts(setting.getWindow().getDecorView()).contains("Set password"));
        SignInActivityTest.typePassword(setting, R.id.activity_setting_password_et_value,
                R.id.activity_setting_password_bt_confirm, "secret99");
        Screens.waitUntil("logged in", GlobalData::isLogin);
        // Logging in closes all four screens of the flow.
        assertTrue(setting.isFinishing() && verification.isFinishing() && cellphone.isFinishing() && signIn.isFinishing());

        // the hunter is on the server: he logs in again with his password
        GlobalData.logOut(null);
        // The second login uses the password just set, which shows the account is stored on the
        // server.
        SignInActivityTest.typePassword(SignInActivityTest.passwordScreen(phone), R.id.activity_password_et_value,
                R.id.activity_password_bt_sign_in, "secret99");
        Screens.waitUntil("logged in again", GlobalData::isLogin);
    }

    @Test
    public void codeResentAfterTheCountdownRegisters() {
        String phone = newPhone();
        CellphoneActivity cellphone = SignInActivityTest.cellphoneScreen(Robolectric.buildActivity(SignInActivity.class).setup().get());
        SignInActivityTest.submitPhone(cellphone, phone);
        VerificationActivity verification = Screens.next(cellphone, VerificationActivity.class);
        // 62 s passes the end of the 60 s count-down, which starts a second after the screen.
        Screens.pass(62000);
        View resend = verification.findViewById(R.id.activity_verification_tv_repeat_send_verification_code);
        assertTrue(resend.isShown());
        // The toast from the first send is cleared so it cannot satisfy the wait below.
        ShadowToast.reset();
        resend.performClick();
        Screens.waitUntil("the code resent", () -> "Verification code has been sent".equals(Screens.toast()));

        typeCode(verification, HunterServer.lastSmsCode(phone));
        Screens.waitUntil("the password setting", () -> shadowOf(verification).peekNextStartedActivity() != null);
        SignInActivityTest.typePassword(Screens.next(verification, SettingPasswordActivity.class),
                R.id.activity_setting_password_et_value, R.id.activity_setting_password_bt_confirm, "secret99");
        Screens.waitUntil("logged in", GlobalData::isLogin);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        String phone = newPhone();
        CellphoneActivity cellphone = SignInActivityTest.cellphoneScreen(Robolectric.buildActivity(SignInActivity.class).setup().get());
        SignInActivityTest.submitPhone(cellphone, phone);
        VerificationActivity verification = Screens.next(cellphone, VerificationActivity.class);
        String code = HunterServer.lastSmsCode(phone);
        // Only the first digit is changed, '9' to '0' and any other digit to '9', so the typed
        // code always differs from the real one.
        typeCode(verification, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));

        Screens.waitUntil("the refusal", () -> "Wrong verification code".equals(Screens.toast()));
        // After a wrong code no next screen is started.
        assertNull(shadowOf(verification).peekNextStartedActivity());
    }

    @Test
    public void registeredPhoneIsRefused() {
        // Opens the password screen directly with the extras of a registration, skipping the phone
        // and code screens; for this number the expected answer is that it is already registered.
        Intent intent = new Intent(MyApplication.getInstance(), SettingPasswordActivity.class)
                .putExtra("cellphone", "13800138000").putExtra("country_code", "0086")
                .putExtra("verification_code", "123456").putExtra("verification_flag", "setting_password_from_register");
        SettingPasswordActivity setting = Robolectric.buildActivity(SettingPasswordActivity.class, intent).setup().get();
        SignInActivityTest.typePassword(setting, R.id.activity_setting_password_et_value,
                R.id.activity_setting_password_bt_confirm, "secret99");

        Screens.waitUntil("the refusal", () -> "This cellphone number is already registered".equals(Screens.toast()));
        // After the refusal the hunter is still logged out.
        assertFalse(GlobalData.isLogin());
    }
}
