/*
 * Response model for the ranking of hunters who took part in one kind of task. It holds the base
 * response fields plus a data object with a title, a count and a list of hunters. The nested beans
 * are plain getter and setter holders with no checks.
 */
package cn.raldadex.apps.citymanager.ui.task;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 参与某类任务的猎人排行
 */
public class HunterListBean extends ResponseBaseBean {

    /**
     * Null until setData is called; getData returns it as is.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, like HuntersBean, so a DataBean and its hunter entries can go through Java
     * serialization, provided the list given to setHunters is itself serializable.
     */
    public static class DataBean implements Serializable {

        /** 列表标题，由页面填入 */
        private String clue_name;
        /**
         * Kept apart from hunters, so nothing here makes it equal to the list's size.
         */
        private int hunter_count;
        /**
         * Stored by reference; getHunters returns the same list, so changes made through it change
         * this bean.
         */
        private List<HuntersBean> hunters;

        public String getClue_name() {
            return clue_name;
        }

        public void setClue_name(String clue_name) {
            this.clue_name = clue_name;
        }

        public int getHunter_count() {
            return hunter_count;
        }

        public void setHunter_count(int hunter_count) {
            this.hunter_count = hunter_count;
        }

        public List<HuntersBean> getHunters() {
            return hunters;
        }

        public void setHunters(List<HuntersBean> hunters) {
            this.hunters = hunters;
        }

        public static class HuntersBean implements Serializable {

            private int id;
            private String name;
            private String avatar;
            private String activity_city_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getActivity_city_name() {
                return activity_city_name;
            }

            public void setActivity_city_name(String activity_city_name) {
                this.activity_city_name = activity_city_name;
            }
        }
    }
}
