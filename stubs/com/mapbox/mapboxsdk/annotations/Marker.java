// Stand-in for the Mapbox Android SDK 4.x Marker (base of MarkerView): 4.x draws with native GL (not under Robolectric).
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker {
    private long id = -1;
    private LatLng position;
    private Icon icon;
    private String title;

    Marker() {
    }

    /** The id the map gave this marker when it was added (-1 before). */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }
}
