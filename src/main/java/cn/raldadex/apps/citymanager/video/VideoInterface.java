/*
 * Declares a contract with a single no-argument start() method for implementers.
 */
package cn.raldadex.apps.citymanager.video;

public interface VideoInterface {

    public void start();

}
