// Stand-in for AirMapView 1.x (listeners.OnMapInitializedListener): its maps need a WebView page or Google Play services.
package com.airbnb.android.airmapview.listeners;

public interface OnMapInitializedListener {
    void onMapInitialized();
}
