/*
 * Tests for posting a fiiish, meaning a photo plus a description, to an activity against the local
 * server. openNewFish opens ActivitiesActivity, chooses the photo item in its menu and feeds the
 * picker's result back by hand, which leads to NewFishActivity. post then submits the fiiish and
 * waits for it to appear in the list. photo and post are public static so that
 * FiiishAndHunterListTest can seed posts the same way. Because openNewFish returns only the
 * new-fish screen, it leaves the list screen in lastActivities for its callers to read. Tests that
 * submit a post call uploadToken after Screens.login.
 */
package cn.raldadex.apps.citymanager.ui.newfish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.task.ActivitiesActivity;
import cn.raldadex.apps.citymanager.bean.response.QiniuTokenBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import com.android.volley.Request;
import com.raldadex.library.uploadphoto.UploadPhotoManager;
import com.raldadex.library.uploadphoto.activity.PhotoPickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class NewFishActivityTest {

    @BeforeClass
    public static void server() {
        // One server serves every test in the class, so it is started once.
        Screens.server();
    }

    /** A photo as the picker returns it: a JPEG file in the pictures folder. */
    public static File photo(String name) throws Exception {
        // Under Robolectric this folder lies on the host file system, so ImageIO can write into
        // it.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
        File file = new File(dir, name);
        // A new TYPE_INT_RGB image is all zero pixels, so the file is an 800×600 black JPEG with
        // real bytes to compare after the upload.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Fetches and saves the Qiniu upload tokens as the old ui.HomePageActivity.checkUploadToken did (nothing current does). */
    static void uploadToken() throws Exception {
        // The request is signed with the login string and user id read from the same preferences
        // the app keeps its login in.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication(), "login_info_preferences");
        // A TreeMap keeps the parameters sorted by key. "sign" is computed from the four entries
        // before it is put in, so it is not part of its own input.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app_id", "raldadex_android");
        params.put("login_string", prefs.getLoginString());
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("user_id", prefs.getUserId());
        params.put("sign", CommonUtil.getSign(params));
        // The error listener does nothing, so a failed request shows up only as the wait below
        // timing out.
        RequestManager.getInstance().addRequest(new CustomRequest<QiniuTokenBean>(Request.Method.GET, 1,
                APIContext.makeURL(APIContext.getQiniuTokenUrl(), params), QiniuTokenBean.class, null, response -> {
                    for (QiniuTokenBean.DataEntity entry : response.getData()) {
                        prefs.saveQiniuUploadToken(entry.getName(), entry.getToken());
                    }
                }, error -> { }));
        // The wait ends once the "hunter-photo" entry is saved. Other names in the reply may still
        // be unsaved at that point.
        Screens.waitUntil("the upload token", () -> !prefs.getQiniuUploadToken("hunter-photo").isEmpty());
    }

    /**
     * Filled by each openNewFish call and read right after it. Each call overwrites it.
     */
    private static ActivitiesActivity lastActivities;

    /** From an activity's "post" button, through the photo picker, to NewFishActivity with the place labels. */
    static NewFishActivity openNewFish(File photo) {
        // Activity id 1 is the seeded one whose title is awaited next.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitiesActivity.class).putExtra("activities_id", 1);
        ActivitiesActivity activities = Robolectric.buildActivity(ActivitiesActivity.class, intent).setup().get();
        lastActivities = activities;
        TextView title = activities.findViewById(R.id.tv_activity_list_title_top);
        Screens.waitUntil("the activity", () -> "Hidden food of Beijing".equals(title.getText().toString()));
        // The join button opens a menu dialog, and its photo item starts the picker.
        activities.findViewById(R.id.tv_task_join).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.dialog_photo_item).performClick();
        Intent pick = shadowOf(activities).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // receiveResult hands back the picked path under "selectedPhotos" as if the user had
        // chosen it in the picker.
        shadowOf(activities).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedPhotos", picked));
        NewFishActivity post = Screens.next(activities, NewFishActivity.class);
        TextView first = post.findViewById(R.id.first_label);
        // Nearby places arrive from a later reply, so the first label is empty until they load.
        Screens.waitUntil("the places nearby", () -> first.getText().length() > 0);
        return post;
    }

    /** Logs in, posts a fiiish of the photo with the description to the activity, and returns the activity's list once it shows the post. */
    public static ActivitiesActivity post(File photo, String desc) throws Exception {
        Screens.login();
        uploadToken();
        NewFishActivity post = openNewFish(photo);
        ((EditText) post.findViewById(R.id.new_fish_input)).setText(desc);
        // The title bar's right button submits. The screen finishes at once while the upload
        // carries on, so the success toast is awaited afterwards.
        post.findViewById(R.id.activity_title_tv_right).performClick();
        assertTrue(post.isFinishing());
        // This is the list screen built inside openNewFish.
        ActivitiesActivity activities = lastActivities;
        Screens.waitUntil("the post", () -> post.getString(R.string.translate_3_5_post_success).equals(Screens.toast()));
        RecyclerView list = activities.findViewById(R.id.rv_task_fiiish_list);
        // A RecyclerView creates views only for visible rows, so each poll scrolls to the last row
        // before looking for a fiiish row.
        Screens.waitUntil("the post in the list", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return activities.findViewById(R.id.layout_fiiishes_fiiish_left) != null;
        });
        return activities;
    }

    @Test
    public void postingAFiiishUploadsThePhotoAndCreatesItOnTheServer() throws Exception {
        File photo = photo("noodles.jpg");
        ActivitiesActivity activities = post(photo, "Great noodles here");
        String key = null;
        // The photo map is keyed by upload key with the local path as its value, so the key is
        // found by matching the path. The server's stored bytes must equal the file's bytes.
        for (Map.Entry<String, String> entry : UploadPhotoManager.getPhotoMaps().entrySet()) {
            if (entry.getValue().equals(photo.getPath())) {
                key = entry.getKey();
            }
        }
        assertArrayEquals(Files.readAllBytes(photo.toPath()), HunterServer.upload(key));
        ((RecyclerView) activities.findViewById(R.id.rv_task_fiiish_list)).scrollToPosition(0); // back up to the title row
        // The pass lets the list lay out again after the scroll, before the title is read.
        Screens.pass(100);
        assertEquals("Hidden food of Beijing", ((TextView) activities.findViewById(R.id.tv_fiiishes_title)).getText().toString());
    }

    @Test
    public void aPhotoThatCannotBeUploadedLeavesAFailedDraftInTheList() throws Exception {
        Screens.login();
        uploadToken();
        File photo = photo("gate.jpg");
        NewFishActivity post = openNewFish(photo);
        // Deleting the file after it was picked makes its upload fail, so the post stays in the
        // list as a draft marked with upload_failure.
        assertTrue(photo.delete());
        post.findViewById(R.id.activity_title_tv_right).performClick();
        ActivitiesActivity activities = lastActivities;
        Screens.waitUntil("the failed draft", () -> Screens.texts(activities.findViewById(R.id.rv_task_fiiish_list))
                .contains(post.getString(R.string.upload_failure)));
    }

    /** The "+" tile, then the same photo picked again: the post still holds it once. */
    @Test
    public void aPhotoPickedTwiceIsAddedOnce() throws Exception {
        Screens.login();
        File photo = photo("lantern.jpg");
        NewFishActivity post = openNewFish(photo);
        RecyclerView tiles = post.findViewById(R.id.new_fish_image_tile);
        assertEquals(2, tiles.getAdapter().getItemCount()); // the photo and the "+" tile
        // The "+" tile is the last child.
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_item).performClick();
        Intent pick = shadowOf(post).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedPhotos", picked));
        // Picking a path that is already in the post adds no tile, so the count stays at 2.
        assertEquals(2, tiles.getAdapter().getItemCount());
    }
}
