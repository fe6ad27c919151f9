// Stand-in for the Mapbox Android SDK 4.x CameraUpdate: 4.x draws with native GL (not under Robolectric).
package com.mapbox.mapboxsdk.camera;

public interface CameraUpdate {
    CameraPosition getCameraPosition();
}
