// Stand-in for the Mapbox Android SDK 4.x MyBearingTracking constants: 4.x draws with native GL (not under Robolectric).
package com.mapbox.mapboxsdk.constants;

public class MyBearingTracking {
    public static final int NONE = 0x00000000;
    public static final int COMPASS = 0x00000004;
    public static final int GPS = 0x00000008;
}
