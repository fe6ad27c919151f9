// Stand-in for the Mapbox Android SDK 4.x location.LocationServices (removed in 5.x): it needs the device's location
// services. Delivers the location given by the Java system properties hunter.location.lat / hunter.location.lng
// (default: Shanghai) to each listener added, on the main looper.
package com.mapbox.mapboxsdk.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationServices {
    private static LocationServices instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<LocationListener> locationListeners = new CopyOnWriteArrayList<>();

    private LocationServices(Context context) {
        this.context = context;
    }

    public static synchronized LocationServices getLocationServices(Context context) {
        if (instance == null) {
            instance = new LocationServices(context.getApplicationContext());
        }
        return instance;
    }

    public void addLocationListener(final LocationListener locationListener) {
        if (!locationListeners.contains(locationListener)) {
            locationListeners.add(locationListener);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (locationListeners.contains(locationListener)) {
                    locationListener.onLocationChanged(getLastLocation());
                }
            }
        });
    }

    public void removeLocationListener(LocationListener locationListener) {
        locationListeners.remove(locationListener);
    }

    /**
     * Builds a new fix on each call from the two properties, stamped with the current time, so it
     * is never null; the SDK instead gives the device's last known fix, or null when there is
     * none.
     */
    public Location getLastLocation() {
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(System.getProperty("hunter.location.lat", "31.2304")));
        location.setLongitude(Double.parseDouble(System.getProperty("hunter.location.lng", "121.4737")));
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public boolean areLocationPermissionsGranted() {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
