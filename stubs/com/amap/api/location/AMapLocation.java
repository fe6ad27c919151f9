// Stand-in for the AMap (Gaode) location SDK's AMapLocation: the SDK is not on Maven Central and needs
// the device's location services; the stand-in client delivers a location taken from a setting.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode = 0;
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 = located successfully. */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
