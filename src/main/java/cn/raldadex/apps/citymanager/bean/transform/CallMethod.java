/*
 * Pairs an action name with a result map from string keys to values of any type. The values are
 * typed Object, so callers check their runtime type before casting.
 */
package cn.raldadex.apps.citymanager.bean.transform;

import java.util.HashMap;

public class CallMethod {

    private String action;
    private HashMap<String, Object> result;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public HashMap<String, Object> getResult() {
        return result;
    }

    public void setResult(HashMap<String, Object> result) {
        this.result = result;
    }
}
