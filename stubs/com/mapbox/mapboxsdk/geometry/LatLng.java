// Stand-in for the Mapbox Android SDK 4.x LatLng: 4.x (the API the code uses) draws with native GL that cannot run
// under Robolectric, and 5.x dropped the LocationServices the code needs.
package com.mapbox.mapboxsdk.geometry;

import android.location.Location;

public class LatLng {
    private static final double RADIUS_EARTH_METERS = 6378137;

    private double latitude;
    private double longitude;

    public LatLng() {
        this.latitude = 0.0;
        this.longitude = 0.0;
    }

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLng(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Great circle distance in meters. */
    public double distanceTo(LatLng other) {
        if (latitude == other.latitude && longitude == other.longitude) {
            return 0;
        }
        final double a1 = Math.toRadians(this.latitude);
        final double a2 = Math.toRadians(this.longitude);
        final double b1 = Math.toRadians(other.getLatitude());
        final double b2 = Math.toRadians(other.getLongitude());

        final double cosa1 = Math.cos(a1);
        final double cosb1 = Math.cos(b1);

        final double t1 = cosa1 * Math.cos(a2) * cosb1 * Math.cos(b2);
        final double t2 = cosa1 * Math.sin(a2) * cosb1 * Math.sin(b2);
        final double t3 = Math.sin(a1) * Math.sin(b1);
        final double tt = Math.acos(Math.min(1.0, t1 + t2 + t3));

        return RADIUS_EARTH_METERS * tt;
    }

    @Override
    public String toString() {
        return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
