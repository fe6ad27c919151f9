/*
 * Shows one activity record, chosen by the id passed in the intent, as a paged list whose rows are
 * built in mData and handed to FiiishAdapter. initData fetches a page from the server. Page 1
 * rebuilds the list with a header, an optional tab bar, paired entries or a blank row, then loads
 * cached drafts, which are put at the top before the adapter is refreshed. Later pages append rows
 * and refresh at once. Bus events add, update or remove draft rows, and a successful post reloads
 * page 1. Two scroll listeners use row positions in mData to toggle the floating tab bar and the
 * top title.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.listbase.BaseItemInfo;
import cn.raldadex.apps.citymanager.listbase.ItemInfos.ActivityFiiishItemInfo;
import cn.raldadex.apps.citymanager.listbase.ItemInfos.ActivityFinishTitleItemInfo;
import cn.raldadex.apps.citymanager.listbase.ItemInfos.ActivityTagInfo;
import cn.raldadex.apps.citymanager.listbase.ItemInfos.ActivityTitleItemInfo;
import cn.raldadex.apps.citymanager.listbase.ItemInfos.BlankItemInfo;
import cn.raldadex.apps.citymanager.listbase.ItemInfos.NewFishFailedInfo;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.share.ShareManager;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.newfish.bean.NewFishBean;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnGetDraftListener;
import cn.raldadex.apps.citymanager.ui.newfish.manager.CreateFishCacheManager;
import cn.raldadex.apps.citymanager.ui.newfish.manager.PhotoCameraHelper;
import cn.raldadex.apps.citymanager.ui.newfish.manager.UploadManager;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.EndlessRecyleView.HunterEndlessRecyleView;
import cn.raldadex.apps.citymanager.widget.GradientTextView;

import com.android.volley.VolleyError;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitiesActivity extends BaseActivity {

    /**
     * Sent as the page size on every request; because entries are paired per row, a full page of
     * 10 entries becomes 5 list rows.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.tv_task_new1)
    TextView mTxtNew;
    @BindView(R.id.tv_task_hot1)
    TextView mTxtHot;
    @BindView(R.id.layout_task_classify1)
    RelativeLayout mLayoutClassify;
    /**
     * Increments mPage before calling initData, so the request and its stale-response check in
     * initData both use the new page number.
     */
    HunterEndlessRecyleView.OnLoadMoreListener onLoadMoreListener = new HunterEndlessRecyleView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mPage = mPage + 1;
            initData();
        }
    };
    @BindView(R.id.iv_activity_list_back)
    ImageView mImgBack;
    @BindView(R.id.tv_activity_list_title_top)
    TextView mTxtTitle;
    @BindView(R.id.iv_activity_list_share)
    ImageView mImgShare;
    @BindView(R.id.layout_task_join)
    RelativeLayout mLayoutJoin;
    @BindView(R.id.tv_task_join)
    TextView mTxtJoin;
    @BindView(R.id.tv_task_time_to_start)
    GradientTextView mTxtToStart;
    /**
     * 加载中
     */
    @BindView(R.id.loading)
    RelativeLayout mLayoutLoading;
    @BindView(R.id.iv_loading)
    ImageView mImgLoading;
    /**
     * 加载失败
     */
    @BindView(R.id.error)
    LinearLayout mLayoutError;
    @BindView(R.id.tv_retry)
    TextView mTxtRetry;
    /**
     * 主要内容，RecyclerView
     */
    @BindView(R.id.rv_task_fiiish_list)
    HunterEndlessRecyleView mRvFiiishList;
    /**
     * 控制
     */
    private FiiishAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Read from the "activities_finish" extra; initView picks the default sort tab from it.
     */
    private boolean mIsFinished = false;
    /**
     * Passed to the server as the sort parameter; tab clicks change it, and a successful post
     * resets it to "1".
     */
    private String mTabType = "1"; //"1": 最新，"2"： 最热
    /**
     * Held so the response callback in initData can ask whether this screen is finishing.
     */
    private ActivitiesActivity mActivity;
    private int mActivityID;
    /**
     * Last successful response; null until one arrives, which is why the share getters fall back
     * to "".
     */
    private ActivityBean mActivityListBean;
    /**
     * One-based page counter; page 1 means the list is rebuilt from scratch, and higher pages
     * append to it.
     */
    private int mPage = 1;
    /**
     * Set in onResume and read in onStop to measure how long the screen was shown.
     */
    private long mDurationStart = 0;
    /**
     * Frame animation taken from the loading image's background; it is assigned only when
     * showLoading takes the full-screen overlay branch.
     */
    private AnimationDrawable mDrawable;
    /**
     * Created on the first tap of the create button and then reused; onActivityResult forwards
     * results to it only once it exists.
     */
    private PhotoCameraHelper mHelper;

    @Override
    protected void init() {
        mActivity = this;
        headerViewModel.isHeadViewVisible.set(false);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mAdapter = new FiiishAdapter(this);
        mRvFiiishList.setLayoutManager(mLinearLayoutManager);
        mRvFiiishList.setAdapter(mAdapter);
        mRvFiiishList.setItemAnimator(new DefaultItemAnimator());
        mRvFiiishList.addOnScrollListener(onScrollListenerTag);
        mRvFiiishList.addOnScrollListener(onScrollListenerTitle);
        mRvFiiishList.setOnLoadMoreListener(onLoadMoreListener);
        // Must run before initView and initData, because initView reads mIsFinished and initData
        // sends mActivityID.
        getIntentData(getIntent());
        initView();
        mPage = 1;
        initData();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_acitivities_layout;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // A finished record opens on tab "2"; any other opens on tab "1".
        if (mIsFinished) {
            mTabType = "2";
        } else {
            mTabType = "1";
        }
    }

    @OnClick(R.id.layout_task_new)
    public void onNewClicked(View view) {
        LogUtils.debug(ActivitiesActivity.class.getName(), "ActivitiesActivity  onNewClicked");
        // First argument is the tab to highlight, second the tab to dim, third the sort type to
        // request.
        onTagClicked(mTxtNew, mTxtHot, "1");
    }
    @OnClick(R.id.layout_task_hot)
    public void onHotClicked(View view) {
        LogUtils.debug(ActivitiesActivity.class.getName(), "ActivitiesActivity  onHotClicked");
        onTagClicked(mTxtHot, mTxtNew, "2");
    }

    /**
     * Bundle.getInt returns 0 when "activities_id" is absent, and the finished flag defaults to
     * false.
     */
    private void getIntentData(Intent intent) {
        Bundle extras = intent.getExtras();
        mActivityID = extras.getInt("activities_id");
        mIsFinished = extras.getBoolean("activities_finish", false);
    }

    public int getActivityID() {
        return mActivityID;
    }

    /**
     * 加载数据
     */
    private void initData() {
        // The full loading state is shown only for page 1; load-more pages fetch without it.
        hideErrorPage();
        if (mPage == 1) {
            showLoading();
        }
        // Captures the page this request was sent for, so a late reply can be matched against the
        // current page.
        final int requestPage = mPage;
        APIClient.getHunterActivityUrl(String.valueOf(mActivityID), Common.locale, String.valueOf(mPage),
                String.valueOf(PAGE_SIZE), mTabType, new HunterRespListener<ActivityBean>() {
            @Override
            public void onRespSuccess(ActivityBean bean) {
                // Drops replies for a page that is no longer current. For example, page 2 is
                // requested, then a tab tap resets mPage to 1; the page-2 reply arrives with
                // requestPage 2 ≠ 1 and is ignored.
                if (requestPage != mPage) {
                    return;
                }
                dismissLoading();
                // A missing body shows the error page only on page 1; on later pages the rows
                // already shown stay as they are.
                if (mActivity.isFinishing() || bean == null || bean.getData() == null) {
                    if (mPage == 1) {
                        showErrorPage();
                    }
                    return;
                }
                mActivityListBean = bean;
                mTxtTitle.setText(bean.getData().getActivity_name());
                /**适配器的数据类信息**/
                if (mPage == 1) {
                    mData.clear();
                    if (mActivityListBean.getData().getTime_left() <= 0) {
                        ActivityFinishTitleItemInfo titleInfo = new ActivityFinishTitleItemInfo();
                        titleInfo.setData(mActivityListBean);
                        mData.add(titleInfo);
                    } else {
                        ActivityTitleItemInfo titleInfo = new ActivityTitleItemInfo();
                        titleInfo.setData(mActivityListBean);
                        mData.add(titleInfo);
                    }
                    // The tab row is added only while the record is running, meaning time_total >
                    // time_left > 0. For example, total 100 and left 40 adds it; left 100 (not
                    // started) or left 0 (ended) does not.
                    if (bean.getData().getTime_total() > bean.getData().getTime_left()
                            && bean.getData().getTime_left() > 0) {
                        addActivityTagHolder(mTabType);
                    }
                }
                if (mActivityListBean.getData().getFiiishes() != null) {
                    // Packs entries two per row, and an odd count leaves one entry in the last
                    // row. For example, 5 entries become rows [0,1], [2,3] and [4].
                    for (int i = 0; i < mActivityListBean.getData().getFiiishes().size(); i += 2) {
                        ActivityFiiishItemInfo infos = new ActivityFiiishItemInfo();
                        ArrayList<ActivityBean.DataBean.FiiishesBean> list = new ArrayList<>();
                        list.add(mActivityListBean.getData().getFiiishes().get(i));
                        if (i + 1 < mActivityListBean.getData().getFiiishes().size()) {
                            list.add(mActivityListBean.getData().getFiiishes().get(i + 1));
                        }
                        infos.setData(list);
                        mData.add(infos);
                    }
                }
                /**如果当前没有数据，添加一个空的样式**/
                if (bean.getData().getFiiishes() == null || bean.getData().getFiiishes().size() == 0) {
                    if (mPage == 1 && bean.getData().getTime_total() > bean.getData().getTime_left()) {
                        BlankItemInfo blankItemInfo = new BlankItemInfo();
                        blankItemInfo.setData(bean);
                        mData.add(blankItemInfo);
                    }
                    if (bean.getData().getTime_total() <= bean.getData().getTime_left()) {
                        BlankItemInfo blankItemInfo = new BlankItemInfo();
                        blankItemInfo.setData(bean);
                        mData.add(blankItemInfo);
                    }
                } else {
                    mRvFiiishList.setLoaded();
                }
                // Page 1 waits for the draft callback, which puts draft rows on top and then
                // refreshes the adapter; later pages refresh right away.
                if (mPage == 1) {
                    getDraftData();
                } else {
                    notifyRecyclerView();
                }
                // When the record has not started, shows a countdown built from time_left −
                // time_total. For example, total 100 and left 130 passes 30 to
                // Utils.showLeftTimeToStart. When time_left is exactly 0 the join bar is hidden;
                // otherwise the join button is shown.
                if (bean.getData().getTime_total() <= bean.getData().getTime_left()) {
                    mLayoutJoin.setVisibility(View.VISIBLE);
                    mTxtJoin.setVisibility(View.GONE);
                    mTxtToStart.setVisibility(View.VISIBLE);
                    mTxtToStart.setText(MessageFormat.format(getResources().getString(R.string.mission_come_soon),
                            Utils.showLeftTimeToStart(bean.getData().getTime_left() - bean.getData().getTime_total())));
                } else if (bean.getData().getTime_left() == 0) { // 任务结束
                    mLayoutJoin.setVisibility(View.GONE);
                } else {
                    mLayoutJoin.setVisibility(View.VISIBLE);
                    mTxtJoin.setVisibility(View.VISIBLE);
                    mTxtToStart.setVisibility(View.GONE);
                }
            }

            // Unlike an empty success, a failure shows the error page on any page, not only page
            // 1.
            @Override
            public void onRespFail(ActivityBean bean) {
                dismissLoading();
                showErrorPage();
            }

            // Network errors reported by Volley are handled the same way as a failed response.
            @Override
            public void onVolleyError(VolleyError error) {
                dismissLoading();
                showErrorPage();
            }
        });
    }

    /**
     * 返回键
     */
    @OnClick(R.id.iv_activity_list_back)
    public void onClickBack() {
        finish();
    }

    /**
     * 标题栏--标题
     */
    @OnClick(R.id.tv_activity_list_title_top)
    public void onClickTitle() {
    }

    /**
     * 分享执行
     */
    @OnClick(R.id.iv_activity_list_share)
    public void onClickShare() {
        // Builds the share popup from the loaded data. The title is formatted from the name and
        // bounty, and the content from the rank range and bounty; before any data loads, these
        // values are "".
        ShareManager.getInstance()
                .initPopup(this)
                .setText(getString(R.string.translate_3_5_post_cancel), getString(R.string.translate_3_5_share_to),
                        getString(R.string.translate_3_5_we_chat_contact),
                        getString(R.string.translate_3_5_share_moment),
                        getString(R.string.translate_3_5_share_weibo),
                         "Facebook")
                .setSharePath("activity")
                .setShareImage(getActivityImage())
                .setShareTitle(MessageFormat.format(
                        ResourceUtils.getString(R.string.translate_3_5_share_activity),
                        getActivityName(),
                        getActivityBounty()))
                .setShareContent(MessageFormat.format(ResourceUtils.getString(R.string.translate_3_5_share_activtity_content),
                        getActivityRankRange(),
                        getActivityBounty()))
                .setProperties(SensorUtils.getProperties(this))
                .setActivityId(mActivityID)
                .openShareDisplay();
    }

    /**
     * Each link in the chain is null-checked, so this returns "" before the first successful load.
     */
    private String getActivityImage() {
        if (mActivityListBean != null
                && mActivityListBean.getData() != null
                && mActivityListBean.getData().getActivity_image() != null) {
            return mActivityListBean.getData().getActivity_image();
        }
        return "";
    }

    /**
     * String.valueOf turns whatever type the rule holds into text; returns "" when the rule or the
     * data is missing.
     */
    public String getActivityRankRange() {
        if (mActivityListBean != null
                && mActivityListBean.getData() != null
                && mActivityListBean.getData().getRule() != null) {
            return String.valueOf(mActivityListBean.getData().getRule().getRank_range());
        }
        return "";
    }

    /**
     * Same null-safe pattern as getActivityRankRange, for the bounty.
     */
    public String getActivityBounty() {
        if (mActivityListBean != null
                && mActivityListBean.getData() != null
                && mActivityListBean.getData().getRule() != null) {
            return String.valueOf(mActivityListBean.getData().getRule().getBounty());
        }
        return "";
    }

    /**
     * Also used for the extras sent to the photo helper, so it returns "" rather than null.
     */
    public String getActivityName() {
        if (mActivityListBean != null
                && mActivityListBean.getData() != null
                && mActivityListBean.getData().getActivity_name() != null) {
            return mActivityListBean.getData().getActivity_name();
        }
        return "";
    }

    /**
     * 重试
     */
    @OnClick(R.id.tv_retry)
    public void retry() {
        // Always restarts from page 1, rebuilding the list with the current tab.
        hideErrorPage();
        mPage = 1;
        initData();
    }

    /**
     * 显示加载中
     */
    private void showLoading() {
        // When rows are already shown, only the base-class progress indicator is used so the list
        // stays visible. Otherwise the full-screen overlay starts its frame animation, which needs
        // the loading image's background to be an AnimationDrawable.
        hideErrorPage();
        if (mData != null && mData.size() > 0) {
            /*已有数据，显示进度框*/
            if (!isLoading()) {
                showProgress();
            }
        } else {
            /*没有加载到缓存数据*/
            mLayoutLoading.setVisibility(View.VISIBLE);
            mDrawable = (AnimationDrawable) mImgLoading.getBackground();
            mDrawable.start();
        }
    }

    /**
     * 移除加载中
     */
    private void dismissLoading() {
        // Hides both kinds of loading indicator, because the caller does not track which one
        // showLoading chose.
        if (isLoading()) {
            hideProgress();
        }
        mLayoutLoading.setVisibility(View.GONE);
        mDrawable.stop();
    }

    /**
     * 显示错误页
     */
    private void showErrorPage() {
        mLayoutError.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏错误页面
     */
    private void hideErrorPage() {
        mLayoutError.setVisibility(View.GONE);
    }

    /**
     * Opening is blocked until data has loaded, while time_total equals time_left, and when
     * isHunterLogin() is false.
     */
    @OnClick(R.id.iv_activity_list_create)
    public void createNewFish() {
        /**
         * 活动尚未开始，不可以发布
         */
        if (mActivityListBean != null && mActivityListBean.getData() != null
                && mActivityListBean.getData().getTime_total() != mActivityListBean.getData().getTime_left()
                && isHunterLogin()) {
            if (mHelper == null) {
                mHelper = new PhotoCameraHelper(this);
            }
            mHelper.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 1 return here, so neither the photo helper nor ShareManager
        // receives them.
        if (requestCode == 1) {
            return;
        }
        if (mHelper != null) {
            // A new Intent is created when the result has none, so the record's id, name, rank
            // range and bounty can always be attached for the photo helper.
            if (data == null) {
                data = new Intent();
            }
            data.putExtra("cn.fish.trip.apps.city.manager.activity.id", mActivityID);
            data.putExtra("fiiishdetail_activity_NAME", getActivityName());
            data.putExtra("fiiishdetail_activity_RANGE", getActivityRankRange());
            data.putExtra("fiiishdetail_activity_BOUNTY", getActivityBounty());
            mHelper.onActivityResult(requestCode, resultCode, data);
        }
        // ShareManager sees every result except code 1, including the extras added above when the
        // helper exists.
        ShareManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // Timestamp is taken on every resume, so each duration covers only the latest visible
        // stretch.
        mDurationStart = System.currentTimeMillis();
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Duration is in milliseconds since the most recent onResume.
        super.onStop();
        // 计算界面停留时长
        JSONObject propertiesDuration = new JSONObject();
        try {
            propertiesDuration.put("duration", System.currentTimeMillis() - mDurationStart);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A click listener makes the overlay clickable, so taps on it are consumed instead of reaching
     * the list beneath.
     */
    @OnClick(R.id.loading)
    public void ClickLoading() {
    }

    /**
     * Same purpose as ClickLoading, for the error layout; retrying goes through tv_retry.
     */
    @OnClick(R.id.error)
    public void ClickError() {
    }

    // 活动列表页逻辑更新数据 start
    private ArrayList<NewFishBean> mDrafts;

    /**
     * Stores the drafts, then touches mData and views on the UI thread via runOnUiThread. Each
     * draft is put at index 0, so order flips: drafts [A, B] end up as rows [B, A, header, …]. The
     * refresh here is the one page 1 of initData waits for.
     */
    OnGetDraftListener mOnGetDraftListener = new OnGetDraftListener() {
        @Override
        public void onChangeUI(final ArrayList<NewFishBean> drafts) {
            mDrafts = drafts;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = drafts.size();

                    for (int i = 0; i < len; i++) {
                        LogUtils.debug(CreateFishCacheManager.class.getName(),
                                "desc : " + drafts.get(i).submit.content.desc);
                        addFishFailedItem(drafts.get(i));
                    }
                    notifyRecyclerView();
                }
            });

        }
    };

    /**
     * Deletes the cached copy first. Setting state 4 then makes updateDraft remove the row and
     * drop the draft.
     */
    public void failedFishDelete(NewFishBean submit) {
        CreateFishCacheManager.getInstance().deleteFishSync(submit);
        submit.state = 4;
        updateDraft(submit);
    }

    /**
     * Saves the state-3 copy to the cache before starting the upload again.
     */
    public void failedFishRefresh(NewFishBean submit) {
        submit.state = 3;
        CreateFishCacheManager.getInstance().saveFishSync(submit);
        UploadManager.getInstance().upload(submit);
    }

    /**
     * The cache lookup is keyed by the record id as a string, and its result arrives through
     * mOnGetDraftListener.
     */
    private void getDraftData() {
        CreateFishCacheManager.getInstance().getDraftsSync(String.valueOf(mActivityID), mOnGetDraftListener);
    }

    /**
     * Handles only "refresh_fish_drfat" events carrying a NewFishBean. A bean not yet in the list
     * that asks to be removed is ignored. One not in the list that asks to be added becomes a new
     * top row. Every other case updates the existing row, and a successful upload reloads page 1.
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        LogUtils.debug(CreateFishCacheManager.class.getName(), "onEventMainThread");
        if (event.message.equals("refresh_fish_drfat")) {
            LogUtils.debug(CreateFishCacheManager.class.getName(), "onEventMainThread   11111");
            if (event.object instanceof NewFishBean) {

                final NewFishBean bean = (NewFishBean) event.object;
                LogUtils.debug(CreateFishCacheManager.class.getName(),
                        "onEventMainThread   22222" + bean.getChineseState());

                if (!isNeedRemove(bean)) {
                    LogUtils.debug(CreateFishCacheManager.class.getName(), "onEventMainThread   333333");
                    if (isNeedAdd(bean)) {
                        addDraft(bean);
                        addFishFailedItem(bean);
                        notifyRecyclerView();
                    } else {
                        LogUtils.debug(CreateFishCacheManager.class.getName(), "onEventMainThread   更新草稿");
                        updateDraft(bean);
                        sendSuccessRefresh(bean);
                    }
                }
            }

        }
    }

    // 成功发帖，获取数据
    private void sendSuccessRefresh(NewFishBean bean) {
        // Only successful uploads trigger this: a toast, then tab "1" page 1 is fetched again so
        // the new post can appear.
        if (bean.isSuccess()) {
            AlertUtils.showShortToast(this, getResources().getString(R.string.translate_3_5_post_success));
            mTabType = "1";
            mPage = 1;
            initData();
        }
    }

    /**
     * True only for beans not already shown, so a shown row is never silently skipped.
     */
    private boolean isNeedRemove(NewFishBean bean) {
        return !hasThisDraft(bean) && bean.isNeedRemoveFromList();
    }

    /**
     * True only for beans not already shown, which keeps one row per bean id.
     */
    private boolean isNeedAdd(NewFishBean bean) {
        return !hasThisDraft(bean) && bean.isNeedAddToList();
    }

    /**
     * Only the first NewFishFailedInfo row whose bean id matches is changed, and the break also
     * avoids index shifts after a removal. State 1 or 4 removes the row and the draft; any other
     * state re-adds the draft and puts the new bean in the row.
     */
    private void updateDraft(NewFishBean sumbit) {
        final int len = mData == null ? 0 : mData.size();
        for (int i = 0; i < len; i++) {
            LogUtils.debug(CreateFishCacheManager.class.getName(), "onEventMainThread   updateDraft for循环");
            if (mData.get(i) instanceof NewFishFailedInfo
                    && mData.get(i).getData() instanceof NewFishBean
                    && ((NewFishBean)mData.get(i).getData()).mNewFishBeanId.equals(sumbit.mNewFishBeanId)) {
                LogUtils.debug(CreateFishCacheManager.class.getName(), "onEventMainThread   state : " + sumbit.state);
                if (sumbit.state == 1 || sumbit.state == 4) {
                    LogUtils.debug(CreateFishCacheManager.class.getName(), "onEventMainThread   remove");
                    mData.remove(i);
                    removeDraft(sumbit);
                } else {
                    addDraft(sumbit);
                    mData.get(i).setData(sumbit);
                }
                notifyRecyclerView();
                break;
            }
        }
    }

    /**
     * 添加草稿箱到列表中
     * @param sumbit
     */
    private void addFishFailedItem(NewFishBean sumbit) {
        // Index 0 places draft rows above the header and every other row.
        NewFishFailedInfo draftInfo = new NewFishFailedInfo();
        draftInfo.setData(sumbit);
        mData.add(0, draftInfo);
    }

    /**
     * Matches any row whose data is a NewFishBean with an equal mNewFishBeanId, whatever the row's
     * type. Returns false for null input or an empty list.
     */
    private boolean hasThisDraft(NewFishBean bean) {
        if (bean == null) {
            return false;
        }
        if (mData == null || mData.size() == 0) {
            return false;
        }
        final int len = mData.size();
        boolean result = false;
        for (int i = 0; i < len; i++) {

            if (mData.get(i).getData() instanceof NewFishBean &&
                    ((NewFishBean)mData.get(i).getData()).mNewFishBeanId.equals(bean.mNewFishBeanId)) {
                result = true;
                break;
            }
        }
        return result;
    }

    // 显示
    private void addActivityTagHolder(String type) {
        // The tab row carries the current sort type as its data.
        ActivityTagInfo backgroundInfo = new ActivityTagInfo();
        backgroundInfo.setData(type);
        mData.add(backgroundInfo);
    }

    /**
     * The selected tab gets the highlight colour and a 50×2 dp underline; the other tab loses
     * both. Bounds must be set because setCompoundDrawables draws using the drawable's bounds. The
     * list then reloads from page 1 with the new type.
     */
    public void onTagClicked(TextView onTxt, TextView offTxt, String type) {
        LogUtils.debug(ActivitiesActivity.class.getName(), "ActivitiesActivity  onTagClicked");
        mTabType = type;
        onTxt.setTextColor(getResources().getColor(R.color.user_edit_font_color));
        offTxt.setTextColor(getResources().getColor(R.color.color_font_deep_blue));
        Drawable drable = getResources().getDrawable(R.drawable.shape_bottom_line);
        drable.setBounds(0, 0, Utils.dip2px(50), Utils.dip2px(2));// 必须手动设置bounds,
        offTxt.setCompoundDrawables(null, null, null, null);
        onTxt.setCompoundDrawables(null, null, null, drable);
        mPage = 1;
        initData();
    }

    /**
     *  获取功能模块标签
     * @return
     */
    private int getTagPosition() {
        // Returns the index of the first row whose view type is 7, or -1 when no such row exists,
        // for example before the record has started.
        int pos = -1;
        if (mData != null) {
            final int len = mData.size();
            for (int i = 0; i < len; i++) {
                if (mData.get(i).getViewType() == 7) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    /**
     *  获取详情模块标签
     * @return
     */
    private int getTitlePosition() {
        // Returns the index of the first row whose view type is 2 or 6, the two header kinds added
        // on page 1, or -1 when neither exists.
        int pos = -1;
        if (mData != null) {
            final int len = mData.size();
            for (int i = 0; i < len; i++) {
                if (mData.get(i).getViewType() == 2
                        || mData.get(i).getViewType() == 6) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    // 活动列表页逻辑更新数据 end

    private ArrayList<BaseItemInfo> mData = new ArrayList<>();
    /**
     * Created lazily, because mDrafts stays null until the draft callback runs or a draft is
     * added.
     */
    private ArrayList<NewFishBean> getDraftList() {
        if (mDrafts == null) {
            mDrafts = new ArrayList<>();
        }
        return mDrafts;
    }

    /**
     * Uses contains and remove, which rely on NewFishBean's equals.
     */
    private void removeDraft(NewFishBean bean) {
        if (bean != null) {
            if (getDraftList().contains(bean)) {
                getDraftList().remove(bean);
            }
        }
    }

    /**
     * Puts the newest draft at index 0, matching the row order on screen.
     */
    private void addDraft(NewFishBean bean) {
        if (bean != null) {
            getDraftList().add(0, bean);
        }
    }

    /**
     * Hands the same mData list to the adapter and forces a full redraw, so every change to mData
     * needs a call here to become visible.
     */
    private void notifyRecyclerView() {
        if (mAdapter != null) {
            mAdapter.setData(mData);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 滚动时控制分类标签栏的显示
     */
    RecyclerView.OnScrollListener onScrollListenerTag = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (getTagPosition() != -1) {
                int firstItem = ((LinearLayoutManager) (recyclerView.getLayoutManager()))
                        .findFirstVisibleItemPosition();
                int pos = getTagPosition();
                if (pos != -1 && firstItem >= pos) {
                    mLayoutClassify.setVisibility(View.VISIBLE);
                } else {
                    mLayoutClassify.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Shows the top title once the header row has scrolled off. When the header is still the first
     * visible row, the title appears after its top has moved at least 50 dp above the list. For
     * example, top at −60 dp gives yAxis of 60 dp and the title shows.
     */
    RecyclerView.OnScrollListener onScrollListenerTitle = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (getTitlePosition() != -1) {
                int realPosition = getTitlePosition();
                int firstItem = ((LinearLayoutManager) (recyclerView.getLayoutManager())).findFirstVisibleItemPosition();

                if (firstItem > realPosition) {
                    mTxtTitle.setVisibility(View.VISIBLE);
                } else {
                    // getChildAt takes a child index, not an adapter position; the listener
                    // returns early when no child exists at that index.
                    if (recyclerView.getChildAt(realPosition) == null) {
                        return;
                    }
                    int yAxis = -recyclerView.getLayoutManager().findViewByPosition(realPosition).getTop();
                    if (yAxis >= Utils.dip2px(50)) {
                        mTxtTitle.setVisibility(View.VISIBLE);
                    } else {
                        mTxtTitle.setVisibility(View.GONE);
                    }
                }
            }
        }
    };
}
