/*
 * Holds one photo's URLs, file key and upload state, and announces progress changes on the default
 * EventBus.
 */
package cn.raldadex.apps.citymanager.bean;

import cn.raldadex.apps.citymanager.model.MessageEvent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class PhotoBean implements Serializable {
    public String url;
    public String file_key;
    public String large_url;
    public int position;
    public int outPosition;
    public boolean isLoading;
    public String errorMsg;
    /**
     * Starts at 1; writing the field directly skips the event that setProgress posts.
     */
    public double progress = 1;
    public String etag;
    public void setProgress(double progress){
        this.progress = progress;
        // Posts on every call, even when the value is unchanged, and tags the event with position
        // and outPosition so listeners can tell which photo it is for.
        EventBus.getDefault().post(new MessageEvent("on_progress_changed", progress,position, outPosition));
    }
}
