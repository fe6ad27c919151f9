/*
 * Serializable tree for a house price reply. The top bean carries its own code and msg strings
 * instead of extending ResponseBaseBean, and its data holds house fields, a list of DateItemBean
 * templates and time_group_prices. Prices nest three levels below data: each TimeGroupPricesEntity
 * lists RoomRatePlansEntity objects, and each of those holds a list of lists of PricesEntity
 * leaves. Every class here implements Serializable, so Java serialization of a filled tree also
 * needs DateItemBean, and whatever objects sit in min_price and max_price, to be serializable.
 */
package cn.raldadex.apps.citymanager.bean.response;

import cn.raldadex.apps.citymanager.bean.DateItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * Accessors only store and return values and nothing checks code or msg, so callers decide what
 * counts as success.
 */
public class HousePriceInfoBean implements Serializable {

    private String code;
    private String msg;
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Accessors hand back the stored objects with no copy or check, so changing a returned list
     * changes this bean.
     */
    public static class DataEntity implements Serializable {

        private int house_id;
        private String house_name;
        private String currency_unit;
        private String external_bed_mode;
        /**
         * A bare int; this class gives its values no meaning and does not restrict their range.
         */
        private int price_mode;
        /**
         * Null when the payload omits it, so check for null before iterating.
         */
        private List<TimeGroupPricesEntity> time_group_prices;
        /**
         * DateItemBean comes from the parent package. It must be Serializable too, or serializing
         * this DataEntity throws NotSerializableException once the list holds items.
         */
        private List<DateItemBean> default_templates;

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public void setCurrency_unit(String currency_unit) {
            this.currency_unit = currency_unit;
        }

        public void setExternal_bed_mode(String external_bed_mode) {
            this.external_bed_mode = external_bed_mode;
        }

        public void setPrice_mode(int price_mode) {
            this.price_mode = price_mode;
        }

        public void setTime_group_prices(List<TimeGroupPricesEntity> time_group_prices) {
            this.time_group_prices = time_group_prices;
        }

        public void setDefault_templates(List<DateItemBean> default_templates) {
            this.default_templates = default_templates;
        }

        public int getHouse_id() {
            return house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getCurrency_unit() {
            return currency_unit;
        }

        public String getExternal_bed_mode() {
            return external_bed_mode;
        }

        public int getPrice_mode() {
            return price_mode;
        }

        public List<TimeGroupPricesEntity> getTime_group_prices() {
            return time_group_prices;
        }

        public List<DateItemBean> getDefault_templates() {
            return default_templates;
        }

        public static class TimeGroupPricesEntity implements Serializable {

            /**
             * room_id is a String while house_id is an int, so these ids cannot be compared
             * without conversion.
             */
            private String room_id;
            private String room_name;
            private List<RoomRatePlansEntity> room_rate_plans;

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public void setRoom_rate_plans(List<RoomRatePlansEntity> room_rate_plans) {
                this.room_rate_plans = room_rate_plans;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public List<RoomRatePlansEntity> getRoom_rate_plans() {
                return room_rate_plans;
            }

            public static class RoomRatePlansEntity implements Serializable {

                private int room_rate_plan_id;
                private String room_rate_plan_name;
                /**
                 * The outer list holds inner lists of PricesEntity. Nothing requires the inner
                 * lists to share a length, and either level may be null or empty.
                 */
                private List<List<PricesEntity>> prices;

                public void setRoom_rate_plan_id(int room_rate_plan_id) {
                    this.room_rate_plan_id = room_rate_plan_id;
                }

                public void setRoom_rate_plan_name(String room_rate_plan_name) {
                    this.room_rate_plan_name = room_rate_plan_name;
                }

                public void setPrices(List<List<PricesEntity>> prices) {
                    this.prices = prices;
                }

                public int getRoom_rate_plan_id() {
                    return room_rate_plan_id;
                }

                public String getRoom_rate_plan_name() {
                    return room_rate_plan_name;
                }

                public List<List<PricesEntity>> getPrices() {
                    return prices;
                }

                /**
                 * Leaf of the nested prices lists; its int fields read 0 and is_overdue reads
                 * false when their keys are absent.
                 */
                public static class PricesEntity implements Serializable {

                    private int time_group_id;
                    private String time_group_name;
                    private int target_id;
                    private int number;
                    /**
                     * price is a String, so any arithmetic needs parsing first.
                     */
                    private String price;
                    /**
                     * Typed Object, so the runtime type depends on what the deserializer produces;
                     * check it with instanceof before casting.
                     */
                    private Object min_price;
                    private Object max_price;
                    private boolean is_overdue;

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

                    public void setIs_overdue(boolean is_overdue) {
                        this.is_overdue = is_overdue;
                    }

                    public boolean is_overdue() {
                        return is_overdue;
                    }
                }
            }
        }
    }
}
