/*
 * Binds a landline form row made of four fields: a left code picker, a left number input, a right
 * zone picker and a right run-number input. Each field is addressed by a dotted path on
 * protocolController and tagged in LandlinePhoneComponent by that path's last word. onBind reads
 * stored values, metadata, options and back-end errors for all four paths, fills in first-option
 * defaults for both pickers, configures the component and registers this holder as its key
 * listener. onChanged routes each edit back to the path whose key matches. setZoneDataMap builds
 * the zone options and must run before onBind reads dataMap, and again whenever the left code
 * changes.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.InputBean;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.LandlinePhoneComponent;
import cn.raldadex.hunter.event.ViewChangedByKeyListener;
import cn.raldadex.hunter.model.Option;
import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LandlinePhoneHolder extends BaseViewHolder<ItemBean> implements ViewChangedByKeyListener {

    private LandlinePhoneComponent mLandlinePhoneComponent;
    /**
     * Full dotted paths of the four fields. Each matching *Key field holds the path's last word,
     * which is the tag the component passes to onChanged.
     */
    private String leftValuePicker;
    private String leftValueInput;
    private String leftPickKey;
    private String leftInputKey;
    private String rightValuePicker;
    private String rightValueInput;
    private String rightPickKey;
    private String rightInputKey;
    /**
     * Single-entry map from rightPickKey to the zone options. It is cleared and refilled rather
     * than replaced, so the component is always handed the same instance.
     */
    private LinkedHashMap<String, Options> dataMap;

    public LandlinePhoneHolder(LandlinePhoneComponent landlinePhoneComponent) {
        super(landlinePhoneComponent);
        mLandlinePhoneComponent = landlinePhoneComponent;
    }

    @Override
    public void onBind(ItemBean itemBean) {
        mItemBean = itemBean;
        // Stored values by field key for showBackValidateError. If two paths end in the same word,
        // the later put replaces the earlier one.
        Map<String, Object> oldValues = new HashMap<>();
        leftValuePicker = itemBean.getValuePickerLeft();
        leftValueInput = itemBean.getValueInputLeft();
        leftPickKey = Utils.getLastWordByDot(leftValuePicker);
        leftInputKey = Utils.getLastWordByDot(leftValueInput);
        rightValuePicker = itemBean.getValuePickerRight();
        rightValueInput = itemBean.getValueInputRight();
        rightPickKey = Utils.getLastWordByDot(rightValuePicker);
        rightInputKey = Utils.getLastWordByDot(rightValueInput);
        // Each ErrorMsg supplies a value for oldValues and an error string that feeds both the
        // error banner and setValidateListener.
        ErrorMsg errorMsgLeftPick = Utils.getErrorMsg(leftValuePicker, protocolController);
        ErrorMsg errorMsgLeftInput = Utils.getErrorMsg(leftValueInput, protocolController);
        ErrorMsg errorMsgRightPick = Utils.getErrorMsg(rightValuePicker, protocolController);
        ErrorMsg errorMsgRightInput = Utils.getErrorMsg(rightValueInput, protocolController);

        oldValues.put(leftPickKey, errorMsgLeftPick.value);
        oldValues.put(leftInputKey, errorMsgLeftInput.value);
        oldValues.put(rightPickKey, errorMsgRightPick.value);
        oldValues.put(rightInputKey, errorMsgRightInput.value);
        //①meta
        String leftMetaPick = protocolController.parseProtocol(leftValuePicker, true) + "";
        String leftMetaInput = protocolController.parseProtocol(leftValueInput, true) + "";
        //②opts
        String leftPickOpts = protocolController.getOptionsFromMeta(leftMetaPick);
        String leftInputOpts = protocolController.getOptionsFromMeta(leftMetaInput);

        String rightMetaPick = protocolController.parseProtocol(rightValuePicker, true) + "";
        String rightMetaInput = protocolController.parseProtocol(rightValueInput, true) + "";
        String rightPickOpts = protocolController.getOptionsFromMeta(rightMetaPick);
        String rightInputOpts = protocolController.getOptionsFromMeta(rightMetaInput);
        //default value
        String valueLeft = protocolController.parseProtocol(leftValuePicker) + "";
        String rightPickerValue = protocolController.parseProtocol(rightValuePicker) + "";
        ArrayList<Option> leftPicketData = JsonUtil.resolveOption(leftPickOpts).options;
        // When nothing is stored and the left options are non-empty, the first option's value
        // becomes the default. For example, an empty stored value with a first option of value X
        // gives valueLeft X, which the next line stores under the picker path.
        if (leftPicketData != null && leftPicketData.size() > 0 && TextUtils.isEmpty(valueLeft)) {
            valueLeft = leftPicketData.get(0).value;
        }
        protocolController.parseProtocol(leftValuePicker, valueLeft);
        // Must come before the dataMap lookup below, because it creates dataMap and always puts an
        // entry under rightPickKey, so get finds it. It also sets the zone to "0", which the
        // setZone call in the chain below then overrides.
        setZoneDataMap();
        ArrayList<Option> rightPickerData = dataMap.get(rightPickKey).options;
        // Same first-option default as the left picker, but the options come from the item's
        // pickerRightOpts path rather than from metadata.
        if (rightPickerData != null && rightPickerData.size() > 0 && TextUtils.isEmpty(rightPickerValue)) {
            rightPickerValue = rightPickerData.get(0).value;
        }
        protocolController.parseProtocol(rightValuePicker, rightPickerValue);

        // The error banner shows the verification_failed_reason string only when the concatenation
        // of all four error strings is non-empty, that is, when at least one field failed.
        mLandlinePhoneComponent
                .setZone(rightPickerValue)
                .setRunNumber(protocolController.parseProtocol(rightValueInput) + "")
                .setRunNumberHit(protocolController.parseProtocol(itemBean.getPlaceHolderRight()) + "")
                .setTitle(protocolController.parseProtocol(itemBean.getTitle()) + "")
                .setCode(valueLeft)
                .setNumber(protocolController.parseProtocol(leftValueInput) + "")
                .setHint(protocolController.parseProtocol(itemBean.getPlaceHolderLeft()) + "")
                .setPhoneNumTag(leftInputKey)
                .setPhoneCodeTag(leftPickKey)
                .addMeta(leftPickKey, leftMetaPick)
                .addMeta(leftInputKey, leftMetaInput)
                .addOption(leftPickKey, leftPickOpts)
                .addOption(leftInputKey, leftInputOpts)
                .addMeta(rightPickKey, rightMetaPick)
                .addMeta(rightInputKey, rightMetaInput)
                .addOption(rightPickKey, rightPickOpts)
                .addOption(rightInputKey, rightInputOpts)
                .setUpdateValueByKeyListener(this)
                .showBackValidateError(TextUtils.isEmpty(errorMsgLeftPick.error +
                        errorMsgLeftInput.error + errorMsgRightPick.error + errorMsgRightInput.error) ? "" : Utils.getString(mLandlinePhoneComponent.getContext(),
                        "verification_failed_reason"), oldValues);
        // The right pair is tagged with the right keys, which is what lets onChanged tell the zone
        // and run number apart from the left fields.
        mLandlinePhoneComponent.setPhoneZoneTag(rightPickKey);
        mLandlinePhoneComponent.setPhoneRunNumTag(rightInputKey);
        InputBean input = itemBean.getInput();
        // Picker titles are set only when the item has an input block. Both pickers share its left
        // and right texts, and their titles come from the item's left and right input titles.
        if (input != null) {
            mLandlinePhoneComponent.setCodePickerTitle(protocolController.parseProtocol(itemBean.getInputTitleLeft()) + "")
                    .setCodePickerLeftTitle(protocolController.parseProtocol(input.getLeftText()) + "")
                    .setCodePickerRightTitle(protocolController.parseProtocol(input.getRightText()) + "")
                    .setZonePickerTitle(protocolController.parseProtocol(itemBean.getInputTitleRight()) + "")
                    .setZonePickerRightTitle(protocolController.parseProtocol(input.getRightText()) + "")
                    .setZonePickerLeftTitle(protocolController.parseProtocol(input.getLeftText()) + "");
        }
        // The validate listener receives the combined error string of all four fields.
        setValidateListener(mLandlinePhoneComponent, errorMsgLeftPick.error + errorMsgLeftInput.error + errorMsgRightPick.error + errorMsgRightInput.error);
        // Defaults are passed as single-entry maps keyed by the picker's tag, and only for
        // non-empty values.
        if (!TextUtils.isEmpty(valueLeft)) {
            HashMap<String, String> hashMap = new HashMap<>(1);
            hashMap.put(leftPickKey, valueLeft);
            mLandlinePhoneComponent.setCodeDefault(hashMap);
        }
        if (!TextUtils.isEmpty(rightPickerValue)) {
            HashMap<String, String> hashMap = new HashMap<>(1);
            hashMap.put(rightPickKey, rightPickerValue);
            mLandlinePhoneComponent.setZoneDefault(hashMap);
        }
        mLandlinePhoneComponent.justEnterValidation();
    }

    @Override
    public void onChanged(String key, String value) {
        // Only a left code change rebuilds the zone options, which also resets the shown zone to
        // "0". The other keys just pass their value to their path, and keys matching no tag are
        // ignored.
        if (leftPickKey.equals(key)) {
            protocolController.parseProtocol(leftValuePicker, value);
            setZoneDataMap();
        } else if (leftInputKey.equals(key)) {
            protocolController.parseProtocol(leftValueInput, value);
        } else if (rightPickKey.equals(key)) {
            protocolController.parseProtocol(rightValuePicker, value);
        } else if (rightInputKey.equals(key)) {
            protocolController.parseProtocol(rightValueInput, value);
        }
    }

    /**
     * Reads the zone list from the item's pickerRightOpts path, falling back to an empty list when
     * the result is not a List. It wraps the list in Options, makes it dataMap's only entry under
     * rightPickKey, and passes the map to the component.
     */
    private void setZoneDataMap() {
        //Zone
        Object resultPickRight = protocolController.parseProtocol(mItemBean.getPickerRightOpts());
        ArrayList optionsRight = new ArrayList<Option>();
        if (resultPickRight != null && resultPickRight instanceof List) {
            optionsRight = (ArrayList) resultPickRight;
        }
        Options options = new Options();
        options.options = optionsRight;
        if (dataMap == null) {
            dataMap = new LinkedHashMap<String, Options>();
        } else {
            dataMap.clear();
        }
        dataMap.put(rightPickKey, options);
        mLandlinePhoneComponent.setZonePickerMap(dataMap);
        mLandlinePhoneComponent.setZone("0");
    }
}
