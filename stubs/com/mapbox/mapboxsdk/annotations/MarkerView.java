// Stand-in for the Mapbox Android SDK 4.x MarkerView: 4.x draws with native GL (not under Robolectric).
// A marker drawn as an Android view made by the map's MarkerViewAdapter for its class.
package com.mapbox.mapboxsdk.annotations;

public class MarkerView extends Marker {
    private float anchorU;
    private float anchorV;
    private boolean selected;

    protected MarkerView() {
    }

    public MarkerView(BaseMarkerViewOptions baseMarkerViewOptions) {
        setPosition(baseMarkerViewOptions.getPosition());
        setTitle(baseMarkerViewOptions.getTitle());
        setIcon(baseMarkerViewOptions.getIcon());
        this.anchorU = baseMarkerViewOptions.getAnchorU();
        this.anchorV = baseMarkerViewOptions.getAnchorV();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
