/*
 * Shows a city picker: an expandable list of the country groups in MyApplication.cityBean, all
 * expanded and unable to collapse, with a pinned header naming the country of the first visible
 * group. init sets up the header bar, passes the is_from_shouye extra to the adapter and starts an
 * AMap location request. onLocationChanged puts the located city into the current-city text and
 * records on Common.application whether AMap has data for that position. onPause stops location
 * through deactivate, which also destroys the client. A child result with request code 10 and
 * RESULT_OK is passed back to the caller, and this screen closes.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.AllCitysAdapter;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.view.PinnedHeaderExpandableListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;

public class SelectCityActivity extends BaseActivity implements
		AMapLocationListener {

	private AllCitysAdapter allCitysAdapter;
	public static final String IS_FROM_SHOUYE = "is_from_shouye";

	@Bind(R.id.list_selectcity)
	PinnedHeaderExpandableListView allCitiesListView;
	@Bind(R.id.tv_currentcity)
	TextView currentCity;
	private View headerView;
	// 是否是获取首页数据的标志
	private boolean isFromSHOUYE;
	
	// 声明mlocationClient对象
	private AMapLocationClient mlocationClient;
	// 声明mLocationOption对象
	private AMapLocationClientOption mLocationOption = null;
	@Override
	protected void init() {
		backTV.setVisibility(View.GONE);
		backimage.setVisibility(View.VISIBLE);
		backimage.setImageResource(R.drawable.icon_arrow_previouspage);
		saveTV.setVisibility(View.INVISIBLE);
		title.setText(getResources().getString(R.string.tv_selectcity));
		// The flag defaults to false when the extra is missing; its only use here is to hand it to
		// the adapter.
		isFromSHOUYE = getIntent().getBooleanExtra(IS_FROM_SHOUYE, false);
		startLocation();
		// The adapter is created once and then reused. It reads the shared MyApplication.cityBean,
		// which must already be loaded, as must the expand loop below.
		if (allCitysAdapter == null) {
			allCitysAdapter = new AllCitysAdapter(this, MyApplication.cityBean);
		}
		allCitysAdapter.setIsFromSHOUYE(isFromSHOUYE);
	
		allCitiesListView.setDividerHeight(0);
		allCitiesListView.setCanClickGroup(false);
		allCitiesListView.setAdapter(allCitysAdapter);
		allCitiesListView
				.setOnHeaderUpdateListener(new PinnedHeaderExpandableListView.OnHeaderUpdateListener() {

					@Override
					public View getPinnedHeader() {
						// A new header view is inflated each time the list asks for one. The
						// params -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
						View headerView = View.inflate(SelectCityActivity.this,
								R.layout.item_selectcity_country, null);
						headerView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
						return headerView;
					}

					@Override
					public void updatePinnedHeader(View headerView,
							int firstVisibleGroupPos) {
						// A negative position means no group is at the top, for example when the
						// list is empty, so the header is hidden. Otherwise the position is used
						// directly as an index into cityBean's data, so the adapter's groups must
						// follow that list's order.
						if (firstVisibleGroupPos >= 0) {
							headerView.setVisibility(View.VISIBLE);
							String country_name = MyApplication.cityBean
									.getData().get(firstVisibleGroupPos)
									.getCountry_name();
							((TextView) headerView).setText(country_name);
						} else {
							headerView.setVisibility(View.GONE);
						}
					}
				});

		// Returning true marks the tap as handled, so the list skips its default expand or
		// collapse and the groups opened below stay open.
		allCitiesListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {

				return true;
			}
		});

		// Expands every group so all cities are visible at once; when the data list is empty,
		// nothing is expanded.
		for (int i = 0; i < MyApplication.cityBean.getData().size(); i++) {
			allCitiesListView.expandGroup(i);

		}

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// deactivate stops and destroys the client and nulls it. Nothing in this class restarts
		// location after a pause unless startLocation is called again, and that call builds a new
		// client.
		deactivate();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//销毁定位客户端，同时销毁本地定位服务。
		if (null != mlocationClient) {
			mlocationClient.onDestroy();
		}

	}
	
	/*
	 * 开启定位
	 */
	public void startLocation() {
		// A client and its options are built once per client lifetime; after deactivate nulls the
		// client, the next call builds a fresh pair. The listener is this activity, so results
		// arrive in onLocationChanged.
		if (mlocationClient == null) {
			// 初始化定位
			mlocationClient = new AMapLocationClient(this);
			// 初始化定位参数
			mLocationOption = new AMapLocationClientOption();
			// 设置定位监听
			mlocationClient.setLocationListener(this);
			// 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
			mLocationOption
					.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			// 设置定位参数
			mlocationClient.setLocationOption(mLocationOption);
		}
		mlocationClient.startLocation();
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_selectcity;
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (amapLocation != null) {
			// An error code of 0 means the fix succeeded. Any other code is ignored, and the
			// current-city text keeps whatever it showed before.
			if (amapLocation.getErrorCode() == 0) {
				CoordinateConverter converter = new CoordinateConverter(this);
				// The result says whether AMap has data for these coordinates, and it is stored on
				// the application object as isInChina.
				boolean isAMapDataAvailable = converter.isAMapDataAvailable(amapLocation.getLatitude(), amapLocation.getLongitude());
				Common.application.isInChina = isAMapDataAvailable;

				String city = amapLocation.getCity();
				currentCity.setText(getResources().getString(R.string.tv_currentcity)+city);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 获取城市返回数据，结束当前页面
		if (requestCode == 10 && resultCode == RESULT_OK) {
			// The child's data intent is passed on unchanged to whoever started this screen, and
			// then this screen finishes.
			setResult(RESULT_OK, data);
			finish();
		}
	}
	
	/**
	 * 停止定位
	 */
	public void deactivate() {
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		// The field is nulled whether or not a client existed, so the next startLocation always
		// builds a new client.
		mlocationClient = null;
	}

}
