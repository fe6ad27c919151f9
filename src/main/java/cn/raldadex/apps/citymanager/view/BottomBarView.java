/*
 * Shows a three-button bottom bar whose left, middle and right buttons are set up from a
 * BottomBarBean. setBottomBean binds the inflated layout through data binding and creates the
 * BottomBarViewModel. It then runs each button's title and style expressions through the view
 * model's ProtocolController. A button marked async shows a progress state and ignores clicks
 * while its expressions are parsed in a TaskManager task, and the result is applied back on the UI
 * thread. Titles and click flags go to the view model's observable fields, while background, icon
 * and text colour are set on the TextView directly.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.configbean.BottomBarBean;
import cn.raldadex.apps.citymanager.configbean.ButtonBean;
import cn.raldadex.apps.citymanager.controller.ProtocolController;
import cn.raldadex.apps.citymanager.databinding.ViewBottombarBinding;
import cn.raldadex.apps.citymanager.util.TaskManager;
import cn.raldadex.apps.citymanager.viewmodel.BottomBarViewModel;

public class BottomBarView extends RelativeLayout {
    /**
     * Position codes that updateButtonStyle passes along to pick the view model's left, middle or
     * right fields.
     */
    private static final int LEFT = 0;
    private static final int MIDDLE = 1;
    private static final int RIGHT = 2;

    Context context;
    View view;
    ViewBottombarBinding viewBottombarBinding;
    BottomBarViewModel bottomBarViewModel;
    BottomBarBean bottomBarBean;

    /**
     * Values that a button's parsed style is compared with in initButtonStyle. Any other value
     * keeps the look that updateButton resets to.
     */
    private static final String DISABLE = "disable";
    private static final String GRAY = "gray";
    private static final String BLACK = "black";
    private static final String PRE = "pre";
    private static final String NEXT = "next";

    public BottomBarView(Context context) {
        super(context);
        initView(context);
    }

    public BottomBarView(Context context, BottomBarBean bottomBarBean) {
        this(context);
        setBottomBean(bottomBarBean);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all constructors. The layout is inflated without a parent, attached here with
     * addView, and bound to data only later, in setBottomBean.
     */
    private void initView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_bottombar, null);
        addView(view);
    }

    /**
     * 设置数据
     *
     * @param bottomBarBean
     */
    public void setBottomBean(BottomBarBean bottomBarBean) {
        // Must run before the bar is used: the binding and view model are null until here, and
        // updateButtonStyle reads the ProtocolController from the view model. Calling it again
        // binds the same view again and replaces the view model.
        this.bottomBarBean = bottomBarBean;
        viewBottombarBinding = (ViewBottombarBinding) DataBindingUtil.bind(view);
        viewBottombarBinding.setBean(bottomBarBean);//按钮的文字和文字样式显示控制
        bottomBarViewModel = new BottomBarViewModel(context, bottomBarBean);
        viewBottombarBinding.setViewmodel(bottomBarViewModel);//按钮的状态控制
        /* 初始化按钮*/
        updateButtonStyle(bottomBarBean.getLeft(), viewBottombarBinding.btnBottomLeft, LEFT);
        updateButtonStyle(bottomBarBean.getMiddle(), viewBottombarBinding.btnBottomMiddle, MIDDLE);
        updateButtonStyle(bottomBarBean.getRight(), viewBottombarBinding.btnBottomRight, RIGHT);
    }

    private void updateButtonStyle(final ButtonBean buttonBean, final TextView button, final int type) {
        final ProtocolController protocolController = bottomBarViewModel.getProtocolController();
        // The controller is read before this check, so bottomBarViewModel must already exist even
        // for an absent button.
        if (buttonBean == null) {
            return;
        }

        if (buttonBean.isAsync()) {// 异步属性为true
            // The button shows its progress indicator and refuses clicks until the posted update
            // runs. updateButton then makes it clickable again unless its style is disable.
            showLoading(type);
            button.setClickable(false);// 异步加载的时候，无法被点击
            TaskManager.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    // Parsing runs inside the TaskManager task. Each result is cast to String, so
                    // an expression that yields another type throws ClassCastException here.
                    final String title = (String) protocolController.parseProtocol(buttonBean.getTitle());
                    final String style = (String) protocolController.parseProtocol(buttonBean.getStyle());

                    // post queues the update on the button's UI thread, where the progress flag,
                    // title and TextView styling are changed.
                    button.post(new Runnable() {
                        @Override
                        public void run() {
                            /* 拿到数据后在UI线程更新控件*/
                            hideLoading(type);
                            updateButton(button, type, title, style);
                        }
                    });
                }
            });
        } else {// 同步属性为true
            // Same parsing as the async branch, but done at once on the calling thread, with no
            // loading state.
            String title = (String) protocolController.parseProtocol(buttonBean.getTitle());
            String style = (String) protocolController.parseProtocol(buttonBean.getStyle());
            updateButton(button, type, title, style);
        }
    }

    /**
     * Sets the progress flag for the given position, which hideLoading clears. An unknown type
     * does nothing.
     */
    private void showLoading(int type) {
        switch (type) {
            case LEFT:
                bottomBarViewModel.isLeftProgressVisible.set(true);
                break;
            case MIDDLE:
                bottomBarViewModel.isMiddleProgressVisible.set(true);
                break;
            case RIGHT:
                bottomBarViewModel.isRightProgressVisible.set(true);
                break;
            default:
                break;
        }
    }

    private void hideLoading(int type) {
        switch (type) {
            case LEFT:
                bottomBarViewModel.isLeftProgressVisible.set(false);
                break;
            case MIDDLE:
                bottomBarViewModel.isMiddleProgressVisible.set(false);
                break;
            case RIGHT:
                bottomBarViewModel.isRightProgressVisible.set(false);
                break;
            default:
                break;
        }
    }

    /**
     * 更新 button 上面的显示
     *
     * @param button
     * @param type
     * @param title
     * @param style
     */
    private void updateButton(TextView button, int type, String title, String style) {
        // 重置按钮
        button.setBackgroundResource(R.drawable.btn_control);
        // Background, white text and clickability are reset first, so a button updated again does
        // not keep an earlier black or disabled look. The style step may then override them.
        button.setTextColor(getResources().getColor(R.color.hunter_white));
        button.setClickable(true);

        /* 初始化按钮文字*/
        initButtonText(title, type);

        // 根据相应的协议来初始化文字和按钮样式
		/* 初始化按钮样式*/
        initButtonStyle(button, style, type);

    }


    /**
     * 初始化按钮文字
     *
     * @param title
     * @param type
     */
    private void initButtonText(String title, int type) {
        // The parsed title goes into that position's view model field, and the binding shows it on
        // the button.
        switch (type) {
            case LEFT:
                bottomBarViewModel.leftTitle.set(title);
                break;
            case MIDDLE:
                bottomBarViewModel.middleTitle.set(title);
                break;
            case RIGHT:
                bottomBarViewModel.rightTitle.set(title);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化按钮样式
     *
     * @param button
     * @param style
     */
    private void initButtonStyle(TextView button, String style, int type) {
        // A switch on a String calls its hashCode, so a null style throws NullPointerException; an
        // unmatched style keeps the reset look. For example, next puts the arrow icon on the
        // right, and pre puts the back icon on the left.
        switch (style) {
            case PRE://上一步
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_back, 0, 0, 0);
                break;
            case NEXT://下一步
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_next, 0);
                break;
            case BLACK://黑色文字
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                button.setBackgroundResource(R.drawable.btn_black);
                break;
            case GRAY://灰色文字
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case DISABLE://置灰
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                button.setBackgroundResource(R.drawable.btn_disable);
                // Besides greying the TextView and making it unclickable, disable clears the
                // position's click flag in the view model.
                switch (type) {
                    case LEFT://左
                        bottomBarViewModel.isLeftCanClick.set(false);
                        break;
                    case MIDDLE://中
                        bottomBarViewModel.isMiddleCanClick.set(false);
                        break;
                    case RIGHT://右
                        bottomBarViewModel.isRightCanClick.set(false);
                        break;
                    default:
                        break;
                }
                button.setTextColor(getResources().getColor(R.color.btn_auditing));
                button.setClickable(false);
                break;
            default:
                break;
        }
    }

    /**
     * Null until setBottomBean has run.
     */
    public BottomBarViewModel getBottomBarViewModel() {
        return bottomBarViewModel;
    }
}
