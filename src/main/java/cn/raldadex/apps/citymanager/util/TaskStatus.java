/*
 * String status codes for an SMS task's lifecycle: submitted, processing, auditing, then failed,
 * finished or given up.
 */
package cn.raldadex.apps.citymanager.util;

public class TaskStatus {

    public static final String SUBMITE = "sms_submited";  // 已经接单
    public static final String PROCESSING = "sms_processing";  // 处理中
    public static final String SMSAUDITING = "sms_auditing"; // 审核中
    public static final String SMS_FAILED = "sms_failed";    //审核失败
    public static final String SMS_FINISHED= "sms_finished"; // 审核完成
    public static final String SMS_GIVEUP= "sms_gived_up";   // 放弃任务

}
