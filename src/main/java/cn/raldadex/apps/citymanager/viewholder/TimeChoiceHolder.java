/*
 * Binds a time-range picker row to a list of ConvenientTime entries stored at the item's value
 * path. onBind reads that list and shows each stored range as text and as a picker default. It
 * also attaches meta for the first entry's start and end times. When the user picks a range,
 * onChanged replaces the list with that single range and writes it back to the same path, using
 * the convenientTimeList field shared by both methods.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.taskcell.ConvenientTime;
import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.TimeChoiceComponent;
import cn.raldadex.hunter.event.ViewChangedMapListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可选择时间段（可设定默认值）
 */

public class TimeChoiceHolder extends BaseViewHolder<ItemBean> implements ViewChangedMapListener<String> {
    private TimeChoiceComponent mTimeChoiceComponent;
    // 传递列表
    private List<ConvenientTime> convenientTimeList = new ArrayList<>();

    public TimeChoiceHolder(TimeChoiceComponent itemView) {
        super(itemView);
        mTimeChoiceComponent = itemView;
    }

    @Override
    public void onBind(ItemBean data) {
        mItemBean = data;
        String value = data.getValue();
        // Meta is looked up for the first entry only; e.g. value "a.times" gives
        // "a.times[0].start_time" and "a.times[0].end_time".
        String startTimeMetaKey = value + "[0].start_time";
        String endTimeMetaKey = value + "[0].end_time";

        ErrorMsg errorMsg = Utils.getErrorMsg(value, protocolController);

        Object convenientTimeListObj = protocolController.parseProtocol(value);
        // A non-list result leaves the field as it was, either empty or holding an earlier bind's
        // list.
        if (convenientTimeListObj != null && convenientTimeListObj instanceof List) {
            convenientTimeList = (List<ConvenientTime>) convenientTimeListObj;
        }
        String startTimeMeta = protocolController.parseProtocol(startTimeMetaKey, true) + "";
        String endTimeMeta = protocolController.parseProtocol(endTimeMetaKey, true) + "";
        mTimeChoiceComponent.setStartTimeMeta(startTimeMeta).setEndTimeMeta(endTimeMeta)
                .setTitle(protocolController.parseProtocol(data.getTitle()) + "")
                .setDesc(protocolController.parseProtocol(data.getPlaceholder()) + "")
                .showBackValidateError(TextUtils.isEmpty(errorMsg.error) ? "" : Utils.getString(mTimeChoiceComponent.getContext(), "verification_failed_reason"), errorMsg.value);
        mTimeChoiceComponent.setMapListener(this);
        setPickerTitle(mTimeChoiceComponent);
        setValidateListener(mTimeChoiceComponent, errorMsg.error);

        if (convenientTimeList != null && convenientTimeList.size() > 0) {
            // Each stored range is pushed in list order, both as "start-end" text and as a
            // start_time/end_time default map.
            for (ConvenientTime temp : convenientTimeList) {
                mTimeChoiceComponent.setTextValue(temp.start_time + "-" + temp.end_time);
                HashMap<String, String> tempMap = new HashMap<>();
                tempMap.put("start_time", temp.start_time);
                tempMap.put("end_time", temp.end_time);
                mTimeChoiceComponent.setDefault(tempMap);
            }
        }
        // Validation runs last, after any defaults have been applied.
        mTimeChoiceComponent.justEnterValidation();
    }

    @Override
    public void onChanged(HashMap<String, String> data) {
        ConvenientTime convenientTime = new ConvenientTime();
        // Keys other than start_time and end_time are ignored; a missing key leaves that time
        // unset.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if ("start_time".equals(entry.getKey()))
                convenientTime.start_time = entry.getValue();
            else if ("end_time".equals(entry.getKey()))
                convenientTime.end_time = entry.getValue();
        }

        // After this step the list holds exactly the one new range when it is written back.
        if (convenientTimeList == null)
            convenientTimeList = new ArrayList<>();
        else
            convenientTimeList.clear();

        convenientTimeList.add(convenientTime);
        protocolController.parseProtocol(mItemBean.getValue(), convenientTimeList);
    }
}
