// Stand-in for the Mapbox Android SDK 4.x Projection: 4.x draws with native GL (not under Robolectric).
// Web Mercator between the camera of the map and the pixels of its MapView (512 dp tiles).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final double worldSize;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, float density, int width, int height) {
        this.camera = camera;
        // The camera's bearing and tilt are ignored, so points match the SDK only when both are
        // zero.
        this.worldSize = 512 * density * Math.pow(2, camera.zoom);
        this.width = width;
        this.height = height;
    }

    public PointF toScreenLocation(LatLng location) {
        double x = worldX(location.getLongitude()) - worldX(camera.target.getLongitude()) + width / 2.0;
        double y = worldY(location.getLatitude()) - worldY(camera.target.getLatitude()) + height / 2.0;
        return new PointF((float) x, (float) y);
    }

    public LatLng fromScreenLocation(PointF point) {
        double x = point.x - width / 2.0 + worldX(camera.target.getLongitude());
        double y = point.y - height / 2.0 + worldY(camera.target.getLatitude());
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
