/*
 * Shows a city picker: a header with the city from the current AMap location, and below it every
 * country from the static city data as an always-expanded group under a pinned header that names
 * the country at the top. init reads the caller's extras, starts locating and builds the list. The
 * location callback fills the header text, and pausing stops and releases the location client. A
 * successful result for request 10 is passed straight back to this screen's caller.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.AllCitiesAdapter;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.PinnedHeaderExpandableListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;

public class SelectCityActivity extends BaseActivity implements AMapLocationListener {

    //是否从首页选择城市item点击进入此页面
    public static final String IS_FROM_SHOUYE = "is_from_shouye";
    /**
     * Intent key for a house name that init reads and hands to the adapter; it is null when the
     * caller omits it.
     */
    public static final String HOUSENAME = "housename";

    @BindView(R.id.list_selectcity)
    PinnedHeaderExpandableListView allCitiesListView;
    @BindView(R.id.current_city)
    TextView currentCity;

    private AllCitiesAdapter allCitiesAdapter;
    private AMapLocationClient mLocationClient;

    //是否是从首页点击进入的选择城市
    private boolean isFromSHOUYE;
    private String houseName;

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.setTitle(getResources().getString(R.string.select_city));
        // Both extras are read before initAllCityList, which passes them to the adapter; the flag
        // defaults to false when absent.
        isFromSHOUYE = getIntent().getBooleanExtra(IS_FROM_SHOUYE, false);
        houseName = getIntent().getStringExtra(HOUSENAME);
        //当前定位城市
        startLocation();
        //全部城市列表
        initAllCityList();
    }

    private void initAllCityList() {
        if (allCitiesAdapter == null) {
            // The adapter is built once and reused if the list is set up again, while the flag and
            // house name below are reapplied each time.
            allCitiesAdapter = new AllCitiesAdapter(this, Utils.getStaticCityInfo());
        }
        allCitiesAdapter.setIsFromSHOUYE(isFromSHOUYE);
        allCitiesAdapter.setHouseName(houseName);
        allCitiesListView.setDividerHeight(0);
        allCitiesListView.setCanClickGroup(false);
        allCitiesListView.setAdapter(allCitiesAdapter);

        // 顶部悬浮栏
        allCitiesListView.setOnHeaderUpdateListener(new PinnedHeaderExpandableListView.OnHeaderUpdateListener() {
            @Override
            public View getPinnedHeader() {
                View headerView = View.inflate(SelectCityActivity.this, R.layout.item_selectcity_country, null);
                headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                return headerView;
            }

            @Override
            public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
                // A negative position means no group is visible, so the header is hidden;
                // otherwise it shows the country of the top group, in Chinese when
                // MyApplication.isChinese is set and in English otherwise.
                if (firstVisibleGroupPos >= 0) {
                    headerView.setVisibility(View.VISIBLE);
                    // The header inflated above must be a TextView, since it is cast to one; the
                    // position indexes the same Utils.getStaticCityInfo() data the adapter was
                    // built from.
                    String countryName = Utils.getStaticCityInfo().getData().get(firstVisibleGroupPos).getCountry_en_name();
                    if (MyApplication.isChinese) {
                        countryName = Utils.getStaticCityInfo().getData().get(firstVisibleGroupPos).getCountry_name();
                    }
                    ((TextView) headerView).setText(countryName);
                } else {
                    headerView.setVisibility(View.GONE);
                }
            }
        });

        allCitiesListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group click, so no group can be collapsed and all
                // stay expanded by the loop below.
                return true;
            }
        });

        // 展开所有的group
        for (int i = 0; i < Utils.getStaticCityInfo().getData().size(); i++) {
            // One expandGroup call per country in the static data, so every city is listed from
            // the start.
            allCitiesListView.expandGroup(i);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // deactivate also destroys the client and nulls it, so onDestroy finds it null unless
        // startLocation ran again after the pause.
        deactivate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void startLocation() {
        // The client is created and configured only when none exists, as on the first call from
        // init or after deactivate cleared it; otherwise the existing client is simply started
        // again.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }
        mLocationClient.startLocation();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_selectcity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a successful fix, and null or failed fixes leave the header
        // unchanged; on success the app-wide MyApplication.isInChina flag is set from whether AMap
        // data covers the fix's coordinates.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            //判断是否在国内
            MyApplication.isInChina = CoordinateConverter.isAMapDataAvailable(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            String city = aMapLocation.getCity();
            currentCity.setText(getResources().getString(R.string.current_city) + ": " + city);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request code 10 is handled: its Intent is forwarded unchanged
        // as this screen's result and the screen closes. All other results are ignored, and the
        // superclass is not called.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 停止定位
     */
    public void deactivate() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Nulling the client makes the next startLocation build and configure a new one.
        mLocationClient = null;
    }
}
