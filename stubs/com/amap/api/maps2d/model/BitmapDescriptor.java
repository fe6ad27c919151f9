// Stand-in for the AMap 2D map SDK's BitmapDescriptor (a marker icon): the SDK is not on Maven Central.
package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
