/*
 * Pairs an integer code with a string value in public fields.
 */
package cn.raldadex.hunter.model;

public class ErrorDeviceInfo {
    public int code;
    public String value;
}
