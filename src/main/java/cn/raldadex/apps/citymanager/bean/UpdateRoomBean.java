/*
 * Holds a list of Room records whose public fields are filled directly, with no accessors.
 */
package cn.raldadex.apps.citymanager.bean;

import java.util.ArrayList;
import java.util.List;

public class UpdateRoomBean extends BaseBean {

    /**
     * Starts as an empty ArrayList, so callers can add rooms without a null check. Assigning null
     * to this public field removes that guarantee.
     */
    public List<Room> rooms_params = new ArrayList<>();

    public static class Room {

        /**
         * An int, so an unset value reads as 0. The other scalar fields are strings that default
         * to null.
         */
        public int local_room_id;
        public String describe_name;
        public String describe_local_name;
        public String describe_english_name;
        public String standard_name;
        public String standard_local_name;
        public String standard_english_name;
        public String customize_name;
        public String customize_local_name;
        public String customize_english_name;
        public String append_limit;
        public String room_id;
        /**
         * bed_configurations, rate_plan_ids and devices start null, unlike rooms_params, so each
         * must be created before anything is added to it.
         */
        public List<BedInfoBean> bed_configurations;
        public String room_type;
        public String room_num_type;
        public String number;
        public String floor;
        public String gender_type;
        public String max_children;
        public String single_bed_width;
        public String double_bed_width;
        public String single_bed_num;
        public String double_bed_num;
        public String dimension;
        public List<Integer> rate_plan_ids;
        public List<Integer> devices;
    }
}
