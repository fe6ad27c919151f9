// Stand-in for the Mapbox Android SDK 4.x CameraUpdateFactory: 4.x draws with native GL (not under Robolectric).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(final LatLng latLng, final double zoom) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition() {
                return new CameraPosition(latLng, zoom, 0, 0);
            }
        };
    }
}
