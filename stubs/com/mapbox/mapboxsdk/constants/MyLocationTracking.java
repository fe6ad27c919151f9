// Stand-in for the Mapbox Android SDK 4.x MyLocationTracking constants: 4.x draws with native GL (not under Robolectric).
package com.mapbox.mapboxsdk.constants;

public class MyLocationTracking {
    public static final int TRACKING_NONE = 0x00000000;
    public static final int TRACKING_FOLLOW = 0x00000004;
}
