/*
 * Wraps a single city's id and name under the common response base. data stays null and city_id
 * stays 0 until set, so callers check data before reading the city.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;

import java.io.Serializable;

/**
 * 按经纬度查到的所在城市
 */
public class ChoicePositionBean extends ResponseBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int city_id;
        private String city_name;

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
    }
}
