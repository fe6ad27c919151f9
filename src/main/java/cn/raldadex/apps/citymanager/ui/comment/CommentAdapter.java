/*
 * Builds the comment list's row holders by view type: type 2 inflates a title row, and type 1 a
 * comment row whose reply taps go to the listener passed in at construction.
 */
package cn.raldadex.apps.citymanager.ui.comment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseAdapter;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

/**
 * 评论列表适配器
 *
 */
public class CommentAdapter extends BaseAdapter {

    private OnReplyClickListener mListener;

    public CommentAdapter(Activity aty) {
        super(aty);
    }

    /**
     * With the one-argument constructor mListener stays null; CommentHolder checks for null before
     * calling it, so reply taps then do nothing.
     */
    public CommentAdapter(Activity aty, OnReplyClickListener listener) {
        this(aty);
        mListener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {
            case 2:
                // Passing false keeps the row detached so the RecyclerView attaches it itself.
                View headView = inflate.inflate(R.layout.item_comment_title, parent, false);
                holder = new CommentTitleHolder(headView);
                break;
            case 1:
                View itemView = inflate.inflate(R.layout.comment_list_item_layout, parent, false);
                holder = new CommentHolder(itemView);
                ((CommentHolder) holder).setReplyClickListener(mListener);
                break;
        }
        return holder;
    }
}
