/*
 * Map marker options for one clue marker in a city view. It carries a Clue besides the position,
 * title and anchor kept by the map library's base options. getMarker builds a CityMarker and
 * copies the clue onto it. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them.
 */
package cn.raldadex.apps.citymanager.view;

import android.os.Parcel;
import android.os.Parcelable;

import cn.raldadex.apps.citymanager.bean.response.Clue;

import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * 城市里的单个线索气泡的MarkerView选项，value(clue)设置气泡对应的线索
 */
public class CityMarkerOption extends BaseMarkerViewOptions<CityMarker, CityMarkerOption> {

    private Clue clue;

    public CityMarkerOption() {
    }

    protected CityMarkerOption(Parcel in) {
        // A flag byte written by writeToParcel tells whether a position follows. Latitude is read
        // before longitude, matching the write order.
        if (in.readByte() != 0) {
            position(new LatLng(in.readDouble(), in.readDouble()));
        }
        title(in.readString());
        anchor(in.readFloat(), in.readFloat());
        // The clue is read last. Any new field must be added at the same place in both the read
        // and the write, or every value after it would be shifted.
        value((Clue) in.readParcelable(Clue.class.getClassLoader()));
    }

    /**
     * 设置气泡对应的线索
     */
    public CityMarkerOption value(Clue clue) {
        this.clue = clue;
        // Returns this object so the call can be chained with the other option setters.
        return getThis();
    }

    public Clue getClue() {
        return clue;
    }

    @Override
    public CityMarkerOption getThis() {
        return this;
    }

    @Override
    public CityMarker getMarker() {
        CityMarker marker = new CityMarker(this);
        // The marker constructor does not receive the clue, so it is set here explicitly.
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
        // Writes 1 or 0 so that a missing position can be restored as absent instead of failing on
        // read.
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

    public static final Parcelable.Creator<CityMarkerOption> CREATOR = new Parcelable.Creator<CityMarkerOption>() {
        @Override
        public CityMarkerOption createFromParcel(Parcel in) {
            return new CityMarkerOption(in);
        }

        @Override
        public CityMarkerOption[] newArray(int size) {
            return new CityMarkerOption[size];
        }
    };
}
