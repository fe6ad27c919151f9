/*
 * Exercises changing the avatar from the profile screen. The avatar row opens a popup list with
 * "Photo", "Select from files" and "Cancel"; the chosen image is uploaded to the test server, and
 * the profile's avatar view and the hunter's avatar_url follow. profile signs the seeded hunter in
 * and either keeps or strips the stored upload tokens, pickPhoto drives the file route up to the
 * picker's result, and find locates the popup list inside the window. The three tests cover a
 * picked file, a missing token, and a camera picture written through the app's FileProvider uri.
 */
package cn.raldadex.apps.citymanager.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.adapter.SelectPopupWindowAdapter;
import cn.raldadex.apps.citymanager.util.GlobalData;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldadex.library.uploadphoto.activity.PhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeAvatarTest {

    /**
     * The profile screen of the current test, which logOut passes to GlobalData.logOut afterwards.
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

    /** The seeded hunter's profile, as UserFragment's avatar opens it, after signing in (which fetches the upload
     *  tokens); without tokens, as if that fetch had not answered. */
    private UserDetailActivity profile(boolean tokens) throws Exception {
        Screens.login();
        // Sign-in stores its upload tokens in this preferences file, which is opened here in
        // private mode (0).
        final SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login_info_preferences", 0);
        // Waits for the avatar token's key so that its presence, or its removal below, is settled
        // before the profile opens.
        Screens.waitUntil("the upload tokens", () -> login.getAll().keySet().toString().contains("qiniu_upload_token_user-avatar"));
        if (!tokens) {
            SharedPreferences.Editor editor = login.edit();
            for (String key : login.getAll().keySet()) {
                // Removes every key with the upload-token prefix, not only the avatar one.
                if (key.startsWith("qiniu_upload_token_")) {
                    editor.remove(key);
                }
            }
            // commit writes synchronously, so the keys are already gone when the profile is built.
            editor.commit();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class);
        return Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
    }

    /** Avatar row → the photo dialog's "Select from files" → the picker returns a real small JPEG, as PhotoPickerActivity does. */
    private File pickPhoto(String name) throws Exception {
        detail.findViewById(R.id.user_detail_rl_user_avatar_container).performClick();
        // Gives the popup list time to appear before the window is searched.
        Screens.pass(500);
        ListView list = find((ViewGroup) detail.getWindow().getDecorView());
        assertEquals(Arrays.asList("Photo", "Select from files", "Cancel"), Screens.texts(list));
        // Position 1 is "Select from files".
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowActivity.IntentForResult picker = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is started for a result with request code 101 and a maximum selection of one.
        assertEquals(101, picker.requestCode);
        assertEquals(1, picker.intent.getIntExtra(PhotoPickerActivity.MAXSELETNUM, 0));

        // Writes a real 80x60 red JPEG into the public Pictures folder so that the upload has a
        // decodable file.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> selected = new ArrayList<>(Arrays.asList(photo.getPath()));
        // Delivers the picker's result with the photo's path in SELECTED_PHOTOS, the same way the
        // picker hands back its choice.
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPickerActivity.SELECTED_PHOTOS, selected));
        return photo;
    }

    /**
     * Searches depth first for the first ListView whose adapter is a SelectPopupWindowAdapter, and
     * returns null when the tree has none.
     */
    private static ListView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView && ((ListView) child).getAdapter() instanceof SelectPopupWindowAdapter) {
                return (ListView) child;
            }
            // A subtree that holds a match is searched a second time to return that match.
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) {
                return find((ViewGroup) child);
            }
        }
        return null;
    }

    @Test
    public void aPickedPhotoIsUploadedAndBecomesTheAvatar() throws Exception {
        detail = profile(true);
        File photo = pickPhoto("avatar-1.jpg");
        // The upload is still running right after the result is delivered.
        assertTrue(detail.isLoading());
        // The upload is done once the server holds the file under its name and the profile has
        // stopped loading.
        Screens.waitUntil("the avatar saved", () -> HunterServer.upload("avatar-1.jpg") != null && !detail.isLoading());

        assertTrue(EditUserNicknameActivityTest.serverUser().getAvatar_url().endsWith("/files/avatar-1.jpg"));
        SimpleDraweeView avatar = (SimpleDraweeView) detail.findViewById(R.id.user_view_iv_user_avatar);
        // The avatar view is loaded from the local file path; on failure the assertion message
        // prints the controller's text.
        assertTrue(String.valueOf(avatar.getController()), String.valueOf(avatar.getController()).contains("file://" + photo.getPath()));
        assertTrue(GlobalData.isLogin());
    }

    /** Without an upload token the upload fails: nothing is saved. */
    @Test
    public void withoutAnUploadTokenTheAvatarStaysAsItWas() throws Exception {
        detail = profile(false);
        String before = EditUserNicknameActivityTest.serverUser().getAvatar_url();
        pickPhoto("avatar-2.jpg");
        // Loading ends even though nothing was uploaded.
        Screens.waitUntil("the upload given up", () -> !detail.isLoading());
        assertNull(HunterServer.upload("avatar-2.jpg"));
        assertEquals(before, EditUserNicknameActivityTest.serverUser().getAvatar_url());
        // Neither the server record nor the avatar view picked up the second photo.
        assertFalse(String.valueOf(((SimpleDraweeView) detail.findViewById(R.id.user_view_iv_user_avatar)).getController()).contains("avatar-2"));
    }

    /** Avatar row → "Photo": the camera app writes its picture where the app asked, and the picture becomes the avatar. */
    @Test
    public void aPhotoFromTheCameraIsUploadedAndBecomesTheAvatar() throws Exception {
        // FileProvider keeps each authority's folders in a static cache: this test's storage folder, not an earlier test's
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        detail = profile(true);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        // Registers a camera activity for the capture intent so that the package manager resolves
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(capture, camera);
        detail.findViewById(R.id.user_detail_rl_user_avatar_container).performClick();
        Screens.pass(500);
        ListView list = find((ViewGroup) detail.getWindow().getDecorView());
        // Position 0 is "Photo".
        list.performItemClick(list.getChildAt(0), 0, 0);

        ShadowActivity.IntentForResult shot = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The uri the app asked the camera to write its picture to.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        // the camera app writes to the shared file that the app's FileProvider names by the uri
        assertEquals("content", output.getScheme());
        // The uri's last segment names the file under the app's external Pictures folder, which is
        // where the FileProvider maps it.
        File shared = new File(detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(shared)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera's result carries no data; the app reads the picture from the file it named.
        shadowOf(detail).receiveResult(shot.intent, Activity.RESULT_OK, null);
        String name = output.getLastPathSegment();
        // The uploaded file keeps the uri's last segment as its name.
        Screens.waitUntil("the avatar saved", () -> HunterServer.upload(name) != null && !detail.isLoading());
        assertTrue(EditUserNicknameActivityTest.serverUser().getAvatar_url().endsWith("/files/" + name));
    }
}
