/*
 * Request model for creating or updating a room: one Room of string fields in three languages with
 * size, limits and bed data, plus the house_id it belongs to. Room is static, so it can be created
 * without a CreateRoomBean.
 */
package cn.raldadex.apps.citymanager.bean;

import java.util.List;

/**
 * 创建/更新 房间 model
 */
public class CreateRoomBean extends BaseBean {
    /**
     * Created with the bean so Room fields can be set directly; house_id starts null.
     */
    public Room room = new Room();
    public String house_id;

    /**
     * Bed data can go in two forms, the bed_configurations list of BedInfoBean or the four flat
     * single- and double-bed strings, and nothing here keeps them in step. The three lists stay
     * null until assigned.
     */
    public static class Room {
        /**
         * 中文名称
         */
        public String standard_name;
        /**
         * 中文猜你看
         */
        public String customize_name;
        /**
         * 中文描述
         */
        public String describe_name;
        /**
         * 当地名称
         */
        public String standard_local_name;
        /**
         * 当地猜你看
         */
        public String customize_local_name;
        /**
         * 当地描述
         */
        public String describe_local_name;
        /**
         * 英文名称
         */
        public String standard_english_name;
        /**
         * 英文猜你看
         */
        public String customize_english_name;
        /**
         * 英文描述
         */
        public String describe_english_name;
        /**
         * 房间类型
         */
        public String room_type;
        /**
         * 楼层
         */
        public String floor;
        /**
         * 面积
         */
        public String dimension;
        /**
         * 最大可住人数限制
         */
        public String max_children;
        /**
         * 房间数量
         */
        public String number;
        /**
         * 房间编号
         */
        public String room_num_type;
        /**
         * 加床限制
         */
        public String append_limit;
        /**
         * 床信息
         */
        public List<BedInfoBean> bed_configurations;
        /**
         * 性别
         */
        public String gender_type;
        /**
         * 单人床数量
         */
        public String single_bed_num;
        /**
         * 双人床数量
         */
        public String double_bed_num;
        /**
         * 单人床宽度
         */
        public String single_bed_width;
        /**
         * 双人床尺寸
         */
        public String double_bed_width;
        /**
         * rate_plan_ids
         */
        public List<Integer> rate_plan_ids;

        /**
         * devices
         */
        public List<Integer> devices;
    }
}
