/*
 * Shows the comment count above the list by formatting a string resource with the bound number.
 */
package cn.raldadex.apps.citymanager.ui.comment;

import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

import java.text.MessageFormat;

/**
 * 评论列表Title
 *
 */
public class CommentTitleHolder extends BaseHolder<Integer> {

    private TextView mTxtCommentCount;

    public CommentTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mTxtCommentCount = (TextView) findViewById(R.id.tv_comment_list_count);
    }

    @Override
    public void onBind(Integer data) {
        // Passing String.valueOf(data) keeps MessageFormat from grouping digits, so 1200 appears
        // as 1200 rather than 1,200.
        mTxtCommentCount.setText(MessageFormat.format(getActivity().getResources()
                .getString(R.string.translate_3_5_review_number), String.valueOf(data)));
    }

}
