/*
 * Shows a paged list of hunters for the city and POI type given in the launch intent, with a
 * header row on top. init reads the extras, sends the first page request and sets up the
 * RecyclerView. The load-more listener bumps mPageNum and requests again, and retry resets it to
 * 1. Each response either rebuilds mData (page 1) or appends to it, then hands the whole list to
 * the adapter. A loading overlay covers only page-1 requests, an error overlay with a retry button
 * appears on failure, and the top title appears once the header row scrolls away.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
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
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.EndlessRecyleView.HunterEndlessRecyleView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class HunterListActivity extends BaseActivity {

    @BindView(R.id.rv_hunter_list)
    HunterEndlessRecyleView mRvHunterList;
    @BindView(R.id.iv_hunter_list_back)
    ImageView mImgBack;
    @BindView(R.id.iv_loading)
    ImageView mImgLoading;
    @BindView(R.id.error)
    LinearLayout mLayoutError;
    @BindView(R.id.loading)
    RelativeLayout mLayoutLoading;
    @BindView(R.id.tv_retry)
    TextView mTxtRetry;
    @BindView(R.id.tv_hunter_list_title_top)
    TextView mTxtTitle;

    private String mCityID;
    private String mPoiType;
    /**
     * Shown as the top title and also written into the page-1 response so the header row can
     * display it.
     */
    private String mClueName;
    private HunterListActivity mActivity;
    private LinearLayoutManager mLinearLayoutManager;
    private HunterListAdapter mAdapter;
    /**
     * Rows handed to the adapter: index 0 is the header item built from page 1, followed by one
     * item per hunter across all loaded pages; it is cleared only when page 1 arrives.
     */
    private ArrayList<BaseItemInfo> mData = new ArrayList<>();
    private AnimationDrawable mDrawable;
    private static final String PAGE_SIZE = "20";
    /**
     * 1-based page index; while it is 1, the next response replaces the list and the loading
     * overlay is shown.
     */
    private int mPageNum = 1;

    @Override
    protected void init() {
        mActivity = this;
        mPageNum = 1;
        // Must run before the request, which reads mCityID and mPoiType.
        getIntentData(getIntent());
        // The request is sent before the adapter exists and its callback uses mAdapter, so this
        // relies on the response arriving after init returns.
        getHunterListData(mCityID, mPoiType);
        // Hides the shared header from BaseActivity; this layout has its own back button and
        // title.
        headerViewModel.isHeadViewVisible.set(false);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new HunterListAdapter(this);
        mRvHunterList.setLayoutManager(mLinearLayoutManager);
        mRvHunterList.setAdapter(mAdapter);
        mRvHunterList.setItemAnimator(new DefaultItemAnimator());
        mRvHunterList.addOnScrollListener(onScrollListener);
        mRvHunterList.setOnLoadMoreListener(onLoadMoreListener);
    }

    //加载更多监听
    HunterEndlessRecyleView.OnLoadMoreListener onLoadMoreListener = new HunterEndlessRecyleView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page advances before the request, e.g. from 1 to 2, so the response is appended
            // rather than replacing the list.
            mPageNum += 1;
            getHunterListData(mCityID, mPoiType);
        }
    };

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Any position past 0 means the header row at index 0 has scrolled off, so the title
            // is shown.
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (firstVisibleItem != 0) {
                mTxtTitle.setVisibility(View.VISIBLE);
            } else {
                View firstVisibleItemView = recyclerView.getChildAt(0);
                // getTop turns negative as the row scrolls up, so it is negated: if dip2px(40)
                // returns 80, a top of -100 shows the title and -10 hides it.
                if (-firstVisibleItemView.getTop() >= Utils.dip2px(40)) {
                    mTxtTitle.setVisibility(View.VISIBLE);

                } else {
                    mTxtTitle.setVisibility(View.GONE);
                }
            }
        }

    };

    @OnClick(R.id.iv_hunter_list_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hunter_list_layout;
    }

    private void getIntentData(Intent intent) {
        // Reads the three string extras set by the caller; a missing key leaves its field null.
        Bundle bundle = intent.getExtras();
        mCityID = bundle.getString("hunterlist_city_id");
        mPoiType = bundle.getString("hunterlist_poi_type");
        mClueName = bundle.getString("hunterlist_activity_name");
    }

    private void getHunterListData(String cityID, String poiType) {
        // Only the first page shows the full loading overlay; later pages load while the list
        // stays visible.
        if (mPageNum == 1) {
            showLoading();
        }
        hideErrorPage();
        APIClient.getHunterListReq(cityID, Common.locale, poiType, String.valueOf(mPageNum), PAGE_SIZE
                , new HunterRespListener<HunterListBean>() {
                    @Override
                    public void onRespSuccess(HunterListBean response) {
                        // Runs for every outcome; on later pages it stops the drawable that the
                        // page-1 load started.
                        dismissLoading();
                        // View updates are skipped when the activity is closing or the body is
                        // empty.
                        if (!mActivity.isFinishing() && response != null && response.getData() != null) {
                            mTxtTitle.setText(mClueName);
                            // Page 1 rebuilds from scratch: the list is cleared, then the header
                            // item, holding the whole response with the clue name written into it,
                            // goes in at index 0.
                            if (mPageNum == 1) {
                                //第一页数据
                                mData.clear();
                                ItemInfos.HunterListTitleItemInfo itemInfo = new ItemInfos.HunterListTitleItemInfo();
                                response.getData().setClue_name(mClueName);
                                itemInfo.setData(response);
                                mData.add(itemInfo);

                            }
                            // Each hunter becomes one row appended after the existing ones, so
                            // page 2's rows land below page 1's.
                            if (response.getData().getHunters() != null) {
                                for (int i = 0; i < response.getData().getHunters().size(); i++) {  //后面的数据
                                    ItemInfos.HunterListItemInfo listItemInfo = new ItemInfos.HunterListItemInfo();
                                    listItemInfo.setData(response.getData().getHunters().get(i));
                                    mData.add(listItemInfo);
                                }
                                // setLoaded on the list is called only when this page had at least
                                // one hunter; an empty page skips it.
                                if (response.getData().getHunters().size() != 0) {
                                    mRvHunterList.setLoaded();
                                }
                            }

                            // The whole list is passed and fully redrawn, not just the appended
                            // range.
                            mAdapter.setData(mData);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An unusable response shows the error page only on page 1; on later
                            // pages the rows already loaded stay.
                            if (mPageNum == 1) {
                                showErrorPage();
                            }
                        }
                    }

                    @Override
                    public void onRespFail(HunterListBean response) {

                        // Server failures and network errors show the error page whatever the page
                        // number.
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

    @OnClick(R.id.tv_retry)
    public void retry() {
        // Going back to page 1 brings back the loading overlay and makes the next success clear
        // and rebuild the list.
        mPageNum = 1;
        hideErrorPage();
        getHunterListData(mCityID, mPoiType);
    }

    private void showLoading() {
        hideErrorPage();
        mLayoutLoading.setVisibility(View.VISIBLE);
        // The loading image's background must be an AnimationDrawable, or this cast throws a
        // ClassCastException.
        mDrawable = (AnimationDrawable) mImgLoading.getBackground();
        mDrawable.start();
    }

    private void dismissLoading() {
        mLayoutLoading.setVisibility(View.GONE);
        mDrawable.stop();
    }

    private void showErrorPage() {
        // Loading is hidden first so the two overlays never show together.
        dismissLoading();
        mLayoutError.setVisibility(View.VISIBLE);
    }

    private void hideErrorPage() {
        mLayoutError.setVisibility(View.GONE);

    }

    /**
     * The empty handler still makes the overlay clickable, so taps on it are consumed instead of
     * reaching the list beneath.
     */
    @OnClick(R.id.loading)
    public void ClickLoading() {
    }

    @OnClick(R.id.error)
    public void ClickError() {
    }
}
