// Stand-in for AirMapView 1.x (MapType): its maps need a WebView page or Google Play services.
package com.airbnb.android.airmapview;

public enum MapType {
    MAP_TYPE_NORMAL, MAP_TYPE_SATELLITE, MAP_TYPE_TERRAIN
}
