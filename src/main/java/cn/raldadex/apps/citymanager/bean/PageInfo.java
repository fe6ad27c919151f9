/*
 * Pairs an Activity subclass with a page name, both fixed in the constructor; the class exposes no
 * accessors for them.
 */
package cn.raldadex.apps.citymanager.bean;

import android.app.Activity;

public class PageInfo {
    private Class<? extends Activity> pageClass;
    private String pageName;
    public PageInfo(Class<? extends Activity> pageClass,String pageName){
        this.pageClass = pageClass;
        this.pageName = pageName;
    }
}
