/*
 * Holds the check result of an SMS code as one boolean inside a data object.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

/**
 * 短信验证码校验结果
 */
public class SmsCodeValidate extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * A primitive boolean, so it reads false until set. The getter is named isIsValid because
         * it is derived from the field name isValid.
         */
        private boolean isValid;

        public boolean isIsValid() {
            return isValid;
        }

        public void setIsValid(boolean isValid) {
            this.isValid = isValid;
        }
    }
}
