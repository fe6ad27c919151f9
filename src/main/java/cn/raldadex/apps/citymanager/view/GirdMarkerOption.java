/*
 * Map marker options for a marker that stands for one grid cell grouping several points. It
 * carries a Clue besides the base position, title and anchor. getMarker builds a GirdMarker and
 * copies the clue onto it. Parcel reading and writing must stay in the same field order.
 */
package cn.raldadex.apps.citymanager.view;

import android.os.Parcel;
import android.os.Parcelable;

import cn.raldadex.apps.citymanager.bean.response.Clue;

import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * 网格聚合的线索气泡（一个格子里有多个POI）的MarkerView选项，value(clue)设置气泡对应的线索
 */
public class GirdMarkerOption extends BaseMarkerViewOptions<GirdMarker, GirdMarkerOption> {

    private Clue clue;

    public GirdMarkerOption() {
    }

    protected GirdMarkerOption(Parcel in) {
        // Reads the presence byte first. Only when it is nonzero do two doubles follow, latitude
        // then longitude.
        if (in.readByte() != 0) {
            position(new LatLng(in.readDouble(), in.readDouble()));
        }
        title(in.readString());
        anchor(in.readFloat(), in.readFloat());
        // Read in the same position as writeToParcel writes the clue, after the two anchor floats.
        value((Clue) in.readParcelable(Clue.class.getClassLoader()));
    }

    /**
     * 设置气泡对应的线索
     */
    public GirdMarkerOption value(Clue clue) {
        this.clue = clue;
        // Returns this object so the call chains with the other option setters.
        return getThis();
    }

    public Clue getClue() {
        return clue;
    }

    @Override
    public GirdMarkerOption getThis() {
        return this;
    }

    @Override
    public GirdMarker getMarker() {
        GirdMarker marker = new GirdMarker(this);
        // The clue is copied onto the new marker because the constructor does not take it.
        marker.setClue(clue);
        return marker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        LatLng position = getPosition();
        // A presence flag allows a null position to be written and read back as absent.
        dest.writeByte((byte) (position != null ? 1 : 0));
        if (position != null) {
            dest.writeDouble(position.getLatitude());
            dest.writeDouble(position.getLongitude());
        }
        dest.writeString(getTitle());
        dest.writeFloat(getAnchorU());
        dest.writeFloat(getAnchorV());
        dest.writeParcelable(clue, flags);
    }

    public static final Parcelable.Creator<GirdMarkerOption> CREATOR = new Parcelable.Creator<GirdMarkerOption>() {
        @Override
        public GirdMarkerOption createFromParcel(Parcel in) {
            return new GirdMarkerOption(in);
        }

        @Override
        public GirdMarkerOption[] newArray(int size) {
            return new GirdMarkerOption[size];
        }
    };
}
