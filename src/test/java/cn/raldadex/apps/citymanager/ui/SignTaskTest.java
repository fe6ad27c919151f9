/*
 * Robolectric tests of the sign task against the in-process HunterServer. open() gains the Pudong
 * hotel's contract clue from its map card, goes through the task guide and returns the
 * MenuActivity that hosts the form; page() then always reads the topmost page of that form. The
 * first test walks the contract, the bank account, the gallery photo, two signatures and the
 * submit, and checks the upload keys the server received and the audit. The second checks that
 * signing without photos and submitting an empty paper agreement are both refused. Before each
 * test the user is logged in, clues are freed and Utils.TimeMap is cleared; after it, the home
 * screen opened by open() is closed.
 */
package cn.raldadex.apps.citymanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.ui.clue.ClueGuideActivity;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.ui.house.SignPaintActivity;
import cn.raldadex.apps.citymanager.ui.house.TaskSubmitSuccessActivity;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.adapter.SelectPopupWindowAdapter;
import cn.raldadex.hunter.component.TextFieldComponent;
import cn.raldadex.hunter.util.CommonUtils;

import com.raldadex.library.uploadphoto.UploadPhotoManager;
import com.raldadex.library.uploadphoto.activity.PhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.HunterServer;

/** The sign task: gained on the map, its guide, the contract, the bank account, the photos, the signature, the submit. */
@RunWith(RobolectricTestRunner.class)
public class SignTaskTest {

    private ActivityController<HomePageActivity> screen;

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Before
    public void login() {
        // Logging in and freeing the clues before each test lets the same Pudong clue be hunted
        // again.
        Screens.login();
        HunterServer.freeClues();
        // Clears Utils.TimeMap so entries from an earlier test do not carry over.
        Utils.TimeMap.clear();
    }

    @After
    public void close() {
        Screens.close(screen);
    }

    /** The page the form shows on top (the bank account page opens over the sign pages). */
    private static View page(MenuActivity menu) {
        // Pages are stacked as children of root_layout; the last child is the one on top.
        ViewGroup root = menu.findViewById(R.id.root_layout);
        return root.getChildAt(root.getChildCount() - 1);
    }

    /**
     * Depth-first collection of the text inputs of TextFieldComponent views, in layout order; a
     * TextFieldComponent is not searched further. The bank steps rely on this order: bank name,
     * holder, account number.
     */
    private static List<EditText> fields(View view) {
        List<EditText> out = new ArrayList<>();
        if (view instanceof TextFieldComponent) {
            out.add(((TextFieldComponent) view).getEtContent());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(fields(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Depth-first search of the window's views for the first ListView backed by a
     * SelectPopupWindowAdapter, the photo source menu; returns null when there is none.
     */
    private static ListView photoMenu(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView && ((ListView) child).getAdapter() instanceof SelectPopupWindowAdapter) {
                return (ListView) child;
            }
            // A nested match is returned as soon as any child group contains one, so earlier
            // children win over later ones.
            if (child instanceof ViewGroup && photoMenu((ViewGroup) child) != null) {
                return photoMenu((ViewGroup) child);
            }
        }
        return null;
    }

    /**
     * Writes a 400×300 blue JPEG at quality 90 into the public Pictures folder, creating the
     * folder first; its path is what the picker result hands back.
     */
    private static File photo(String name) throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /**
     * Reverse lookup in UploadPhotoManager's key-to-path map: returns the first key whose path
     * matches, or null while the photo has no key yet.
     */
    private static String keyOf(String path) {
        for (Map.Entry<String, String> entry : UploadPhotoManager.getPhotoMaps().entrySet()) {
            if (entry.getValue().equals(path)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal and the meta state is 0; each event is recycled after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Hunts the Pudong Resort's contract clue on its card on the map, then its guide → "start" → the sign form. */
    private MenuActivity open() {
        // Pudong is described by city id 5, its coordinates and the map zoom level 12, and
        // tapPlace opens the map there.
        CityBean.DataEntity.CountryCitiesEntity pudong = new CityBean.DataEntity.CountryCitiesEntity();
        pudong.setCity_id(5);
        pudong.setLatitude("31.1200");
        pudong.setLongitude("121.6200");
        pudong.setGmaps(12);
        screen = Screens.tapPlace(pudong, 0);
        HomePageActivity home = screen.get();
        View card = home.findViewById(R.id.markerViewContainer);
        Screens.withText(card, "Hunt it").performClick();
        View success = card.findViewById(R.id.tv_poi_success); // the place has no other clue: no "Also take" offer
        Screens.waitUntil("the gained clue", () -> success.isShown());
        // The control placed right after the success text in its row is what opens the gained
        // clue's task.
        ViewGroup row = (ViewGroup) success.getParent();
        row.getChildAt(row.indexOfChild(success) + 1).performClick();
        // Waits until the home screen has a started activity pending, so Screens.next finds the
        // guide.
        Screens.waitUntil("the task guide", () -> shadowOf(home).peekNextStartedActivity() != null);
        ClueGuideActivity guide = Screens.next(home, ClueGuideActivity.class);
        guide.findViewById(R.id.tv_clueguide_start).performClick();
        MenuActivity menu = Screens.next(guide, MenuActivity.class);
        // The task type confirms the menu opened the house sign task and not another task kind.
        assertEquals("HouseSignTask", MyApplication.taskType);
        return menu;
    }

    @Test
    public void gainReadAgreeBankPhotosSignAndSubmit() throws Exception {
        MenuActivity menu = open();
        // The task id is used to read the task's state and data from the server.
        int taskId = MyApplication.commonTask.getId();

        // the contract, in the decision maker's language
        Screens.waitUntil("the contract", () -> Screens.texts(page(menu)).toString().contains("浦东度假酒店"));
        assertTrue(Screens.texts(page(menu)).contains("Cooperation agreement"));
        assertTrue(Screens.texts(page(menu)).toString().contains("合作协议（Hotel contract）"));
        Screens.withText(page(menu), "Agree").performClick();
        Screens.pass(500);

        // the bank account: a number with a dash is refused, then the digits alone are saved
        page(menu).findViewById(R.id.component_layout_back_info_iv_action_bar).performClick();
        Screens.waitUntil("the bank page", () -> fields(page(menu)).size() == 3);
        List<EditText> bank = fields(page(menu));
        bank.get(0).setText("ICBC");
        bank.get(1).setText("Ada Hunter");
        // A number with dashes must bring up the digits-only message, and the message must clear
        // once only digits are typed.
        bank.get(2).setText("6222-0200-1234");
        Screens.pass(100);
        assertTrue(Screens.texts(page(menu)).contains("The account number has digits only"));
        bank.get(2).setText("622202001234");
        Screens.pass(100);
        assertTrue(!Screens.texts(page(menu)).contains("The account number has digits only"));
        Screens.pass(1000); // the right button ignores a second tap within a second
        Screens.withText(page(menu), "Save").performClick();
        // Back on the sign pages, the bank row shows the saved bank name.
        Screens.waitUntil("the sign pages again", () -> Screens.texts(page(menu)).contains("Bank account"));
        assertTrue(Screens.texts(page(menu)).contains("ICBC"));
        // The save is complete only when the server's task data holds the account number.
        Screens.waitUntil("the save", () -> HunterServer.taskData(taskId).contains("622202001234"));
        Screens.pass(1000);
        Screens.withText(page(menu), "Next").performClick();
        Screens.pass(500);

        // the photos of the signing, from the gallery
        Screens.waitUntil("the photo page", () -> Screens.texts(page(menu)).contains("Signing photos"));
        Screens.withText(page(menu), "Add photos").performClick();
        Screens.pass(500);
        // The source menu is found by searching the whole window; item 1 is tapped with position 1
        // and id 1.
        ListView list = photoMenu((ViewGroup) menu.getWindow().getDecorView());
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The menu asks the photo picker for a result; the test answers RESULT_OK with a one-path
        // SELECTED_PHOTOS list.
        ShadowActivity.IntentForResult picker = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        File photo = photo("signing.jpg");
        picked.add(photo.getPath());
        shadowOf(menu).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPickerActivity.SELECTED_PHOTOS, picked));
        // Ready only when the photo has a key, the server holds an upload under that key, and
        // CommonUtils reports the upload complete.
        Screens.waitUntil("the uploaded photo", () -> keyOf(photo.getPath()) != null && HunterServer.upload(keyOf(photo.getPath())) != null
                && CommonUtils.isPhotoUploadCompleted);
        // Kept to tell the gallery photo apart from the signature keys later on.
        String photoKey = keyOf(photo.getPath());

        // the decision maker signs on the board
        Screens.pass(1000);
        // Drains the pending started-for-result screens, so the next one read is the one started
        // by "Sign".
        while (shadowOf(menu).getNextStartedActivityForResult() != null) {
            // the screens started before, for their results
        }
        Screens.withText(page(menu), "Sign").performClick();
        ShadowActivity.IntentForResult toSign = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(SignPaintActivity.class.getName(), toSign.intent.getComponent().getClassName());
        // The signing screen is built from the exact intent the menu started, so its result can be
        // returned against that intent.
        SignPaintActivity sign = Robolectric.buildActivity(SignPaintActivity.class, toSign.intent).setup().get();
        FrameLayout board = sign.findViewById(R.id.fl_sign_paint_board);
        // The drawing pad is the topmost child of the board.
        View pad = board.getChildAt(board.getChildCount() - 1);
        // One stroke: down at (40,60), two moves, up at (260,80).
        touch(pad, MotionEvent.ACTION_DOWN, 40, 60);
        touch(pad, MotionEvent.ACTION_MOVE, 120, 90);
        touch(pad, MotionEvent.ACTION_MOVE, 200, 40);
        touch(pad, MotionEvent.ACTION_UP, 260, 80);
        sign.findViewById(R.id.btn_sign_paint_confirm).performClick();
        // Confirming uploads the drawing; the screen finishes only after that.
        Screens.waitUntil("the signature's upload", sign::isFinishing);
        // Hands the signing screen's result code and data back to the menu, as the system would.
        shadowOf(menu).receiveResult(toSign.intent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        Screens.waitUntil("the signed agreement", () -> Screens.texts(page(menu)).contains("Signed agreement"));

        // signed again without drawing: the last signature, still shown on the board, is taken
        String firstSignKey = null;
        // At this point the upload map is expected to hold only the photo and the first signature,
        // so any key that is not the photo's is the first signature's.
        for (String key : UploadPhotoManager.getPhotoMaps().keySet()) {
            firstSignKey = key.equals(photoKey) ? firstSignKey : key;
        }
        Screens.pass(1000);
        Screens.withText(page(menu), "Sign again").performClick();
        ShadowActivity.IntentForResult toSignAgain = shadowOf(menu).getNextStartedActivityForResult();
        SignPaintActivity again = Robolectric.buildActivity(SignPaintActivity.class, toSignAgain.intent).setup().get();
        // The earlier signature is still shown on the board, and confirming takes it without a new
        // drawing.
        assertTrue(again.findViewById(R.id.iv_sign_paint_old).isShown());
        again.findViewById(R.id.btn_sign_paint_confirm).performClick();
        Screens.waitUntil("the signature taken again", again::isFinishing);
        shadowOf(menu).receiveResult(toSignAgain.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        Screens.waitUntil("the signed agreement again", () -> Screens.texts(page(menu)).contains("Signed agreement"));

        // submitted for checking: the server holds the signature's and the photo's keys
        Screens.pass(1000);
        // Drains the screens already started, so the peek below sees only what the submit starts.
        while (shadowOf(menu).getNextStartedActivity() != null) {
            // the screens started before
        }
        Screens.withText(page(menu), "Submit").performClick();
        // The submit is done when the server moves the task to sms_auditing.
        Screens.waitUntil("the submit", () -> "sms_auditing".equals(HunterServer.taskState(taskId)));
        String data = HunterServer.taskData(taskId);
        // The signature list's first entry must carry a non-empty file key.
        assertTrue(data, data.matches(".*\"signature_images\":\\[\\{\"file_key\":\"[^\"]+\".*")); // the signature taken again kept a key
        String signKey = null;
        // The retaken signature's key is the one that is neither the photo's nor the first
        // signature's.
        for (String key : UploadPhotoManager.getPhotoMaps().keySet()) {
            signKey = key.equals(photoKey) || key.equals(firstSignKey) ? signKey : key;
        }
        // The server must hold non-empty bytes for that key, and the task data must name it as the
        // signature and the photo's key as the validation image.
        assertTrue(HunterServer.upload(signKey).length > 0);
        assertTrue(data, data.contains("\"signature_images\":[{\"file_key\":\"" + signKey + "\""));
        assertTrue(data, data.contains("\"validate_images\":[{\"file_key\":\"" + photoKey + "\""));
        // A successful submit ends on TaskSubmitSuccessActivity.
        Screens.waitUntil("the success screen", () -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(TaskSubmitSuccessActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // An approving audit moves the task from sms_auditing to sms_finished.
        HunterServer.audit(taskId, true, null);
        assertEquals("sms_finished", HunterServer.taskState(taskId));
    }

    /** Signing wants the photos first; the paper agreement replaces the signing page, and its submit wants the bank account and its photos. */
    @Test
    public void signWithoutPhotosAndEmptyPaperAgreementAreRefused() {
        // Same path as the first test up to the photo page, but with no bank account and no
        // photos.
        MenuActivity menu = open();
        int taskId = MyApplication.commonTask.getId();
        Screens.waitUntil("the contract", () -> Screens.texts(page(menu)).toString().contains("浦东度假酒店"));
        Screens.withText(page(menu), "Agree").performClick();
        Screens.pass(1000);
        Screens.withText(page(menu), "Next").performClick();
        Screens.waitUntil("the photo page", () -> Screens.texts(page(menu)).contains("Signing photos"));
        Screens.pass(1000);
        Screens.withText(page(menu), "Sign").performClick();
        // Signing before any photo is added is refused with a dialog, which is dismissed before
        // the next step.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Add the photos of the signing first"));
        ShadowDialog.getLatestDialog().dismiss();

        // The paper agreement option replaces the signing page with one asking for photos of every
        // page.
        Screens.withText(page(menu), "Paper agreement").performClick();
        Screens.waitUntil("the paper agreement page", () -> Screens.texts(page(menu)).contains("Photos of every page of the signed paper agreement"));
        Screens.pass(1000);
        Screens.withText(page(menu), "Submit").performClick();
        // Submitting it empty is refused, naming all the missing parts.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Add the bank account, the photos and the signed agreement"));
        Screens.pass(1000);
        // The refused submit leaves the task in sms_processing on the server.
        assertEquals("sms_processing", HunterServer.taskState(taskId));
    }
}
