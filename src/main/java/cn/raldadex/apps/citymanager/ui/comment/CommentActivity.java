/*
 * Hosts the comment screen: with the shared header hidden, it copies two string extras from the
 * launching intent into a new CommentFragment's arguments, adds its own class name as the origin,
 * and places the fragment in the layout's comment container.
 */
package cn.raldadex.apps.citymanager.ui.comment;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity;

public class CommentActivity extends BaseActivity {
    private String mFishId;
    private String mTargetId;
    CommentFragment mCommentFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_comment_layout;
    }

    @Override
    protected void init() {
        headerViewModel.isHeadViewVisible.set(false);
        Intent mIntent = getIntent();
        mFishId = mIntent.getStringExtra("cn.fish.trip.comment.fish.id");
        mTargetId = mIntent.getStringExtra("cn.fish.trip.comment.target.id");
        mCommentFragment = new CommentFragment();
        Bundle bundleObj = new Bundle();
        bundleObj.putString("cn.fish.trip.comment.fish.id", mFishId);
        bundleObj.putString("cn.fish.trip.comment.target.id", mTargetId);
        // getName yields the fully qualified name,
        // cn.raldadex.apps.citymanager.ui.comment.CommentActivity, which the fragment receives
        // under the from key.
        bundleObj.putString("cn.fish.trip.comment.from", CommentActivity.class.getName());
        mCommentFragment.setArguments(bundleObj);

        FragmentTransaction
                transaction = getFragmentManager().beginTransaction();
        // replace rather than add drops any fragment already sitting in the container.
        transaction.replace(R.id.comment_fragment, mCommentFragment);
        transaction.commit();

    }
}
