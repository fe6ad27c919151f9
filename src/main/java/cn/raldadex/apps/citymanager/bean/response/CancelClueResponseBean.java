package cn.raldadex.apps.citymanager.bean.response;

/**
 * 放弃任务的返回
 */
public class CancelClueResponseBean extends ResponseBaseBean {
}
