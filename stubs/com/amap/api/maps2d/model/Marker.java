// Stand-in for the AMap 2D map SDK's Marker: the SDK is not on Maven Central. A marker remembers its options;
// showInfoWindow asks the map's InfoWindowAdapter for the window view and shows it on the MapView.
package com.amap.api.maps2d.model;

public class Marker {
    /** Set by the map that shows this marker (AMap); a marker made by hand belongs to no map. */
    public interface Owner {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);
    }

    private final MarkerOptions options;
    private Owner owner;
    private Object object;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    /**
     * Nothing is drawn here; the SDK shows the new icon on the map.
     */
    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        if (owner != null) {
            owner.showInfoWindow(this);
        }
    }

    public void hideInfoWindow() {
        if (owner != null) {
            owner.hideInfoWindow(this);
        }
    }
}
