/*
 * Pairs an int comment_count with an ArrayList of CommentBean; neither is computed from the other.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.util.ArrayList;

public class CommentData {
    public int comment_count;
    public ArrayList<CommentBean> comments;
}
