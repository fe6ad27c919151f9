/*
 * Carries a response payload of one DataEntity holding a retailer id, a retailer user id and a
 * country code. Callers reach them through getData, which returns null until setData is called or
 * the field is otherwise filled.
 */
package cn.raldadex.apps.citymanager.bean.response;

public class RetailerNetBean extends ResponseBaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return this.data;
    }

    /**
     * Both int ids read 0, and country_code reads null, until they are set.
     */
    public static class DataEntity {
        private int retailer_id;
        private int retailer_user_id;
        private String country_code;

        public void setRetailer_id(int retailer_id) {
            this.retailer_id = retailer_id;
        }

        public void setRetailer_user_id(int retailer_user_id) {
            this.retailer_user_id = retailer_user_id;
        }

        public int getRetailer_id() {
            return retailer_id;
        }

        public int getRetailer_user_id() {
            return retailer_user_id;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }
    }
}
