/*
 * Shows one fiiish post in detail: an intent supplies its id and activity info, `APIClient`
 * fetches the post, and the success callback fills the header texts, two photo/video pagers and a
 * share popup. A normal pager and a full-screen zoom pager get the same file list and share one
 * page listener, so paging either one updates the zoom counter and the indicator bars. A
 * `CommentFragment` for the same id sits in a panel that slides in and out. Lifecycle hooks pause
 * and release the players in the pager's attached pages and report the time since the last resume
 * to `SensorUtils`.
 */
package cn.raldadex.apps.citymanager.ui.fiiishdetail;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.share.ShareManager;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.comment.CommentFragment;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.ThumbsUpManager;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.util.CommonUtils;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Loading and error overlays share the screen with the content, and `mData` stays null until the
 * first successful response, so handlers that read `mData` depend on the load having finished.
 */
public class FiiishDetailActivity extends BaseActivity {

    @BindView(R.id.vp_fiiish_detail_banner)
    ViewPager mVpPhoto;

    @BindView(R.id.tv_fiiish_detail_time)
    TextView mTxtCreateAt;

    @BindView(R.id.tv_fiiish_detail_hunter_name)
    TextView mTxtHunterName;

    @BindView(R.id.tv_fiiish_detail_task_name)
    TextView mTxtTaskName;

    @BindView(R.id.tv_fiiish_detail_task_name_top)
    TextView mTxtTaskNameTop;

    @BindView(R.id.tv_fiiish_detail_desc)
    TextView mTxtDesc;

    @BindView(R.id.tv_fiiish_detail_bounty)
    TextView mTxtBounty;

    @BindView(R.id.tv_fiiish_detail_comment_count)
    TextView mTxtCommentCount;

    @BindView(R.id.tv_fiiish_detail_support_count)
    TextView mTxtSupportCount;

    @BindView(R.id.fresco_fiiish_detail_hunter_avatar)
    SimpleDraweeView mFrescoHunterAvatar;

    @BindView(R.id.iv_fiiish_detail_share)
    ImageView mImgShare;

    @BindView(R.id.tv_fiiish_detail_city)
    TextView mTxtCity;

    @BindView(R.id.tv_fiiish_detail_photo_position)
    TextView mTxtPosition;


    //zoom
    @BindView(R.id.vp_fiiish_detail_banner_zoom)
    ViewPager mVpZoom;
    @BindView(R.id.layout_fiiish_detail_banner_zoom)
    RelativeLayout mLayoutZoom;
    @BindView(R.id.tv_fiiish_detail_banner_zoom_position)
    TextView mTxtPositionZoom;

    @BindView(R.id.error)
    LinearLayout mLayoutError;
    @BindView(R.id.loading)
    RelativeLayout mLayoutLoading;
    @BindView(R.id.iv_loading)
    ImageView mImgLoading;
    @BindView(R.id.tv_retry)
    TextView mTxtRetry;

    // comment
    @BindView(R.id.layout_comment)
    RelativeLayout mLayoutComment;

    @BindView(R.id.iv_fiiish_detail_go_comment)
    ImageView mImgGoComment;
    @BindView(R.id.iv_fiiish_detail_comment_back)
    ImageView mImgCommentBack;

    @BindView(R.id.layout_fiiish_detail_banner_position)
    LinearLayout mPosition;

    /**
     * Both pager adapters are built from the same files list in the success callback, so a page
     * index means the same file in either pager.
     */
    private FiiishDetailBannerAdapter mAdapter;
    private FiiishDetailBannerZoomAdapter mAdapterZoom;

    private AnimationDrawable mDrawable;
    /**
     * Holds the last successful response; the like handler edits its like state and count in place
     * so the view and this object stay in step.
     */
    private FiiishDetailBean mData;

    /**
     * The post id taken from the intent extras; it is used for the detail request, the comment
     * fragment's argument and the thumbs-up call.
     */
    private int mFiiisID;
    // activity id
    private int mActivityID = 0;
    /**
     * These three default to empty strings when the extras are missing, and are only used as text
     * and as the `MessageFormat` arguments of the share title and content.
     */
    private String mActivityName;
    private String mActivityBounty;
    private String mActivityRange;

    //sensor
    private int mShowCount = 1;
    /**
     * Set in `onResume` and read in `onDestroy`, so the reported duration covers only the time
     * since the last resume, not since creation.
     */
    private long mDurationStart = 0;

    @Override
    protected void init() {
        headerViewModel.isHeadViewVisible.set(false);
        initView();
        initVideo();
        getIntentData(getIntent());
        initData();
        initComment(String.valueOf(mFiiisID));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fiiish_detail_layout;
    }

    private void initView() {
        // Compound drawables need explicit bounds before `setCompoundDrawables`; each icon is
        // sized here in dp and converted to pixels, 20dp for the bounty icon and 15dp for the
        // others.
        Drawable mBounty = getResources().getDrawable(R.drawable.icon_money);
        mBounty.setBounds(0, 0, Utils.dip2px(20), Utils.dip2px(20));
        mTxtBounty.setCompoundDrawables(mBounty, null, null, null);


        Drawable mCommentCount = getResources().getDrawable(R.drawable.detail_icon_like_comment);
        mCommentCount.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
        mTxtCommentCount.setCompoundDrawables(mCommentCount, null, null, null);

        Drawable mSupportCount = getResources().getDrawable(R.drawable.detail_icon_like_default);
        mSupportCount.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
        mTxtSupportCount.setCompoundDrawables(mSupportCount, null, null, null);

        Drawable mCity = getResources().getDrawable(R.drawable.detail_icon_location);
        mCity.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
        mTxtCity.setCompoundDrawables(mCity, null, null, null);

        // One listener is shared by both pagers, so a swipe in either updates the zoom counter and
        // the indicator row.
        mVpZoom.addOnPageChangeListener(onPageChangeListener);
        mVpPhoto.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * get intent data
     */
    private void getIntentData(Intent intent) {
        Bundle bundle = intent.getExtras();
        mFiiisID = bundle.getInt("fiiishdetail_id");

        // activity info
        mActivityID = bundle.getInt("fiiishdetail_activity_id", 0);
        mActivityName = bundle.getString("fiiishdetail_activity_NAME", "");
        mActivityBounty = bundle.getString("fiiishdetail_activity_BOUNTY", "");
        mActivityRange = bundle.getString("fiiishdetail_activity_RANGE", "");
        // The share button is shown only for posts that belong to an activity (nonzero id).
        if (0 != mActivityID) {
            mImgShare.setVisibility(View.VISIBLE);
        } else {
            mImgShare.setVisibility(View.GONE);
        }
    }

    /**
     * check menu
     */
    private boolean isShowShareMenu() {
        // True only when the extra is present and its value equals the key text itself; `initData`
        // then opens the share popup by itself once the post has loaded.
        if (null != getIntent()
                && !TextUtils.isEmpty(getIntent().getStringExtra("new_fiiish_detail_from_create_success"))
                && getIntent().getStringExtra("new_fiiish_detail_from_create_success").equals("new_fiiish_detail_from_create_success")) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * load libs
     */
    private void initVideo() {
        try {

            // Loads the native player libraries before any pager page can create a video view;
            // `native_profileEnd` in `videoDestroy` closes the profiling begun on the next line.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        } catch (Exception e) {

        }
    }

    /**
     * get data
     */
    private void initData() {
        // Hides the error page and starts the loading animation; each of the three callbacks below
        // stops it again before showing content or the error page.
        hideErrorPage();
        showLoading();

        APIClient.getHunterFiiishDetailUrl(String.valueOf(mFiiisID), new HunterRespListener<FiiishDetailBean>() {

            @Override
            public void onRespSuccess(FiiishDetailBean response) {
                dismissLoading();
                // A response without a data object counts as a failure and shows the retry page
                // instead of half-filled views.
                if (null == response || null == response.getData()) {
                    showErrorPage();
                } else {
                    mData = response;

                    // A like state of 0 shows the filled `icon_like` and any other value the
                    // default icon; `OnClickLike` follows the same mapping.
                    if (mData.getData().getLike_state() == 0) {
                        Drawable mSupportCount = getResources().getDrawable(R.drawable.icon_like);
                        mSupportCount.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
                        mTxtSupportCount.setCompoundDrawables(mSupportCount, null, null, null);
                    } else {
                        Drawable mSupportCount = getResources().getDrawable(R.drawable.detail_icon_like_default);
                        mSupportCount.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
                        mTxtSupportCount.setCompoundDrawables(mSupportCount, null, null, null);
                    }

                    //hunter avatar
                    mFrescoHunterAvatar.setImageURI(response.getData().getHunter_avatar());

                    //hunter user name
                    mTxtHunterName.setText(response.getData().getHunter_name());

                    //desc
                    if (null != response.getData().getContent()) {
                        mTxtDesc.setText(response.getData().getContent().getDesc());
                    }

                    try {
                        // `created_at` is parsed as a long timestamp; if parsing fails, the empty
                        // catch leaves the time text as it was and the rest of the view still
                        // fills.
                        mTxtCreateAt.setText(Utils.showTime(Long.valueOf(response.getData().getCreated_at())));
                    } catch (Exception e) {

                    }

                    //bounty
                    mTxtBounty.setText("$" + response.getData().getBounty());
                    //comment count
                    mTxtCommentCount.setText("" + response.getData().getComment_count());

                    //like count
                    mTxtSupportCount.setText("" + response.getData().getLike_count());

                    //task name
                    mTxtTaskName.setText(response.getData().getPoi_name());

                    // activity name
                    mTxtTaskNameTop.setText(mActivityName);

                    // The string resource is formatted with the argument 1 through
                    // `MessageFormat`.
                    mTxtPosition.setText(MessageFormat.format(getResources().getString(R.string.total_fiiish), 1));

                    //tag
                    String mCountryTag = "";
                    String mCityTag = "";
                    // Each tag part is added only when its name is non-empty; with country `A` and
                    // city `B` the text is `#A #B#`, and with no country it becomes ` #B#`.
                    if (!TextUtils.isEmpty(response.getData().getCountry_name())) {
                        mCountryTag = "#" + response.getData().getCountry_name();
                    }
                    if (!TextUtils.isEmpty(response.getData().getCity_name())) {
                        mCityTag = "#" + response.getData().getCity_name() + "#";
                    }

                    mTxtCity.setText(mCountryTag + " " + mCityTag);

                    if (null != response.getData().getContent()) {
                        // The normal pager's photo click opens the zoom layer, and the zoom
                        // pager's click returns to it, so the two listeners hand the position back
                        // and forth.
                        mAdapter = new FiiishDetailBannerAdapter(context, response.getData().getContent().getFiles(), onPhotoClickListener);
                        mVpPhoto.setAdapter(mAdapter);
                        // Draws one indicator bar per file with the first one highlighted; with an
                        // empty list no bars are added.
                        setPositionView(response.getData().getContent().getFiles().size(), 0);
                        mAdapterZoom = new FiiishDetailBannerZoomAdapter(context, response.getData().getContent().getFiles(), onPhotoClickListenerForZoom);
                        mVpZoom.setAdapter(mAdapterZoom);
                        // The zoom counter is only set when there is at least one file; three
                        // files give `1/3`.
                        if (mData.getData().getContent().getFiles().size() > 0) {
                            mTxtPositionZoom.setText("1/" + mData.getData().getContent().getFiles().size());
                        }
                    }

                    // Runs after the views are filled, so the popup can use the loaded image
                    // through `mData`.
                    if (isShowShareMenu()) {
                        showShareMenu(getString(R.string.translate_3_5_share_new_fiiish));
                    }
                }
            }

            @Override
            public void onRespFail(FiiishDetailBean response) {
                dismissLoading();
                showErrorPage();
            }

            @Override
            public void onVolleyError(VolleyError error) {
                dismissLoading();
                showErrorPage();
            }
        });
    }


    OnPhotoClickListener onPhotoClickListener = new OnPhotoClickListener() {
        @Override
        public void onClick(int pos) {
            // The zoom pager is moved to the tapped page before the layer becomes visible, so it
            // opens on the same file.
            mVpZoom.setCurrentItem(pos);
            mLayoutZoom.setVisibility(View.VISIBLE);
        }
    };

    OnPhotoClickListener onPhotoClickListenerForZoom = new OnPhotoClickListener() {
        @Override
        public void onClick(int pos) {
            mVpPhoto.setCurrentItem(pos);
            mLayoutZoom.setVisibility(View.GONE);
        }
    };

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Converts the zero-based page to a one-based counter: position 2 of five files shows
            // `3/5`, and the third indicator bar is highlighted.
            mTxtPositionZoom.setText((position + 1) + "/" + mData.getData().getContent().getFiles().size());
            setPositionView(mData.getData().getContent().getFiles().size(), position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @OnClick(R.id.iv_fiiish_detail_back)
    public void onViewClicked(View view) {

        finish();
    }

    @OnClick(R.id.iv_fiiish_detail_share)
    public void onViewClickedShare(View view) {

        // Unlike the automatic popup after creation, this one uses the plain share-to prompt text.
        showShareMenu(getString(R.string.translate_3_5_share_to));
    }

    /**
     * share
     */
    private void showShareMenu(String text) {
        // The six texts are the cancel label, the prompt and the four target labels; the share
        // image falls back to an empty string when there is no loaded data or image URL, and title
        // and content are filled with the activity name, range and bounty taken from the intent.
        ShareManager.getInstance()
                .initPopup(this)
                .setText(getString(R.string.translate_3_5_post_cancel), text, getString(R.string.translate_3_5_we_chat_contact), getString(R.string.translate_3_5_share_moment), getString(R.string.translate_3_5_share_weibo), "Facebook")
                .setSharePath("activity")
                .setActivityId(mActivityID)
                .setShareImage(mData != null && mData.getData() != null && !TextUtils.isEmpty(mData.getData().getFiiish_image()) ? mData.getData().getFiiish_image() : "")
                .setShareTitle(MessageFormat.format(ResourceUtils.getString(R.string.translate_3_5_share_fiiish), mActivityName))
                .setShareContent(MessageFormat.format(ResourceUtils.getString(R.string.translate_3_5_share_fiiish_content), mActivityName, mActivityRange, mActivityBounty))
                .setProperties(SensorUtils.getProperties(this))
                .openShareDisplay();
    }

    @OnClick(R.id.fl_fiiish_detail_avatar)
    public void onAvatarClick(View v) {

        // Opens the author's trip page with the author id and name from the loaded post.
        Utils.goHunterTrip(context, String.valueOf(mData.getData().getHunter_id()), mData.getData().getHunter_name());
    }

    /**
     * destroy
     */
    private void videoDestroy() {
        // Only pages the pager currently holds as children are visited; each page's `ViewHolder`
        // is read from its view tag, and pages without one are skipped.
        if (null != mVpPhoto.getAdapter()) {

            for (int i = 0; i < mVpPhoto.getChildCount(); i++) {
                View v = mVpPhoto.getChildAt(i);
                if (v != null) {
                    FiiishDetailBannerAdapter.ViewHolder holder = (FiiishDetailBannerAdapter.ViewHolder) v.getTag();
                    if (holder != null) {

                        // Each video view is stopped and then released, so its native player is
                        // freed before the profiling session is ended below.
                        holder.mVideoView.stop();
                        holder.mVideoView.release();
                    }
                }
            }
        }

        IjkMediaPlayer.native_profileEnd();
    }

    /**
     * pause
     */
    private void videoPause() {
        // Visits the same attached pages as `videoDestroy` but only pauses playback, so the
        // players can still be used after the activity resumes.
        if (null != mVpPhoto.getAdapter()) {
            for (int i = 0; i < mVpPhoto.getChildCount(); i++) {
                View v = mVpPhoto.getChildAt(i);
                if (v != null) {
                    FiiishDetailBannerAdapter.ViewHolder holder = (FiiishDetailBannerAdapter.ViewHolder) v.getTag();
                    if (holder != null) {

                        holder.mVideoView.pause();
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //sensor
        JSONObject properties = new JSONObject();

        try {
            properties.put("count", mShowCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject propertiesDuration = new JSONObject();
        try {
            // The duration is the current time minus the last `onResume` time: resumed at 10,000
            // ms and destroyed at 25,000 ms, it reports 15,000.
            propertiesDuration.put("duration", System.currentTimeMillis() - mDurationStart);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SensorUtils.track(this, propertiesDuration, "FiiishDetailPageDuration");
        // Runs after the tracking call, so every attached video player is released during destroy.
        videoDestroy();
    }

    @OnClick(R.id.tv_retry)
    public void retry() {

        // Clears the error page and repeats the whole request through the same callbacks.
        hideErrorPage();
        initData();
    }

    /**
     * show loading
     */
    private void showLoading() {
        hideErrorPage();
        mLayoutLoading.setVisibility(View.VISIBLE);
        // The loading image's background must be an `AnimationDrawable`; it is kept in a field so
        // `dismissLoading` can stop the same instance.
        mDrawable = (AnimationDrawable) mImgLoading.getBackground();
        mDrawable.start();
    }

    /**
     * dismiss loading
     */
    private void dismissLoading() {
        mLayoutLoading.setVisibility(View.GONE);
        // Uses the drawable stored by `showLoading`, so it relies on `showLoading` having run
        // first, which `initData` ensures.
        mDrawable.stop();
    }

    /**
     * show error
     */
    private void showErrorPage() {
        // Also stops the loading animation, so the error page never shows with the spinner still
        // running.
        dismissLoading();
        mLayoutError.setVisibility(View.VISIBLE);
    }

    /**
     * hide error
     */
    private void hideErrorPage() {
        mLayoutError.setVisibility(View.GONE);
    }

    private void initComment(String fiiishID) {

        // The fragment gets the post id as a string argument under the bundle key below and
        // replaces whatever is in the comment container.
        CommentFragment mCommentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cn.fish.trip.comment.fish.id",
                fiiishID);
        mCommentFragment.setArguments(bundle);

        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.container_comment, mCommentFragment);
        transaction.commit();
    }

    /**
     * go comment
     */
    @OnClick(R.id.iv_fiiish_detail_go_comment)
    public void OnClickGoComment() {

        showComment();
    }

    /**
     * comment count
     */
    @OnClick(R.id.tv_fiiish_detail_comment_count)
    public void OnClickShowComment() {

        showComment();
    }

    /**
     * back comment
     */
    @OnClick(R.id.iv_fiiish_detail_comment_back)
    public void OnClickBackComment() {

        hideComment();
    }

    /**
     * like
     */
    @OnClick(R.id.tv_fiiish_detail_support_count)
    public void OnClickLike() {

        // Only a logged-in hunter can like; otherwise nothing changes.
        if (isHunterLogin()) {

            // State 1 (not liked) becomes 0 and the count rises, so a count of 4 turns into 5 with
            // the filled icon; the other branch sets 1 and lowers the count by one.
            if (mData.getData().getLike_state() == 1) {
                mData.getData().setLike_state(0);
                mData.getData().setLike_count(mData.getData().getLike_count() + 1);
                mTxtSupportCount.setText("" + mData.getData().getLike_count());
                Drawable mSupportCount = getResources().getDrawable(R.drawable.icon_like);
                mSupportCount.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
                mTxtSupportCount.setCompoundDrawables(mSupportCount, null, null, null);
            } else {
                mData.getData().setLike_state(1);
                mData.getData().setLike_count(mData.getData().getLike_count() - 1);
                mTxtSupportCount.setText("" + mData.getData().getLike_count());

                Drawable mSupportCount = getResources().getDrawable(R.drawable.detail_icon_like_default);
                mSupportCount.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
                mTxtSupportCount.setCompoundDrawables(mSupportCount
                        , null, null, null);
            }

            // Sends the new state to the server after the local view has already changed.
            ThumbsUpManager.thumbsUp(context, mData.getData().getLike_state(), String.valueOf(mFiiisID));
        }
    }

    /**
     * show comment
     */
    private void showComment() {
        // The comment panel opens only for a logged-in hunter; `clearAnimation` stops any running
        // slide so the new one starts cleanly.
        if (isHunterLogin()) {

            mLayoutComment.setVisibility(View.VISIBLE);
            Animation slide = AnimationUtils.loadAnimation(context, R.anim.view_bottom_in);
            slide.setInterpolator(new DecelerateInterpolator());
            slide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLayoutComment.clearAnimation();
            mLayoutComment.startAnimation(slide);
        }
    }

    /**
     * hide comment
     */
    public void hideComment() {
        // Closes the soft keyboard first, so it does not stay over the screen after the panel
        // hides.
        CommonUtils.closeInput(this);
        mLayoutComment.setVisibility(View.GONE);
        Animation slide = AnimationUtils.loadAnimation(context, R.anim.view_bottom_out);
        slide.setInterpolator(new DecelerateInterpolator());
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLayoutComment.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLayoutComment.clearAnimation();
        mLayoutComment.startAnimation(slide);
    }

    @Override
    protected void onResume() {
        // Set before `super.onResume`; this is the start time that `onDestroy` measures from.
        mDurationStart = System.currentTimeMillis();
        super.onResume();
    }

    // swallows clicks so they don't reach the views underneath
    @OnClick(R.id.layout_loading)
    public void ClickLoading() {

        return;
    }

    // swallows clicks so they don't reach the views underneath
    @OnClick(R.id.layout_error)
    public void ClickError() {

        return;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards results to `ShareManager` so that share targets which return through an
        // activity result can complete.
        ShareManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    private void setPositionView(int size, int index) {

        mPosition.removeAllViews();
        // Each bar gets width 0 and weight 1, so all bars split the row evenly, 2dp high with a
        // 5dp right gap; `index % size` picks the one bar drawn at 50% white, while the others use
        // 20%.
        for (int i = 0; i < size; i++) {
            View positionItem = new View(this);
            if (index % size == i) {
                positionItem.setBackgroundResource(R.color.transparent_50_white);
            } else {
                positionItem.setBackgroundResource(R.color.transparent_20_white);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, Utils.dip2px(2), 1);
            lp.setMargins(0, 0, Utils.dip2px(5), 0);
            positionItem.setLayoutParams(lp);
            // The bar's id is its index in the row, starting from 0.
            positionItem.setId(i);
            mPosition.addView(positionItem);
        }
    }
}
