/*
 * Builds and shows the app's toasts, alert dialogs, custom styled dialogs and popup windows, so
 * screens can call one static helper instead of wiring each widget themselves. Most methods
 * inflate a layout, fill its text views, attach click handlers, size the dialog to a fraction of
 * ScreenUtils.getScreenWidth() and show it at once. Volley errors are turned into short messages
 * through the same toast path. Two static fields hold the most recent shared dialog and popup, so
 * hideDialog and the task popup can reach what an earlier call opened. Private listener classes
 * adapt the platform list callbacks to the app's own bean-based listener interfaces.
 */
package cn.raldadex.apps.citymanager.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.MyTaskListAdapter;
import cn.raldadex.apps.citymanager.adapter.SubTaskListAdapter;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.response.MyTask;
import cn.raldadex.apps.citymanager.event.OnButtonClickListener;
import cn.raldadex.apps.citymanager.event.OnMultiSelectClickListener;
import cn.raldadex.apps.citymanager.event.OnSelectItemClickListener;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;
import cn.raldadex.apps.citymanager.view.ListViewDecoration;
import cn.raldadex.apps.citymanager.view.ShowToast;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.List;

import org.json.JSONObject;

public class AlertUtils {

    /**
     * Holds only the dialog from the latest showCustomTip or showAbandonDialog call, and each call
     * replaces it; hideDialog and the handlers inside those dialogs go through this field, not
     * through the local dialogs other methods create.
     */
    private static Dialog dialog;
    /**
     * Written by the adapter-based showPopupWindow and by the BaseActivity getPopupWindow, so
     * either one can find the popup the other left showing.
     */
    private static PopupWindow popupWindow;

    /**
     * Each caller in this class passes the dialog, the inflated root view rather than the tapped
     * button, an empty string and false, so implementations can only use the first argument, for
     * example to dismiss.
     */
    public interface OnClickListenerDialog {
        void onClick(Dialog dialog, View v, String s, boolean b);
    }

    /**
     * A null or empty tip shows nothing at all; any positive icon is treated as a drawable
     * resource id and shown, while 0 or less hides the image, so text-only toasts pass 0.
     */
    public static void showToastView(Context context, int icon, String tip) {
        if (!TextUtils.isEmpty(tip)) {
            View view = View.inflate(context, R.layout.tips_toast, null);
            TextView tv_toast = (TextView) view.findViewById(R.id.tv_toast);
            ImageView iv_toast = (ImageView) view.findViewById(R.id.iv_toast);
            tv_toast.setText(tip);
            if (icon > 0) {
                iv_toast.setVisibility(View.VISIBLE);
                iv_toast.setImageResource(icon);
            } else {
                iv_toast.setVisibility(View.GONE);
            }
            // The inflated custom view replaces the toast's default look, and CENTER with zero
            // offsets puts it in the middle of the screen.
            ShowToast toast = new ShowToast(context, tip);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Picks one of three messages: a timeout gives the retry text, an HTTP 500 gives the server
     * error text, and every other case, including a null error, an error without a response or a
     * status such as 404, falls through to the network-unstable text.
     */
    public static void showVolleyError(Context context, VolleyError error) {
        if (error != null) {
            if (error instanceof TimeoutError) {
                //超时
                showToastView(context, 0, context.getResources().getString(R.string.connection_error_please_retry));
                // The return stops the fall-through to the generic message at the end.
                return;
            } else {
                if (error.networkResponse != null) {
                    if (error.networkResponse.statusCode == 500) {
                        showToastView(context, 0, context.getResources().getString(R.string.server_error_please_try_again_1));
                        return;
                    }
                }
            }
        }
        // Reached for a null error, for any non-timeout error without a response, and for any
        // status other than 500.
        showToastView(context, 0, context.getResources().getString(R.string.network_unstable));
    }

    /**
     * Expects the response body to be a JSON object with a string field "error" and shows that
     * field as a short toast. A body that is not JSON or has no "error" key throws, and the catch
     * only prints the stack trace, so the user sees nothing. An empty "error" value also shows
     * nothing, because showShortToast skips empty text.
     */
    public static void showVolleyDetailError(Context context, VolleyError error) {
        if (error.networkResponse != null) {
            // The body bytes are decoded with the platform default charset.
            String erro = new String(error.networkResponse.data);
            try {
                JSONObject jo = new JSONObject(erro);
                String errorStr = jo.getString("error");
                showShortToast(context, errorStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A checked index of -1 starts with no item selected. A single-choice list does not close
     * itself when tapped, so the listener must dismiss the dialog.
     */
    public static void showSelectWindow(Context context, String title, String[] strings, DialogInterface.OnClickListener mListener) {
        new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(strings, -1, mListener).show();
    }

    /**
     * Same as the overload above, but checkedItem preselects one row, for example the current
     * value of a setting.
     */
    public static void showSelectWindow(Context context, String title, String[] strings, int checkedItem, DialogInterface.OnClickListener mListener) {
        new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(strings, checkedItem, mListener).show();
    }

    /**
     * Unlike the single-choice overloads, a list set with setAdapter closes the dialog on its own
     * after the listener is called.
     */
    public static void showSelectWindow(Context context, String title, ListAdapter listAdapter, DialogInterface.OnClickListener mListener) {
        new AlertDialog.Builder(context).setTitle(title)
                .setAdapter(listAdapter, mListener).show();
    }

    /**
     * A fresh array of false values is passed, so every option starts unchecked; its length
     * matches strings, which the multi-choice list needs.
     */
    public static void showMultiSelectWindow(Context context, String title, String[] strings, DialogInterface.OnMultiChoiceClickListener mListener, DialogInterface.OnClickListener mlistener) {
        int size = strings.length;
        boolean[] item = new boolean[size];
        new AlertDialog.Builder(context).setTitle(title).setMultiChoiceItems(strings, item, mListener).setPositiveButton(context.getResources().getString(R.string.confirm), mlistener).show();
    }

    /**
     * Row labels come from CommonBean.getItems(beans), and CustomClickListener maps the tapped
     * index back to beans.get(index), so the labels must be in the same order as the list and as
     * many.
     */
    public static void showSingleSelectWindow(Context context, String title, List<CommonBean> beans, final OnSelectItemClickListener mListener) {
        String[] strings = CommonBean.getItems(beans);
        new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(strings, -1, new CustomClickListener(beans, mListener)).show();
    }

    /**
     * Every box starts unchecked. Each toggle reaches mListener with the matching bean through
     * CustomOnMultiChoiceClickListener, and the confirm button closes the dialog and then calls
     * onButtonClickListener.
     */
    public static void showMultiSelectWindow(Context context, String title, List<CommonBean> beans, final OnMultiSelectClickListener mListener, final OnButtonClickListener onButtonClickListener) {
        String buttonText = context.getResources().getString(R.string.confirm);
        String[] strings = CommonBean.getItems(beans);
        boolean[] item = new boolean[beans.size()];
        new AlertDialog.Builder(context).setTitle(title).setMultiChoiceItems(strings, item,
                new CustomOnMultiChoiceClickListener(beans, mListener)).setPositiveButton(buttonText, new PositiveButtonClickListener(onButtonClickListener)).show();
    }

    /**
     * The caller's item array sets the starting checks and is passed as it is, so it should be as
     * long as strings.
     */
    public static void showMultiSelectWindow(Context context, String title, String[] strings, boolean[] item, DialogInterface.OnMultiChoiceClickListener mListener, DialogInterface.OnClickListener mlistener) {
        new AlertDialog.Builder(context).setTitle(title).setMultiChoiceItems(strings, item, mListener).setPositiveButton(context.getResources().getString(R.string.confirm), mlistener).show();
    }

    /**
     * Single-button dialog that can't be cancelled with back or an outside tap, and the button
     * does not dismiss it either; the on callback gets the dialog and has to dismiss it. A null on
     * leaves the dialog open with no way out.
     */
    public static final void showDialogNo(Context context, String title, String tips, String btnTitle, final OnClickListenerDialog on) {
        final Dialog tipsDialog = new Dialog(context, R.style.tips_dialog);
        View view = View.inflate(context, R.layout.tips, null);
        TextView tv_tips_title = (TextView) view.findViewById(R.id.tv_tips_title);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (on != null) {
                    on.onClick(tipsDialog, view, "", false);
                }
            }
        });
        // An empty title hides the title row entirely instead of leaving a blank gap.
        if (!TextUtils.isEmpty(title)) {
            tv_tips_title.setVisibility(View.VISIBLE);
            tv_tips_title.setText(title);
        } else {
            tv_tips_title.setVisibility(View.GONE);
        }
        tv_tips.setText(tips);
        tv_sure.setText(btnTitle);
        // Width is eleven thirteenths of the screen in integer math: a 1080px-wide screen gives
        // 11880 / 13 = 913px, with the height wrapping the content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() * 11 / 13, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipsDialog.setContentView(view, lp);
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * Convenience overloads all end in the five-argument showTip; the defaults are no images and
     * plain text.
     */
    public static void showTip(Context context, String title, String tips, boolean isHTml) {
        showTip(context, title, tips, null, isHTml);
    }

    public static void showTip(Context context, String title, String tips) {
        showTip(context, title, tips, null, false);
    }

    public static void showTip(Context context, String title, String tips, List<String> urlList) {
        showTip(context, title, tips, urlList, false);
    }

    /**
     * Cancelable tip dialog with three ways out: the close icon and the acknowledge button only
     * dismiss, and the question button dismisses and then opens WebViewActivity on the
     * customer-service URL from APIContext.
     */
    public static final void showTip(Context context, String title, String tips, List<String> urlList, boolean isHTml) {
        final Dialog tipsDialog = new Dialog(context, R.style.tips_dialog);
        View view = View.inflate(context, R.layout.tipsx, null);
        TextView tv_tips_title = (TextView) view.findViewById(R.id.tv_tips_title);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        TextView tv_question = (TextView) view.findViewById(R.id.tv_question);
        LinearLayout tip_content = (LinearLayout) view.findViewById(R.id.lly_tipcontent);
        ImageView iv_tips_close = (ImageView) view.findViewById(R.id.iv_tips_close);
        iv_tips_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tv_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                // WebViewActivity reads the page title from "title_name" and the address from
                // "tutorial_link", so these keys must match what that activity expects.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title_name", context.getResources().getString(R.string.online_help));
                intent.putExtra("tutorial_link", APIContext.getCustomerServicesUrl());
                context.startActivity(intent);
            }
        });
        // An empty title keeps whatever title text the tipsx layout defines.
        if (!TextUtils.isEmpty(title)) {
            tv_tips_title.setText(title);
        }
        // When isHTml is true the tips text is parsed as HTML markup, so tags are rendered and not
        // shown literally.
        if (isHTml) {
            tv_tips.setText(Html.fromHtml(tips));
        } else {
            tv_tips.setText(tips);
        }
        // Each URL adds one image, 200dp tall at full width with a 10dp top margin, under the
        // existing content of lly_tipcontent, so three URLs stack three images. Glide loads it
        // cropped to fill, with the loading placeholder until the image arrives.
        if (urlList != null) {
            for (int i = 0; i < urlList.size(); i++) {
                ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_imageview, null);
                Glide.with(context).load(urlList.get(i)).centerCrop().dontAnimate().thumbnail(0.5f).placeholder
                        (R.drawable.hunter_default_loading).into(imageView);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                        .MATCH_PARENT, (int) DisplayUtil.dip2px(context, 200));
                layoutParams.setMargins(0, (int) DisplayUtil.dip2px(context, 10), 0, 0);
                tip_content.addView(imageView, layoutParams);
            }
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() * 11 / 13, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipsDialog.setContentView(view, lp);
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * Reuses the tipsx layout but hides the acknowledge button and relabels the question button as
     * confirm; here that button only dismisses, so this dialog never opens the help page.
     */
    public static final void showCtripTip(Context context, String title, String tips) {
        final Dialog tipsDialog = new Dialog(context, R.style.tips_dialog);
        View view = View.inflate(context, R.layout.tipsx, null);
        TextView tv_tips_title = (TextView) view.findViewById(R.id.tv_tips_title);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        TextView tv_question = (TextView) view.findViewById(R.id.tv_question);

        tv_know.setVisibility(View.GONE);
        tv_question.setText(ResourceUtils.getString(R.string.confirm));
        tv_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        if (!TextUtils.isEmpty(title)) {
            tv_tips_title.setText(title);
        }
        tv_tips.setText(tips);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() * 11 / 13, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipsDialog.setContentView(view, lp);
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * Two-button variant that can't be cancelled, and neither button closes it by itself: on and
     * off each receive the dialog and decide whether to dismiss. Empty oktips or canceltips keep
     * the button labels from the layout.
     */
    public static final void showDialogNo(Context context, String title, String tips, String oktips, String canceltips, final OnClickListenerDialog on, final OnClickListenerDialog off) {
        final Dialog tipsDialog = new Dialog(context, R.style.tips_dialog);
        View view = View.inflate(context, R.layout.tips_withtwobutton, null);
        TextView tv_tips_title = (TextView) view.findViewById(R.id.tv_tips_title);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (on != null) {
                    on.onClick(tipsDialog, view, "", false);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (off != null) {
                    off.onClick(tipsDialog, view, "", false);
                }
            }
        });
        if (!TextUtils.isEmpty(title)) {
            tv_tips_title.setVisibility(View.VISIBLE);
            tv_tips_title.setText(title);
        } else {
            tv_tips_title.setVisibility(View.GONE);
        }
        tv_tips.setText(tips);
        if (!TextUtils.isEmpty(oktips)) {
            tv_sure.setText(oktips);
        }
        if (!TextUtils.isEmpty(canceltips)) {
            tv_cancel.setText(canceltips);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() * 11 / 13, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipsDialog.setContentView(view, lp);
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * The dialog is dismissed before each callback runs, so the callback may open another screen
     * or dialog. Both listeners are called without a null check, so both must be given. Cancelling
     * is disabled, so one of the two buttons is the only way out.
     */
    public static final void showStartNewHandGuideDialog(Context context, final View.OnClickListener startListener, final View.OnClickListener skipListener) {
        final Dialog tipsDialog = new Dialog(context, R.style.tips_dialog);
        View view = View.inflate(context, R.layout.alert_newhandguide, null);
        TextView tvStart = (TextView) view.findViewById(R.id.tv_start);
        TextView tvEnd = (TextView) view.findViewById(R.id.tv_end);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startListener.onClick(v);
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                skipListener.onClick(v);
            }
        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() * 11 / 13, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipsDialog.setContentView(view, lp);
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * Plain item list in the listChoiceDialog style; tapping an item closes the dialog after the
     * listener runs. The return value is always true.
     */
    public static boolean showDialog(Context ctx, String title, String[] string, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.listChoiceDialog).setTitle(title);
        builder.setItems(string, onClickListener);
        builder.setCancelable(true);
        builder.show();
        return true;
    }

    /**
     * Returns the popup without showing it; the caller picks an anchor and calls a show method.
     * The constructor already makes it focusable, and outside touches close it.
     */
    public static final PopupWindow getPopupWindow(Context context, int layout, int width, int height) {
        View contentView = LayoutInflater.from(context).inflate(layout, null);
        PopupWindow popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_notice_dialog_background));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    /**
     * Same setup as the layout overload, but takes a view the caller has already built, for
     * example one whose child views already have listeners.
     */
    public static final PopupWindow getPopupWindow(Context context, View view, int width, int height) {
        PopupWindow popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_notice_dialog_background));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    /**
     * Both short overloads pass an empty title, so the title set in the tipsx layout stays.
     */
    public static Dialog showCustomTip(Context context, int resource) {
        return showCustomTip(context, "", resource);
    }

    public static Dialog showCustomTip(Context context, View iv) {
        return showCustomTip(context, "", iv);
    }

    /**
     * Stores the new dialog in the shared static field so hideDialog can close it later. The two
     * button handlers read that field when tapped, so they dismiss whichever dialog was stored
     * last. Back closes the dialog, but a tap outside does not.
     */
    public static Dialog showCustomTip(final Context context, String title, View contentView) {
        dialog = new Dialog(context, R.style.tips_dialog);
        View view = View.inflate(context, R.layout.tipsx, null);
        TextView tv_tips_title = (TextView) view.findViewById(R.id.tv_tips_title);
        LinearLayout tip_content = (LinearLayout) view.findViewById(R.id.lly_tipcontent);
        TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        TextView tv_question = (TextView) view.findViewById(R.id.tv_question);
        if (!TextUtils.isEmpty(title)) {
            tv_tips_title.setText(title);
        }
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title_name", context.getResources().getString(R.string.online_help));
                intent.putExtra("tutorial_link", APIContext.getCustomerServicesUrl());
                context.startActivity(intent);
            }
        });
        // The layout's default tip content is cleared before the caller's view is added. The view
        // must not already have a parent, because addView throws IllegalStateException in that
        // case.
        tip_content.removeAllViews();
        tip_content.addView(contentView);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() * 11 / 13, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * The layout is inflated with no parent, so its root layout params are dropped and the tip
     * container lays it out.
     */
    public static Dialog showCustomTip(Context context, String title, int resource) {
        View iv = View.inflate(context, resource, null);
        return showCustomTip(context, title, iv);
    }

    /**
     * Explanation dialog with a main text, a second text and one button. It can't be cancelled and
     * the button does not dismiss it, so the on callback must close it.
     */
    public static void showPoundageDialog(Context context, String title, String tips, String other, String oktips, final OnClickListenerDialog on) {
        final Dialog tipsDialog = new Dialog(context, R.style.tips_dialog);
        View view = View.inflate(context, R.layout.layout_poundage_explain, null);
        TextView tv_tips_title = (TextView) view.findViewById(R.id.tv_tips_title);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        TextView tv_tips_other = (TextView) view.findViewById(R.id.tv_tips_other);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (on != null) {
                    on.onClick(tipsDialog, view, "", false);
                }
            }
        });
        if (!TextUtils.isEmpty(title)) {
            tv_tips_title.setVisibility(View.VISIBLE);
            tv_tips_title.setText(title);
        } else {
            tv_tips_title.setVisibility(View.GONE);
        }
        tv_tips.setText(tips);
        tv_tips_other.setText(other);
        tv_sure.setText(oktips);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() * 11 / 13, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipsDialog.setContentView(view, lp);
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * Only affects the dialog stored by showCustomTip or showAbandonDialog. Dialogs the other
     * methods create are held in locals and are not reachable here. Calling it when nothing is
     * stored or showing does nothing.
     */
    public static void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows a list popup near the top of the screen and stores it in the shared field. The list is
     * one and a half table cells wide: a 100px cell gives 150px.
     */
    public static PopupWindow showPopupWindow(Context context, View location, BaseAdapter adapter, AdapterView.OnItemClickListener onItemClickListener) {
        int cellWidth = context.getResources().getDimensionPixelSize(R.dimen.table_cell_width);
        cellWidth = cellWidth + cellWidth / 2;
        int originPopWidth = (ScreenUtils.getScreenWidth() / 3);
        // x is the screen width less the list width and 40px; on a 1080px screen with a 150px list
        // that is 890. y is the title bar height plus 15px, so the popup opens just under the bar.
        int x = ScreenUtils.getScreenWidth() - cellWidth - 40;
        int y = context.getResources().getDimensionPixelSize(R.dimen.app_base_title_height) + 15;
        int dotTopMargin = context.getResources().getDimensionPixelSize(R.dimen.bottom_bar_error_notice_margin_top);
        int des = context.getResources().getDimensionPixelSize(R.dimen.bottom_bar_error_notice_margin_right);
        int dotSize = context.getResources().getDimensionPixelSize(R.dimen.bottom_bar_error_notice_size);
        RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dotParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dotParams.topMargin = dotTopMargin;
        dotParams.rightMargin = (originPopWidth / 2 - des);
        dotParams.width = dotSize;
        dotParams.height = dotSize;
        LinearLayout linearLayout = new LinearLayout(context);
        ListView listView = new ListView(context);
        listView.setDivider(context.getResources().getDrawable(R.drawable.white_divider_line));
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listParams.topMargin = 20;
        listParams.width = cellWidth;
        listView.setLayoutParams(listParams);
        linearLayout.addView(listView);
        listView.setAdapter(adapter);
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.help_shape_popup_window_background));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(linearLayout);
        popupWindow.showAtLocation(location, Gravity.TOP, x, y);
        // The item listener can be attached after showing, because it only runs on later taps.
        listView.setOnItemClickListener(onItemClickListener);
        return popupWindow;
    }

    /**
     * Asks the user about a WebView certificate error. Continue calls handler.proceed() and cancel
     * calls handler.cancel(), and the handler receives exactly one of these calls.
     */
    public static void showSslErrorDialog(Context context, final SslErrorHandler handler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.ssl_error_object);
        builder.setPositiveButton(context.getString(R.string.continue_title), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                handler.proceed();
            }
        });
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                handler.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds a cancelable DialogPlus around the given holder and adapter at the given gravity,
     * shows it, and returns it so the caller can dismiss it later. Any of the listeners may be
     * left null.
     */
    public static DialogPlus showPopupWindow(Context context, Holder holder, BaseAdapter adapter, int gravity, final OnClickListener onClickListener, OnItemClickListener onItemClickListener, final OnDismissListener onDismissListener, final OnCancelListener onCancelListener) {
        DialogPlus popupWindowDialog = DialogPlus.newDialog(context).setContentHolder(holder)
                .setCancelable(true)
                .setGravity(gravity)
                .setAdapter(adapter)
                .setOnClickListener(onClickListener)
                .setOnItemClickListener(onItemClickListener)
                .setOnDismissListener(onDismissListener)
                .setOnCancelListener(onCancelListener)
                .create();
        popupWindowDialog.show();
        return popupWindowDialog;
    }

    /**
     * No handlers are attached, so the caller finds views in the returned dialog and wires them.
     * The width here is ten thirteenths of the screen: 1080px gives 830px.
     */
    public static Dialog showCustomWindow(final Context context, int layoutResID) {
        final Dialog tipsDialog = new Dialog(context, R.style.tips_dialog);
        View view = View.inflate(context, layoutResID, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() * 10 / 13, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipsDialog.setContentView(view, lp);
        tipsDialog.setCancelable(true);
        tipsDialog.show();
        return tipsDialog;
    }

    /**
     * Both toast helpers show nothing for a null or empty message, so callers can pass server text
     * without checking it first.
     */
    public static void showLongToast(Context context, String msg) {
        if(!TextUtils.isEmpty(msg)) {
            Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
        }
    }

    public static void showShortToast(Context context, String msg) {
        if(!TextUtils.isEmpty(msg)) {
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the task row at position from the adapter's data in edit mode: the reward row and
     * the expand icon are hidden and the abandon and cancel row is shown. Position must be a valid
     * index into mTaskListAdapter.getData(). The dialog goes into the shared field, so hideDialog
     * closes it.
     */
    public static Dialog showAbandonDialog(Context context, int position, MyTaskListAdapter mTaskListAdapter, SubTaskListAdapter.OnSubItemClickListener onSubItemClickListener, View.OnClickListener onAbandonClickListener) {
        dialog = new Dialog(context, R.style.tips_dialog);
        View contentView = View.inflate(context, R.layout.layout_my_task_item, null);
        TextView localNameText = (TextView) contentView.findViewById(R.id.task_item_tv_local_name);
        TextView enNameText = (TextView) contentView.findViewById(R.id.task_item_tv_en_name);
        TextView addressText = (TextView) contentView.findViewById(R.id.task_item_tv_address);
        TextView typeText = (TextView) contentView.findViewById(R.id.task_item_tv_type);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.task_item_recycler_view);
        RelativeLayout defaultRl = (RelativeLayout) contentView.findViewById(R.id.task_item_rly_reward);
        LinearLayout editRl = (LinearLayout) contentView.findViewById(R.id.task_item_lly_operation);
        TextView abandonText = (TextView) contentView.findViewById(R.id.task_item_tv_abandon);
        TextView cancelText = (TextView) contentView.findViewById(R.id.task_item_tv_cancel);
        ImageView expandMoreImageView = (ImageView) contentView.findViewById(R.id.task_item_iv_more);

        MyTask.DataBean.PoisBean poiBean = mTaskListAdapter.getData().get(position);
        localNameText.setText(poiBean.getLocalName());
        enNameText.setText(poiBean.getEnName());
        addressText.setText(poiBean.getEnAddress());
        typeText.setText(poiBean.getTypeName());

        defaultRl.setVisibility(View.GONE);
        editRl.setVisibility(View.VISIBLE);
        expandMoreImageView.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new ListViewDecoration(R.drawable.divider_recycler_gray));
        List<ClueDataBean> list = poiBean.getClues();
        // The sub-list is built from the point's clues and its id, and taps on sub-items go to the
        // caller's listener.
        SubTaskListAdapter subTaskListAdapter = new SubTaskListAdapter(context, list, poiBean.getId(), true);
        subTaskListAdapter.setOnItemClickListener(onSubItemClickListener);
        recyclerView.setAdapter(subTaskListAdapter);

        // The abandon handler is the caller's and does not close the dialog; the caller can use
        // the returned dialog or hideDialog. Cancel only dismisses.
        abandonText.setOnClickListener(onAbandonClickListener);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Nearly full width: the screen width less 20dp, so a 1080px screen where 20dp is 60px
        // gives a 1020px dialog.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() - DisplayUtil.dip2px(context, 20f), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(contentView, lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * If the shared popup is already showing, that popup is returned as it is and none of the new
     * listeners are attached. Otherwise a full-width bottom bar is shown bottomMargin pixels above
     * the bottom of the screen, with save, submit and cancel handlers.
     */
    public static PopupWindow getPopupWindow(final BaseActivity context, View view, int bottomMargin, PopupWindow.OnDismissListener onDismissListener, View.OnClickListener onSaveClick, View.OnClickListener onSubmitClick, View.OnClickListener onCancelClick) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return popupWindow;
        } else {
            View contentView = LayoutInflater.from(context).inflate(
                    R.layout.view_popupwindow, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Setting a non-empty background drawable lets outside taps and the back key close the
            // popup on older platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupWindow);
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, bottomMargin);
            // The caller's dismiss listener is the place to undo the dimming applied below.
            popupWindow.setOnDismissListener(onDismissListener);

            TextView tv_save = (TextView) contentView.findViewById(R.id.tv_task_save);
            TextView tv_submit = (TextView) contentView.findViewById(R.id.tv_task_submit);
            TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_task_cancel);
            tv_save.setOnClickListener(onSaveClick);
            tv_submit.setOnClickListener(onSubmitClick);
            tv_cancel.setOnClickListener(onCancelClick);
            // Dims the whole activity window to 20% opacity behind the popup; it stays dimmed
            // until something calls setBackgroundAlpha again with 1f.
            setBackgroundAlpha(context, 0.2f);
            return popupWindow;
        }
    }

    /**
     * Changes the alpha of the activity's window attributes and writes them back, because changing
     * the attributes object alone does not affect the window.
     */
    public static void setBackgroundAlpha(BaseActivity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Closes the dialog and then notifies the app listener, which receives no arguments and so
     * can't tell which dialog fired. The listener must not be null.
     */
    private static class PositiveButtonClickListener implements DialogInterface.OnClickListener {
        private OnButtonClickListener onButtonClickListener;

        public PositiveButtonClickListener(OnButtonClickListener onButtonClickListener) {
            this.onButtonClickListener = onButtonClickListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            this.onButtonClickListener.onButtonClick();
        }
    }

    /**
     * Turns the platform index and checked flag into the matching CommonBean, relying on the list
     * having the same order as the labels shown.
     */
    private static class CustomOnMultiChoiceClickListener implements DialogInterface.OnMultiChoiceClickListener {
        private OnMultiSelectClickListener onMultiSelectClickListener;
        private List<CommonBean> list;

        CustomOnMultiChoiceClickListener(List<CommonBean> list, OnMultiSelectClickListener onMultiSelectClickListener) {
            this.list = list;
            this.onMultiSelectClickListener = onMultiSelectClickListener;
        }

        public void onClick(DialogInterface dialog, int whichButton, boolean isChecked) {
            this.onMultiSelectClickListener.onMultiSelectClick(list.get(whichButton), whichButton, isChecked);
        }
    }

    /**
     * Dismisses on the first tap because single-choice lists stay open otherwise, then passes the
     * chosen bean and its index; position 2 gives list.get(2).
     */
    private static class CustomClickListener implements DialogInterface.OnClickListener {
        private OnSelectItemClickListener onSelectItemClickListener;
        private List<CommonBean> list;

        CustomClickListener(List<CommonBean> list, OnSelectItemClickListener onSelectItemClickListener) {
            this.list = list;
            this.onSelectItemClickListener = onSelectItemClickListener;
        }

        public void onClick(DialogInterface dialog, int position) {
            dialog.dismiss();
            this.onSelectItemClickListener.onItemClick(list.get(position), position);
        }
    }
}
