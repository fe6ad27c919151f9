/*
 * Shows a confirmation dialog with either left and right buttons or one centre button, through one
 * shared instance. Both public show methods pass to initDialog, which builds a fresh Dialog and
 * view each call and keeps it in the dialog field. Clicks only forward to the caller's listener;
 * closing goes through dissDialog.
 */
package cn.raldadex.apps.citymanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.MaxScrollView;

/**
 * des:二次确认dialog
 */
public class SecondaryConfirmDialog{

    /**
     * Latest dialog built by initDialog; reset to null only when dissDialog dismisses a showing
     * one.
     */
    private   Dialog dialog;
    private   ButtonClickListener buttonClickListener;
    private   SingleButtonClickListener singleButtonClickListener;
    private static SecondaryConfirmDialog secondaryConfirmDialog=null;
    private SecondaryConfirmDialog(){

    }

    /**
     * Creates the shared instance on first call and returns the same object afterwards, so every
     * caller shares the dialog field.
     */
    public static SecondaryConfirmDialog  getInstance(){
        if (secondaryConfirmDialog==null){
            secondaryConfirmDialog=new SecondaryConfirmDialog();
        }
        return  secondaryConfirmDialog;
    }

    /**
     * @param isCancelTouchOut      是否点击屏幕取消
     * @param headTitle             头部标题
     * @param content               内容
     * @param leftButtonTitle       左边按钮标题
     * @param rightButtonTitle      右边按钮标题
     */
    public  void  showDialog(Context context, boolean isCancelTouchOut, String headTitle, String content, String leftButtonTitle, String rightButtonTitle, ButtonClickListener buttonClickListener) {
        initDialog(context, isCancelTouchOut, headTitle, content, leftButtonTitle,
                null, rightButtonTitle, buttonClickListener, null, false);
    }

    /**
     * @param isCancelTouchOut      是否点击屏幕取消
     * @param headTitle             头部标题
     * @param content               内容
     * @param buttonTitle           中间按钮标题
     */
    public  void showSigleButtonDialog(Context context, boolean isCancelTouchOut, String headTitle, String content, String buttonTitle, SingleButtonClickListener singleButtonClickListener) {

        initDialog(context, isCancelTouchOut, headTitle, content, null,
                buttonTitle, null, null, singleButtonClickListener, true);

    }

    private void initDialog(Context context, boolean isCancelTouchOut, String headTitle, String content, String leftButtonTitle, String centerButtonTitle, String rightButtonTitle,
                            ButtonClickListener buttonClickListener, SingleButtonClickListener singleButtonClickListener, boolean isSingleButton) {
        // A new Dialog and view are built on every call, so texts and listeners from an earlier
        // call never carry over.
        dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.view_secondary_confirm, null);

        TextView titleName = (TextView) view.findViewById(R.id.view_secondary_confirm_tv_header);
        MaxScrollView scrollView = (MaxScrollView) view.findViewById(R.id.view_secondary_confirm_scrollview);
        TextView tvContent = (TextView) view.findViewById(R.id.view_secondary_confirm_tv_content);
        TextView tvLeft = (TextView) view.findViewById(R.id.view_secondary_confirm_tv_left);
        TextView tvCenter = (TextView) view.findViewById(R.id.view_secondary_confirm_tv_center);
        TextView tvRight = (TextView) view.findViewById(R.id.view_secondary_confirm_tv_right);

        titleName.setText(headTitle);
        // Exactly one button layout is visible: the centre button alone, or the left and right
        // pair.
        if (isSingleButton) {
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            tvCenter.setVisibility(View.VISIBLE);
            tvCenter.setText(centerButtonTitle);
            tvCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so the single-button listener must be non-null;
                    // the click does not close the dialog.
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
                    // The two-button listener must be non-null too; neither button dismisses the
                    // dialog, so the callback has to call dissDialog if it should close.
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

        // TextUtils.isEmpty is true for both null and "", so a missing message hides the whole
        // scroll area rather than showing an empty box.
        if (!TextUtils.isEmpty(content)) {
            scrollView.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        } else {
            scrollView.setVisibility(View.GONE);
        }


        // Touches outside cancel the dialog only when isCancelTouchOut is true; the view is set
        // before show so the dialog appears with its content.
        dialog.setCanceledOnTouchOutside(isCancelTouchOut);
        dialog.setContentView(view);
        dialog.show();

    }


    public interface ButtonClickListener {

        void onLeftButtonClick();

        void onRightButtonClick();
    }

    public interface SingleButtonClickListener {

        void onSingleButtonClick();
    }


    /**
     * 关闭二次确认弹窗
     */
    public void dissDialog() {
        // Does nothing if no dialog was built or it is already hidden; in that case the field
        // keeps its reference.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog=null;
        }
    }


    private boolean isShowing(){
        boolean isShow=false;
        if (dialog != null && dialog.isShowing()) {
            isShow=true;
        }
        return  isShow;
    }


}
