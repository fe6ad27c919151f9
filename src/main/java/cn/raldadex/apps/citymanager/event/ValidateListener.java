/*
 * Pairs a validity check with a notice message string.
 */
package cn.raldadex.apps.citymanager.event;

/**
 * 该方法主要用来校验指定的试图内容是否合法
 */
public interface ValidateListener {

    boolean isValid();

    String getNoticeMessage();
}
