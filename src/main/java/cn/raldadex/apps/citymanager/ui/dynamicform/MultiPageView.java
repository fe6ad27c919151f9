/*
 * Builds a paged form: a non-swipeable pager holds one recycler-view list per configured page,
 * with an optional top view whose position changes select pager pages, an optional bottom bar and
 * a help strip pinned to the bottom. initView lays these children out and createView builds the
 * pages. A page-change listener then keeps currentIndex, currentAdapter, the bottom bar, the top
 * view position and the help strip in step with the selected page. pre and next move by one page,
 * while confirmSign and paperContract use replacePage to swap in a page bean parsed from protocol
 * data. Help ids already seen are stored in ACache, and auto-show is turned off for any id found
 * there.
 */
package cn.raldadex.apps.citymanager.ui.dynamicform;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.transform.ContentInfo;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.configbean.BottomBarBean;
import cn.raldadex.apps.citymanager.configbean.HelpViewBean;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.configbean.MultiplePageBean;
import cn.raldadex.apps.citymanager.controller.PageController;
import cn.raldadex.apps.citymanager.controller.ProtocolController;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.multiadapter.MultiAdapter;
import cn.raldadex.apps.citymanager.multiadapter.MultiPagerAdapter;
import cn.raldadex.apps.citymanager.util.DisplayUtil;
import cn.raldadex.apps.citymanager.util.IdUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.BottomBarView;
import cn.raldadex.apps.citymanager.view.ListViewDecoration;
import cn.raldadex.apps.citymanager.view.TopView;
import cn.raldadex.apps.citymanager.viewmodel.BottomBarViewModel;
import cn.raldadex.apps.citymanager.viewmodel.TopViewModel;
import cn.raldadex.apps.citymanager.widget.MultiTypeRecyclerView;
import cn.raldadex.apps.citymanager.widget.NonSwipeableViewPager;
import cn.raldadex.hunter.component.HelpComponent;
import cn.raldadex.hunter.component.ProgressBarComponent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiPageView extends BasePageView {
    /**
     * Full configured page list; updateHelpView indexes it by currentIndex, and it holds at least
     * as many entries as there are built pages.
     */
    private List<MultiplePageBean.PageItemBean> itemBeanList;
    private MultiPagerAdapter<View> mPagerAdapter;
    private List<View> mViewList;
    private TopView topView;
    private BottomBarView bottomBarView;
    /**
     * Beans of the pages actually built, index-aligned with mViewList and mAdapterList;
     * replacePage overwrites entries in place and onPageSelected reads bottom-bar beans from it.
     */
    private List<MultiplePageBean.PageItemBean> currentItemBeanList = new ArrayList<>();
    /**
     * Index of the selected page; taken from the top view model when a top view exists, otherwise
     * left at 0, and later rewritten by onPageSelected, pre and next.
     */
    private int currentIndex;
    private BottomBarBean mBottomBean;
    private NonSwipeableViewPager viewPager;
    private TopViewModel topViewModel;
    private ArrayList<MultiAdapter> mAdapterList = new ArrayList<>();
    /**
     * Overwritten by replacePage with the text between the first '[' and the last ']' of the
     * incoming data.
     */
    private String mPosition = "3";//用来替换的位置
    private Context context;
    private HelpComponent helpComponent;
    private static final String HELP_VIEW = "helpview";
    /**
     * Ids of help views already recorded, reloaded from ACache under HELP_VIEW each time
     * updateHelpView runs.
     */
    private ArrayList<String> helpViewIds;
    ProtocolController protocolController;
    private MultiplePageBean mData;
    /**
     * Assigned only in initView, when both the bottom bar view and the starting page's bottom bar
     * bean exist; onPageSelected changes the bottom bar only when this is set.
     */
    private BottomBarViewModel bottomBarViewModel ;

    @Override
    protected void initView() {
        super.initView();
        helpComponent = new HelpComponent(mContext);
        RelativeLayout.LayoutParams helpLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        helpLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        helpComponent.setId(IdUtils.generateViewId());
        addView(helpComponent, helpLayoutParams);
        mBottomBean = mData.getBottomBarBean();
        if (mBottomBean != null) {
            bottomBarView = new BottomBarView(mContext, mBottomBean);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ABOVE, helpComponent.getId());
            bottomBarView.setId(IdUtils.generateViewId());
            addView(bottomBarView, layoutParams);
        }
        if (mData.getTopViewBean() != null) {
            topView = new TopView(mContext, mData.getTopViewBean());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (navView!=null){
                layoutParams.addRule(RelativeLayout.BELOW, navView.getId());
            }
            topView.setId(IdUtils.generateViewId());
            // Position changes reported by the top view select the matching pager page; the null
            // check covers changes that arrive before the pager exists or when no pages were
            // built.
            topView.setPositionChangeListener(new ProgressBarComponent.PositionChangeListener() {
                @Override
                public void onChange(int position) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            addView(topView, layoutParams);
        }
        itemBeanList = mData.getMenuItemBeanList();
        // With a null or empty page list no pager is created, so pre and next do nothing and
        // currentAdapter is not assigned here.
        if (itemBeanList != null && itemBeanList.size() > 0) {
            createView();
            viewPager = new NonSwipeableViewPager(mContext);
            viewPager.setOffscreenPageLimit(1);
            mPagerAdapter = new MultiPagerAdapter<>(mViewList);
            viewPager.setAdapter(mPagerAdapter);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (topView != null) {
                layoutParams.addRule(RelativeLayout.BELOW, topView.getId());
                topViewModel = topView.getTopViewModel();
                // The starting page comes from the top view model, and the top view receives
                // currentItemBeanList, which createView has just filled.
                currentIndex = topViewModel.getCurrentIndex();
                topView.setItemBeanList(currentItemBeanList);
                //更新positon
                topView.setCurrentItem(protocolController, currentIndex, viewPosition);
            } else if (navView != null) {
                layoutParams.addRule(RelativeLayout.BELOW, navView.getId());
            }
            if (bottomBarView != null) {
                layoutParams.addRule(RelativeLayout.ABOVE, bottomBarView.getId());
            }
            //更新底部按钮的状态
            BottomBarBean bottomBarBean = itemBeanList.get(currentIndex).getBottomBarBean();
            if (bottomBarBean != null && bottomBarView != null) {
                bottomBarViewModel = bottomBarView.getBottomBarViewModel();
                bottomBarViewModel.isLeftVisible.set(false);
                bottomBarViewModel.updateBottomBar(bottomBarBean);
            }
            updateHelpView();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Tracking the pager here keeps currentIndex correct for pre and next when the
                    // page changes through the top view. The page's adapter is re-notified, and
                    // the bottom bar gets the page's own bean, or mBottomBean when the page has
                    // none.
                    currentIndex = position;
                    currentAdapter = mAdapterList.get(currentIndex);
                    currentAdapter.notifyDataSetChanged(); //切换页面的时候，adapter执行刷新
                    if (null != bottomBarViewModel) {
                        BottomBarBean bottomBarBean = currentItemBeanList.get(position).getBottomBarBean();
                        //更新底部按钮
                        if (bottomBarBean != null) {
                            bottomBarView.setBottomBean(bottomBarBean);
                        } else if (mBottomBean != null) {
                            //设置默认
                            bottomBarView.setBottomBean(mBottomBean);
                        }
                    }
                    //更新positon
                    if (topView != null) {
                        topView.setCurrentItem(protocolController, position, viewPosition);
                    }
                    updateHelpView();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // currentAdapter is assigned directly below rather than relying on the listener for
            // the starting page.
            addView(viewPager, layoutParams);
            viewPager.setCurrentItem(currentIndex);
            currentAdapter = mAdapterList.get(currentIndex);
        }
    }

    /**
     * Builds one padded, divided recycler view with its own MultiAdapter per page. View, adapter
     * and bean are appended to three lists at the same index, so pager page i maps to entry i of
     * each.
     */
    private void createView() {
        if (mViewList == null) {
            mViewList = new ArrayList<>();
        } else {
            mViewList.clear();
        }
        //有pagecontrol时，页数不超过其中的sectionNum
        for (int i = 0; i < itemBeanList.size() && (null == mData.getTopViewBean()
                || null == mData.getTopViewBean().getPageControl()
                || i < mData.getTopViewBean().getPageControl().getSectionNum()); i++) {
            MultiTypeRecyclerView recyclerView = new MultiTypeRecyclerView(mContext);
            recyclerView.setPadding(DisplayUtil.dip2px(mContext,15),0,DisplayUtil.dip2px(mContext,15),0);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            recyclerView.addItemDecoration(new ListViewDecoration(R.drawable.divider_recycler_gray));
            currentItemBeanList.add(itemBeanList.get(i));  //当前的页面需要加数据到相应adapter里面
            List<ItemBean> items = itemBeanList.get(i).getItems();
            MultiAdapter multiAdapter = new MultiAdapter(mContext, items);
            recyclerView.setAdapter(multiAdapter);
            mViewList.add(recyclerView);
            mAdapterList.add(multiAdapter);
        }
    }

    @Override
    public void pre() {
        if (viewPager != null && currentIndex > 0) {
            viewPager.setCurrentItem(--currentIndex);
        }
    }

    @Override
    public void next() {
        //不是最后一个时才切换到下一页
        if (viewPager != null && currentIndex < viewPager.getAdapter().getCount()-1) {
            viewPager.setCurrentItem(++currentIndex);
            EventBus.getDefault().post(new MessageEvent("_get_room_device_info"));
        }
    }

    @Override
    public boolean save() {
        return super.save();
    }

    @Override
    public void confirmSign(HashMap<String, Object> params) {
        // Replaces the page named by params without advancing.
        super.confirmSign(params);
        replacePage(params, false);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void add() {
        super.add();
    }

    @Override
    public void saveAndClose() {

    }

    @Override
    public void paperContract(HashMap<String, Object> params) {
        // Replaces the page named by params and then advances through next.
        super.paperContract(params);
        replacePage(params, true);
    }

    /**
     * Expects params to hold idx, the page index, and data, a protocol string whose parsed result
     * is JSON for a PageItemBean. A missing idx becomes the text null, which makes parseInt throw
     * NumberFormatException. Data without brackets gives substring an end of -1, which throws.
     * Example: data x[2] sets mPosition to 2.
     */
    private void replacePage(HashMap<String, Object> params, boolean isNext) {
        int index = Integer.parseInt(params.get("idx") + "");
        String data = params.get("data") + "";
        mPosition = data.substring(data.indexOf("[") + 1, data.lastIndexOf("]"));
        MultiplePageBean.PageItemBean pageItemBean = Utils.fromJson((String) protocolController.parseProtocol(data), MultiplePageBean.PageItemBean.class);
        // A null parse leaves the page untouched; otherwise the bean, the adapter of the existing
        // recycler view at index and the pager are updated in place.
        if (pageItemBean != null) {
            currentItemBeanList.set(index, pageItemBean);
            List<ItemBean> items = pageItemBean.getItems();
            MultiAdapter multiAdapter = new MultiAdapter(mContext, items);
            // The new adapter becomes currentAdapter when it calls back through this hook.
            multiAdapter.setCreateHolderCallBack(new OnAdapterCreateHolderCallBack() {
                @Override
                public void onCreate() {
                    setCurrentAdapter(multiAdapter);
                }
            });
            ((MultiTypeRecyclerView) mViewList.get(index)).setAdapter(multiAdapter);
            mPagerAdapter.notifyDataSetChanged();

            if (isNext) {
                next();
            }
            // Applied after any advance, so this page's bottom bar bean is the last one set.
            BottomBarBean bottomBarBean = pageItemBean.getBottomBarBean();
            if (bottomBarView != null && bottomBarBean != null) {
                bottomBarView.setBottomBean(bottomBarBean);
            }
        }
    }

    /**
     * Takes the help bean at currentIndex from itemBeanList. When it is present, the strip is
     * shown and the bottom bar is re-anchored above it; when it is absent, the strip is hidden and
     * the bar is anchored to the parent bottom.
     */
    private void updateHelpView() {
        HelpViewBean helpViewBean = itemBeanList.get(currentIndex).getHelpViewBean();
        helpViewIds = (ArrayList<String>) ACache.get(mContext).getAsObject(HELP_VIEW);
        // An absent cache entry starts an empty list.
        if (null == helpViewIds) {
            helpViewIds = new ArrayList<>();
        }
        if (helpViewBean != null) {
            helpComponent.setVisibility(VISIBLE);
            if (bottomBarView != null) {
                // Removing and re-adding with fresh params changes the bar's anchor. Its id is
                // kept, so the pager's ABOVE rule still resolves to it.
                this.removeView(bottomBarView);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ABOVE, helpComponent.getId()); //底部按钮放在帮助控件的上面
                addView(bottomBarView, layoutParams);
            }
            //是否自动显示，进入之后判断是否有id, 如果有，就不进行自动显示，没有就进行自动显示，并保存id
            if (helpViewIds.contains(helpViewBean.getId())) { //  有id表示之前已经弹过了，设置不用自动弹出
                helpViewBean.setAutoShow(false);
            } else {
                helpViewIds.add(helpViewBean.getId());
                // Writing the list back keeps the record for later calls and later views.
                ACache.get(mContext).put(HELP_VIEW, helpViewIds);
            }
            // Only a ContentInfo result configures the strip; any other result leaves its earlier
            // settings as they were.
            Object content = protocolController.parseProtocol(helpViewBean.getContent());
            if (content != null && content instanceof ContentInfo) {
                ContentInfo contentInfo = (ContentInfo) content;
                ContentInfo.ResultBean resultBean = contentInfo.getResult();
                // Photo title and paths are set only when the result carries image content; the
                // rest of the builder chain is the same in both branches.
                if (resultBean.getImageContent() != null) {
                    helpComponent
                            .setBottomHelpBarTitle(helpViewBean.getTitle())
                            .setAutoShow(helpViewBean.isAutoShow())
                            .setButtonTitle(resultBean.getBtnTitle())
                            .setHelpModelList(resultBean.getTextContent())
                            .setPageTitle(resultBean.getTitle())
                            .setPhotoTitle(resultBean.getImageContent().getTitle())
                            .setPhotoPaths(resultBean.getImageContent().getImages())
                            .build();
                } else {
                    helpComponent
                            .setBottomHelpBarTitle(helpViewBean.getTitle())
                            .setAutoShow(helpViewBean.isAutoShow())
                            .setButtonTitle(resultBean.getBtnTitle())
                            .setHelpModelList(resultBean.getTextContent())
                            .setPageTitle(resultBean.getTitle())
                            .build();
                }
            }
        } else {
            helpComponent.setVisibility(GONE);
            if (bottomBarView != null) {
                this.removeView(bottomBarView);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                addView(bottomBarView, layoutParams);
            }
        }
    }

    /**
     * Lets replacePage learn when its new adapter creates a holder, so that adapter can become
     * currentAdapter.
     */
    public interface OnAdapterCreateHolderCallBack {
        public void onCreate();
    }

    /**
     * Leaves mData unset and does not call initView.
     */
    public MultiPageView(Context context) {
        super(context);
        this.context = context;
        protocolController = ProtocolController.getInstance((PageController) context);
    }

    /**
     * mData and the position are assigned before initView runs, since initView reads mData
     * immediately.
     */
    public MultiPageView(Context context, MultiplePageBean multiplePageBean, int position) {
        super(context, multiplePageBean);
        this.context = context;
        protocolController = ProtocolController.getInstance((PageController) context);
        mData = multiplePageBean;
        setPosition(position);
        initView();
    }

}
