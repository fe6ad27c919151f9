/*
 * Bottom-sheet dialog for pickers, built in code. A top bar holds cancel, a centred title and
 * submit, above a horizontal container that subclasses fill with wheels through addWheel. Both
 * buttons route to onClick, which calls the onSubmit or onCancel hook according to the view's tag
 * and then dismisses the dialog. The layout and dialog exist once the constructor returns, so a
 * subclass constructor can use the setters and addWheel right after super.
 */
package cn.raldadex.hunter.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raldadex.hunter.component.R;

/**
 * 底部弹出的选择器基类：顶部为 取消/标题/确定，下面是滚轮容器
 */
public class BasePickerView implements View.OnClickListener {
    public static final String TAG_SUBMIT = "submit";
    public static final String TAG_CANCEL = "cancel";

    protected Context context;
    protected Dialog dialog;
    protected LinearLayout wheelContainer;
    private TextView tvCancel;
    private TextView tvTitle;
    private TextView tvSubmit;

    public BasePickerView(Context context) {
        this.context = context;
        // One padding value, taken from a 15dp dimension, is used on all four sides of both
        // buttons.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.component_dimen_size_15dp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        tvCancel = createButton(context, padding, TAG_CANCEL, context.getString(R.string.cancel));
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvSubmit = createButton(context, padding, TAG_SUBMIT, context.getString(R.string.confirm));
        topBar.addView(tvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 makes the title take all the space left between the two
        // buttons, keeping the buttons at the edges.
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(tvSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelContainer = new LinearLayout(context);
        wheelContainer.setOrientation(LinearLayout.HORIZONTAL);
        wheelContainer.setGravity(Gravity.CENTER);
        root.addView(wheelContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Touching outside closes the dialog without going through onClick, so neither hook runs
        // in that case.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the window to the bottom of the screen at full width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView createButton(Context context, int padding, String tag, String text) {
        TextView textView = new TextView(context);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTag(tag);
        textView.setText(text);
        textView.setOnClickListener(this);
        return textView;
    }

    protected void addWheel(View wheel) {
        // Each wheel gets zero width and weight 1, so the visible wheels split the row equally.
        wheelContainer.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public void onClick(View v) {
        // Any view whose tag is not "submit" counts as cancel; the hook runs before the dismiss
        // below.
        if (TAG_SUBMIT.equals(v.getTag())) {
            onSubmit(v);
        } else {
            onCancel(v);
        }
        dismiss();
    }

    /**
     * 点击确定
     */
    protected void onSubmit(View v) {
    }

    /**
     * 点击取消
     */
    protected void onCancel(View v) {
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Guarded so that dismissing an already hidden dialog does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Unlike the cancel and submit setters, this applies any text as given, including empty.
     */
    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setCancelText(String text) {
        // Empty or null text is ignored, so the default string stays.
        if (!TextUtils.isEmpty(text)) {
            tvCancel.setText(text);
        }
    }

    public void setSubmitText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvSubmit.setText(text);
        }
    }
}
