/*
 * Wraps the reply to uploading a room type: base status fields plus the new room_id inside
 * DataEntity.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

/**
 * 上传房型的返回
 */
public class RoomNetBean extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * As an int, it stays 0 when the key is missing, which cannot be told apart from a real 0
         * id.
         */
        private int room_id;

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }
    }
}
