package cn.raldadex.apps.citymanager.bean.response;

/**
 * 保存任务的返回
 */
public class TaskBaseBean extends ResponseBaseBean {
}
