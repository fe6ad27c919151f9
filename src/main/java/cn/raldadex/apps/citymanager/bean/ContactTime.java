/*
 * Holds one contact time slot: an id, a label, and start and end times, all as strings set through
 * the constructor or the setters.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

/**
 * 决策人可联系的时间段
 */
public class ContactTime implements Serializable {

    private String id;
    private String labelName;
    private String startTime;
    private String endTime;

    /**
     * No check is made here that the start comes before the end or that either time has any
     * particular format.
     */
    public ContactTime(String id, String labelName, String startTime, String endTime) {
        this.id = id;
        this.labelName = labelName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
