// Stand-in for AirMapView 1.x (WebAirMapViewBuilder): its web map is a WebView page that does not run under Robolectric.
package com.airbnb.android.airmapview;

public class WebAirMapViewBuilder {
    private AirMapType options;

    public WebAirMapViewBuilder withOptions(AirMapType options) {
        this.options = options;
        return this;
    }

    /**
     * Options are ignored here; AirMapView builds its web map from them.
     */
    public AirMapInterface build() {
        return new AirMapInterface() {
        };
    }
}
