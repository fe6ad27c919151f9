/*
 * Shows a three-page guide before a task starts: task details, how to make an appointment, and
 * tips. Each page is a RecyclerView with a header, placed in a ViewPager with an icon indicator.
 * init reads the task extras and picks a guide model by MyApplication.taskType, then builds the
 * pages, each of which reads its content from that model. A page's scroll listener shows that
 * page's title in the top bar once the page has scrolled past its header and records this in a
 * per-page flag; the page-change listener reads those flags to restore the right title when pages
 * switch. The start button closes the guide and opens MenuActivity with the same extras.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.ClueGuidePagerAdapter;
import cn.raldadex.apps.citymanager.adapter.PreviewAdapter;
import cn.raldadex.apps.citymanager.adapter.ReserveAdapter;
import cn.raldadex.apps.citymanager.adapter.TipsAdapter;
import cn.raldadex.apps.citymanager.bean.ReserveBean;
import cn.raldadex.apps.citymanager.event.TaskController;
import cn.raldadex.apps.citymanager.model.ClueGuideModel;
import cn.raldadex.apps.citymanager.model.CollectionClueGuide;
import cn.raldadex.apps.citymanager.model.SignClueGuide;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.MenuActivity;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务新手引导。
 * 三个模块：任务介绍，Q&A，注意事项
 */

public class ClueGuideActivity extends BaseActivity {

    public static final String MORE_TIPS_URL = "http://m.travel-guide.example/articles/1123-more-tips/";
    @BindView(R.id.clueguide_viewpager)
    ViewPager clueGuideViewPager;
    @BindView(R.id.indicator)
    IconPageIndicator iconPageIndicator;
    @BindView(R.id.tv_clueguide_title)
    TextView title;
    @BindView(R.id.tv_clueguide_start)
    TextView startClueGuide;
    /**
     * Task extras read in init and passed unchanged to MenuActivity when the guide is started.
     */
    TaskController taskController;
    String configJson;
    String metaJson;
    View clueGuidePreviewView;
    View previewHeaderView;
    /**
     * Per-page flags, set by the scroll listeners, that are true while that page is scrolled past
     * its header; onPageSelected reads them to decide whether to show the top title.
     */
    boolean isPreviewTitleVisible = false;
    boolean isReserveVisible=false;
    boolean isTipsVisible=false;
    View clueGuideReserveView;
    TextView clueGuideIamgeTitle;
    View clueGuideTipsView;
    View tipsHeaderView;
    ClueGuideModel clueGuideModel;


    /**
     * Pages in ViewPager order: index 0 preview, 1 reserve, 2 tips; onPageSelected relies on this
     * order.
     */
    List<View> views = new ArrayList<>();

    /**
     * Page titles are looked up by resource name once, when the activity is constructed, through
     * the application context.
     */
    String previewTitle = Utils.getString(Common.application.getApplicationContext(), "new_task_guide_task_details");
    String reverseTitle = Utils.getString(Common.application.getApplicationContext(), "new_task_guide_how_appointment");
    String tipsTitle = Utils.getString(Common.application.getApplicationContext(), "new_task_guide_task_tips");

    @Override
    protected void init() {
        // MyApplication.taskType is used here as the extra key; the same value picks the guide
        // model in initClueGuidModel.
        taskController = (TaskController) getIntent().getSerializableExtra(MyApplication.taskType);
        configJson = getIntent().getStringExtra("config_json");
        metaJson = getIntent().getStringExtra("meta_json");
        headerViewModel.isHeadViewVisible.set(false);
        // Must run before the three page builders, which all read clueGuideModel.
        initClueGuidModel();
        initPreview();
        initReserve();
        initTips();
        views.add(clueGuidePreviewView);
        views.add(clueGuideReserveView);
        views.add(clueGuideTipsView);
        ClueGuidePagerAdapter clueGuidePagerAdapter = new ClueGuidePagerAdapter(views);
        clueGuideViewPager.setAdapter(clueGuidePagerAdapter);
        clueGuideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Cleared first, so a page not yet scrolled past its header shows no title;
                // switching to page 1 while isReserveVisible is false leaves the title empty.
                title.setText("");
                if (position == 0 && isPreviewTitleVisible) {
                    title.setText(previewTitle);
                } else if (position == 1 && isReserveVisible) {
                    title.setText(reverseTitle);
                } else if (position == 2 && isTipsVisible) {
                    title.setText(tipsTitle);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        iconPageIndicator.setViewPager(clueGuideViewPager);


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_clue_guide;
    }

    @OnClick(R.id.tv_clueguide_start)
    public void startTask() {
        // The guide finishes before MenuActivity is launched with request code 1003, carrying the
        // task controller and both JSON extras received in init.
        finish();
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra(MyApplication.taskType, taskController);
        intent.putExtra("config_json", configJson);
        intent.putExtra("meta_json", metaJson);
        turnToActivity(intent, 1003);
    }

    private void initClueGuidModel() {
        // The four sign and contract task types use the sign guide; every other type, including
        // HouseCollectionTask, uses the collection guide. Each branch also stores false for the
        // matching first-start preference.
        switch (MyApplication.taskType) {
            case "HouseSignTask":
            case "HouseContractTask":
            case "DoubleSignTask":
            case "DoubleHouseSignTask":{
                clueGuideModel = new SignClueGuide();
                SharedPreferencesUtils.saveIsFirstStartSignTask(false);
                break;
            }
            case "HouseCollectionTask": {
                clueGuideModel = new CollectionClueGuide();
                SharedPreferencesUtils.saveIsFirstStartCollectTask(false);
                break;
            }
            default: {
                clueGuideModel = new CollectionClueGuide();
                SharedPreferencesUtils.saveIsFirstStartCollectTask(false);
                break;
            }
        }


    }

    private void initPreview() {
        clueGuidePreviewView = LayoutInflater.from(this).inflate(R.layout.view_clueguide_preview, null);
        RecyclerView previewRcv = (RecyclerView) clueGuidePreviewView.findViewById(R.id.rclv_preview);
        previewRcv.setLayoutManager(new LinearLayoutManager(this));
        previewHeaderView = LayoutInflater.from(this).inflate(R.layout.header_clueguide_preview, null);
        PreviewAdapter previewAdapter = new PreviewAdapter(this, clueGuideModel.getPreviewBeanList());
        previewAdapter.setHeaderView(previewHeaderView);
        previewRcv.setAdapter(previewAdapter);


        // totalY sums every dy reported since the listener was added, giving the scroll distance
        // from the top. When it exceeds the header's top plus its height, the title is shown: for
        // a header at top 0 that is 120 px tall, a total of 130 shows it and 100 clears it. A
        // total exactly equal to that sum leaves both the title and the flag unchanged.
        previewRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int totalY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalY += dy;
                int titleTop = previewHeaderView.getTop();
                int titleHeight = previewHeaderView.getHeight();
                if (totalY > titleTop + titleHeight) {
                    isPreviewTitleVisible = true;
                    title.setText(previewTitle);
                } else if (totalY < titleTop + titleHeight) {
                    title.setText("");
                    isPreviewTitleVisible = false;
                }
            }

        });


    }


    private void initReserve() {
        clueGuideReserveView = LayoutInflater.from(this).inflate(R.layout.view_clueguide_reserve, null);
        RecyclerView reserveRcv = (RecyclerView) clueGuideReserveView.findViewById(R.id.rclv_reserve);
        reserveRcv.setLayoutManager(new LinearLayoutManager(this));
        // The reserve header holds an image title and a subtitle filled from the model's
        // ReserveBean; the bean's image ids feed the adapter.
        View reserveHeaderView = LayoutInflater.from(this).inflate(R.layout.header_clueguide_reserve, null);
        clueGuideIamgeTitle = (TextView) reserveHeaderView.findViewById(R.id.clueguide_image_title);
        TextView clueGuideIamgeSubTitle = (TextView) reserveHeaderView.findViewById(R.id.clueguide_image_subtitle);
        ReserveBean reserveBean = clueGuideModel.getReserveBean();
        clueGuideIamgeSubTitle.setText(reserveBean.getContent());
        ReserveAdapter reserveAdapter = new ReserveAdapter(this, reserveBean.getImageResIds());
        reserveAdapter.setHeaderView(reserveHeaderView);
        reserveRcv.setAdapter(reserveAdapter);

        // Same running-offset test as the preview page, but measured against the image title's top
        // and height inside the header rather than the whole header.
        reserveRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int totalY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalY += dy;
                int titleTop = clueGuideIamgeTitle.getTop();
                int titleHeight = clueGuideIamgeTitle.getHeight();
                if (totalY > titleTop + titleHeight) {
                    isReserveVisible = true;
                    title.setText(reverseTitle);
                } else if (totalY < titleTop + titleHeight) {
                    title.setText("");
                    isReserveVisible = false;
                }
            }

        });
    }

    private void initTips() {
        clueGuideTipsView = LayoutInflater.from(this).inflate(R.layout.view_clueguide_tips, null);
        RecyclerView tipsRcv = (RecyclerView) clueGuideTipsView.findViewById(R.id.rclv_tips);
        tipsRcv.setLayoutManager(new LinearLayoutManager(this));
        TextView tvMoreTips = (TextView) clueGuideTipsView.findViewById(R.id.tv_more_clueguide);
        // Opens WebViewActivity with a localized title and MORE_TIPS_URL as the tutorial link.
        tvMoreTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, WebViewActivity.class);
                intent.putExtra("title_name",Utils.getString(context,"new_task_guide_task_more_skills"));
                intent.putExtra("tutorial_link",MORE_TIPS_URL);
                turnToActivity(intent);
            }
        });
        TipsAdapter tipsAdapter = new TipsAdapter(this, clueGuideModel.getTipsBeanList());
        tipsHeaderView = LayoutInflater.from(this).inflate(R.layout.header_clueguide_tips, null);
        tipsAdapter.setHeaderView(tipsHeaderView);
        tipsRcv.setAdapter(tipsAdapter);

        // Same running-offset test as the preview page, against the tips header; it sets
        // isTipsVisible for onPageSelected.
        tipsRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int totalY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalY += dy;
                int titleTop = tipsHeaderView.getTop();
                int titleHeight = tipsHeaderView.getHeight();
                if (totalY > titleTop + titleHeight) {
                    isTipsVisible=true;
                    title.setText(tipsTitle);
                } else if (totalY < titleTop + titleHeight) {
                    title.setText("");
                    isTipsVisible=false;
                }
            }

        });
    }

}
