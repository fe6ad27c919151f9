/*
 * Holds a large configuration payload as a tree of nested Serializable beans. StaticBean carries
 * one DataBean, which groups jargon word lists, clue-type lists and maps, sample image lists, a
 * blacklist and three info blocks: CommonInfoBean, CtripInfoBean and WakaInfoBean. Each block is
 * built from lists and string-keyed maps of small option beans. Gson fills the tree, using the
 * @SerializedName key where one is given, and callers then walk it through getters. Only two
 * members compute anything: getGendernames turns the genders map into id-to-name lookups, and
 * ClueTypeBean.getItems turns a clue-type list into an array of names. Every other accessor only
 * stores or returns a reference.
 */
package cn.raldadex.apps.citymanager.bean.response;

import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.Currenciesbean;
import cn.raldadex.apps.citymanager.bean.OptionBean;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serializable is implemented here and on every nested class, so Java serialization can write a
 * whole StaticBean. Each non-transient field value reached in the tree must also be serializable,
 * or writing throws NotSerializableException.
 */
public class StaticBean extends ResponseBaseBean implements Serializable{

    /**
     * Null until setData runs or Gson finds a data key, so callers of getData must handle null
     * before going deeper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields here have no initializer, so each stays null when its key is missing from the JSON.
     * Getters such as getJargons, getBlacklist or getWaka_info can therefore return null, and
     * callers must check before use.
     */
    public static class DataBean implements Serializable {
        private Jargons jargons;
        /**
         * Maps a string key to a list of strings. It has no default and is null until set or
         * filled.
         */
        private HashMap<String,List<String>> visible_clues_types_keys;
        /**
         * The annotation binds the snake_case key visible_clues_types_in_category to this
         * camelCase field. The field may be renamed freely, but changing the annotation string
         * breaks the binding.
         */
        @SerializedName("visible_clues_types_in_category")
        private HashMap<String,List<ClueTypeBean>> visibleCluesTypesInCategory;
        /**
         * Binds the key sample_images to a map from string keys to lists of strings. The same
         * rename rule as the field above applies.
         */
        @SerializedName("sample_images")
        private HashMap<String, List<String>> sampleImages;
        /**
         * 所有渠道信息
         */
        private CommonInfoBean common_info;
        /**
         * 携程渠道相关信息
         */
        private CtripInfoBean ctrip_info;
        /**
         * Holds ClueTypeBean entries in the order received. ClueTypeBean.getItems turns this list
         * into a name array of the same order.
         */
        private List<ClueTypeBean> available_clue_types;
        /**
         * A separate list with the same ClueTypeBean shape as available_clue_types. The two lists
         * are filled independently, and neither is derived from the other.
         */
        private List<ClueTypeBean> creatable_clue_types;
        /**
         * Like common_info and ctrip_info, this reference has no initializer, so it stays null
         * when its key is absent even though WakaInfoBean's own collections start empty.
         */
        private WakaInfoBean waka_info;
        /**
         * A plain list of strings, null until set or filled.
         */
        private List<String> blacklist;


        public HashMap<String, List<String>> getVisible_clues_types_keys() {
            return visible_clues_types_keys;
        }

        public void setVisible_clues_types_keys(HashMap<String, List<String>> visible_clues_types_keys) {
            this.visible_clues_types_keys = visible_clues_types_keys;
        }

        public HashMap<String, List<ClueTypeBean>> getVisibleCluesTypesInCategory() {
            return visibleCluesTypesInCategory;
        }

        public void setVisibleCluesTypesInCategory(HashMap<String, List<ClueTypeBean>> visibleCluesTypesInCategory) {
            this.visibleCluesTypesInCategory = visibleCluesTypesInCategory;
        }

        public List<String> getBlacklist() {
            return blacklist;
        }

        public void setBlacklist(List<String> blacklist) {
            this.blacklist = blacklist;
        }

        public Jargons getJargons() {

            return jargons;
        }

        public void setJargons(Jargons jargons) {
            this.jargons = jargons;
        }

        public HashMap<String, List<String>> getSampleImages() {
            return sampleImages;
        }

        public void setSampleImages(HashMap<String, List<String>> sampleImages) {
            this.sampleImages = sampleImages;
        }

        /**
         * Both word lists start as empty ArrayLists, so getCn and getEn return an empty list
         * rather than null when the keys are missing. A setter can still store null in either
         * list.
         */
        public static class Jargons implements Serializable {
            private List<String> cn = new ArrayList<>();
            private List<String> en = new ArrayList<>();

            public List<String> getCn() {
                return cn;
            }

            public void setCn(List<String> cn) {
                this.cn = cn;
            }

            public List<String> getEn() {
                return en;
            }

            public void setEn(List<String> en) {
                this.en = en;
            }
        }

        public CommonInfoBean getCommon_info() {
            return common_info;
        }

        public void setCommon_info(CommonInfoBean common_info) {
            this.common_info = common_info;
        }

        public CtripInfoBean getCtrip_info() {
            return ctrip_info;
        }

        public void setCtrip_info(CtripInfoBean ctrip_info) {
            this.ctrip_info = ctrip_info;
        }

        public List<ClueTypeBean> getAvailable_clue_types() {
            return available_clue_types;
        }

        public void setAvailable_clue_types(List<ClueTypeBean> available_clue_types) {
            this.available_clue_types = available_clue_types;
        }

        public List<ClueTypeBean> getCreatable_clue_types() {
            return creatable_clue_types;
        }

        public void setCreatable_clue_types(List<ClueTypeBean> creatable_clue_types) {
            this.creatable_clue_types = creatable_clue_types;
        }

        public WakaInfoBean getWaka_info() {
            return waka_info;
        }

        public void setWaka_info(WakaInfoBean waka_info) {
            this.waka_info = waka_info;
        }

        /**
         * Every collection field here starts as an empty ArrayList or HashMap, so its getter
         * returns an empty collection, not null, when the JSON omits the key. bank_countries and
         * bank_cities share their names with fields in CommonInfoBean but are separate objects
         * filled from this block.
         */
        public static class CtripInfoBean implements Serializable{
            /**
             * image_size has no default, so getImage_size can return null, and callers reaching
             * hotel or room must check it first.
             */
            private ImageSizeBean image_size;
            private List<DecicesBean> decices = new ArrayList<>();
            /**
             * Values are lists of Currenciesbean from the bean package. This type differs, apart
             * from letter case, from the nested CommonInfoBean.CurrenciesBean, so lists of the two
             * cannot be mixed.
             */
            private HashMap<String,List<Currenciesbean>> currencies = new HashMap<>();
            /**
             * Declared as ArrayList rather than List, and its getter and setter use ArrayList too,
             * so callers must pass an ArrayList and receive one.
             */
            private ArrayList<CreditCardType> credit_card_typies = new ArrayList<>();
            private List<BankCountryBean> bank_countries = new ArrayList<>();
            /**
             * Maps a string key to a list of CommonBean entries. It starts as an empty HashMap, so
             * a lookup on an unfilled instance returns null rather than throwing.
             */
            private HashMap<String,List<CommonBean>> bank_cities = new HashMap<>();
            /**
             * price_modes through weekend_types are eight flat CommonBean option lists of one
             * shape, each empty by default and replaced whole by its setter.
             */
            private List<CommonBean> price_modes = new ArrayList<>();
            private List<CommonBean> transfer_cycles = new ArrayList<>();
            private List<CommonBean> settlement_modes = new ArrayList<>();
            private List<CommonBean> pay_modes = new ArrayList<>();
            private List<CommonBean> window_types = new ArrayList<>();
            private List<CommonBean> network_types = new ArrayList<>();
            private List<CommonBean> smoke_infos = new ArrayList<>();
            private List<CommonBean> weekend_types = new ArrayList<>();

            public ImageSizeBean getImage_size() {
                return image_size;
            }

            public void setImage_size(ImageSizeBean image_size) {
                this.image_size = image_size;
            }

            /**
             * Pairs a HotelBean with a RoomBean. Both references are null until set, so getHotel
             * and getRoom can return null.
             */
            public static class ImageSizeBean implements Serializable{

                private HotelBean hotel;
                private RoomBean room;

                public HotelBean getHotel() {
                    return hotel;
                }

                public void setHotel(HotelBean hotel) {
                    this.hotel = hotel;
                }

                public RoomBean getRoom() {
                    return room;
                }

                public void setRoom(RoomBean room) {
                    this.room = room;
                }

                /**
                 * Four ints (max, min, width, height) that read 0 until set. Nothing here checks
                 * that min is at most max, or that any value is positive.
                 */
                public static class HotelBean implements Serializable {

                    private int max;
                    private int min;
                    private int width;
                    private int height;

                    public int getMin() {
                        return min;
                    }

                    public void setMin(int min) {
                        this.min = min;
                    }

                    public int getMax() {
                        return max;
                    }

                    public void setMax(int max) {
                        this.max = max;
                    }

                    public int getWidth() {
                        return width;
                    }

                    public void setWidth(int width) {
                        this.width = width;
                    }

                    public int getHeight() {
                        return height;
                    }

                    public void setHeight(int height) {
                        this.height = height;
                    }
                }

                /**
                 * Has the same four int fields as HotelBean but is a distinct type, so a value of
                 * one cannot be assigned to the other without copying field by field.
                 */
                public static class RoomBean implements Serializable {

                    private int max;
                    private int min;
                    private int width;
                    private int height;

                    public int getMin() {
                        return min;
                    }

                    public void setMin(int min) {
                        this.min = min;
                    }

                    public int getMax() {
                        return max;
                    }

                    public void setMax(int max) {
                        this.max = max;
                    }

                    public int getWidth() {
                        return width;
                    }

                    public void setWidth(int width) {
                        this.width = width;
                    }

                    public int getHeight() {
                        return height;
                    }

                    public void setHeight(int height) {
                        this.height = height;
                    }
                }
            }

            public void setDecices(List<DecicesBean> decices) {
                this.decices = decices;
            }

            public void setCurrencies(HashMap<String, List<Currenciesbean>> currencies) {
                this.currencies = currencies;
            }

            public void setCredit_card_typies(ArrayList<CreditCardType> credit_card_typies) {
                this.credit_card_typies = credit_card_typies;
            }

            public List<BankCountryBean> getBank_countries() {
                return bank_countries;
            }

            public void setBank_countries(List<BankCountryBean> bank_countries) {
                this.bank_countries = bank_countries;
            }

            public HashMap<String, List<CommonBean>> getBank_cities() {
                return bank_cities;
            }

            public void setBank_cities(HashMap<String, List<CommonBean>> bank_cities) {
                this.bank_cities = bank_cities;
            }

            public List<CommonBean> getPrice_modes() {
                return price_modes;
            }

            public void setPrice_modes(List<CommonBean> price_modes) {
                this.price_modes = price_modes;
            }

            public void setTransfer_cycles(List<CommonBean> transfer_cycles) {
                this.transfer_cycles = transfer_cycles;
            }

            public void setSettlement_modes(List<CommonBean> settlement_modes) {
                this.settlement_modes = settlement_modes;
            }

            public void setPay_modes(List<CommonBean> pay_modes) {
                this.pay_modes = pay_modes;
            }

            public void setWindow_types(List<CommonBean> window_types) {
                this.window_types = window_types;
            }

            public void setNetwork_types(List<CommonBean> network_types) {
                this.network_types = network_types;
            }

            public void setSmoke_infos(List<CommonBean> smoke_infos) {
                this.smoke_infos = smoke_infos;
            }

            public void setWeekend_types(List<CommonBean> weekend_types) {
                this.weekend_types = weekend_types;
            }

            public List<DecicesBean> getDecices() {
                return decices;
            }

            public HashMap<String, List<Currenciesbean>> getCurrencies() {
                return currencies;
            }

            public List<CommonBean> getTransfer_cycles() {
                return transfer_cycles;
            }

            public List<CommonBean> getPay_modes() {
                return pay_modes;
            }

            public List<CommonBean> getSettlement_modes() {
                return settlement_modes;
            }

            public ArrayList<CreditCardType> getCredit_card_typies() {
                return credit_card_typies;
            }

            public List<CommonBean> getWindow_types() {
                return window_types;
            }

            public List<CommonBean> getNetwork_types() {
                return network_types;
            }

            public List<CommonBean> getSmoke_infos() {
                return smoke_infos;
            }

            public List<CommonBean> getWeekend_types() {
                return weekend_types;
            }

            /**
             * One entry with a numeric id and two strings, ename and name. id is an int here,
             * while BankCountryBean and CreditCardType hold their ids as String.
             */
            public static class DecicesBean implements Serializable{

                private int id;
                private String ename;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getEname() {
                    return ename;
                }

                public void setEname(String ename) {
                    this.ename = ename;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }


        /**
         * Unlike CtripInfoBean, most fields here have no initializer and stay null when absent.
         * Only bank_countries and bank_cities start as empty collections. bounty_from and
         * bounty_to are primitive ints and read 0 when absent.
         */
        public static class CommonInfoBean implements Serializable {
            private int bounty_from;
            private int bounty_to;
            private List<BanksBean> banks;
            private List<CurrenciesBean> currencies;
            /**
             * Maps a string key to a single string, unlike the neighbouring maps.
             * country_area_codes, for example, maps each key to a list of strings.
             */
            private HashMap<String,String> country_languages;
            private HashMap<String, List<String>> country_area_codes;
            /**
             * genders is the source map for getGendernames: each string key maps to a list of
             * CommonBean id and name pairs.
             */
            private HashMap<String, List<CommonBean>> genders;
            /**
             * feature_tags, feedback_issue_types, room_devices and the two traffic_arrival_*
             * fields are flat CommonBean lists that stay null until set.
             */
            private List<CommonBean> feature_tags;
            private List<CommonBean> feedback_issue_types;
            private List<BankCountryBean> bank_countries = new ArrayList<>();
            private HashMap<String,List<CommonBean>> bank_cities = new HashMap<>();
            private HashMap<String,List<OptionBean>> hotel_services;
            private HashMap<String,List<OptionBean>> hotel_devices;
            private List<CommonBean> room_devices;
            private HashMap<String,List<CommonBean>> room_standard_names;
            private HashMap<String,List<CommonBean>> room_describe_names;
            private List<CommonBean> traffic_arrival_transport_modes;
            private List<CommonBean> traffic_arrival_start_points;

            public int getBounty_from() {
                return bounty_from;
            }

            public void setBounty_from(int bounty_from) {
                this.bounty_from = bounty_from;
            }

            public int getBounty_to() {
                return bounty_to;
            }

            public void setBounty_to(int bounty_to) {
                this.bounty_to = bounty_to;
            }

            /**
             * Builds a fresh two-level lookup on each call. For every entry of genders, it creates
             * a HashMap from each CommonBean's id to its name and stores that map under the same
             * outer key. For example, genders {"en": [{id "1", name "Male"}, {id "2", name
             * "Female"}]} yields {"en": {"1": "Male", "2": "Female"}}. Nothing is cached, so later
             * edits to genders show on the next call, and edits to the result never reach genders.
             * genders, each of its lists and each bean must be non-null, or a NullPointerException
             * is thrown.
             */
            public HashMap<String, HashMap<String, String>> getGendernames() {
                HashMap<String, HashMap<String, String>> maps = new HashMap<>();
                Iterator<Map.Entry<String, List<CommonBean>>> iterator = genders.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, List<CommonBean>> entry = iterator.next();
                    String key=entry.getKey();
                    List<CommonBean> commonEntities = entry.getValue();
                    // A new inner map per key keeps groups apart. An empty list still produces an
                    // empty inner map under its key, and an empty genders map gives an empty
                    // result.
                    HashMap<String,String> map=new HashMap<>();
                    for (int i=0;i<commonEntities.size();i++){
                        CommonBean commonEntity=commonEntities.get(i);
                        // getId gives the inner key and getName gives the value. A repeated id
                        // within one list keeps the later bean's name, because put overwrites. A
                        // null id becomes a null key, which HashMap allows.
                        map.put(commonEntity.getId(),commonEntity.getName());
                    }
                    // Outer keys are copied unchanged, so the result has exactly one inner map per
                    // genders entry.
                    maps.put(key,map);
                }
                return maps;
            }

            public List<CommonBean> getFeature_tags() {
                return feature_tags;
            }

            public void setFeature_tags(List<CommonBean> feature_tags) {
                this.feature_tags = feature_tags;
            }

            public HashMap<String, List<String>> getCountry_area_codes() {
                return country_area_codes;
            }

            public void setCountry_area_codes(HashMap<String, List<String>> country_area_codes) {
                this.country_area_codes = country_area_codes;
            }

            public HashMap<String, List<CommonBean>> getRoom_standard_names() {
                return room_standard_names;
            }

            public void setRoom_standard_names(HashMap<String, List<CommonBean>> room_standard_names) {
                this.room_standard_names = room_standard_names;
            }

            public HashMap<String, List<CommonBean>> getRoom_describe_names() {
                return room_describe_names;
            }

            public void setRoom_describe_names(HashMap<String, List<CommonBean>> room_describe_names) {
                this.room_describe_names = room_describe_names;
            }

            public HashMap<String, List<CommonBean>> getGenders() {
                return genders;
            }

            public void setGenders(HashMap<String, List<CommonBean>> genders) {
                this.genders = genders;
            }

            public HashMap<String, String> getCountry_languages() {
                return country_languages;
            }

            public void setCountry_languages(HashMap<String, String> country_languages) {
                this.country_languages = country_languages;
            }

            public List<CurrenciesBean> getCurrencies() {
                return currencies;
            }

            public void setCurrencies(List<CurrenciesBean> currencies) {
                this.currencies = currencies;
            }

            public List<BanksBean> getBanks() {
                return banks;
            }

            public void setBanks(List<BanksBean> banks) {
                this.banks = banks;
            }

            public List<CommonBean> getTraffic_arrival_start_points() {
                return traffic_arrival_start_points;
            }

            public void setTraffic_arrival_start_points(List<CommonBean> traffic_arrival_start_points) {
                this.traffic_arrival_start_points = traffic_arrival_start_points;
            }

            public List<CommonBean> getTraffic_arrival_transport_modes() {
                return traffic_arrival_transport_modes;
            }

            public void setTraffic_arrival_transport_modes(List<CommonBean> traffic_arrival_transport_modes) {
                this.traffic_arrival_transport_modes = traffic_arrival_transport_modes;
            }

            public List<CommonBean> getRoom_devices() {
                return room_devices;
            }

            public void setRoom_devices(List<CommonBean> room_devices) {
                this.room_devices = room_devices;
            }

            public List<CommonBean> getFeedback_issue_types() {
                return feedback_issue_types;
            }

            public void setFeedback_issue_types(List<CommonBean> feedback_issue_types) {
                this.feedback_issue_types = feedback_issue_types;
            }

            public List<BankCountryBean> getBank_countries() {
                return bank_countries;
            }

            public void setBank_countries(List<BankCountryBean> bank_countries) {
                this.bank_countries = bank_countries;
            }

            public HashMap<String,List<CommonBean>> getBank_cities() {
                return bank_cities;
            }

            public void setBank_cities(HashMap<String,List<CommonBean>> bank_cities) {
                this.bank_cities = bank_cities;
            }

            /**
             * Each bank carries its own country_code string alongside its value, name and code.
             * Nothing here groups banks by country, so any per-country selection has to scan the
             * list.
             */
            public static class BanksBean implements Serializable {
                private String country_code;
                private String bank_value;
                private String bank_name;
                private String bank_code;

                public String getBank_name() {
                    return bank_name;
                }

                public void setBank_name(String bank_name) {
                    this.bank_name = bank_name;
                }

                public String getBank_code() {
                    return bank_code;
                }

                public void setBank_code(String bank_code) {
                    this.bank_code = bank_code;
                }

                public String getBank_value() {
                    return bank_value;
                }

                public void setBank_value(String bank_value) {
                    this.bank_value = bank_value;
                }

                public String getCountry_code() {
                    return country_code;
                }

                public void setCountry_code(String country_code) {
                    this.country_code = country_code;
                }
            }

            /**
             * Used only by CommonInfoBean.currencies. It is a different class from the
             * Currenciesbean held by CtripInfoBean and WakaInfoBean, though the two names differ
             * only in letter case.
             */
            public static class CurrenciesBean implements Serializable{
                private String country_code;
                private String currency_code;
                private String currency_name;

                public String getCountry_code() {
                    return country_code;
                }

                public void setCountry_code(String country_code) {
                    this.country_code = country_code;
                }

                public String getCurrency_code() {
                    return currency_code;
                }

                public void setCurrency_code(String currency_code) {
                    this.currency_code = currency_code;
                }

                public String getCurrency_name() {
                    return currency_name;
                }

                public void setCurrency_name(String currency_name) {
                    this.currency_name = currency_name;
                }
            }

            /**
             * Extends CommonBean with a desc string, empty by default, and a checked flag, false
             * by default. WakaInfoBean.settlementModes holds these, while
             * CtripInfoBean.settlement_modes holds plain CommonBean entries.
             */
            public static class SettlementMode extends CommonBean implements Serializable {
                private String desc = "";
                private boolean isChecked;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }


            }

        }

        public static class WakaInfoBean implements Serializable{

            /**
             * These keys repeat key names used in CtripInfoBean and CommonInfoBean, such as
             * settlement_modes, price_modes, currencies and room_standard_names. WakaInfoBean
             * still reads and holds its own separate copies.
             */
            @SerializedName("rate_plans")
            private List<CommonBean> ratePlans = new ArrayList<>();
            /**
             * The element type is SettlementMode, so each entry carries desc and a checked flag in
             * addition to CommonBean's fields.
             */
            @SerializedName("settlement_modes")
            private List<CommonInfoBean.SettlementMode> settlementModes = new ArrayList<>();
            @SerializedName("transfer_cycles")
            private List<CommonBean> transferCycles = new ArrayList<>();
            @SerializedName("price_modes")
            private List<CommonBean> priceModes = new ArrayList<>();
            @SerializedName("currencies")
            private HashMap<String,List<Currenciesbean>> currencies = new HashMap<>();
            @SerializedName("room_standard_names")
            private HashMap<String, List<CommonBean>> roomStandardNames = new HashMap<>();
            @SerializedName("room_describe_names")
            private HashMap<String,List<CommonBean>> roomDescribeNames = new HashMap<>();
            private List<OptionBean> restaurant_types;
            private List<CommonBean> restaurant_pay_modes;
            private List<OptionBean> restaurant_cookie_styles;
            private List<OptionBean> restaurant_default_cookie_styles;
            /**
             * Each RestaurantTags groups a name with its OptionBean tags, forming a two-level tag
             * list.
             */
            private List<RestaurantTags> restaurant_tags;

            public List<CommonBean> getRestaurant_pay_modes() {
                return restaurant_pay_modes;
            }

            public void setRestaurant_pay_modes(List<CommonBean> restaurant_pay_modes) {
                this.restaurant_pay_modes = restaurant_pay_modes;
            }

            public List<RestaurantTags> getRestaurant_tags() {
                return restaurant_tags;
            }

            public void setRestaurant_tags(List<RestaurantTags> restaurant_tags) {
                this.restaurant_tags = restaurant_tags;
            }

            public HashMap<String, List<CommonBean>> getRoomStandardNames() {
                return roomStandardNames;
            }

            public void setRoomStandardNames(HashMap<String, List<CommonBean>> roomStandardNames) {
                this.roomStandardNames = roomStandardNames;
            }

            public HashMap<String, List<CommonBean>> getRoomDescribeNames() {
                return roomDescribeNames;
            }

            public void setRoomDescribeNames(HashMap<String, List<CommonBean>> roomDescribeNames) {
                this.roomDescribeNames = roomDescribeNames;
            }

            public List<CommonBean> getRatePlans() {
                return ratePlans;
            }

            public void setRatePlans(List<CommonBean> ratePlans) {
                this.ratePlans = ratePlans;
            }

            public List<CommonInfoBean.SettlementMode> getSettlementModes() {
                return settlementModes;
            }

            public void setSettlementModes(List<CommonInfoBean.SettlementMode> settlementModes) {
                this.settlementModes = settlementModes;
            }

            public List<CommonBean> getTransferCycles() {
                return transferCycles;
            }

            public void setTransferCycles(List<CommonBean> transferCycles) {
                this.transferCycles = transferCycles;
            }

            public List<CommonBean> getPriceModes() {
                return priceModes;
            }

            public void setPriceModes(List<CommonBean> priceModes) {
                this.priceModes = priceModes;
            }

            public HashMap<String, List<Currenciesbean>> getCurrencies() {
                return currencies;
            }

            public void setCurrencies(HashMap<String, List<Currenciesbean>> currencies) {
                this.currencies = currencies;
            }
        }

        /**
         * Shared as the element type of both CtripInfoBean.bank_countries and
         * CommonInfoBean.bank_countries. Its id, code and name are all strings, null until set.
         */
        public static class BankCountryBean implements Serializable{
            private String id;
            private String code;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Holds id, name and url strings plus a checked flag that starts false. Each card in
         * credit_card_typies carries its own flag, changed through setChecked.
         */
        public static class CreditCardType implements Serializable {
            private String id;
            private String name;
            private String url;
            private boolean isChecked;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }
        }

        /**
         * Pairs a display name with a type string. It is the element type of available_clue_types,
         * creatable_clue_types and the lists in visibleCluesTypesInCategory.
         */
        public static class ClueTypeBean implements Serializable {
            private String name;
            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Maps a list of clue types to an array of their names in the same order. For example,
             * [{name "A", type "x"}, {name "B", type "y"}] gives {"A", "B"}. Guava's
             * Lists.transform returns a lazy view, so getName runs only when toArray copies the
             * elements. Because tempArray is sized to list.size(), toArray fills and returns that
             * same array. An empty list gives an empty array, and a null name becomes a null
             * element. A null list throws NullPointerException at size(), and a null element
             * throws inside apply.
             */
            public static String[] getItems(List<ClueTypeBean> list) {
                String[] tempArray = new String[list.size()];
                List<String> names = Lists.transform(list, new Function<ClueTypeBean, String>() {
                           @Override
                           public String apply(ClueTypeBean clueTypeBean) {
                               return clueTypeBean.getName();
                           }
                       }
                );
                return names.toArray(tempArray);
            }
        }

        /**
         * name and tags have no access modifier, so code in the same package can read them
         * directly as well as through the accessors.
         */
        public static class RestaurantTags implements Serializable {
            String name;
            List<OptionBean> tags;


            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<OptionBean> getTags() {
                return tags;
            }

            public void setTags(List<OptionBean> tags) {
                this.tags = tags;
            }
        }

    }


}
