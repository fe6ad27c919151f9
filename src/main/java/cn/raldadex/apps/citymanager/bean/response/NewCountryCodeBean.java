/*
 * Carries country code data in its data field: a map from each string key to a list of area code
 * strings, plus a list of CountryCodeBean entries. Both are null until set.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewCountryCodeBean extends ResponseBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared with HashMap and ArrayList, which are Serializable. Java serialization still needs
     * every inner list and every CountryCodeBean at runtime to be serializable too.
     */
    public static class DataBean implements Serializable {

        private HashMap<String, List<String>> country_area_codes;
        private ArrayList<CountryCodeBean> country_codes;

        public HashMap<String, List<String>> getCountry_area_codes() {
            return country_area_codes;
        }

        public void setCountry_area_codes(HashMap<String, List<String>> country_area_codes) {
            this.country_area_codes = country_area_codes;
        }

        public ArrayList<CountryCodeBean> getCountry_codes() {
            return country_codes;
        }

        public void setCountry_codes(ArrayList<CountryCodeBean> country_codes) {
            this.country_codes = country_codes;
        }
    }
}
