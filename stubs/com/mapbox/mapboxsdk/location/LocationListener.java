// Stand-in for the Mapbox Android SDK 4.x location.LocationListener (removed in 5.x): 4.x draws with native GL.
package com.mapbox.mapboxsdk.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
