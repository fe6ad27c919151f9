/*
 * Describes one named time group holding a list of time items, where each item has a start, an
 * end, a map of week-day flags and a deletion marker. The bean and its nested class only store and
 * return values through plain getters and setters, with no checks or conversions.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class DateItemBean extends BaseBean implements Serializable {
    private int time_group_id;
    private String time_group_name;
    /**
     * Not initialized, so getTime_items returns null until setTime_items is called.
     */
    private List<TimeItemsEntity> time_items;

    public void setTime_group_id(int time_group_id) {
        this.time_group_id = time_group_id;
    }

    public void setTime_group_name(String time_group_name) {
        this.time_group_name = time_group_name;
    }

    public void setTime_items(List<TimeItemsEntity> time_items) {
        this.time_items = time_items;
    }

    public int getTime_group_id() {
        return time_group_id;
    }

    public String getTime_group_name() {
        return time_group_name;
    }

    public List<TimeItemsEntity> getTime_items() {
        return time_items;
    }

    /**
     * Static nested class, so items can be built without an enclosing DateItemBean.
     */
    public static class TimeItemsEntity implements Serializable{
        private int id;
        /**
         * Start and end are kept as raw strings; nothing here parses or compares them.
         */
        private String start;
        private String end;
        /**
         * Keys are whatever strings the caller supplies; a day missing from the map has no entry
         * rather than false.
         */
        private HashMap<String,Boolean> week_day;
        /**
         * Defaults to false; set_destory and is_destory read and write it with no side effects.
         */
        private boolean _destory;

        public void setId(int id) {
            this.id = id;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setWeek_day(HashMap<String,Boolean> week_day) {
            this.week_day = week_day;
        }

        public int getId() {
            return id;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public HashMap<String,Boolean> getWeek_day() {
            return week_day;
        }

        public void set_destory(boolean _destory) {
            this._destory = _destory;
        }
        public boolean is_destory(){
            return _destory;
        }
    }
}
