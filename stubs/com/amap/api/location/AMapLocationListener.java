// Stand-in for the AMap (Gaode) location SDK's AMapLocationListener: the SDK is not on Maven Central.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation amapLocation);
}
