/*
 * Tests for the hunter's contact card. editScreen signs in a given phone, opens MyTokenActivity as
 * the NPC's contact action does, presses edit and returns TokenEditActivity. It passes the card
 * screen back through a one-element array, because it can return only the edit screen. Each test
 * signs in a different phone number, so a card saved by one test is not what another reads.
 * Saving, validation and a real touch on the photo are checked.
 */
package cn.raldadex.apps.citymanager.ui.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.util.GlobalData;

import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyTokenActivityTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @After
    public void logOut() {
        // Each test signs in through editScreen, so logging out afterwards keeps that login from
        // carrying over.
        GlobalData.logOut(null);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The card of a signed-in hunter, as the NPC's "contact" opens it, and its edit screen. */
    private static TokenEditActivity editScreen(MyTokenActivity[] card, String cellphone) {
        // Logs in with the given phone through Screens.login with a fixed password and true as its
        // third argument, before any screen is built.
        Screens.login(cellphone, "secret1", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTokenActivity.class);
        // MyTokenActivity receives this source value when opened from the NPC contact action.
        intent.putExtra("token_source", "建立联系");
        card[0] = Robolectric.buildActivity(MyTokenActivity.class, intent).setup().get();
        card[0].findViewById(R.id.btn_edit_info).performClick();
        return Screens.next(card[0], TokenEditActivity.class);
    }

    @Test
    public void editedCardIsSavedAndShown() {
        MyTokenActivity[] card = {null};
        TokenEditActivity edit = editScreen(card, "13900000007");
        ((EditText) edit.findViewById(R.id.edt_my_token_edit_nick_name)).setText("Dana");
        ((EditText) edit.findViewById(R.id.edt_my_token_edit_wechat)).setText("dana_wx");
        ((EditText) edit.findViewById(R.id.edt_my_token_edit_whatsapp)).setText("+8613900000007");
        edit.findViewById(R.id.view_common_header_tv_right).performClick();
        // The edit screen finishes only once the save succeeds, so finishing is the sign that the
        // card was saved.
        Screens.waitUntil("the card saved", edit::isFinishing);

        // MyTokenActivity reloads the card from the server
        Screens.waitUntil("the card shown", () -> "Dana".equals(text(card[0], R.id.tv_nick_name)));
        // Once the nickname shows, the other fields come from the same reload.
        assertEquals("dana_wx", text(card[0], R.id.tv_wechat));
        assertEquals("+8613900000007", text(card[0], R.id.tv_whats_app));
    }

    @Test
    public void cardWithoutNicknameIsNotSent() {
        MyTokenActivity[] card = {null};
        TokenEditActivity edit = editScreen(card, "13900000008");
        ((EditText) edit.findViewById(R.id.edt_my_token_edit_wechat)).setText("eve_wx");
        edit.findViewById(R.id.view_common_header_tv_right).performClick();
        // The toast is checked with no wait, since the nickname check fails before anything is
        // sent.
        assertEquals(edit.getString(R.string.please_enter_nickname), Screens.toast());
        // The edit screen stays open so the nickname can be filled in.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void tappedPhotoOpensThePhotoMenu() {
        MyTokenActivity[] card = {null};
        TokenEditActivity edit = editScreen(card, "13900000009");
        View photo = edit.findViewById(R.id.iv_token_edit_header);
        View screen = edit.getWindow().getDecorView();
        int[] at = new int[2];
        photo.getLocationInWindow(at);
        // The tap point is the photo's centre in window coordinates, for example at[1] plus half
        // its height.
        float x = at[0] + photo.getWidth() / 2f;
        float y = at[1] + photo.getHeight() / 2f;
        // The photo must be laid out and its centre must lie above the bottom of the window, or
        // the touch would miss it.
        assertTrue("the photo on the screen at " + y, photo.getHeight() > 0 && y < screen.getHeight());

        // a finger on the photo, through the window as the screen delivers it
        long now = SystemClock.uptimeMillis();
        // The down and up events go through the decor view, so hit testing, touch handling and any
        // view lying over the photo all apply, unlike performClick.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The pass gives the menu time to appear before its texts are read.
        Screens.pass(500);
        // The failure message lists every text on screen, to show what appeared instead of the
        // menu.
        assertTrue(Screens.texts(screen).toString(),
                Screens.texts(screen).containsAll(Arrays.asList("Photo", "Select from files", "Cancel")));
    }
}
