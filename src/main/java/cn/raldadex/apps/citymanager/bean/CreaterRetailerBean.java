/*
 * Request model for a retailer: one eagerly created Retailer of name, contact, password and city
 * id strings.
 */
package cn.raldadex.apps.citymanager.bean;

public class CreaterRetailerBean extends BaseBean {
    public Retailer retailer = new Retailer();

    public static class Retailer {
        public String name;
        public String cellphone_code;
        public String cellphone_num;
        public String email;
        public String password;
        public String city_id;
    }
}
