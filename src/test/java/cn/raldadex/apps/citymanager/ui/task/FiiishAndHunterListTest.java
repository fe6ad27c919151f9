/*
 * Tests that a city's fiiish list and hunter list show posts made there. Each test first posts
 * through NewFishActivityTest.post, then opens the list screen directly with the extras its opener
 * would pass. It scrolls the list on every poll, because rows off screen have no views to read.
 */
package cn.raldadex.apps.citymanager.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.ui.newfish.NewFishActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FiiishAndHunterListTest {

    @BeforeClass
    public static void server() {
        // The server started here also serves the posts made through NewFishActivityTest.
        Screens.server();
    }

    @Test
    public void aCitysFiiishListShowsThePostsMadeThere() throws Exception {
        // Posting first puts at least one post for the city on the server.
        NewFishActivityTest.post(NewFishActivityTest.photo("hall.jpg"), "Grand hall");
        // as the Choice tab's hot city card opens it (ChoiceHotCardHolder)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FiiishListActivity.class)
                .putExtra("fiiishlist_city_id", 4).putExtra("fiiishlist_poi_type", 0);
        FiiishListActivity list = Robolectric.buildActivity(FiiishListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_custom_task_fiiish_list);
        Screens.waitUntil("the city's fiiishes", () -> {
            // The scroll makes the last row's views exist, so their texts can be read.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return Screens.texts(rows).contains("Beijing Hotel");
        });
        // The title row names the city.
        assertEquals("Beijing", ((TextView) list.findViewById(R.id.tv_fiiishes_title)).getText().toString());
    }

    @Test
    public void theHunterListShowsTheHuntersWhoPostedInTheCity() throws Exception {
        NewFishActivityTest.post(NewFishActivityTest.photo("gate.jpg"), "City gate");
        // as the fiiish list's "+N hunters" opens it (FiiishListTitleHolder)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HunterListActivity.class)
                .putExtra("hunterlist_city_id", "4").putExtra("hunterlist_poi_type", "0")
                .putExtra("hunterlist_activity_name", "Beijing");
        HunterListActivity list = Robolectric.buildActivity(HunterListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_hunter_list);
        Screens.waitUntil("the hunters", () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            // The wait ends once a row shows the posting hunter's name.
            return Screens.texts(rows).contains("Ada");
        });
        assertTrue(Screens.texts(list.getWindow().getDecorView()).contains("Beijing"));
    }
}
