/*
 * Wraps the reply to uploading a house: base status fields plus the new house_id inside
 * DataEntity.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

/**
 * 上传房源的返回
 */
public class HouseNetBean extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * Stays 0 when the reply lacks it, so a 0 cannot be told apart from a missing id.
         */
        private int house_id;

        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }
    }
}
