// Stand-in for AirMapView 1.x (AirMapInterface): its maps are a WebView page or Google Play services, neither of which
// runs under Robolectric. The stand-in map keeps its state in the AirMapView itself.
package com.airbnb.android.airmapview;

/**
 * Empty here; AirMapView's interface declares the map's operations.
 */
public interface AirMapInterface {
}
