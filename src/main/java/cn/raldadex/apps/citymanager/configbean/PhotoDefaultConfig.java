/*
 * Default photo settings held in public mutable fields; each new instance starts with these
 * values.
 */
package cn.raldadex.apps.citymanager.configbean;

import java.io.Serializable;

public class PhotoDefaultConfig implements Serializable{
    public int minWidth = 2048;
    public int minHeight = 1024;
    public boolean checkExif = true;
    public String mediaType = "photo";
}
