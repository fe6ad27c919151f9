/*
 * Wraps the reply to a thumbs-up action, whose data object carries a single fiiish_id string.
 * getData() is null until setData is called.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

/**
 * 点赞的返回
 */
public class ThumbsUpResponseBean extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private String fiiish_id;

        public String getFiiish_id() {
            return fiiish_id;
        }

        public void setFiiish_id(String fiiish_id) {
            this.fiiish_id = fiiish_id;
        }
    }
}
