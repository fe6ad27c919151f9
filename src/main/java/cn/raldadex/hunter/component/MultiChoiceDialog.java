/*
 * Presents a dialog anchored to the bottom at full width, with a title, a Done action and a list
 * of options backed by MultiAdapter, where tapping a row is passed to the adapter's addOrRemove.
 * Pressing Done copies the adapter's selections into mCheckedList and dismisses, after which
 * getCheckedList exposes that map to the caller's dismiss listener. Title and Done text set before
 * the views exist are stored and applied in onCreate, and they are also pushed to the views once
 * these are inflated. The back key is consumed and touches outside don't cancel, so within this
 * class only Done dismisses.
 */
package cn.raldadex.hunter.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.multi.MultiAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MultiChoiceDialog extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener, DialogInterface.OnKeyListener {

    private TextView mMultiChoicePopupTitle;
    private TextView mMultiChoicePopupDone;//----作为对话框的Action的完成按钮

    private Context mContext;
    private String mTitle;
    private String mDone;

    private ListView mListView;

    /**
     * Null until Done is first pressed, then reused and refilled on each press, so a held
     * reference changes along with it.
     */
    private HashMap<String, String> mCheckedList;
    private MultiAdapter mMultiAdapter;
    private Options mOptions;

    /**
     * Top of the decor view's visible frame, read when the dialog is constructed.
     */
    private int mStatusBarHeight;

    /**
     * Without options no adapter is created, so row taps do nothing and Done yields an empty map.
     */
    public MultiChoiceDialog(Context context) {
        super(context, R.style.MultiChoiceDialog);
        init(context);
    }

    public MultiChoiceDialog(Context context, Options options) {
        super(context, R.style.MultiChoiceDialog);
        mOptions = options;
        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_view_popup_multi_layout);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void init(Context context) {
        mContext = context;
        mStatusBarHeight = getStatusBarHeight();
        // The same value is used as bottom padding and subtracted from the display height to get
        // the window height.
        getWindow().getDecorView().setPadding(0, 0, 0, mStatusBarHeight);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int h = context.getResources().getDisplayMetrics().heightPixels - mStatusBarHeight;
        lp.height = h;
        getWindow().setAttributes(lp);
        setOnKeyListener(this);
        // mOptions must already be set here, which the two-argument constructor does before
        // calling init.
        if (mOptions != null) {
            mMultiAdapter = new MultiAdapter(mContext, mOptions.options);
        }
    }

    private void initView() {

        mListView = (ListView) findViewById(R.id.popup_list_view);
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mMultiAdapter);
        mMultiChoicePopupTitle = (TextView) findViewById(R.id.multi_choice_popup_title);
        mMultiChoicePopupDone = (TextView) findViewById(R.id.multi_choice_popup_done);
        // Applies the title and done text stored by the setters before onCreate.
        mMultiChoicePopupTitle.setText(mTitle);
        mMultiChoicePopupDone.setText(mDone);
        mMultiChoicePopupDone.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The result is rebuilt on every press, so it reflects the adapter's selections at that
        // moment.
        if (mCheckedList == null) {
            mCheckedList = new HashMap<>();
        } else {
            mCheckedList.clear();
        }
        if (mMultiAdapter != null && mMultiAdapter.getSelects() != null) {
            mCheckedList.putAll(mMultiAdapter.getSelects());
        }
        dismiss();
    }


    @Override
    public void show() {
        super.show();
        // The Done listener is attached while the dialog is showing and detached in onStop.
        mMultiChoicePopupDone.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMultiChoicePopupDone.setOnClickListener(null);
    }

    public MultiChoiceDialog setTitle(String title) {
        // Writes straight to the view, so onCreate must have run; unlike setDialogTitle, it does
        // not change the stored title.
        mMultiChoicePopupTitle.setText(title);
        return this;
    }

    /**
     * 获取状态栏高度
     */

    public int getStatusBarHeight() {
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mMultiAdapter != null) {
            // The tapped row index goes to the adapter, which is then refreshed so the rows
            // redraw.
            mMultiAdapter.addOrRemove(position);
            mMultiAdapter.notifyDataSetChanged();
        }
    }

    public HashMap<String, String> getCheckedList() {
        return mCheckedList;
    }

    /**
     * Passes each option whose nonempty value appears in defaultValue, together with its nonempty
     * description, to the adapter; null or empty input changes nothing.
     */
    public MultiChoiceDialog setDefaultCheckedValue(ArrayList<String> defaultValue) {
        if (defaultValue != null && defaultValue.size() != 0) {
            int size = mOptions == null || mOptions.options == null ? 0 : mOptions.options.size();
            for (int i = 0; i < size; i++) {
                String value = mOptions.options.get(i).value;
                String desc = mOptions.options.get(i).desc;
                if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(desc) && defaultValue.contains(value) && mMultiAdapter != null) {
                    mMultiAdapter.addOrRemove(value, desc);
                }
            }
            if (mMultiAdapter != null) {
                mMultiAdapter.notifyDataSetChanged();
            }
        }
        return this;
    }

    public MultiChoiceDialog setDialogDone(String mDialogDone) {
        // Empty text falls back to a built-in label.
        if (TextUtils.isEmpty(mDialogDone)) {
            mDialogDone = "完成";
        }
        this.mDone = mDialogDone;
        if (mMultiChoicePopupDone != null) {
            mMultiChoicePopupDone.setText(mDialogDone);
        }
        return this;
    }

    public MultiChoiceDialog setDialogTitle(String mDialogTitle) {
        // Empty text falls back to a built-in label.
        if (TextUtils.isEmpty(mDialogTitle)) {
            mDialogTitle = "选择";
        }
        this.mTitle = mDialogTitle;
        if (mMultiChoicePopupTitle != null) {
            mMultiChoicePopupTitle.setText(mDialogTitle);
        }
        return this;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean isDeal = false;
        // Returning true consumes both the down and up events of the back key, so it never
        // dismisses the dialog; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isDeal = true;
        }
        return isDeal;
    }
}
