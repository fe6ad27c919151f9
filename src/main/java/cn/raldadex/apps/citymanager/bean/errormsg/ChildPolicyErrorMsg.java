/*
 * Holds one ErrorMsg bound to the JSON key min_age_check_in. It starts as an empty instance, so
 * reading it needs no null check unless a setter stores null.
 */
package cn.raldadex.apps.citymanager.bean.errormsg;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChildPolicyErrorMsg implements Serializable {
    @SerializedName("min_age_check_in")
    private ErrorMsg min_age_check_in = new ErrorMsg();

    public ErrorMsg getMin_age_check_in() {
        return min_age_check_in;
    }

    public void setMin_age_check_in(ErrorMsg min_age_check_in) {
        this.min_age_check_in = min_age_check_in;
    }
}
