package cn.raldadex.apps.citymanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.bean.request.TaskSubmitBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.TaskBaseBean;
import cn.raldadex.apps.citymanager.bean.taskcell.CommonTask;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.ui.clue.ClueGuideActivity;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.ui.house.TaskSubmitSuccessActivity;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.TextFieldComponent;

import com.android.volley.VolleyError;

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
        Screens.waitUntil("the form", () -> fields(menu.getWindow().getDecorView()).size() == 2);
        taskId = MyApplication.commonTask.getId();
        return menu;
    }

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

    @Test
    public void fillSaveAndSubmitForChecking() {
        MenuActivity menu = open();
        List<EditText> fields = fields(menu.getWindow().getDecorView());
        assertEquals("外滩青年旅舍", fields.get(0).getText().toString());
        fields.get(1).setText("12");

        menu.findViewById(R.id.btn_bottom_left).performClick();
        Screens.waitUntil("the save", () -> "1".equals(((CommonTask) HunterDataHolder.getInstance().get("" + taskId)).getLockVersion()));
        assertTrue(HunterServer.taskData(taskId).contains("\"rooms_count\":12"));

        menu.findViewById(R.id.btn_bottom_right).performClick();
        Screens.pass(500);
        Screens.waitUntil("the submit", () -> "sms_auditing".equals(HunterServer.taskState(taskId)));
        Screens.waitUntil("the success screen", () -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(TaskSubmitSuccessActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyRequiredFieldBlocksSubmitAndStaleSaveIsRefused() {
        MenuActivity menu = open();
        menu.findViewById(R.id.btn_bottom_right).performClick();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Enter the hotel name and the number of rooms"));
        Screens.pass(1000);
        assertEquals("sms_processing", HunterServer.taskState(taskId));

        // the task was saved elsewhere meanwhile: this copy's lock_version is stale
        saveElsewhere();
        fields(menu.getWindow().getDecorView()).get(1).setText("3");
        menu.findViewById(R.id.btn_bottom_left).performClick();
        Screens.waitUntil("the refusal", () -> "The task was changed elsewhere, reload it".equals(Screens.toast()));
        assertTrue(!HunterServer.taskData(taskId).contains("\"rooms_count\":3"));
    }
}
