// Stand-in for the AMap 2D map SDK's UiSettings: the SDK is not on Maven Central.
package com.amap.api.maps2d;

public final class UiSettings {
    /**
     * Stored only; no controls are drawn, unlike the SDK.
     */
    private boolean compassEnabled;
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
