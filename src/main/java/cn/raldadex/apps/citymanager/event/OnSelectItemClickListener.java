/*
 * Reports a click on a CommonBean item together with its position.
 */
package cn.raldadex.apps.citymanager.event;

import cn.raldadex.apps.citymanager.bean.CommonBean;

public interface OnSelectItemClickListener {

    public void onItemClick(CommonBean itemBean, final int position);
}
