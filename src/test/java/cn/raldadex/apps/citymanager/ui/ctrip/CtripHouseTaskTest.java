/*
 * Drives the Ctrip task screens end to end under Robolectric against a test server started once
 * for the class. Each test signs in as a Ctrip BD, hunts a guesthouse on the Seoul map and opens
 * its task from the card. Private helpers act as a user would: they tap rows, spinners, dialog
 * lists and the submit popup, and they pace the main looper with Screens.pass so asynchronous UI
 * settles before the next gesture. The first test fills each part on its sub-screen, sees a
 * refused submit, describes a room, saves, reopens and submits, then looks for every typed value
 * in the data the server stored. The screen field holds the home map controller, which open sets,
 * the tests reuse to reopen the task, and close releases.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.CtripTaskResponseBean;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.ui.house.PhotoCollectionTaskTest;
import cn.raldadex.apps.citymanager.ui.login.InputPasswordActivity;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.HunterServer;

/** The Ctrip house task of a Ctrip BD: hunted on the map, each part filled in on its screen, saved and submitted. */
@RunWith(RobolectricTestRunner.class)
public class CtripHouseTaskTest {

    /**
     * Controller of the home map screen: open sets it, the first test reuses it to reopen the task
     * from the same card, and close releases it after each test.
     */
    private ActivityController<HomePageActivity> screen;

    /**
     * The server has to be running before any test signs in, so it is started once, ahead of every
     * per-test login.
     */
    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Before
    public void login() {
        // the Ctrip BD signs in on the password screen (which also fetches the upload tokens)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputPasswordActivity.class)
                .putExtra("cellphone", "13900139000").putExtra("country_code", "0086");
        // The activity is built with setup, so it is created, started and resumed before its
        // fields are filled in.
        Activity password = Robolectric.buildActivity(InputPasswordActivity.class, intent).setup().get();
        ((EditText) password.findViewById(R.id.activity_password_et_value)).setText("hunter123");
        password.findViewById(R.id.activity_password_bt_sign_in).performClick();
        // Signing in is asynchronous; the password screen finishes itself once the login has gone
        // through, so the test waits on that.
        Screens.waitUntil("the login", password::isFinishing);
        // A wrong account fails here, at the login, rather than somewhere deep in the map flow
        // that relies on the Ctrip BD role.
        assertTrue(GlobalData.isCtripBD());
        // Clears what an earlier test may have left behind: the server's clues and the static
        // Utils.TimeMap.
        HunterServer.freeClues();
        Utils.TimeMap.clear();
    }

    @After
    public void close() {
        // Releases the home screen that open built for this test.
        Screens.close(screen);
    }

    /** The Ctrip BD's Seoul map: the guesthouse's card, "Hunt it", then the task is opened from the card. */
    private CtripAddHouseActivity open() {
        // The default Ctrip hunter city is the Seoul map, and tapping its place at index 0 shows
        // the guesthouse card.
        CityBean.DataEntity.CountryCitiesEntity seoul = CityBean.DataEntity.CountryCitiesEntity.getCtripHunterDefaultCity();
        screen = Screens.tapPlace(seoul, 0);
        HomePageActivity home = screen.get();
        View card = home.findViewById(R.id.markerViewContainer);
        // The message lists every text on the card, so a failure shows what was there instead.
        assertTrue(Screens.texts(card).toString(), Screens.texts(card).contains("Myeongdong Guesthouse"));
        Screens.withText(card, "Hunt it").performClick();
        // Hunting is asynchronous; the card's complete view shows only once the clue is gained,
        // and that view is the one task taps.
        Screens.waitUntil("the gained clue", card.findViewById(R.id.tv_poi_complete)::isShown);
        return task(home).get();
    }

    /** The gained clue's card: its task is opened. */
    private static ActivityController<CtripAddHouseActivity> task(HomePageActivity home) {
        // Tapping the card's complete view makes the home screen start the task; Robolectric only
        // records the intent.
        home.findViewById(R.id.markerViewContainer).findViewById(R.id.tv_poi_complete).performClick();
        // peek leaves the intent queued, so the wait also covers a start that follows a server
        // reply; String.valueOf turns a missing intent into "null", which never matches.
        Screens.waitUntil("the Ctrip task", () -> String.valueOf(shadowOf(home).peekNextStartedActivity()).contains("CtripAddHouseActivity"));
        // get consumes the recorded intent, so a later call sees only newer starts; the task
        // activity is then built from it with its full lifecycle.
        return Robolectric.buildActivity(CtripAddHouseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** Taps the row on the task's screen: the sub-screen it opens. */
    private static Activity row(CtripAddHouseActivity house, int row) throws Exception {
        // Lets pending main-thread work settle so the row responds to the tap.
        Screens.pass(100);
        house.findViewById(row).performClick();
        // The target class is read from the recorded intent, so one helper serves every row; the
        // caller checks the type afterwards.
        Intent intent = shadowOf(house).peekNextStartedActivity();
        assertTrue("a screen opens from its row", intent != null);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Screens.next(house, type);
        // A longer pause, so the sub-screen has loaded its saved values before the test types into
        // it.
        Screens.pass(200);
        return screen;
    }

    /** The back arrow, which saves the sub-screen. */
    private static void back(Activity screen) {
        // The left header arrow is how every sub-screen is left; the assertion fails if the screen
        // stayed open, for example because its own checks refused the save.
        screen.findViewById(R.id.view_common_header_iv_left).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Opens a spinner as a tap does and taps the entry in the list that drops down. */
    private static void pick(Activity screen, int spinner, String entry) {
        // Robolectric shows a spinner's dropdown as a popup window, and the list inside it is
        // where the entry is tapped.
        Screens.pass(100);
        screen.findViewById(spinner).performClick();
        Screens.pass(100);
        // The application's latest popup is taken, so it has to be the dropdown the click just
        // opened.
        tap((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
        Screens.pass(100);
        // The spinner's selected adapter item is the displayed string itself, so it is compared
        // with the entry.
        assertEquals(entry, ((Spinner) screen.findViewById(spinner)).getSelectedItem());
    }

    /** Taps the row of a shown list that reads the entry. */
    private static void tap(ListView list, String entry) {
        Screens.pass(100);
        // Only attached children are searched, so the entry has to be on screen already.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.withText(list.getChildAt(i), entry) != null) {
                // Adapter position is the first visible position plus the child index: a list
                // scrolled to start at 3, with the entry as child 1, clicks position 4.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Lists every visible text when no row matched.
        throw new AssertionError(entry + " not in " + Screens.texts(list));
    }

    /**
     * Sets the text directly with no tap, for fields the test does not need to scroll to.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Scrolls a control into view as a user does and taps it: it must show on the screen. */
    private static void tap(View control) {
        Screens.pass(100);
        // Asks the parents to scroll the whole control into view, as a scroll view does for a
        // user.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        Screens.pass(100);
        // Fails when the control is hidden or clipped wholly off screen, cases a bare performClick
        // would ignore.
        assertTrue(control + " on the screen", control.isShown() && control.getGlobalVisibleRect(new Rect()));
        control.performClick();
    }

    /** Taps a field and types into it. */
    private static void fill(Activity screen, int field, String text) {
        tap(screen.findViewById(field));
        type(screen, field, text);
    }

    /** Taps a picker and the entry in the dialog it opens; the picker then shows the entry. */
    private static void choose(Activity screen, int picker, String entry) {
        tap(screen.findViewById(picker));
        // The picker opens an AlertDialog with a list, and the latest dialog is taken as that one.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), entry);
        Screens.pass(100);
        // The picker is a TextView that shows the chosen entry as its text.
        assertEquals(entry, ((TextView) screen.findViewById(picker)).getText().toString());
    }

    /** Submit, then the choice in the popup ("Save" or "Submit"). */
    private static void submit(CtripAddHouseActivity house, int choice) {
        Screens.pass(100);
        // The submit button opens a popup; choice is the id of its save or submit entry.
        house.findViewById(R.id.ctrip_task_btn_submit).performClick();
        // The application's latest popup is taken as the one the button just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(choice).performClick();
    }

    @Test
    public void eachPartIsFilledOnItsScreenAndTheTaskIsSubmitted() throws Exception {
        CtripAddHouseActivity house = open();
        // The task id comes from the serialized bean the task screen was started with; later it
        // keys the server's state and data checks.
        int taskId = ((CtripTaskResponseBean) house.getIntent().getSerializableExtra("CtripHouseTask")).getData().getId();

        Activity info = row(house, R.id.rl_housebaseinfo);
        assertTrue(info instanceof CtripHouseInfoActivity);
        // Only the total room count is typed here, and back saves it.
        type(info, R.id.ed_housetotalroomnum, "12");
        back(info);

        Activity address = row(house, R.id.rl_address);
        assertTrue(address instanceof CtripEditAddressActivity);
        type(address, R.id.ed_engstreetnum, "B1");
        back(address);

        Activity children = row(house, R.id.rl_childrenpolicy);
        assertTrue(children instanceof CtripChildhoodPolicyActivity);
        // The notice lists each missing fee on its own line.
        TextView notice = children.findViewById(R.id.layout_notice_message_tv_value); // its own notice, shown while nothing is filled in
        assertTrue(notice.isShown());
        assertEquals("Infants' fixed fee is not filled in\nChildren's fixed fee is not filled in", notice.getText().toString());
        // The minimum age picker is tapped without scrolling, unlike choose, and opens a dialog
        // list.
        children.findViewById(R.id.tv_content_minAge).performClick();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), "2");
        // Infants are set to ages 0 to 1 and children to 2 to 4; these return in the stored data
        // as the infant and child age ranges.
        pick(children, R.id.activity_childhood_policy_baby_small_spinner, "0");
        pick(children, R.id.activity_childhood_policy_baby_large_spinner, "1");
        pick(children, R.id.activity_childhood_policy_child_small_spinner, "2");
        pick(children, R.id.activity_childhood_policy_child_large_spinner, "4");
        type(children, R.id.activity_childhood_policy_et_quotas_collect, "5000");
        type(children, R.id.activity_childhood_policy_child_et_quotas_collect, "3000");
        back(children);
        // Reopening the row rebuilds the screen from what back saved, so it proves the save.
        children = row(house, R.id.rl_childrenpolicy); // opened again, it shows the ages picked and both fees
        assertEquals("0", ((Spinner) children.findViewById(R.id.activity_childhood_policy_baby_small_spinner)).getSelectedItem());
        assertEquals("4", ((Spinner) children.findViewById(R.id.activity_childhood_policy_child_large_spinner)).getSelectedItem());
        assertEquals("5000", ((EditText) children.findViewById(R.id.activity_childhood_policy_et_quotas_collect)).getText().toString());
        assertEquals("3000", ((EditText) children.findViewById(R.id.activity_childhood_policy_child_et_quotas_collect)).getText().toString());
        back(children);

        Activity contact = row(house, R.id.rl_contact);
        assertTrue(contact instanceof CtripOrderContactActivity);
        type(contact, R.id.ed_contactname, "Kim Jisoo");
        back(contact);

        Activity bank = row(house, R.id.rl_bankagreement);
        assertTrue(bank instanceof CtripBankAgreementActivity);
        type(bank, R.id.hedt_bank_account_name, "Myeongdong Guesthouse Ltd");
        Screens.pass(100);
        // The cancellation policy is its own screen, opened from the bank screen and not from the
        // task.
        bank.findViewById(R.id.rl_drawbacktransfer).performClick(); // a new task has no cancellation policy yet
        Activity cancel = Screens.next(bank, CtripCancelPolicyActivity.class);
        pick(cancel, R.id.sp_ctrip_cancel_day, "1 day");
        pick(cancel, R.id.sp_ctrip_cancel_hours, "2 hours");
        // Chooses the by-day option after both spinners are set.
        cancel.findViewById(R.id.rb_ctrip_cancel_by_day).performClick();
        back(cancel);
        // The bank screen resumes first, so its back saves with the policy applied.
        Screens.pass(100);
        back(bank);

        Activity devices = row(house, R.id.rl_housedevice);
        assertTrue(devices instanceof CtripHouseDeviceActivity);
        // A device is picked by its label in the grid; the stored data then lists a single device
        // id.
        Screens.withText(devices.findViewById(R.id.gv_devices), "电梯").performClick();
        back(devices);

        Activity photos = row(house, R.id.rl_photos);
        assertTrue(photos instanceof CtripHousePhotoActivity);
        PhotoCollectionTaskTest.pick((CtripHousePhotoActivity) photos, 0, "seoul-outdoor.jpg");
        // The photo's key stays empty until the upload finishes, so the test waits for it.
        Screens.waitUntil("the upload", () -> !PhotoCollectionTaskTest.key((CtripHousePhotoActivity) photos, 0).isEmpty());
        // This key is later looked for among the stored outdoor images.
        String outdoor = PhotoCollectionTaskTest.key((CtripHousePhotoActivity) photos, 0);
        back(photos);

        Activity prices = row(house, R.id.rl_pricelist);
        assertTrue(prices instanceof CtripPriceSettingActivity);
        RecyclerView rooms = prices.findViewById(R.id.ctrip_price_setting_listview);
        ((EditText) rooms.getChildAt(0).findViewById(R.id.ctrip_price_setting_edt_ordinary_price)).setText("80000");
        back(prices);

        Activity breakfast = row(house, R.id.ctrip_breakfast_policy);
        assertTrue(breakfast instanceof CtripBreakfastActivity);
        // Turns the breakfast entry on; the stored data later shows it enabled.
        Screens.withText(breakfast.findViewById(R.id.recycler_view), "Breakfast").performClick();
        back(breakfast);

        // with no room type described yet, the submit is refused with the server's reason, which closes the task
        submit(house, R.id.tv_task_submit);
        // The refusal arrives as a dialog after a server reply, so the test polls its texts.
        Screens.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null && Screens.texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("Fill in a room type before submitting the task"));
        // The refused task keeps its processing state on the server.
        assertEquals("sms_processing", HunterServer.taskState(taskId));
        // Confirming the refusal dialog closes the task screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(house.isFinishing());

        // opened again from its card, its room (saved as a new room: no description, single) reads its name;
        // then it is described: a hostel room for women
        ActivityController<CtripAddHouseActivity> task = task(screen.get());
        TextView room = task.get().findViewById(R.id.tv_content_roominfo);
        assertEquals("Room type", room.getHint().toString());
        // The saved room shows the room type's name, with "Room type" as its hint.
        assertEquals("Single room", room.getText().toString());
        tap((View) room.getParent());
        // Pausing and stopping the task mimics the room screen covering it; the later restart and
        // resume make it reload the room.
        Activity roomType = Screens.next(task.pause().stop().get(), CtripRoomInfoActivity.class);
        Screens.pass(200);
        tap(roomType.findViewById(R.id.sp_eng_special)); // named first as a normal room, then a hostel's
        ListView descriptions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.pass(100);
        // Lists the descriptions the special name spinner offers.
        assertEquals("[None, Deluxe, Family]", Screens.texts(descriptions).toString());
        tap(descriptions, "Deluxe");
        Screens.pass(100);
        // Picking Deluxe fills in the window text on its own.
        assertEquals("Some rooms have a window", ((TextView) roomType.findViewById(R.id.tv_content_roomwindow)).getText().toString());
        tap(roomType.findViewById(R.id.sp_eng_basic));
        // Sets the basic name through the same kind of dropdown popup.
        tap((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Twin room");
        tap(roomType.findViewById(R.id.rb_young));
        fill(roomType, R.id.ed_eng_roomname, "Sunny");
        choose(roomType, R.id.tv_content_roomsex, "Female");
        choose(roomType, R.id.tv_content_normalbed, "2");
        choose(roomType, R.id.tv_content_normalbedwidth, "0.9m");
        choose(roomType, R.id.tv_content_updownbed, "1");
        choose(roomType, R.id.tv_content_bedwith, "0.9m");
        fill(roomType, R.id.ed_roomnum, "4");
        fill(roomType, R.id.ed_roomsize, "18");
        // The first and last floors are stored together as "2,3".
        choose(roomType, R.id.tv_content_firstroomfloor, "2");
        choose(roomType, R.id.tv_content_lastroomfloor, "3");
        choose(roomType, R.id.tv_content_roombeakfast, "Breakfast included");
        choose(roomType, R.id.tv_content_roombreakfastnum, "1");
        choose(roomType, R.id.tv_content_roomsmoke, "Non-smoking");
        choose(roomType, R.id.tv_content_wire, "None");
        fill(roomType, R.id.ed_wirefee, "0");
        choose(roomType, R.id.tv_content_wireless, "Free");
        fill(roomType, R.id.ed_wirelessfee, "0");
        choose(roomType, R.id.tv_content_addbed, "1");
        fill(roomType, R.id.ed_addbedfee, "10000");
        back(roomType);
        task.restart().resume();
        Screens.pass(100);
        // The summary joins the name and the room count with a space, then adds the sex with none:
        // "Sunny", 4 and "Female" read "Sunny 4Female".
        assertEquals("Sunny 4Female", ((TextView) task.get().findViewById(R.id.tv_content_roominfo)).getText().toString()); // 2 beds and a bunk bed, for women
        // The complete icon shows once the room has every required value.
        assertEquals(View.VISIBLE, task.get().findViewById(R.id.view_room_iv_message_complete_icon).getVisibility());

        submit(task.get(), R.id.tv_task_save); // saved and opened again, the room reads its name
        // Saving closes the task screen once the save has gone through.
        Screens.waitUntil("the save", task.get()::isFinishing);
        // Reopening reads the room back from the saved task, not from the old screen.
        task = task(screen.get());
        assertEquals("Sunny 4Female", ((TextView) task.get().findViewById(R.id.tv_content_roominfo)).getText().toString());
        submit(task.get(), R.id.tv_task_submit);
        // A successful submit moves the task to the auditing state on the server.
        Screens.waitUntil("the submit", () -> "sms_auditing".equals(HunterServer.taskState(taskId)));
        String data = HunterServer.taskData(taskId);
        // Each fragment must be a substring of the stored data, so keys inside one fragment also
        // have to appear side by side and in that order.
        for (String saved : new String[]{"\"rooms_count\":\"12\"", "\"en_street_number\":\"B1\"", "\"infant_fee\":\"5000\"", "\"child_fee\":\"3000\"", "\"min_age_check_in\":\"2\",\"infant_age_from\":\"0\",\"infant_age_to\":\"1\"",
                "\"child_age_from\":\"2\",\"child_age_to\":\"4\"",
                "\"name\":\"Kim Jisoo\"", "\"account_name\":\"Myeongdong Guesthouse Ltd\"", "\"drawback_mode\":\"26\"", "\"hotel_device_infos\":[2]",
                "\"day_price\":\"80000\"", "\"outdoor_images\":[{\"file_key\":\"" + outdoor + "\"", "\"key\":\"breakfast\",\"name\":\"Breakfast\",\"enable\":1",
                "\"custom_en_name\":\"Sunny\",\"custom_local_name\":\"\",\"standard_name\":\"3\",\"describe_name\":\"1\",\"count\":\"4\",\"area\":\"18\",\"floor\":\"2,3\",\"meal_info\":2,\"meal_count\":\"1\",\"room_sex\":\"2\"", "\"has_window\":2"}) {
            // The message includes the whole stored data, so a failure shows what was sent.
            assertTrue(saved + " in " + data, data.contains(saved));
        }
    }

    /** Deleting a room type (a long press, confirmed) renumbers the others: the last one opens as itself, not as a new room. */
    @Test
    public void aRoomOpensAsItselfAfterAnEarlierOneIsDeleted() {
        CtripAddHouseActivity house = open();
        ViewGroup rooms = house.findViewById(R.id.ll_rooms);
        // Each tap adds a room row, so two taps after the first row make three.
        tap(house.findViewById(R.id.tv_title_addroominfo));
        tap(house.findViewById(R.id.tv_title_addroominfo));
        assertEquals(3, rooms.getChildCount());
        // A long press asks for a delete, and the dialog's confirm button removes the first row.
        room(rooms, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(2, rooms.getChildCount());
        // After the delete, the last room is at index 1; it must start with roomindex 1, where -1
        // would mean the extra is missing.
        tap(room(rooms, 1));
        assertEquals(1, shadowOf(house).getNextStartedActivity().getIntExtra("roomindex", -1));
    }

    /** The tappable row of a room type in the task's list. */
    private static View room(ViewGroup rooms, int index) {
        // The row that takes taps and long presses is the parent of the room's summary text.
        return (View) rooms.getChildAt(index).findViewById(R.id.tv_content_roominfo).getParent();
    }
}
