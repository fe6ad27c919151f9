/*
 * Checks three helpers of Utils under Robolectric: how the shared Gson reads numbers into an
 * untyped map, the language file's path from the Downloads folder to string lookup, and how skip()
 * turns a link into a started screen. Started screens are read back through the shadow of the
 * calling activity.
 */
package cn.raldadex.apps.citymanager.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;
import cn.raldadex.apps.citymanager.ui.fiiishdetail.FiiishDetailActivity;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.ui.login.SignInActivity;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void gsonKeepsWholeNumbersOfAMapWhole() {
        Map<String, Object> map = Utils.getGson().fromJson("{\"n\":3,\"f\":1.5,\"s\":\"x\"}",
                new TypeToken<Map<String, Object>>() {
                }.getType());
        // Plain Gson reads every number in an Object-valued map as a Double, so 3 would come back
        // as 3.0; this expects the Integer 3, while 1.5 stays a Double.
        assertEquals(3, map.get("n"));
        assertEquals(1.5, map.get("f"));
        assertEquals("x", map.get("s"));
    }

    /** HomePageActivity.getLanguageFormFile: escape the downloaded file's "&", parse it, then read strings by name. */
    @Test
    public void downloadedLanguageFileOverridesStringsByName() throws Exception {
        // mkdirs is needed because Robolectric's Downloads folder may not exist yet.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Utils.getLanguageFileName());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bare & makes this malformed XML until replaceChar rewrites the file in place to
            // &amp;, which parsing then turns back into &.
            out.write("<string name=\"lang_test_key\">Bed & breakfast</string>\n".getBytes("utf-8"));
        }
        Utils.replaceChar(file.getPath(), "&", "&amp;");
        Utils.xmlParser(new FileInputStream(file));
        Activity context = Robolectric.buildActivity(Activity.class).get();
        assertEquals("Bed & breakfast", Utils.getString(context, "lang_test_key"));
        // A name missing from the parsed file falls back to the app's own string resource, and a
        // name found in neither comes back as the name itself.
        assertEquals(context.getString(R.string.app_name), Utils.getString(context, "app_name"));
        assertEquals("no_such_key", Utils.getString(context, "no_such_key"));
    }

    @Test
    public void deepLinksStartTheirScreens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent web = skip(from, "https://example.com/help", "Help");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/help", web.getStringExtra("tutorial_link"));
        assertEquals("Help", web.getStringExtra("title_name"));

        Intent fiiish = skip(from, "fiiish://fiiish_detail?id=7", "");
        assertEquals(FiiishDetailActivity.class.getName(), fiiish.getComponent().getClassName());
        assertEquals(7, fiiish.getIntExtra("fiiishdetail_id", 0));

        Intent map = skip(from, "fiiish://task_map", "");
        assertEquals(HomePageActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(1, map.getIntExtra("go_homepage", 0));

        assertEquals(SignInActivity.class.getName(), skip(from, "fiiish://bounty_detail", "").getComponent().getClassName());
    }

    /**
     * Runs Utils.skip and takes the intent it started off the queue, so each call sees only its
     * own; a link that starts nothing gives null and fails at getComponent.
     */
    private static Intent skip(Activity from, String uri, String name) {
        Utils.skip(from, uri, name);
        return shadowOf(from).getNextStartedActivity();
    }
}
