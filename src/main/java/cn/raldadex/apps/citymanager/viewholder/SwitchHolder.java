/*
 * Binds a switch row and its bed sub-rows to protocol values. onBind reads the switch's on/off
 * value and meta, then turns the item's sub items into BedInfoModel entries for the component.
 * Each sub item is filled from a stored bed list or from default beds chosen by a preference. The
 * holder listens to its own component: toggling writes "1" or "0" back, and editing beds rebuilds
 * the shared bedInfoList and writes it back. bedInfoList is created during onBind, so
 * onChildViewDataChanged relies on a bind having run first.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;
import android.view.View;

import cn.raldadex.apps.citymanager.bean.BedInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.InputBean;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.SwitchComponent;
import cn.raldadex.hunter.model.BedInfoModel;
import cn.raldadex.hunter.model.ValidateBedInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Switch开关和内容
 */

public class SwitchHolder extends BaseViewHolder<ItemBean> implements SwitchComponent.SwitchComponentDataChangedListener {
    private SwitchComponent mSwitchComponent;
    /**
     * Bed list built while binding and reused by onChildViewDataChanged, which clears and refills
     * this same object; it stays null until buildCompositeModel runs with a non-null sub item
     * list.
     */
    private List<BedInfo> bedInfoList;
    /**
     * Carried between getBedInfoModel calls: they change only when an item has an input bean, so
     * an item without one reuses the previous item's key, meta and picker titles.
     */
    private String key, meta, pickerRightTitle, pickerLeftTitle, pickerTitle;

    public SwitchHolder(SwitchComponent itemView) {
        super(itemView);
        mSwitchComponent = itemView;
    }

    @Override
    public void onBind(ItemBean data) {
        /**
         * 获取Switch的标题和判断开关结果
         * 构建床位model
         */
        mItemBean = data;
        String switchValue = data.getValue();
        // The key is the last dot-separated word of the value path; it is paired with the meta
        // read below in addMeta.
        String switchKey = Utils.getLastWordByDot(switchValue);
        String switchMeta = protocolController.parseProtocol(switchValue, true) + "";
        //下级（子级Items)
        ArrayList<BedInfoModel> bedInfoModelArray = buildCompositeModel(data.getSubItemList());

        // Concatenating with "" turns a null into "null"; only "1" turns the switch on, and "0",
        // "null" or any other text leaves it off.
        String defaultOpt = protocolController.parseProtocol(switchValue) + "";
        boolean defaultState = false;
        switch (defaultOpt) {
            case "1":
                defaultState = true;
                break;
            case "0":
                defaultState = false;
                break;
        }

        mSwitchComponent.setTitle(protocolController.parseProtocol(data.getTitle()) + "")
                .setContent(protocolController.parseProtocol(data.getDetail()) + "")
                .setDefaultOpenState(defaultState)
                .setBedInfoData(getAdapterPosition(), bedInfoModelArray)
                .setSwitchComponentDataChangedListener(this)
                .addMeta(switchKey, switchMeta);

        ErrorMsg errorMsg = Utils.getErrorMsg(data.getValue(), protocolController);
        // The localized failure title is passed only when the error text is non-empty, otherwise
        // an empty title; errorMsg.value is passed either way.
        mSwitchComponent.showBackValidateError(TextUtils.isEmpty(errorMsg.error) ? "" : Utils.getString(mSwitchComponent.getContext(), "verification_failed_reason"), errorMsg.value);
        mSwitchComponent.setValidateMetaListener(protocolController.getValidateMetaUtils());
    }

    /**
     * @param subItemList 子Item集合
     * @return 床位信息模型
     */
    private ArrayList<BedInfoModel> buildCompositeModel(List<ItemBean> subItemList) {
        ArrayList<BedInfoModel> result = new ArrayList<>();
        if (subItemList != null) {
            for (int i = 0; i < subItemList.size(); i++) {
                ItemBean currentItem = subItemList.get(i);
                // Only a List result replaces bedInfoList; any other result keeps the list left
                // from an earlier item or bind.
                Object bedInfoListObj = protocolController.parseProtocol(currentItem.getValue());
                if (bedInfoListObj != null && bedInfoListObj instanceof List)
                    bedInfoList = (List<BedInfo>) bedInfoListObj;

                // When nothing usable is stored, two default beds are seeded from the
                // room_type_flag preference (default "1"): flag "1" gives types 1 and 2, flag "2"
                // gives types 2 and 3, and any other flag leaves the list empty, so this item
                // yields no model.
                if (bedInfoList == null || bedInfoList.size() <= 0) {
                    bedInfoList = new ArrayList<>(2);
                    String roomType = (String) SharedPreferencesUtils.get("room_type_flag", "1");
                    switch (roomType) {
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

                // A sub item yields one model per bed whose bed_type, as text, equals the item's
                // type; e.g. type "2" with flag "1" defaults matches only the second entry,
                // BedInfo(2, singleBedWidth).
                for (int j = 0; j < bedInfoList.size(); j++) {
                    BedInfo temp = bedInfoList.get(j);
                    if (currentItem.getType().equals(temp.bed_type + ""))
                        result.add(getBedInfoModel(temp, currentItem));
                }
            }
        }
        return result;
    }

    /**
     * @param bedInfo  床位信息
     * @param itemBean 元item
     * @return 床位信息模型
     */
    private BedInfoModel getBedInfoModel(BedInfo bedInfo, ItemBean itemBean) {
        InputBean inputBean = itemBean.getInput();
        if (inputBean != null) {
            String inputValue = inputBean.getValue();
            key = Utils.getLastWordByDot(inputValue);
            meta = (String) protocolController.parseProtocol(inputValue, true);
            pickerRightTitle = protocolController.parseProtocol(inputBean.getRightText()) + "";
            pickerLeftTitle = protocolController.parseProtocol(inputBean.getLeftText()) + "";
            pickerTitle = protocolController.parseProtocol(inputBean.getTitle()) + "";
        }

        HashMap<String, String> metaMap = new HashMap<>();
        HashMap<String, String> optsMap = new HashMap<>();
        // Both maps hold a single entry under key; the options are derived from the meta string by
        // the protocol controller.
        metaMap.put(key, meta);
        optsMap.put(key, protocolController.getOptionsFromMeta(meta));

        ErrorMsg errorMsg = Utils.getErrorMsg(itemBean.getValue(), protocolController);

        // errorMsg.value is cast to a list of maps; each map whose bed_type matches this bed
        // overwrites the validation model, so with duplicates the last match wins, and with no
        // match the model keeps its defaults.
        List<Map<String, Object>> value = (List<Map<String, Object>>) errorMsg.value;
        ValidateBedInfoModel validateBedInfoModel = new ValidateBedInfoModel();
        if (value != null) {
            for (Map<String, Object> tempBedInfo : value) {
                // bed_type and bed_count are turned to text and passed through Utils.DoubleToInt
                // before use, while bed_width is kept as plain text.
                if (Utils.DoubleToInt("" + tempBedInfo.get("bed_type")) == bedInfo.bed_type) {
                    validateBedInfoModel.bed_count = Utils.DoubleToInt("" + tempBedInfo.get("bed_count")) + "";
                    validateBedInfoModel.bed_type = Utils.DoubleToInt("" + tempBedInfo.get("bed_type"));
                    validateBedInfoModel.bed_width = tempBedInfo.get("bed_width") + "";
                }
            }
        }
        // Bed count, width and type come from bedInfo, while titles, hints, style and editability
        // come from the item; the error text feeds both the model and the click tip.
        BedInfoModel result = new BedInfoModel.Builder()
                .setBed_count(bedInfo.bed_count)
                .setBed_width(bedInfo.bed_width)
                .setBed_type(bedInfo.bed_type)
                .setBedCountTitle(itemBean.getTitle())
                .setBedCountHint(itemBean.getPlaceholder())
                .setBedWidthTitle(itemBean.getSubTitle())
                .setBedWidthHint(itemBean.getSubPlaceholder())
                .setStyle(itemBean.getStyle())
                .setPickerRightTitle(pickerRightTitle)
                .setPickerLeftTitle(pickerLeftTitle)
                .setPickerTitle(pickerTitle)
                .setChoiceViewMeta(metaMap)
                .setChoiceViewOptions(optsMap)
                .setChoiceViewTag(key)
                .setEditable(itemBean.isEditable())
                .setValidateBedInfoModel(validateBedInfoModel)
                .setErrorTitle(Utils.getString(Common.application, "verification_failed_reason"))
                .setError(errorMsg.error)
                .setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures errorMsg, so the tip shows the error read when
                        // this model was built.
                        AlertUtils.showCtripTip(mSwitchComponent.getContext(), Utils.getString(Common.application, "verification_failed_reason"), errorMsg.error);
                    }
                })
                .build();
        return result;
    }

    /**
     * @param state 开关状态
     */
    @Override
    public void onParentViewDataChanged(boolean state) {
        // Writes "1" or "0", the two values onBind maps back to on and off.
        protocolController.parseProtocol(mItemBean.getValue(), state ? "1" : "0");
    }

    @Override
    public void onChildViewDataChanged(ArrayList<BedInfoModel> data) {
        // Rebuilds the shared list in place from the edited models, then stores the whole list
        // under the first sub item's value path, whichever sub item each bed came from;
        // bedInfoList must already exist from onBind.
        bedInfoList.clear();
        for (int i = 0; i < data.size(); i++) {
            BedInfoModel tempModel = data.get(i);
            BedInfo tempBedinfo = new BedInfo(tempModel.getBed_type(), tempModel.getBed_width(), tempModel.getBed_count());
            bedInfoList.add(tempBedinfo);
        }
        protocolController.parseProtocol(mItemBean.getSubItemList().get(0).getValue(), bedInfoList);
    }
}
