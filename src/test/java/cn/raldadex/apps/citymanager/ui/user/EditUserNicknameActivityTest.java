/*
 * Holds the helpers the other profile tests share. serverUser fetches the signed-in hunter's
 * current record from the test server, and profile signs a given cellphone in and opens
 * UserDetailActivity. The one test here saves a nickname padded with spaces and checks that the
 * server stores it trimmed, that a "Saved" toast appears, that the profile updates and that the
 * session is still signed in.
 */
package cn.raldadex.apps.citymanager.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.util.GlobalData;

import com.android.volley.VolleyError;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditUserNicknameActivityTest {

    private UserDetailActivity detail;

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @After
    public void logOut() {
        GlobalData.logOut(detail);
    }

    /** The hunter as the server has him now (sendMyUserInfoReq). */
    static NewUserInfoBean serverUser() {
        // A one-element array lets the anonymous listener hand its result back.
        final NewUserInfoBean[] user = {null};
        APIClient.sendMyUserInfoReq(new HunterRespListener<NewUserInfoResponseBean>() {
            @Override
            public void onRespSuccess(NewUserInfoResponseBean response) {
                // Only a success fills the slot; a failure or a Volley error leaves it null, and
                // the wait below keeps polling.
                user[0] = response.getData();
            }

            @Override
            public void onRespFail(NewUserInfoResponseBean response) {
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
        Screens.waitUntil("the hunter's info", () -> user[0] != null);
        return user[0];
    }

    /** The profile screen of a newly signed-up hunter, as UserFragment's edit icon opens it. */
    static UserDetailActivity profile(String cellphone) {
        // The intent is built before signing in, and the activity is created only once login has
        // returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class);
        // Every profile signs in with the password secret1; the true flag is passed on to
        // Screens.login.
        Screens.login(cellphone, "secret1", true);
        return Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
    }

    @Test
    public void savedNicknameReachesTheServerAndTheProfile() {
        detail = profile("13900000001");
        detail.findViewById(R.id.user_detail_rl_nickname_container).performClick();
        EditUserNicknameActivity edit = Screens.next(detail, EditUserNicknameActivity.class);
        ((EditText) edit.findViewById(R.id.activity_edit_user_nickname_et_input)).setText("  Bob Tracker ");
        edit.findViewById(R.id.layout_top_bar_tv_save).performClick();
        Screens.waitUntil("the nickname saved", edit::isFinishing);
        assertEquals("Saved", Screens.toast());

        // The server holds the nickname without the surrounding spaces.
        assertEquals("Bob Tracker", serverUser().getReal_name());
        Screens.waitUntil("the profile refreshed", () -> "Bob Tracker".equals(
                ((TextView) detail.findViewById(R.id.user_detail_tv_nickname)).getText().toString()));
        // Saving the nickname leaves the hunter signed in.
        assertTrue(GlobalData.isLogin());
    }
}
