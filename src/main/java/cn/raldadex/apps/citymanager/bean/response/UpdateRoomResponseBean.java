/*
 * A plain list of id pairs; callers find a local id's entry to learn the server id that goes with
 * it.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 批量更新房型的返回：本地房型 id 对应服务器房型 id
 */
public class UpdateRoomResponseBean extends ResponseBaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * Both ids are primitive ints that read 0 until set, so 0 cannot mark a missing id.
         */
        private int local_room_id;
        private int room_id;

        public int getLocal_room_id() {
            return local_room_id;
        }

        public void setLocal_room_id(int local_room_id) {
            this.local_room_id = local_room_id;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }
    }
}
