/*
 * Mapbox marker view that carries its Clue; it is built only within this package from a
 * HunterMarkerOption, and getClue returns null until setClue runs.
 */
package cn.raldadex.apps.citymanager.view;

import cn.raldadex.apps.citymanager.bean.response.Clue;
import cn.raldadex.apps.citymanager.event.BaseMarkerView;

import com.mapbox.mapboxsdk.annotations.MarkerView;

public class HunterMarker extends MarkerView implements BaseMarkerView {

    private Clue clue;

    HunterMarker(HunterMarkerOption baseHunterMarkerOption) {
        super(baseHunterMarkerOption);
    }

    @Override
    public Clue getClue() {
        return clue;
    }

    public void setClue(Clue clue) {
        this.clue = clue;
    }
}
