/*
 * Hosts the inflated view_nav layout and binds it to a NavBean and a NavViewModel through data
 * binding. Every constructor inflates and adds the layout first, so setNavBean can bind that view
 * afterwards; the constructor taking a NavBean does both steps. getNavViewModel returns null until
 * setNavBean has run.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.configbean.NavBean;
import cn.raldadex.apps.citymanager.databinding.ViewNavBinding;
import cn.raldadex.apps.citymanager.viewmodel.NavViewModel;

/**
 * 动态表单页面顶部的导航条：标题和左右两个按钮
 */
public class NavView extends RelativeLayout {

    Context context;
    View view;
    NavBean navBean;
    NavViewModel navViewModel;
    ViewNavBinding viewNavBinding;

    public NavView(Context context) {
        super(context);
        initView(context);
    }

    public NavView(Context context, NavBean navBean) {
        this(context);
        setNavBean(navBean);
    }

    public NavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated without a parent and then added as the single child of this layout.
        view = LayoutInflater.from(context).inflate(R.layout.view_nav, null);
        addView(view);
    }

    /**
     * 设置数据
     *
     * @param navBean
     */
    public void setNavBean(NavBean navBean) {
        // Each call rebinds the same inflated view and replaces the view model with a new one
        // built from the given bean. Callers holding the earlier view model keep the old instance.
        this.navBean = navBean;
        viewNavBinding = DataBindingUtil.bind(view);
        viewNavBinding.setBean(navBean);
        navViewModel = new NavViewModel(context, navBean);
        viewNavBinding.setViewmodel(navViewModel);
    }

    public NavViewModel getNavViewModel() {
        return navViewModel;
    }
}
