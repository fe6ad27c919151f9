// Stand-in for AirMapView 1.x (listeners.OnCameraChangeListener): its maps need a WebView page or Google Play services.
package com.airbnb.android.airmapview.listeners;

import com.google.android.gms.maps.model.LatLng;

public interface OnCameraChangeListener {
    void onCameraChanged(LatLng latLng, int zoom);
}
