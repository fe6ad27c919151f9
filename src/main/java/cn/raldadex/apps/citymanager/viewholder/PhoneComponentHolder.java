/*
 * Binds a phone row made of a code picker and a number input. Each field is addressed by a dotted
 * path on protocolController and tagged in PhoneComponent by that path's last word. onBind gathers
 * stored values, metadata, options and back-end errors for both paths, gives an empty code the
 * first option's value and stores it, then configures the component. onChanged sends each edit to
 * the path whose key matches.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.InputBean;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.PhoneComponent;
import cn.raldadex.hunter.event.ViewChangedByKeyListener;
import cn.raldadex.hunter.model.Option;
import cn.raldadex.hunter.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PhoneComponentHolder extends BaseViewHolder<ItemBean> implements ViewChangedByKeyListener {

    private PhoneComponent mPhoneComponent;
    /**
     * Paths and their last-word keys are kept from onBind so that onChanged can map a component
     * tag back to its path.
     */
    private String valuePicker;
    private String valueInput;
    private String pickKey;
    private String inputKey;

    public PhoneComponentHolder(PhoneComponent phoneComponent) {
        super(phoneComponent);
        mPhoneComponent = phoneComponent;
    }

    @Override
    public void onBind(ItemBean itemBean) {
        mItemBean = itemBean;
        // Stored values by field key for showBackValidateError. If both paths end in the same
        // word, the input's value replaces the picker's.
        Map<String, Object> oldValues = new HashMap<>();
        valuePicker = itemBean.getValuePicker();
        valueInput = itemBean.getValueInput();
        pickKey = Utils.getLastWordByDot(valuePicker);
        inputKey =  Utils.getLastWordByDot(valueInput);
        ErrorMsg errorMsgPick = Utils.getErrorMsg(valuePicker, protocolController);
        ErrorMsg errorMsgInput = Utils.getErrorMsg(valueInput, protocolController);
        oldValues.put(pickKey, errorMsgPick.value);
        oldValues.put(inputKey, errorMsgInput.value);

        // The calls with the true flag feed addMeta and getOptionsFromMeta, while the plain call
        // below reads the stored code.
        String pickMeta = protocolController.parseProtocol(valuePicker, true) + "";
        String inputMeta = protocolController.parseProtocol(valueInput, true) + "";
        String pickOpts = protocolController.getOptionsFromMeta(pickMeta);
        String inputOpts = protocolController.getOptionsFromMeta(inputMeta);
        String valuePickerFull = protocolController.parseProtocol(valuePicker) + "";
        ArrayList<Option> options = JsonUtil.resolveOption(pickOpts).options;
        // For example, an empty stored code with options whose first value is X makes X the code
        // that is shown and stored. With no options, the empty value is stored as it is.
        if (TextUtils.isEmpty(valuePickerFull) && options != null && options.size() > 0) {
            valuePickerFull = options.get(0).value;
        }
        //默认没有选择的话, 给一个初始值
        protocolController.parseProtocol(valuePicker, valuePickerFull);

        mPhoneComponent
                .setTitle(protocolController.parseProtocol(itemBean.getTitle()) + "")
                .setCode(valuePickerFull)
                .setNumber(protocolController.parseProtocol(valueInput) + "")
                .setHint(protocolController.parseProtocol(itemBean.getPlaceholder()) + "")
                .setPhoneNumTag(inputKey)
                .setPhoneCodeTag(pickKey)
                .addMeta(pickKey, pickMeta)
                .addMeta(inputKey, inputMeta)
                .addOption(pickKey, pickOpts)
                .addOption(inputKey, inputOpts)
                .setUpdateValueByKeyListener(this)
                .showBackValidateError(TextUtils.isEmpty(errorMsgPick.error +errorMsgInput.error) ? "" :
                        Utils.getString(mPhoneComponent.getContext(), "verification_failed_reason"), oldValues);
        // The default is passed as a single-entry map keyed by the picker tag, and only when a
        // code exists.
        if (!TextUtils.isEmpty(valuePickerFull)) {
            HashMap<String, String> hashMap = new HashMap<>(1);
            hashMap.put(pickKey, valuePickerFull);
            mPhoneComponent.setCodeDefault(hashMap);
        }
        InputBean input = itemBean.getInput();
        // Picker titles and side texts are set only when the item has an input block.
        if (input != null) {
            mPhoneComponent
                    .setCodePickerTitle(protocolController.parseProtocol(input.getTitle()) + "")
                    .setCodePickerLeftTitle(protocolController.parseProtocol(input.getLeftText()) + "")
                    .setCodePickerRightTitle(protocolController.parseProtocol(input.getRightText()) + "");
        }
        // The validate listener receives the combined error string of both fields.
        setValidateListener(mPhoneComponent, errorMsgPick.error + errorMsgInput.error);
        mPhoneComponent.justEnterValidation();
    }

    @Override
    public void onChanged(String key, String value) {
        // Keys matching neither tag store nothing and are only logged.
        if(pickKey.equals(key)){
            protocolController.parseProtocol(valuePicker, value);
        }else if(inputKey.equals(key)){
            protocolController.parseProtocol(valueInput, value);
        }
        LogUtils.debug("cn.raldadex.apps.citymanager", "Phone====key" +key+"Phone====value"+ value);
    }
}
