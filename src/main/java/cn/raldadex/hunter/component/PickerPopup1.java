/*
 * Shows the same cascading choice UI as a bottom-anchored PopupWindow and delegates all picker
 * work to an embedded PickerGroupViewWithTitle. The constructor inflates the layout, places the
 * component into its popContent container, and sizes the window to the full screen width and one
 * third of the screen height. Every data, default and title setter is forwarded to the component.
 * The component's cancel and finish buttons report to onClick, which dismisses the window and then
 * asks the component for the choices to hand to whichever listeners are set, or passes null on
 * cancel.
 */
package cn.raldadex.hunter.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.raldadex.hunter.model.Option;
import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.util.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 级联选项选择弹窗.
 *
 */
public class PickerPopup1 extends PopupWindow implements View.OnClickListener {
    /**
     * Held weakly so the window does not keep the Activity alive after it is gone.
     */
    private WeakReference<Activity> mContext;
    private View contentView;
    PickerGroupViewWithTitle mComponent;
    private OnPopDismissListener mOnPopDismissListener;
    private OnPopDismissListener4 mOnPopDismissListener4;
    private OnPopDismissListener5 mOnPopDismissListener5;
    private LinearLayout mLinearLayout;
    private String tag = "default";

    /**
     * getActivity cannot return null during construction, because the context parameter still
     * references the Activity.
     */
    @SuppressLint("InflateParams")
    public PickerPopup1(Activity context) {
        mContext = new WeakReference<Activity>(context);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.component_view_popup_picker, null);

        mLinearLayout = (LinearLayout) contentView.findViewById(R.id.popContent);
        addPickerGroupViewWithTitle();

        // The window size derives from the display: on a 1080 by 1920 screen the popup is 1080
        // wide and 1920 / 3 = 640 tall.
        Point outPoint = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(outPoint);

        // 获取屏幕分辨率
        int height = outPoint.y;
        int width = outPoint.x;
        // 设置弹出窗体的View
        setContentView(contentView);
        // 设置弹出窗体的宽
        setWidth(width);
        // 设置弹出窗体的高为屏幕高度的三分之一
        setHeight(height / 3);
        // 设置弹出窗体可点击
        setFocusable(true);
        // 点击外面的控件也可以使得PopUpWindow dismiss
        setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        // 刷新状态
        update();
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.HelpDialogAnimation);
    }

    private Activity getActivity() {
        return mContext.get();
    }

    /**
     * 显示控件
     */
    public void showPopupWindow() {
        // Acts as a toggle, so a second call while the window is showing dismisses it instead.
        // Nothing is shown if the Activity has already been collected.
        if (!isShowing()) {
            if (getActivity() != null) {
                CommonUtils.closeInput(getActivity());
                // Anchors the window to the Activity's content root at bottom centre with no
                // offset.
                showAtLocation(getActivity().findViewById(android.R.id.content),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else {
            this.dismiss();
        }
    }

    /**
     * 添加选择TitleComponent
     */
    private void addPickerGroupViewWithTitle() {
        //创建一个选项选择控件
        mComponent = new PickerGroupViewWithTitle(getActivity());
        // This popup handles both buttons, so their clicks arrive in onClick.
        mComponent.setPickerViewCancel(this).setPickerViewFinish(this);
        mLinearLayout.addView(mComponent);
    }

    /**
     * 设置控件标题.
     *
     * @param title 标题文本
     */
    public PickerPopup1 setPopTitle(String title) {
        if (mComponent != null) {
            mComponent.setPickerViewTitle(title);
        }
        return this;
    }


    /**
     * 设置左标题.
     *
     * @param title 标题文本
     */
    public PickerPopup1 setPopTitleLeft(String title) {
        if (mComponent != null) {
            mComponent.setPickerViewLeft(title);
        }
        return this;
    }


    /**
     * 设置右标题.
     *
     * @param title 标题文本
     */
    public PickerPopup1 setPopTitleRight(String title) {
        if (mComponent != null) {
            mComponent.setPickerViewRight(title);
        }
        return this;
    }

    public PickerPopup1 setDefault(HashMap<String, String> map) {
        if (mComponent != null) {
            mComponent.setDefault(map);
        }
        return this;
    }

    /**
     * 设置可用数据.
     *
     * @param list 选项数据列表
     */
    public PickerPopup1 setDataList(ArrayList<Options> list) {
        if (mComponent != null) {
            mComponent.setDataList(list);
        }
        return this;
    }

    /**
     * 设置可用数据.
     *
     * @param hashMap 数据容器
     */
    public PickerPopup1 setDataMap(LinkedHashMap<String, Options> hashMap) {
        if (mComponent != null) {
            mComponent.setDataMap(hashMap);
        }
        return this;
    }

    /**
     * 设置可用数据.
     *
     * @param json 字符串Json数据
     */
    public PickerPopup1 setDataJson(String json) {
        if (mComponent != null) {
            mComponent.setDataJson(json);
        }
        return this;
    }

    public interface OnPopDismissListener {
        /**
         * 弹窗关闭时回调，获取用户选择的数据.
         * 取消时为null.
         *
         * @param choices 用户选择的数据
         */
        void onPopDismiss(HashMap<String, String> choices);
    }

    public interface OnPopDismissListener4 {
        /**
         * Receives the component's tag-to-Option map on finish, or null on cancel.
         */
        void onPopDismiss(HashMap<String, Option> choices);
    }

    /**
     * Also receives the tag set by setTag, including on cancel.
     */
    public interface OnPopDismissListener5 {
        void onPopDismiss(HashMap<String, Option> choices, String tag);
    }

    public PickerPopup1 setOnPopDismissListener(OnPopDismissListener onPopDismissListener) {
        mOnPopDismissListener = onPopDismissListener;
        return this;
    }

    public PickerPopup1 setOnPopDismissListener4(OnPopDismissListener4 onPopDismissListener4) {
        mOnPopDismissListener4 = onPopDismissListener4;
        return this;
    }

    public PickerPopup1 setOnPopDismissListener5(OnPopDismissListener5 onPopDismissListener5) {
        mOnPopDismissListener5 = onPopDismissListener5;
        return this;
    }

    public PickerPopup1 setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The window closes before any listener runs, so listeners see it already dismissed.
        // Clicks with ids other than cancel and finish still close it but notify no listener.
        dismiss();
        if (v.getId() == R.id.picker_group_view_cancel) {
            if (mOnPopDismissListener != null) {
                mOnPopDismissListener.onPopDismiss(null);
            }
            if (mOnPopDismissListener4 != null) {
                mOnPopDismissListener4.onPopDismiss(null);
            }
            if (mOnPopDismissListener5 != null) {
                mOnPopDismissListener5.onPopDismiss(null, tag);
            }
        } else if (v.getId() == R.id.picker_group_view_finish) {
            if (mOnPopDismissListener != null) {
                mOnPopDismissListener.onPopDismiss(getChoiceString());
            }
            if (mOnPopDismissListener4 != null) {
                // The component is asked separately for listeners 4 and 5, so each receives its
                // own result.
                mOnPopDismissListener4.onPopDismiss(getChoiceOptionMap());
            }
            if (mOnPopDismissListener5 != null) {
                mOnPopDismissListener5.onPopDismiss(getChoiceOptionMap(), tag);
            }
        }
    }


    /**
     * 获取用户选择的选项字符串.
     *
     * @return 选项值到描述的集合.
     */
    private HashMap<String, String> getChoiceString() {
        // Returns null only when there is no component; the constructor always creates one.
        return mComponent == null ? null : mComponent.getChoiceString();
    }

    /**
     * 获取用户选择的选项对象.
     *
     * @return 选中选项的列表.
     */
    private ArrayList<Option> getChoiceOption() {
        // Delegates to the component and returns null only when there is no component.
        return mComponent == null ? null : mComponent.getChoiceOption();
    }

    /**
     * 获取用户选择的选项对象.
     *
     * @return 标签到选中选项的集合.
     */
    private HashMap<String, Option> getChoiceOptionMap() {
        return mComponent == null ? null : mComponent.getChoiceOptionMap();
    }
}
