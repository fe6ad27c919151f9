// Stand-in for the Mapbox Android SDK 4.x OnMapReadyCallback: 4.x draws with native GL (not under Robolectric).
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
