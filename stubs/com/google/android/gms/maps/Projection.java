// Stand-in for Google Play services maps' Projection: Play services are not on Maven Central.
// Web Mercator between the camera of the map and the pixels of its MapView (256 dp tiles).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final double worldSize;
    private final int width;
    private final int height;

    /**
     * The camera's tilt and bearing are ignored here, while Google Maps' projection takes them
     * into account.
     */
    Projection(CameraPosition camera, float density, int width, int height) {
        this.camera = camera;
        this.worldSize = 256 * density * Math.pow(2, camera.zoom);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        double x = worldX(location.longitude) - worldX(camera.target.longitude) + width / 2.0;
        double y = worldY(location.latitude) - worldY(camera.target.latitude) + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - width / 2.0 + worldX(camera.target.longitude);
        double y = point.y - height / 2.0 + worldY(camera.target.latitude);
        double longitude = x / worldSize * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(latitude, longitude);
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
