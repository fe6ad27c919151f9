/*
 * Mutable holder that pairs a component name with a launch-options Bundle. Both are set through
 * the constructor or setters and returned exactly as stored, with no copy or null check here.
 */
package cn.raldadex.apps.citymanager.model;

import android.os.Bundle;

public class ReactInfo {
    private String mainComponentName;
    private Bundle launchOptions;

    public ReactInfo(String mainComponentName, Bundle launchOptions){
        this.mainComponentName = mainComponentName;
        this.launchOptions = launchOptions;
    }

    public void setMainComponentName(String mainComponentName){
        this.mainComponentName = mainComponentName;
    }

    public void setLaunchOptions(Bundle launchOptions){
        this.launchOptions = launchOptions;
    }

    public String getMainComponentName(){
        return  this.mainComponentName;
    }

    public Bundle getLaunchOptions(){
        return  this.launchOptions;
    }
}
