/*
 * Drives the photo collection task from start to finish on simulated screens against the test
 * server. open() gains a hotel's clue from its map card and lands on the task's detail screen,
 * where the tests add room types and photos and then submit through the popup of the submit
 * button. photo() writes real JPEG files with EXIF tags, pick() hands one to a photo screen as if
 * the picker returned it, and key() reads its upload key back. Each test starts signed in, with
 * all clues freed and Utils.TimeMap cleared, and close() ends the home screen that open() keeps in
 * the shared field.
 */
package cn.raldadex.apps.citymanager.ui.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.adapter.SelectPopupWindowAdapter;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.taskcell.CommonTask;
import cn.raldadex.apps.citymanager.ui.BaseHousePhotoActivity;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.ui.house.collection.TaskDetailActivity;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.Utils;

import com.raldadex.library.uploadphoto.activity.PhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.HunterServer;

/** The photo collection task: gained on the map card, room types and photos added, the photos uploaded, the task submitted. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCollectionTaskTest {

    /**
     * Set by open() and passed to Screens.close after each test.
     */
    private ActivityController<HomePageActivity> screen;

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Before
    public void login() {
        Screens.login();
        // Frees the clues taken by earlier tests, so Beijing Hotel's clue can be gained again.
        HunterServer.freeClues();
        // Clears Utils.TimeMap so no entry from an earlier test carries over into this one.
        Utils.TimeMap.clear();
    }

    @After
    public void close() {
        Screens.close(screen);
    }

    /** Beijing Hotel's card on the Beijing map: "Hunt it" gains its hotel info clue, then the card offers its photo clue. */
    private TaskDetailActivity open() {
        // A Beijing city entity built by hand; tapPlace opens the map on it and taps a place,
        // whose card the rest of the method reads.
        CityBean.DataEntity.CountryCitiesEntity beijing = new CityBean.DataEntity.CountryCitiesEntity();
        beijing.setCity_id(4);
        beijing.setLatitude("39.9042");
        beijing.setLongitude("116.4074");
        beijing.setGmaps(12);
        screen = Screens.tapPlace(beijing, 0);
        HomePageActivity home = screen.get();
        View card = home.findViewById(R.id.markerViewContainer);
        assertTrue(Screens.texts(card).contains("Beijing Hotel"));
        Screens.withText(card, "Hunt it").performClick();
        // The obtain-complete view shows only once the server has answered the hunt, so the test
        // waits until it is shown before tapping it.
        View complete = card.findViewById(R.id.tv_obtain_complete);
        Screens.waitUntil("the photo clue offered", complete::isShown);
        complete.performClick();
        // Tapping it starts the task's detail screen, which is taken from the home screen's
        // started activities.
        Screens.waitUntil("the photo task", () -> shadowOf(home).peekNextStartedActivity() != null);
        return Screens.next(home, TaskDetailActivity.class);
    }

    /** A picture as a camera leaves it: large enough, with the camera's EXIF tags. */
    private static String photo(String name) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // Creates the public Pictures directory if it is missing, or the stream below cannot open
        // the file.
        file.getParentFile().mkdirs();
        // A 2048×1024 bitmap filled with blue, written as a JPEG at quality 80.
        Bitmap bitmap = Bitmap.createBitmap(2048, 1024, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The tags are set only after the stream is closed, because saveAttributes rewrites the
        // finished JPEG file.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_MAKE, "Hunter");
        exif.setAttribute(ExifInterface.TAG_MODEL, "H1");
        exif.setAttribute(ExifInterface.TAG_DATETIME, "2017:09:01 10:00:00");
        exif.saveAttributes();
        return file.getPath();
    }

    @Test
    public void addRoomTypesAndPhotosUploadAndSubmit() throws Exception {
        TaskDetailActivity task = open();
        // The detail screen's task is read from HunterDataHolder, and its id is used later to
        // query the server's state.
        int taskId = ((CommonTask) HunterDataHolder.getInstance().get("_common_task")).getId();
        ExpandableListView list = task.findViewById(R.id.collection_task_elv);
        // Group rows are numbered titles, here "2. " followed by the room type info string.
        tapRow(list, "2. " + task.getString(R.string.room_type_info)); // the group opens
        Screens.pass(100);
        View addRoom = Screens.withText(list, "Add a room type");
        addRoom.performClick();
        // The view is looked up again rather than reused, as the list may rebind its rows after
        // the first room type is added.
        addRoom = Screens.withText(list, "Add a room type");
        addRoom.performClick();
        Screens.pass(100);
        // Two taps must show both "Single room" and "Double room" in the list.
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).containsAll(Arrays.asList("Single room", "Double room")));

        // the second room type: its size and floors, saved by the back arrow
        tapRow(list, "Double room");
        // Tapping a room type opens its info screen.
        PhotoRoomInfoActivity room = Screens.next(task, PhotoRoomInfoActivity.class);
        ((EditText) room.findViewById(R.id.ed_roomsize)).setText("25");
        room.findViewById(R.id.tv_content_firstroomfloor).performClick();
        // The floor pickers are alert dialogs: item 1 is picked for the first floor and item 3 for
        // the last.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        room.findViewById(R.id.tv_content_lastroomfloor).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        room.findViewById(R.id.view_common_header_iv_left).performClick();
        assertTrue(room.isFinishing());

        // the exterior photos: a picked photo is uploaded
        tapRow(list, "3. " + task.getString(R.string.Property_Photos));
        // Group 3 is expanded and laid out before its child row 3.1 is looked up.
        Screens.pass(100);
        tapRow(list, "3.1 " + task.getString(R.string.Exterior_Photos));
        HousePhotoActivity photos = Screens.next(task, HousePhotoActivity.class);
        // Groups 0 and 4 each get one picture; the submitted data later holds them under
        // outdoor_images and images.
        pick(photos, 0, "outdoor-1.jpg");
        pick(photos, 4, "room-1.jpg");
        // The uploads end asynchronously; the test waits until the first photo of both groups has
        // a file key.
        Screens.waitUntil("the uploads", () -> !key(photos, 0).isEmpty() && !key(photos, 4).isEmpty());
        String outdoor = key(photos, 0), roomPhoto = key(photos, 4);
        // The server must have stored a file under each key.
        assertTrue(HunterServer.upload(outdoor) != null && HunterServer.upload(roomPhoto) != null);
        photos.findViewById(R.id.view_common_header_iv_left).performClick();
        assertTrue(photos.isFinishing());

        // Submit, in the popup of the submit button
        Screens.pass(100);
        task.findViewById(R.id.collection_task_btn_submit).performClick();
        // The submit button opens a popup window, and its tv_task_submit entry sends the task.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_task_submit).performClick();
        // The task moves to sms_auditing once the server accepts it.
        Screens.waitUntil("the submit", () -> "sms_auditing".equals(HunterServer.taskState(taskId)));
        String data = HunterServer.taskData(taskId);
        // The submitted JSON text is checked directly: both file keys, the area of 25 typed on the
        // room screen, and the room type's name.
        assertTrue(data, data.contains("\"outdoor_images\":[{\"file_key\":\"" + outdoor + "\""));
        assertTrue(data, data.contains("\"images\":[{\"file_key\":\"" + roomPhoto + "\""));
        assertTrue(data, data.contains("\"area\":\"25\""));
        assertTrue(data, data.contains("\"en_name\":\"Double room\""));
        assertTrue(data, data.contains("\"local_name\":\"北京饭店\"")); // the hotel's name, not sent, is kept
    }

    /** Submitting with no photo: the server refuses it and the screen shows its reason. */
    @Test
    public void aSubmitWithoutPhotosIsRefused() {
        TaskDetailActivity task = open();
        int taskId = ((CommonTask) HunterDataHolder.getInstance().get("_common_task")).getId();
        Screens.pass(100);
        task.findViewById(R.id.collection_task_btn_submit).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_task_submit).performClick();
        Screens.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Add the photos of the place before submitting the task"));
        // After the refusal the task stays in sms_processing.
        assertEquals("sms_processing", HunterServer.taskState(taskId));
    }

    /** The upload key of the group's first photo, empty until it is uploaded. */
    public static String key(BaseHousePhotoActivity photos, int group) {
        // Reads the first photo entity of the group, so the group must already hold at least one
        // photo.
        String key = photos.photoRecordBeans.get(group).getPhotosEntityArrayList().get(0).file_key;
        // A null key becomes "", so waits can test isEmpty() until the upload sets the key.
        return key == null ? "" : key;
    }

    /** Taps the list's row showing the text, as a finger does. */
    private static void tapRow(ExpandableListView list, String text) {
        View row = Screens.withText(list, text);
        assertTrue(text + " in " + Screens.texts(list), row != null);
        // Climbs from the text view to the list's direct child, since getPositionForView and
        // performItemClick work on whole rows.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        // The position is the flat list position, so group rows and child rows are tapped the same
        // way.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The add cell of the photo group → "Select from files" → the picker returns the photo, which is added. */
    public static void pick(BaseHousePhotoActivity photos, int group, String name) throws Exception {
        ListView rows = photos.findViewById(R.id.activity_house_photo_recycler_view);
        // Scrolls the group into view; its row is then the child at group minus the first visible
        // position, e.g. group 4 with position 4 first gives child 0.
        rows.setSelection(group);
        Screens.pass(100);
        View row = rows.getChildAt(group - rows.getFirstVisiblePosition());
        ViewGroup grid = row.findViewById(R.id.gv_ctrip_photos);
        // The last cell of the photo grid is the add cell.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.layout_add_photo_item_view).performClick();
        Screens.pass(500);
        // The menu of the add cell is found by searching the whole window's view tree.
        ListView menu = menu((ViewGroup) photos.getWindow().getDecorView());
        // Item 1 is "Select from files", which starts the picker for a result.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        ShadowActivity.IntentForResult picker = shadowOf(photos).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picture is written only once the picker's intent is confirmed, and its path is
        // returned under SELECTED_PHOTOS.
        String path = photo(name);
        shadowOf(photos).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPickerActivity.SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(path))));
        // Exactly one photo must then be in the group, so the group has to be empty before the
        // pick.
        assertEquals(1, photos.photoRecordBeans.get(group).getPhotosEntityArrayList().size());
    }

    /**
     * Searches the view tree depth first for the ListView whose adapter is a
     * SelectPopupWindowAdapter, and returns null when there is none.
     */
    private static ListView menu(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView && ((ListView) child).getAdapter() instanceof SelectPopupWindowAdapter) {
                return (ListView) child;
            }
            // A subtree that holds the menu is searched twice: once for the test and again for the
            // value that is returned.
            if (child instanceof ViewGroup && menu((ViewGroup) child) != null) {
                return menu((ViewGroup) child);
            }
        }
        return null;
    }
}
