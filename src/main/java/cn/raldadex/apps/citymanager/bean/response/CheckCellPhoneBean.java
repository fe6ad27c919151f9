/*
 * Response whose data holds one boolean, isExist. data is null until set, and isExist starts
 * false, so a missing flag reads as false.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

/**
 * 检查手机号是否已注册
 */
public class CheckCellPhoneBean extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private boolean isExist;

        public boolean isIsExist() {
            return isExist;
        }

        public void setIsExist(boolean isExist) {
            this.isExist = isExist;
        }
    }
}
