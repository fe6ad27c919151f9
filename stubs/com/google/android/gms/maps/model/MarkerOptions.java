// Stand-in for Google Play services maps' MarkerOptions: Play services are not on Maven Central.
package com.google.android.gms.maps.model;

/**
 * Unlike Play services' MarkerOptions, this one is not Parcelable.
 */
public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU = 0.5F;
    private float anchorV = 1.0F;

    public MarkerOptions position(LatLng latlng) {
        this.position = latlng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
