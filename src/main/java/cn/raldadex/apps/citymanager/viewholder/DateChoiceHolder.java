/*
 * Binds an ItemBean to a DateChoiceComponent and writes the picked value back. The value path
 * yields the key, meta, options and current date text, while the title, placeholder, picker title
 * and error drive the display. The date is applied as both default and shown text before
 * justEnterValidation runs. onChanged stores the new value at the item's own path.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.DateChoiceComponent;
import cn.raldadex.hunter.event.ViewChangedByKeyListener;

public class DateChoiceHolder extends BaseViewHolder<ItemBean> implements ViewChangedByKeyListener {
    private DateChoiceComponent mDateChoiceComponent;

    public DateChoiceHolder(DateChoiceComponent view) {
        super(view);
        mDateChoiceComponent = view;
    }

    @Override
    public void onBind(ItemBean dateChoiceBean) {
        mItemBean = dateChoiceBean;
        String value = dateChoiceBean.getValue();
        String key = Utils.getLastWordByDot(value);
        String meta = protocolController.parseProtocol(value, true) + "";
        String opt = protocolController.getOptionsFromMeta(meta);
        // Appending "" makes a missing value the text "null" rather than a null reference.
        String date = protocolController.parseProtocol(value) + "";
        ErrorMsg errorMsg = Utils.getErrorMsg(value, protocolController);
        // The failure heading is shown only for a non-empty error; errorMsg.value is passed either
        // way.
        mDateChoiceComponent
                .setDateMeta(meta)
                .setChoiceTag(key)
                .setTitle(protocolController.parseProtocol(dateChoiceBean.getTitle()) + "")
                .setDesc(protocolController.parseProtocol(dateChoiceBean.getPlaceholder()) + "")
                .setChoiceTag(key)
                .addMeta(key, meta)
                .addOption(key, opt)
                .setUpdateValueByKeyListener(this)
                .showBackValidateError(TextUtils.isEmpty(errorMsg.error) ? "" : Utils.getString(mDateChoiceComponent.getContext(), "verification_failed_reason"), errorMsg.value);
        setPickerTitle(mDateChoiceComponent);
        setValidateListener(mDateChoiceComponent, errorMsg.error);
        // The date is applied after the listeners are in place, and justEnterValidation runs last,
        // on that value.
        mDateChoiceComponent.setDefault(date).setTextValue(date);
        mDateChoiceComponent.justEnterValidation();
    }

    @Override
    public void onChanged(String tagKey, String value) {
        // tagKey is ignored; the value always goes to the path from the latest onBind.
        protocolController.parseProtocol(mItemBean.getValue(), value);
    }
}
