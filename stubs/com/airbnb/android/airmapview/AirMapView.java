// Stand-in for AirMapView 1.x (AirMapView): its maps are a WebView page or Google Play services, neither of which runs
// under Robolectric. A plain FrameLayout keeping centre, zoom and listeners in memory: initialize() reports
// the map initialized on the main looper; camera moves call the move and change listeners.
package com.airbnb.android.airmapview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.airbnb.android.airmapview.listeners.OnCameraChangeListener;
import com.airbnb.android.airmapview.listeners.OnCameraMoveListener;
import com.airbnb.android.airmapview.listeners.OnMapInitializedListener;
import com.google.android.gms.maps.model.LatLng;

public class AirMapView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AirMapInterface mapInterface;
    private boolean initialized;
    private OnCameraChangeListener onCameraChangeListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnMapInitializedListener onMapInitializedListener;
    private MapType mapType = MapType.MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private LatLng center = new LatLng(0, 0);
    private int zoom;

    public AirMapView(Context context) {
        super(context);
    }

    public AirMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The map interface is kept but never called here; the stub marks itself initialized on the
     * next main-looper turn, while AirMapView waits for the interface's map to load.
     */
    public void initialize(FragmentManager fragmentManager, AirMapInterface mapInterface) {
        if (mapInterface == null || fragmentManager == null) {
            throw new IllegalArgumentException("Either mapInterface or fragmentManager is null");
        }
        this.mapInterface = mapInterface;
        this.initialized = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                if (onMapInitializedListener != null) {
                    onMapInitializedListener.onMapInitialized();
                }
            }
        });
    }

    public boolean isInitialized() {
        return mapInterface != null && initialized;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnMapInitializedListener(OnMapInitializedListener listener) {
        onMapInitializedListener = listener;
    }

    public void setMapType(MapType type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * Before any move this gives (0, 0), where AirMapView asks its map interface for the centre.
     */
    public LatLng getCenter() {
        return center;
    }

    public int getZoom() {
        return zoom;
    }

    public void animateCenterZoom(final LatLng latLng, final int zoom) {
        if (!isInitialized()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraMoveListener != null) {
                    onCameraMoveListener.onCameraMove();
                }
                center = latLng;
                AirMapView.this.zoom = zoom;
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChanged(latLng, zoom);
                }
            }
        });
    }
}
