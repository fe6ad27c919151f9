package cn.raldadex.apps.citymanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.bean.request.TaskSubmitBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.TaskBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.ui.clue.ClueGuideActivity;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.Utils;

import com.android.volley.VolleyError;
import com.raldadex.library.uploadphoto.activity.PhotoPickerActivity;
import cn.raldadex.apps.citymanager.ui.newfish.NewFishActivityTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.HunterServer;

/** The house collection task: gained, opened in the dynamic form editor, saved and submitted for checking. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private ActivityController<HomePageActivity> screen;
    private int taskId;

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Before
    public void login() {
        Screens.login();
        HunterServer.freeClues();
        Utils.TimeMap.clear(); // the double-tap guard's clock restarts with each test's process
    }

    @After
    public void close() {
        Screens.close(screen);
    }

    /**
     * Hunts the Bund Hostel's first clue on its card on the Shanghai map, then taps the card's guide
     * (openClueGuide: editTask(id, true)) → task guide → "start" → editor.
     */
    private MenuActivity open() {
        CityBean.DataEntity.CountryCitiesEntity shanghai = new CityBean.DataEntity.CountryCitiesEntity();
        shanghai.setCity_id(5);
        shanghai.setLatitude("31.2304");
        shanghai.setLongitude("121.4737");
        shanghai.setGmaps(12);
        screen = Screens.tapPlace(shanghai, 1);
        BaseActivity home = screen.get();
        View card = home.findViewById(R.id.markerViewContainer);
        Screens.withText(card, "Hunt it").performClick();
        View success = card.findViewById(R.id.tv_poi_success_more); // Shanghai has more free clues: the card offers one
        Screens.waitUntil("the gained clue", () -> success.isShown());
        ViewGroup row = (ViewGroup) success.getParent();
        row.getChildAt(row.indexOfChild(success) + 1).performClick();
        Screens.waitUntil("the task guide", () -> shadowOf(home).peekNextStartedActivity() != null);
        ClueGuideActivity guide = Screens.next(home, ClueGuideActivity.class);
        assertTrue(Screens.texts(guide.getWindow().getDecorView()).contains("What to do"));
        guide.findViewById(R.id.tv_clueguide_start).performClick();
        MenuActivity menu = Screens.next(guide, MenuActivity.class);
        Screens.waitUntil("the form", () -> Screens.withText(menu.getWindow().getDecorView(), "Hotel details") != null);
        taskId = MyApplication.commonTask.getId();
        return menu;
    }

    /** Another device saves the same task with the copy it holds (lock_version 0), as the app's save sends it. */
    private void saveElsewhere() {
        final boolean[] done = {false};
        APIClient.sendSubmitReq("" + taskId, new TaskSubmitBean(MyApplication.commonTask.getTaskDataSet()),
                new HunterRespListener<TaskBaseBean>() {
                    @Override
                    public void onRespSuccess(TaskBaseBean response) {
                        done[0] = true;
                    }

                    @Override
                    public void onRespFail(TaskBaseBean response) {
                    }

                    @Override
                    public void onVolleyError(VolleyError error) {
                    }
                });
        Screens.waitUntil("the save elsewhere", () -> done[0]);
    }

    private static View root(MenuActivity menu) {
        return menu.getWindow().getDecorView();
    }

    /** The shown view with exactly the text (pages underneath are hidden, not gone from the tree). */
    private static View shown(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(MenuActivity menu, String text) {
        View v = shown(root(menu), text);
        if (v == null) throw new AssertionError("no " + text + " in " + Screens.texts(root(menu)));
        v.performClick();
        Screens.pass(300);
    }

    /** The shown list of the current page. */
    private static android.support.v7.widget.RecyclerView list(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.support.v7.widget.RecyclerView && v.isShown() && v.getWidth() > 0) return (android.support.v7.widget.RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View child = ((ViewGroup) v).getChildAt(i);
                if (v instanceof android.support.v4.view.ViewPager && pagePosition(child) != ((android.support.v4.view.ViewPager) v).getCurrentItem()) continue;
                android.support.v7.widget.RecyclerView r = list(child);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static int pagePosition(View page) {
        try {
            java.lang.reflect.Field position = android.support.v4.view.ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(page.getLayoutParams());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the current page's list to a row, as a user does, and returns it. */
    private static View row(MenuActivity menu, int position) {
        android.support.v7.widget.RecyclerView list = list(root(menu));
        list.scrollToPosition(position);
        Screens.pass(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    /** Taps a row of a shown list (a DialogPlus sheet) by its text, as the list's item click does. */
    private static void tapListRow(View v, String text) {
        if (v instanceof android.widget.AbsListView) {
            android.widget.AbsListView list = (android.widget.AbsListView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Screens.withText(list.getChildAt(i), text) != null) {
                    int position = list.getFirstVisiblePosition() + i;
                    list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                    Screens.pass(300);
                    return;
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tapListRow(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    private static EditText edit(View row) {
        if (row instanceof EditText) return (EditText) row;
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) row).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static List<String> dialog() {
        return Screens.texts(dialogRoot());
    }

    /** Adds a room type from the rooms page's picker, as its "Add" button offers it. */
    private static void addRoom(MenuActivity menu) {
        tap(menu, "Add");
        assertTrue(dialog().contains("Add a room type"));
        Screens.withText(dialogRoot(), "OK").performClick();
        Screens.pass(500);
    }

    /** Types into the first field of a row of the current page, as the keyboard does. */
    private static void type(MenuActivity menu, int position, String text) {
        EditText field = edit(row(menu, position));
        field.requestFocus();
        field.setText(text);
        Screens.pass(100);
    }

    @Test
    public void fillEveryPageSaveReopenAndSubmit() throws Exception {
        MenuActivity menu = open();
        tap(menu, "Submit");
        assertTrue(dialog().toString(), dialog().contains("Every section must be done before you submit"));
        ShadowDialog.getLatestDialog().dismiss();

        // the hotel's three pages, each with a rule broken and then kept
        Screens.withText(row(menu, 1), "To fill").performClick();
        Screens.pass(500);
        type(menu, 5, "0");
        assertTrue(Screens.texts(row(menu, 5)).contains("A hotel has at least one room"));
        type(menu, 5, "12");
        assertTrue(!Screens.texts(row(menu, 5)).contains("A hotel has at least one room"));
        type(menu, 2, "Bund Youth Hostel");
        assertEquals("外滩青年旅舍 / Bund Youth Hostel", Screens.texts(row(menu, 0)).get(0)); // refreshHouseName
        tap(menu, "Next");
        type(menu, 0, "Mr Chen");
        type(menu, 1, "13912345678");
        type(menu, 2, "chen@");
        assertTrue(Screens.texts(row(menu, 2)).toString(), Screens.texts(row(menu, 2)).contains("Not an email address"));
        type(menu, 2, "chen@example.com");
        type(menu, 3, "chen@example.com");
        type(menu, 6, "63210000");
        tap(menu, "Next");
        type(menu, 1, "2000");
        assertTrue(Screens.texts(row(menu, 1)).toString(), Screens.texts(row(menu, 1)).contains("At most 999"));
        type(menu, 1, "20");
        type(menu, 4, "6"); // the youngest age, with "Children" left unanswered
        tap(menu, "Done");
        Screens.waitUntil("the save", () -> HunterServer.taskData(taskId).contains("\"rooms_count\":12"));
        assertEquals(Screens.texts(row(menu, 1)).toString(), "Hotel details", Screens.texts(row(menu, 1)).get(3));
        assertEquals("To fill", Screens.texts(row(menu, 1)).get(0));
        Screens.withText(row(menu, 1), "To fill").performClick();
        Screens.pass(500);
        tap(menu, "Next");
        Screens.pass(1000); // the right button's double-tap guard
        tap(menu, "Next");
        assertTrue(!chosen(mode(row(menu, 3), "Children welcome")) && !chosen(mode(row(menu, 3), "No children")));
        mode(row(menu, 3), "Children welcome").performClick();
        Screens.pass(1000); // the right button's double-tap guard
        tap(menu, "Done");
        Screens.waitUntil("the answer saved", () -> HunterServer.taskData(taskId).contains("\"can_child_check_in\":1"));
        assertEquals("Done", Screens.texts(row(menu, 1)).get(0));

        // rooms: two added, one deleted, the other filled in
        tap(menu, "Rooms");
        addRoom(menu);
        addRoom(menu);
        assertEquals(2, list(root(menu)).getAdapter().getItemCount());
        tap(menu, "Edit");
        row(menu, 1).performClick();
        Screens.pass(300);
        tap(menu, "Delete");
        assertEquals(1, list(root(menu)).getAdapter().getItemCount());
        tap(menu, "Cancel");
        Screens.withText(row(menu, 0), "To fill").performClick();
        Screens.pass(500);
        type(menu, 2, "Sea view");
        type(menu, 4, "3");
        answer(row(menu, 6), true); // an extra bed on request
        tap(menu, "Done");
        Screens.pass(500);
        List<String> room = Screens.texts(row(menu, 0));
        assertTrue(room.toString(), room.contains("Done") && room.contains("Private room"));
        tap(menu, "Back");
        Screens.waitUntil("the rooms saved", () -> HunterServer.taskData(taskId).contains("Sea view"));

        // photos, uploaded to Qiniu and saved as their keys
        Screens.withText(row(menu, 3), "To fill").performClick();
        Screens.pass(500);
        tap(menu, "Add photos");
        tapListRow(root(menu), menu.getString(R.string.select_from_files));
        Intent pick;
        do {
            pick = shadowOf(menu).getNextStartedActivityForResult().intent;
        } while (pick.getComponent() == null || !PhotoPickerActivity.class.getName().equals(pick.getComponent().getClassName()));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(NewFishActivityTest.photo("front.jpg").getPath());
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedPhotos", picked));
        Screens.waitUntil("the upload", () -> cn.raldadex.hunter.util.CommonUtils.isPhotoUploadCompleted);
        tap(menu, "Done");
        Screens.waitUntil("the photo's key saved", () -> HunterServer.taskData(taskId).contains("file_key"));
        String key = HunterServer.taskData(taskId).replaceAll(".*\"outdoor_images\":\\[\\{\"file_key\":\"([^\"]+)\".*", "$1");
        assertTrue(key, HunterServer.upload(key) != null);

        // reopened: the saved values are shown
        tap(menu, "Back");
        BaseActivity home = screen.get();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens started earlier (the picker) are behind us
        }
        home.editTask("" + taskId); // as the place card's "edit" does
        Screens.waitUntil("the form again", () -> shadowOf(home).peekNextStartedActivity() != null);
        MenuActivity again = Screens.next(home, MenuActivity.class);
        Screens.waitUntil("the menu", () -> Screens.withText(root(again), "Hotel details") != null);
        Screens.withText(row(again, 1), "Done").performClick();
        Screens.pass(500);
        assertEquals("12", edit(row(again, 5)).getText().toString());
        tap(again, "Next");
        Screens.pass(1000);
        tap(again, "Next");
        assertTrue(chosen(mode(row(again, 3), "Children welcome")));
        assertEquals("6", edit(row(again, 4)).getText().toString());

        String before = HunterServer.taskData(taskId);
        Object shown = HunterDataHolder.getInstance().get("" + taskId);
        tap(again, "Back");
        // a save in flight swallows Submit: the server has it, and the app has its answer (the task it keeps is replaced)
        Screens.waitUntil("the save on the way back", () -> !before.equals(HunterServer.taskData(taskId))
                && HunterDataHolder.getInstance().get("" + taskId) != shown);
        Screens.pass(1000); // the right button's double-tap guard
        tap(again, "Submit");
        Screens.waitUntil("the submit", () -> "sms_auditing".equals(HunterServer.taskState(taskId)));
        Screens.waitUntil("the success screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        Screens.next(again, cn.raldadex.apps.citymanager.ui.house.TaskSubmitSuccessActivity.class);
    }

    /** Opens a room of the rooms page, types its names (local and English), its count and its single beds, and offers an extra bed. */
    private static void fillRoom(MenuActivity menu, int position, String name, String count, String beds) {
        shown(row(menu, position), "To fill").performClick();
        Screens.pass(500);
        type(menu, 2, name);
        type(menu, 3, name);
        type(menu, 4, count);
        type(menu, 5, beds);
        answer(row(menu, 6), true);
        tap(menu, "Done");
        Screens.pass(500);
    }

    /** The rooms' transforms: names must differ (roomNameUniq), beds and guests summed up, the section's state over all rooms. */
    @Test
    public void roomsAreNamedApartAndSummedUp() {
        MenuActivity menu = open();
        tap(menu, "Rooms");
        addRoom(menu);
        addRoom(menu);
        fillRoom(menu, 0, "Sea view", "3", "2");
        fillRoom(menu, 1, "Sea view", "2", "1");
        List<String> second = Screens.texts(row(menu, 1));
        assertTrue(second.toString(), second.contains("The same name as room 1") && second.contains("To fill"));
        assertTrue(Screens.texts(row(menu, 0)).toString(), Screens.texts(row(menu, 0)).contains("Mixed · beds: 2")); // the default guests
        tap(menu, "Back");
        assertTrue(Screens.texts(row(menu, 2)).toString(), Screens.texts(row(menu, 2)).contains("To fill"));
        assertTrue(Screens.texts(row(menu, 2)).contains("2")); // ArrayCount

        shown(row(menu, 2), "To fill").performClick();
        Screens.pass(300);
        shown(row(menu, 1), "To fill").performClick();
        Screens.pass(500);
        type(menu, 2, "Garden view");
        type(menu, 3, "Garden view");
        tap(menu, "Done");
        Screens.pass(500);
        assertTrue(Screens.texts(row(menu, 1)).toString(), !Screens.texts(row(menu, 1)).contains("The same name as room 1"));
        tap(menu, "Back");
        assertTrue(Screens.texts(row(menu, 2)).toString(), Screens.texts(row(menu, 2)).contains("Done"));
        Screens.waitUntil("the rooms saved", () -> HunterServer.taskData(taskId).contains("Garden view"));
    }

    /**
     * The hotel's pages and their links: help view, Skip (inerrability) and Previous, floatToPercent, a price cleared
     * by setPropertyValue when no breakfast is served, and the short policy page that configData swaps in (changeData)
     * once the hotel takes no children.
     */
    @Test
    public void hotelPagesFollowTheirLinks() {
        MenuActivity menu = open();
        assertTrue(Screens.texts(root(menu)).contains("Fill in every section, then submit")); // the review's JumpToReturn
        shown(row(menu, 1), "To fill").performClick();
        Screens.pass(500);
        assertTrue(shown(root(menu), "How to name the hotel") != null);
        tap(menu, "Next");
        assertEquals("Contact name", Screens.texts(row(menu, 0)).get(Screens.texts(row(menu, 0)).size() - 1));
        tap(menu, "Skip");
        assertTrue(Screens.texts(row(menu, 6)).toString(), Screens.texts(row(menu, 6)).contains("100.0"));
        row(menu, 0).findViewById(R.id.component_check_out_yes).performClick();
        row(menu, 0).findViewById(R.id.component_check_out_no).performClick();
        type(menu, 1, "20");
        mode(row(menu, 3), "No children").performClick();
        tap(menu, "Previous");
        assertTrue(Screens.texts(row(menu, 0)).contains("Contact name"));
        tap(menu, "Save & close");
        Screens.waitUntil("the save", () -> HunterServer.taskData(taskId).contains("\"can_child_check_in\":0"));
        assertTrue(HunterServer.taskData(taskId), HunterServer.taskData(taskId).contains("\"has_breakfast\":0")
                && !HunterServer.taskData(taskId).contains("\"breakfast_price\":20"));

        shown(row(menu, 1), "To fill").performClick();
        Screens.pass(500);
        tap(menu, "Next");
        Screens.pass(1000); // the right button's double-tap guard
        tap(menu, "Next");
        List<String> policy = new ArrayList<>();
        for (int i = 0; i < list(root(menu)).getAdapter().getItemCount(); i++) {
            policy.addAll(Screens.texts(row(menu, i)));
        }
        assertTrue(policy.toString(), policy.contains("No children") && !policy.contains("Youngest age"));
    }

    /** A lone "." typed into the share of rooms sold online (a decimal keyboard allows it) is saved and shown again. */
    @Test
    public void loneDotShareIsSavedAndShownAgain() {
        MenuActivity menu = open();
        Screens.withText(row(menu, 1), "To fill").performClick();
        Screens.pass(500);
        tap(menu, "Next");
        Screens.pass(1000); // the right button's double-tap guard
        tap(menu, "Next");
        type(menu, 5, ".");
        assertEquals(".", edit(row(menu, 5)).getText().toString());
        tap(menu, "Save & close");
        Screens.waitUntil("the save", () -> HunterServer.taskData(taskId).contains("\"price_range\":\".\""));

        Screens.withText(row(menu, 1), "To fill").performClick();
        Screens.pass(500);
        tap(menu, "Next");
        Screens.pass(1000);
        tap(menu, "Next");
        assertEquals(".", edit(row(menu, 5)).getText().toString());
    }

    /** The choice of a ModeComponent row with the title. */
    private static View mode(View row, String title) {
        View choice = shown(row, title);
        while (!(choice instanceof cn.raldadex.hunter.component.ModeItemComponent)) {
            choice = (View) choice.getParent();
        }
        return choice;
    }

    private static boolean chosen(View choice) {
        return shadowOf(choice.findViewById(R.id.component_mode_item_select).getBackground()).getCreatedFromResId() == R.drawable.icon_selected;
    }

    private static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Turns the wheels of the shown picker to the positions given, as a finger does, then taps its OK. */
    private static void pick(int... positions) {
        Screens.pass(300);
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        wheels(dialogRoot(), wheels);
        for (int i = 0; i < positions.length; i++) {
            wheels.get(i).setValue(positions[i]);
        }
        Screens.withText(dialogRoot(), "OK").performClick();
        Screens.pass(300);
    }

    private static void wheels(View v, List<android.widget.NumberPicker> found) {
        if (v instanceof android.widget.NumberPicker && v.getVisibility() == View.VISIBLE) {
            found.add((android.widget.NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /** Ticks rows of the shown multiple-choice sheet, then taps its Save. */
    private static void choose(String... rows) {
        Screens.pass(300);
        for (String text : rows) {
            tapListRow(dialogRoot(), text);
        }
        Screens.withText(dialogRoot(), "Save").performClick();
        Screens.pass(300);
    }

    /** Taps the Yes (or No) of a yes/no row, or of each device of the equipment row. */
    private static void answer(View row, boolean yes) {
        if (row instanceof android.widget.RadioButton && row.getId() == (yes ? R.id.component_check_out_yes : R.id.component_check_out_no)
                && row.getWidth() > 0) {
            row.performClick();
        } else if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                answer(((ViewGroup) row).getChildAt(i), yes);
            }
        }
        Screens.pass(100);
    }

    /**
     * The pickers write what is chosen and show it again when reopened: stars, opening date, features, languages (at
     * most two: max_length), the time to call, the front desk's city code (getCityCodeOpts), breakfast and the shuttle
     * (a Composite with its own field); a room's
     * name, its extra bed (eq 1: the room stays to fill until it is offered), its other beds (a Switch) and equipment.
     */
    @Test
    public void pickersWriteWhatIsChosen() {
        MenuActivity menu = open();
        Screens.withText(row(menu, 1), "To fill").performClick();
        Screens.pass(500);
        row(menu, 3).performClick();
        pick(3);
        row(menu, 4).performClick();
        pick(); // today
        row(menu, 6).performClick();
        choose("Pool");
        assertEquals("[Features, Pool]", Screens.texts(row(menu, 6)).toString());
        tap(menu, "Next");
        row(menu, 4).performClick();
        choose("English", "Chinese", "Thai");
        assertTrue(Screens.texts(row(menu, 4)).toString(), Screens.texts(row(menu, 4)).contains("At most two languages"));
        row(menu, 4).performClick();
        choose("Thai");
        assertTrue(Screens.texts(row(menu, 4)).toString(), !Screens.texts(row(menu, 4)).contains("At most two languages"));
        row(menu, 5).performClick();
        pick(9, 18);
        assertTrue(Screens.texts(row(menu, 5)).toString(), Screens.texts(row(menu, 5)).contains("09:00~18:00"));
        row(menu, 6).findViewById(R.id.component_phone_zone).performClick(); // the front desk's city code
        pick(1);
        assertTrue(Screens.texts(row(menu, 6)).toString(), Screens.texts(row(menu, 6)).contains("021"));
        Screens.pass(1000); // the right button's double-tap guard
        tap(menu, "Next");
        answer(row(menu, 0), true);
        shown(row(menu, 2), "Yes").performClick();
        Screens.pass(300);
        type(menu, 2, "Pudong Airport");
        tap(menu, "Save & close");
        Screens.waitUntil("the save", () -> HunterServer.taskData(taskId).contains("Pudong Airport"));
        String data = HunterServer.taskData(taskId);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (String saved : new String[]{"\"stars\":4", "\"opened_at\":\"" + today + "\"", "\"feature_tags\":[3]",
                "\"languages\":[\"en\",\"zh\"]", "\"convenience_times\":[{\"start_time\":\"09:00\",\"end_time\":\"18:00\"}]",
                "\"has_breakfast\":1", "\"free_shuttle\":\"1\"", "\"phone_city_code\":\"021\""}) {
            assertTrue(saved + " in " + data, data.contains(saved));
        }

        Screens.withText(row(menu, 1), "To fill").performClick();
        Screens.pass(500);
        assertEquals("[Stars, 4 stars]", Screens.texts(row(menu, 3)).toString());
        tap(menu, "Next");
        Screens.pass(1000);
        tap(menu, "Next");
        assertTrue("breakfast shown as served", ((android.widget.RadioButton) row(menu, 0).findViewById(R.id.component_check_out_yes)).isChecked());
        assertTrue(Screens.texts(row(menu, 2)).toString(), Screens.texts(row(menu, 2)).contains("From"));
        tap(menu, "Save & close");

        tap(menu, "Rooms");
        addRoom(menu);
        shown(row(menu, 0), "To fill").performClick();
        Screens.pass(500);
        row(menu, 0).performClick();
        pick(1);
        row(menu, 1).performClick();
        pick(1);
        type(menu, 2, "Sea view");
        answer(row(menu, 6), false);
        row(menu, 7).findViewById(R.id.component_layout_switch_bar).performClick();
        Screens.pass(300);
        assertTrue(Screens.texts(row(menu, 7)).toString(), Screens.texts(row(menu, 7)).contains("Extra beds"));
        answer(row(menu, 8), true);
        tap(menu, "Done");
        Screens.pass(500);
        assertTrue(Screens.texts(row(menu, 0)).toString(), Screens.texts(row(menu, 0)).contains("To fill")); // no extra bed
        shown(row(menu, 0), "To fill").performClick();
        Screens.pass(500);
        assertEquals("[Room name, Double room]", Screens.texts(row(menu, 0)).toString());
        answer(row(menu, 6), true);
        tap(menu, "Done");
        Screens.pass(500);
        List<String> listed = Screens.texts(row(menu, 0));
        assertTrue(listed.toString(), listed.contains("Done") && listed.contains("Double room") && listed.contains("Female · beds: 0"));
        tap(menu, "Back");
        Screens.waitUntil("the room saved", () -> HunterServer.taskData(taskId).contains("Sea view"));
        data = HunterServer.taskData(taskId);
        for (String saved : new String[]{"\"standard_name\":\"2\"", "\"room_sex\":2", "\"can_append_bed\":1", "\"has_additional_bed_infos\":1",
                "\"device_infos\":[{\"code\":1,\"value\":1},{\"code\":2,\"value\":1}]"}) {
            assertTrue(saved + " in " + data, data.contains(saved));
        }
    }

    /**
     * The back office rejects the submitted task: the place's card offers "Correct it" on the clue, which opens the form
     * with the review's "Rejected" line, and tapping that line shows the reason.
     */
    @Test
    public void rejectedTaskIsCorrected() {
        open().finish();
        Screens.submit(taskId);
        HunterServer.audit(taskId, false, "The sign is not in the photos");

        BaseActivity home = screen.get();
        ViewGroup map = home.findViewById(R.id.map_city);
        map.getChildAt(1).findViewById(R.id.image).performClick(); // the place again
        View card = home.findViewById(R.id.markerViewContainer);
        Screens.waitUntil("the clue to correct", () -> Screens.withText(card, "Correct it") != null);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the guide and the form opened before
        }
        Screens.withText(card, "Correct it").performClick();
        Screens.waitUntil("the form", () -> shadowOf(home).peekNextStartedActivity() != null);
        MenuActivity menu = Screens.next(home, MenuActivity.class);
        Screens.waitUntil("the review", () -> shown(root(menu), "Rejected: tap to see why") != null);
        View line = shown(root(menu), "Rejected: tap to see why");
        while (!line.hasOnClickListeners()) {
            line = (View) line.getParent(); // the tap reaches the review line's row
        }
        line.performClick();
        Screens.pass(300);
        assertTrue(dialog().toString(), dialog().contains("The sign is not in the photos"));
    }

    private static String rule(String type, String value) {
        return "[{\"type\":\"" + type + "\"," + (value == null ? "" : "\"value\":\"" + value + "\",") + "\"error_msg\":\"refused\"}]";
    }

    /**
     * The meta's rule kinds as the form checks them (ValidateMetaUtils): numbers against a constant, an empty value left
     * to presence by min and max; lists by their length; the regex kinds by their own rules, the blacklist and trade
     * words from the static data.
     */
    @Test
    public void eachRuleKindRefusesWhatItShould() {
        open(); // the home screen has loaded the static data
        cn.raldadex.apps.citymanager.util.ValidateMetaUtils rules = new cn.raldadex.apps.citymanager.util.ValidateMetaUtils(MyApplication.commonTask);
        String[][] cases = {
                // type, value of the rule, refused, kept
                {"presence", null, "", "x"},
                {"gte", "1", "0", ""},
                {"lte", "999", "1000", "999"},
                {"lt", "1000", "1000", "999"},
                {"gt", "0", "0", "1"},
                {"eq", "1", "0", "1"},
                {"regex", "email_regex", "chen@", "chen@example.com"},
                {"regex", "bank_account_regex", "6222-0001", "62220001"},
                {"regex", "hotel_english_name_regex", "bund hostel", "Bund Hostel"},
                {"regex", "hotel_black_regex", "Test Inn", "Bund Hostel"},
                {"regex", "hotel_jargons_en_regex", "Bund Inn", "Bund Hostel"},
        };
        for (String[] c : cases) {
            assertEquals(c[0] + " " + c[1] + " of " + c[2], "refused", rules.validateMeta(rule(c[0], c[1]), c[2]));
            assertEquals(c[0] + " " + c[1] + " of " + c[3], "", rules.validateMeta(rule(c[0], c[1]), c[3]));
        }
        List<String> two = java.util.Arrays.asList("en", "zh");
        assertEquals("refused", rules.validateMeta(rule("min_length", "1"), new ArrayList<String>()));
        assertEquals("refused", rules.validateMeta(rule("max_length", "1"), two));
        assertEquals("refused", rules.validateMeta(rule("length_equal", "1"), two));
        assertEquals("", rules.validateMeta(rule("length_equal", "2"), two));
    }

    @Test
    public void staleSaveIsRefused() {
        MenuActivity menu = open();
        saveElsewhere(); // the task was saved elsewhere meanwhile: this copy's lock_version is stale
        Screens.withText(row(menu, 1), "To fill").performClick();
        Screens.pass(500);
        edit(row(menu, 5)).setText("3");
        tap(menu, "Save & close");
        Screens.waitUntil("the refusal", () -> "The task was changed elsewhere, reload it".equals(Screens.toast()));
        assertTrue(!HunterServer.taskData(taskId).contains("\"rooms_count\":3"));
    }
}
