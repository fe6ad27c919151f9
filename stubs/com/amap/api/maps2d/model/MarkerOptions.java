// Stand-in for the AMap 2D map SDK's MarkerOptions: the SDK is not on Maven Central.
package com.amap.api.maps2d.model;

/**
 * Anchor, draggable and period are stored but never read, as nothing here draws or drags markers.
 */
public final class MarkerOptions {
    float anchorU = 0.5f;
    float anchorV = 1.0f;
    LatLng position;
    BitmapDescriptor icon;
    String title;
    boolean draggable;
    int period = 20;

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }
}
