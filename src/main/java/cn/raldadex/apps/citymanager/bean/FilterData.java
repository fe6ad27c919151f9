/*
 * Holds filter choices (types, a bounty range and two boolean toggles) as a data-binding
 * observable. Each setter stores its value and then fires a fixed property id through this class's
 * own PropertyChangeRegistry, so bound views refresh. The registry is transient and can be missing
 * after deserialization, so every method that touches it either recreates it or skips when it is
 * null. The fields are public, so assigning them directly bypasses notification.
 */
package cn.raldadex.apps.citymanager.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import cn.raldadex.apps.citymanager.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class  FilterData extends BaseObservable implements Serializable {
    public ArrayList<String> types = new ArrayList<>();
    public int maxBounty;
    public int minBounty;
    public boolean isOnlyShowMe = false;
    /**
     * The defaults 0 and 100 survive only when Utils.getStaticInfo() returns null; otherwise the
     * constructor replaces both.
     */
    public int bountyFrom = 0;
    public int bountyTo = 100;
    public boolean isOnlyCollection = false;

    /**
     * Java serialization skips transient fields, so a deserialized FilterData has this null until
     * notifyChange or addOnPropertyChangedCallback rebuilds it.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public FilterData() {
        // Calls getStaticInfo twice, reading the same chain down to common info once for
        // bounty_from and once for bounty_to.
        if(Utils.getStaticInfo()!=null){
            bountyFrom = Utils.getStaticInfo().getData().getCommon_info().getBounty_from();
            bountyTo = Utils.getStaticInfo().getData().getCommon_info().getBounty_to();
        }
    }

    @Bindable
    public ArrayList<String> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<String> types) {
        this.types = types;
        // Each setter passes its own fixed id; a new or changed setter must use the id that
        // listeners expect for the matching getter.
        notifyChange(35);
    }

    @Bindable
    public int getMaxBounty() {
        return maxBounty;
    }

    public void setMaxBounty(int maxBounty) {
        this.maxBounty = maxBounty;
        notifyChange(25);
    }

    @Bindable
    public int getMinBounty() {
        return minBounty;
    }

    public void setMinBounty(int minBounty) {
        this.minBounty = minBounty;
        notifyChange(26);
    }

    @Bindable
    public boolean getIsOnlyShowMe() {
        return isOnlyShowMe;
    }

    public void setIsOnlyShowMe(boolean onlyShowMe) {
        isOnlyShowMe = onlyShowMe;
        notifyChange(18);
    }

    @Bindable
    public int getBountyFrom() {
        return bountyFrom;
    }

    public void setBountyFrom(int bountyFrom) {
        this.bountyFrom = bountyFrom;
        notifyChange(3);
    }

    @Bindable
    public int getBountyTo() {
        return bountyTo;
    }

    public void setBountyTo(int bountyTo) {
        this.bountyTo = bountyTo;
        notifyChange(4);
    }

    @Bindable
    public boolean getIsOnlyCollection() {
        return isOnlyCollection;
    }

    public void setIsOnlyCollection(boolean onlyCollection) {
        isOnlyCollection = onlyCollection;
        notifyChange(17);
    }

    /**
     * Lazily creates the registry so that a setter called on a deserialized instance does not fail
     * on a null registry.
     */
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null)
            propertyChangeRegistry = new PropertyChangeRegistry();
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null)
            propertyChangeRegistry = new PropertyChangeRegistry();
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        // With no registry there is nothing to remove, so a null registry is skipped rather than
        // created.
        if (propertyChangeRegistry != null)
            propertyChangeRegistry.remove(callback);
    }

}
