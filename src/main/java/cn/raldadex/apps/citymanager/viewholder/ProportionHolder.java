/*
 * Binds a text-entry cell to a ProportionComponent: onBind resolves title, content, placeholder,
 * meta and options through protocolController and shows any back-end validation error. The holder
 * listens to the field, so each edit writes the new text to the cell's value path and then runs
 * the cell's link.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.ProportionComponent;
import cn.raldadex.hunter.event.TextFieldChangedListener;

public class ProportionHolder extends BaseViewHolder<ItemBean> implements TextFieldChangedListener {


    private ProportionComponent proportionComponent;

    public ProportionHolder(ProportionComponent itemView) {
        super(itemView);
        this.proportionComponent = itemView;
    }

    @Override
    public void onBind(ItemBean itemBean) {
        // Kept so onTextFieldChanged writes to the cell that was bound last.
        mItemBean = itemBean;

        String value = itemBean.getValue();
        String editTextTag = Utils.getLastWordByDot(value);
        String meta = protocolController.parseProtocol(value, true) + "";
        // Options are derived from the meta string, and both are added under the same tag.
        String option = protocolController.getOptionsFromMeta(meta);

        ErrorMsg errorMsg = Utils.getErrorMsg(value, protocolController);
        // The failure label is shown only when the back-end error is non-empty; errorMsg.value is
        // passed either way.
        proportionComponent.setTitle(protocolController.parseProtocol(itemBean.getTitle()) + "")
                .setContent(protocolController.parseProtocol(value) + "")
                .setHintText(protocolController.parseProtocol(itemBean.getPlaceholder()) + "")
                .setTextFieldChangedListener(this)
                .setEditTextTag(editTextTag)
                .setTextFieldEditable(itemBean.isEditable())
                .showBackValidateError(TextUtils.isEmpty(errorMsg.error) ? "" : Utils.getString(proportionComponent.getContext(), "verification_failed_reason"), errorMsg.value);
        //添加metas标签
        proportionComponent
                .addMeta(editTextTag, meta)
                .addOption(editTextTag, option);
        // Validation receives the same back-end error text shown above.
        setValidateListener(proportionComponent, errorMsg.error);
    }

    /**
     * 用户的输入自动更新cell协议
     */
    @Override
    public void onTextFieldChanged(String value) {
        protocolController.parseProtocol(mItemBean.getValue(), value);//值修改
        protocolController.parseProtocol(mItemBean.getLink());//link跳转

    }

}
