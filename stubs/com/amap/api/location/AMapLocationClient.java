// Stand-in for the AMap (Gaode) location SDK's AMapLocationClient: the SDK is not on Maven Central and needs
// the device's location services. It delivers the location given by the Java system properties
// hunter.location.lat / hunter.location.lng / hunter.location.city (default: Shanghai) on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Posts a fix built from the hunter.location system properties on the main looper, once or every
 * interval until stopped; unlike the AMap SDK, it never asks GPS, network or Wi-Fi and always
 * reports error code 0, so locating never fails.
 */
public class AMapLocationClient {
    static final double DEFAULT_LATITUDE = 31.2304;
    static final double DEFAULT_LONGITUDE = 121.4737;
    static final String DEFAULT_CITY = "上海市";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("hunter.location.lat", String.valueOf(DEFAULT_LATITUDE))));
        location.setLongitude(Double.parseDouble(System.getProperty("hunter.location.lng", String.valueOf(DEFAULT_LONGITUDE))));
        location.setTime(System.currentTimeMillis());
        location.setErrorCode(0);
        if (option.isNeedAddress()) {
            location.setCity(System.getProperty("hunter.location.city", DEFAULT_CITY));
        }
        return location;
    }
}
