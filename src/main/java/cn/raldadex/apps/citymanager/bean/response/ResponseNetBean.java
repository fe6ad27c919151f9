/*
 * Wraps a single boolean flag, message, behind one plain setter and getter.
 */
package cn.raldadex.apps.citymanager.bean.response;

public class ResponseNetBean {
    private boolean message;

    public void setMessage(boolean message) {
        this.message = message;
    }

    public boolean isMessage() {
        return message;
    }
}
