package cn.raldadex.apps.citymanager.bean.errormsg;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;

/**
 * 交通信息的审核错误，每条交通信息一个
 */
public class TrafficErrorMsg extends ErrorMsg {
}
