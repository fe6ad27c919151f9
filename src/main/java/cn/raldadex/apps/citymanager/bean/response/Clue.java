/*
 * Clue model that Gson fills from snake_case keys and that Android data binding can observe. Each
 * setter stores its value and then reports a fixed integer property id through a
 * PropertyChangeRegistry that this class keeps privately, overriding BaseObservable's callback
 * methods to use it. The class is also Parcelable: writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. Gird extends it with one more field.
 */
package cn.raldadex.apps.citymanager.bean.response;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Clue extends BaseObservable implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("is_available")
    private boolean isAvailable;
    @SerializedName("is_collection")
    private boolean isCollection;
    @SerializedName("is_processing")
    private boolean isProcessing;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("poi_count")
    private int poiCount;
    /**
     * Defaults to "RestaurantPoiResource" when the payload has no poi_type, because the no-arg
     * constructor runs the field initializers before Gson fills fields; an explicit JSON null
     * still overwrites it with null.
     */
    @SerializedName("poi_type")
    private String poiType = "RestaurantPoiResource";

    /**
     * Holds the callbacks added through addOnPropertyChangedCallback; transient keeps Gson from
     * reading or writing it.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public Clue() {
    }

    @Bindable
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
        // Notifies even when the value is unchanged, so bound views refresh on every setter call;
        // the same holds for each setter below.
        notifyChange(14);
    }

    @Bindable
    public boolean getIsAvailable() {
        return this.isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
        notifyChange(15);
    }

    @Bindable
    public boolean getIsCollection() {
        return this.isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
        notifyChange(16);
    }

    @Bindable
    public boolean getIsProcessing() {
        return this.isProcessing;
    }

    public void setIsProcessing(boolean isProcessing) {
        this.isProcessing = isProcessing;
        notifyChange(19);
    }

    @Bindable
    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        notifyChange(20);
    }

    @Bindable
    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        notifyChange(23);
    }

    @Bindable
    public int getPoiCount() {
        return this.poiCount;
    }

    public void setPoiCount(int poiCount) {
        this.poiCount = poiCount;
        notifyChange(29);
    }

    @Bindable
    public String getPoiType() {
        return poiType;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
        notifyChange(30);
    }

    // The registry is transient, so it may be null after deserialization
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Created here too if missing, so a callback added before any setter call is kept rather
        // than lost.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // With no registry there is nothing to remove, so this returns without creating one.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is the parcel layout that the Parcel constructor reads back. Booleans travel
        // as one byte each, 1 or 0, and the registry is not written, so callbacks are not carried
        // over.
        dest.writeInt(this.id);
        dest.writeByte(this.isAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCollection ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isProcessing ? (byte) 1 : (byte) 0);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeInt(this.poiCount);
        dest.writeString(this.poiType);
    }

    /**
     * Field initializers run before this body, so the registry starts fresh and the poiType
     * default is replaced by the parcelled value, which may be null.
     */
    protected Clue(Parcel in) {
        this.id = in.readInt();
        this.isAvailable = in.readByte() != 0;
        this.isCollection = in.readByte() != 0;
        this.isProcessing = in.readByte() != 0;
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.poiCount = in.readInt();
        this.poiType = in.readString();
    }

    public static final Creator<Clue> CREATOR = new Creator<Clue>() {
        @Override
        public Clue createFromParcel(Parcel source) {
            return new Clue(source);
        }

        @Override
        public Clue[] newArray(int size) {
            return new Clue[size];
        }
    };
}
