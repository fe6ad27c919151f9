/*
 * Holds year, month and day values with counts; month and day counts default to 12 and 31.
 */
package cn.raldadex.hunter.model;

public class DateType {
    public int year;
    public int month;
    public int day;
    public int yearCount;
    public int monthCount = 12;
    public int dayCount = 31;
}
