/*
 * Holds a response listing countries, each with an id, a name and a latitude/longitude pair, as
 * public fields with no accessors. The nested types and ArrayList are Serializable, so a DataBean
 * and its list can be serialized together.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

public class PoiCountryResponseBean extends ResponseBaseBean {

    public DataBean data;

    public static class DataBean implements Serializable {

        public ArrayList<CountriesBean> countries;

        public static class CountriesBean implements Serializable {
            public int country_id;
            public String country_name;
            public double latitude;
            public double longitude;
        }
    }
}
