/*
 * Shows clue markers on a Google MapView and reloads them as the user pans and zooms. The fragment
 * is one static shared instance, and each getInstance call replaces the shared view models. The
 * map exists only after onMapReady, which attaches the click listeners, asks for location
 * permission, then centres either on a single clue or on the current city. For a city, the camera
 * animates to the city and only calls loadClues when the animation finishes. From then on,
 * onCameraMove triggers reloads when the zoom changes by more than one level or the centre moves
 * more than 2000 m. getCityClues redraws markers only for the newest query, and marker taps either
 * zoom into a grid cell or show a clue's info panel.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.FilterData;
import cn.raldadex.apps.citymanager.bean.request.ClueReqBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.Clue;
import cn.raldadex.apps.citymanager.bean.response.POIRespBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailRespBean;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.clue.SearchCluesActivity;
import cn.raldadex.apps.citymanager.ui.clue.SelectCityMapActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.MyLocationManager;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.view.HelpDialogFragment;
import cn.raldadex.apps.citymanager.viewmodel.MapViewModel;
import cn.raldadex.apps.citymanager.viewmodel.NPCViewModel;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class GoogleMapFragment extends BaseMapFragment implements MyLocationManager.LocationCallBack,
        GoogleMap.OnCameraMoveListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    /**
     * Key under which the selected city is stored in ACache.
     */
    private static final String CITY_BEAN = "cityBean";
    private static final int PERMISSIONS_LOCATION = 0;
    private static final int MAP_STYLE_LIGHT = 0;
    private static final int MAP_STYLE_DARK = 1;
    /**
     * Not final: initCityMap resets it to the city's zoom plus ZOOM_LEVEL, and the single-clue
     * view zooms to one above it.
     */
    private static int MAX_ZOOM_LEVEL = 15;
    /**
     * Zoom step, used both as the offset for MAX_ZOOM_LEVEL and as the zoom-in amount when a grid
     * marker is tapped.
     */
    private static int ZOOM_LEVEL = 2;

    /**
     * Shared by every caller of getInstance, so its state outlives any one host screen.
     */
    @SuppressLint("StaticFieldLeak")
    private static final GoogleMapFragment instance = new GoogleMapFragment();

    private GoogleMap map; //谷歌地图对象

    @BindView(R.id.layout_map_title)
    RelativeLayout mLayoutTitle;

    @BindView(R.id.tv_city_name)
    TextView mTxtCityName;

    @BindView(R.id.googlemap_city)
    MapView mapView;

    /**
     * Camera target to return to when the marker info panel is hidden.
     */
    protected LatLng preLatlng;
    private LatLng latLng = new LatLng(ConstantUtil.LATITUDE, ConstantUtil.LONGITUDE);
    /**
     * Rebuilt by addMakers; map.clear removes the markers from the map but does not empty this
     * list.
     */
    ArrayList<Marker> markers = new ArrayList<>();
    private PoiDetailBean clueDetail;
    /**
     * Marker currently showing its selected icon, or null when none is selected.
     */
    private Marker currentMarker;
    /**
     * Reference camera position for the 2000 m pan check in onCameraMove; set on the first move
     * with nonzero zoom.
     */
    CameraPosition prePosition;


    /**
     * npcViewModel and mapViewModel are assigned from a static method, so they are static fields
     * shared across uses of the singleton.
     */
    public static GoogleMapFragment getInstance(@NonNull Context context) {

        npcViewModel = new NPCViewModel(context);
        mapViewModel = new MapViewModel(context);

        return instance;
    }


    /**
     * 低内存的时候通知 MapView。
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        // Filter and help views are set up before the map starts loading; the title bar is hidden
        // only when the host is SelectCityMapActivity.
        super.createView(savedInstanceState);

        initFilterView();
        initHelpView();
        initGoogleMap(savedInstanceState);


        if (getActivity() instanceof SelectCityMapActivity) {
            mLayoutTitle.setVisibility(View.GONE);
        } else {
            mLayoutTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从地图中删除所有标记，折线，多边形和大地测图。
     * 坐标对象不受影响（例如，由所有标记共享的BitmapDescriptors）。
     */
    @Override
    public void clear() {

        if (map != null) {

            map.clear();
        }
    }

    @Override
    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    /**
     * map stays null until onMapReady runs, which is why most methods check it before use.
     */
    private void initGoogleMap(Bundle savedInstanceState) {
        mapView.setVisibility(View.VISIBLE);

        //在Fragment中调用时必须填上这句
        mapView.onCreate(savedInstanceState);

        //获取 GoogleMap 对象
        mapView.getMapAsync(new OnMapReadyCallback() {
            /**
             * 当GoogleMap准备好了，调用.
             */
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;

                map.setOnMapClickListener(GoogleMapFragment.this);
                map.setOnMarkerClickListener(GoogleMapFragment.this);

                // The built-in location button and compass are turned off; location display is
                // switched on only through enableLocation.
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.getUiSettings().setCompassEnabled(false);

                enableGps();

                // A clue that is already set takes priority, and the map opens on that single clue
                // instead of the city.
                if (clue != null) {
                    initCurrentClueInfo(clue);
                } else {
                    initCurrentCity(citiesEntity);
                }

            }
        });
    }


    @Override
    public void initCurrentCity(CityBean.DataEntity.CountryCitiesEntity citiesEntity) {
        isChangeCity = true;
        initCityMap(citiesEntity);

        if(getActivity() != null){
            setCityName(((HomePageActivity)getActivity()).getCityName());
        }
    }

    /**
     * Help and map buttons are hidden because this mode shows one clue only. Double.parseDouble
     * throws NumberFormatException on a null or non-numeric coordinate.
     */
    public void initCurrentClueInfo(Clue clue){
        llyMapHelp.setVisibility(View.GONE);
        llyMapButtons.setVisibility(View.GONE);

        double latitude = Double.parseDouble(clue.getLatitude());
        double longitude = Double.parseDouble(clue.getLongitude());

        latLng = new LatLng(latitude, longitude);
        preLatlng = latLng;

        if (map != null) {
            map.clear();

            // With MAX_ZOOM_LEVEL at its default 15, this zooms to 16.
            currentZoomLevel = MAX_ZOOM_LEVEL + 1;

            List<Clue> clues = new ArrayList<>();
            clues.add(clue);
            addMakers(clues);

            // Jumps without animation and without the moveCamera callback, so no clue list is
            // loaded in this mode.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, currentZoomLevel));
        }
    }

    /**
     * A null city does nothing. Example: gmaps = 10 gives currentZoomLevel 10 and MAX_ZOOM_LEVEL
     * 12.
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

            // Detaching the listener keeps the animation's own moves from firing onCameraMove
            // reloads; moveCamera's callbacks reattach it.
            if (map != null) {
                //镜头动画期间不监听地图移动
                map.setOnCameraMoveListener(null);
            }

            moveCamera();
        }
    }

    /**
     * Both callbacks reattach the camera listener and clear isChangeCity, but only a finished
     * animation loads clues; a cancelled one leaves the old markers.
     */
    private void moveCamera() {
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, currentZoomLevel), new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {

                    loadClues();
                    map.setOnCameraMoveListener(GoogleMapFragment.this);
                    isChangeCity = false;
                }

                @Override
                public void onCancel() {

                    map.setOnCameraMoveListener(GoogleMapFragment.this);
                    isChangeCity = false;
                }
            });
        }
    }

    /**
     * Records the marker as selected and swaps in the "_selected" icon; Newbie markers keep their
     * icon.
     */
    public void startViewScale(Marker markerView){

        if (markerView != null) {

            currentMarker = markerView;

            Clue clue = (Clue)currentMarker.getTag();
            if (clue != null && !clue.getPoiType().equals("Newbie")) {
                currentMarker.setIcon(getMarkerSelectedIcon(clue));
            }
        }
    }

    /**
     * Restores the icon of currentMarker, not of the argument; the argument only has to be
     * non-null. Selection is then cleared.
     */
    public void endViewScale(Marker markerView){

        if (markerView != null && currentMarker != null) {
            Clue clue = (Clue)currentMarker.getTag();
            if (clue != null && !clue.getPoiType().equals("Newbie")) {
                currentMarker.setIcon(getMarkerIcon(clue));
            }

            currentMarker = null;
        }
    }


    /**
     * Map-dependent setup is redone only once the map is ready, while the city name is updated
     * either way.
     */
    @Override
    protected void refreshUI() {
        if (map != null) {
            initFilterView();
            initHelpView();
            initCurrentCity(citiesEntity);
        }

        setCityName(((HomePageActivity)getActivity()).getCityName());
    }

    /**
     * Request parameters come from the live camera, so this needs map to be ready. hideProgress
     * runs on every outcome.
     */
    @Override
    public void getCityClues() {
        if (map != null) {
            ClueReqBean clueReqBean = getClueReqBean();

            APIClient.sendGetPOIListReq(clueReqBean, citiesEntity.getCity_id(), new HunterRespListener<POIRespBean>() {

                @Override
                public void onRespSuccess(POIRespBean response) {
                    hideProgress();

                    //如果queryId不同就不要刷新Maker了
                    if (!((BaseActivity)context).isFinishing() && queryId.equals(response.getData().getQueryId()) && markerInfoView != null
                            && markerInfoView.getVisibility() != View.VISIBLE && !MyApplication.isInNewHandGuide) {
                        // The map is cleared before the switch, so a resultType other than
                        // "detail" or "gird" leaves the map empty.
                        map.clear();
                        switch (response.getData().getResultType()) {
                            case "detail"://在地图上添加线索标记
                                addMakers(response.getData().getPoiInfos());
                                break;
                            case "gird"://在地图上添加网格标记
                                addMakers(response.getData().getGirds());
                                break;
                        }
                    }
                }

                @Override
                public void onRespFail(POIRespBean response) {
                    hideProgress();

                    AlertUtils.showToastView(context, 0,response.getMsg());
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    hideProgress();

                    AlertUtils.showVolleyError(context, error);
                }
            });

        }
    }


    /**
     * 添加标记
     */
    @Override
    public void addMakers(List<Clue> clues) {

        markers.clear();

        for (Clue clue : clues) {

            String latitude = clue.getLatitude();
            String longitude = clue.getLongitude();
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {

                LatLng latlng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

                // Anchor (0, 1) pins the icon's bottom-left corner to the position.
                Marker marker = map.addMarker(new MarkerOptions()
                        .icon(getMarkerIcon(clue))
                        .position(latlng)
                        .anchor(0f, 1));
                // The tag carries the Clue so click and icon handlers can read it back from the
                // marker.
                marker.setTag(clue);

                markers.add(marker);
            }
        }

    }


    @Override
    public void setCityName(String cityName) {
        if (mTxtCityName != null) {
            mTxtCityName.setText(cityName);
        }
    }


    @NonNull
    private ClueReqBean getClueReqBean() {
        // Zoom is truncated to an int, e.g. 12.7 becomes 12.
        LatLng latLng = map.getCameraPosition().target;
        int gmaps = (int) map.getCameraPosition().zoom;
        int range = 2000;
        // The range is the ground distance from the camera centre to the point half a screen
        // height below it on screen, so it follows the visible area at the current zoom. It stays
        // 2000 if there is no target.
        if (latLng != null) {
            Point point = map.getProjection().toScreenLocation(latLng);
            point.y += ScreenUtils.getScreenHeight() / 2;
            LatLng targetPoint = map.getProjection().fromScreenLocation(point);
            range = (int) SphericalUtil.computeDistanceBetween(latLng, targetPoint);
        }

        // Stored in the field so getCityClues can match the response to this request.
        queryId = System.currentTimeMillis() + "";
        String onlyMine;
        FilterData filterData = getFilterData();
        if (filterData.isOnlyShowMe) {
            onlyMine = "1";
        } else {
            onlyMine = "0";
        }

        ClueReqBean clueReqBean = new ClueReqBean();
        clueReqBean.setLatitude((latLng != null ? latLng.latitude : 0) + "");
        clueReqBean.setLongitude((latLng != null ? latLng.longitude : 0) + "");
        clueReqBean.setGmaps(gmaps + "");
        clueReqBean.setQueryId(queryId);
        clueReqBean.setOnlyMine(onlyMine);
        clueReqBean.setOnlyCollection(filterData.isOnlyCollection ? 1 : 0);
        clueReqBean.setRange(range + "");
        clueReqBean.setClueTypes(filterData.getTypes());
        clueReqBean.setBountyFrom(filterData.bountyFrom);
        clueReqBean.setBountyTo(filterData.bountyTo);
        // Lets the server reply with grid cells instead of single clues; getCityClues handles
        // both.
        clueReqBean.setNeedGird("1");
        return clueReqBean;
    }

    /**
     * Drawable name is the normal name plus a suffix, e.g. "x" becomes "x_selected".
     */
    public BitmapDescriptor getMarkerSelectedIcon(Clue clue) {
        String makerResName = getMakerViewDrawable(clue) + "_selected";

        return getBitmapDesFromDrawableName(makerResName);
    }

    /**
     * 获取标记图标：网格标记显示线索数量，其他标记按线索取对应图片
     * @param clue
     * @return
     */
    public BitmapDescriptor getMarkerIcon(Clue clue) {

        BitmapDescriptor icon;

        if (clue.getPoiCount()  > 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_gird_marker, null);

            TextView clueCount = view.findViewById(R.id.tv_gird_clue_count);

            clueCount.setText(MessageFormat.format("{0}", clue.getPoiCount() + ""));

            icon = BitmapDescriptorFactory.fromBitmap(getBitmapFromView(view));
        } else {
            String makerResName = getMakerViewDrawable(clue);
            icon = getBitmapDesFromDrawableName(makerResName);
        }

        return icon;
    }


    /**
     * Drawables are looked up by name at runtime, so the names built from getMakerViewDrawable
     * must exist as drawable resources in this package.
     */
    private BitmapDescriptor getBitmapDesFromDrawableName(String makerResName) {
        int drawableId = Common.application.getResources().getIdentifier(makerResName,
                "drawable", context.getPackageName());

        return BitmapDescriptorFactory.fromResource(drawableId);
    }


    /**
     * MapView needs each fragment lifecycle event forwarded to it, here and in the overrides
     * below.
     */
    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The saved style is checked before the MapView resumes; neither style case changes
        // anything yet.
        updateMapStyle();

        mapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();

        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    /**
     * 没有定位权限时请求定位权限
     */
    @SuppressLint("MissingPermission")
    private void enableGps() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED

                && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_LOCATION);
        }

    }


    /**
     * 按保存的地图样式更新地图，目前两种样式都不做处理
     */
    private void updateMapStyle() {

        switch (SharedPreferencesUtils.getMapStyle()) {

            case MAP_STYLE_LIGHT:
                break;
            case MAP_STYLE_DARK:
                break;
        }
    }


    @OnClick(R.id.enable_location)
    public void enableLocation() {
        // Either permission is enough. Nothing happens before the map is ready.
        if (map != null && (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

            // This fragment is the callback, so fixes arrive in onCurrentLocation.
            MyLocationManager.getInstance(context, this).startLocation();
            map.setMyLocationEnabled(true);

        }
    }

    @OnClick(R.id.tv_hunter_help_1)
    @Override
    public void openHelpDialog() {
        HelpDialogFragment helpDialogFragment = HelpDialogFragment.getInstance();
        if (helpDialogFragment.isAdded()) {
            helpDialogFragment.dismiss();
        } else {
            helpDialogFragment.show(getFragmentManager(), "help_dialog");
        }
    }


    @OnClick(R.id.search_clue)
    @Override
    public void turnToSearch() {
        Intent intent = new Intent(context, SearchCluesActivity.class);
        intent.putExtra("claimType", "search_claim_type");
        turnToActivity(intent);
    }


    /**
     * Only the first grant result is checked; a grant goes straight into enableLocation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        //只有定位权限的请求
        if (requestCode == PERMISSIONS_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                enableLocation();
            }
        }
    }



    /**
     * Marks the selected clue as processing, then rebuilds its normal icon after the flag change.
     * This also replaces the selected icon; Newbie markers are left alone.
     */
    @Override
    public void editCurrentMakerAfterGain() {
        if (currentMarker != null) {
            Clue clue = (Clue) currentMarker.getTag();
            if (clue != null) {
                clue.setIsProcessing(true);
                if (!clue.getPoiType().equals("Newbie")) {
                    currentMarker.setIcon(getMarkerIcon(clue));
                }
            }
        }
    }

    /**
     * （地图在移动）
     * 缩放级别变化超过一级或移动超过2000米时重新加载线索
     */
    @Override
    public void onCameraMove() {

        CameraPosition position = map.getCameraPosition();
        if (position.zoom != 0) {

            if (prePosition == null) { //为空更新前地图位置
                prePosition = position;
            }

            int distance = (int) SphericalUtil.computeDistanceBetween(position.target, prePosition.target);

            // The zoom branch does not move prePosition, so the pan distance keeps counting from
            // the older position.
            if (Math.abs(position.zoom - currentZoomLevel) > 1) {
                loadClues();
                currentZoomLevel = (int) position.zoom;
            } else if (distance > 2000) {
                loadClues();
                prePosition = position;
            }
        }
    }


    /**
     * Returning true consumes the tap so the map skips its default marker handling; untagged
     * markers return false and get that default.
     */
    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {

        Clue clue = (Clue) marker.getTag();
        if (clue == null) {
            return false;
        }

        // Order matters: Newbie is checked before the poi count, so a Newbie marker never takes
        // the grid path.
        if (clue.getPoiType().equals("Newbie")) {//newbie
            onNewHandClick(marker);
        } else if (clue.getPoiCount() > 0) {
            onGirdMarkerClick(marker);
        } else {
            onClueMarkerClick(marker);
        }

        return true;
    }

    /**
     * 展示MarkerInfo
     * @param clue
     * @param marker
     */
    public void showMarkerInfo(Clue clue, Marker marker){

        if (currentMarker != null) {
            if (currentMarker.getId().equals(marker.getId())) {
                return;
            }

            endViewScale(currentMarker);
        }

        startViewScale(marker);

        // Remembered so hideMarkerInfo can fly back here.
        preLatlng = map.getCameraPosition().target;

        LatLng latLng = new LatLng(Double.parseDouble(clue.getLatitude()), Double.parseDouble(clue.getLongitude()));

        Point pointF = map.getProjection().toScreenLocation(latLng);
        // Aims the camera half the panel height below the marker so the marker sits higher on
        // screen, above the panel. Example: a 400 px panel shifts the target 200 px down.
        pointF.y += markerInfoView.getMeasuredHeight() / 2;

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(map.getProjection().fromScreenLocation(pointF), currentZoomLevel));
        markerInfoChangeListener.showMarkerInfoView(clueDetail);
    }


    /**
     * The panel is always hidden, but the camera returns only if a marker was selected.
     */
    @Override
    public void hideMarkerInfo(){
        markerInfoChangeListener.hideMarkerInfoView();
        if (currentMarker != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(preLatlng, currentZoomLevel));
            endViewScale(currentMarker);
        }
    }



    /**
     * 点击地图任意地方,隐藏信息
     * @param point
     */
    @Override
    public void onMapClick(@NonNull LatLng point) {
        hideMarkerInfo();
    }


    /**
     * 点击新手标记
     * @param marker
     */
    public void onNewHandClick(Marker marker){
        Clue clue = (Clue) marker.getTag();
        if (clue != null) {
            clueDetail = PoiDetailBean.getNewHandPoiBean();
            showMarkerInfo(clue,marker);
        }

        // 神策统计:新手点击
        SensorAnalyticUtils.sensorCommonEvent("ViewNewbieTaskPage");
    }

    /**
     * 点击线索标记
     * @param marker
     */
    public void onClueMarkerClick(Marker marker){
        Clue clue = (Clue) marker.getTag();
        if (clue != null && clue.getPoiCount() <= 0) {
            showClueDetail(clue,marker);
        }
    }

    /**
     * 网格标记点击
     * @param marker
     */
    public void onGirdMarkerClick(Marker marker){
        Clue clue = (Clue) marker.getTag();
        double latitude = Double.parseDouble(clue != null ? clue.getLatitude() : "");
        double longitude = Double.parseDouble(clue != null ? clue.getLongitude() : "");
        latLng = new LatLng(latitude,longitude);
        preLatlng = latLng;
        currentZoomLevel += ZOOM_LEVEL;
        moveCamera();
    }

    /**
     * Clues with id 0 are ignored. On failure only the progress indicator is hidden and no panel
     * appears.
     */
    private void showClueDetail(Clue clue,Marker marker) {
        if (clue.getId() != 0) {
            showProgress();

            APIClient.sendGetPOIReq(clue.getId() + "", "overview", new HunterRespListener<PoiDetailRespBean>() {
                @Override
                public void onRespSuccess(PoiDetailRespBean response) {
                    hideProgress();

                    clueDetail = response.getData();
                    showMarkerInfo(clue,marker);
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
     * Jumps to zoom 15 without updating currentZoomLevel, so the next camera move compares against
     * the old level.
     */
    @Override
    public void onCurrentLocation(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }


    /**
     * Hands the city name tap to the host, which is cast to HomePageActivity.
     */
    @OnClick(R.id.tv_city_name)
    public void cityNameClick(){
        ((HomePageActivity)getActivity()).saveAll();
    }


}
