/*
 * A header view that binds a TopViewBean and a TopViewModel to an inflated layout; when the bean
 * has page control, it also drives a progress-bar pager whose per-page colors come from validation
 * rules. setTopViewBean must run first, because it creates the binding that
 * setPositionChangeListener and setCurrentItem use, and setItemBeanList must supply the pages
 * before setCurrentItem runs. setCurrentItem hands the status computation to TaskManager as a
 * task, then posts the result to the UI thread to update the adapter.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.ProgressBarAdapter;
import cn.raldadex.apps.citymanager.configbean.MultiplePageBean;
import cn.raldadex.apps.citymanager.configbean.TopViewBean;
import cn.raldadex.apps.citymanager.controller.ProtocolController;
import cn.raldadex.apps.citymanager.databinding.ViewTopviewBinding;
import cn.raldadex.apps.citymanager.util.TaskManager;
import cn.raldadex.apps.citymanager.viewmodel.TopViewModel;
import cn.raldadex.hunter.component.ProgressBarComponent;

import java.util.ArrayList;
import java.util.List;

public class TopView extends RelativeLayout {

    TopViewBean       topViewBean;

    View              view;
    Context           context;
    TopViewModel      topViewModel;
    ViewTopviewBinding viewTopviewBinding;
    /**
     * The page list read by the status pass in setCurrentItem; null until setItemBeanList is
     * called.
     */
    List<MultiplePageBean.PageItemBean> itemBeanList;

    public TopView(Context context) {
        super(context);
        initView(context);
    }

    public TopView(Context context, TopViewBean topViewBean) {
        this(context);
        setTopViewBean(topViewBean);
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_topview, null);
        addView(view);
    }

    public List<MultiplePageBean.PageItemBean> getItemBeanList() {
        return itemBeanList;
    }

    public void setItemBeanList(List<MultiplePageBean.PageItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }

    /**
     * Needs setTopViewBean first, because the binding is created there.
     */
    public void setPositionChangeListener(ProgressBarComponent.PositionChangeListener positionChangeListener) {
        this.viewTopviewBinding.pbcPager.setPositionChangeListener(positionChangeListener);
    }

    public TopViewModel getTopViewModel() {
        return topViewModel;
    }

    /**
     * A later setTopViewBean replaces the model set here with a new one.
     */
    public void setTopViewModel(TopViewModel topViewModel) {
        this.topViewModel = topViewModel;
    }

    public void setTopViewBean(TopViewBean topViewBean) {
        this.topViewBean = topViewBean;
        // Binds the already-inflated view; each call rebinds and creates a fresh view model.
        viewTopviewBinding = DataBindingUtil.bind(view);
        viewTopviewBinding.setBean(topViewBean);
        topViewModel = new TopViewModel(context, topViewBean);
        viewTopviewBinding.setViewmodel(topViewModel);
        if (topViewBean.getPageControl() != null) {
            // The adapter starts from the model's status list. Without page control no adapter is
            // set, and setCurrentItem then does nothing.
            final ProgressBarAdapter progressBarAdapter = new ProgressBarAdapter(topViewModel.getStatus());
            viewTopviewBinding.pbcPager.setAdapter(progressBarAdapter);
        }
    }

    public void setCurrentItem(final ProtocolController protocolController, final int currentItem, final int viewPosition) {
        // A null adapter means no page control was configured, so nothing is scheduled.
        final ProgressBarAdapter progressBarAdapter = (ProgressBarAdapter) viewTopviewBinding.pbcPager.getmAdapter();

        if (progressBarAdapter != null) {
            TaskManager.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    // Reads the itemBeanList field when the task runs, not when it was scheduled.
                    final ArrayList<Integer> statusList = updateStatus(protocolController, itemBeanList, viewPosition);
                    // post moves the adapter update onto the UI thread, and currentItem is passed
                    // on to notifyDataSetChanged.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            progressBarAdapter.setStatus(statusList);
                            progressBarAdapter.notifyDataSetChanged(currentItem);
                        }
                    });
                }
            });

        }
    }

    /**
     * Evaluates each page's validate expression through the protocol controller at the given
     * position and maps the resulting style to a status: red gives 2, blue gives 3, and gray or
     * anything else gives 1. The result has one entry per page in the same order, so styles red,
     * gray and blue give [2, 1, 3], and an empty page list gives an empty list.
     */
    public ArrayList<Integer> updateStatus(ProtocolController protocolController, List<MultiplePageBean.PageItemBean> itemBeanList, int position) {

        ArrayList<Integer> statusList = new ArrayList<>();
        for (int i = 0; i < itemBeanList.size(); i++) {
            int status = 1;
            String validate = itemBeanList.get(i).getValidate();
            // The cast expects a String, and a null result makes the switch throw
            // NullPointerException.
            String style = (String) protocolController.parseProtocol(validate, position);
            switch (style) {
                case "red":
                    status = 2;
                    break;
                case "blue":
                    status = 3;
                    break;
                case "gray":
                default:
                    status = 1;
                    break;
            }
            statusList.add(status);
        }
        return statusList;

    }
}
