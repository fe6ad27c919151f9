/*
 * A Mapbox MarkerView built from a GirdMarkerOption that carries a Clue, so code working through
 * BaseMarkerView can read the clue back from the marker.
 */
package cn.raldadex.apps.citymanager.view;

import cn.raldadex.apps.citymanager.bean.response.Clue;
import cn.raldadex.apps.citymanager.event.BaseMarkerView;

import com.mapbox.mapboxsdk.annotations.MarkerView;

public class GirdMarker extends MarkerView implements BaseMarkerView{

    private Clue clue;

    GirdMarker(GirdMarkerOption baseHunterMarkerOption) {
        super(baseHunterMarkerOption);
    }

    public void setClue(Clue clue) {
        this.clue = clue;
    }

    @Override
    public Clue getClue() {
        return this.clue;
    }
}
