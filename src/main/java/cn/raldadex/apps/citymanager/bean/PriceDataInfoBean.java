/*
 * Holds price data as a list of lists of PricesEntity items, and inherits whatever BaseBean
 * declares. Each entry carries a time group id and name, a target id, a number, a price as text,
 * and minimum and maximum prices typed as Object. Both classes implement Serializable, so the
 * whole structure can be serialized as long as the values stored in it can be.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;
import java.util.List;

public class PriceDataInfoBean extends BaseBean implements Serializable {

    /**
     * The outer index picks an inner list and the inner index picks an entry. The field stays null
     * until the setter runs.
     */
    private List<List<PricesEntity>> time_prices;

    public void setTime_prices(List<List<PricesEntity>> time_prices) {
        this.time_prices = time_prices;
    }

    public List<List<PricesEntity>> getTime_prices() {
        return time_prices;
    }

    /**
     * Plain getter-and-setter entry. Its int fields read 0 and its object fields read null until
     * they are set.
     */
    public static class PricesEntity implements Serializable {

        private int time_group_id;
        private String time_group_name;
        private int target_id;
        private int number;
        /**
         * The price is kept as a string, so any arithmetic needs parsing first.
         */
        private String price;
        /**
         * Typed as Object, so callers must check the runtime type before use. Both bounds are null
         * when never set.
         */
        private Object min_price;
        private Object max_price;

        public void setTime_group_id(int time_group_id) {
            this.time_group_id = time_group_id;
        }

        public void setTime_group_name(String time_group_name) {
            this.time_group_name = time_group_name;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setMin_price(Object min_price) {
            this.min_price = min_price;
        }

        public void setMax_price(Object max_price) {
            this.max_price = max_price;
        }

        public int getTime_group_id() {
            return time_group_id;
        }

        public String getTime_group_name() {
            return time_group_name;
        }

        public int getTarget_id() {
            return target_id;
        }

        public int getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public Object getMin_price() {
            return min_price;
        }

        public Object getMax_price() {
            return max_price;
        }
    }
}
