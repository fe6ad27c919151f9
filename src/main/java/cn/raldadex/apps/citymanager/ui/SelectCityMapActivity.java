/*
 * Shows claimable clues as markers on an AMap 2D map for one city and lets the user inspect and
 * claim them. At startup, init reads intent extras and takes one of two paths. If a single clue
 * was passed, it draws that one marker and opens its detail panel. Otherwise it fetches photo
 * clues and then house clues, sorting each group by type into two lists that the radio group
 * switches between. Tapping a marker stores it in currentMarker and its id in ID, which the claim
 * request later reads. The first location fix with no clue passed triggers a coordinate-based
 * house search.
 */
package cn.raldadex.apps.citymanager.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.BaseBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean.DataEntity.CountryCitiesEntity;
import cn.raldadex.apps.citymanager.bean.response.GainResponseBean;
import cn.raldadex.apps.citymanager.bean.response.LocationResponseBean;
import cn.raldadex.apps.citymanager.bean.response.LocationResponseBean.ResultsEntity;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.response.SearchClueBean;
import cn.raldadex.apps.citymanager.bean.response.SearchClueBean.DataEntity.ClueInfosEntity;
import cn.raldadex.apps.citymanager.bean.response.SearchClueBean.DataEntity.ClueInfosEntity.ValuesEntity;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.InfoWindowAdapter;
import com.amap.api.maps2d.AMap.OnInfoWindowClickListener;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The map calls back into this activity for marker taps, info-window content and location-source
 * activation, so all of the map's interaction runs through these methods.
 */
public class SelectCityMapActivity extends BaseActivity implements AMap.OnMarkerClickListener,
		OnInfoWindowClickListener, OnMapLoadedListener, OnClickListener, InfoWindowAdapter, LocationSource,
		AMapLocationListener {

	/**
	 * Intent extra key for the number of clues the user may still claim; it defaults to 0 when the
	 * extra is absent.
	 */
	public static final String PROCCESSSING_NUM = "proccessing_num";
	/**
	 * Intent extra key for a serialized CountryCitiesEntity that supplies the start center, zoom
	 * level and city name.
	 */
	public static final String SELECT_CITY = "select_city";
	public static final String SELECT_COUNTRY = "select_country";
	/**
	 * Intent extra key for one serialized clue; when it is present, the screen shows only that
	 * clue and skips the full fetch.
	 */
	public static final String SEARCH_CLUB = "search_club";
	private AMap aMap = null;
	@Bind(R.id.map_selectcity)
	MapView mapView = null;
	@Bind(R.id.rb_housetype)
	RadioButton rbHouseType;
	@Bind(R.id.rb_phototype)
	RadioButton rbPhotoType;
	@Bind(R.id.rg_typeswitch)
	RadioGroup rgSwtich;
	@Bind(R.id.tv_claimhouseengname)
	TextView houseEngName;
	@Bind(R.id.tv_claimhouseprice)
	TextView housePrice;
	@Bind(R.id.tv_claimhouseaddress)
	TextView houseAddress;
	@Bind(R.id.tv_claimhousephone)
	TextView housePhone;
	@Bind(R.id.tv_claimhouseemail)
	TextView houseEmail;
	@Bind(R.id.iv_claimhouse)
	ImageView housePhoto;
	@Bind(R.id.tv_claimhousename)
	TextView houseName;
	@Bind(R.id.tv_hideclaimhouse)
	TextView hideHouseInfo;
	@Bind(R.id.lly_selecthouseinfo)
	LinearLayout houseInfo;
	@Bind(R.id.lly_claimhouse)
	LinearLayout gainHouse;
	@Bind(R.id.tv_gainhousenumber)
	TextView gainHouseNum;
	@Bind(R.id.lly_claimhouseinfo)
	LinearLayout gainHouseInfo;
	@Bind(R.id.tv_claimhousestatus)
	TextView houseStatus;
	private UiSettings mUiSettings;
	/**
	 * Remaining claim count. At zero, gainHouseClue returns at once and the claim button turns
	 * gray. Each successful search or claim response overwrites it.
	 */
	private int canGainNum = 0;

	public CityBean.DataEntity.CountryCitiesEntity countryCitiesEntity;
	/**
	 * City used for the first search and for the title when no extra supplies one; init replaces
	 * it from the city entity or from the passed clue.
	 */
	private String city = "北京";
	private String country = "";
	/**
	 * Id of the clue whose details are open; set in onMarkerClick and put into the claim URL. It
	 * stays empty until a marker is tapped.
	 */
	private String ID = "";
	/**
	 * Default camera center, used when the intent gives no coordinates.
	 */
	double longitude = 116.407525;
	double latitude = 39.904030;
	private LatLng latlng = new LatLng(latitude, longitude);
	/**
	 * Replaced by the city entity's getGmaps value and used for every camera move.
	 */
	float zoomSize = 14;

	/**
	 * The single clue passed in, if any. While it is non-null, a location fix does not start a
	 * search.
	 */
	private SearchClueBean.DataEntity.ClueInfosEntity.ValuesEntity valuesEntity;

	// 定位相关
	private OnLocationChangedListener mListener;
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;

	/**
	 * Filled by addMakers from every clue group not typed "photo_clues"; addHouseMaker draws it.
	 */
	private List<SearchClueBean.DataEntity.ClueInfosEntity.ValuesEntity> houseEntities = new ArrayList<>();

	/**
	 * Filled by addMakers from "photo_clues" groups; addRoomMaker draws it.
	 */
	private List<SearchClueBean.DataEntity.ClueInfosEntity.ValuesEntity> photoEntities = new ArrayList<>();

	/**
	 * Icon for clues already taken, in audit or done; the three red icons mark open clues by
	 * bounty tier, as chosen in addMaker.
	 */
	private BitmapDescriptor greenBitmapDescriptor;

	private BitmapDescriptor red1BitmapDescriptor;

	private BitmapDescriptor red2BitmapDescriptor;

	private BitmapDescriptor red3BitmapDescriptor;

	/**
	 * Markers currently on the map. Each redraw replaces it with a new list, because aMap.clear
	 * removes the old markers from the map.
	 */
	private List<Marker> markers = new ArrayList<Marker>();

	/**
	 * Last tapped marker. It starts as a marker built from empty options, so hideInfoWindow calls
	 * made before any tap have an object to act on.
	 */
	private Marker currentMarker = new Marker(new MarkerOptions());

	/**
	 * Limits the location-triggered search to one per location client; activate resets it when it
	 * builds a new client.
	 */
	private boolean locationSearched = false;

	@Override
	protected int getContentView() {
		return R.layout.activity_selectcitymap;
	}

	@Override
	protected void init() {
		backTV.setVisibility(View.GONE);
		backimage.setVisibility(View.VISIBLE);
		saveImage.setVisibility(View.VISIBLE);
		saveTV.setVisibility(View.GONE);
		title.setOnClickListener(this);
		gainHouse.setOnClickListener(this);
		hideHouseInfo.setOnClickListener(this);
		housePhone.setOnClickListener(this);
		// The MapView must get onCreate before getMap is used, or the map is not ready.
		mapView.onCreate(savedInstanceState);
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		aMap.setOnMapLoadedListener(this);
		aMap.setOnMarkerClickListener(this);// 添加点击marker监听事件
		aMap.setOnInfoWindowClickListener(this);// 添加点击infowindow监听事件
		aMap.setInfoWindowAdapter(this);// 添加显示infowindow监听事件
		aMap.setMyLocationEnabled(true);
		aMap.setLocationSource(this);// 设置定位监听
		mUiSettings = aMap.getUiSettings();
		// The descriptors have to exist before any addMaker call, and the single-clue branch below
		// calls addMaker directly.
		initBitmap();

		mUiSettings.setCompassEnabled(true);// 设置指南针
		mUiSettings.setZoomControlsEnabled(false);
		mUiSettings.setMyLocationButtonEnabled(true);

		canGainNum = getIntent().getIntExtra(PROCCESSSING_NUM, 0);
		countryCitiesEntity = (CountryCitiesEntity) getIntent().getSerializableExtra(
				SELECT_CITY);
		if (countryCitiesEntity != null) {
			// Coordinates arrive as strings and are parsed only when non-empty; non-numeric text
			// would make Double.parseDouble throw.
			if (!TextUtils.isEmpty(countryCitiesEntity.getLatitude()))
				latitude = Double.parseDouble(countryCitiesEntity.getLatitude());
			if (!TextUtils.isEmpty(countryCitiesEntity.getLongitude()))
				longitude = Double.parseDouble(countryCitiesEntity.getLongitude());
			city = countryCitiesEntity.getCity_name();
			zoomSize = countryCitiesEntity.getGmaps();

		}


		valuesEntity = (ValuesEntity) getIntent().getSerializableExtra(SEARCH_CLUB);
		// Full mode: the progress shown here is hidden by the house request, which getAllPhotos
		// always chains to.
		if (valuesEntity == null) {// 显示全部的房源信息
			showProgress();
			getAllPhotos(city, "");
		} else {
			// The marker is added first. The camera then moves to the clue's coordinates only if
			// both are present; otherwise it stays on the city or default point.
			addMaker(valuesEntity);
			if (!TextUtils.isEmpty(valuesEntity.getLatitude()) && !TextUtils.isEmpty(valuesEntity.getLongitude())) {
				latitude = Double.parseDouble(valuesEntity.getLatitude());
				longitude = Double.parseDouble(valuesEntity.getLongitude());
			}
			saveImage.setVisibility(View.GONE);
			// addMaker skips clues without coordinates, so the list can be empty; in that case no
			// detail panel opens.
			if (markers != null && markers.size() > 0) {
				currentMarker = markers.get(0);
				// Calling onMarkerClick fills the panel and sets ID exactly as a real tap would.
				onMarkerClick(currentMarker);
				currentMarker.showInfoWindow();
			}
			city = valuesEntity.getCity();
		}


		// The camera moves after both branches so it uses whichever coordinates were set last.
		latlng = new LatLng(latitude, longitude);
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoomSize));
		// Switching tabs closes any open detail panel and redraws the map from the other clue
		// list.
		rgSwtich.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (houseInfo.getVisibility() == View.VISIBLE)
					houseInfo.setVisibility(View.GONE);
				if (checkedId == rbHouseType.getId()) {
					addHouseMaker();
				} else if (checkedId == rbPhotoType.getId()) {
					addRoomMaker();
				}
			}
		});

		// The title is set last so it shows the city chosen by whichever branch ran.
		title.setText(city);
	}

	/**
	 * Decodes the four marker drawables. It runs again after each aMap.clear in the redraw
	 * methods.
	 */
	private void initBitmap() {
		greenBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
				R.drawable.green));
		red1BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
				R.drawable.red1));
		red2BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
				R.drawable.red2));
		red3BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
				R.drawable.red3));
	}

	/**
	 * Opens the clue search screen and passes a claimType extra.
	 */
	@OnClick(R.id.tv_searchissues)
	public void turnToSearchClue() {
		Intent intent = new Intent(this, SearchCluesActivity.class);
		intent.putExtra("claimType", "search_claim_type");
		turnToActivity(intent);
	}

	/**
	 * Result code 1002 is also set by onKeyDown for the hardware back key, so both exits report
	 * the same result.
	 */
	@Override
	public void back() {
		setResult(1002);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// The location client is stopped and released on pause; activate builds a new one if the
		// map calls it again.
		deactivate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		mapView.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * Geocodes country plus city name through the Google geocoding JSON service. It takes the
	 * first result's geometry location and moves the camera there at the current zoomSize. The two
	 * names are appended directly to the address parameter. Errors are ignored, and an empty or
	 * partial response leaves the camera where it is.
	 */
	public void movetoLocationFromCityName(String country, String cityName) {
		String url = "http://ditu.google.cn/maps/api/geocode/json?address=" + country + cityName;
		CustomRequest<LocationResponseBean> request = new CustomRequest<>(
				Request.Method.GET, 1, url, LocationResponseBean.class,
				null, new Response.Listener<LocationResponseBean>() {
			@Override
			public void onResponse(LocationResponseBean response) {
				if (response != null && response.getResults() != null
						&& response.getResults().size() > 0) {
					LocationResponseBean.ResultsEntity resultsEntity = response.getResults()
							.get(0);
					if (resultsEntity != null) {
						ResultsEntity.GeometryEntity locationEntity = resultsEntity
								.getGeometry();
						if (locationEntity != null) {

							ResultsEntity.GeometryEntity.LocationEntity mapLatlng = locationEntity
									.getLocation();
							if (mapLatlng != null) {
								latlng = new LatLng(mapLatlng.getLat(), mapLatlng.getLng());

								aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoomSize));
							}
						}
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});

		RequestManager.getInstance().addRequest(request);
	}

	/**
	 * 按城市或坐标获取房源线索
	 * @param city
	 * @param latlng
	 */
	public void getAllHouses(String city, String latlng) {
		BaseBean baseBean = new BaseBean();
		// A TreeMap keeps keys sorted. The sign is computed from the map after every other
		// parameter is in, so it must be the last put.
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("city", city);
		params.put("coordinate", latlng);
		params.put("user_id", baseBean.user_id);
		params.put("login_string", baseBean.login_string);
		params.put("app_id", "YOUR_APP_ID");
		params.put("timestamp", CommonUtil.getTimestamp());
		params.put("sign", CommonUtil.getSign(params));
		String url = "";
		// If makeURL throws, url stays empty and the request is still queued with it.
		try {
			url = APIContext.makeURL(APIContext.getSearchCluesUrl(), params);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		CustomRequest<SearchClueBean> searchRequest = new CustomRequest<>(
				Request.Method.GET, 1, url, SearchClueBean.class,
				null, new Response.Listener<SearchClueBean>() {
			@Override
			public void onResponse(SearchClueBean response) {
				// Hides the progress that init started; for location-triggered searches nothing
				// was shown.
				hideProgress();
				if (isSuccess(response)) {
					// Only the house list is cleared here; addMakers still sorts every group in
					// the response by type.
					houseEntities.clear();
					addMakers(response);
					canGainNum = response.getData().getCan_processing_num();
					// Redraws the house markers whatever radio button is checked.
					addHouseMaker();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				hideProgress();
			}
		});

		RequestManager.getInstance().addRequest(searchRequest);

	}

	/**
	 * Fetches photo clues and then calls getAllHouses for the same city on success, failure or
	 * network error, so the two requests always run one after the other.
	 */
	public void getAllPhotos(final String city, String latlng) {
		BaseBean baseBean = new BaseBean();
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("city", city);
		params.put("coordinate", latlng);
		params.put("user_id", baseBean.user_id);
		params.put("login_string", baseBean.login_string);
		params.put("app_id", "YOUR_APP_ID");
		params.put("timestamp", CommonUtil.getTimestamp());
		params.put("sign", CommonUtil.getSign(params));
		String url = "";
		try {
			url = APIContext.makeURL(APIContext.getSearchPhotoCluesUrl(), params);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		CustomRequest<SearchClueBean> searchRequest = new CustomRequest<>(
				Request.Method.GET, 1, url, SearchClueBean.class,
				null, new Response.Listener<SearchClueBean>() {
			@Override
			public void onResponse(SearchClueBean response) {
				if (isSuccess(response)) {
					photoEntities.clear();
					addMakers(response);
					// This count is overwritten again when the chained house response succeeds.
					canGainNum = response.getData().getCan_processing_num();
				}
				getAllHouses(city, "");
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				getAllHouses(city, "");
			}
		});

		RequestManager.getInstance().addRequest(searchRequest);

	}

	/**
	 * 领取任务
	 */
	public void gainHouseClue() {
		if (canGainNum == 0) {
			return;
		}
		// MessageFormat puts ID into the claim URL template.
		String url = MessageFormat.format(APIContext.getReceiveCluesUrl(), ID);
		final BaseBean baseBean = new BaseBean();
		showProgress();
		houseInfo.setVisibility(View.GONE);
		currentMarker.hideInfoWindow();
		CustomRequest<GainResponseBean> gainRequest = new CustomRequest<>(
				Request.Method.POST, 1, url, GainResponseBean.class,
				baseBean, new Response.Listener<GainResponseBean>() {
			@Override
			public void onResponse(GainResponseBean response) {
				hideProgress();
				if (isSuccess(response)) {
					canGainNum = response.getData().getCan_processing_num();
					// A saved flag makes only the very first successful claim show a dialog with
					// the clue timeout days; later claims show a toast.
					if (!SharedPreferencesUtils.getIsFirstGetClue()) {
						SharedPreferencesUtils.saveIsFirstGetClue(true);
						AlertUtils.showDialogNo(SelectCityMapActivity.this, getResources()
										.getString(R.string.toast_gainsuccess),
								MessageFormat
										.format(getResources().getString(R.string.dialog_getcluetip),
												MyApplication.staticBean.getData().getClue_timeout_day()),
								getResources().getString(R.string.app_ok_title_name),
								new AlertUtils.OnClickListenerDialog() {
									@Override
									public void onClick(Dialog dialog, View v, String editText,
														boolean isChecked) {
										dialog.dismiss();
									}
								});
					} else
						AlertUtils.showToastView(SelectCityMapActivity.this, 0,
								getResources().getString(R.string.toast_gainsuccess));
					// The marker changed is whatever currentMarker is when the response arrives.
					// Its entity is marked processing and assigned to this user, so initHouseState
					// later shows it as the user's own.
					currentMarker.setIcon(BitmapDescriptorFactory
							.fromBitmap(BitmapFactory.decodeResource(getResources(),
									R.drawable.green)));
					ValuesEntity entity = (ValuesEntity) currentMarker.getObject();
					entity.setAssigned_to_id(GlobalData.getCustomer().getHunterId());
					entity.setState("processing");
					currentMarker.setObject(entity);
				} else {
					// 无法领取任务
					AlertUtils.showToastView(SelectCityMapActivity.this, 0,
							response.getMsg());
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				hideProgress();
			}
		});

		RequestManager.getInstance().addRequest(gainRequest);
	}

	/**
	 * Success means a non-null response whose code is exactly the string "0"; a null response or
	 * any other code is failure.
	 */
	private boolean isSuccess(ResponseBaseBean response) {
		return response != null && !TextUtils.isEmpty(response.getCode())
				&& "0".equals(response.getCode());
	}


	/**
	 * 添加标注
	 * @param valuesEntity
	 */
	private void addMaker(ValuesEntity valuesEntity) {
		if (!TextUtils.isEmpty(valuesEntity.getLatitude()) && !TextUtils.isEmpty(valuesEntity.getLongitude())) {
			double lat = Double.parseDouble(valuesEntity.getLatitude());
			double lng = Double.parseDouble(valuesEntity.getLongitude());
			LatLng latlng = new LatLng(lat, lng);
			Marker marker;
			int bounty = valuesEntity.getBounty();
			String state = valuesEntity.getState();
			if (state.equals("processing") || state.equals("done") || state.equals("auditing")) {
				marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latlng).icon(greenBitmapDescriptor)
						.title(MessageFormat.format(getResources().getString(R.string.tv_priceunit), valuesEntity.getBounty())).draggable(false).period(10));
			} else {
				// Open clues are tiered by bounty: below 150 uses red1, 150 to 199 uses red2, 200
				// and above uses red3. For example, 50 and 120 give red1, 180 gives red2 and 250
				// gives red3.
				if (bounty >= 100) {
					if (bounty < 150) {
						marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latlng).icon(red1BitmapDescriptor)
								.title(MessageFormat.format(getResources().getString(R.string.tv_priceunit), valuesEntity.getBounty())).draggable(false).period(10));
					} else if (bounty < 200) {
						marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latlng).icon(red2BitmapDescriptor)
								.title(MessageFormat.format(getResources().getString(R.string.tv_priceunit), valuesEntity.getBounty())).draggable(false).period(10));
					} else {
						marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latlng).icon(red3BitmapDescriptor)
								.title(MessageFormat.format(getResources().getString(R.string.tv_priceunit), valuesEntity.getBounty())).draggable(false).period(10));
					}
				} else {
					marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latlng).icon(red1BitmapDescriptor)
							.title(MessageFormat.format(getResources().getString(R.string.tv_priceunit), valuesEntity.getBounty())).draggable(false).period(10));
				}
			}
			marker.setObject(valuesEntity);
			markers.add(marker);
		}
	}

	/**
	 * 按类型收集线索
	 * @param response
	 */
	private void addMakers(SearchClueBean response) {
		List<ClueInfosEntity> clueInfosEntities = response.getData().getClue_infos();
		for (ClueInfosEntity clueInfosEntity : clueInfosEntities) {
			if (clueInfosEntity.getType().equals("photo_clues")) {
				photoEntities.addAll(clueInfosEntity.getValues());
			} else
				houseEntities.addAll(clueInfosEntity.getValues());

		}
		// Shows the radio group once any photo clue exists; nothing here hides it again.
		if (photoEntities.size() > 0)
			rgSwtich.setVisibility(View.VISIBLE);

	}

	private void addHouseMaker() {
		// clear removes every map object, so the descriptors are rebuilt and the markers list is
		// replaced before the clues are redrawn.
		aMap.clear();
		initBitmap();
		int len = houseEntities.size();
		markers = new ArrayList<>(len);
		for (int i = 0; i < len; i++) {
			ValuesEntity valuesEntity = houseEntities.get(i);
			addMaker(valuesEntity);
		}

	}

	private void addRoomMaker() {
		// Same as addHouseMaker, but it draws the photo clue list.
		aMap.clear();
		initBitmap();
		int len = photoEntities.size();
		markers = new ArrayList<>(len);
		for (int i = 0; i < len; i++) {
			ValuesEntity valuesEntity = photoEntities.get(i);
			addMaker(valuesEntity);
		}

	}

	/**
	 * 通过google地图 去做导航
	 * @param latlng 经纬度
	 */
	public void navigationByGoogle(String latlng) {
		try {
			Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latlng);
			Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
			mapIntent.setPackage("com.google.android.apps.maps");
			startActivity(mapIntent);
		} catch (Exception ex) {
			AlertUtils.showToastView(this, 0, getResources().getString(R.string.tip_googlemaperror));
		}
	}

	/**
	 * 刷新ui上显示的还剩余的领取任务数量
	 */
	public void refreshGainNum() {
		if (canGainNum == 0)
			gainHouse.setBackgroundResource(R.color.fish_color_gray);
		else
			gainHouse.setBackgroundResource(R.color.hunter_blue);
		gainHouseNum.setText(
				MessageFormat.format(getResources().getString(R.string.tv_claimhousenum), canGainNum));
	}

	/**
	 * Fills the detail panel from the entity stored on the marker and records the marker and its
	 * id for a later claim. Returning false leaves the map's default handling of the tap in place.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		currentMarker = marker;
		final ValuesEntity valuesEntity = (ValuesEntity) marker.getObject();

		houseInfo.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(
				valuesEntity.getPhoto_url(), housePhoto, MyApplication.options);
		houseName.setText(valuesEntity.getName());
		houseEngName.setText(valuesEntity.getEnglish_name());
		houseAddress.setText(MessageFormat.format(getResources().getString(R.string.tv_claimhouseaddress),
				valuesEntity.getAddress()));
		housePhone.setText(valuesEntity.getPhone());
		houseEmail.setText(MessageFormat.format(getResources().getString(R.string.tv_claimhouseemail),
				valuesEntity.getEmail()));
		housePrice.setText(MessageFormat.format(getResources().getString(R.string.tv_priceunit),
				valuesEntity.getBounty()));
		ID = valuesEntity.getId();
		initHouseState(valuesEntity);
		refreshGainNum();
		return false;
	}

	/**
	 * For processing or auditing clues, the claim button is hidden and the label says whether the
	 * assignee is the current user; those states need a non-null assignee id. Pending clues show
	 * the claim button, and done clues hide it. Any other state leaves the panel as the previous
	 * marker set it.
	 */
	private void initHouseState(ValuesEntity valuesEntity) {
		if (valuesEntity == null)
			return;
		String status = valuesEntity.getState();
		if (TextUtils.isEmpty(status))
			return;
		if (status.equals("processing") || status.equals("auditing")) {
			gainHouse.setVisibility(View.GONE);
			if (valuesEntity.getAssigned_to_id().equals(GlobalData.getCustomer().getHunterId())) {
				houseStatus.setText(R.string.tv_processing);
				houseStatus.setBackgroundResource(R.color.button_succeed_color);
			} else {
				houseStatus.setText(R.string.tv_processinged);
				houseStatus.setBackgroundResource(R.color.fish_color_gray);
			}
		} else if (status.equals("pending")) {
			gainHouse.setVisibility(View.VISIBLE);
			houseStatus.setText(R.string.tv_pending);
			houseStatus.setBackgroundResource(R.color.black);
		} else if (status.equals("done")) {
			gainHouse.setVisibility(View.GONE);
			houseStatus.setText(R.string.tv_done);
			houseStatus.setBackgroundResource(R.color.fish_color_gray);
		}
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
	}

	@Override
	public void onMapLoaded() {
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	/**
	 * Builds the info-window body: the bounty title set in addMaker, plus a navigation row that
	 * passes the clue's "lat,lng" to navigationByGoogle.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		View infoContent = getLayoutInflater().inflate(R.layout.view_maker_content, null);
		String title = marker.getTitle();
		TextView titleUi = ((TextView) infoContent.findViewById(R.id.tv_maker_price));
		LinearLayout navigation = (LinearLayout) infoContent.findViewById(R.id.lly_maker_guide);
		final ValuesEntity valuesEntity = (ValuesEntity) marker.getObject();

		final String latlng = valuesEntity.getLatitude() + "," + valuesEntity.getLongitude();
		navigation.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				navigationByGoogle(latlng);
			}
		});

		if (title != null) {
			titleUi.setText(title);

		} else {
			titleUi.setText("");
		}

		return infoContent;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Tapping the header title closes the screen without setting the 1002 result that back
			// sets.
			case R.id.view_common_header_tv_center:
				finish();
				break;
			case R.id.lly_claimhouse:
				// 领取任务
				gainHouseClue();
				break;
			case R.id.tv_hideclaimhouse:
				currentMarker.hideInfoWindow();
				houseInfo.setVisibility(View.GONE);
				break;
			// Dials only the first number: text before the first comma is kept and '#' characters
			// are removed. For example, "12#34,56" becomes "1234". ACTION_DIAL opens the dialer
			// without placing the call.
			case R.id.tv_claimhousephone:
				String phoneStr = housePhone.getText().toString();
				if (!TextUtils.isEmpty(phoneStr)) {
					int index = phoneStr.indexOf(",");
					if (index != -1) {
						phoneStr = phoneStr.substring(0, index);
					}
					phoneStr = phoneStr.replaceAll("#", "");
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
							+ phoneStr));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			default:
				break;
		}
	}


	/**
	 * Forwards every fix to the map for the location dot. The first fix with error code 0, when no
	 * single clue was passed, searches houses by "lat,lng" with an empty city, which replaces and
	 * redraws the house markers.
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (mListener != null) {
			mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
		}
		if (amapLocation != null) {
			if (amapLocation.getErrorCode() == 0 && !locationSearched && valuesEntity == null) {
				locationSearched = true;
				String latlng = amapLocation.getLatitude() + "," + amapLocation.getLongitude();
				getAllHouses("", latlng);
			}
		}
	}

	/**
	 * 激活定位
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		mListener = listener;
		if (mlocationClient == null) {
			locationSearched = false;
			mlocationClient = new AMapLocationClient(this);
			mLocationOption = new AMapLocationClientOption();
			//设置定位监听
			mlocationClient.setLocationListener(this);
			//设置为高精度定位模式
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			//设置定位参数
			mlocationClient.setLocationOption(mLocationOption);
			mlocationClient.startLocation();//启动定位
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		mListener = null;
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		mlocationClient = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Sets the same 1002 result as back before the default key handling closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			setResult(1002);
		}
		return super.onKeyDown(keyCode, event);
	}
}
