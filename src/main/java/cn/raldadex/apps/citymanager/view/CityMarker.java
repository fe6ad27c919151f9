/*
 * A Mapbox map marker that carries the Clue it stands for and returns it through
 * BaseMarkerView.getClue. getClue returns null until setClue has been called.
 */
package cn.raldadex.apps.citymanager.view;

import cn.raldadex.apps.citymanager.bean.response.Clue;
import cn.raldadex.apps.citymanager.event.BaseMarkerView;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.MarkerView;

public class CityMarker extends MarkerView implements BaseMarkerView {

    private Icon smallIcon;
    private Clue clue;

    public CityMarker(CityMarkerOption options) {
        super(options);
    }

    @Override
    public Clue getClue() {
        return clue;
    }

    public void setClue(Clue clue) {
        this.clue = clue;
    }
}
