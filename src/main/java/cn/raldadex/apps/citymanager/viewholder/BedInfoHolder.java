/*
 * Binds an ItemBean describing one bed type to a BedInfoComponent and writes user edits back. On
 * bind it reads the picker texts and single-choice meta from the input bean and loads the bed list
 * from the value, or seeds defaults from the "room_type_flag" preference. It then configures each
 * list entry whose bed_type matches the item's type, using validation data taken from the error
 * value. When the component reports a change, onBedInfoDataChanged replaces the matching entry and
 * writes the whole list back, so bedInfoList is the state shared between bind and callback.
 */
package cn.raldadex.apps.citymanager.viewholder;

import cn.raldadex.apps.citymanager.bean.BedInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.InputBean;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.BedInfoComponent;
import cn.raldadex.hunter.model.BedInfoModel;
import cn.raldadex.hunter.model.ValidateBedInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BedInfoHolder extends BaseViewHolder<ItemBean> implements BedInfoComponent.BedInfoComponentDataChangedListener {
    private BedInfoComponent mBedInfoComponent;
    /**
     * Kept between bind and change callbacks; this same list object is written back in
     * onBedInfoDataChanged.
     */
    private List<BedInfo> bedInfoList;
    /**
     * Filled during bind from the input bean and read later by setConfigData; without an input
     * bean they keep the values of an earlier bind, or stay null.
     */
    private String pickerRightTitle, pickerLeftTitle, pickerTitle, key;

    public BedInfoHolder(BedInfoComponent view) {
        super(view);
        mBedInfoComponent = view;
    }

    @Override
    public void onBind(ItemBean itemBean) {
        mItemBean = itemBean;
        String tag = itemBean.getValue();
        String bedTag = Utils.getLastWordByDot(tag);
        // Appending "" turns a null result into the text "null" instead of throwing.
        String bedMeta = protocolController.parseProtocol(tag, true) + "";
        InputBean inputBean = itemBean.getInput();
        if (inputBean != null) {
            key = Utils.getLastWordByDot(inputBean.getValue());
            String meta = (String) protocolController.parseProtocol(inputBean.getValue(), true);
            pickerRightTitle = protocolController.parseProtocol(inputBean.getRightText()) + "";
            pickerLeftTitle = protocolController.parseProtocol(inputBean.getLeftText()) + "";
            pickerTitle = protocolController.parseProtocol(inputBean.getTitle()) + "";
            mBedInfoComponent
                    .setSingleChoiceComponentTag(key)
                    .setSingleChoiceComponentMeta(key, meta)
                    .setSingleChoiceComponentOptions(key, protocolController.getOptionsFromMeta(meta));
        }

        Object value = protocolController.parseProtocol(tag);
        // Only a List result replaces bedInfoList; any other result leaves the field as it was.
        if (value != null && value instanceof List)
            bedInfoList = (List<BedInfo>) value;

        // Defaults come from the "room_type_flag" preference, which falls back to "1": "1" seeds
        // types 1 and 2 (doubleBedWidth, singleBedWidth), "2" seeds types 2 and 3 (singleBedWidth,
        // upDownBedWidth), and any other flag leaves the list empty.
        if (bedInfoList == null || bedInfoList.size() <= 0) {
            bedInfoList = new ArrayList<>(2);
            String room_type_flag = (String) SharedPreferencesUtils.get("room_type_flag", "1");
            switch (room_type_flag) {
                case "1":
                    bedInfoList.add(new BedInfo(1, doubleBedWidth));
                    bedInfoList.add(new BedInfo(2, singleBedWidth));
                    break;
                case "2":
                    bedInfoList.add(new BedInfo(2, singleBedWidth));
                    bedInfoList.add(new BedInfo(3, upDownBedWidth));
                    break;
            }
        }
        ErrorMsg errorMsg = Utils.getErrorMsg(tag, protocolController);
        // Only entries whose bed_type, as text, equals the item's type are configured; e.g. type
        // "2" with flag "1" picks the single-bed entry.
        for (int i = 0; i < bedInfoList.size(); i++) {
            BedInfo bedInfo = bedInfoList.get(i);
            if (itemBean.getType().equals(bedInfo.bed_type + "")) {
                setConfigData(bedInfo, errorMsg);
            }
        }
        mBedInfoComponent.setBedInfoComponentDataChangedListener(this)
                .setBedInfoComponentTag(bedTag)
                .addMeta(bedTag, bedMeta);
        setValidateListener(mBedInfoComponent, errorMsg.error);
    }

    private void setConfigData(BedInfo bedInfo, ErrorMsg errorMsg) {
        // The error value is treated as a list of maps; their numbers are compared after
        // Utils.DoubleToInt on their string form, so a stored 2.0 can match bed_type 2.
        List<Map<String, Object>> validateBedInfoList = (List<Map<String, Object>>) errorMsg.value;
        ValidateBedInfoModel validateBedInfoModel = new ValidateBedInfoModel();
        if (validateBedInfoList != null)
            for (Map<String, Object> tempBedInfo : validateBedInfoList) {
                // When several maps share the bed type, the last one wins, since each match
                // overwrites the same model fields.
                if (Utils.DoubleToInt(tempBedInfo.get("bed_type") + "") == bedInfo.bed_type) {
                    validateBedInfoModel.bed_count = Utils.DoubleToInt(tempBedInfo.get("bed_count") + "") + "";
                    validateBedInfoModel.bed_type = Utils.DoubleToInt(tempBedInfo.get("bed_type") + "");
                    validateBedInfoModel.bed_width = tempBedInfo.get("bed_width") + "";
                }
            }
        // Titles, hints and style are read from mItemBean, so it must be set before this runs,
        // which onBind does first.
        BedInfoModel model = new BedInfoModel.Builder()
                .setBed_count(bedInfo.bed_count)
                .setBed_width(bedInfo.bed_width)
                .setBed_type(bedInfo.bed_type)
                .setBedCountTitle(mItemBean.getTitle())
                .setBedCountHint(mItemBean.getPlaceholder())
                .setBedWidthTitle(mItemBean.getSubTitle())
                .setBedWidthHint(mItemBean.getSubPlaceholder())
                .setStyle(mItemBean.getStyle())
                .setPickerRightTitle(pickerRightTitle)
                .setPickerLeftTitle(pickerLeftTitle)
                .setPickerTitle(pickerTitle)
                .setChoiceViewTag(key)
                .setValidateBedInfoModel(validateBedInfoModel)
                .setError(errorMsg.error)
                .setErrorTitle(Utils.getString(mBedInfoComponent.getContext(), "verification_failed_reason"))
                .build();

        mBedInfoComponent.setBedInfoModel(model).setKeyboard(mItemBean.getKeyboard());
    }

    @Override
    public void onBedInfoDataChanged(BedInfoModel bedInfoModel) {
        // A null model is ignored and nothing is written.
        if (bedInfoModel != null) {
            BedInfo bedInfo = new BedInfo(bedInfoModel.getBed_type(), bedInfoModel.getBed_width(), bedInfoModel.getBed_count());
            if (bedInfoList != null && bedInfoList.size() > 0) {
                for (int i = 0; i < bedInfoList.size(); i++) {
                    // The new entry replaces every entry with the same bed_type; a list with no
                    // match gains nothing but is still written back.
                    if (bedInfo.bed_type == bedInfoList.get(i).bed_type) {
                        bedInfoList.set(i, bedInfo);
                    }
                }
            }
            // The whole list, not only the changed entry, is stored at the item's value path.
            protocolController.parseProtocol(mItemBean.getValue(), bedInfoList);
        }
    }
}
