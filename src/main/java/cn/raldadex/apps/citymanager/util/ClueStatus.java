/*
 * String codes for the four clue states: pending, processing, finished and under audit.
 */
package cn.raldadex.apps.citymanager.util;

public class ClueStatus {
    public static final String STATUS_PENDING = "sms_pending";// 待处理
    public static final String STATUS_PROCESSING = "sms_processing";// 处理中
    public static final String STATUS_DONE = "sms_finished";// 已处理
    public static final String STATUS_AUDITING = "sms_auditing";// 审核中


}
