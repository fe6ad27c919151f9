/*
 * Binds a status row to a StatusComponent: title, subtitle, detail, error tip, meta, options and
 * any back-end validation error are resolved through protocolController, and the button takes
 * either a ButtonStyle or plain text. The holder is the button's click listener, and a click runs
 * the cell's link with the adapter position.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;
import android.view.View;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.StatusComponent;
import cn.raldadex.hunter.model.ButtonStyle;

public class StatusComponentHolder extends BaseViewHolder<ItemBean> implements View.OnClickListener {

    private StatusComponent mMenuItemComponent;

    public StatusComponentHolder(StatusComponent menuItemView) {
        super(menuItemView);
        mMenuItemComponent = menuItemView;
        // Sets the context field inherited from BaseViewHolder.
        context = menuItemView.getContext();

    }

    @Override
    public void onBind(ItemBean itemBean) {
        // Kept so onClick runs the link of the cell bound last.
        mItemBean = itemBean;
        String value = itemBean.getValue();
        String menuTag = Utils.getLastWordByDot(value);
        String meta = protocolController.parseProtocol(value, true) + "";
        String opts = protocolController.getOptionsFromMeta(meta);

        ErrorMsg errorMsg = Utils.getErrorMsg(value, protocolController);
        mMenuItemComponent
                .setComponentMenuBtnListener(this)
                .setComponentMenuTitle(protocolController.parseProtocol(mItemBean.getTitle()) + "")
                .setComponentMenuSubTitle(protocolController.parseProtocol(mItemBean.getSubTitle()) + "")
                .setComponentMenuDesc(protocolController.parseProtocol(mItemBean.getDetail()) + "")
                .showErrorTips(protocolController.parseProtocol(mItemBean.getError()) + "")
                .addMeta(menuTag, meta)
                .addOption(menuTag, opts)
                .showBackValidateError(TextUtils.isEmpty(errorMsg.error) ? "" : Utils.getString(mMenuItemComponent.getContext(), "verification_failed_reason"), errorMsg.value);


        // The resolved button title decides the button form: a ButtonStyle object is applied as a
        // style, any other result is cast to String.
        Object btnObject = protocolController.parseProtocol(mItemBean.getBtnTitle());
        if (btnObject instanceof ButtonStyle){
            mMenuItemComponent.setComponentMenuBtn((ButtonStyle) btnObject);
        }else {
            mMenuItemComponent.setComponentMenuBtn((String) btnObject);
        }

        // Validation receives the same back-end error that chose the failure label.
        setValidateListener(mMenuItemComponent,errorMsg.error);


    }


    @Override
    public void onClick(View v) {
        // The adapter position is passed with the link, so the handler receives which row was
        // tapped.
        protocolController.parseProtocol(mItemBean.getLink(),getAdapterPosition());

    }
}
