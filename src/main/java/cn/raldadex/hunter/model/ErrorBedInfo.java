/*
 * Holds a bed type, bed count and bed width as plain public fields.
 */
package cn.raldadex.hunter.model;

public class ErrorBedInfo {
    public int bed_type;
    public int bed_count;
    public float bed_width;
}
