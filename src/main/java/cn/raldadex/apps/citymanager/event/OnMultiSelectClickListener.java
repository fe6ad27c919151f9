/*
 * Reports a click on a CommonBean item with its position and whether it was a long press.
 */
package cn.raldadex.apps.citymanager.event;

import cn.raldadex.apps.citymanager.bean.CommonBean;

public interface OnMultiSelectClickListener {
    void onMultiSelectClick(CommonBean itemBean, final int position, final boolean isOnLongPress);
}
