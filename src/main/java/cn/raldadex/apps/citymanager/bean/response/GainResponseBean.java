/*
 * Wraps the reply to taking a clue: base status fields plus a DataEntity holding one count.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

/**
 * 领取线索的返回
 */
public class GainResponseBean extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * As an int, it becomes 0 when the key is missing, which reads the same as a real count of
         * zero.
         */
        private int can_processing_num;

        public int getCan_processing_num() {
            return can_processing_num;
        }

        public void setCan_processing_num(int can_processing_num) {
            this.can_processing_num = can_processing_num;
        }
    }
}
