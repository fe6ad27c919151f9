// Stand-in for Google Play services maps' MapView: Play services are not on Maven Central and draw with native GL.
// A plain FrameLayout owning an in-memory GoogleMap; getMapAsync answers on the main looper; a tap goes to
// the marker or map click listener.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps only; gestures never move this stub's camera.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.onMapTapped(new Point((int) event.getX(), (int) event.getY()), 24 * getResources().getDisplayMetrics().density);
        }
        return true;
    }

    /**
     * Empty here; the real MapView needs these forwarded.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
