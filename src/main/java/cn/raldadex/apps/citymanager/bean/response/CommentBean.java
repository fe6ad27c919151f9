/*
 * Holds one comment as nine public String fields: ids, names and avatars for the sender and the
 * refferer, plus comment_content and created_at.
 */
package cn.raldadex.apps.citymanager.bean.response;

public class CommentBean extends ResponseBaseBean {
    public String id;
    public String sender_id;
    public String sender_name;
    public String refferer_id;
    public String refferer_name;
    public String refferer_avatar;
    public String sender_avatar;
    public String comment_content;
    public String created_at;
}
