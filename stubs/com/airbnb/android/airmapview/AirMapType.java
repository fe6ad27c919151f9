// Stand-in for AirMapView 1.x (AirMapType, the web map provider of a WebAirMapViewBuilder): its maps need a WebView
// page or Google Play services, which do not run under Robolectric.
package com.airbnb.android.airmapview;

public class AirMapType {
}
