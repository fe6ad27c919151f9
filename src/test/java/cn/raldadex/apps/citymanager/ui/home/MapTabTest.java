/*
 * Tests the map tab of the home screen against the test server: a place's card, gaining its clue,
 * the server's refusals, the clue-type filter, the radar view, and switching city through the
 * country and city lists. Each test opens the tab through tapPlace, which keeps the controller in
 * screen so the @After method can close it. Tests that need the card out of the way use
 * mapWithTheCardClosed. Places are counted as the MapView's children.
 */
package cn.raldadex.apps.citymanager.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.ui.clue.CityListActivity;
import cn.raldadex.apps.citymanager.ui.clue.CountryListActivity;

import com.mapbox.mapboxsdk.maps.MapView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.HunterServer;

@RunWith(RobolectricTestRunner.class)
public class MapTabTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    /**
     * Set by tapPlace; close hands it to Screens.close after each test.
     */
    private ActivityController<HomePageActivity> screen;

    /** The map tab is a single instance: the card is closed (BACK) and the screen ends as the system ends it. */
    @After
    public void close() {
        Screens.close(screen);
    }

    /** Opens the map tab on Bangkok (the city chosen before) and taps its one place's marker: its card opens. */
    private HomePageActivity tapPlace() {
        screen = Screens.tapPlace(CityBean.DataEntity.CountryCitiesEntity.getHunterDefaultCity(), 0);
        return screen.get();
    }

    /** The map tab with no place hunted yet, its place's card closed again with BACK. */
    private HomePageActivity mapWithTheCardClosed() {
        HunterServer.freeClues();
        HomePageActivity home = tapPlace();
        // onKeyDown is called directly, not through dispatchKeyEvent.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.pass(1000);
        return home;
    }

    @Test
    public void tappingAPlaceShowsItsCard() {
        HunterServer.freeClues();
        View card = tapPlace().findViewById(R.id.markerViewContainer);
        assertTrue(Screens.texts(card).contains("Riverside Kitchen"));
        assertTrue(Screens.texts(card).contains("Restaurant info"));
        // The message lists the card's texts when the check fails; 72 task hours over 24 gives the
        // 3 days.
        assertTrue(Screens.texts(card).toString(), Screens.texts(card).contains("Complete within 3 days")); // task_hours 72
    }

    @Test
    public void huntingTheClueOnTheCardGainsIt() {
        Screens.login();
        HunterServer.freeClues();
        HomePageActivity home = tapPlace();
        View card = home.findViewById(R.id.markerViewContainer);
        Screens.withText(card, "Hunt it").performClick();
        Screens.waitUntil("the gained clue", () -> Screens.texts(card).contains("You got the Restaurant info task!"));
        // The gained clue's task id is read from the card's view model, through a field of home
        // that this package can reach.
        int taskId = home.poiCardView.getPoiCardViewModel().getObtainClueBean().getId();
        assertEquals("sms_processing", HunterServer.taskState(taskId));
    }

    /** The server refuses a clue taken meanwhile, and a sixth task in hand: the card says why and keeps the clue. */
    @Test
    public void refusedGainsAreShown() {
        Screens.login();
        HunterServer.freeClues();
        View card = tapPlace().findViewById(R.id.markerViewContainer);
        // The clue is gained through Screens.gain after the card has opened and before Hunt it is
        // tapped.
        Screens.gain(1051);
        Screens.withText(card, "Hunt it").performClick();
        Screens.waitUntil("the refusal", () -> "This clue has been taken".equals(Screens.toast()));
        assertTrue(Screens.texts(card).contains("Hunt it"));

        HunterServer.freeClues();
        // Five clues gained make five tasks in hand, so the card's clue would be the sixth.
        for (int clue : new int[]{1011, 1012, 1021, 1031, 1041}) {
            Screens.gain(clue);
        }
        Screens.withText(card, "Hunt it").performClick();
        Screens.waitUntil("the refusal", () -> "Finish your tasks in hand before taking more".equals(Screens.toast()));
        assertTrue(Screens.texts(card).contains("Hunt it"));
    }

    /** The filter's clue types choose the places asked for: with hotels only, Bangkok's restaurant goes. */
    @Test
    public void filterByClueType() {
        HomePageActivity home = mapWithTheCardClosed();
        home.findViewById(R.id.iv_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((CheckBox) Screens.withText(filter.getWindow().getDecorView(), "Hotel info")).setChecked(true);
        filter.findViewById(R.id.btn_filter).performClick();
        MapView map = home.findViewById(R.id.map_city);
        // No place left means no marker view inside the MapView.
        Screens.waitUntil("the places without the restaurant", () -> map.getChildCount() == 0);
    }

    /** The radar button shows the diffuse view, which has no core image in the layout: its next frame draws. */
    @Test
    public void theRadarDrawsWithoutACoreImage() {
        HomePageActivity home = mapWithTheCardClosed();
        home.findViewById(R.id.iv_radar).performClick();
        Screens.pass(16);
        View radar = home.findViewById(R.id.diffuse_view);
        assertTrue(radar.isShown());
        // Bitmap.createBitmap throws for a zero width or height, which a view that is not laid out
        // has, so each side is at least 1 px.
        radar.draw(new Canvas(Bitmap.createBitmap(Math.max(1, radar.getWidth()), Math.max(1, radar.getHeight()), Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, radar.getVisibility());
    }

    /** The city name in the map's header leads through the country and city lists; the map moves to the city chosen. */
    @Test
    public void switchingTheCityRecentresTheMap() {
        HomePageActivity home = mapWithTheCardClosed();
        home.findViewById(R.id.tv_city_name).performClick();
        Intent toCountries = shadowOf(home).peekNextStartedActivity();
        // Home is paused while the lists are in front, and resumed once both results are back.
        screen.pause();
        CountryListActivity countries = Screens.next(home, CountryListActivity.class);
        ListView countryList = countries.findViewById(R.id.lv_country_list);
        countryList.performItemClick(countryList.getChildAt(0), 0, 0); // China
        Intent toCities = shadowOf(countries).peekNextStartedActivity();
        CityListActivity cities = Screens.next(countries, CityListActivity.class);
        Screens.waitUntil("the cities", () -> Screens.withText(cities.findViewById(R.id.lv_city_list), "Beijing") != null);
        View row = Screens.withText(cities.findViewById(R.id.lv_city_list), "Beijing");
        // Climbs from the city's text to the ancestor with a click listener, which is the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        // The row shows 33 followed by the reward string, and its prey count must differ from the
        // "no booties" string.
        assertEquals("33" + cities.getString(R.string.reward), ((TextView) row.findViewById(R.id.tv_reward_count)).getText().toString());
        assertNotEquals(cities.getString(R.string.no_booties), ((TextView) row.findViewById(R.id.tv_prey_count)).getText().toString());
        row.performClick();
        assertTrue(cities.isFinishing());
        // Results are handed back by hand, innermost first: cities to countries, then countries to
        // home, each with the intent it was started with.
        shadowOf(countries).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertTrue(countries.isFinishing());
        shadowOf(home).receiveResult(toCountries, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        screen.resume();

        MapView map = home.findViewById(R.id.map_city);
        // Beijing has two places on the map.
        Screens.waitUntil("Beijing's places", () -> map.getChildCount() == 2);
        assertEquals("Beijing", ((TextView) home.findViewById(R.id.tv_city_name)).getText().toString());
        assertNull("no \"no booties\" dialog for a city with open clues", home.getFragmentManager().findFragmentByTag("no_prey_dialog"));
    }
}
