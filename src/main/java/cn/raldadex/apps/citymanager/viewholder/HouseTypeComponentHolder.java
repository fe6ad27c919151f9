/*
 * Binds one room row in a list of house types. It sets up a picker with titles, shows the row's
 * current type through the option lookup, sets texts and a menu button parsed for the row's
 * adapter position, and shows any back-end validation error. The holder is both the menu-button
 * click listener and the text-change listener. Both listeners use the path stored in value,
 * rewritten for the current adapter position, so onBind must have run first. A click outside edit
 * mode stores the row's value under "room_type_flag" and then follows the item's link; a text
 * change writes the new text to the row's path.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;
import android.view.View;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.InputBean;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.HouseTypeComponent;
import cn.raldadex.hunter.event.TextFieldChangedListener;
import cn.raldadex.hunter.model.ButtonStyle;

import java.util.HashMap;

public class HouseTypeComponentHolder extends BaseViewHolder<ItemBean> implements View.OnClickListener, TextFieldChangedListener {
    private HouseTypeComponent mHouseTypeComponent;
    /**
     * key is the last dotted word of value and tags the component's meta and options; value is the
     * unresolved path that the listeners reuse.
     */
    private String key;
    private String value;

    public HouseTypeComponentHolder(HouseTypeComponent houseTypeComponent) {
        super(houseTypeComponent);
        mHouseTypeComponent = houseTypeComponent;
    }

    @Override
    public void onBind(ItemBean itemBean) {
        mItemBean = itemBean;
        InputBean inputBean = itemBean.getInput();
        if(inputBean != null){
            String titleStr = "" + protocolController.parseProtocol(inputBean.getTitle());
            String leftStr = "" + protocolController.parseProtocol(inputBean.getLeftText());
            String rightStr = "" + protocolController.parseProtocol(inputBean.getRightText());
            mHouseTypeComponent.setPickerTitle(titleStr);
            mHouseTypeComponent.setPickerLeftTitle(leftStr);
            mHouseTypeComponent.setPickerRightTitle(rightStr);
        }

        value = itemBean.getValue();
        key = Utils.getLastWordByDot(value);
        // The position is read at bind time here; the listeners call getAdapterPosition again when
        // they fire.
        int adapterPosition = getAdapterPosition();
        String metastr = "" + protocolController.parseProtocol(value, true);
        String opts = protocolController.getOptionsFromMeta(metastr);
        String replaceValue = Utils.replaceIDX(value, adapterPosition);
        String houseTypeValue = "" + protocolController.parseProtocol(replaceValue);
        HashMap<String, String> optionMap = getOptions(opts);
        // A stored value that is not among the options gives null here.
        mHouseTypeComponent.setHouseType(optionMap.get(houseTypeValue));

        ErrorMsg errorMsg = Utils.getErrorMsg(value, protocolController);
        mHouseTypeComponent.setHouseTypeTag(key)
                .setTitle("" + protocolController.parseProtocol(mItemBean.getTitle(), adapterPosition + 1))
                .setRoomName("" + protocolController.parseProtocol(mItemBean.getSubTitle(), adapterPosition))
                .setRoomNameEnglish("" + protocolController.parseProtocol(mItemBean.getDetail(), adapterPosition))
                .showErrorTips("" + protocolController.parseProtocol(mItemBean.getError()))
                .setComponentMenuBtnListener(this)
                .setUpdateValueListener(this)
                .addMeta(key, metastr)
                .addOption(key, opts)
                .showBackValidateError(TextUtils.isEmpty(errorMsg.error) ? "" : Utils.getString(mHouseTypeComponent.getContext(), "verification_failed_reason"), errorMsg.value);
        Object parsed = protocolController.parseProtocol(mItemBean.getBtnTitle(), adapterPosition);
        // The button source may parse to a ButtonStyle; anything else is cast to String, and null
        // passes the cast.
        if(parsed instanceof ButtonStyle){
            mHouseTypeComponent.setComponentMenuBtn((ButtonStyle)parsed);
        }else {
            mHouseTypeComponent.setComponentMenuBtn((String) parsed);
        }

        // Both branches run so that a recycled view does not keep the previous row's selection.
        if (itemBean.isSelected()) {
            mHouseTypeComponent.select();
        } else {
            mHouseTypeComponent.unSelect();
        }
        setValidateListener(mHouseTypeComponent, errorMsg.error);
    }

    @Override
    public void onClick(View view) {
        // Clicks in edit mode are ignored; the value is saved before the link is parsed, so it is
        // already stored when the link is handled.
        if(!mHouseTypeComponent.isEdit()){
            String replaceValue = Utils.replaceIDX(value, getAdapterPosition());
            String parsed = "" + protocolController.parseProtocol(replaceValue);
            SharedPreferencesUtils.save("room_type_flag", parsed);

            protocolController.parseProtocol(mItemBean.getLink(), getAdapterPosition());
        }
    }

    @Override
    public void onTextFieldChanged(String text) {
        String replace = Utils.replaceIDX(value, getAdapterPosition());
        protocolController.parseProtocol(replace, text);
    }

    public void setEditable(boolean editable){
        mHouseTypeComponent.setEditable(editable);
    }
}
