// Stand-in for the Mapbox Android SDK 4.x UiSettings: 4.x draws with native GL (not under Robolectric).
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    /**
     * Only stored; nothing here reads these flags.
     */
    private boolean logoEnabled = true;
    private boolean attributionEnabled = true;
    private boolean compassEnabled = true;
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
