// Stand-in for the AMap 2D map SDK's AMap controller: the SDK is not on Maven Central and draws native tiles.
// It keeps markers, camera and listeners in memory; the info window is a view shown on the MapView.
package com.amap.api.maps2d;

import android.location.Location;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps markers, camera, listeners and the last location only in memory and draws no map tiles,
 * markers or my-location dot, unlike the AMap SDK; an info window is the one visible effect, added
 * as a child view of the MapView.
 */
public final class AMap implements Marker.Owner {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private OnMapLoadedListener onMapLoadedListener;
    /**
     * Stored but never called, since no marker is drawn that could be tapped.
     */
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActivated;
    private Location myLocation;
    private LatLng cameraTarget = new LatLng(39.90923, 116.397428);
    private float cameraZoom = 10;
    private Marker infoWindowMarker;
    private View infoWindow;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource();
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != source && locationActivated) {
            locationSource.deactivate();
            locationActivated = false;
        }
        locationSource = source;
        updateLocationSource();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        // Only stored; nothing on screen moves, unlike the AMap SDK, which pans and zooms the
        // visible map.
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        marker.setOwner(this);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        if (infoWindowMarker != null) {
            hideInfoWindow(infoWindowMarker);
        }
        markers.clear();
    }

    @Override
    public void showInfoWindow(final Marker marker) {
        if (infoWindowMarker != null) {
            hideInfoWindow(infoWindowMarker);
        }
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null) {
            TextView titleView = new TextView(mapView.getContext());
            titleView.setText(marker.getTitle());
            view = titleView;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        if (view.getParent() == null) {
            // The window goes at the MapView's top-left corner, not above the marker as in the
            // AMap SDK.
            mapView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        infoWindow = view;
        infoWindowMarker = marker;
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (marker == infoWindowMarker && infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
        }
    }

    void onLoaded() {
        if (onMapLoadedListener != null) {
            onMapLoadedListener.onMapLoaded();
        }
    }

    void onDestroy() {
        if (locationActivated) {
            locationSource.deactivate();
            locationActivated = false;
        }
    }

    private void updateLocationSource() {
        if (myLocationEnabled && locationSource != null && !locationActivated) {
            locationActivated = true;
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Kept only; no dot or accuracy circle is drawn as the AMap SDK would.
                    myLocation = location;
                }
            });
        } else if (!myLocationEnabled && locationActivated) {
            locationActivated = false;
            locationSource.deactivate();
        }
    }
}
