/*
 * Shows the paged list of fiiish tasks for one city and poi type passed in the Intent, two tasks
 * per row under a header row. init wires the list, its scroll listeners and its load-more
 * listener, then calls initData for page 1. Each initData call requests one page of PAGE_SIZE
 * items and appends rows to mData, clearing it first on page 1. Load-more raises mPage before
 * requesting, retry resets it to 1, and two scroll listeners move the classify bar and the top
 * title as the header row scrolls away.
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
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.EndlessRecyleView.HunterEndlessRecyleView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class FiiishListActivity extends BaseActivity{
    /**
     * Sent as the page size of each request, so a full page of 10 beans becomes 5 rows.
     */
    private static final int PAGE_SIZE = 10;

    //////////////元素/////////////////
    @BindView(R.id.iv_fiiish_list_back)
    ImageView mImgBack;
    @BindView(R.id.iv_fiiish_list_share)
    ImageView mImgShare;
    @BindView(R.id.tv_fiiish_list_title_top)
    TextView mTxtTitle;
    @BindView(R.id.rv_custom_task_fiiish_list)
    HunterEndlessRecyleView mRvFiiishList;
    @BindView(R.id.layout_custom_task_classify)
    RelativeLayout mLayoutClassify;
    @BindView(R.id.tv_custom_task_new)
    TextView mTxtTaskNew;
    @BindView(R.id.iv_loading)
    ImageView mImgLoading;
    @BindView(R.id.tv_retry)
    TextView mTxtRetry;
    @BindView(R.id.loading)
    RelativeLayout mLayoutLoading;
    @BindView(R.id.error)
    LinearLayout mLayoutError;

    ////////////////填充/////////////
    private FiiishListActivity mActivity;
    private LinearLayoutManager mLinearLayoutManager;
    private FiiishAdapter mAdapter;
    /**
     * One-based page number. Only page 1 clears the list, inserts the header row and shows the
     * loading overlay.
     */
    private int mPage = 1;
    /**
     * Set only by showLoading. dismissLoading stops it, which works because init always makes its
     * first request for page 1, and that request runs showLoading first.
     */
    private AnimationDrawable mDrawable;
    ////////////////数据/////////////
    private int mCityID;
    private int mPoiType;
    //adapter数据
    private ArrayList<BaseItemInfo> mData = new ArrayList<>();

    @Override
    protected void init() {
        mActivity = this;
        //隐藏顶部条
        headerViewModel.isHeadViewVisible.set(false);

        ////////////// 适配器 //////////////
        mLinearLayoutManager = new LinearLayoutManager(this);
        //设置recycleview样式
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new FiiishAdapter(this);
        //延迟加载过渡标签 滑动修改标签位置
        mRvFiiishList.setLayoutManager(mLinearLayoutManager);
        mRvFiiishList.setAdapter(mAdapter);
        //设置列表动画
        mRvFiiishList.setItemAnimator(new DefaultItemAnimator());
        //滑动监听
        mRvFiiishList.addOnScrollListener(onScrollListener);
        mRvFiiishList.addOnScrollListener(onScrollListenerTitle);
        mRvFiiishList.setOnLoadMoreListener(onLoadMoreListener);
        //取Intent传值
        getIntentData(getIntent());
        //设置page为1
        mPage = 1;
        //加载初始化数据
        initData();
    }

    @Override
    protected int getContentView() {

        return R.layout.activity_fiiishlist_layout;
    }

    ////////////////////////// 初始化数据 ///////////////////////////
    private void getIntentData(Intent it) {
        // Bundle.getInt returns 0 for a missing key, so an absent poi type reads as 0, the city
        // type in initData and goMap.
        Bundle bundle = it.getExtras();
        //获取城市ID
        mCityID = bundle.getInt("fiiishlist_city_id");
        //获取类型id
        mPoiType = bundle.getInt("fiiishlist_poi_type");
    }

    //mlist 与 adapter 的同步数据请求
    private void initData() {
        // Runs for every page. The loading overlay appears only for page 1, so later pages load
        // while the list stays visible.
        hideErrorPage();
        //显示加载框
        if (mPage == 1) {
            showLoading();
        }
        //请求数据
        APIClient.getHunterFiiishListUrl(String.valueOf(mCityID), String.valueOf(mPoiType), String.valueOf(mPage), String.valueOf(PAGE_SIZE), new HunterRespListener<FiiishListBean>() {
            @Override
            public void onRespSuccess(FiiishListBean response) {
                //取消加载框
                dismissLoading();
                //是否在销毁阶段？ 返回数据无效？ 页面错误 意思做判断走向 错误页销毁
                if (mActivity.isFinishing() || response == null || response.getData() == null) {
                    // A bad response on page 1 leaves the error page showing. On later pages it is
                    // dropped and the list keeps its rows.
                    if (mPage == 1) {
                        showErrorPage();
                    }
                    return;
                }
                //title
                mTxtTitle.setText(response.getData().getPoi_name());
                //当第一页清空数据
                if (mPage == 1) {
                    // A fresh first page replaces all rows. The header row goes in first so it
                    // sits at position 0, which both scroll listeners treat as the header.
                    mData.clear();
                    //头部数据插入
                    ItemInfos.FiiishListTitleItemInfo mTitleInfo = new ItemInfos.FiiishListTitleItemInfo();
                    mTitleInfo.setData(response.getData());
                    mData.add(mTitleInfo);
                }
                //填充item
                if (response.getData().getFiiishes() != null) {
                    // Beans are grouped two per row. With 5 beans, i takes 0, 2 and 4, giving rows
                    // [0,1], [2,3] and [4]; the last row has only a left card.
                    for (int i = 0; i < response.getData().getFiiishes().size(); i += 2) {
                        //每个item info 是 左右卡片
                        ItemInfos.FiiishItemInfo mItemInfo = new ItemInfos.FiiishItemInfo();
                        ArrayList<FiiishListBean.DataBean.FiiishesBean> fiiishBeans = new ArrayList<FiiishListBean.DataBean.FiiishesBean>();
                        //类型title拼接
                        String typeStr = "";
                        // A response poi type of 0, 1 or 2 selects the city, food or house label,
                        // and any other value leaves an empty string. The label overwrites each
                        // bean's poi type, and FiiishHolder puts it into the detail page name.
                        if (response.getData().getPoi_type() == 0) {
                            typeStr = getResources().getString(R.string.city);
                        }
                        if (response.getData().getPoi_type() == 1) {
                            typeStr = getResources().getString(R.string.food);
                        }
                        if (response.getData().getPoi_type() == 2) {
                            typeStr = getResources().getString(R.string.house);
                        }
                        //设置左卡片数值
                        response.getData().getFiiishes().get(i).setPoi_type(typeStr);
                        //插入数据流
                        fiiishBeans.add(response.getData().getFiiishes().get(i));
                        //设置右卡片数值
                        if (i + 1 < response.getData().getFiiishes().size()) {
                            response.getData().getFiiishes().get(i + 1).setPoi_type(typeStr);
                            //插入数据流
                            fiiishBeans.add(response.getData().getFiiishes().get(i + 1));
                        }
                        mItemInfo.setData(fiiishBeans);
                        mData.add(mItemInfo);
                    }
                    //加载状态初始化
                    if (response.getData().getFiiishes().size() != 0) {
                        // A non-empty page calls setLoaded on the endless list. An empty first
                        // page appends a blank row instead, an empty later page adds nothing, and
                        // a null fiiish list adds neither.
                        mRvFiiishList.setLoaded();
                    } else if (mPage == 1) {
                        ItemInfos.BlankItemInfo mBlankInfo = new ItemInfos.BlankItemInfo();
                        mData.add(mBlankInfo);
                    }
                }
                //adapter装载数据
                mAdapter.setData(mData);
                //刷新adapter
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRespFail(FiiishListBean response) {
                // Any failure shows the error page, on every page number.
                dismissLoading();
                //显示报错
                showErrorPage();
            }

            @Override
            public void onVolleyError(VolleyError error) {
                dismissLoading();
                //显示报错
                showErrorPage();
            }
        });
    }

    //滑动样式
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Moves the classify bar by changing its top margin, keeping it between 40dp and 200dp
            // as the header row scrolls.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutClassify.getLayoutParams();
            //title 滑动处理
            //top切换
            if (dy > 0) {
                //如果第一个item不是table item
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() != 0) {
                    //顶部
                    params.setMargins(0, Utils.dip2px(40), 0, 0);
                    // Once the header row is off screen, the bar is pinned at 40dp.
                    mLayoutClassify.setLayoutParams(params);
                    return;
                } else {
                    //如果高度已在顶部不需要再移动
                    if (params.topMargin <= Utils.dip2px(40)) {
                        //直接退出
                        return;
                    }
                    //第一个item是table item并且高度足够滑动
                    if (params.topMargin - dy < Utils.dip2px(40)) {
                        //顶部
                        params.setMargins(0, Utils.dip2px(40), 0, 0);
                    } else {
                        //否则正常滑动
                        params.setMargins(0, params.topMargin - dy, 0, 0);
                    }
                    // If 200dp is 600px and 40dp is 120px, a margin of 600px with dy 30 becomes
                    // 570px. A margin of 130px with dy 30 would fall below 120px, so it is clamped
                    // to 120px.
                    mLayoutClassify.setLayoutParams(params);
                }
            }
            //bottom切换
            if (dy < 0) {
                // Scrolling back while the header is visible and scrolled less than 200dp sets the
                // margin to 200dp plus the header's negative top. A top of −90px gives 600 − 90 =
                // 510px. A margin already at 200dp is left as it is.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0 &&
                        -recyclerView.getChildAt(0).getTop() < Utils.dip2px(200) &&
                        params.topMargin != Utils.dip2px(200)) {
                    //如果第一个item是table item并且在200以内
                    //底部
                    params.setMargins(0, Utils.dip2px(200) + recyclerView.getChildAt(0).getTop(), 0, 0);
                    mLayoutClassify.setLayoutParams(params);
                }
            }
        }
    };

    /**
     * Shows the top title once the header row is out of view or scrolled by at least 50dp, and
     * hides it otherwise.
     */
    RecyclerView.OnScrollListener onScrollListenerTitle = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //当第二个item 进入 显示 否则隐藏
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() != 0) {
                //显示
                mTxtTitle.setVisibility(View.VISIBLE);
            } else if (-recyclerView.getChildAt(0).getTop() >= Utils.dip2px(50)) {
                //显示
                mTxtTitle.setVisibility(View.VISIBLE);
            } else {
                //隐藏
                mTxtTitle.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Each load-more callback advances mPage and requests that page, and the response appends its
     * rows below the existing ones.
     */
    HunterEndlessRecyleView.OnLoadMoreListener onLoadMoreListener = new HunterEndlessRecyleView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            //增加分页
            mPage ++;
            //加载新分页数据
            initData();
        }
    };

    ////////////////////////////// 跳转 /////////////////////////////
    //跳回首页
    @OnClick(R.id.tv_custom_task_new)
    public void goMap() {
        //跳转地图数据请求
        if(mPoiType == 1){
            // The result code depends on the poi type: 1 gives 1002, 2 gives 1001 and 0 gives
            // 1000. Any other type finishes without setting a result.
            setResult(1002);
        }
        if(mPoiType == 2){
            setResult(1001);
        }
        if(mPoiType == 0){
            setResult(1000);
        }
        finish();
    }

    //返回
    @OnClick(R.id.iv_fiiish_list_back)
    public void onClickBack() {
        finish();
    }

    //顶部标签点击事件
    @OnClick(R.id.tv_fiiish_list_title_top)
    public void onClickTitle() {
    }

    //重新加载
    @OnClick(R.id.tv_retry)
    public void retry() {
        //隐藏error页
        hideErrorPage();
        //列表重置页码
        mPage = 1;
        //加载初始化数据
        initData();
    }

    ////////////////////////////// Loading ////////////////////////////
    //显示加载框
    private void showLoading() {
        // Clears any error page so it and the overlay are not shown together. The loading image's
        // background must be an AnimationDrawable, or this cast throws.
        hideErrorPage();
        mLayoutLoading.setVisibility(View.VISIBLE);
        mDrawable = (AnimationDrawable) mImgLoading.getBackground();
        mDrawable.start();
    }

    //取消加载框
    private void dismissLoading() {
        mLayoutLoading.setVisibility(View.GONE);
        mDrawable.stop();
    }

    //点击loading
    @OnClick(R.id.loading)
    public void ClickLoading() {
    }

    //错误提示
    private void showErrorPage() {
        mLayoutError.setVisibility(View.VISIBLE);
    }

    //隐藏提示
    private void hideErrorPage() {
        mLayoutError.setVisibility(View.GONE);
    }

    //点击Error
    @OnClick(R.id.error)
    public void ClickError() {
    }


}
