/*
 * Holds shared location values and the option lists used by the house forms, converts picked bed
 * widths to submitted numbers, and builds the section menus of three task kinds.
 * getCollectionRoute, getSignRoute and getPhotoRoute each return a fresh list of GroupRoute
 * sections in a fixed order. Sections shared between routes come from the private group builders,
 * so the same section looks the same in every task. getEmptyField reads the current TaskDataSet
 * from HunterDataHolder and names the sign-task items that still fail their checks.
 */
package cn.raldadex.apps.citymanager.util;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ChildRoute;
import cn.raldadex.apps.citymanager.bean.GroupRoute;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.ui.house.BankAgreementActivity;
import cn.raldadex.apps.citymanager.ui.house.HouseInfoActivity;
import cn.raldadex.apps.citymanager.ui.house.HousePhotoActivity;
import cn.raldadex.apps.citymanager.ui.house.LocationInfoActivity;
import cn.raldadex.apps.citymanager.ui.house.PhotoRoomInfoActivity;
import cn.raldadex.apps.citymanager.ui.house.PriceSettingActivity;
import cn.raldadex.apps.citymanager.ui.house.RoomInfoActivity;
import cn.raldadex.apps.citymanager.ui.house.collection.DecisionInfoActivity;
import cn.raldadex.apps.citymanager.ui.house.collection.SignEnsureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 常量与房源表单的选项、任务详情的目录
 */
public class ConstantUtil {

    // 当前定位（启动页定位成功后赋值）
    public static double LATITUDE = 0;
    /**
     * Both coordinates stay 0 until assigned, so reading them earlier gives 0, 0.
     */
    public static double LONGITUDE = 0;

    // 高德定位结果（旧版首页）
    public static double LACALLATITUDE = 0;
    /**
     * Kept apart from LATITUDE and LONGITUDE; these also start at 0.
     */
    public static double LOCALLONGITUDE = 0;

    // 关闭线索搜索页面的 EventBus 消息
    public static final String CLOSE_SEARCH_CLUES_ACTIVITY = "close_search_clues_activity";

    // 床宽单位
    private static final String BED_WIDTH_UNIT = "m";

    // 床宽
    public static String[] bedwidths = {"0.9m", "1.0m", "1.1m", "1.2m", "1.35m", "1.5m", "1.6m", "1.8m", "2.0m", "2.2m"};
    /**
     * Single widths stop at 1.35m and double widths start there, so 1.35m appears in both lists;
     * bedwidths holds all ten values.
     */
    public static String[] singlebedwidths = {"0.9m", "1.0m", "1.1m", "1.2m", "1.35m"};
    public static String[] doublebedwidths = {"1.35m", "1.5m", "1.6m", "1.8m", "2.0m", "2.2m"};
    /**
     * Same ten values as bedwidths, but held in a separate array.
     */
    public static String[] ctrip_bedwidths = {"0.9m", "1.0m", "1.1m", "1.2m", "1.35m", "1.5m", "1.6m", "1.8m", "2.0m", "2.2m"};

    // 床数
    public static String[] singlebednums = {"0", "1", "2", "3", "4", "5", "6"};
    /**
     * Every count list starts at "0", so a bed type can be picked as absent. Bunk and youth beds
     * go up to 10, extra beds only to 3.
     */
    public static String[] doublenums = {"0", "1", "2", "3", "4", "5", "6"};
    public static String[] updownbednums = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    public static String[] youngbednums = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    public static String[] addbednums = {"0", "1", "2", "3"};

    // 早餐份数
    public static String[] breakfastNums = {"0", "1", "2", "3", "4"};

    // 楼层
    public static String[] roomfloors = getRoomFloors();

    /**
     * 床宽选项转为提交的数值，如 "1.2m" -> "1.2"
     */
    public static String getBedWidth(String bedWidth) {
        // Null and empty input both give "" rather than null.
        if (TextUtils.isEmpty(bedWidth)) {
            return "";
        }
        // replace drops every "m" in the string and trim then strips spaces, e.g. " 1.35m" becomes
        // "1.35".
        return bedWidth.replace(BED_WIDTH_UNIT, "").trim();
    }

    /**
     * 楼层选项 1 - 100
     */
    public static String[] getRoomFloors() {
        // Index i holds i + 1, so floors[0] is "1" and floors[99] is "100". roomfloors is filled
        // by this call when the class loads.
        String[] floors = new String[100];
        for (int i = 0; i < floors.length; i++) {
            floors[i] = String.valueOf(i + 1);
        }
        return floors;
    }

    /**
     * 签约任务中未填写的项目
     */
    public static String getEmptyField() {
        // Uses whatever was last stored under KEY_TASK_DATA_SET; if nothing is stored, the result
        // is "".
        TaskDataSet taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get(HunterDataHolder.KEY_TASK_DATA_SET);
        if (taskDataSet == null) {
            return "";
        }
        // Checks run in a fixed order (house name, price mode, refund transfer, payment interval,
        // bank), and each failing check adds its label.
        List<String> fields = new ArrayList<>();
        if (!taskDataSet.isHouseNameValid()) {
            fields.add(ResourceUtils.getString(R.string.name_of_accommodation));
        }
        if (!taskDataSet.isPriceModeValid()) {
            fields.add(ResourceUtils.getString(R.string.price_mode));
        }
        if (!taskDataSet.isDrawbackValid()) {
            fields.add(ResourceUtils.getString(R.string.drawback_transfer));
        }
        if (!taskDataSet.isSettlementValid()) {
            fields.add(ResourceUtils.getString(R.string.payment_interval));
        }
        if (!taskDataSet.isBankValid()) {
            fields.add(ResourceUtils.getString(R.string.bank_information));
        }
        // With a data set present, the result starts with a space so it can follow a prompt text.
        // Failing price mode and bank gives " <price mode>, <bank information>"; with every check
        // passing, it is a single space.
        return " " + TextUtils.join(", ", fields);
    }

    /**
     * 房源采集任务目录
     * 0 名称与地址，1 房源信息，2 决策人，3 房型（子项按房型生成），4 房源照片，5 价格，6 结算，7 签约
     */
    public static List<GroupRoute> getCollectionRoute() {
        // Eight sections in the order of the method comment; the location, settlement and signing
        // sections come from the shared builders below.
        List<GroupRoute> routes = new ArrayList<>();
        routes.add(getLocationGroup());

        List<ChildRoute> houseChildren = new ArrayList<>();
        // Each child pairs a label and the activity that edits it with two strings named like
        // TaskDataSet checks, such as the isHouseNameValid that getEmptyField calls directly.
        // Every child here opens the same HouseInfoActivity as its group.
        houseChildren.add(new ChildRoute(ResourceUtils.getString(R.string.check_in_time), HouseInfoActivity.class, "isCheckInValid", "isCheckInError"));
        houseChildren.add(new ChildRoute(ResourceUtils.getString(R.string.house_star), HouseInfoActivity.class, "isLevelValid", "isLevelError"));
        houseChildren.add(new ChildRoute(ResourceUtils.getString(R.string.arrivetype), HouseInfoActivity.class, "isTrafficValid", "isTrafficError"));
        houseChildren.add(new ChildRoute(ResourceUtils.getString(R.string.freeshuttle), HouseInfoActivity.class, "isShuttleValid", "isShuttleError"));
        houseChildren.add(new ChildRoute(ResourceUtils.getString(R.string.children_policy), HouseInfoActivity.class, "isChildPolicyValid", "isChildPolicyError"));
        houseChildren.add(new ChildRoute(ResourceUtils.getString(R.string.common_house_info), HouseInfoActivity.class, "isFeatureValid", "isFeatureError"));
        routes.add(new GroupRoute(ResourceUtils.getString(R.string.task_route_house_info), HouseInfoActivity.class, houseChildren, "group_house_tag"));

        List<ChildRoute> decisionChildren = new ArrayList<>();
        decisionChildren.add(new ChildRoute(ResourceUtils.getString(R.string.decision_maker), DecisionInfoActivity.class, "isDecisionContactValid", "isDecisionContactError"));
        decisionChildren.add(new ChildRoute(ResourceUtils.getString(R.string.languages), DecisionInfoActivity.class, "isLanguageValid", "isLanguageError"));
        routes.add(new GroupRoute(ResourceUtils.getString(R.string.Decision_Maker), DecisionInfoActivity.class, decisionChildren, "group_decision_tag"));

        // An empty child list rather than null, like the price and signing groups.
        routes.add(new GroupRoute(ResourceUtils.getString(R.string.room_type_info), RoomInfoActivity.class, new ArrayList<ChildRoute>(), "group_room_tag"));

        List<ChildRoute> photoChildren = new ArrayList<>();
        photoChildren.add(new ChildRoute(ResourceUtils.getString(R.string.Exterior_Photos), HousePhotoActivity.class, "isOutdoorValid", "isOutdoorError"));
        photoChildren.add(new ChildRoute(ResourceUtils.getString(R.string.Interior_Photos), HousePhotoActivity.class, "isIndoorValid", "isIndoorError"));
        photoChildren.add(new ChildRoute(ResourceUtils.getString(R.string.roomphototype), HousePhotoActivity.class, "isRoomPhotoValid", "isRoomPhotoError"));
        routes.add(new GroupRoute(ResourceUtils.getString(R.string.Property_Photos), HousePhotoActivity.class, photoChildren, "group_photo_tag"));

        routes.add(new GroupRoute(ResourceUtils.getString(R.string.price_setting), PriceSettingActivity.class, new ArrayList<ChildRoute>(), "group_price_tag"));
        routes.add(getSettleGroup());
        routes.add(getSignGroup());
        return routes;
    }

    /**
     * 签约任务目录：0 名称与地址，1 结算，2 签约
     */
    public static List<GroupRoute> getSignRoute() {
        // Reuses the three builders from getCollectionRoute, so these sections match positions 0,
        // 6 and 7 there but sit at 0, 1 and 2 here.
        List<GroupRoute> routes = new ArrayList<>();
        routes.add(getLocationGroup());
        routes.add(getSettleGroup());
        routes.add(getSignGroup());
        return routes;
    }

    /**
     * 图片采集任务目录：0 房源名称，1 房型（子项按房型生成），2 房源照片
     */
    public static List<GroupRoute> getPhotoRoute() {
        List<GroupRoute> routes = new ArrayList<>();

        // Built inline rather than through getLocationGroup: it has only the name child and no
        // address child, yet keeps the group_location_tag of the full group.
        List<ChildRoute> locationChildren = new ArrayList<>();
        locationChildren.add(new ChildRoute(ResourceUtils.getString(R.string.name_of_accommodation), LocationInfoActivity.class, "isHouseNameValid", "isHouseNameError"));
        routes.add(new GroupRoute(ResourceUtils.getString(R.string.Name_and_Address), LocationInfoActivity.class, locationChildren, "group_location_tag"));

        // The room section opens PhotoRoomInfoActivity under its own tag, not the RoomInfoActivity
        // used in the collection route.
        routes.add(new GroupRoute(ResourceUtils.getString(R.string.room_type_info), PhotoRoomInfoActivity.class, new ArrayList<ChildRoute>(), "group_image_room_tag"));

        List<ChildRoute> photoChildren = new ArrayList<>();
        photoChildren.add(new ChildRoute(ResourceUtils.getString(R.string.Exterior_Photos), HousePhotoActivity.class, "isOutdoorValid", "isOutdoorError"));
        photoChildren.add(new ChildRoute(ResourceUtils.getString(R.string.Interior_Photos), HousePhotoActivity.class, "isIndoorValid", "isIndoorError"));
        // The third photo child asks for authority photos here, where the collection route asks
        // for room photos.
        photoChildren.add(new ChildRoute(ResourceUtils.getString(R.string.authority_photos_menu), HousePhotoActivity.class, "isAuthorityValid", "isAuthorityError"));
        routes.add(new GroupRoute(ResourceUtils.getString(R.string.Property_Photos), HousePhotoActivity.class, photoChildren, "group_image_photo_tag"));
        return routes;
    }

    /**
     * Name and address children, both edited in LocationInfoActivity. Each call builds new lists,
     * so one route's lists are never shared with another's.
     */
    private static GroupRoute getLocationGroup() {
        List<ChildRoute> children = new ArrayList<>();
        children.add(new ChildRoute(ResourceUtils.getString(R.string.name_of_accommodation), LocationInfoActivity.class, "isHouseNameValid", "isHouseNameError"));
        children.add(new ChildRoute(ResourceUtils.getString(R.string.address_info), LocationInfoActivity.class, "isAddressValid", "isAddressError"));
        return new GroupRoute(ResourceUtils.getString(R.string.Name_and_Address), LocationInfoActivity.class, children, "group_location_tag");
    }

    /**
     * 结算：子项顺序与 BankAgreementActivity 中的闪烁区域一致（付款方式、退款、结算、订单联系人）
     */
    private static GroupRoute getSettleGroup() {
        // All four children open BankAgreementActivity. The bank check that getEmptyField runs has
        // no child here, and the order contact child has no check in getEmptyField.
        List<ChildRoute> children = new ArrayList<>();
        children.add(new ChildRoute(ResourceUtils.getString(R.string.price_mode), BankAgreementActivity.class, "isPriceModeValid", "isPriceModeError"));
        children.add(new ChildRoute(ResourceUtils.getString(R.string.drawback_transfer), BankAgreementActivity.class, "isDrawbackValid", "isDrawbackError"));
        children.add(new ChildRoute(ResourceUtils.getString(R.string.payment_interval), BankAgreementActivity.class, "isSettlementValid", "isSettlementError"));
        children.add(new ChildRoute(ResourceUtils.getString(R.string.order_contact_info_title_name), BankAgreementActivity.class, "isOrderContactValid", "isOrderContactError"));
        return new GroupRoute(ResourceUtils.getString(R.string.bankinfo), BankAgreementActivity.class, children, "group_settle_tag");
    }

    private static GroupRoute getSignGroup() {
        // Signing has no children; the group alone leads to SignEnsureActivity.
        return new GroupRoute(ResourceUtils.getString(R.string.electronic_signing), SignEnsureActivity.class, new ArrayList<ChildRoute>(), "group_sign_tag");
    }
}
