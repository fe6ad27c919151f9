// Stand-in for the Mapbox Android SDK 4.x CameraPosition: 4.x draws with native GL (not under Robolectric).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
    public final double bearing;
    public final LatLng target;
    public final double tilt;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.bearing = bearing;
        this.tilt = tilt;
        this.zoom = zoom;
    }
}
