/*
 * Wraps a ProgressBarComponent as an adapter holder whose binding does nothing, so the row shows
 * the component unchanged.
 */
package cn.raldadex.apps.citymanager.viewholder;

import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.hunter.component.ProgressBarComponent;

public class ProgressBarHolder extends BaseViewHolder {


    public ProgressBarHolder(ProgressBarComponent progressBarComponent) {
        super(progressBarComponent);
    }

    @Override
    public void onBind(Object data) {

    }
}
