// Stand-in for Google Play services maps' LatLng: Play services live in Google's repository, not Maven Central,
// and need the Play services app on the device.
package com.google.android.gms.maps.model;

/**
 * Unlike Play services' LatLng, this one is not Parcelable, so it cannot be put into a Bundle or
 * Intent.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        if (-180.0D <= longitude && longitude < 180.0D) {
            this.longitude = longitude;
        } else {
            this.longitude = ((longitude - 180.0D) % 360.0D + 360.0D) % 360.0D - 180.0D;
        }
        this.latitude = Math.max(-90.0D, Math.min(90.0D, latitude));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(latitude);
        int result = 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(longitude);
        return result * 31 + (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
