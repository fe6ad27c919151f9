/*
 * Robolectric tests that drive the hunter's clue search from the home screen's map tab into
 * creating a new clue or opening a found place on its map, with a local HunterServer answering the
 * app's requests. search() builds the home screen and opens the search screen from it, and
 * searchNothingAndCreate() goes on to the clue screen of a given class. Because Robolectric only
 * records the intents a screen starts, started() builds each next screen from that record, and
 * returnResult() hands finished screens' results back by hand. Every test must reach search(),
 * because close() tears down the home screen it stores in the screen field and frees the server's
 * clues.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.ui.ctrip.CtripCreateCluesActivity;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.ui.house.EditAddressActivity;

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
        // Runs once, before any test of the class.
        Screens.server();
    }

    /**
     * Set by search() and read by close(), so a test that never calls search() would fail in
     * close().
     */
    private ActivityController<HomePageActivity> screen;

    @After
    public void close() {
        // Cancels every pending request, since the predicate accepts each one, before the home
        // screen is paused, stopped and destroyed.
        RequestManager.getInstance().cancelAll(request -> true);
        screen.pause().stop().destroy();
        HunterServer.freeClues();
    }

    /** The map tab's search button opens the search. */
    private SearchCluesActivity search() {
        // Clears the server's clues before the home screen is built, as well as after each test in
        // close().
        HunterServer.freeClues();
        // Stores the default city in the cache under "select_city_bean" before the home screen is
        // built.
        ACache.get(RuntimeEnvironment.getApplication()).put("select_city_bean", CityBean.DataEntity.CountryCitiesEntity.getHunterDefaultCity());
        // setup() takes the home screen through create, start and resume.
        screen = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = screen.get();
        shadowOf(home).getNextStartedActivity(); // the start-page advert
        home.findViewById(R.id.rly_home_map).performClick();
        Screens.pass(100);
        home.findViewById(R.id.iv_search).performClick();
        // Builds the search screen from the intent the home screen recorded, not from a fresh
        // intent, so it gets whatever extras the home screen sent.
        return Robolectric.buildActivity(SearchCluesActivity.class, started(home, SearchCluesActivity.class)).setup().get();
    }

    /** A name with no place leads to a new hotel clue of that name, on the clue screen of the hunter's role. */
    private <T extends Activity> T searchNothingAndCreate(Class<T> createScreen, String name) {
        SearchCluesActivity search = search();
        View results = search.findViewById(R.id.activity_search_clues_pinned_header_list_view_container);
        ((EditText) search.findViewById(R.id.edt_city_search)).setText(name);
        View noData = search.findViewById(R.id.activity_search_clues_no_data_container);
        // Once the typed name matches nothing, the results list goes GONE and the no-data bar
        // shows the typed name as the entry to tap.
        Screens.waitUntil("nothing found", () -> results.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(name, ((TextView) search.findViewById(R.id.layout_search_clue_no_data_item_tv_content)).getText().toString());
        search.findViewById(R.id.layout_search_clue_no_data_rl_container).performClick();
        // Tapping the no-data bar opens a dialog listing property types; item 0 must read "Hotel
        // info", and clicking it starts createScreen.
        ListView types = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals("Hotel info", types.getAdapter().getItem(0).toString());
        types.performItemClick(types.getChildAt(0), 0, 0);
        return Robolectric.buildActivity(createScreen, started(search, createScreen)).setup().get();
    }

    /** The screen started last, past the map's location permission request, which may come at any time. */
    private static Intent started(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity() removes each intent it returns, so the loop drains the record
        // until it finds one for the expected class. For example, with [permission request,
        // SearchCluesActivity] recorded, the first is dropped and the second returned. Intents
        // with no component are skipped.
        for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
            if (intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // Reached once the record is empty without a match.
        throw new AssertionError(expected.getSimpleName() + " did not start");
    }

    /** The address as the user gives it: Bangkok tapped in the city list, its street typed, the place confirmed on the map. */
    private static void pickAddress(Activity create) {
        Screens.pass(100); // ButterKnife lets one click through per frame
        create.findViewById(R.id.rly_address_name).performClick();
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, started(create, SelectCityActivity.class)).setup().get();
        View bangkok = Screens.withText(cities.findViewById(R.id.list_selectcity), "Bangkok");
        // The Bangkok cell's parent is the city grid, so its click goes through the grid's item
        // listener with the cell's own position.
        AdapterView<?> grid = (AdapterView<?>) bangkok.getParent();
        grid.performItemClick(bangkok, grid.getPositionForView(bangkok), 0);
        EditAddressActivity address = Screens.next(cities, EditAddressActivity.class);
        ((TextView) address.findViewById(R.id.ed_engstreetaddress)).setText("Sukhumvit Rd");
        ((TextView) address.findViewById(R.id.ed_engstreetnum)).setText("12");
        address.findViewById(R.id.view_common_header_tv_right).performClick();
        CreateClueMapActivity map = Screens.next(address, CreateClueMapActivity.class);
        Screens.pass(100);
        map.findViewById(R.id.view_common_header_tv_right).performClick();
        // Results go back in the reverse order of the starts, map to address, address to city
        // list, city list to the clue screen, so each screen receives its child's result before it
        // finishes and passes one on.
        returnResult(map, address);
        returnResult(address, cities);
        returnResult(cities, create);
    }

    /** Hands the result of a screen that has finished to the screen that started it, as the system does. */
    private static void returnResult(Activity finished, Activity to) {
        // Only a finished screen has a result to pass on, so this fails early if a confirm click
        // did not close it.
        assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        // The finished screen's own intent stands in for the request that started it, with its
        // result code and data.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Types the names the checks of HunterHouseNameView accept (a Chinese one with 酒店 is prefilled from the search). */
    private static void nameIt(CreateClueActivity create) {
        // The Chinese name comes prefilled from the search text, so only the English and local
        // names are typed.
        assertEquals("阳光海岸酒店", ((TextView) create.findViewById(R.id.ed_chn_housename)).getText().toString());
        ((TextView) create.findViewById(R.id.ed_eng_housename)).setText("Sunny Coast Hotel");
        ((TextView) create.findViewById(R.id.ed_local_housename)).setText("Sunny Coast Hotel");
    }

    @Test
    public void searchingANewPlaceCreatesItsClue() {
        Screens.login();
        CreateClueActivity create = searchNothingAndCreate(CreateClueActivity.class, "阳光海岸酒店");
        nameIt(create);
        pickAddress(create);
        TextView bounty = create.findViewById(R.id.tv_citybounty);
        // The bounty text must end in 10 before submitting, which shows the clue's price has been
        // loaded for the picked address.
        Screens.waitUntil("the clue's price", () -> bounty.getText().toString().endsWith("10"));
        ((TextView) create.findViewById(R.id.activity_add_clues_et_cellphone)).setText("812345678");

        create.findViewById(R.id.view_common_header_tv_right).performClick();
        // The header's right button opens a confirmation dialog, and its right button sends the
        // clue.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_secondary_confirm_tv_right).performClick();
        // The server's answer shows a new dialog with a centre button, unlike the confirmation,
        // which is found by its right button.
        Screens.waitUntil("the server's answer", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_secondary_confirm_tv_center) != null);
        // The server records the clue under 13800138000, not under the typed cellphone 812345678.
        assertEquals("13800138000", HunterServer.clueHolder("Sunny Coast Hotel"));
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.view_secondary_confirm_tv_center);
        assertEquals(create.getString(R.string.right), ok.getText().toString());
        // Tapping the answer dialog's button closes the clue screen.
        ok.performClick();
        assertTrue(create.isFinishing());
    }

    /** No address, then no phone: each stops the clue before it reaches the server. */
    @Test
    public void aMissingAddressOrPhoneBlocksTheClue() {
        Screens.login();
        CreateClueActivity create = searchNothingAndCreate(CreateClueActivity.class, "阳光海岸酒店");
        nameIt(create);
        // Submitting before an address is picked shows a toast and no confirmation dialog.
        create.findViewById(R.id.view_common_header_tv_right).performClick();
        assertEquals(create.getString(R.string.loaction_cannot_be_empty), Screens.toast());

        pickAddress(create);
        Screens.pass(100);
        create.findViewById(R.id.view_common_header_tv_right).performClick();
        // With an address, the confirmation dialog does open, and the empty phone is only refused
        // after it is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_secondary_confirm_tv_right).performClick();
        assertEquals(create.getString(R.string.cellphone_numbers_cannot_be_empty_2), Screens.toast());
        // Waits 500 before checking, so a request sent by mistake has time to reach the server.
        Screens.pass(500);
        assertNull(HunterServer.clueHolder("Sunny Coast Hotel"));
        assertFalse(create.isFinishing());
    }

    /** A Chinese name with fewer than three Chinese characters, or with no property word, says why it is refused. */
    @Test
    public void aShortOrUntypedChineseNameIsExplained() {
        Screens.login();
        CreateClueActivity create = searchNothingAndCreate(CreateClueActivity.class, "阳光海岸酒店");
        TextView chinese = create.findViewById(R.id.ed_chn_housename);
        TextView error = create.findViewById(R.id.house_info_tv_chinese_house_name_error_message);
        // "酒店" alone has too few Chinese characters, so the error is shown with the short-name
        // message.
        chinese.setText("酒店");
        assertTrue(error.isShown());
        assertEquals(create.getString(R.string.house_info_chinese_house_name_error_message), error.getText().toString());
        // "阳光海岸" is long enough but has no property word, so the error switches to the
        // property-type message.
        chinese.setText("阳光海岸");
        assertEquals(create.getString(R.string.property_type_must_be_included_see_details_in), error.getText().toString());
        chinese.setText("阳光海岸酒店");
        assertFalse(error.isShown());
    }

    /**
     * A result found after a search with none replaces the no-data bar; tapped, it opens on its own map:
     * its marker, and the place's card when the marker is tapped.
     */
    @Test
    public void aResultOpensOnItsMap() {
        Screens.login();
        SearchCluesActivity search = search();
        ExpandableListView results = search.findViewById(R.id.activity_search_clues_pinned_header_list_view_container);
        ((EditText) search.findViewById(R.id.edt_city_search)).setText("无名之地");
        Screens.waitUntil("nothing found", () -> results.getVisibility() == View.GONE);
        ((EditText) search.findViewById(R.id.edt_city_search)).setText("Riverside");
        Screens.waitUntil("the place found", () -> results.getVisibility() == View.VISIBLE && Screens.texts(results).contains("Riverside Kitchen"));
        assertEquals(View.GONE, search.findViewById(R.id.activity_search_clues_no_data_container).getVisibility());
        View row = Screens.withText(results, "Riverside Kitchen");
        // Climbs from the text view to the row that is the list's direct child, so the item click
        // and its position refer to the whole row.
        while (row.getParent() != results) {
            row = (View) row.getParent();
        }
        results.performItemClick(row, results.getPositionForView(row), 0);
        SelectCityMapActivity map = Robolectric.buildActivity(SelectCityMapActivity.class, started(search, SelectCityMapActivity.class)).setup().get();
        // The map's header shows the found place's city.
        assertEquals("Bangkok", ((TextView) map.findViewById(R.id.view_common_header_tv_center)).getText().toString());
        ViewGroup markers = map.findViewById(R.id.map_city);
        // Waits until the map holds exactly one marker, the found place's.
        Screens.waitUntil("the place's marker", () -> markers.getChildCount() == 1);
        markers.getChildAt(0).findViewById(R.id.image).performClick();
        View card = map.findViewById(R.id.markerViewContainer);
        Screens.waitUntil("the place's card", () -> card.getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(card).toString(), Screens.texts(card).contains("Riverside Kitchen"));
        // The map was built outside the screen field, so close() does not tear it down.
        map.finish();
    }

    /** A Ctrip BD's new place goes through the Ctrip clue screen, which asks no Chinese name, and reaches the server as his clue. */
    @Test
    public void aCtripBDsClueReachesTheServer() {
        // Signs in as a second account, 13900139000, whose role leads to the Ctrip clue screen.
        Screens.login("13900139000", "hunter123", false);
        CtripCreateCluesActivity create = searchNothingAndCreate(CtripCreateCluesActivity.class, "棕榈花园酒店");
        ((TextView) create.findViewById(R.id.ed_eng_housename)).setText("Palm Garden Hotel");
        ((TextView) create.findViewById(R.id.ed_local_housename)).setText("Palm Garden Hotel");
        // Before an address is picked, the address row's only text is "[Address]".
        assertEquals("[Address]", Screens.texts(create.findViewById(R.id.rly_address_name)).toString()); // the row to tap, before an address
        pickAddress(create);
        ((TextView) create.findViewById(R.id.activity_add_clues_et_cellphone)).setText("812345678");

        Screens.pass(100);
        create.findViewById(R.id.view_common_header_tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_secondary_confirm_tv_right).performClick();
        // A successful send closes the Ctrip clue screen, with no answer dialog to tap.
        Screens.waitUntil("the server's answer", create::isFinishing);
        // The clue is recorded under the signed-in account's number.
        assertEquals("13900139000", HunterServer.clueHolder("Palm Garden Hotel"));
    }
}
