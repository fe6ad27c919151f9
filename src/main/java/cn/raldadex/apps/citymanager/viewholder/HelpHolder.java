/*
 * Holds a HelpComponent for the list; onBind ignores the item, so nothing is bound from data.
 */
package cn.raldadex.apps.citymanager.viewholder;

import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.hunter.component.HelpComponent;

public class HelpHolder extends BaseViewHolder{
    public HelpHolder(HelpComponent helpComponent) {
        super(helpComponent);
    }

    @Override
    public void onBind(Object itemBean) {

    }
}
