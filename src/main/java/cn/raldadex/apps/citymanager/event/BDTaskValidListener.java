/*
 * Declares one check that reports whether a given ContractTaskBean is valid.
 */
package cn.raldadex.apps.citymanager.event;

import cn.raldadex.apps.citymanager.bean.ContractTaskBean;

public interface BDTaskValidListener {

    boolean isValid(ContractTaskBean taskBean);
}
