/*
 * Base for task payloads: carries a lock version plus the hunter id and login string, read from
 * GlobalData when the object is constructed rather than when it is serialized.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import cn.raldadex.apps.citymanager.util.GlobalData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseTask implements Serializable{
    @SerializedName("lock_version")
    private  String lock_version;
    private String user_id = GlobalData.getCustomer().getHunterId();;
    private String login_string= GlobalData.getCustomer().getLogin_string();;

    public BaseTask getTask(){
        return this;
    }

    public void setLockVersion(String id){
        this.lock_version = id;
    }

    public String getLockVersion(){
        return this.lock_version;
    }

}
