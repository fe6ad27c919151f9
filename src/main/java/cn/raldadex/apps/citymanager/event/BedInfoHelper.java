/*
 * Declares one hook, with no arguments or result, for setting default bed information.
 */
package cn.raldadex.apps.citymanager.event;

public interface BedInfoHelper {
    void initBedDefaultInfo();
}
