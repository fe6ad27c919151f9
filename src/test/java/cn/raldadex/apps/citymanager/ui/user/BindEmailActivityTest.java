package cn.raldadex.apps.citymanager.ui.user;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.util.GlobalData;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindEmailActivityTest {

    private UserDetailActivity detail;

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @After
    public void logOut() {
        GlobalData.logOut(detail);
    }

    @Test
    public void savedEmailReachesTheServerAndShowsMaskedOnTheProfile() {
        detail = EditUserNicknameActivityTest.profile("13900000002");
        detail.findViewById(R.id.user_detail_rl_email_container).performClick();
        BindEmailActivity bind = Screens.next(detail, BindEmailActivity.class);
        ((EditText) bind.findViewById(R.id.activity_modify_email)).setText("carol@hunter.example");
        bind.findViewById(R.id.layout_top_bar_tv_save).performClick();
        // The bind screen finishing marks the save as done, and the server is read only after
        // that.
        Screens.waitUntil("the email saved", bind::isFinishing);

        assertEquals("carol@hunter.example", EditUserNicknameActivityTest.serverUser().getEmail());
        // The profile refreshes on its own after the save, so this polls for the masked text
        // instead of asserting it once.
        Screens.waitUntil("the profile refreshed", () -> "ca***@hunter.example".equals(
                ((TextView) detail.findViewById(R.id.user_detail_tv_email)).getText().toString()));
    }
}
