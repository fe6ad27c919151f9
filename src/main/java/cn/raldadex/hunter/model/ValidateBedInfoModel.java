/*
 * Holds the bed type as an int, and the bed count and width as strings.
 */
package cn.raldadex.hunter.model;

public class ValidateBedInfoModel {
    public int bed_type;
    public String bed_count;
    public String bed_width;
}
