/*
 * Tests changing a hunter's cellphone from the profile screen against the local HunterServer.
 * newNumberScreen walks the whole path: it confirms the current number (after one wrong try),
 * enters the new number and waits for the sent-code toast. The test then submits the server's real
 * code or a different one. The profile screen is kept in a field so that logOut can pass it to
 * GlobalData.logOut after each test. A Thai hunter with a nine-digit number checks that
 * confirmation uses the hunter's own country code rather than "+86".
 */
package cn.raldadex.apps.citymanager.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.login.InputPasswordActivity;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.StaticInfoUtil;
import cn.raldadex.apps.citymanager.util.Utils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class BindCellphoneActivityTest {

    /**
     * Set by each test that reaches the profile; logOut hands it to GlobalData.logOut.
     */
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
     * Replaces the text of the EditText with this id on the given screen.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The profile's cellphone row, the current number confirmed, then the new number's screen with a code sent. */
    private BindCellphoneActivity newNumberScreen(String cellphone, String newCellphone) {
        // Opens the profile through EditUserNicknameActivityTest's helper for this number.
        detail = EditUserNicknameActivityTest.profile(cellphone);
        // the home screen loaded the country codes when the app started
        StaticInfoUtil.loadCountryCode();
        Screens.waitUntil("the country codes", () -> Utils.getCountryCodeInfo() != null);
        detail.findViewById(R.id.user_detail_rl_cellphone_container).performClick();
        ModifyCellphoneVerifyActivity verify = Screens.next(detail, ModifyCellphoneVerifyActivity.class);
        // A number other than the current one is refused with the enter_correct_mobile toast, and
        // no screen opens.
        type(verify, R.id.activity_modify_cellphone_verify_et_cellphone, "13999999999");
        verify.findViewById(R.id.layout_top_bar_tv_save).performClick();
        assertEquals(verify.getString(R.string.enter_correct_mobile), Screens.toast());

        Screens.pass(10); // ButterKnife takes the next click after a frame
        type(verify, R.id.activity_modify_cellphone_verify_et_cellphone, cellphone);
        verify.findViewById(R.id.layout_top_bar_tv_save).performClick();
        // The current number is accepted and leads to the bind screen.
        BindCellphoneActivity bind = Screens.next(verify, BindCellphoneActivity.class);
        type(bind, R.id.activity_bind_cellphone_et_cellphone, newCellphone);
        bind.findViewById(R.id.activity_bind_cellphone_tv_send_verification_code).performClick();
        // the app's own answer, whose toast would otherwise land after the next one
        Screens.waitUntil("the code sent", () -> bind.getString(R.string.verification_code_has_been_sent).equals(Screens.toast()));
        return bind;
    }

    @Test
    public void newNumberWithTheSmsCodeBecomesTheHuntersCellphone() {
        BindCellphoneActivity bind = newNumberScreen("13900000005", "13900000015");
        // The server records each code it sends, so the test types the real one for the new
        // number.
        type(bind, R.id.activity_bind_cellphone_et_verification_code, HunterServer.lastSmsCode("13900000015"));
        bind.findViewById(R.id.layout_top_bar_tv_save).performClick();
        Screens.waitUntil("the number changed", bind::isFinishing);

        assertEquals("13900000015", EditUserNicknameActivityTest.serverUser().getCellphone());
        // The profile shows the number masked to its last four digits: "13900000015" becomes
        // "****0015".
        Screens.waitUntil("the profile refreshed", () -> "****0015".equals(
                ((TextView) detail.findViewById(R.id.user_detail_tv_cellphone)).getText().toString()));
    }

    @Test
    public void thaiHuntersNineDigitNumberIsConfirmedUnderHisOwnCountryCode() {
        // A nine-digit number under "0066" is added before login, unlike the seeded 11-digit "+86"
        // hunters.
        HunterServer.addHunter("812300007", "0066", "secret1");
        Intent login = new Intent(RuntimeEnvironment.getApplication(), InputPasswordActivity.class)
                .putExtra("cellphone", "812300007").putExtra("country_code", "0066");
        InputPasswordActivity password = Robolectric.buildActivity(InputPasswordActivity.class, login).setup().get();
        type(password, R.id.activity_password_et_value, "secret1");
        password.findViewById(R.id.activity_password_bt_sign_in).performClick();
        Screens.waitUntil("the login", password::isFinishing);
        detail = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        // Opening the profile directly skips the home screen, so the codes are loaded here.
        StaticInfoUtil.loadCountryCode();
        Screens.waitUntil("the country codes", () -> Utils.getCountryCodeInfo() != null);

        detail.findViewById(R.id.user_detail_rl_cellphone_container).performClick();
        ModifyCellphoneVerifyActivity verify = Screens.next(detail, ModifyCellphoneVerifyActivity.class);
        // The confirm screen shows the hunter's own "+66", derived from "0066".
        assertEquals("+66", ((TextView) verify.findViewById(R.id.activity_modify_cellphone_verify_tv_country_code)).getText().toString());
        type(verify, R.id.activity_modify_cellphone_verify_et_cellphone, "812300007");
        verify.findViewById(R.id.layout_top_bar_tv_save).performClick();
        // Confirming the nine-digit number under "+66" leads on to the bind screen.
        Screens.next(verify, BindCellphoneActivity.class);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        BindCellphoneActivity bind = newNumberScreen("13900000006", "13900000016");
        // The code typed always differs from the one sent: "111111" if the server sent "000000",
        // and "000000" otherwise.
        type(bind, R.id.activity_bind_cellphone_et_verification_code, "000000".equals(HunterServer.lastSmsCode("13900000016")) ? "111111" : "000000");
        bind.findViewById(R.id.layout_top_bar_tv_save).performClick();
        Screens.waitUntil("the refusal", () -> "Wrong verification code".equals(Screens.toast()));
        assertFalse(bind.isFinishing());
        // After the refusal the server still holds the old number.
        assertEquals("13900000006", EditUserNicknameActivityTest.serverUser().getCellphone());
    }
}
