/*
 * Shows a vertical list of home-page modules built from two parallel network requests, both keyed
 * on the city ID read from the host HomePageActivity. initData fills a five-slot list with nulls,
 * and each request's success callback places its modules into fixed slots through setItem.
 * Whichever callback finishes second strips the unused null slots, appends a load-completed item
 * and hands the list to ChoiceAdapter. A city-change broadcast, the retry button and refreshUI
 * each run initData again. Scroll and lifecycle callbacks send analytics events through
 * SensorUtils, and a shown flag guards each module's view event so it fires once.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.raldadex.apps.citymanager.listbase.ItemInfos;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.ui.home.BaseFragment;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceFragment extends BaseFragment {

    @BindView(R.id.rv_fragment_choice)
    RecyclerView mRvChoice;

    @BindView(R.id.loading)
    RelativeLayout mLayoutLoading;

    @BindView(R.id.iv_loading)
    ImageView mImgLoading;

    @BindView(R.id.error)
    LinearLayout mLayoutError;

    @BindView(R.id.tv_retry)
    TextView mTxtRetry;

    /**
     * Taken from the loading image's background in showLoading and stopped in dismissLoading.
     */
    private AnimationDrawable mDrawable;
    private ChoiceAdapter mAdapter;
    /**
     * initData replaces this with five null slots: 0 banner, 1 happening, 2 hot, 3 superstar, 4
     * activity. A slot stays null until a response fills it.
     */
    private ArrayList<BaseItemInfo> mData = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Counts the one-second retries made while the host still reports city ID 0; initData stops
     * retrying once this reaches 10.
     */
    private int mWaitCityIDCount = 0;
    /**
     * The string "0" means the host has no city yet.
     */
    private String mCityID = "0";
    /**
     * Each of these two is set when its request finishes, on success or on failure, and the list
     * is published only once both are true.
     */
    private boolean mBannerLoadCompleted = false;
    private boolean mFiiishLoadCompleted = false;
    /**
     * One-shot guards for the module view events sent from the scroll listener; once set, they
     * stay set.
     */
    private boolean mBannerShowed = false;
    private boolean mHappeningShowed = false;
    private boolean mHotShowed = false;
    private boolean mSuperStarShowed = false;
    private boolean mActivityShowed = false;
    /**
     * Start time in milliseconds for trackDuration, reset in refreshUI and onResume.
     */
    private long mDurationStart = 0;

    public ChoiceFragment() {
        super();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_choice_layout;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        initView();
        initData(true);
    }

    /**
     * Reloads without the loading overlay, so the current list stays on screen while the requests
     * run.
     */
    @Override
    protected void refreshUI() {
        mDurationStart = System.currentTimeMillis();
        SensorUtils.track(getActivity(), new JSONObject(), "ViewDiscoverView");
        clearTrackEventStatus();
        initData(false);
    }

    /**
     * View types 1 to 3 count as seen when they are completely visible. Types 4 and 5 count once
     * their top edge rises above a threshold.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int firstVisibleViewType;
            int firstCompleteVisibleItem = 0;
            int lastCompleteVisibleItem = 0;
            if (mLinearLayoutManager != null) {
                firstCompleteVisibleItem = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                lastCompleteVisibleItem = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
            }
            // Iterates over adapter positions, so the types 1, 2 and 3 are the values the adapter
            // reports for those positions.
            for (int i = firstCompleteVisibleItem; i <= lastCompleteVisibleItem; i++) {
                firstVisibleViewType = recyclerView.getAdapter().getItemViewType(i);
                switch (firstVisibleViewType) {
                    case 1:
                        if (!mBannerShowed) {
                            SensorUtils.track(getActivity(), new JSONObject(), "ViewBannerModule");
                            mBannerShowed = true;
                        }
                        break;
                    case 2:
                        if (!mHotShowed) {
                            SensorUtils.track(getActivity(), new JSONObject(), "ViewHotModule");
                            mHotShowed = true;
                        }
                        break;
                    case 3:
                        if (!mHappeningShowed) {
                            SensorUtils.track(getActivity(), new JSONObject(), "ViewHappeningModule");
                            mHappeningShowed = true;
                        }
                        break;
                }
            }

            // Iterates over attached child views. The threshold is the screen height minus
            // dip2px(300) minus the status bar height; with 1920, 900 and 72 it is 948, so a child
            // whose top is at 900 triggers the event.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                if (mLinearLayoutManager.getItemViewType(recyclerView.getChildAt(i)) == 4 &&
                        recyclerView.getChildAt(i).getTop() < Utils.getScreenWH().heightPixels - Utils.dip2px(300) - ScreenUtils.getStatusBarHeight()) {
                    if (!mSuperStarShowed) {
                        SensorUtils.track(getActivity(), new JSONObject(), "ViewSuperStarModule");
                        mSuperStarShowed = true;
                    }
                }

                if (mLinearLayoutManager.getItemViewType(recyclerView.getChildAt(i)) == 5 &&
                        recyclerView.getChildAt(i).getTop() < Utils.getScreenWH().heightPixels - Utils.dip2px(300) - ScreenUtils.getStatusBarHeight()) {
                    if (!mActivityShowed) {
                        SensorUtils.track(getActivity(), new JSONObject(), "ViewActivityModule");
                        mActivityShowed = true;
                    }
                }
            }
        }
    };

    // Intentionally empty: module exposure flags are not reset.
    private void clearTrackEventStatus() {
    }

    /**
     * Reloads with the spinner when the city changes; initView registers it and onDestroyView
     * unregisters it, so the two calls must stay paired.
     */
    private BroadcastReceiver receiverFragment = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.CITY_CHANGE")) {
                initData(true);
            }
        }
    };
    /**
     * True from initView until the first onResume, so that first resume sends no page-view event.
     */
    private boolean mIsPageCreate = false;
    /**
     * Kept current by onHiddenChanged; onResume sends the page-view event only while this is true.
     */
    private boolean mIsShowed = true;

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new ChoiceAdapter(getActivity());
        mRvChoice.setLayoutManager(mLinearLayoutManager);
        mRvChoice.setAdapter(mAdapter);
        mRvChoice.setItemAnimator(new DefaultItemAnimator());
        mRvChoice.addOnScrollListener(onScrollListener);
        getActivity().registerReceiver(receiverFragment, new IntentFilter("android.intent.action.CITY_CHANGE"));
        mIsPageCreate = true;
    }

    /**
     * Each delayed message records one more wait and runs initData again, which then rechecks the
     * city ID.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            mWaitCityIDCount++;
            initData(true);
        }
    };

    private void initData(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        // Requires the host activity to be a HomePageActivity; any other host fails on this cast.
        mCityID = String.valueOf(((HomePageActivity) getActivity()).getCityID());
        // With the city still 0, retries are scheduled one second apart while the count runs from
        // 0 to 9, so at most 10 retries occur.
        if (mCityID.equals("0") && mWaitCityIDCount < 10) {
            mHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            // After the tenth retry the city ID is still 0, so the load falls back to "4" and
            // proceeds.
            if (mCityID.equals("0") && mWaitCityIDCount == 10) {
                mCityID = "4";
            }

            hideErrorPage();
            // A new list and cleared completion flags for each load; the five nulls reserve the
            // slot indices that setItem writes by position.
            mData = new ArrayList<>();
            mBannerLoadCompleted = false;
            mFiiishLoadCompleted = false;
            mData.add(null);
            mData.add(null);
            mData.add(null);
            mData.add(null);
            mData.add(null);
            APIClient.getHunterHomePageBanner(mCityID, new HunterRespListener<ChoiceBannerBean>() {

                @Override
                public void onRespSuccess(ChoiceBannerBean response) {
                    // Set before the activity check, so the other callback can still see that this
                    // request is done.
                    mBannerLoadCompleted = true;
                    if (getActivity() == null) {
                        return;
                    }
                    if (!getActivity().isFinishing() && response != null && response.getData() != null) {
                        // A banner is placed only when it exists, is enabled and has at least one
                        // entry; otherwise slot 0 stays null and is removed later.
                        if (response.getData().getBanner() != null && response.getData().getBanner().isUse_banners() && response.getData().getBanner().getBanners().size() != 0) {
                            //轮播条
                            ItemInfos.ChoiceBannerItemInfo bannerItemInfo = new ItemInfos.ChoiceBannerItemInfo();
                            bannerItemInfo.setData(response.getData().getBanner());
                            setItem(bannerItemInfo, 1, 0);
                        }

                        //热门模块
                        if (response.getData().getHot() != null) {
                            ItemInfos.ChoiceHotItemInfo hotItemInfo = new ItemInfos.ChoiceHotItemInfo();
                            hotItemInfo.setData(response.getData().getHot());
                            setItem(hotItemInfo, 2, 2);
                        }
                        // True only if the other request has already finished; otherwise that
                        // callback publishes the list.
                        if (mBannerLoadCompleted && mFiiishLoadCompleted) {
                            dismissLoading();
                            ItemInfos.LoadCompletedItemInfo loadCompletedItemInfo = new ItemInfos.LoadCompletedItemInfo();
                            mData.add(loadCompletedItemInfo);
                            // Walks backwards so that each removal does not shift the indices
                            // still to be checked.
                            for (int i = mData.size() - 1; i >= 0; i--) {
                                if (mData.get(i) == null) {
                                    mData.remove(i);
                                }
                            }

                            mAdapter.setData(mData);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showErrorPage();
                    }
                }

                @Override
                public void onRespFail(ChoiceBannerBean response) {
                    // Failure also marks this request done and shows the error page over whatever
                    // list is already shown.
                    mBannerLoadCompleted = true;
                    showErrorPage();
                    dismissLoading();
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    mBannerLoadCompleted = true;
                    showErrorPage();
                    dismissLoading();
                }
            });
            APIClient.getHunterHomePageFiiish(new HunterRespListener<ChoiceFiiishBean>() {
                @Override
                public void onRespSuccess(ChoiceFiiishBean response) {
                    mFiiishLoadCompleted = true;
                    // Requires a non-null response with data before touching the list; otherwise
                    // the error page is shown.
                    if ((getActivity() == null || !getActivity().isFinishing()) && response != null &&
                            response.getData() != null) {
                        //Happening
                        if (response.getData().getHappening() != null) {
                            ItemInfos.ChoiceHappeningItemInfo happeningItemInfo = new ItemInfos.ChoiceHappeningItemInfo();
                            happeningItemInfo.setData(response.getData().getHappening());
                            setItem(happeningItemInfo, 3, 1);
                        }

                        //SuperStar
                        if (response.getData().getSuperstar() != null) {
                            ItemInfos.ChoiceSuperStarItemInfo superStarItemInfo = new ItemInfos.ChoiceSuperStarItemInfo();
                            superStarItemInfo.setData(response.getData().getSuperstar());
                            setItem(superStarItemInfo, 4, 3);
                        }

                        //Activity
                        if (response.getData().getActivity() != null) {
                            ItemInfos.ChoiceActivitiesItemInfo activitiesItemInfo = new ItemInfos.ChoiceActivitiesItemInfo();
                            activitiesItemInfo.setData(response.getData().getActivity());
                            setItem(activitiesItemInfo, 5, 4);
                        }

                        if (mBannerLoadCompleted && mFiiishLoadCompleted) {
                            dismissLoading();
                            ItemInfos.LoadCompletedItemInfo loadCompletedItemInfo = new ItemInfos.LoadCompletedItemInfo();
                            // Appends the footer only when the last entry is neither null nor
                            // already type 10001. For example, if the activity slot 4 is still
                            // null, no footer is added.
                            if (mData.get(mData.size() - 1) != null && mData.get(mData.size() - 1).getViewType() != 10001) {
                                mData.add(loadCompletedItemInfo);
                            }
                            for (int i = mData.size() - 1; i >= 0; i--) {
                                if (mData.get(i) == null) {
                                    mData.remove(i);
                                }
                            }
                            mAdapter.setData(mData);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showErrorPage();
                    }
                }

                @Override
                public void onRespFail(ChoiceFiiishBean response) {
                    mFiiishLoadCompleted = true;
                    dismissLoading();
                    showErrorPage();
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    mFiiishLoadCompleted = true;
                    dismissLoading();
                    showErrorPage();
                }
            });
        }
    }

    private void showErrorPage() {
        mLayoutError.setVisibility(View.VISIBLE);
    }

    private void hideErrorPage() {
        mLayoutError.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_retry)
    public void retry() {
        hideErrorPage();
        initData(true);
    }


    /**
     * Skips the work while the animation is already running, so repeated retries do not restart
     * it.
     */
    private void showLoading() {
        if (mDrawable == null || !mDrawable.isRunning()) {
            hideErrorPage();
            mLayoutLoading.setVisibility(View.VISIBLE);
            mDrawable = ((AnimationDrawable) mImgLoading.getBackground());
            mDrawable.start();
        }
    }

    /**
     * Expects mDrawable to have been set by an earlier showLoading call.
     */
    private void dismissLoading() {
        mLayoutLoading.setVisibility(View.GONE);
        mDrawable.stop();
    }

    /**
     * Restarts the duration timer on every resume. The page-view event is sent only if this is not
     * the first resume after creation and the fragment is not hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        mDurationStart = System.currentTimeMillis();
        clearTrackEventStatus();
        if (!mIsPageCreate && mIsShowed) {
            SensorUtils.track(getActivity(), new JSONObject(), "ViewDiscoverView");
        }
        mIsPageCreate = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Drops pending city-ID retries and unregisters the receiver before the views go away, so no
     * retry runs initData on an unbound view.
     */
    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        getActivity().unregisterReceiver(receiverFragment);
        super.onDestroyView();
    }

    /**
     * Reports the milliseconds since the last resume or refresh; a start of 10000 and a current
     * time of 25000 send a duration of 15000.
     */
    public void trackDuration() {
        JSONObject propertiesDuration = new JSONObject();
        try {
            propertiesDuration.put("duration", System.currentTimeMillis() - mDurationStart);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorUtils.track(getActivity(), propertiesDuration, "DiscoverPageDuration");
    }


    /**
     * Consumes clicks on the loading layout.
     */
    @OnClick(R.id.loading)
    public void ClickLoading() {
    }

    /**
     * Consumes clicks on the error layout.
     */
    @OnClick(R.id.error)
    public void ClickError() {
    }

    /**
     * Replaces the first entry that already has the given view type; if there is none, writes at
     * the slot index. Because initData starts with nulls, the first happening result goes to slot
     * 1. Any exception falls back to writing at the slot index.
     */
    private void setItem(BaseItemInfo itemInfo, int type, int position) {
        try {
            if (mData != null) {
                boolean flag = false;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i) != null && mData.get(i).getViewType() == type) {
                        mData.set(i, itemInfo);
                        flag = true;
                        break;
                    }
                }
                if (flag == false) {
                    mData.set(position, itemInfo);
                }
            }
        } catch (Exception e) {
            mData.set(position, itemInfo);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stores whether the fragment is visible, the inverse of hidden.
        mIsShowed = hidden ? false : true;
    }
}
