// Stand-in for the AMap 2D map SDK's MapView: the SDK is not on Maven Central and draws native tiles.
// A plain FrameLayout that owns an in-memory AMap and reports "map loaded" after onCreate.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        post(new Runnable() {
            @Override
            public void run() {
                map.onLoaded();
            }
        });
    }

    /**
     * Empty here; the SDK resumes and pauses its map rendering in these.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
