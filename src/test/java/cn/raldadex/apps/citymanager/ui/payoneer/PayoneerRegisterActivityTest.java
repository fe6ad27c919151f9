/*
 * Tests the Payoneer card registration from the hunter's wallet against the local HunterServer.
 * Each test sets the server's Payoneer state to "wait_register" before login and opens the
 * register screen, through the wallet or directly. The shared helper taps register, checks the
 * form link, moves the server state to a final status and then runs the form page's completion
 * callback on a thread named "JavaBridge". Assertions read the screen's status text and the
 * register button's enabled state.
 */
package cn.raldadex.apps.citymanager.ui.payoneer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.ReceiveBountyActivity;
import cn.raldadex.apps.citymanager.ui.user.BountyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class PayoneerRegisterActivityTest {

    /**
     * One server serves the whole class.
     */
    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void aHunterWithoutACardRegistersOneOnPayoneersFormAndSeesItProcessing() throws InterruptedException {
        // The state is set before login so the screens load "Not registered".
        HunterServer.payoneer("13800138000", "wait_register");
        Screens.login();
        BountyActivity wallet = Robolectric.buildActivity(BountyActivity.class).setup().get();
        wallet.findViewById(R.id.tv_getbounty).performClick();
        // The receive screen starts only after the wallet's tap is handled, so the test polls for
        // it.
        Screens.waitUntil("the receive screen", () -> shadowOf(wallet).peekNextStartedActivity() != null);
        ReceiveBountyActivity receive = Screens.next(wallet, ReceiveBountyActivity.class);
        assertEquals("You can withdraw your reward once it reaches $10", text(receive, R.id.tv_rule));

        // The add-card button opens the register screen while no card exists.
        receive.findViewById(R.id.activity_receive_award_add_bank_card).performClick();
        PayoneerRegisterActivity register = Screens.next(receive, PayoneerRegisterActivity.class);
        assertEquals("Not registered", text(register, R.id.tv_payoneer_status));
        registerOnPayoneersForm(register, "pending");
        // The status refresh arrives later, so the test polls the label; a finished card also
        // disables registering.
        Screens.waitUntil("the processing state", () -> "Processing".equals(text(register, R.id.tv_payoneer_status)));
        assertFalse(register.findViewById(R.id.btn_payoneer_register).isEnabled());
    }

    @Test
    public void aCardThatPayoneerOpensShowsAsOpened() throws InterruptedException {
        HunterServer.payoneer("13800138000", "wait_register");
        Screens.login();
        PayoneerRegisterActivity register = Robolectric.buildActivity(PayoneerRegisterActivity.class).setup().get();
        // "active" is shown as "Opened", while "pending" above is shown as "Processing".
        registerOnPayoneersForm(register, "active");
        Screens.waitUntil("the opened state", () -> "Opened".equals(text(register, R.id.tv_payoneer_status)));
        assertFalse(register.findViewById(R.id.btn_payoneer_register).isEnabled());
    }

    /** Taps register, then Payoneer sets the card's status and its form page reports back, as it does, on the JavaBridge thread. */
    private static void registerOnPayoneersForm(PayoneerRegisterActivity register, String status) throws InterruptedException {
        register.findViewById(R.id.btn_payoneer_register).performClick();
        Screens.waitUntil("Payoneer's form", () -> shadowOf(register).peekNextStartedActivity() != null);
        // The form is opened with a "tutorial_link" extra under the server's base URL.
        assertEquals(HunterServer.baseUrl() + "web/payoneer/1001",
                shadowOf(register).peekNextStartedActivity().getStringExtra("tutorial_link"));
        PayoneerRegisterWebView form = Screens.next(register, PayoneerRegisterWebView.class);

        // The server's status changes first, so the refresh triggered by the callback reads the
        // final state.
        HunterServer.payoneer("13800138000", status);
        Thread javaBridge = new Thread(form::showPayoneerCard, "JavaBridge"); // what the form page calls when done
        // The callback is run on a thread of its own named "JavaBridge"; join makes it finish
        // before the screen is checked.
        javaBridge.start();
        javaBridge.join();
        assertFalse("the status screen was touched on the JavaBridge thread", register.isLoading());
    }

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
