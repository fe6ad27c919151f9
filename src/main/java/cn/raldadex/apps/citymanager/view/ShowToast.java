/*
 * A Toast with short duration that also stores a message string, which getMessage returns.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.widget.Toast;

public class ShowToast extends Toast {

    private String msg;

    public ShowToast(Context context, String msg){
        super(context);
        this.msg = msg;
        setDuration(Toast.LENGTH_SHORT);
    }

    public String getMessage() {
        return msg;
    }
}
