/*
 * One validation rule, given by its name, type, option source, value and error message.
 */
package cn.raldadex.hunter.model;

public class Validates {
    public String name;
    public String type;
    public String opts_source;
    public String value;
    public String error_msg;
}
