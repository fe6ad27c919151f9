/*
 * Binds a multi-select row whose selection is stored as a list of option keys under the item's
 * value path. onBind resolves that list, turns each selected key into a display string for the
 * component's summary, and passes the raw list, metadata and options to MultiChoiceComponent.
 * onChanged writes the keys of the component's selection map back to the same path.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.MultiChoiceComponent;
import cn.raldadex.hunter.event.ViewChangedMapListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MultilChoiceHolder extends BaseViewHolder<ItemBean> implements ViewChangedMapListener<String> {

    private MultiChoiceComponent mMultiChoiceComponent;

    public MultilChoiceHolder(MultiChoiceComponent multiChoiceComponent) {
        super(multiChoiceComponent);
        mMultiChoiceComponent = multiChoiceComponent;
    }

    @Override
    public void onBind(ItemBean itemBean) {
        mItemBean = itemBean;
        String valueStr = itemBean.getValue();
        String valueKey = Utils.getLastWordByDot(valueStr);
        String meta = protocolController.parseProtocol(valueStr, true) + "";
        String opsStr = protocolController.getOptionsFromMeta(meta);
        Object serverData = protocolController.parseProtocol(itemBean.getValue());
        ArrayList<String> serverList = new ArrayList();
        // A stored value that is not a List counts as no selection.
        if (serverData != null && serverData instanceof List) {
            serverList = (ArrayList) serverData;
        }
        ArrayList<String> descList = new ArrayList<>();
        HashMap<String, String> options = getOptions(opsStr);
        Set<String> optionKeys = options.keySet();
        // Descriptions follow the options map's iteration order, not the stored order, and stored
        // keys missing from the options are left out. For example, stored [b] with options {a, b}
        // yields only b's label, resolved through Utils.getString.
        for (String key : optionKeys) {
            if (serverList.contains(key)) {
                descList.add(Utils.getString(mMultiChoiceComponent.getContext(), options.get(key)));
            }
        }
        mMultiChoiceComponent.setSelectValues(descList);
        ErrorMsg errorMsg = Utils.getErrorMsg(valueStr, protocolController);
        // getInput() is dereferenced without a check here, so binding requires the item to have an
        // input block.
        mMultiChoiceComponent.setChoiceTag(valueKey)
                .setChoiceTag(valueKey)
                .setTitle(protocolController.parseProtocol(itemBean.getTitle()) + "")
                .setDesc(protocolController.parseProtocol(itemBean.getPlaceholder()) + "")
                .setMapListener(this)
                .setDialogTitle(itemBean.getInput().getTitle())
                .setDialogDone(itemBean.getInput().getSaveTitle())
                .setDefaultValue(serverList)
                .addMeta(valueKey, meta)
                .addOption(valueKey, opsStr)
                .showBackValidateError(TextUtils.isEmpty(errorMsg.error) ? "" : Utils.getString(mMultiChoiceComponent.getContext(), "verification_failed_reason"), errorMsg.value);
        setValidateListener(mMultiChoiceComponent, errorMsg.error);
        mMultiChoiceComponent.justEnterValidation();
    }

    @Override
    public void onChanged(HashMap<String, String> v) {
        // A null map leaves the path unwritten. Otherwise the map's keys, in its iteration order,
        // are passed as a list to the item's value path.
        List<String> values = new ArrayList<>();
        if (v != null) {
            for (String key : v.keySet()) {
                values.add(key);
            }
            protocolController.parseProtocol(mItemBean.getValue(), values);
        }
    }
}
