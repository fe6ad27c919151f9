/*
 * A keyed list of Option entries; the key defaults to "default" and the list starts empty.
 */
package cn.raldadex.hunter.model;

import java.util.ArrayList;

public class Options {
    public String key = "default";
    public ArrayList<Option> options = new ArrayList<>();
}
