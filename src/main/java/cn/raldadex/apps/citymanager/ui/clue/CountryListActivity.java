/*
 * Shows the list of countries from the static city data and opens a city list for the tapped
 * country or a keyword search from the header's right image. When the saved preference says
 * location is on, it starts location; a fix shows the city name and starts a background thread.
 * That thread finds the city whose whole-degree coordinates match the fix and posts its clue count
 * to myHandler, which was built with this activity as its listener. The count comes back on
 * handleMyMessage and fills the status text. Any child screen that returns RESULT_OK makes this
 * activity pass the same data back and close.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CountryListAdapter;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.event.HandleMessageListener;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.MyHandler;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.amap.api.location.AMapLocation;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.List;

public class CountryListActivity extends BaseActivity implements AdapterView
    .OnItemClickListener, HandleMessageListener {

  @BindView(R.id.tv_current_city) TextView                tvCurrentCity;
  @BindView(R.id.tv_current_city_status) TextView         tvCurCityStatus;
  @BindView(R.id.lv_country_list) ListView                lvCountryList;
  private                                CountryListAdapter countryListAdapter;

  @Override
  protected int getContentView() {
    return R.layout.activity_country_list;
  }

  @Override
  protected void init() {
    headerViewModel.isTextRightVisible.set(false);
    saveImage.setImageResource(R.drawable.icon_search);
    headerViewModel.isImageRightVisible.set(true);
    headerViewModel.headerBackRes.set(R.color.background_deep_blue_color);
    headerViewModel.setTitle(ResourceUtils.getString(R.string.switch_destination));
    boolean isLocationOpened = SharedPreferencesUtils.getAppIsLocationOpened();
    if (isLocationOpened) {
      startLocation();
    }
    // The adapter is made only once; a later call to init just refreshes the existing rows.
    if (countryListAdapter == null) {
      countryListAdapter = new CountryListAdapter(this, Utils.getStaticCityInfo());
      lvCountryList.setAdapter(countryListAdapter);
    } else {
      countryListAdapter.notifyDataSetChanged();
    }
    lvCountryList.setOnItemClickListener(this);
  }

  /**
   * SELECT_CITY and SEARCH_CITY are request codes for child screens, and SEARCH_CITY_PREY tags the
   * count message sent from the worker thread.
   */
  private static final int SELECT_CITY       = 1;
  private static final int SEARCH_CITY       = 2;
  private static final int SEARCH_CITY_PREY  = 3;
  private              MyHandler myHandler   = new MyHandler(this);

  @Override
  public void handleMyMessage(Message msg) {
    if (msg.what == SEARCH_CITY_PREY) {
      if (msg.arg1 == 0) {
        tvCurCityStatus.setText(ResourceUtils.getString(R.string.no_booties));
      } else {
        // The count is turned into a string first, so MessageFormat inserts it as it is rather
        // than as a number with grouping separators (for example 1234, not "1,234").
        tvCurCityStatus.setText(MessageFormat.format(ResourceUtils.getString(R.string.booties_1), msg.arg1 + ""));
      }
    }
  }

  @Override
  public void locationSuccess(AMapLocation aMapLocation) {
    String city = aMapLocation.getCity();
    tvCurrentCity.setText(city);
    // The city search walks every city in the static data, so it runs off the thread that
    // delivered the fix.
    new MyThread(aMapLocation).start();
  }

  private class MyThread extends Thread {

    AMapLocation aMapLocation;

    MyThread(AMapLocation aMapLocation) {
      this.aMapLocation = aMapLocation;
    }

    @Override
    public void run() {
      getCurrentCityPrey(aMapLocation);
    }
  }

  /**
   * The break leaves only the inner loop, so a match in a later country replaces one found
   * earlier. A missing match and a count of zero or less both send 0, which handleMyMessage shows
   * as no clues.
   */
  private void getCurrentCityPrey(AMapLocation aMapLocation) {
    List<CityBean.DataEntity> countryList = Utils
            .getStaticCityInfo().getData();
    CityBean.DataEntity.CountryCitiesEntity countryCitiesEntity = null;
    for (int i = 0; i < countryList.size(); i++) {
      List<CityBean.DataEntity.CountryCitiesEntity> countryCities = countryList
              .get(i).getCountry_cities();
      for (int j = 0; j < countryCities.size(); j++) {
        boolean isEnabled = match(countryCities, j, aMapLocation);
        if (isEnabled) {
          countryCitiesEntity = countryCities.get(j);
          break;
        }
      }
    }
    Message message = new Message();
    message.what = SEARCH_CITY_PREY;
    if (countryCitiesEntity != null && countryCitiesEntity.getClues_count() > 0) {
      message.arg1 = countryCitiesEntity.getClues_count();
    } else {
      message.arg1 = 0;
    }
    myHandler.sendMessage(message);
  }

  // A city matches when the integer parts of its latitude and longitude equal the current location's.
  private boolean match(List<CityBean.DataEntity.CountryCitiesEntity> countryCities, int j, AMapLocation aMapLocation) {
    String latitude = countryCities.get(j).getLatitude();
    String longitude = countryCities.get(j).getLongitude();
    String myLatitude = aMapLocation.getLatitude() + "";
    String myLongitude = aMapLocation.getLongitude() + "";
    boolean isEnabled;
    // A city with either coordinate missing is logged and never matches.
    if (longitude == null || latitude == null) {
      LogUtils.error("error", countryCities.get(j).getCity_name() + "=====" + j);
      isEnabled = false;
    } else {
      // Each string is cut at its first dot, so all four values need a decimal point. For example,
      // a stored latitude of "31.23" and a located 31.2304 both become "31".
      String l0 = latitude.substring(0, latitude.indexOf("."));
      String l1 = longitude.substring(0, longitude.indexOf("."));
      String m0 = myLatitude.substring(0, myLatitude.indexOf("."));
      String m1 = myLongitude.substring(0, myLongitude.indexOf("."));
      isEnabled = l0.equals(m0) && l1.equals(m1);
    }
    return isEnabled;
  }

  @Override
  public void addMore() {
    turnToActivity(new Intent(this, KeywordSearchActivity.class), SEARCH_CITY);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
    Intent intent = new Intent(this, CityListActivity.class);
    intent.putExtra("data_city_list", (Serializable) Utils
            .getStaticCityInfo().getData().get(position));
    turnToActivity(intent, SELECT_CITY);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The switch is on the result code, not the request code, so a confirmed result from either
    // the city list or the search is handled the same way.
    switch (resultCode) {
      case RESULT_OK:
        setResult(RESULT_OK, data);
        finish();
        break;
      case RESULT_CANCELED:
        break;
    }
  }
}
