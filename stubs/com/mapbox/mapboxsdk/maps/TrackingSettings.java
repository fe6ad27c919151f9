// Stand-in for the Mapbox Android SDK 4.x TrackingSettings: 4.x draws with native GL (not under Robolectric).
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.constants.MyBearingTracking;
import com.mapbox.mapboxsdk.constants.MyLocationTracking;

/**
 * The modes are only stored; nothing follows the location or bearing as in the SDK.
 */
public final class TrackingSettings {
    private int myLocationTrackingMode = MyLocationTracking.TRACKING_NONE;
    private int myBearingTrackingMode = MyBearingTracking.NONE;
    private boolean dismissAllTrackingOnGesture = true;

    TrackingSettings() {
    }

    public void setMyLocationTrackingMode(int myLocationTrackingMode) {
        this.myLocationTrackingMode = myLocationTrackingMode;
    }

    public void setMyBearingTrackingMode(int myBearingTrackingMode) {
        this.myBearingTrackingMode = myBearingTrackingMode;
    }

    public void setDismissAllTrackingOnGesture(boolean dismissTrackingOnGesture) {
        this.dismissAllTrackingOnGesture = dismissTrackingOnGesture;
    }
}
