// Stand-in for AirMapView 1.x (GoogleChinaMapType): its maps need a WebView page or Google Play services.
package com.airbnb.android.airmapview;

public class GoogleChinaMapType extends AirMapType {
}
