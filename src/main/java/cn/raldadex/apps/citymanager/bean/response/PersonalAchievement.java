/*
 * Holds a personal bounty summary response. Its data object gives a total bounty amount plus
 * counts of tasks, cities and hours.
 */
package cn.raldadex.apps.citymanager.bean.response;

public class PersonalAchievement extends ResponseBaseBean {

    /**
     * 个人赏金成就
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The bounty total is a String while the three counts are ints. The amount is shown as it
     * arrives and is never parsed here. A count that is never set stays 0, not null.
     */
    public static class DataBean {
        /**
         * 总赏金金额
         */
        private String total_bounty;
        /**
         * 成就任务数
         */
        private int total_task;
        /**
         * 城市个数
         */
        private int total_city_count;
        /**
         * 时长（小时）
         */
        private int duration_hours;

        public String getTotal_bounty() {
            return total_bounty;
        }

        public void setTotal_bounty(String total_bounty) {
            this.total_bounty = total_bounty;
        }

        public int getTotal_task() {
            return total_task;
        }

        public void setTotal_task(int total_task) {
            this.total_task = total_task;
        }

        public int getTotal_city_count() {
            return total_city_count;
        }

        public void setTotal_city_count(int total_city_count) {
            this.total_city_count = total_city_count;
        }

        public int getDuration_hours() {
            return duration_hours;
        }

        public void setDuration_hours(int duration_hours) {
            this.duration_hours = duration_hours;
        }
    }
}
