/*
 * Builds a loading dialog in code: a centered vertical panel with a spinning icon above a white
 * text line, in a dialog that the back key can cancel but an outside touch cannot. The constructor
 * builds everything once, and show, dismiss and the cancel listener all act on that one dialog.
 * Once destory has cleared the reference, show, dismiss and setOnCancelListener skip their work.
 */
package cn.raldadex.apps.citymanager.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;

public class ProgressLoading {

    private Dialog dialog = null;
    private ImageView imageView = null;
    private Animation animation = null;
    private DialogInterface.OnCancelListener onCancelListener;//dialog退出监听

    public ProgressLoading(Context context, String msg) {
        createDialog(context, msg);
    }

    public DialogInterface.OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    /**
     * Stores the listener and, if the dialog exists, installs a wrapper that forwards cancel
     * events to the argument it captured. Assigning the field elsewhere changes nothing, and a
     * null listener makes cancel a no-op.
     */
    public void setOnCancelListener(final DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        if (dialog != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel(dialog);
                    }
                }
            });
        }
    }

    public void show() {
        try {
            if (dialog != null) {
                dialog.show();
                // The animation already started once in createDialog, and it is restarted on every
                // show.
                if (imageView != null) { //如果gif动画图片正常
                    if (animation != null) imageView.startAnimation(animation);
                }
            }
        } catch (Exception e) {
            // Any exception from showing is printed and swallowed; the caller gets no signal.
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Dismisses only a live, visible dialog, and prints exceptions rather than throwing them.
     */
    public void dismiss() {
        if ((dialog != null) && (dialog.isShowing())) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops the dialog reference without dismissing it, so a visible dialog stays on screen.
     */
    public void destory() {
        dialog = null;
    }

    //创建dialog
    private void createDialog(Context context, String msg) {
        if (msg == null) {//如果字符串为空，则使用默认的加载文案
            // Only null gets the default text; an empty string is shown as is.
            msg = context.getResources().getString(R.string.loading);
        }
        // The icon is 90 by 90, and these sizes and the margins below are raw pixels, not dp.
        LinearLayout.LayoutParams lp_3 = new LinearLayout.LayoutParams(90, 90);
        LinearLayout.LayoutParams lp_txt_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout llyLoadingMain = new LinearLayout(context);
        llyLoadingMain.setOrientation(LinearLayout.VERTICAL);
        llyLoadingMain.setGravity(Gravity.CENTER);
        // Together the margins give 65 on each side, 50 at the top and bottom, and 15 + 15 = 30
        // between the icon and the text.
        lp_3.setMargins(65, 50, 65, 15);
        lp_txt_param.setMargins(65, 15, 65, 50);
        llyLoadingMain.setBackgroundResource(R.drawable.bg_white_shape);//设置背景图片

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R.drawable.icon_loading_refresh);

        dialog = new Dialog(context, R.style.loading_bg_dialog);
        // The back key cancels the dialog and fires the cancel listener; outside touches do
        // nothing.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView tipTextView = new TextView(context);
        tipTextView.setTextColor(context.getResources().getColor(R.color.white));
        tipTextView.setText(msg);
        animation = AnimationUtils.loadAnimation(context, R.anim.app_loading);
        imageView.startAnimation(animation);
        llyLoadingMain.addView(imageView, lp_3);
        llyLoadingMain.addView(tipTextView, lp_txt_param);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        dialog.setContentView(llyLoadingMain, lp);//设置内容布局
    }
}
