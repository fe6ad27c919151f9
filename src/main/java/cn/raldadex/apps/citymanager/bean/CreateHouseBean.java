/*
 * Request model for creating or updating a house, extending BaseBean with a clue id and one House
 * holding grouped sections: basic info, policy, account, order contact, child policy, feature
 * tags, arrival entries, state and decision contact. House builds every section eagerly, so
 * callers fill fields in place without null checks, while scalar fields inside each section stay
 * null or 0 until set. The nested classes are static, so they can be created on their own with
 * new.
 */
package cn.raldadex.apps.citymanager.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建/更新 民宿 model
 */
public class CreateHouseBean extends BaseBean {

    /**
     * clue_id is public and also has accessors; both routes reach the same field.
     */
    public String clue_id;

    public void setClue_id(String clue_id) {
        this.clue_id = clue_id;
    }

    public String getClue_id() {
        return clue_id;
    }


    /**
     * house is created with the bean, so callers can fill it directly.
     */
    public House house = new House();

    public static class House {
        public Basic basic_info = new Basic();
        public Policy resource_policy_attributes = new Policy();
        public Account resource_account_attributes = new Account();
        public Contact resource_order_contact_attributes = new Contact();
        public ChildPolicy child_policy = new ChildPolicy();
        /**
         * Tags are stored as integer values and the list starts empty.
         */
        public List<Integer> feature_tags = new ArrayList<>();
        /**
         * Declared with the base arrival type, so ArriveTypeBean instances, which extend it, can
         * go in this list too.
         */
        public List<BaseArriveTypeBean> resource_struct_arrival_infos = new ArrayList<>();
        public ResourceState resource_state=new ResourceState();
        /**
         * Decision contact has only cellphone, real name and email, all starting null.
         */
        public PolicymakerContact resource_decision_contact_attributes= new PolicymakerContact();


        public static class PolicymakerContact{
            public String cellphone;
            public String real_name;
            public String email;
        }


        /**
         * Holds only the list of language usage strings, which starts empty.
         */
        public static class ResourceState{

            public ArrayList<String> language_usages=new ArrayList<>();
        }






        /**
         * Ages and ratios are kept as strings, and nothing here checks their range or parses them.
         */
        public static class ChildPolicy {
            /**
             * 婴儿费用/旺季定价百分比
             */
            public String baby_ratio;

            /**
             * 婴儿最大年龄
             */
            public String baby_max_age;

            /**
             * 儿童最大年龄
             */
            public String child_max_age;

            /**
             * 儿童费用/旺季定价百分比
             */
            public String child_ratio;

            /**
             * 成人入住年龄
             */
            public String min_age_checkin;
        }

        /**
         * Order contact; every field is a string that starts null.
         */
        public static class Contact {
            public String cellphone;
            public String email;
            public String phone;
            public String real_name;
            public String skype;
            public String tax;
            public String weixin;
        }

        /**
         * Account fields are all strings and start null; nothing validates numbers or codes here.
         */
        public static class Account {
            public String bank;
            public String bank_address;
            public String branch_bank_code;
            public String branch_bank_name;
            public String channel;
            public String code;
            public String currency;
            public String name;
            public String number;
            public String swift_code;
        }

        /**
         * transfer_cycle and settlement_mode are ints defaulting to 0, while every other policy
         * field is a string defaulting to null, so a 0 cannot be told apart from a value never
         * set.
         */
        public static class Policy {
            /**
             * 结算费用
             */
            public String fish_fee;
            /**
             * 佣金折扣
             */
            public String fish_ratio;
            /**
             * 价格策略
             */
            public String price_mode;
            /**
             * 结算币种
             */
            public String currency;
            /**
             * 回款方式
             */
            public String transfer_mode;
            /**
             * 确认方式
             */
            public String confirm_mode;
            /**
             * 回款周期
             */
            public int transfer_cycle;
            /**
             * 结算方式
             */
            public int settlement_mode;
            /**
             * 取消规则和流程
             */
            public String drawback_mode;
        }

        /**
         * All basic fields are strings except gmaps, an int that defaults to 0 here, unlike the 15
         * that ContractTaskBean.HouseInfo starts with.
         */
        public static class Basic {
            /**
             * 城市id
             */
            public String city_id;
            /**
             * 房间总数
             */
            public String room_total_num;
            /**
             * 星级
             */
            public String hotel_rating;
            /**
             * 特殊服务
             */
            public String preferred_special_services;
            /**
             * 电梯
             */
            public String preferred_elevator;
            /**
             * 免费接机
             */
            public String preferred_free_pickup;
            /**
             * 产品预定
             */
            public String preferred_product_reservation;
            /**
             * 中文名称
             */
            public String name;
            /**
             * 当地名称
             */
            public String local_name;
            /**
             * 英文名称
             */
            public String english_name;
            /**
             * 中文描述
             */
            public String descriptions;
            /**
             * 英文描述
             */
            public String english_descriptions;
            /**
             * 中文地址
             */
            public String location;
            /**
             * 当地地址
             */
            public String local_location;
            /**
             * 英文地址
             */
            public String english_location;
            /**
             * 门牌和街道号
             */
            public String location_no;
            /**
             * 邮政编码
             */
            public String tos;
            /**
             * 纬度
             */
            public String latitude;
            /**
             * 经度
             */
            public String longitude;
            /**
             * 民宿缩放尺寸
             */
            public int gmaps;
            /**
             * 开始营业时间
             */
            public String opening_time;
            /**
             * 更新装修时间
             */
            public String renovation_time;
            /**
             * 提前预定时间
             */
            public String check_in_deadline;
            /**
             * 住宿时间
             */
            public String check_in_out_time;
            /**
             * 官网链接
             */
            public String url;
            /**
             * 英文交通信息
             */
            public String preferred_english_traffic_info;
            /**
             * 交通信息
             */
            public String traffic_info;
            /**
             * 用户id
             */
            public String user_id;
        }
    }
}
