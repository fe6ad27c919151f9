/*
 * Loads a house's basic details from HouseBean into public fields, then checks them for
 * completeness. setHouseInfoBean must run before getSchemaState or isValid, because it sets
 * selectStr, which both methods compare against. The route and shuttle checks are passed to
 * getNoticeMessage and isValid as flags, so a caller usually computes getSchemaState first and
 * passes that result in.
 */
package cn.raldadex.apps.citymanager.bean.valid;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ArriveTypeBean;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseInfoBean {

    public String houseEnglishName;
    public String houseLocalName;
    public String houseChineseName;
    public String selectStr;
    public String checkinTime;
    public String checkoutTime;
    public String checkLastTime;
    public String houseStar;
    public String houseStartTime;
    public String totalRomNumber;
    public String decorationInfo;
    public String startAddress;
    public boolean provide;

    /**
     * Most fields are copied directly. decorationInfo is built from the app-wide feature tag list
     * held in MyApplication.staticBean, not from houseBean.
     */
    public void setHouseInfoBean(HouseBean houseBean) {
        houseEnglishName = houseBean.getEngName();
        houseLocalName = houseBean.getLocalName();
        houseChineseName = houseBean.getChineseName();
        // selectStr is the choose placeholder. It is what marks a picker field as left unselected.
        selectStr = CommonUtil.getString(R.string.choose);
        checkinTime = houseBean.getCheckinTime();
        checkoutTime = houseBean.getCheckoutTime();
        checkLastTime = houseBean.getCheckLastTime();
        houseStar = houseBean.getHouseStar();
        houseStartTime = houseBean.getHouseStartTime();
        totalRomNumber = houseBean.getTotalRoomNum();
        List<CommonBean> decorationDatas =
                MyApplication.staticBean.getData().getCommon_info().getFeature_tags();
        StringBuilder sb = new StringBuilder();
        // The tag names are joined with no separator: tags named "A" and "B" give "AB". An empty
        // or null list gives an empty string.
        if (decorationDatas != null && decorationDatas.size() > 0) {
            int deResultSize = decorationDatas.size();
            for (int i = 0; i < deResultSize; i++) {
                sb.append(decorationDatas.get(i).getName());
            }
        }
        decorationInfo = sb.toString().trim();
        startAddress = houseBean.getFreeBus();
        provide = houseBean.isHasfreebus();
    }

    /**
     * Returns false for a null or empty route list, because state starts false and the loop never
     * runs. Otherwise every route must have a start point and transport mode above 0, a spend that
     * is non-empty and not the choose placeholder, and non-empty custom content.
     */
    public boolean getSchemaState(HouseBean houseBean) {
        boolean state = false;
        ArrayList<ArriveTypeBean> arr_arriveTypeBeans = houseBean.getArriveTypeBeansArrayList();
        if (arr_arriveTypeBeans != null && arr_arriveTypeBeans.size() > 0) {
            int sizeRoute = arr_arriveTypeBeans.size();
            for (int i = 0; i < sizeRoute; i++) {
                int start_point = arr_arriveTypeBeans.get(i).getStart_point();
                int transportation_mode = arr_arriveTypeBeans.get(i).getTransport_mode();
                String spend = arr_arriveTypeBeans.get(i).getSpend();
                String customize_content = arr_arriveTypeBeans.get(i).getCustomize_content();
                state = !TextUtils.isEmpty(start_point + "") && start_point > 0
                        && !TextUtils.isEmpty(transportation_mode + "") && transportation_mode > 0
                        && !TextUtils.isEmpty(spend) && !selectStr.equals(spend)
                        && !TextUtils.isEmpty(customize_content);
                // Stops at the first route that fails. The result is true only if the last route
                // checked, and so every route, passed.
                if (!state) {
                    return false;
                }
            }
        }
        return state;
    }

    /**
     * The route and shuttle labels are appended directly, each followed by a newline, when the
     * matching flag is false. The final trim removes the trailing newline.
     */
    public String getNoticeMessage(boolean schemaState, boolean isProvide) {
        StringBuilder sb = new StringBuilder();
        CommonUtil.fillNoticeMessageByEmpty(houseEnglishName, sb, CommonUtil.getString(R.string.house_english_name));
        CommonUtil.fillNoticeMessageByEmpty(houseLocalName, sb, CommonUtil.getString(R.string.house_local_name));

        CommonUtil.fillNoticeMessageByEmpty(houseChineseName, sb, CommonUtil.getString(R.string.house_chinese_name));

        CommonUtil.fillNoticeMessageByEqual(checkinTime, sb, CommonUtil.getString(R.string.checkin_time));
        CommonUtil.fillNoticeMessageByEqual(checkoutTime, sb, CommonUtil.getString(R.string.checkout_time));

        CommonUtil.fillNoticeMessageByEqual(checkLastTime, sb, CommonUtil.getString(R.string.checkin_last_time));
        CommonUtil.fillNoticeMessageByEqual(houseStar, sb, CommonUtil.getString(R.string.house_star));

        CommonUtil.fillNoticeMessageByEqual(houseStartTime, sb, CommonUtil.getString(R.string.house_start));

        CommonUtil.fillNoticeMessageByEmpty(totalRomNumber, sb, CommonUtil.getString(R.string.total_room_num));

        CommonUtil.fillNoticeMessageByEqual(decorationInfo, sb, CommonUtil.getString(R.string.common_house_info));
        if (!schemaState) {
            sb.append(CommonUtil.getString(R.string.arrivetype)).append("\n");
        }
        if (!isProvide) {
            sb.append(CommonUtil.getString(R.string.freeshuttle)).append("\n");
        }
        return sb.toString().trim();
    }

    /**
     * The text fields must be non-empty, and the five picker fields must differ from selectStr.
     * Both flags must also be true, and decorationInfo must not equal selectStr. A null picker
     * field counts as chosen, because equals(null) is false.
     */
    public boolean isValid(boolean schemaState, boolean isProvide) {
        return !(TextUtils.isEmpty(houseEnglishName) || TextUtils.isEmpty(houseLocalName)
                || TextUtils.isEmpty(houseChineseName)
                || selectStr.equals(checkinTime)
                || selectStr.equals(checkoutTime)
                || selectStr.equals(checkLastTime)
                || selectStr.equals(houseStar)
                || selectStr.equals(houseStartTime)
                || TextUtils.isEmpty(totalRomNumber))
                && schemaState && !selectStr.equals(decorationInfo) && isProvide;
    }
}
