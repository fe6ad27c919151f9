/*
 * Shows clues on a Mapbox map, either around a chosen city or centred on one clue, and reloads
 * markers as the camera moves. createView sets up the MapView, and the onMapReady callback
 * registers marker adapters and listeners before the first camera move. initCityMap and moveCamera
 * animate to the target, then loadClues runs and onCameraChange is attached, so later pans and
 * zooms trigger reloads. getCityClues builds a request from the camera and drops replies whose
 * queryId is stale. The reply goes through initMarkersView on a TaskManager task and comes back
 * through myHandler to handleMyMessage, which replaces every marker. Marker clicks share
 * currentMarker, preLatlng and currentZoomLevel to select a marker, centre it and restore the
 * view.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.GirdMarkerViewAdapter;
import cn.raldadex.apps.citymanager.adapter.HunterMarkerViewAdapter;
import cn.raldadex.apps.citymanager.adapter.NewHandMarkerViewAdapter;
import cn.raldadex.apps.citymanager.bean.FilterData;
import cn.raldadex.apps.citymanager.bean.request.ClueReqBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.Clue;
import cn.raldadex.apps.citymanager.bean.response.POIRespBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailRespBean;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.event.BaseMarkerView;
import cn.raldadex.apps.citymanager.event.HandleMessageListener;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.clue.SelectCityMapActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.MyHandler;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.TaskManager;
import cn.raldadex.apps.citymanager.view.CityMarker;
import cn.raldadex.apps.citymanager.view.CityMarkerOption;
import cn.raldadex.apps.citymanager.view.GirdMarker;
import cn.raldadex.apps.citymanager.view.GirdMarkerOption;
import cn.raldadex.apps.citymanager.view.HunterMarker;
import cn.raldadex.apps.citymanager.viewmodel.MapViewModel;
import cn.raldadex.apps.citymanager.viewmodel.NPCViewModel;

import com.android.volley.VolleyError;
import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.constants.MyBearingTracking;
import com.mapbox.mapboxsdk.constants.MyLocationTracking;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationListener;
import com.mapbox.mapboxsdk.location.LocationServices;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.UiSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapFragment extends BaseMapFragment implements MapView.OnMapChangedListener, MapboxMap.OnMapClickListener, MapboxMap.OnMarkerViewClickListener, MapboxMap.OnCameraChangeListener, HandleMessageListener {
    /**
     * Request code passed to requestPermissions in enableGps and checked again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_LOCATION = 0;
    /**
     * Compared with SharedPreferencesUtils.getMapStyle() in updateMapStyle; any value other than
     * this and MAP_STYLE_DARK leaves the style unchanged.
     */
    private static final int MAP_STYLE_LIGHT = 0;
    /**
     * Static, so one value is shared by all instances; initCityMap overwrites it with the city's
     * gmaps plus ZOOM_LEVEL (gmaps 11 gives 13), and initCurrentClueInfo zooms to one level above
     * it.
     */
    private static int MAX_ZOOM_LEVEL = 15;
    /**
     * Step added to currentZoomLevel on each grid click, and the margin between a city's starting
     * zoom and MAX_ZOOM_LEVEL.
     */
    private static int ZOOM_LEVEL = 2;//地图层级间距
    private static final int MAP_STYLE_DARK = 1;
    private static final String CITY_BEAN = "cityBean";
    @SuppressLint("StaticFieldLeak")
    private static final MapFragment instance = new MapFragment();
    /**
     * Camera position at the last reload caused by distance; it stays null until the first camera
     * change with non-zero zoom.
     */
    CameraPosition prePosition;
    @BindView(R.id.map_city)
    MapView mapCity;
    @BindView(R.id.tv_city_name)
    TextView mTxtCityName;
    @BindView(R.id.layout_map_title)
    RelativeLayout mLayoutTitle;
    private MapboxMap map;
    /**
     * Marker currently drawn as selected, or null; startViewScale sets it and endViewScale clears
     * it.
     */
    private MarkerView currentMarker = null;
    private MarkerView newMarker;
    private LocationServices locationServices;
    /**
     * Target used by moveCamera; preLatlng holds the camera centre that hideMarkerInfo returns to.
     */
    private LatLng latLng = new LatLng();
    private LatLng preLatlng;
    /**
     * Caches icons by drawable name, so each resource is turned into an Icon only once.
     */
    private HashMap<String, Icon> iconHashMap = new HashMap<>();
    private GirdMarkerViewAdapter girdMarkerViewAdapter;
    private NewHandMarkerViewAdapter newHandMarkerViewAdapter;
    /**
     * Detail passed to the info view by showMarkerInfo; onNewHandClick and showClueDetail fill it
     * before calling that method.
     */
    private PoiDetailBean clueDetail;
    /**
     * Carries finished marker options to handleMyMessage and runs the delayed camera move in
     * initCurrentClueInfo.
     */
    private MyHandler myHandler = new MyHandler(this);

    public MapFragment() {
        // Required empty public constructor
    }

    /**
     * Builds new view models from the given context on every call but always returns the same
     * fragment instance.
     */
    public static MapFragment getInstance(Context context) {
        mapViewModel = new MapViewModel(context);
        npcViewModel = new NPCViewModel(context);
        return instance;
    }

    /**
     * Message 1 carries the options list from initMarkersView. Clearing the map first makes each
     * result replace the whole marker set instead of adding to it. If the map is not ready, the
     * list is dropped but the progress indicator is still hidden.
     */
    @Override
    public void handleMyMessage(Message msg) {
        switch (msg.what) {
            case 1:
                hideProgress();
                if (map != null) {
                    List<BaseMarkerViewOptions> markerViewOptions = (List<BaseMarkerViewOptions>) msg.obj;
                    map.clear();
                    map.addMarkerViews(markerViewOptions);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Lifecycle events are forwarded to the MapView, which relies on these calls to manage its
     * rendering resources.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapCity.onLowMemory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * locationServices must be set before initMapBox, because onMapReady calls enableGps, which
     * reads it. The title bar is hidden when the host is SelectCityMapActivity.
     */
    @Override
    protected void createView(Bundle savedInstanceState) {
        super.createView(savedInstanceState);
        locationServices = LocationServices.getLocationServices(context);
        initFilterView();
        initHelpView();
        initMapBox(savedInstanceState);
        if (getActivity() instanceof SelectCityMapActivity) {
            mLayoutTitle.setVisibility(View.GONE);
        } else {
            mLayoutTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clear() {
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    /**
     * MapView.onCreate must run before getMapAsync. map stays null until onMapReady fires, which
     * is why most methods check it first.
     */
    private void initMapBox(Bundle savedInstanceState) {//初始化MapView
        mapCity.setVisibility(View.VISIBLE);
        mapCity.onCreate(savedInstanceState);//创建地图
        mapCity.addOnMapChangedListener(this);
        mapCity.getMapAsync(new OnMapReadyCallback() {//地图加载完成
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                map = mapboxMap;
                enableGps();
                UiSettings uiSettings = mapboxMap.getUiSettings();
                uiSettings.setLogoEnabled(false);
                uiSettings.setAttributionEnabled(false);
                uiSettings.setCompassEnabled(false);
                uiSettings.setAllGesturesEnabled(true);
                map.getMarkerViewManager().setOnMarkerViewClickListener(MapFragment.this);//设置点击事件监听
                map.setOnMapClickListener(MapFragment.this);

                HunterMarkerViewAdapter hunterMarkerViewAdapter = new HunterMarkerViewAdapter(context, map);
                hunterMarkerViewAdapter.setFragment(MapFragment.this);
                map.getMarkerViewManager().addMarkerViewAdapter(hunterMarkerViewAdapter);

                girdMarkerViewAdapter = new GirdMarkerViewAdapter(context);
                girdMarkerViewAdapter.setFragment(MapFragment.this);
                map.getMarkerViewManager().addMarkerViewAdapter(girdMarkerViewAdapter);

                // A set clue takes priority: the map centres on that single clue; otherwise it
                // opens on the current city.
                if (clue != null) {
                    initCurrentClueInfo(clue);
                } else {
                    initCurrentCity(citiesEntity);
                }
            }
        });

    }

    /**
     * isChangeCity stays true until moveCamera's animation finishes or is cancelled. The city name
     * is read from the host, cast to HomePageActivity, only when the fragment is attached.
     */
    @Override
    public void initCurrentCity(CityBean.DataEntity.CountryCitiesEntity citiesEntity) {
        isChangeCity = true;
        initCityMap(citiesEntity);
        if (getActivity() != null) {
            setCityName(((HomePageActivity) getActivity()).getCityName());
        }

    }

    /**
     * Hides the help and button layouts and sends the single clue through the normal marker
     * pipeline at zoom MAX_ZOOM_LEVEL + 1. The camera moves one second later through myHandler.
     * Coordinates that are not numbers throw NumberFormatException. If the map is not ready, only
     * latLng and preLatlng are updated.
     */
    public void initCurrentClueInfo(Clue clue) {
        llyMapHelp.setVisibility(View.GONE);
        llyMapButtons.setVisibility(View.GONE);

        double latitude = Double.parseDouble(clue.getLatitude());
        double longitude = Double.parseDouble(clue.getLongitude());
        latLng = new LatLng(latitude, longitude);
        preLatlng = latLng;
        if (map != null) {
            map.clear();
            currentZoomLevel = MAX_ZOOM_LEVEL + 1;

            List<Clue> clues = new ArrayList<>();
            clues.add(clue);
            initMarkersView(clues);

            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, currentZoomLevel));
                }
            }, 1000);
        }
    }

    /**
     * A null city does nothing. Otherwise the city is cached under "cityBean" and its gmaps
     * becomes both the current zoom and the base of the maximum (gmaps 10 gives current 10, max
     * 12). The camera listener is detached first, so the animation itself does not start reloads;
     * moveCamera attaches it again.
     */
    private void initCityMap(CityBean.DataEntity.CountryCitiesEntity citiesEntity) {
        if (citiesEntity != null) {
            ACache.get(Common.application).put(CITY_BEAN, citiesEntity);
            double latitude = Double.parseDouble(citiesEntity.getLatitude());
            double longitude = Double.parseDouble(citiesEntity.getLongitude());
            latLng = new LatLng(latitude, longitude);
            preLatlng = latLng;
            MAX_ZOOM_LEVEL = citiesEntity.getGmaps() + ZOOM_LEVEL;
            currentZoomLevel = citiesEntity.getGmaps();
            if (map != null) {
                map.setOnCameraChangeListener(null);
            }
            moveCamera();
        }
    }

    /**
     * Animates for 500 ms. Only a finished animation loads clues, but both outcomes reattach the
     * camera listener and clear isChangeCity. Nothing happens while map is null.
     */
    private void moveCamera() {
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, currentZoomLevel), 500, new MapboxMap.CancelableCallback() {
                @Override
                public void onCancel() {

                    map.setOnCameraChangeListener(MapFragment.this);
                    isChangeCity = false;
                }

                @Override
                public void onFinish() {
                    loadClues();
                    map.setOnCameraChangeListener(MapFragment.this);
                    isChangeCity = false;
                }
            });
        }
    }

    /**
     * Every marker is selected in the MarkerViewManager, but only CityMarker icons are swapped for
     * their "_selected" variant.
     */
    public void startViewScale(MarkerView markerView) {//设置该气泡的放大状态
        if (markerView != null) {
            currentMarker = markerView;
            if (currentMarker instanceof CityMarker) {
                Clue clue = ((BaseMarkerView) currentMarker).getClue();
                Icon icon = getSelectBitmap(clue);
                currentMarker.setIcon(icon);
            }
            map.getMarkerViewManager().select(currentMarker);
        }
    }

    /**
     * The argument is only checked for null; the marker actually deselected and restored to its
     * normal icon is currentMarker.
     */
    public void endViewScale(MarkerView markerView) {
        if (markerView != null) {
            if (currentMarker != null) {
                map.getMarkerViewManager().deselect(currentMarker);
                if (currentMarker instanceof CityMarker) {
                    Clue clue = ((BaseMarkerView) currentMarker).getClue();
                    Icon icon = getMarkerIcon(clue);
                    currentMarker.setIcon(icon);
                }
                currentMarker = null;
            }
        }
    }

    /**
     * Filters, help and city are rebuilt only once the map exists, but the city name is set in
     * either case.
     */
    @Override
    protected void refreshUI() {
        if (map != null) {
            initFilterView();
            initHelpView();
            initCurrentCity(citiesEntity);
        }
        setCityName(((HomePageActivity) getActivity()).getCityName());
    }

    /**
     * A reply is used only if its queryId matches the latest request (replies for older camera
     * positions are dropped), the activity is not finishing, markerInfoView exists and is hidden,
     * and the new-hand guide is not running. "detail" adds POI markers and "gird" adds grid
     * markers; other result types are ignored.
     */
    @Override
    public void getCityClues() {
        if (map != null) {
            ClueReqBean clueReqBean = getClueReqBean();
            APIClient.sendGetPOIListReq(clueReqBean, citiesEntity.getCity_id(), new HunterRespListener<POIRespBean>() {
                @Override
                public void onRespSuccess(POIRespBean response) {
                    hideProgress();
                    if (!((BaseActivity) context).isFinishing()) {
                        if (queryId.equals(response.getData().getQueryId())
                                && markerInfoView != null && markerInfoView.getVisibility() != View.VISIBLE
                                && !MyApplication.isInNewHandGuide) {
                            switch (response.getData().getResultType()) {
                                case "detail":
                                    addMakers(response.getData().getPoiInfos());
                                    break;
                                case "gird":
                                    addMakers(response.getData().getGirds());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onRespFail(POIRespBean response) {
                    hideProgress();
                    AlertUtils.showToastView(context, 0, response.getMsg());
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    hideProgress();
                    AlertUtils.showVolleyError(context, error);
                }
            });
        }
    }

    @Override
    public void addMakers(List<Clue> clues) {
        initMarkersView(clues);
    }

    @Override
    public void setCityName(String cityName) {
        if (mTxtCityName != null) {
            mTxtCityName.setText(cityName);
        }
    }

    /**
     * Uses the camera centre and its truncated zoom (12.7 is sent as 12). Each call stamps a new
     * queryId from the current time in milliseconds, which getCityClues compares against replies.
     */
    @NonNull
    private ClueReqBean getClueReqBean() {
        LatLng latLng = map.getCameraPosition().target;
        int gmaps = (int) map.getCameraPosition().zoom;
        // The range is 2000 only when the camera has no target.
        int range = 2000;
        if (latLng != null) {
            PointF pointF = map.getProjection().toScreenLocation(latLng);
            // The range becomes the distance in metres from the centre to the point half a screen
            // height below it on screen, which is the visible half-height of the map at this zoom.
            pointF.y += ScreenUtils.getScreenHeight() / 2;
            range = (int) map.getProjection().fromScreenLocation(pointF).distanceTo(latLng);
        }
        queryId = System.currentTimeMillis() + "";
        FilterData filterData = getFilterData();
        String onlyMine;
        if (filterData.isOnlyShowMe) {
            onlyMine = "1";
        } else {
            onlyMine = "0";
        }
        ClueReqBean clueReqBean = new ClueReqBean();
        clueReqBean.setLatitude(latLng.getLatitude() + "");
        clueReqBean.setLongitude(latLng.getLongitude() + "");
        clueReqBean.setGmaps(gmaps + "");
        clueReqBean.setQueryId(queryId);
        clueReqBean.setOnlyMine(onlyMine);
        clueReqBean.setOnlyCollection(filterData.isOnlyCollection ? 1 : 0);
        clueReqBean.setRange(range + "");
        clueReqBean.setClueTypes(filterData.getTypes());
        clueReqBean.setBountyFrom(filterData.bountyFrom);
        clueReqBean.setBountyTo(filterData.bountyTo);
        clueReqBean.setNeedGird("1");
        return clueReqBean;
    }

    /**
     * Builds options off the calling path on a TaskManager task and skips clues with an empty
     * latitude or longitude. Clues with poiCount > 0 become grid markers anchored at their
     * bottom-left corner (0, 1); the rest become city markers anchored at (0.1, 1). The list goes
     * back through myHandler, so the map is changed only in handleMyMessage.
     */
    private void initMarkersView(List<Clue> clues) {//添加气泡
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                List<BaseMarkerViewOptions> markerViewOptions = new ArrayList<>();
                for (Clue clue : clues) {
                    String latitude = clue.getLatitude();
                    String longitude = clue.getLongitude();
                    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                        LatLng latlng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                        if (clue.getPoiCount() > 0) {
                            markerViewOptions.add(new GirdMarkerOption().value(clue).position(latlng).anchor(0f, 1f));
                        } else {
                            markerViewOptions.add(new CityMarkerOption().icon(getMarkerIcon(clue)).value(clue).position(latlng).anchor(0.1f, 1.0f));
                        }
                    }
                }
                Message message = new Message();
                message.what = 1;
                message.obj = markerViewOptions;
                myHandler.sendMessage(message);
            }
        });
    }

    /**
     * Looks up the drawable resource by name in this package, converts it with IconFactory and
     * caches it. getIdentifier returns 0 when no drawable has that name.
     */
    private Icon getIconFromDrawableName(String drawableName) {
        Icon icon = iconHashMap.get(drawableName);
        if (icon == null) {
            IconFactory iconFactory = IconFactory.getInstance(context);
            int bubbleType = Common.application.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
            Drawable iconDrawable = ContextCompat.getDrawable(context, bubbleType);
            icon = iconFactory.fromDrawable(iconDrawable);
            iconHashMap.put(drawableName, icon);
        }
        return icon;
    }

    /**
     * A base drawable name N from getMakerViewDrawable becomes N_selected, so each marker style
     * needs a matching selected resource.
     */
    public Icon getSelectBitmap(Clue clue) {
        String drawableName = getMakerViewDrawable(clue) + "_selected";
        return getIconFromDrawableName(drawableName);
    }

    public Icon getMarkerIcon(Clue clue) {
        String drawableName = getMakerViewDrawable(clue);
        return getIconFromDrawableName(drawableName);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The style is reapplied from preferences before the MapView resumes, so a style chosen
     * elsewhere takes effect when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateMapStyle();
        mapCity.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapCity.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapCity.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapCity.onSaveInstanceState(outState);
    }

    /**
     * 定位请求
     */
    private void enableGps() {
        if (!locationServices.areLocationPermissionsGranted()) {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, PERMISSIONS_LOCATION);
        }
    }

    /**
     * 切換地圖型
     */
    private void updateMapStyle() {
        int mapStyle = SharedPreferencesUtils.getMapStyle();
        switch (mapStyle) {
            case MAP_STYLE_LIGHT:
                mapCity.setStyleUrl("mapbox://styles/example-user/LIGHT_STYLE_ID");
                break;
            case MAP_STYLE_DARK:
                mapCity.setStyleUrl("mapbox://styles/example-user/DARK_STYLE_ID");
                break;
            default:
                break;
        }
    }

    /**
     * Jumps straight to the last known fix at zoom 14 when there is one. It then waits for one
     * fresh fix, moves there, loads clues when the move finishes and removes the listener.
     * Tracking stays off, so the camera does not follow the user; the location dot takes its
     * bearing from the compass, and gestures do not reset these settings.
     */
    @OnClick(R.id.fab_location)
    public void enableLocation() {
        if (map == null) {
            return;
        }
        Location lastLocation = locationServices.getLastLocation();
        if (lastLocation != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation), 14));
        }
        locationServices.addLocationListener(new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location), 14), new MapboxMap.CancelableCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onFinish() {
                            loadClues();
                        }
                    });
                    locationServices.removeLocationListener(this);
                }
            }
        });
        map.setMyLocationEnabled(true);//turn on or off the user location dot on the map
        map.getTrackingSettings().setDismissAllTrackingOnGesture(false);
        map.getTrackingSettings().setMyLocationTrackingMode(MyLocationTracking.TRACKING_NONE);
        map.getTrackingSettings().setMyBearingTrackingMode(MyBearingTracking.COMPASS);
    }

    /**
     * Only the first result is checked; with the permissions requested in enableGps, that is
     * ACCESS_COARSE_LOCATION.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enableLocation();
        }
    }

    /**
     * Marks the selected clue as processing and rebuilds the icon of a CityMarker from the updated
     * clue, so it redraws without a reload.
     */
    @Override
    public void editCurrentMakerAfterGain() {
        if (currentMarker != null) {
            Clue clue = ((BaseMarkerView) currentMarker).getClue();
            clue.setIsProcessing(true);
            if (currentMarker instanceof CityMarker) {
                currentMarker.setIcon(getMarkerIcon(clue));
            }
        }
    }

    /**
     * Zoom 0 is ignored, and the first call seeds prePosition. A zoom change of more than one
     * level reloads: currentZoomLevel 12 and zoom 13.5 differ by 1.5, so clues reload and
     * currentZoomLevel becomes 13. Otherwise a centre moved more than 2000 m from prePosition
     * reloads and resets prePosition; the zoom branch leaves prePosition as it is.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
        if (position.zoom != 0) {
            if (prePosition == null) {
                prePosition = position;
            }
            if (Math.abs(position.zoom - currentZoomLevel) > 1) {//防抖
                loadClues();
                currentZoomLevel = (int) position.zoom;
            } else if (position.target.distanceTo(prePosition.target) > 2000) {
                loadClues();
                prePosition = position;
            }
        }
    }

    /**
     * Sends grid, new-hand and ordinary markers to their own handlers. Returning true consumes the
     * click so Mapbox applies no default marker handling.
     */
    @Override
    /**
     * 气泡点击事件
     */
    public boolean onMarkerClick(@NonNull Marker marker, @NonNull View view, @NonNull MapboxMap.MarkerViewAdapter adapter) {
        final MarkerView markerView = (MarkerView) marker;
        if (markerView instanceof GirdMarker) {//网格气泡
            onGirdMarkerClick(markerView);
        } else if (markerView instanceof HunterMarker) {
            onNewHandClick(markerView);
        } else {
            onMarkerClick(markerView);
        }
        return true;
    }

    /**
     * 气泡点击显示详情界面
     *
     * @param clue
     * @param marker
     */
    public void showMarkerInfo(Clue clue, Marker marker) {
        if (currentMarker != null) {
            if (currentMarker.getId() == marker.getId()) {
                return;
            } else {//取消刚选的气泡
                endViewScale(currentMarker);
            }
        }
        startViewScale((MarkerView) marker);
        preLatlng = map.getCameraPosition().target;
        LatLng latLng = new LatLng(Double.parseDouble(clue.getLatitude()), Double.parseDouble(clue.getLongitude()));
        PointF pointF = map.getProjection().toScreenLocation(latLng);
        pointF.y += markerInfoView.getMeasuredHeight() / 2;//弹出界面在地图之上，则把气泡向下移动到中间
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(map.getProjection().fromScreenLocation(pointF), currentZoomLevel), 500);
        markerInfoChangeListener.showMarkerInfoView(clueDetail);
    }

    /**
     * The camera returns to preLatlng only when a marker was selected, and that marker is then
     * deselected.
     */
    @Override
    public void hideMarkerInfo() {
        if (markerInfoChangeListener != null) {
            markerInfoChangeListener.hideMarkerInfoView();
            if (currentMarker != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(preLatlng, currentZoomLevel), 500);
                endViewScale(currentMarker);
            }
        }
    }

    @Override
    public void onMapClick(@NonNull LatLng point) {
        hideMarkerInfo();
    }

    /**
     * Logs every map change code; only code 10 makes the marker views update and redraw in the
     * visible region.
     */
    @Override
    public void onMapChanged(int change) {
        LogUtils.error("mapChange", change + "");
        if (change == 10) {
            if (map != null) {
                map.getMarkerViewManager().update();
                map.getMarkerViewManager().invalidateViewMarkersInVisibleRegion();
            }
        }
    }

    /**
     * Uses the fixed bean from PoiDetailBean.getNewHandPoiBean() instead of a server request. The
     * analytics event is sent even when the marker has no clue.
     */
    public void onNewHandClick(MarkerView marker) {
        BaseMarkerView markerView = (BaseMarkerView) marker;
        Clue clue = markerView.getClue();
        if (clue != null) {
            clueDetail = PoiDetailBean.getNewHandPoiBean();
            showMarkerInfo(clue, marker);
        }
        SensorAnalyticUtils.sensorCommonEvent("ViewNewbieTaskPage");
    }

    /**
     * Markers whose clue has child places (poiCount > 0) open no detail here.
     */
    public void onMarkerClick(MarkerView marker) {
        BaseMarkerView markerView = (BaseMarkerView) marker;
        Clue clue = markerView.getClue();
        if (clue != null && clue.getPoiCount() <= 0) {//没有子地点
            showClueDetail(clue, marker);
        }
    }

    /**
     * Centres on the grid cell and zooms in by ZOOM_LEVEL (11 becomes 13); moveCamera loads clues
     * once the animation ends. Unlike initCityMap, the camera listener stays attached during the
     * move.
     */
    public void onGirdMarkerClick(MarkerView marker) {//网格点击，地图自动跳到对应经纬度处
        GirdMarker girdMarker = (GirdMarker) marker;
        Clue clue = girdMarker.getClue();
        double latitude = Double.parseDouble(clue.getLatitude());
        double longitude = Double.parseDouble(clue.getLongitude());
        latLng = new LatLng(latitude, longitude);
        preLatlng = latLng;
        currentZoomLevel += ZOOM_LEVEL;
        moveCamera();
    }

    /**
     * 显示气泡点的详情
     *
     * @param clue
     * @param marker
     */
    private void showClueDetail(Clue clue, Marker marker) {
        long clueId = clue.getId();
        if (clueId != 0) {
            showProgress();
            APIClient.sendGetPOIReq(clueId + "", "overview", new HunterRespListener<PoiDetailRespBean>() {
                @Override
                public void onRespSuccess(PoiDetailRespBean response) {
                    hideProgress();
                    clueDetail = response.getData();
                    showMarkerInfo(clue, marker);
                }

                @Override
                public void onRespFail(PoiDetailRespBean response) {
                    hideProgress();
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    hideProgress();
                }
            });
        }
    }

    /**
     * Passes the click to the host HomePageActivity's saveAll.
     */
    @OnClick(R.id.tv_city_name)
    public void cityNameClick() {
        ((HomePageActivity) getActivity()).saveAll();
    }
}
