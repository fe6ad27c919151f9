/*
 * Lets the user pin a location on a web map and returns it to the caller. On each resume it builds
 * the map once from the SelectCityBean taken from the intent, or from saved state after
 * recreation. When the map reports ready, it either centres on the bean's stored coordinates or
 * geocodes the bean's address over HTTP and centres on the result. Camera callbacks keep latitude,
 * longitude and zoom equal to the visible map centre, and saveAll writes the coordinates back into
 * the bean and finishes with RESULT_OK. Subclasses supply initTaskBean and updateTaskBean, which
 * run on every resume and just before the result is sent.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.SelectCityBean;
import cn.raldadex.apps.citymanager.bean.response.LocationResponseBean;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;

import com.airbnb.android.airmapview.AirMapInterface;
import com.airbnb.android.airmapview.AirMapView;
import com.airbnb.android.airmapview.GoogleChinaMapType;
import com.airbnb.android.airmapview.MapType;
import com.airbnb.android.airmapview.WebAirMapViewBuilder;
import com.airbnb.android.airmapview.listeners.OnCameraChangeListener;
import com.airbnb.android.airmapview.listeners.OnCameraMoveListener;
import com.airbnb.android.airmapview.listeners.OnMapInitializedListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.mapbox.mapboxsdk.location.LocationListener;
import com.mapbox.mapboxsdk.location.LocationServices;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class BaseSearchByGoogleMapActivity extends BaseActivity implements OnCameraChangeListener, OnMapInitializedListener, OnCameraMoveListener {

    /**
     * Also serves as a "map already built" flag: onResume calls initMapLocation only while this is
     * null.
     */
    AirMapInterface airMapInterface;
    @BindView(R.id.map_searchbygoogle)
    AirMapView map;
    @BindView(R.id.wv_location)
    ImageView imagelocation;

    @BindView(R.id.activity_search_clues_et_input_content)
    protected TextView inputAddress;

    @BindView(R.id.tv_errormessage)
    protected TextView errorAddressMessge;

    @BindView(R.id.lly_locationtip)
    protected LinearLayout locationTip;

    @BindView(R.id.ly_citymap)
    protected LinearLayout ly_citymap;

    @BindView(R.id.tv_citymap_address)
    protected TextView tv_address;

    @BindView(R.id.btn_location)
    protected Button locationbtn;

    @BindView(R.id.tv_citymap_gps)
    protected TextView tv_gps;

    /**
     * Working camera state; the defaults apply when the bean carries no coordinates, and saveAll
     * reads latitude and longitude from here.
     */
    public int zoom = 15;
    public double longitude = 116.407525;
    public double latitude = 39.90403;
    /**
     * Built from the default coordinates; only refreshMap(double, double) rebuilds it, so until
     * then it ignores coordinates parsed from the bean.
     */
    private LatLng latlng = new LatLng(latitude, longitude);

    public Location location;
    public static final String SELECT_ADDRESS = "select_address";
    public static final String SEARCH_RESULT = "search_result";

    public SelectCityBean selectCityBean;
    private LocationServices locationServices;

    @Override
    protected void init() {
        headerViewModel.setTitle(getResources().getString(R.string.mark_location));
        headerViewModel.setRightText(getResources().getString(R.string.confirm));
        selectCityBean = (SelectCityBean) getIntent().getSerializableExtra(SELECT_ADDRESS);
        // After recreation, the bean stored by onSaveInstanceState replaces the intent extra, so
        // edits made before recreation survive.
        if (savedInstanceState != null)
            selectCityBean = (SelectCityBean) (savedInstanceState.get(SELECT_ADDRESS));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, but the map and its listeners must be
        // set up only once; initTaskBean still runs each time.
        if (airMapInterface == null) {
            initMapLocation();
        }
        initTaskBean();
    }

    private boolean isEnAddressEmpty;

    private void initMapLocation() {
        if (selectCityBean != null) {
            // True only when both English street fields are empty; it selects the local address
            // here and decides which address onMapInitialized geocodes.
            isEnAddressEmpty = TextUtils.isEmpty(selectCityBean.getEnStreetAddress()) && TextUtils.isEmpty(selectCityBean.getEnStreetNum());
            // Coordinates arrive as strings: an empty one keeps the current value, while a
            // non-numeric one makes parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(selectCityBean.getLongitude())) {
                longitude = Double.parseDouble(selectCityBean.getLongitude());
            }

            if (!TextUtils.isEmpty(selectCityBean.getLatitude())) {
                latitude = Double.parseDouble(selectCityBean.getLatitude());
            }
            zoom = selectCityBean.getZoom();
            inputAddress.setText(isEnAddressEmpty ? selectCityBean.getAddress() : selectCityBean.getEnAddress());
        }

        // Must run before enableLocation, which reads locationServices without a null check.
        locationServices = LocationServices.getLocationServices(context);
        map.setOnCameraChangeListener(this);
        map.setOnCameraMoveListener(this);
        map.setOnMapInitializedListener(this);
        airMapInterface = new WebAirMapViewBuilder().withOptions(new GoogleChinaMapType()).build();
        if (airMapInterface != null) {
            map.initialize(getSupportFragmentManager(), airMapInterface);

        }
    }


    /**
     * Shows progress and sends a geocoding GET with the address, the city (the English name, or
     * the local name when the English one is empty) and the house name. Success goes to
     * refreshMap(response). A network error hides progress and recentres on the current
     * coordinates. selectCityBean must be non-null.
     */
    public void movetoLocationFromAddress(String address) {
        //根据地址获取位置

        showProgress();
        String url = "http://www.geo-lookup.example/api/v1/place?address=" + encodeQueryValue(address) + "&city=" + encodeQueryValue(TextUtils.isEmpty(selectCityBean.getCity_en_name()) ?
                selectCityBean.getCity_local_name() : selectCityBean.getCity_en_name()) + "&name=" + encodeQueryValue(selectCityBean.getHouseName());
        CustomRequest<LocationResponseBean> request = new CustomRequest<>(Request.Method.GET, 1, url, LocationResponseBean.class, null, false, "",
                new Response.Listener<LocationResponseBean>() {
                    @Override
                    public void onResponse(LocationResponseBean response) {
                        refreshMap(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();
                        refreshMap(latitude, longitude);
                    }
                });
        RequestManager.getInstance().addRequest(request);
    }

    // URL-encodes a query parameter value; null becomes "null" as with plain concatenation
    private static String encodeQueryValue(String value) {
        String text = String.valueOf(value);
        try {
            // Every Java platform must support UTF-8, so the fallback below returns the raw text
            // only in theory.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Uses only the first result's geometry location. An empty or absent results list shows the
     * error text and recentres on the current coordinates. A null link inside the first result
     * leaves the map and the error text unchanged.
     */
    private void refreshMap(LocationResponseBean response) {
        hideProgress();
        if (response != null && response.getResults() != null && response.getResults().size() > 0) {

            LocationResponseBean.ResultsEntity result = response.getResults().get(0);
            if (result != null) {
                LocationResponseBean.ResultsEntity.GeometryEntity geometry = result.getGeometry();
                if (geometry != null) {
                    LocationResponseBean.ResultsEntity.GeometryEntity.LocationEntity location = geometry.getLocation();
                    if (location != null) {
                        latitude = location.getLat();
                        longitude = location.getLng();
                        refreshMap(latitude, longitude);
                    }
                }
            }
        } else {
            errorAddressMessge.setVisibility(View.VISIBLE);
            refreshMap(latitude, longitude);
        }
    }

    /**
     * Stores the coordinates so a later saveAll reports them, then animates at the current zoom
     * rather than a fixed one.
     */
    public void refreshMap(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        latlng = new LatLng(latitude, longitude);
        map.animateCenterZoom(latlng, zoom);
    }

    /**
     * Both strings must parse as doubles; onMapInitialized calls this only after isLatLngNull has
     * ruled out empty values.
     */
    public void refreshMap(String latitude, String longitude) {
        refreshMap(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.wv_location)
    public void showAddressTip() {
        // Each click flips the tip between shown and hidden.
        locationTip.setVisibility(locationTip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tv_editaddress)
    public void turnToEditAddress() {
        // Leaves without setting a result, so the caller gets no new coordinates.
        finish();
    }

    @OnClick(R.id.btn_location)
    @Override
    public void startLocation() {
        startLocationByMapBox();
    }

    private void startLocationByMapBox() {
        enableLocation();
    }


    @Override
    public void onCurrentLocation(Location location) {
        // Centres on the fix at zoom 16; the zoom field updates only through onCameraChanged.
        if (location != null) {
            map.animateCenterZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16);
        }
    }

    private void startGaoDeLocation() {

        //启动定位
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationClient.setLocationListener(this);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5 * 60 * 1000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only an error code of 0 moves the map; failed fixes are ignored.
            if (aMapLocation.getErrorCode() == 0) {
                map.animateCenterZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 16);
            }
        }
    }

    /**
     * Centres at once on the last known fix, if any. It then waits for a fresh fix through a
     * listener that removes itself after the first non-null location, so later fixes don't keep
     * pulling the camera off the user's chosen spot. Finally it turns on the map's my-location
     * display.
     */
    public void enableLocation() {
        if (map != null) {
            Location location = locationServices.getLastLocation();
            if (location != null) {
                map.animateCenterZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16);
            }
            locationServices.addLocationListener(new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        map.animateCenterZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16);
                        locationServices.removeLocationListener(this);
                    }
                }
            });
            map.setMyLocationEnabled(true);

        }
    }

    @Override
    public void saveAll() {
        // Concatenation gives Double.toString output, e.g. 39.90403 becomes "39.90403"; zoom is
        // not written back to the bean here.
        selectCityBean.setLatitude(latitude + "");
        selectCityBean.setLongitude(longitude + "");
        // The subclass hook runs after the coordinates are set and before the bean goes into the
        // result intent.
        updateTaskBean();
        Intent intent = new Intent();
        intent.putExtra("data", selectCityBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_searchgooglemap;
    }

    /**
     * First centres on latlng, then picks a source for the address in use (local when
     * isEnAddressEmpty, else English). If that address was edited or either stored coordinate is
     * empty, it geocodes the address. Otherwise it centres on the stored strings, e.g.
     * "31.2"/"121.5" become 31.2/121.5.
     */
    @Override
    public void onMapInitialized() {
        map.setMapType(MapType.MAP_TYPE_NORMAL);
        map.animateCenterZoom(latlng, zoom);

        if (isEnAddressEmpty) {
            if (selectCityBean.isLocalAddressEdited() || isLatLngNull()) {
                movetoLocationFromAddress(selectCityBean.getAddress());
            } else {
                refreshMap(selectCityBean.getLatitude(), selectCityBean.getLongitude());
            }
        } else {
            if (selectCityBean.isEnAddressEdited() || isLatLngNull()) {
                movetoLocationFromAddress(selectCityBean.getEnAddress());
            } else {
                refreshMap(selectCityBean.getLatitude(), selectCityBean.getLongitude());
            }
        }

    }

    /**
     * True when either coordinate string is null or empty, i.e. the bean cannot be placed without
     * geocoding.
     */
    private boolean isLatLngNull() {
        return TextUtils.isEmpty(selectCityBean.getLatitude()) || TextUtils.isEmpty(selectCityBean.getLongitude());
    }

    @Override
    public void onCameraChanged(LatLng latLng, int zoom) {
        // Every camera change overwrites the working state, so saveAll returns the centre where
        // the user left the map.
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        this.zoom = zoom;
    }

    public abstract void initTaskBean();

    public abstract void updateTaskBean();

    @Override
    public void onCameraMove() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the screen directly, without saveAll, so no RESULT_OK or data reaches
            // the caller from here.
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in init when the activity is recreated.
        outState.putSerializable(SELECT_ADDRESS, selectCityBean);
    }
}
