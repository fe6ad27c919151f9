/*
 * Renders one failed or in-progress draft row: a 30dp thumbnail of its first image, a status text
 * and, for failures, delete and retry buttons. Taps are acted on only when the host is an
 * ActivitiesActivity, which receives the retry and delete requests. A tap elsewhere on a failed
 * row opens NewFishActivity with the draft as an extra. On retry the row switches itself to the
 * sending look at once, without waiting for a rebind.
 */
package cn.raldadex.apps.citymanager.ui.newfish.holder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.ui.newfish.NewFishActivity;
import cn.raldadex.apps.citymanager.ui.newfish.bean.NewFishBean;
import cn.raldadex.apps.citymanager.ui.newfish.widget.ProgressBarDeterminate;
import cn.raldadex.apps.citymanager.ui.task.ActivitiesActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 创建失败界面
 */
public class CreateFishFailedHolder extends BaseHolder<NewFishBean> implements View.OnClickListener {

    private NewFishBean mSubmit;

    private View mDriver;
    private TextView mContentTxt;
    private ImageView mDeleteImg;
    private ImageView mRefreshImg;

    private ProgressBarDeterminate mSendLoading;
    private SimpleDraweeView mThumbImg;

    public CreateFishFailedHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mDriver = findViewById(R.id.driver);
        mContentTxt = (TextView) findViewById(R.id.item_new_fish_failed_text);
        mSendLoading = (ProgressBarDeterminate) findViewById(R.id.item_new_fish_failed_loading);
        mDeleteImg = (ImageView) findViewById(R.id.item_new_fish_failed_delete);
        mRefreshImg = (ImageView) findViewById(R.id.item_new_fish_failed_refresh);
        mThumbImg = (SimpleDraweeView) findViewById(R.id.item_new_fish_failed_image);
        mDeleteImg.setOnClickListener(this);
        mRefreshImg.setOnClickListener(this);
    }

    @Override
    public void onBind(NewFishBean submit) {
        mSubmit = submit;
        if (submit != null) {
            // Only the first image is used as the thumbnail. A draft without paths, or with an
            // empty first path, keeps whatever thumbnail the view showed before.
            if (submit.mPaths != null && submit.mPaths.size() > 0) {
                if (!TextUtils.isEmpty(submit.mPaths.get(0).path)) {
                    Uri uri = new Uri.Builder().scheme("file").path(submit.mPaths.get(0).path).build();
                    Utils.showThumb(Utils.dip2px(30), Utils.dip2px(30), uri, mThumbImg);
                }
            }
            initView(submit.state);
        }
    }

    private void initView(int state) {
        // Only FAILED and SENDING change the views; any other state leaves the previous layout.
        // This matches isNeedAddToList, which keeps just these two states in the list.
        if (state == NewFishBean.STATE_FAILED) {
            mDriver.setVisibility(View.VISIBLE);
            mDeleteImg.setVisibility(View.VISIBLE);
            mSendLoading.setVisibility(View.GONE);
            mRefreshImg.setVisibility(View.VISIBLE);
            mContentTxt.setText(getActivity().getString(R.string.upload_failure));
            // Only a failed row is clickable as a whole, which opens the editor. A sending row
            // clears the listener so it can't be opened during the upload.
            rootView.setOnClickListener(this);
        } else if (state == NewFishBean.STATE_SENDING) {
            mDriver.setVisibility(View.GONE);
            mDeleteImg.setVisibility(View.GONE);
            mSendLoading.setVisibility(View.VISIBLE);
            mRefreshImg.setVisibility(View.GONE);
            mContentTxt.setText(getActivity().getString(R.string.post_ing));
            rootView.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing unless the holder sits in an ActivitiesActivity, since the retry and
        // delete calls go to that class.
        if (getActivity() instanceof ActivitiesActivity) {
            switch (v.getId()) {
                case R.id.item_new_fish_failed_refresh:
                    if (!Utils.hasInternet()) {
                        AlertUtils.showShortToast(getActivity(), getActivity().getResources().getString(R.string.current_network_unavailable));
                    } else {
                        ((ActivitiesActivity) getActivity()).failedFishRefresh(mSubmit);
                        // The state is set locally after handing off the retry, so the row shows
                        // the progress bar straight away and loses its row click.
                        mSubmit.state = NewFishBean.STATE_SENDING;
                        initView(mSubmit.state);
                    }
                    break;
                case R.id.item_new_fish_failed_delete:
                    ((ActivitiesActivity) getActivity()).failedFishDelete(mSubmit);
                    break;
                default:
                    // 需要跳转到活动发布页面
                    toEditFish(mSubmit);
                    break;

            }
        }
    }

    /**
     * 打开编辑页面继续编辑该草稿
     */
    private void toEditFish(NewFishBean bean) {
        Intent intent = new Intent(getActivity(), NewFishActivity.class);
        // NewFishBean is Serializable, which is what lets the whole draft go in as an extra under
        // this key.
        intent.putExtra("cn.fish.trip.apps.city.manager.from.draft", bean);
        getActivity().startActivity(intent);
    }
}
