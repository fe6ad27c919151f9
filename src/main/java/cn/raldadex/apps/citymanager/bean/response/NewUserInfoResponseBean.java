/*
 * Wraps a NewUserInfoBean payload that starts as an empty bean, so getData is non-null until
 * replaced.
 */
package cn.raldadex.apps.citymanager.bean.response;

public class NewUserInfoResponseBean extends ResponseBaseBean{
    private NewUserInfoBean data = new NewUserInfoBean();

    public NewUserInfoBean getData() {
        return data;
    }

    public void setData(NewUserInfoBean data) {
        this.data = data;
    }
}
