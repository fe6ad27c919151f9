/*
 * Shows the user's bounties as a paged, pull-to-refresh list, with a total and a colored
 * percentage line above it. A refresh reloads page 1; load-more advances currentPage and requests
 * the next page until totalPages is passed. getData sends the request through APIClient. On
 * success it updates the summary, adopts the server's page counters, then replaces or appends list
 * rows. currentPage and totalPages are shared between the two actions and the response handler,
 * which overwrites both.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.BountyListAdapter;
import cn.raldadex.apps.citymanager.bean.response.BountyDetail;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.view.ListViewDecoration;
import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.android.volley.VolleyError;

import java.text.MessageFormat;
import java.util.List;

public class BountyListActivity extends BaseActivity {

    @BindView(R.id.tv_total_bounty)
    TextView tvTotal;
    @BindView(R.id.lv_bounty)
    RefreshRecyclerView mRecyclerView;
    @BindView(R.id.tv_achievement)
    TextView tvAchievement;
    @BindView(R.id.btn_make_money)
    Button btnMake;
    @BindView(R.id.rly_bounty_empty)
    RelativeLayout rlyEmpty;
    private BountyListAdapter mAdapter;
    /**
     * One-based page counters; totalPages starts at 1, so a load-more before any response ends at
     * once with "no more".
     */
    private int currentPage = 1;
    private int totalPages = 1;

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.setTitle(getResources().getString(R.string.booties_list));
        initView();
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // Back returns RESULT_OK with no data.
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bounty_list;
    }

    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new ListViewDecoration());

        mRecyclerView.setSwipeRefreshColors(ResourceUtils.getColor(R.color.colorAccent)
                , ResourceUtils.getColor(R.color.color_green_normal)
                , ResourceUtils.getColor(R.color.prey_yellow));

        mAdapter = new BountyListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setRefreshAction(new Action() {
            @Override
            public void onAction() {
                currentPage = 1;
                getData(true);
            }
        });
        mRecyclerView.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // Increments before checking. With totalPages 3 and currentPage 3, the page
                // becomes 4, so no request is made, "no more" shows and the counter resets to 1.
                currentPage++;
                if (currentPage <= totalPages) {
                    getData(false);
                } else {
                    mRecyclerView.dismissSwipeRefresh();
                    mRecyclerView.showNoMore();
                    currentPage = 1;
                }
            }
        });

        initData();
    }

    private void initData() {
        // Posted to the view's queue so the spinner and first load run after the list is attached
        // and laid out.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.showSwipeRefresh();
                getData(true);
            }
        });
    }

    private void getData(final boolean isRefresh) {
        //获取赏金列表
        APIClient.sendGetBountyDetailReq(currentPage + "", new HunterRespListener<BountyDetail>() {
            @Override
            public void onRespSuccess(BountyDetail response) {
                BountyDetail.DataBean data = response.getData();
                //列表数据
                if (data != null) {
                    //界面
                    refreshUI(data, isRefresh);
                    // The server's counters replace the local ones before updateData compares
                    // them.
                    totalPages = data.getTotalPages();
                    currentPage = data.getCurrentPage();
                    updateData(data.getTasks(), isRefresh);
                }
            }

            @Override
            public void onRespFail(BountyDetail response) {
                // The spinner is dismissed on failure so the list doesn't stay in a refreshing
                // state.
                mRecyclerView.dismissSwipeRefresh();
                AlertUtils.showShortToast(BountyListActivity.this, response.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError error) {
                mRecyclerView.dismissSwipeRefresh();
                AlertUtils.showVolleyError(BountyListActivity.this, error);
            }
        });

    }

    private void refreshUI(BountyDetail.DataBean data, boolean isRefresh) {
        tvTotal.setText(MessageFormat.format("{0}", data.getTotalBounties()));

        // The percentage is wrapped in a font tag and passed as {0}, with the country name as {1},
        // to the localized string; Html.fromHtml then renders the color.
        String ratio = MessageFormat.format("<font  color=\"#FFD700\">{0}</font>", data.getPercentage());
        String format = MessageFormat.format(ResourceUtils.getString(R.string.more_than_per), ratio, data.getCountryName());
        tvAchievement.setText(Html.fromHtml(format));
        // The empty view appears only for a refresh that returns no tasks; an empty load-more page
        // keeps the rows already shown.
        if (isRefresh && data.getTasks().size() <= 0) {
            //没有数据
            rlyEmpty.setVisibility(View.VISIBLE);
        } else {
            rlyEmpty.setVisibility(View.GONE);
        }

    }

    private void updateData(List<BountyDetail.DataBean.TasksBean> tasksBean, boolean isRefresh) {

        // A refresh clears the adapter, refills it and scrolls to the top. Load-more appends, and
        // once the server's page reaches totalPages (e.g. page 2 of 2) it clamps the counter and
        // shows "no more".
        if (isRefresh) {
            mAdapter.clear();
            mAdapter.addAll(tasksBean);
            mRecyclerView.dismissSwipeRefresh();
            mRecyclerView.getRecyclerView().scrollToPosition(0);
        } else {
            mAdapter.addAll(tasksBean);
            if (currentPage >= totalPages) {
                currentPage = totalPages;
                mRecyclerView.showNoMore();
            }
        }

    }


}
