package cn.raldadex.apps.citymanager.bean.taskcell;

import cn.raldadex.apps.citymanager.bean.BaseBankInfo;

/**
 * 银行信息
 */
public class BankInfo extends BaseBankInfo{
}
