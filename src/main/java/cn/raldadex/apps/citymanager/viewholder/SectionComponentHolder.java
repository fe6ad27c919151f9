/*
 * Shows a SectionComponent whose content is the cell's resolved title, and registers it for
 * validation.
 */
package cn.raldadex.apps.citymanager.viewholder;

import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.hunter.component.SectionComponent;

public class SectionComponentHolder extends BaseViewHolder<ItemBean> {

    private SectionComponent mSectionComponent;

    public SectionComponentHolder(SectionComponent sectionComponent) {
        super(sectionComponent);
        mSectionComponent = sectionComponent;

    }

    @Override
    public void onBind(ItemBean itemBean) {

        String centent = protocolController.parseProtocol(itemBean.getTitle()) +"";
        mSectionComponent.setContent(centent);

        // An empty error string means no back-end error is attached to the section.
        setValidateListener(mSectionComponent,"");
    }
}
