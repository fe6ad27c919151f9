// Stand-in for the AMap (Gaode) location SDK's CoordinateConverter: the SDK is not on Maven Central.
// isAMapDataAvailable answers whether a point lies in the region AMap covers (mainland China), by bounding box.
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {
    private final Context context;

    public CoordinateConverter(Context context) {
        this.context = context;
    }

    public static boolean isAMapDataAvailable(double latitude, double longitude) {
        return latitude >= 3.86 && latitude <= 53.55 && longitude >= 73.66 && longitude <= 135.05;
    }
}
