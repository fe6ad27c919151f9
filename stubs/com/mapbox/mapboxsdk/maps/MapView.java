// Stand-in for the Mapbox Android SDK 4.x MapView: 4.x draws with native GL (not under Robolectric).
// A plain FrameLayout owning an in-memory MapboxMap (marker views are its children). getMapAsync answers on
// the main looper; region and rendered-frame changes are reported to the OnMapChangedListeners; a tap goes to
// the map-click listener.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

public class MapView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapboxMap mapboxMap = new MapboxMap(this);
    private final CopyOnWriteArrayList<OnMapChangedListener> onMapChangedListeners = new CopyOnWriteArrayList<>();
    private String styleUrl;
    private boolean renderPending;

    private final Runnable render = new Runnable() {
        @Override
        public void run() {
            renderPending = false;
            onMapChanged(OnMapChangedListener.DID_FINISH_RENDERING_FRAME_FULLY_RENDERED);
        }
    };

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The lifecycle calls do nothing here, whereas the SDK's MapView drives its native map through
     * them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only drops callbacks still queued, so ready, style and render events posted before it never
     * arrive.
     */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The URL is kept but never loaded: style-loaded is reported on the next main-looper turn,
     * where the SDK fetches the style first.
     */
    public void setStyleUrl(String url) {
        styleUrl = url;
        handler.post(new Runnable() {
            @Override
            public void run() {
                onMapChanged(OnMapChangedListener.DID_FINISH_LOADING_STYLE);
            }
        });
        requestRender();
    }

    public void addOnMapChangedListener(OnMapChangedListener listener) {
        if (listener != null) {
            onMapChangedListeners.add(listener);
        }
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onMapChanged(OnMapChangedListener.DID_FINISH_LOADING_MAP);
                callback.onMapReady(mapboxMap);
            }
        });
        requestRender();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift counts, as a tap at that point; there are no pan, zoom or fling
        // gestures as in the SDK.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mapboxMap.onMapClick(mapboxMap.getProjection().fromScreenLocation(new PointF(event.getX(), event.getY())));
        }
        return true;
    }

    void regionChanged(final boolean animated) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onMapChanged(animated ? OnMapChangedListener.REGION_WILL_CHANGE_ANIMATED : OnMapChangedListener.REGION_WILL_CHANGE);
                onMapChanged(animated ? OnMapChangedListener.REGION_DID_CHANGE_ANIMATED : OnMapChangedListener.REGION_DID_CHANGE);
            }
        });
        requestRender();
    }

    void requestRender() {
        if (!renderPending) {
            renderPending = true;
            handler.post(render);
        }
    }

    private void onMapChanged(int change) {
        for (OnMapChangedListener listener : onMapChangedListeners) {
            listener.onMapChanged(change);
        }
    }

    public interface OnMapChangedListener {
        int REGION_WILL_CHANGE = 0;
        int REGION_WILL_CHANGE_ANIMATED = 1;
        int REGION_IS_CHANGING = 2;
        int REGION_DID_CHANGE = 3;
        int REGION_DID_CHANGE_ANIMATED = 4;
        int WILL_START_LOADING_MAP = 5;
        int DID_FINISH_LOADING_MAP = 6;
        int DID_FAIL_LOADING_MAP = 7;
        int WILL_START_RENDERING_FRAME = 8;
        int DID_FINISH_RENDERING_FRAME = 9;
        int DID_FINISH_RENDERING_FRAME_FULLY_RENDERED = 10;
        int WILL_START_RENDERING_MAP = 11;
        int DID_FINISH_RENDERING_MAP = 12;
        int DID_FINISH_RENDERING_MAP_FULLY_RENDERED = 13;
        int DID_FINISH_LOADING_STYLE = 14;
        int SOURCE_DID_CHANGE = 15;

        void onMapChanged(int change);
    }
}
