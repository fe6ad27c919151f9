/*
 * Describes one named item by its type, default value, Props, option source and list of Validates.
 */
package cn.raldadex.hunter.model;

import java.util.ArrayList;

public class Meta  {
    public Object default_value;
    public String name;
    public Props props;
    public String type;
    public String opts_source;
    public ArrayList<Validates> validates;
    public String validateString;
}
