// Stand-in for the Mapbox Android SDK 4.x BaseMarkerViewOptions: 4.x draws with native GL (not under Robolectric).
// Builder of a MarkerView; a subclass gives getThis(), getMarker() and the Parcelable part, as in 4.x.
package com.mapbox.mapboxsdk.annotations;

import android.os.Parcelable;

import com.mapbox.mapboxsdk.geometry.LatLng;

public abstract class BaseMarkerViewOptions<U extends MarkerView, T extends BaseMarkerViewOptions<U, T>>
        implements Parcelable {

    protected LatLng position;
    protected String title;
    protected Icon icon;
    protected float anchorU = 0.5f;
    protected float anchorV = 1f;

    public BaseMarkerViewOptions() {
    }

    public T position(LatLng position) {
        this.position = position;
        return getThis();
    }

    public T title(String title) {
        this.title = title;
        return getThis();
    }

    public T icon(Icon icon) {
        this.icon = icon;
        return getThis();
    }

    public T anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return getThis();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Icon getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public abstract T getThis();

    public abstract U getMarker();
}
