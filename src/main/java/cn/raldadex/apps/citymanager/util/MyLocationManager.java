/*
 * Produces one current location and hands it to a registered callback through deliverLocation.
 * startLocation tries three sources in order: a location preset through JVM system properties, the
 * most accurate last-known fix among enabled providers, and finally a single update from the
 * network or GPS provider delivered on the main looper. The singleton keeps the application
 * context and a weak reference to the latest callback. Each getInstance(context, callBack) call
 * replaces the previous callback, and a callback that has been collected receives nothing.
 * getInstance() without arguments returns null until the two-argument form has run.
 */
package cn.raldadex.apps.citymanager.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 系统定位：优先使用最近一次的定位结果，没有时请求一次定位
 * 系统属性 hunter.location.lat / hunter.location.lng 存在时直接使用该位置（测试环境）
 */
public class MyLocationManager {

    public static final String PROPERTY_LATITUDE = "hunter.location.lat";
    public static final String PROPERTY_LONGITUDE = "hunter.location.lng";

    private static MyLocationManager instance;

    private Context mContext;
    /**
     * Weak, so the static singleton does not keep a callback, and whatever it belongs to, alive.
     */
    private WeakReference<LocationCallBack> mCallBack;

    public interface LocationCallBack {
        void onCurrentLocation(Location location);
    }

    private MyLocationManager(Context context) {
        // The application context is stored so the static singleton does not hold on to an
        // activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 初始化并开始定位
     */
    public static void init(Context context, LocationCallBack callBack) {
        getInstance(context, callBack).startLocation();
    }

    public static MyLocationManager getInstance() {
        return instance;
    }

    public static synchronized MyLocationManager getInstance(Context context, LocationCallBack callBack) {
        if (instance == null) {
            instance = new MyLocationManager(context);
        }
        instance.mCallBack = new WeakReference<>(callBack);
        return instance;
    }

    public void startLocation() {
        Location presetLocation = getPresetLocation();
        if (presetLocation != null) {
            deliverLocation(presetLocation);
            return;
        }

        // Returns silently when neither fine nor coarse location permission is granted; the
        // callback is then never called.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            // Only enabled providers are listed. The last-known fix with the smallest accuracy
            // radius wins, e.g. a 15 m fix beats a 40 m fix.
            List<String> providers = locationManager.getProviders(true);
            Location bestLocation = null;
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy())) {
                    bestLocation = location;
                }
            }
            if (bestLocation != null) {
                deliverLocation(bestLocation);
                return;
            }
            String provider = null;
            // The network provider is preferred over GPS for the one-off request. If neither is
            // enabled, nothing is requested and no location is delivered.
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
            if (provider != null) {
                // The listener is bound to the main looper, so delivery happens on the main thread
                // even when startLocation runs elsewhere.
                locationManager.requestSingleUpdate(provider, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        deliverLocation(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                }, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // Location calls throw SecurityException when permission is missing; here it is only
            // printed and no location is delivered.
            e.printStackTrace();
        }
    }

    private void deliverLocation(Location location) {
        // A null location, or a callback that is unset or already collected, means nothing is
        // delivered.
        LocationCallBack callBack = mCallBack == null ? null : mCallBack.get();
        if (location != null && callBack != null) {
            callBack.onCurrentLocation(location);
        }
    }

    /**
     * 由系统属性给定的位置
     */
    private Location getPresetLocation() {
        // Reads JVM system properties, not Android system properties. Both must be non-empty and
        // parse as doubles, otherwise null is returned and normal lookup proceeds. For example,
        // lat "31.2" and lng "121.5" yield a GPS-provider Location stamped with the current time.
        String lat = System.getProperty(PROPERTY_LATITUDE);
        String lng = System.getProperty(PROPERTY_LONGITUDE);
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return null;
        }
        try {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lng));
            location.setTime(System.currentTimeMillis());
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
