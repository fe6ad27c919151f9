/*
 * Tests for withdrawing a bounty to an active Payoneer card. The first test drives the whole path
 * from BountyActivity through WithdrawCashActivity to WithdrawSuccessActivity and checks the
 * server balance. The others open the withdraw screen directly through open with a chosen
 * available amount and minimum, to check the local amount rules and the server's refusals. logIn
 * runs before each test, so every test starts signed in with an active card.
 */
package cn.raldadex.apps.citymanager.ui.payoneer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.user.BountyActivity;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class WithdrawCashActivityTest {
    /**
     * The phone of the seeded hunter whose balance the server keeps.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void logIn() {
        Screens.server();
        Screens.login();
        // With an active card, the bounty button leads to WithdrawCashActivity. With
        // "wait_register" it leads to ReceiveBountyActivity instead, as
        // PayoneerRegisterActivityTest shows.
        HunterServer.payoneer(PHONE, "active");
    }

    @Test
    public void withdrawingFromTheBountyScreenTakesTheAmountOutOfTheWallet() {
        // Tasks are passed until the balance reaches the $10 minimum, so a withdrawal of 10 can
        // succeed.
        while (new BigDecimal(HunterServer.balance(PHONE)).compareTo(BigDecimal.TEN) < 0) {
            Screens.passTask();
        }
        BigDecimal before = new BigDecimal(HunterServer.balance(PHONE));
        BountyActivity wallet = Robolectric.buildActivity(BountyActivity.class).setup().get();
        wallet.findViewById(R.id.tv_getbounty).performClick();
        Screens.waitUntil("the withdraw screen", () -> shadowOf(wallet).peekNextStartedActivity() != null);
        // The intent is kept so the withdraw screen's result can be handed back to the wallet
        // later.
        Intent toCash = shadowOf(wallet).peekNextStartedActivity();
        WithdrawCashActivity cash = Screens.next(wallet, WithdrawCashActivity.class);

        ((EditText) cash.findViewById(R.id.edt_input_bounty)).setText("10");
        cash.findViewById(R.id.btn_withdraw_sure).performClick();
        Screens.waitUntil("the success screen", () -> shadowOf(cash).peekNextStartedActivity() != null);
        Intent toDone = shadowOf(cash).peekNextStartedActivity();
        WithdrawSuccessActivity done = Screens.next(cash, WithdrawSuccessActivity.class);
        assertEquals("$10", ((TextView) done.findViewById(R.id.tv_withdraw_bounty)).getText().toString());
        assertEquals("a***@hunter.example", ((TextView) done.findViewById(R.id.tv_account_name)).getText().toString());
        // compareTo ignores scale, so a balance of "15.50" before and "5.5" after still counts as
        // exactly 10 less.
        assertEquals(0, before.subtract(BigDecimal.TEN).compareTo(new BigDecimal(HunterServer.balance(PHONE))));

        // "Done" closes the success screen, then the withdraw screen, back to the bounty screen with the new balance
        done.findViewById(R.id.btn_withdraw_sure).performClick();
        // Activities built by hand do not get each other's results, so each result code is passed
        // back with receiveResult.
        shadowOf(cash).receiveResult(toDone, shadowOf(done).getResultCode(), null);
        assertTrue(cash.isFinishing());
        shadowOf(wallet).receiveResult(toCash, shadowOf(cash).getResultCode(), null);
        TextView balance = (TextView) wallet.findViewById(R.id.tv_Bounty);
        // Handing the result back makes the wallet show a balance that must match the server's,
        // compared numerically.
        Screens.waitUntil("the new balance", () -> new BigDecimal(HunterServer.balance(PHONE)).compareTo(new BigDecimal(balance.getText().toString())) == 0);
    }

    @Test
    public void amountsUnderTheMinimumOrOverTheBalanceCannotBeSubmitted() {
        // Available is 25 and the minimum is 10.
        WithdrawCashActivity cash = open(25, 10);
        EditText amount = (EditText) cash.findViewById(R.id.edt_input_bounty);
        TextView hint = (TextView) cash.findViewById(R.id.tv_all_bounty);
        TextView sure = (TextView) cash.findViewById(R.id.btn_withdraw_sure);

        // Worked cases: 5 is under 10, 30 is over 25, and 25 lies within range, so only the last
        // enables the button.
        amount.setText("5");
        assertEquals("The least you can withdraw is $10", hint.getText().toString());
        assertFalse(sure.isEnabled());
        amount.setText("30");
        assertEquals("More than your available reward", hint.getText().toString());
        assertFalse(sure.isEnabled());
        amount.setText("25");
        assertEquals("Available reward: $25", hint.getText().toString());
        assertTrue(sure.isEnabled());
    }

    @Test
    public void theAmountTakesAtMostTwoDecimalsAndOnePoint() {
        EditText amount = (EditText) open(25, 10).findViewById(R.id.edt_input_bounty);
        // Worked trace: the leading "." is dropped, then "12" and "." give "12.", and "3" gives
        // "12.3". The third "." is dropped, "4" gives "12.34", and "5" would be a third decimal,
        // so it is dropped too.
        for (String key : new String[]{".", "1", "2", ".", "3", ".", "4", "5"}) {
            amount.append(key);
        }
        assertEquals("12.34", amount.getText().toString());
    }

    @Test
    public void theServerRefusesWhatTheWalletCannotPayAndTheScreenSaysWhy() {
        String balance = HunterServer.balance(PHONE);
        // The screen believes 1000 is available and the minimum is 1, so its local checks pass and
        // the server decides.
        WithdrawCashActivity stale = open(1000, 1);
        ((EditText) stale.findViewById(R.id.edt_input_bounty)).setText("999");
        stale.findViewById(R.id.btn_withdraw_sure).performClick();
        Screens.waitUntil("the refusal", () -> "Not enough bounty in your wallet".equals(Screens.toast()));

        ((EditText) stale.findViewById(R.id.edt_input_bounty)).setText("5");
        stale.findViewById(R.id.btn_withdraw_sure).performClick();
        // The server's message gives the minimum without "$", unlike the screen's hint.
        Screens.waitUntil("the refusal", () -> "The least you can withdraw is 10".equals(Screens.toast()));
        assertNull(shadowOf(stale).peekNextStartedActivity());
        // Neither refusal opened a screen or touched the server balance.
        assertEquals(balance, HunterServer.balance(PHONE));
    }

    /** The withdraw screen as the bounty screen opens it for an active Payoneer card. */
    private static WithdrawCashActivity open(double available, double min) {
        // The extras are the same three that the bounty screen passes for an active card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawCashActivity.class)
                .putExtra(WithdrawCashActivity.TAG_AVAILABLE_BOUNTY, available)
                .putExtra(WithdrawCashActivity.TAG_MIN_AMOUNT, min)
                .putExtra(WithdrawCashActivity.TAG_PAYONEER_ACCOUNT, "ada@hunter.example");
        return Robolectric.buildActivity(WithdrawCashActivity.class, intent).setup().get();
    }
}
