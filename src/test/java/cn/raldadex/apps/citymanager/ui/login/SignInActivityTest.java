/*
 * Robolectric tests of the sign-in flow against the local HunterServer: phone then password login,
 * binding and unbinding the push device, the agreement web page, and a phone length that depends
 * on the chosen country. Each test starts signed out with the country codes cached and logs out
 * afterwards, because login state and the codes live in static fields that outlast a single test.
 * The package-visible static helpers walk the same screens a user taps through, and they wait on
 * started activities or server state rather than on fixed delays wherever they can. Assertions
 * read both the screens and the server's records for the seeded hunter "13800138000".
 */
package cn.raldadex.apps.citymanager.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.StaticInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    /** Signed out, with the country codes cached as the home screen loads them. */
    static void signedOut() {
        // The test server is set up before logging out, so the logout and every later call have a
        // server to reach.
        Screens.server();
        GlobalData.logOut(null);
        // The codes are cached in a static field that survives from one test to the next, so they
        // are loaded only once; the wait covers the load, which finishes after loadCountryCode
        // returns.
        if (MyApplication.countryCodeBean == null) {
            StaticInfoUtil.loadCountryCode();
            Screens.waitUntil("the country codes", () -> MyApplication.countryCodeBean != null);
        }
    }

    /** The Cellphone screen that SignIn's phone button opens. */
    static CellphoneActivity cellphoneScreen(SignInActivity signIn) {
        // The phone button starts CellphoneActivity, and Screens.next hands back that screen built
        // from the recorded start.
        signIn.findViewById(R.id.activity_sign_in_bt_cellphone).performClick();
        return Screens.next(signIn, CellphoneActivity.class);
    }

    /**
     * Types the phone number and presses "next", waiting for the screen it leads to. As a hand does, it presses
     * no sooner than half a second after its last press: CommonUtil.isFastDoubleClick drops such a press by the
     * wall clock, also one that follows the press of the test before.
     */
    static void submitPhone(CellphoneActivity cellphone, String number) {
        ((EditText) cellphone.findViewById(R.id.activity_cellphone_et_number)).setText(number);
        // A 600 ms sleep clears the 500 ms double-click window with margin; an interrupt becomes a
        // test failure rather than an early press that would be dropped.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // No screen starts until the app handles the press, so the helper polls for a recorded
        // start instead of returning at once.
        cellphone.findViewById(R.id.activity_cellphone_bt_next).performClick();
        Screens.waitUntil("the screen after the phone", () -> shadowOf(cellphone).peekNextStartedActivity() != null);
    }

    /**
     * Opens the password screen directly with the extras the phone screen would pass, skipping it;
     * "0086" is the code form of the default "+86".
     */
    static InputPasswordActivity passwordScreen(String cellphone) {
        Intent intent = new Intent(MyApplication.getInstance(), InputPasswordActivity.class)
                .putExtra("cellphone", cellphone).putExtra("country_code", "0086");
        return Robolectric.buildActivity(InputPasswordActivity.class, intent).setup().get();
    }

    /**
     * Field and button are view ids; it only types and clicks, so callers wait for the login's
     * outcome themselves.
     */
    static void typePassword(Activity screen, int field, int button, String password) {
        ((EditText) screen.findViewById(field)).setText(password);
        screen.findViewById(button).performClick();
    }

    @Before
    public void setUp() {
        // Every test starts signed out with the codes ready, whatever the test before it left
        // behind.
        signedOut();
    }

    @After
    public void logOut() {
        // Passing null logs out without an activity to close.
        GlobalData.logOut(null);
    }

    @Test
    public void logInWithPhoneAndPassword() {
        // setup() takes the activity through create, start and resume, so its views are ready to
        // click.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        CellphoneActivity cellphone = cellphoneScreen(signIn);
        // With no country picked, the phone screen shows "+86".
        assertEquals("+86", ((TextView) cellphone.findViewById(R.id.activity_cellphone_tv_country_code)).getText().toString());

        submitPhone(cellphone, "13800138000");
        InputPasswordActivity password = Screens.next(cellphone, InputPasswordActivity.class);
        typePassword(password, R.id.activity_password_et_value, R.id.activity_password_bt_sign_in, "hunter123");

        // The login answer arrives later, so the test polls GlobalData before it reads the
        // customer.
        Screens.waitUntil("logged in", GlobalData::isLogin);
        assertEquals("seeded-login-1001", GlobalData.getCustomer().getLogin_string());
        // A successful login finishes all three screens of the flow.
        assertTrue(password.isFinishing() && cellphone.isFinishing() && signIn.isFinishing());
    }

    @Test
    public void deviceIsBoundWhileSignedIn() {
        Screens.login();
        // Login must leave a push device id for the server to bind.
        assertFalse(MyApplication.pushDeviceID.isEmpty());
        // Binding is a separate request, so the test waits until the server holds this id as the
        // hunter's device_token.
        Screens.waitUntil("the device bound", () -> MyApplication.pushDeviceID.equals(HunterServer.user("13800138000", "device_token")));

        // logging out on the Me tab unbinds it
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The profile name loads after the Me tab opens, so the logout icon is pressed only once
        // "Ada Hunter" is shown.
        home.findViewById(R.id.rly_home_user).performClick();
        Screens.waitUntil("the hunter's profile", () -> home.findViewById(R.id.tv_user_name) != null
                && "Ada Hunter".equals(((TextView) home.findViewById(R.id.tv_user_name)).getText().toString()));
        home.findViewById(R.id.iv_user_logout).performClick();
        // Logout asks for confirmation; the dialog's right button confirms it, and the server then
        // drops the device_token.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_secondary_confirm_tv_right).performClick();
        Screens.waitUntil("the device unbound", () -> HunterServer.user("13800138000", "device_token") == null);
    }

    @Test
    public void agreementOpensTheServersLink() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The screen's texts include the agreement label in its 「」 brackets.
        assertTrue(Screens.texts(signIn.getWindow().getDecorView()).contains("「Hunting agreement」"));
        // The click is repeated on each poll until a start is recorded.
        Screens.waitUntil("the agreement page", () -> {
            signIn.findViewById(R.id.activity_sign_in_ll_agreement_container).performClick();
            return shadowOf(signIn).peekNextStartedActivity() != null;
        });
        // Peeking leaves the start recorded for Screens.next to build the page from.
        Intent page = shadowOf(signIn).peekNextStartedActivity();
        assertEquals("Hunting agreement", page.getStringExtra("title_name"));
        WebViewActivity web = Screens.next(signIn, WebViewActivity.class);
        android.webkit.WebView webView = web.findViewById(R.id.wv_webview);
        assertEquals(HunterServer.baseUrl() + "web/agreement", shadowOf(webView).getLastLoadedUrl());

        // a link on the server's pages opens in the page; one to another site goes to the browser, away from the bridge
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        client.shouldOverrideUrlLoading(webView, HunterServer.baseUrl() + "web/tutorials/bounty");
        // A link on the server's own pages is loaded into the same WebView.
        assertEquals(HunterServer.baseUrl() + "web/tutorials/bounty", shadowOf(webView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/");
        // The outside link leaves the last loaded URL at the tutorial page and is handed to an
        // ACTION_VIEW intent instead.
        assertEquals(HunterServer.baseUrl() + "web/tutorials/bounty", shadowOf(webView).getLastLoadedUrl());
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/", browser.getDataString());
    }

    @Test
    public void wrongPasswordIsRefused() {
        InputPasswordActivity password = passwordScreen("13800138000");
        // "hunter124" differs from the seeded "hunter123".
        typePassword(password, R.id.activity_password_et_value, R.id.activity_password_bt_sign_in, "hunter124");

        // The refusal arrives as a toast; the user stays logged out and the screen stays open.
        Screens.waitUntil("the refusal", () -> "Wrong password".equals(Screens.toast()));
        assertFalse(GlobalData.isLogin());
        assertFalse(password.isFinishing());
    }

    @Test
    public void phoneLengthFollowsTheChosenCountry() {
        CellphoneActivity cellphone = cellphoneScreen(Robolectric.buildActivity(SignInActivity.class).setup().get());
        // under +86 a number must have 11 digits: 10 are not sent
        ((EditText) cellphone.findViewById(R.id.activity_cellphone_et_number)).setText("0812345678");
        cellphone.findViewById(R.id.activity_cellphone_bt_next).performClick();
        // Half a second leaves time for a start that would follow the press; none is recorded.
        Screens.pass(500);
        assertNull(shadowOf(cellphone).peekNextStartedActivity());

        cellphone.findViewById(R.id.activity_cellphone_tv_country_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The list is given a moment to lay out its rows before they are searched.
        Screens.pass(100);
        ViewGroup list = dialog.findViewById(R.id.layout_country_code_recycler_view_container);
        View thailand = null;
        // Each row's texts are searched, and the last row containing "Thailand" is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("Thailand")) {
                thailand = list.getChildAt(i);
            }
        }
        thailand.findViewById(R.id.layout_country_code_container).performClick();
        // Picking a row closes the dialog and sets the label to "+66".
        assertFalse(dialog.isShowing());
        assertEquals("+66", ((TextView) cellphone.findViewById(R.id.activity_cellphone_tv_country_code)).getText().toString());

        // The same ten digits pass under +66 and go to the code screen, whose extra carries "0066"
        // for "+66".
        submitPhone(cellphone, "0812345678");
        Intent verification = shadowOf(cellphone).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), verification.getComponent().getClassName());
        assertEquals("0066", verification.getStringExtra("country_code"));
    }
}
