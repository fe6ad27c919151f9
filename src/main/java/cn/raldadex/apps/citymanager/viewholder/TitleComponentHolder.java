/*
 * Binds a static heading row, showing the item's parsed title and content text.
 */
package cn.raldadex.apps.citymanager.viewholder;

import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.hunter.component.TitleComponent;

/**
 * 标题
 */

public class TitleComponentHolder extends BaseViewHolder<ItemBean> {
    private TitleComponent mTitleComponent;

    public TitleComponentHolder(TitleComponent itemView) {
        super(itemView);
        mTitleComponent = itemView;
    }

    @Override
    public void onBind(ItemBean data) {
        mTitleComponent.setTitleComponentTitle(protocolController.parseProtocol(data.getTitle()) + "")
                .setTitleComponentDesc(protocolController.parseProtocol(data.getContent()) + "");
        // An empty error is passed, since this row reads no value to validate.
        setValidateListener(mTitleComponent, "");
    }
}
