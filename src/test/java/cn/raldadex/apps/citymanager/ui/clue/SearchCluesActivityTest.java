package cn.raldadex.apps.citymanager.ui.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.bean.SelectCityBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class SearchCluesActivityTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    private ActivityController<HomePageActivity> screen;

    @After
    public void close() {
        RequestManager.getInstance().cancelAll(request -> true);
        screen.pause().stop().destroy();
        HunterServer.freeClues();
    }

    /** The map tab's search button opens the search; a name with no place leads to a new hotel clue of that name. */
    private CreateClueActivity searchNothingAndCreate() {
        Screens.login();
        HunterServer.freeClues();
        ACache.get(RuntimeEnvironment.getApplication()).put("select_city_bean", CityBean.DataEntity.CountryCitiesEntity.getHunterDefaultCity());
        screen = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = screen.get();
        shadowOf(home).getNextStartedActivity(); // the start-page advert
        home.findViewById(R.id.rly_home_map).performClick();
        Screens.pass(100);
        home.findViewById(R.id.iv_search).performClick();
        SearchCluesActivity search = Robolectric.buildActivity(SearchCluesActivity.class, started(home, SearchCluesActivity.class)).setup().get();

        EditText input = search.findViewById(R.id.edt_city_search);
        input.setText("Riverside");
        View results = search.findViewById(R.id.activity_search_clues_pinned_header_list_view_container);
        Screens.waitUntil("the place found", () -> Screens.texts(results).contains("Riverside Kitchen"));

        input.setText("阳光海岸酒店");
        View noData = search.findViewById(R.id.activity_search_clues_no_data_container);
        Screens.waitUntil("nothing found", () -> results.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("阳光海岸酒店", ((TextView) search.findViewById(R.id.layout_search_clue_no_data_item_tv_content)).getText().toString());
        search.findViewById(R.id.layout_search_clue_no_data_rl_container).performClick();
        ListView types = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals("Hotel info", types.getAdapter().getItem(0).toString());
        types.performItemClick(types.getChildAt(0), 0, 0);
        return Robolectric.buildActivity(CreateClueActivity.class, started(search, CreateClueActivity.class)).setup().get();
    }

    /** The screen started last, past the map's location permission request, which may come at any time. */
    private static Intent started(Activity from, Class<? extends Activity> expected) {
        for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
            if (intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(expected.getSimpleName() + " did not start");
    }

    /** What the city and map pickers (SelectCityActivity -> EditAddressActivity -> CreateClueMapActivity) give back. */
    private static void pickAddress(CreateClueActivity create) {
        Screens.pass(100); // ButterKnife lets one click through per frame
        create.findViewById(R.id.rly_address_name).performClick();
        Intent toCities = started(create, SelectCityActivity.class);
        SelectCityBean picked = new SelectCityBean();
        picked.setCountry_id(2);
        picked.setCountry_code("TH");
        picked.setCity_id(7);
        picked.setLatitude("13.7563");
        picked.setLongitude("100.5018");
        picked.setStreetaddress("Sukhumvit Rd");
        picked.setStreetnum("12");
        picked.setAddress("Bangkok Sukhumvit Rd 12");
        shadowOf(create).receiveResult(toCities, Activity.RESULT_OK, new Intent().putExtra("data", picked));
    }

    /** Types the names the checks of HunterHouseNameView accept (a Chinese one with 酒店 is prefilled from the search). */
    private static void nameIt(CreateClueActivity create) {
        assertEquals("阳光海岸酒店", ((TextView) create.findViewById(R.id.ed_chn_housename)).getText().toString());
        ((TextView) create.findViewById(R.id.ed_eng_housename)).setText("Sunny Coast Hotel");
        ((TextView) create.findViewById(R.id.ed_local_housename)).setText("Sunny Coast Hotel");
    }

    @Test
    public void searchingANewPlaceCreatesItsClue() {
        CreateClueActivity create = searchNothingAndCreate();
        nameIt(create);
        pickAddress(create);
        TextView bounty = create.findViewById(R.id.tv_citybounty);
        Screens.waitUntil("the clue's price", () -> bounty.getText().toString().endsWith("10"));
        ((TextView) create.findViewById(R.id.activity_add_clues_et_cellphone)).setText("812345678");

        create.findViewById(R.id.view_common_header_tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_secondary_confirm_tv_right).performClick();
        Screens.waitUntil("the server's answer", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_secondary_confirm_tv_center) != null);
        assertEquals("13800138000", HunterServer.clueHolder("Sunny Coast Hotel"));
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.view_secondary_confirm_tv_center);
        assertEquals(create.getString(R.string.right), ok.getText().toString());
        ok.performClick();
        assertTrue(create.isFinishing());
    }

    /** No address, then no phone: each stops the clue before it reaches the server. */
    @Test
    public void aMissingAddressOrPhoneBlocksTheClue() {
        CreateClueActivity create = searchNothingAndCreate();
        nameIt(create);
        create.findViewById(R.id.view_common_header_tv_right).performClick();
        assertEquals(create.getString(R.string.loaction_cannot_be_empty), Screens.toast());

        pickAddress(create);
        Screens.pass(100);
        create.findViewById(R.id.view_common_header_tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_secondary_confirm_tv_right).performClick();
        assertEquals(create.getString(R.string.cellphone_numbers_cannot_be_empty_2), Screens.toast());
        Screens.pass(500);
        assertNull(HunterServer.clueHolder("Sunny Coast Hotel"));
        assertFalse(create.isFinishing());
    }
}
