/*
 * Models a lodging resource record delivered as a response: a tree of plain data holders with
 * HouseResponseBean at the root, wrapping one DataEntity that groups basic info, policy, bank
 * account, two contact blocks, three photo lists, attachments, rooms, child policy and resource
 * state. None of these types computes, converts or validates anything. Every method either returns
 * a field or replaces it with the argument reference, so holders are shared rather than copied.
 * DataEntity starts every container except rooms as an empty object or list, so chained getters on
 * a fresh instance do not hit null there. Deeper lists, such as those in AttachmentsEntity and
 * RoomsEntity, stay null until set. Several accessor names differ from the field they touch, so
 * search by field name when tracing a value.
 */
package cn.raldadex.apps.citymanager.bean.response;

import cn.raldadex.apps.citymanager.bean.ArriveTypeBean;
import cn.raldadex.apps.citymanager.bean.BedInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Root response holder; it adds only the data payload to whatever ResponseBaseBean carries.
 */
public class HouseResponseBean extends ResponseBaseBean {
    /**
     * Starts as an empty DataEntity so getData() is non-null on a new instance. setData can still
     * replace it with null, and later chained calls such as getData().getBasic_info() would then
     * throw NullPointerException.
     */
    private DataEntity data = new DataEntity();

    /**
     * Stores the given reference as is. Later changes made through the caller's object show up
     * here, since nothing is copied.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Payload of one resource. Fields use snake_case and most hold nested holders or lists of
     * them. Getters return the live objects, so code that fills a response can either call a
     * getter and mutate the result, or build a new holder and pass it to the setter. Both change
     * what later readers see.
     */
    public static class DataEntity {

        /**
         * Eagerly created, like the other attribute holders below, so callers can write
         * getBasic_info().setName(...) directly without first creating and setting a
         * BasicInfoEntity.
         */
        private BasicInfoEntity basic_info = new BasicInfoEntity();

        private ResourcePolicyAttributesEntity resource_policy_attributes = new ResourcePolicyAttributesEntity();

        private ResourceAccountAttributesEntity resource_account_attributes = new ResourceAccountAttributesEntity();

        private ResourceOrderContactAttributesEntity resource_order_contact_attributes = new ResourceOrderContactAttributesEntity();

        private ResourceDecisionContactAttributesEntity resource_decision_contact_attributes = new ResourceDecisionContactAttributesEntity();

        /**
         * Three separate photo lists, each with its own element type even though the types have
         * identical fields. A photo object from one list cannot be added to another list without
         * building a new object of the matching type.
         */
        private List<SightPhotosEntity> sight_photos = new ArrayList<>();

        private List<SightPhotoAppearancesEntity> sight_photo_appearances = new ArrayList<>();

        private List<SightPhotoIndoorsEntity> sight_photo_indoors = new ArrayList<>();

        /**
         * Created empty, but its four inner lists start null, so getAttachments().getQuotation()
         * returns null until a list is set.
         */
        private AttachmentsEntity attachments = new AttachmentsEntity();

        /**
         * Unlike its sibling lists, this one is not initialized, so getRooms() returns null on a
         * fresh DataEntity. Callers must null-check it or set a list first, for example
         * setRooms(new ArrayList<>()) before adding rooms.
         */
        private List<RoomsEntity> rooms;
        /**
         * Integer codes whose meaning is not defined in this file. The list is empty by default,
         * and duplicates are kept because it is a plain List.
         */
        private List<Integer> feature_tags = new ArrayList<>();

        /**
         * Returns the live list, so adding to it changes this entity directly.
         */
        public List<Integer> getFeature_tags() {
            return feature_tags;
        }

        public void setFeature_tags(List<Integer> feature_tags) {
            this.feature_tags = feature_tags;
        }

        /**
         * Backing field for the accessor pair below, whose names use resource_arrival_info
         * instead. The field name and the accessor name do not match.
         */
        private List<ArriveTypeBean> resource_struct_arrival_infos = new ArrayList<>();

        /**
         * Reads resource_struct_arrival_infos. The list starts empty, not null.
         */
        public List<ArriveTypeBean> getResource_arrival_info() {
            return resource_struct_arrival_infos;
        }

        /**
         * Replaces resource_struct_arrival_infos with the given reference. Passing null makes the
         * getter above return null afterwards.
         */
        public void setResource_arrival_info(List<ArriveTypeBean> resource_arrival_info) {
            this.resource_struct_arrival_infos = resource_arrival_info;
        }

        /**
         * Age limits and ratios for children; starts as a default ChildPolicy whose ints are 0 and
         * strings null.
         */
        private ChildPolicy child_policy = new ChildPolicy();

        public ChildPolicy getChild_policy() {
            return child_policy;
        }

        public void setChild_policy(ChildPolicy child_policy) {
            this.child_policy = child_policy;
        }

        /**
         * Like every setter in this class, this swaps in the reference without a null check. A
         * null argument turns the eager default back into null.
         */
        public void setBasic_info(BasicInfoEntity basic_info) {
            this.basic_info = basic_info;
        }

        public void setResource_policy_attributes(ResourcePolicyAttributesEntity resource_policy_attributes) {
            this.resource_policy_attributes = resource_policy_attributes;
        }

        public void setResource_account_attributes(ResourceAccountAttributesEntity resource_account_attributes) {
            this.resource_account_attributes = resource_account_attributes;
        }

        public void setResource_order_contact_attributes(ResourceOrderContactAttributesEntity resource_order_contact_attributes) {
            this.resource_order_contact_attributes = resource_order_contact_attributes;
        }

        public void setSight_photos(List<SightPhotosEntity> sight_photos) {
            this.sight_photos = sight_photos;
        }

        public void setSight_photo_appearances(List<SightPhotoAppearancesEntity> sight_photo_appearances) {
            this.sight_photo_appearances = sight_photo_appearances;
        }

        public void setSight_photo_indoors(List<SightPhotoIndoorsEntity> sight_photo_indoors) {
            this.sight_photo_indoors = sight_photo_indoors;
        }

        public void setAttachments(AttachmentsEntity attachments) {
            this.attachments = attachments;
        }

        /**
         * The only path by which rooms becomes non-null, since the field has no initializer.
         */
        public void setRooms(List<RoomsEntity> rooms) {
            this.rooms = rooms;
        }

        public BasicInfoEntity getBasic_info() {
            return basic_info;
        }

        public ResourcePolicyAttributesEntity getResource_policy_attributes() {
            return resource_policy_attributes;
        }

        public ResourceAccountAttributesEntity getResource_account_attributes() {
            return resource_account_attributes;
        }

        public ResourceOrderContactAttributesEntity getResource_order_contact_attributes() {
            return resource_order_contact_attributes;
        }

        public List<SightPhotosEntity> getSight_photos() {
            return sight_photos;
        }

        public List<SightPhotoAppearancesEntity> getSight_photo_appearances() {
            return sight_photo_appearances;
        }

        public List<SightPhotoIndoorsEntity> getSight_photo_indoors() {
            return sight_photo_indoors;
        }

        public AttachmentsEntity getAttachments() {
            return attachments;
        }

        /**
         * May return null; see the rooms field.
         */
        public List<RoomsEntity> getRooms() {
            return rooms;
        }

        /**
         * Declared after the accessors above but, like the others, created eagerly, so
         * getResource_state().getLanguage_usages() works on a new DataEntity.
         */
        private ResourceStateEntity resource_state = new ResourceStateEntity();

        public ResourceStateEntity getResource_state() {
            return resource_state;
        }

        public void setResource_state(ResourceStateEntity resource_state) {
            this.resource_state = resource_state;
        }

        /**
         * The decision contact is a separate holder from the order contact and has only name,
         * email and cellphone. Code that copies contacts between the two must map fields by hand.
         */
        public ResourceDecisionContactAttributesEntity getResource_decision_contact_attributes() {
            return resource_decision_contact_attributes;
        }

        public void setResource_decision_contact_attributes(ResourceDecisionContactAttributesEntity resource_decision_contact_attributes) {
            this.resource_decision_contact_attributes = resource_decision_contact_attributes;
        }

        /**
         * Descriptive and location data for the resource. Nearly all values are Strings, including
         * numeric-looking ones such as coordinates, room count and rating, so callers parse them
         * themselves. The only ints are city_id and user_id, which default to 0 when never set.
         */
        public static class BasicInfoEntity {
            private String name;
            private String local_name;
            private String english_name;
            private String street_number;
            private String check_in_out_time;
            private String check_in_deadline;
            /**
             * Longitude and latitude are kept as text. For example, a value like "121.47" must be
             * parsed with Double.parseDouble by the caller, which throws NumberFormatException on
             * an empty or non-numeric string and NullPointerException on null.
             */
            private String longitude;
            private String latitude;
            private String traffic_info;
            private String preferred_english_traffic_info;
            private String location;
            private String local_location;
            private String english_location;
            private String opening_time;
            private String renovation_time;
            /**
             * Room count is stored as a String, not an int, so a missing value is null rather than
             * 0. Callers converting it need a null and format check first.
             */
            private String room_total_num;
            private String hotel_rating;
            private String preferred_elevator;
            private String preferred_free_pickup;
            private String preferred_product_reservation;
            private String preferred_special_services;
            private String url;
            /**
             * Primitive ints cannot be null, so an unset city or user id reads back as 0. That
             * value cannot be told apart from an explicit 0.
             */
            private int city_id;
            private int user_id;
            /**
             * Two parallel text lists with no initializer, so both stay null until set. Nothing
             * here keeps them the same length or aligns their entries.
             */
            private List<String> descriptions;
            private List<String> english_descriptions;
            /**
             * Declared last with its accessors at the end of the class; a plain string with no
             * format check.
             */
            private String gmaps;

            /**
             * Getter and setter for street_number sit apart from the others, but they behave the
             * same way.
             */
            public String getStreet_number() {
                return street_number;
            }

            public void setStreet_number(String street_number) {
                this.street_number = street_number;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLocal_name(String local_name) {
                this.local_name = local_name;
            }

            public void setEnglish_name(String english_name) {
                this.english_name = english_name;
            }

            public void setCheck_in_out_time(String check_in_out_time) {
                this.check_in_out_time = check_in_out_time;
            }

            public void setCheck_in_deadline(String check_in_deadline) {
                this.check_in_deadline = check_in_deadline;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setTraffic_info(String traffic_info) {
                this.traffic_info = traffic_info;
            }

            public void setPreferred_english_traffic_info(String preferred_english_traffic_info) {
                this.preferred_english_traffic_info = preferred_english_traffic_info;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setLocal_location(String local_location) {
                this.local_location = local_location;
            }

            public void setEnglish_location(String english_location) {
                this.english_location = english_location;
            }

            public void setOpening_time(String opening_time) {
                this.opening_time = opening_time;
            }

            public void setRenovation_time(String renovation_time) {
                this.renovation_time = renovation_time;
            }

            public void setRoom_total_num(String room_total_num) {
                this.room_total_num = room_total_num;
            }

            public void setHotel_rating(String hotel_rating) {
                this.hotel_rating = hotel_rating;
            }

            public void setPreferred_elevator(String preferred_elevator) {
                this.preferred_elevator = preferred_elevator;
            }

            public void setPreferred_free_pickup(String preferred_free_pickup) {
                this.preferred_free_pickup = preferred_free_pickup;
            }

            public void setPreferred_product_reservation(String preferred_product_reservation) {
                this.preferred_product_reservation = preferred_product_reservation;
            }

            public void setPreferred_special_services(String preferred_special_services) {
                this.preferred_special_services = preferred_special_services;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setDescriptions(List<String> descriptions) {
                this.descriptions = descriptions;
            }

            public void setEnglish_descriptions(List<String> english_descriptions) {
                this.english_descriptions = english_descriptions;
            }

            public String getName() {
                return name;
            }

            public String getLocal_name() {
                return local_name;
            }

            public String getEnglish_name() {
                return english_name;
            }

            public String getCheck_in_out_time() {
                return check_in_out_time;
            }

            public String getCheck_in_deadline() {
                return check_in_deadline;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getTraffic_info() {
                return traffic_info;
            }

            public String getPreferred_english_traffic_info() {
                return preferred_english_traffic_info;
            }

            public String getLocation() {
                return location;
            }

            public String getLocal_location() {
                return local_location;
            }

            public String getEnglish_location() {
                return english_location;
            }

            public String getOpening_time() {
                return opening_time;
            }

            public String getRenovation_time() {
                return renovation_time;
            }

            public String getRoom_total_num() {
                return room_total_num;
            }

            public String getHotel_rating() {
                return hotel_rating;
            }

            public String getPreferred_elevator() {
                return preferred_elevator;
            }

            public String getPreferred_free_pickup() {
                return preferred_free_pickup;
            }

            public String getPreferred_product_reservation() {
                return preferred_product_reservation;
            }

            public String getPreferred_special_services() {
                return preferred_special_services;
            }

            public String getUrl() {
                return url;
            }

            public int getCity_id() {
                return city_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public List<String> getDescriptions() {
                return descriptions;
            }

            public List<String> getEnglish_descriptions() {
                return english_descriptions;
            }

            public String getGmaps() {
                return gmaps;
            }

            public void setGmaps(String gmaps) {
                this.gmaps = gmaps;
            }
        }

        /**
         * Commercial policy settings. Four ints default to 0 and fish_ratio to null, while
         * settlement_mode is the one field given a non-zero start value.
         */
        public static class ResourcePolicyAttributesEntity {
            private int transfer_mode;
            private int transfer_cycle;
            /**
             * Held as a String, unlike the int mode fields around it, so any arithmetic on it
             * needs parsing by the caller.
             */
            private String fish_ratio;
            private int drawback_mode;
            private int price_mode;
            /**
             * Starts at -1 instead of Java's default 0. Reading -1 therefore means the setter was
             * never called, as long as no caller passes -1 itself, while 0 can be a value that was
             * really set.
             */
            private int settlement_mode = -1;

            public void setTransfer_mode(int transfer_mode) {
                this.transfer_mode = transfer_mode;
            }

            public void setDrawback_mode(int drawback_mode) {
                this.drawback_mode = drawback_mode;
            }

            public void setPrice_mode(int price_mode) {
                this.price_mode = price_mode;
            }

            public int getTransfer_mode() {
                return transfer_mode;
            }

            public int getDrawback_mode() {
                return drawback_mode;
            }

            /**
             * Returns the int as stored, with no range check in either direction.
             */
            public int getPrice_mode() {
               return price_mode;
            }

            public String getFish_ratio() {
                return fish_ratio;
            }

            public void setFish_ratio(String fish_ratio) {
                this.fish_ratio = fish_ratio;
            }

            /**
             * Returns -1 until setSettlement_mode is called; see the field.
             */
            public int getSettlement_mode() {
                return settlement_mode;
            }

            public void setSettlement_mode(int settlement_mode) {
                this.settlement_mode = settlement_mode;
            }

            /**
             * Transfer cycle is a plain int with default 0; its unit is not defined in this class.
             */
            public int getTransfer_cycle() {
                return transfer_cycle;
            }

            public void setTransfer_cycle(int transfer_cycle) {
                this.transfer_cycle = transfer_cycle;
            }
        }

        /**
         * Bank account details. Every field is a String except channel, an int defaulting to 0.
         * Half the fields are declared after their setters, but Java field order within the class
         * has no effect on behavior here.
         */
        public static class ResourceAccountAttributesEntity {
            private String name;
            private String number;
            private String bank;
            /**
             * The only numeric field in this holder; an unset channel reads as 0.
             */
            private int channel;
            private String bank_address;

            public String getBank_address() {
                return bank_address;
            }

            public void setBank_address(String bank_address) {
                this.bank_address = bank_address;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            /**
             * Writes branch_bank_name, declared further down with currency, code, branch_bank_code
             * and swift_code.
             */
            public void setBranch_bank_name(String branch_bank_name) {
                this.branch_bank_name = branch_bank_name;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setBranch_bank_code(String branch_bank_code) {
                this.branch_bank_code = branch_bank_code;
            }

            public void setSwift_code(String swift_code) {
                this.swift_code = swift_code;
            }

            /**
             * These five fields follow the setters that write them. They start null like the
             * earlier Strings, so each getter returns null until its setter runs.
             */
            private String branch_bank_name;
            private String currency;
            private String code;
            private String branch_bank_code;
            private String swift_code;

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }

            public String getBank() {
                return bank;
            }

            public int getChannel() {
                return channel;
            }

            public String getBranch_bank_name() {
                return branch_bank_name;
            }

            public String getCurrency() {
                return currency;
            }

            public String getCode() {
                return code;
            }

            public String getBranch_bank_code() {
                return branch_bank_code;
            }

            public String getSwift_code() {
                return swift_code;
            }
        }

        /**
         * Order contact details, all Strings defaulting to null. No format checks are done on
         * email or phone numbers, so whatever text is set is returned unchanged.
         */
        public static class ResourceOrderContactAttributesEntity {
            private String weixin;
            private String skype;
            private String tax;
            /**
             * The same field name appears in ResourceDecisionContactAttributesEntity, but the two
             * holders share no type. Updating one never affects the other.
             */
            private String real_name;
            private String email;
            private String cellphone;
            private String phone;

            public void setWeixin(String weixin) {
                this.weixin = weixin;
            }

            public void setSkype(String skype) {
                this.skype = skype;
            }

            public void setTax(String tax) {
                this.tax = tax;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getWeixin() {
                return weixin;
            }

            public String getSkype() {
                return skype;
            }

            public String getTax() {
                return tax;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getEmail() {
                return email;
            }

            public String getCellphone() {
                return cellphone;
            }

            public String getPhone() {
                return phone;
            }
        }

        /**
         * Smaller contact holder with three String fields, each null until set. It mirrors part of
         * the order contact's fields.
         */
        public static class ResourceDecisionContactAttributesEntity {
            private String real_name;
            private String email;
            private String cellphone;

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getCellphone() {
                return cellphone;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }
        }

        /**
         * One photo entry for DataEntity.sight_photos. The id is an int defaulting to 0. The two
         * URLs, key, file name and dimensions are Strings, so width and height must be parsed
         * before any size math.
         */
        public static class SightPhotosEntity {
            private int id;
            private String url;
            private String medium_url;
            private String photo_key;
            private String photo_file_name;
            /**
             * Width and height are text. For example, for "800" by "600" a caller computes aspect
             * ratio by parsing both to numbers first, 800 / 600 ≈ 1.33. Null or non-numeric text
             * breaks that parse.
             */
            private String photo_width;
            private String photo_height;

            public void setId(int id) {
                this.id = id;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setMedium_url(String medium_url) {
                this.medium_url = medium_url;
            }

            public void setPhoto_key(String photo_key) {
                this.photo_key = photo_key;
            }

            public void setPhoto_file_name(String photo_file_name) {
                this.photo_file_name = photo_file_name;
            }

            public void setPhoto_width(String photo_width) {
                this.photo_width = photo_width;
            }

            public void setPhoto_height(String photo_height) {
                this.photo_height = photo_height;
            }

            /**
             * Returns 0 for a photo whose id was never set.
             */
            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getMedium_url() {
                return medium_url;
            }

            public String getPhoto_key() {
                return photo_key;
            }

            public String getPhoto_file_name() {
                return photo_file_name;
            }

            public String getPhoto_width() {
                return photo_width;
            }

            public String getPhoto_height() {
                return photo_height;
            }
        }

        /**
         * Field-for-field the same as SightPhotosEntity but a distinct type, used only by the
         * sight_photo_appearances list.
         */
        public static class SightPhotoAppearancesEntity {
            private int id;
            private String url;
            private String medium_url;
            private String photo_key;
            private String photo_file_name;
            private String photo_width;
            private String photo_height;

            public void setId(int id) {
                this.id = id;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setMedium_url(String medium_url) {
                this.medium_url = medium_url;
            }

            public void setPhoto_key(String photo_key) {
                this.photo_key = photo_key;
            }

            public void setPhoto_file_name(String photo_file_name) {
                this.photo_file_name = photo_file_name;
            }

            public void setPhoto_width(String photo_width) {
                this.photo_width = photo_width;
            }

            public void setPhoto_height(String photo_height) {
                this.photo_height = photo_height;
            }

            /**
             * Primitive id, so an unset value reads as 0 just as in the other photo types.
             */
            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getMedium_url() {
                return medium_url;
            }

            public String getPhoto_key() {
                return photo_key;
            }

            public String getPhoto_file_name() {
                return photo_file_name;
            }

            public String getPhoto_width() {
                return photo_width;
            }

            public String getPhoto_height() {
                return photo_height;
            }
        }

        /**
         * Third copy of the photo layout, typed for the sight_photo_indoors list. Changes to photo
         * fields must be repeated in all four photo classes in this file, including the one nested
         * in RoomsEntity.
         */
        public static class SightPhotoIndoorsEntity {
            private int id;
            private String url;
            private String medium_url;
            private String photo_key;
            private String photo_file_name;
            private String photo_width;
            private String photo_height;

            public void setId(int id) {
                this.id = id;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setMedium_url(String medium_url) {
                this.medium_url = medium_url;
            }

            public void setPhoto_key(String photo_key) {
                this.photo_key = photo_key;
            }

            public void setPhoto_file_name(String photo_file_name) {
                this.photo_file_name = photo_file_name;
            }

            public void setPhoto_width(String photo_width) {
                this.photo_width = photo_width;
            }

            public void setPhoto_height(String photo_height) {
                this.photo_height = photo_height;
            }

            /**
             * Same 0-default id behavior as the other photo types.
             */
            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getMedium_url() {
                return medium_url;
            }

            public String getPhoto_key() {
                return photo_key;
            }

            public String getPhoto_file_name() {
                return photo_file_name;
            }

            public String getPhoto_width() {
                return photo_width;
            }

            public String getPhoto_height() {
                return photo_height;
            }
        }

        /**
         * Groups uploaded documents into four categories, each a list of a separate but
         * identically shaped type. All four lists start null, so callers must set a list before
         * adding to it.
         */
        public static class AttachmentsEntity {

            /**
             * Null until setQuotation is called; getQuotation() returns this same reference.
             */
            private List<QuotationEntity> quotation;
            private List<ContractEntity> contract;
            private List<Id_cardEntity> id_card;

            /**
             * Catch-all category; it has the same shape and null default as the other three.
             */
            private List<OthersEntity> others;

            public void setQuotation(List<QuotationEntity> quotation) {
                this.quotation = quotation;
            }

            public void setContract(List<ContractEntity> contract) {
                this.contract = contract;
            }

            public void setId_card(List<Id_cardEntity> id_card) {
                this.id_card = id_card;
            }

            public void setOthers(List<OthersEntity> others) {
                this.others = others;
            }

            public List<QuotationEntity> getQuotation() {
                return quotation;
            }

            public List<ContractEntity> getContract() {
                return contract;
            }

            public List<Id_cardEntity> getId_card() {
                return id_card;
            }

            public List<OthersEntity> getOthers() {
                return others;
            }

            /**
             * Document entry with a file name, a key and a URL, all Strings defaulting to null.
             * The url accessors come after the others but work the same way.
             */
            public static class QuotationEntity {
                private String document_file_name;
                private String file_key;
                private String url;

                public void setDocument_file_name(String document_file_name) {
                    this.document_file_name = document_file_name;
                }

                public void setFile_key(String file_key) {
                    this.file_key = file_key;
                }

                public String getDocument_file_name() {
                    return document_file_name;
                }

                /**
                 * Returns the key exactly as set; this class never derives it from the name or
                 * URL.
                 */
                public String getFile_key() {
                    return file_key;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Same three-field layout as QuotationEntity, but a different type, so entries cannot
             * be moved between the quotation and contract lists without copying fields.
             */
            public static class ContractEntity {
                private String document_file_name;
                private String file_key;
                private String url;

                public void setDocument_file_name(String document_file_name) {
                    this.document_file_name = document_file_name;
                }

                public void setFile_key(String file_key) {
                    this.file_key = file_key;
                }

                public String getDocument_file_name() {
                    return document_file_name;
                }

                public String getFile_key() {
                    return file_key;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Document entry type for the id_card list; identical fields to the other attachment
             * types.
             */
            public static class Id_cardEntity {
                private String document_file_name;
                private String file_key;
                private String url;

                public void setDocument_file_name(String document_file_name) {
                    this.document_file_name = document_file_name;
                }

                public void setFile_key(String file_key) {
                    this.file_key = file_key;
                }

                public String getDocument_file_name() {
                    return document_file_name;
                }

                public String getFile_key() {
                    return file_key;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Entry type for the others list, with the same fields and defaults as the three
             * attachment types above.
             */
            public static class OthersEntity {
                private String document_file_name;
                private String file_key;
                private String url;

                public void setDocument_file_name(String document_file_name) {
                    this.document_file_name = document_file_name;
                }

                public void setFile_key(String file_key) {
                    this.file_key = file_key;
                }

                public String getDocument_file_name() {
                    return document_file_name;
                }

                public String getFile_key() {
                    return file_key;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * One room of the resource. It mixes private fields with accessors and public fields that
         * are also readable and writable directly. Writing customize_name directly or through
         * setCustomize_name has the same effect, since the accessors hold no logic. Numeric room
         * attributes are ints defaulting to 0, while bed widths, bed counts and floor are Strings.
         */
        public static class RoomsEntity {
            private int max_children;
            /**
             * Public fields here and in the later group can be changed without going through the
             * setters, so no setter can be relied on as the only write path.
             */
            public String customize_name;
            public String describe_name;
            public String standard_name;
            /**
             * number, room_id, dimension, append_limit, room_type and room_num_type are ints, so
             * unset values read as 0 rather than null.
             */
            private int number;
            private int room_id;
            private String bed;
            private String gender_type;
            private int dimension;
            private String floor;
            private int append_limit;
            private String single_bed_width;
            /**
             * Bed counts are Strings, so for instance single "2" and double "1" cannot be summed
             * to 3 without parsing each first.
             */
            private String single_bed_num;
            private String double_bed_width;
            private String double_bed_num;
            private String english_name;
            /**
             * Integer codes, null until set; this class gives them no meaning.
             */
            private List<Integer> devices;
            private int room_type;
            private String name;
            private String local_name;
            private int room_num_type;

            /**
             * Inside RoomsEntity the simple name SightPhotosEntity refers to the nested
             * RoomsEntity.SightPhotosEntity, which hides DataEntity.SightPhotosEntity. Room photos
             * and resource photos are therefore different types, even though their fields match.
             */
            private List<SightPhotosEntity> sight_photos;


            /**
             * Reads bed_configurations; the accessor name spells it differently from the field.
             */
            public List<BedInfoBean> getBed_configrations() {
                return bed_configurations;
            }

            /**
             * Stores into bed_configurations, the field declared just below, under the differently
             * spelled accessor name.
             */
            public void setBed_configrations(List<BedInfoBean> bed_configrations) {
                this.bed_configurations = bed_configrations;
            }

            /**
             * List of BedInfoBean, null until set. It lives alongside the scalar bed, single_bed_*
             * and double_bed_* fields, and nothing here keeps the two descriptions consistent.
             */
            private List<BedInfoBean> bed_configurations;

            public String getDouble_bed_num() {
                return double_bed_num;
            }

            public void setDouble_bed_num(String double_bed_num) {
                this.double_bed_num = double_bed_num;
            }

            public String getSingle_bed_num() {
                return single_bed_num;
            }

            public void setSingle_bed_num(String single_bed_num) {
                this.single_bed_num = single_bed_num;
            }

            public String getCustomize_name() {
                return customize_name;
            }

            public void setCustomize_name(String customize_name) {
                this.customize_name = customize_name;
            }

            public String getDescribe_name() {
                return describe_name;
            }

            public void setDescribe_name(String describe_name) {
                this.describe_name = describe_name;
            }

            public String getStandard_name() {
                return standard_name;
            }

            public void setStandard_name(String standard_name) {
                this.standard_name = standard_name;
            }

            /**
             * Accessors for the English and local name variants read public fields declared
             * further down.
             */
            public String getCustomize_english_name() {
                return customize_english_name;
            }

            public void setCustomize_english_name(String customize_english_name) {
                this.customize_english_name = customize_english_name;
            }

            public String getDescribe_english_name() {
                return describe_english_name;
            }

            public void setDescribe_english_name(String describe_english_name) {
                this.describe_english_name = describe_english_name;
            }

            public String getStandard_english_name() {
                return standard_english_name;
            }

            public void setStandard_english_name(String standard_english_name) {
                this.standard_english_name = standard_english_name;
            }

            public String getStandard_local_name() {
                return standard_local_name;
            }

            public void setStandard_local_name(String standard_local_name) {
                this.standard_local_name = standard_local_name;
            }

            public String getDescribe_local_name() {
                return describe_local_name;
            }

            public void setDescribe_local_name(String describe_local_name) {
                this.describe_local_name = describe_local_name;
            }

            public String getCustomize_local_name() {
                return customize_local_name;
            }

            public void setCustomize_local_name(String customize_local_name) {
                this.customize_local_name = customize_local_name;
            }

            /**
             * Six public String fields giving English and local variants of the customize,
             * describe and standard names. They are null until set, and none falls back to another
             * variant when empty.
             */
            public String customize_english_name;
            public String describe_english_name;
            public String standard_english_name;
            public String standard_local_name;
            public String describe_local_name;
            public String customize_local_name;

            /**
             * Returns 0 for a room whose id was never set, which callers may need to tell apart
             * from a real id.
             */
            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public void setMax_children(int max_children) {
                this.max_children = max_children;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setBed(String bed) {
                this.bed = bed;
            }

            public void setGender_type(String gender_type) {
                this.gender_type = gender_type;
            }

            public void setDimension(int dimension) {
                this.dimension = dimension;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public void setAppend_limit(int append_limit) {
                this.append_limit = append_limit;
            }

            public void setSingle_bed_width(String single_bed_width) {
                this.single_bed_width = single_bed_width;
            }

            public void setDouble_bed_width(String double_bed_width) {
                this.double_bed_width = double_bed_width;
            }

            public void setEnglish_name(String english_name) {
                this.english_name = english_name;
            }

            public void setDevices(List<Integer> devices) {
                this.devices = devices;
            }

            public void setRoom_type(int room_type) {
                this.room_type = room_type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLocal_name(String local_name) {
                this.local_name = local_name;
            }

            public void setRoom_num_type(int room_num_type) {
                this.room_num_type = room_num_type;
            }

            /**
             * The parameter type is the nested RoomsEntity.SightPhotosEntity, so a list built from
             * DataEntity.SightPhotosEntity objects will not compile here.
             */
            public void setSight_photos(List<SightPhotosEntity> sight_photos) {
                this.sight_photos = sight_photos;
            }

            public int getMax_children() {
                return max_children;
            }

            public int getNumber() {
                return number;
            }

            public String getBed() {
                return bed;
            }

            public String getGender_type() {
                return gender_type;
            }

            public int getDimension() {
                return dimension;
            }

            public String getFloor() {
                return floor;
            }

            public int getAppend_limit() {
                return append_limit;
            }

            public String getSingle_bed_width() {
                return single_bed_width;
            }

            public String getDouble_bed_width() {
                return double_bed_width;
            }

            public String getEnglish_name() {
                return english_name;
            }

            public List<Integer> getDevices() {
                return devices;
            }

            public int getRoom_type() {
                return room_type;
            }

            public String getName() {
                return name;
            }

            public String getLocal_name() {
                return local_name;
            }

            public int getRoom_num_type() {
                return room_num_type;
            }

            public List<SightPhotosEntity> getSight_photos() {
                return sight_photos;
            }

            /**
             * Integer ids, null until set; nothing here checks them against any other data.
             */
            private List<Integer> rate_plan_ids;

            public List<Integer> getRate_plan_ids() {
                return rate_plan_ids;
            }

            public void setRate_plan_ids(List<Integer> rate_plan_ids) {
                this.rate_plan_ids = rate_plan_ids;
            }

            /**
             * Photo type used only for room photos. It has the same fields and defaults as the
             * DataEntity photo types but is separate from them.
             */
            public static class SightPhotosEntity {
                private int id;
                private String url;
                private String medium_url;
                private String photo_key;
                private String photo_file_name;
                private String photo_width;
                private String photo_height;

                public void setId(int id) {
                    this.id = id;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setMedium_url(String medium_url) {
                    this.medium_url = medium_url;
                }

                public void setPhoto_key(String photo_key) {
                    this.photo_key = photo_key;
                }

                public void setPhoto_file_name(String photo_file_name) {
                    this.photo_file_name = photo_file_name;
                }

                public void setPhoto_width(String photo_width) {
                    this.photo_width = photo_width;
                }

                public void setPhoto_height(String photo_height) {
                    this.photo_height = photo_height;
                }

                /**
                 * Unset id reads as 0, as in the outer photo types.
                 */
                public int getId() {
                    return id;
                }

                public String getUrl() {
                    return url;
                }

                public String getMedium_url() {
                    return medium_url;
                }

                public String getPhoto_key() {
                    return photo_key;
                }

                public String getPhoto_file_name() {
                    return photo_file_name;
                }

                public String getPhoto_width() {
                    return photo_width;
                }

                public String getPhoto_height() {
                    return photo_height;
                }
            }
        }

        /**
         * Child age limits and ratios. All fields are public and also have accessors. The three
         * ages are ints defaulting to 0, and the two ratios are Strings defaulting to null. No
         * check makes baby_max_age at most child_max_age or ties min_age_checkin to either.
         */
        public static class ChildPolicy {
            /**
             * Public, so it can also be set without the setter; both paths store the same value.
             */
            public int baby_max_age;
            public int child_max_age;
            public int min_age_checkin;
            public String baby_ratio;

            public int getBaby_max_age() {
                return baby_max_age;
            }

            public void setBaby_max_age(int baby_max_age) {
                this.baby_max_age = baby_max_age;
            }

            public int getChild_max_age() {
                return child_max_age;
            }

            public void setChild_max_age(int child_max_age) {
                this.child_max_age = child_max_age;
            }

            public int getMin_age_checkin() {
                return min_age_checkin;
            }

            public void setMin_age_checkin(int min_age_checkin) {
                this.min_age_checkin = min_age_checkin;
            }

            /**
             * Reads baby_ratio; the accessor name spells the word differently from the field.
             */
            public String getBaby_retio() {
                return baby_ratio;
            }

            /**
             * Writes baby_ratio through the differently spelled accessor name.
             */
            public void setBaby_retio(String baby_retio) {
                this.baby_ratio = baby_retio;
            }

            public String getChild_ratio() {
                return child_ratio;
            }

            public void setChild_ratio(String child_ratio) {
                this.child_ratio = child_ratio;
            }

            /**
             * Declared after its accessors; public and null until set, like baby_ratio.
             */
            public String child_ratio;
        }

        /**
         * Holds language usages for the resource. It is created eagerly in DataEntity, and its
         * list starts empty.
         */
        public static class ResourceStateEntity {
            /**
             * Typed as the concrete ArrayList rather than List, so the setter accepts only an
             * ArrayList. A List from another source must first be wrapped, as in new
             * ArrayList<>(list).
             */
            private ArrayList<String> language_usages = new ArrayList<>();

            public ArrayList<String> getLanguage_usages() {
                return language_usages;
            }

            /**
             * Replaces the reference without copying, and null is accepted. A later
             * getLanguage_usages().add(...) would then throw NullPointerException.
             */
            public void setLanguage_usages(ArrayList<String> language_usages) {
                this.language_usages = language_usages;
            }
        }
    }
}
