/*
 * Acts as a singleton that builds and shows a confirmation dialog from a layout, with either a
 * left and right button pair or one centre button; each button passes its click to a
 * caller-supplied listener. Both public show methods go through initDialog, which inflates a new
 * view and Dialog on every call and keeps the Dialog in a shared field so dissDialog can close it.
 * Button clicks don't close the dialog themselves; the listener has to do that, for example
 * through dissDialog. The content area is hidden when the content text is empty.
 */
package cn.raldadex.hunter.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.raldadex.hunter.component.R;

public class SecondaryConfirmDialog {
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static SecondaryConfirmDialog secondaryConfirmDialog = null;

    /**
     * Holds only the most recent dialog: each show call replaces it, so an older dialog still on
     * screen can no longer be closed through dissDialog.
     */
    private Dialog dialog;

    private ButtonClickListener buttonClickListener;  //双按钮的点击事件
    private SingleButtonClickListener singleButtonClickListener;  //单按钮的回调

    private SecondaryConfirmDialog() {
    }

    public static SecondaryConfirmDialog getInstance() {
        if (secondaryConfirmDialog == null) {
            secondaryConfirmDialog = new SecondaryConfirmDialog();
        }
        return secondaryConfirmDialog;
    }

    /**
     * 弹出这个警告的Dialog
     */
    public void showDialog(Context context, boolean isCancelTouchOut, String headTitle, String content, String leftButtonTitle, String rightButtonTitle, ButtonClickListener buttonClickListener) {
        // Two-button mode: the centre title and the single listener are passed as null and
        // isSingleButton is false, so buttonClickListener must be non-null for the left and right
        // buttons to work.
        initDialog(context, isCancelTouchOut, headTitle, content, leftButtonTitle, null, rightButtonTitle, buttonClickListener, null, false);
    }

    /**
     * 显示一个按钮的dialog
     */
    public void showSigleButtonDialog(Context context, boolean isCancelTouchOut, String headTitle, String content, String centerButtonTitle, SingleButtonClickListener singleListener) {
        // One-button mode: the left and right titles and the two-button listener are null, and
        // only the centre button is shown.
        initDialog(context, isCancelTouchOut, headTitle, content, null, centerButtonTitle, null, null, singleListener, true);
    }

    /**
     * 初始化Dialog
     * isCancelTouchOut  点击别的地方是否消失
     * headTitle 头部标题
     * content    中部内容部分
     * leftButtonTitle    左侧按钮的内容
     * centerButtonTitle  中间按钮的内容
     * rightButtonTitle   右侧按钮的内容
     * buttonClickListener   双按钮的点击回调
     * singleButtonClickListener   单按钮的点击回调
     */
    private void initDialog(Context context, boolean isCancelTouchOut, String headTitle, String content, String leftButtonTitle, String centerButtonTitle, String rightButtonTitle,
                            ButtonClickListener buttonClickListener, SingleButtonClickListener singleButtonClickListener, boolean isSingleButton) {
        // A new Dialog and view are built on every call; nothing from a previous dialog is reused.
        dialog = new Dialog(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.component_view_secondary_confirm, null);
        TextView titleName = (TextView) inflate.findViewById(R.id.view_secondary_confirm_tv_header);  //标题
        MaxScrollView scrollView = (MaxScrollView) inflate.findViewById(R.id.view_secondary_confirm_scrollview);
        TextView tvContent = (TextView) inflate.findViewById(R.id.view_secondary_confirm_tv_content);  //内容
        TextView tvLeft = (TextView) inflate.findViewById(R.id.view_secondary_confirm_tv_left);
        TextView tvCenter = (TextView) inflate.findViewById(R.id.view_secondary_confirm_tv_center);
        TextView tvRight = (TextView) inflate.findViewById(R.id.view_secondary_confirm_tv_right);

        // The title is always set, even to null; only the content area is hidden when its text is
        // empty.
        titleName.setText(headTitle);
        if (isSingleButton) {
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            tvCenter.setVisibility(View.VISIBLE);
            tvCenter.setText(centerButtonTitle);
            // Clicking doesn't close the dialog; the listener must call dissDialog or dismiss it
            // some other way.
            tvCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so it must be non-null whenever
                    // this button is shown.
                    singleButtonClickListener.onSingleButtonClick();
                }
            });
        } else {
            tvCenter.setVisibility(View.GONE);
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvLeft.setText(leftButtonTitle);
            tvRight.setText(rightButtonTitle);
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with the centre button, neither side has a null check or an automatic
                    // dismiss.
                    buttonClickListener.onLeftButtonClick();
                }
            });
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonClickListener.onRightButtonClick();
                }
            });
        }

        // Null or empty content hides the whole scroll area instead of showing an empty box.
        if (!TextUtils.isEmpty(content)) {
            scrollView.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        } else {
            scrollView.setVisibility(View.GONE);
        }
        // With isCancelTouchOut set to true, a tap outside closes the dialog without calling any
        // button listener.
        dialog.setCanceledOnTouchOutside(isCancelTouchOut);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * 销毁Dialog
     */
    public void dissDialog() {
        // The field is cleared only when the dialog was showing; a dialog that is already hidden
        // stays referenced until the next show call replaces it.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * dialog是否正在显示
     */
    private boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 两个按钮的警告dialog的点击事件
     */
    public interface ButtonClickListener {
        /**
         * Left and right map to the two buttons of two-button mode.
         */
        void onLeftButtonClick();

        void onRightButtonClick();
    }

    /**
     * 一个按钮的警告dialog的点击事件
     */
    public interface SingleButtonClickListener {
        void onSingleButtonClick();
    }
}
