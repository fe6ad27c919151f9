/*
 * Fills a HouseNameComponent with texts parsed from the item's title, description, English-name
 * and local-name paths, plus its error path, then registers validation. Each result is
 * concatenated onto "", so a null parse shows as the text "null".
 */
package cn.raldadex.apps.citymanager.viewholder;

import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.hunter.component.HouseNameComponent;

public class HouseNameHolder extends BaseViewHolder<ItemBean>{

    private HouseNameComponent mHouseNameComponent;

    public HouseNameHolder(HouseNameComponent houseNameComponent) {
        super(houseNameComponent);
        mHouseNameComponent = houseNameComponent;
    }

    @Override
    public void onBind(ItemBean itemBean) {
        String houseName = "" + protocolController.parseProtocol(itemBean.getTitle());
        String englishDesc = "" + protocolController.parseProtocol(itemBean.getDesc());
        String chineseDesc = "" + protocolController.parseProtocol(itemBean.getEnName());
        String titleDesc = "" + protocolController.parseProtocol(itemBean.getLocalName());

        mHouseNameComponent.setHouseName(houseName)
                .setDescriptionTitle(englishDesc)
                .setChineseDescription(chineseDesc)
                .setEnglishDescription(titleDesc);
        mHouseNameComponent.setErrorMessage("" + protocolController.parseProtocol(itemBean.getError()));
        // An empty back-end error is passed here, unlike holders that pass the error read through
        // Utils.getErrorMsg.
        setValidateListener(mHouseNameComponent, "");
    }
}
