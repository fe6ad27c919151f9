/*
 * Wraps the reply that carries a new login string inside a data object. The string is bound to the
 * key login_string through Gson's SerializedName, so renaming loginString does not change the key.
 */
package cn.raldadex.apps.citymanager.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 修改名片后的返回，带新的登录串
 */
public class UpdateTokenResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        @SerializedName("login_string")
        private String loginString;

        public String getLoginString() {
            return loginString;
        }

        public void setLoginString(String loginString) {
            this.loginString = loginString;
        }
    }
}
