// Stand-in for the AMap 2D map SDK's LocationSource: the SDK is not on Maven Central.
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
