/*
 * Holds the filter criteria for a clue query as a mutable holder with plain getters and setters.
 * No method validates or derives anything, so each value comes back exactly as it was set. The
 * bounty bounds and onlyCollection are ints that default to 0, while the coordinates, range and
 * flag-like fields are strings that default to null.
 */
package cn.raldadex.apps.citymanager.bean.request;

import java.util.ArrayList;

public class ClueReqBean {

    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getClueTypes.
     */
    private ArrayList<String> clueTypes;
    /**
     * The lower and upper bounds are independent, and nothing checks that bountyFrom is at most
     * bountyTo.
     */
    private int bountyFrom;
    private int bountyTo;
    private int onlyCollection;
    /**
     * The coordinates are kept as text, so their format is whatever the caller supplies.
     */
    private String longitude;
    private String latitude;
    private String gmaps;
    private String range;
    private String queryId;
    private String type;
    private String onlyMine;
    private String needGird;

    public ArrayList<String> getClueTypes() {
        return clueTypes;
    }

    public void setClueTypes(ArrayList<String> clueTypes) {
        this.clueTypes = clueTypes;
    }

    public int getBountyFrom() {
        return bountyFrom;
    }

    public void setBountyFrom(int bountyFrom) {
        this.bountyFrom = bountyFrom;
    }

    public int getBountyTo() {
        return bountyTo;
    }

    public void setBountyTo(int bountyTo) {
        this.bountyTo = bountyTo;
    }

    public int getOnlyCollection() {
        return onlyCollection;
    }

    public void setOnlyCollection(int onlyCollection) {
        this.onlyCollection = onlyCollection;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getGmaps() {
        return gmaps;
    }

    public void setGmaps(String gmaps) {
        this.gmaps = gmaps;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOnlyMine() {
        return onlyMine;
    }

    public void setOnlyMine(String onlyMine) {
        this.onlyMine = onlyMine;
    }

    public String getNeedGird() {
        return needGird;
    }

    public void setNeedGird(String needGird) {
        this.needGird = needGird;
    }
}
