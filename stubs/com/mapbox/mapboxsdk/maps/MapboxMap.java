// Stand-in for the Mapbox Android SDK 4.x MapboxMap: 4.x draws with native GL (not under Robolectric).
// Keeps marker views, camera and listeners in memory; camera changes call the camera listener and make the
// MapView report region / rendered-frame changes, as the native map does.
package com.mapbox.mapboxsdk.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final TrackingSettings trackingSettings = new TrackingSettings();
    private final MarkerViewManager markerViewManager;
    private final List<MarkerView> markerViews = new ArrayList<>();
    private long nextId;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(), 0, 0, 0);
    private OnMapClickListener onMapClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private boolean myLocationEnabled;
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.markerViewManager = new MarkerViewManager(mapView, this);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public TrackingSettings getTrackingSettings() {
        return trackingSettings;
    }

    public MarkerViewManager getMarkerViewManager() {
        return markerViewManager;
    }

    /**
     * A fresh projection is built from the current camera and view size on each call; it ignores
     * the camera's bearing and tilt, unlike the SDK's.
     */
    public Projection getProjection() {
        return new Projection(cameraPosition, mapView.getResources().getDisplayMetrics().density,
                mapView.getWidth(), mapView.getHeight());
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        moveCamera(update, null);
    }

    public void moveCamera(CameraUpdate update, CancelableCallback callback) {
        cancelAnimation();
        cameraPosition = update.getCameraPosition();
        if (callback != null) {
            callback.onFinish();
        }
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
        }
        mapView.regionChanged(false);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        animateCamera(update, durationMs, null);
    }

    /**
     * durationMs is ignored: the camera jumps to the target on the next main-looper turn instead
     * of moving over that time, and a newer camera call before then cancels it.
     */
    public void animateCamera(final CameraUpdate update, int durationMs, final CancelableCallback callback) {
        cancelAnimation();
        pendingCallback = callback;
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                pendingAnimation = null;
                pendingCallback = null;
                cameraPosition = update.getCameraPosition();
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(cameraPosition);
                }
                if (callback != null) {
                    callback.onFinish();
                }
                mapView.regionChanged(true);
            }
        };
        handler.post(pendingAnimation);
    }

    public List<MarkerView> addMarkerViews(List<? extends BaseMarkerViewOptions> markerViewOptions) {
        List<MarkerView> markers = new ArrayList<>();
        for (BaseMarkerViewOptions options : markerViewOptions) {
            MarkerView marker = (MarkerView) options.getMarker();
            // Ids are counted up from 0 by this map instead of being assigned by the native map.
            marker.setId(nextId++);
            markers.add(marker);
        }
        markerViews.addAll(markers);
        markerViewManager.invalidateViewMarkersInVisibleRegion();
        mapView.requestRender();
        return markers;
    }

    /**
     * Only marker views are kept by this map, so only those are removed, where the SDK's clear
     * removes every annotation.
     */
    public void clear() {
        for (MarkerView marker : markerViews) {
            markerViewManager.removeMarkerView(marker);
        }
        markerViews.clear();
        mapView.requestRender();
    }

    public void setMyLocationEnabled(boolean enabled) {
        Context context = mapView.getContext();
        if (enabled
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // as the SDK: "Could not activate user location tracking: user did not accept the permission"
            return;
        }
        // Only the flag is stored: no location dot is drawn and no location updates start, as they
        // would in the SDK.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    List<MarkerView> getMarkerViews() {
        return markerViews;
    }

    void onMapClick(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    private void cancelAnimation() {
        if (pendingAnimation != null) {
            handler.removeCallbacks(pendingAnimation);
            pendingAnimation = null;
            CancelableCallback callback = pendingCallback;
            pendingCallback = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerViewClickListener {
        boolean onMarkerClick(Marker marker, View view, MarkerViewAdapter adapter);
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }

    /** Makes the Android view of the MarkerViews of class U. */
    public abstract static class MarkerViewAdapter<U extends MarkerView> {
        private final Context context;
        private final Class<U> persistentClass;

        @SuppressWarnings("unchecked")
        public MarkerViewAdapter(Context context) {
            this.context = context;
            persistentClass = (Class<U>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        public abstract View getView(U marker, View convertView, ViewGroup parent);

        public Context getContext() {
            return context;
        }

        public Class<U> getMarkerClass() {
            return persistentClass;
        }
    }
}
