/*
 * Binds an ItemBean to a CheckboxComponent and writes the user's choice back. The value path
 * supplies the key, meta, options and current checked text, and the item's error drives the
 * validation display. onTextFieldChanged stores the component's new content at that same value
 * path.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.CheckboxComponent;
import cn.raldadex.hunter.event.TextFieldChangedListener;

public class CheckboxComponentHolder extends BaseViewHolder<ItemBean> implements TextFieldChangedListener {

    private CheckboxComponent mCheckboxComponent;

    public CheckboxComponentHolder(CheckboxComponent view) {
        super(view);
        mCheckboxComponent = view;
    }

    @Override
    public void onBind(ItemBean itemBean) {
        mItemBean = itemBean;
        String value = itemBean.getValue();
        String key = Utils.getLastWordByDot(value);
        String meta = protocolController.parseProtocol(value, true) + "";
        String opt = protocolController.getOptionsFromMeta(meta);
        ErrorMsg errorMsg = Utils.getErrorMsg(value, protocolController);
        mCheckboxComponent
                .setTitle(protocolController.parseProtocol(itemBean.getTitle()) + "")
                .setDesc(protocolController.parseProtocol(itemBean.getDetail()) + "")
                .setChecked(itemBean.isChecked())
                .setChecked(protocolController.parseProtocol(value) + "")
                .addMeta(key, meta)
                .addOption(key, opt)
                .showBackValidateError(TextUtils.isEmpty(errorMsg.error) ? "" : Utils.getString(mCheckboxComponent.getContext(), "verification_failed_reason"), errorMsg.value);
        mCheckboxComponent.setCheckedListener(this);
        setValidateListener(mCheckboxComponent, errorMsg.error);
    }

    @Override
    public void onTextFieldChanged(String content) {
        // Relies on mItemBean from the latest onBind, so the content lands on the item currently
        // bound.
        protocolController.parseProtocol(mItemBean.getValue(), content);
    }
}
