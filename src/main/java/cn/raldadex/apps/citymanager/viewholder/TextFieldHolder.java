/*
 * Binds a text input row: onBind reads the item's value, meta, options and back-end error through
 * the protocol controller and configures the component with them. Each text change is written back
 * to the same value path. The holder registers itself as the change listener, so writes go to the
 * item bound last.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;
import android.widget.EditText;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.TextFieldComponent;
import cn.raldadex.hunter.event.TextFieldChangedListener;

/**
 * 普通输入框
 */

public class TextFieldHolder extends BaseViewHolder<ItemBean> implements TextFieldChangedListener {
    private TextFieldComponent mTextFileComponent;
    public EditText et;

    public TextFieldHolder(TextFieldComponent itemView) {
        super(itemView);
        mTextFileComponent = itemView;
        et = mTextFileComponent.getEtContent();
        // Marked non-recyclable, so RecyclerView does not reuse this holder for another row and et
        // stays tied to one item.
        setIsRecyclable(false);
    }

    @Override
    public void onBind(ItemBean data) {
        mItemBean = data;
        String textFieldValue = data.getValue();
        String textFieldKey = Utils.getLastWordByDot(textFieldValue);
        String textFieldMeta = protocolController.parseProtocol(textFieldValue, true) + "";
        // Options are derived from the meta read with the true flag; both are registered on the
        // component under the path's last word.
        String textFieldOpts = protocolController.getOptionsFromMeta(textFieldMeta);
        ErrorMsg errorMsg = Utils.getErrorMsg(textFieldValue, protocolController);
        mTextFileComponent.setValidatable(data.isValidatable()).setCheckable(data.isCheckable());
        mTextFileComponent.setTitle(protocolController.parseProtocol(data.getTitle()) + "")
                .setContent(protocolController.parseProtocol(textFieldValue) + "")
                .setHintText(protocolController.parseProtocol(data.getPlaceholder()) + "")
                .setTextFieldChangedListener(this)
                .setEditTextTag(textFieldKey)
                .setKeyboard(data.getKeyboard())
                .setTextFieldEditable(data.isEditable())
                .showBackValidateError(TextUtils.isEmpty(errorMsg.error) ? "" : Utils.getString(mTextFileComponent.getContext(), "verification_failed_reason"), errorMsg.value);
        mTextFileComponent.addMeta(textFieldKey, textFieldMeta).addOption(textFieldKey, textFieldOpts);
        setValidateListener(mTextFileComponent, errorMsg.error);
    }

    @Override
    public void onTextFieldChanged(String editable) {
        // Stores the new text first and only then parses the item's link, so the link is evaluated
        // after the value has changed.
        protocolController.parseProtocol(mItemBean.getValue(), editable);
        protocolController.parseProtocol(mItemBean.getLink());
    }
}
