/*
 * Callback through which a comment row hands over its CommentBean when reply is tapped.
 */
package cn.raldadex.apps.citymanager.ui.comment;

import cn.raldadex.apps.citymanager.bean.response.CommentBean;

public interface OnReplyClickListener {
    void onReplyClick(CommentBean  bean);
}
