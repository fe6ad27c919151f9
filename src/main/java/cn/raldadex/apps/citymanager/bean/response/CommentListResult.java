/*
 * Response whose public data field carries the CommentData; it is null until assigned.
 */
package cn.raldadex.apps.citymanager.bean.response;

public class CommentListResult extends ResponseBaseBean{
    public CommentData data;
}
