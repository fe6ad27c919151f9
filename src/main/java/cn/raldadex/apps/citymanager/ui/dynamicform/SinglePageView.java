/*
 * Builds a single-page form: an optional review banner at the top, an optional bottom bar at the
 * parent bottom, and one recycler-view list filling the space between them. The data constructor
 * copies the style and items out of the SinglePageBean and then runs initView. initView adds the
 * children in the order their RelativeLayout rules need and registers the list adapter through
 * setCurrentAdapter. refreshView re-notifies that adapter and puts back the configured bottom bar
 * bean.
 */
package cn.raldadex.apps.citymanager.ui.dynamicform;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.configbean.BottomBarBean;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.configbean.ReviewBean;
import cn.raldadex.apps.citymanager.configbean.SinglePageBean;
import cn.raldadex.apps.citymanager.configbean.TopViewBean;
import cn.raldadex.apps.citymanager.controller.PageController;
import cn.raldadex.apps.citymanager.controller.ProtocolController;
import cn.raldadex.apps.citymanager.multiadapter.MultiAdapter;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.DisplayUtil;
import cn.raldadex.apps.citymanager.util.IdUtils;
import cn.raldadex.apps.citymanager.view.BottomBarView;
import cn.raldadex.apps.citymanager.view.ListViewDecoration;
import cn.raldadex.apps.citymanager.widget.MultiTypeRecyclerView;
import cn.raldadex.hunter.component.ReviewComponent;

import java.util.ArrayList;
import java.util.List;

public class SinglePageView extends BasePageView {
    private ReviewComponent topView;
    private BottomBarView bottomBarView;
    private BottomBarBean mBottomBean;
    private MultiTypeRecyclerView mSingleRecyclerView;
    /**
     * Replaced by the bean's item list in the data constructor and passed to the adapter in
     * initView.
     */
    private List<ItemBean> mItems = new ArrayList<>();
    private Context context;
    private MultiAdapter multiAdapter;
    private String pageStyle;
    private ProtocolController protocolController;
    private SinglePageBean mData;

    /**
     * The three standard constructors leave mData null and do not call initView.
     */
    public SinglePageView(Context context) {
        super(context);
    }

    public SinglePageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SinglePageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Style, items and the protocol controller are set before initView, which reads all three.
     */
    public SinglePageView(Context context, SinglePageBean singlePageBean) {
        super(context, singlePageBean);
        this.context = context;
        mData = singlePageBean;
        pageStyle = mData.getStyle();
        mItems = mData.getMenuItemBeanList();
        protocolController = ProtocolController.getInstance((PageController) context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        TopViewBean topViewBean = mData.getTopViewBean();
        if (topViewBean != null) {
            final ReviewBean review = topViewBean.getReview();
            if (review != null) {
                // Concatenating with an empty string turns a null result into the text null. Only
                // a result whose text is true, in any case, shows the banner.
                boolean isShow = Boolean.valueOf(protocolController.parseProtocol(review.getShow()) + "");
                if (isShow) {
                    //添加审核状态的view
                    topView = new ReviewComponent(mContext);
                    String title = (String) protocolController.parseProtocol(review.getTitle());
                    // The status result is cast to String, so a result of another type throws
                    // ClassCastException; null or any text other than true, case ignored, gives
                    // false.
                    boolean isAuditFail = Boolean.parseBoolean((String) protocolController.parseProtocol(review.getStatus()));
                    topView.setContent(title)
                            .setViewClickListener(new ReviewComponent.ViewClickListener() {
                                @Override
                                public void onViewDetailClick() {
                                    // The alert title and button text come from the alert bean and
                                    // the message from the review content; the dialog button only
                                    // dismisses it. multiAdapter is read at click time, after
                                    // initView has assigned it below.
                                    ReviewBean.AlertBean alertBean = review.getAlert();
                                    String title = (String) protocolController.parseProtocol(alertBean.getTitle());
                                    String message = (String) protocolController.parseProtocol(review.getContent());
                                    String btnTitle = (String) protocolController.parseProtocol(alertBean.getBtnTitle());
                                    AlertUtils.showDialogNo(context, title, message, btnTitle, new AlertUtils.OnClickListenerDialog() {
                                        @Override
                                        public void onClick(Dialog dialog, View v, String editText, boolean isChecked) {
                                            dialog.dismiss();
                                        }
                                    });
                                    multiAdapter.notifyDataSetChanged();
                                }
                            });

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (navView != null) {
                        layoutParams.addRule(RelativeLayout.BELOW, navView.getId());
                    }
                    // State 1 is set first and replaced by 2 when the parsed status is true.
                    topView.setAuditState(1);
                    if (isAuditFail) {
                        topView.setAuditState(2);
                    }
                    topView.setId(IdUtils.generateViewId());
                    addView(topView, layoutParams);
                }
            }
        }
        mBottomBean = mData.getBottomBarBean();
        if (mBottomBean != null) {
            bottomBarView = new BottomBarView(mContext, mBottomBean);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Anchored to the parent bottom; the list's ABOVE rule keeps it clear of the bar.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomBarView.setId(IdUtils.generateViewId());
            addView(bottomBarView, layoutParams);
        }
        mSingleRecyclerView = new MultiTypeRecyclerView(mContext);
        mSingleRecyclerView.setPadding(DisplayUtil.dip2px(mContext, 15),0,DisplayUtil.dip2px(mContext, 15),0);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mSingleRecyclerView.setLayoutManager(mLinearLayoutManager);
        mSingleRecyclerView.addItemDecoration(new ListViewDecoration(R.drawable.divider_recycler_gray));
        // MATCH_PARENT height together with the BELOW and ABOVE rules makes the list fill the
        // space between the banner (or navView) and the bottom bar.
        RelativeLayout.LayoutParams recyclerlayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (topView != null) {
            recyclerlayoutParams.addRule(RelativeLayout.BELOW, topView.getId());
        } else if (navView != null) {
            recyclerlayoutParams.addRule(RelativeLayout.BELOW, navView.getId());
        }
        if (bottomBarView != null) {
            recyclerlayoutParams.addRule(RelativeLayout.ABOVE, bottomBarView.getId());
        }
        addView(mSingleRecyclerView, recyclerlayoutParams);

        multiAdapter = new MultiAdapter(mContext, mItems);
        multiAdapter.setPageStyle(pageStyle);
        mSingleRecyclerView.setAdapter(multiAdapter);
        multiAdapter.setOnItemClickListener(new MultiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

        });
        setCurrentAdapter(multiAdapter);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        if (multiAdapter != null) {
            multiAdapter.notifyDataSetChanged();
        }
        if (mBottomBean != null) {
            bottomBarView.setBottomBean(mBottomBean);
        }
    }
}
