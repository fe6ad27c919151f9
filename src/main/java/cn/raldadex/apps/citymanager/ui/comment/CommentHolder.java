/*
 * Shows one comment row. onInitView looks up the row's views once, and onBind fills them from a
 * CommentBean and registers this holder as the click listener for the avatar and the reply text.
 * onClick sends a reply tap to the adapter's listener and an avatar tap to Utils.goHunterTrip with
 * the sender's id and name.
 */
package cn.raldadex.apps.citymanager.ui.comment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.CommentBean;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.util.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 评论的Item
 *
 */
public class CommentHolder extends BaseHolder<CommentBean> implements View.OnClickListener {

    private TextView mUserName;
    private TextView mCommentReply;  //回复
    private TextView mCommentContent;  //内容
    private TextView mTimeDiff;
    private SimpleDraweeView mHeadImg;
    /**
     * Last bound bean, which onClick reads; onBind sets it before registering either click
     * listener.
     */
    private CommentBean mCommentBean;
    private OnReplyClickListener mReplyClickListener;

    public CommentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mHeadImg = (SimpleDraweeView) findViewById(R.id.comment_item_head_image);
        mUserName = (TextView) findViewById(R.id.comment_item_user_name);
        mTimeDiff = (TextView) findViewById(R.id.comment_item_time_diff);
        mCommentContent = (TextView) findViewById(R.id.comment_item_content);
        mCommentReply = (TextView) findViewById(R.id.comment_item_reply);
    }

    @Override
    public void onBind(CommentBean bean) {
        // A null bean leaves the row exactly as an earlier bind left it.
        if (bean != null) {
            mCommentBean = bean;
            // Empty content or sender name skips setText, so the view keeps its previous text.
            if (!TextUtils.isEmpty(bean.comment_content)) {
                mCommentContent.setText(bean.comment_content);
            }
            if (!TextUtils.isEmpty(bean.sender_name)) {
                mUserName.setText(bean.sender_name);
            }

            // Without an avatar URL the image is cleared and a default picture is shown as the
            // background.
            if (TextUtils.isEmpty(bean.sender_avatar)) {
                mHeadImg.setImageURI((Uri) null);
                mHeadImg.setBackgroundResource(R.drawable.mine_img_default);
            } else {
                mHeadImg.setImageURI(bean.sender_avatar);
            }
            mHeadImg.setOnClickListener(this);

            if (!TextUtils.isEmpty(bean.created_at)) {
                // When isYMDhms accepts created_at the text comes from getDateDiff; otherwise the
                // string is parsed as a long and formatted by showTime.
                if (Utils.isYMDhms(bean.created_at)) {
                    mTimeDiff.setText(Utils.getDateDiff(bean.created_at));
                } else {
                    mTimeDiff.setText(Utils.showTime(Long.parseLong(bean.created_at)));
                }
            }
            mCommentReply.setOnClickListener(this);

        }
    }

    @Override
    public void onClick(View view) {
        // Only the reply text is matched by id, so any other view registered here, which is only
        // the avatar, takes the default branch.
        switch (view.getId()) {
            case R.id.comment_item_reply:
                if(mReplyClickListener != null) {
                    mReplyClickListener.onReplyClick(mCommentBean);
                }
                break;
            default:
                Utils.goHunterTrip(getActivity(), mCommentBean.sender_id, mCommentBean.sender_name);
                break;
        }
    }

    public void setReplyClickListener(OnReplyClickListener listener) {
        mReplyClickListener = listener;
    }


}
