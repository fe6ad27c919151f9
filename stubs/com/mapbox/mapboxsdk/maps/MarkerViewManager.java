// Stand-in for the Mapbox Android SDK 4.x MarkerViewManager: 4.x draws with native GL (not under Robolectric).
// Asks the adapter registered for each MarkerView's class for its view, shows it on the MapView at the
// marker's screen position, and reports clicks on it to the OnMarkerViewClickListener.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.view.View;

import com.mapbox.mapboxsdk.annotations.MarkerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkerViewManager {
    private final MapView mapView;
    private final MapboxMap mapboxMap;
    private final List<MapboxMap.MarkerViewAdapter> markerViewAdapters = new ArrayList<>();
    private final Map<MarkerView, View> markerViewMap = new HashMap<>();
    private MapboxMap.OnMarkerViewClickListener onMarkerViewClickListener;

    MarkerViewManager(MapView mapView, MapboxMap mapboxMap) {
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
    }

    public void setOnMarkerViewClickListener(MapboxMap.OnMarkerViewClickListener listener) {
        onMarkerViewClickListener = listener;
    }

    public void addMarkerViewAdapter(MapboxMap.MarkerViewAdapter markerViewAdapter) {
        if (markerViewAdapter.getMarkerClass().equals(MarkerView.class)) {
            throw new RuntimeException("Providing a custom MarkerViewAdapter requires subclassing MarkerView");
        }
        if (!markerViewAdapters.contains(markerViewAdapter)) {
            markerViewAdapters.add(markerViewAdapter);
            invalidateViewMarkersInVisibleRegion();
        }
    }

    /**
     * Only the flag changes here; the SDK also lets the adapter animate the view and updates the
     * map's selection.
     */
    public void select(MarkerView marker) {
        marker.setSelected(true);
    }

    public void deselect(MarkerView marker) {
        marker.setSelected(false);
    }

    /** Moves the marker views to the screen positions of their markers. */
    public void update() {
        Projection projection = mapboxMap.getProjection();
        for (Map.Entry<MarkerView, View> entry : markerViewMap.entrySet()) {
            MarkerView marker = entry.getKey();
            View view = entry.getValue();
            PointF point = projection.toScreenLocation(marker.getPosition());
            view.setX(point.x - marker.getAnchorU() * view.getMeasuredWidth());
            view.setY(point.y - marker.getAnchorV() * view.getMeasuredHeight());
        }
    }

    /** Makes the views of the markers that have none yet. */
    @SuppressWarnings("unchecked")
    public void invalidateViewMarkersInVisibleRegion() {
        for (final MarkerView marker : mapboxMap.getMarkerViews()) {
            if (markerViewMap.containsKey(marker)) {
                continue;
            }
            for (final MapboxMap.MarkerViewAdapter adapter : markerViewAdapters) {
                if (adapter.getMarkerClass().equals(marker.getClass())) {
                    View adaptedView = adapter.getView(marker, null, mapView);
                    if (adaptedView != null) {
                        if (adaptedView.getParent() == null) {
                            mapView.addView(adaptedView);
                        }
                        adaptedView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                boolean clickHandled = false;
                                if (onMarkerViewClickListener != null) {
                                    clickHandled = onMarkerViewClickListener.onMarkerClick(marker, v, adapter);
                                }
                                if (!clickHandled) {
                                    select(marker);
                                }
                            }
                        });
                        markerViewMap.put(marker, adaptedView);
                    }
                    break;
                }
            }
        }
        update();
    }

    void removeMarkerView(MarkerView marker) {
        View view = markerViewMap.remove(marker);
        if (view != null) {
            mapView.removeView(view);
        }
    }
}
