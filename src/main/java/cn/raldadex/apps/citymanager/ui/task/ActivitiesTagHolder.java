/*
 * List holder for the two-tab new/hot switch at the top of the activities list. It keeps the
 * selected tag, "1" or "2", in a public field. A non-empty bound tag restyles both tabs. A click
 * works out the new tag, restyles, and notifies ActivitiesActivity twice: first with this holder's
 * tab views, then with the activity's own header tabs, so both pairs show the same selection.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.Utils;

public class ActivitiesTagHolder extends BaseHolder<String> implements View.OnClickListener {
    TextView mTxtNew, mTxtHot;
    RelativeLayout mLayoutClassify;
    /**
     * The last selected tag, "1" for the new tab and "2" for the hot tab.
     */
    public String tag;

    public ActivitiesTagHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        // Both tabs share this holder as their click listener, and onClick tells them apart by
        // view id.
        mTxtNew = findViewById(R.id.tv_task_new);
        mTxtHot = findViewById(R.id.tv_task_hot);
        mTxtNew.setOnClickListener(this);
        mTxtHot.setOnClickListener(this);
        mLayoutClassify = findViewById(R.id.layout_task_classify);
    }

    @Override
    public void onBind(String data) {
        // Null or empty data leaves the tag and styling from any earlier bind unchanged.
        if (!TextUtils.isEmpty(data)) {
            tag = data;
            initViewBySelect(data);
        }
    }

    private void initViewBySelect(String data) {

        // For "1" the underline goes under mTxtNew and mTxtHot gets the deep-blue color. Any other
        // value, such as "2", swaps both.
        if ("1".equals(data)) {
            mTxtHot.setTextColor(getActivity().getResources().getColor(R.color.color_font_deep_blue));
            mTxtNew.setTextColor(getActivity().getResources().getColor(R.color.user_edit_font_color));
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.shape_bottom_line);
            // setCompoundDrawables draws using the drawable's own bounds, so without this 50dp by
            // 2dp size the underline would not appear.
            drawable.setBounds(0, 0, Utils.dip2px(50), Utils.dip2px(2));
            mTxtNew.setCompoundDrawables(null, null, null, drawable);
            mTxtHot.setCompoundDrawables(null, null, null, null);
        } else {
            mTxtHot.setTextColor(getActivity().getResources().getColor(R.color.user_edit_font_color));
            mTxtNew.setTextColor(getActivity().getResources().getColor(R.color.color_font_deep_blue));
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.shape_bottom_line);
            drawable.setBounds(0, 0, Utils.dip2px(50), Utils.dip2px(2));
            mTxtNew.setCompoundDrawables(null, null, null, null);
            mTxtHot.setCompoundDrawables(null, null, null, drawable);
        }
    }

    @Override
    public void onClick(View v) {
        LogUtils.debug(ActivitiesActivity.class.getName(), "ActivitiesTagHolder  onClick");
        // A click on tv_task_new gives "1". Any other view, which here means the hot tab, gives
        // "2".
        tag = isNewTagClick(v) ? "1" : "2";
        initViewBySelect(tag);
        // Notifies only when hosted by ActivitiesActivity. The getNeedUpdate helpers cast to that
        // class without checking, so they are called only inside this block.
        if (getActivity() instanceof ActivitiesActivity) {
            ((ActivitiesActivity) getActivity()).onTagClicked(getSelectView(v), getUnSelectView(v), tag);
            // keep the activity's own tab views in sync as well
            ((ActivitiesActivity) getActivity()).onTagClicked(getNeedUpdateSelectView(v), getNeedUpdateUnSelectView(v), tag);
        }

    }

    /**
     * Tabs are told apart only by id, so any other view counts as the hot tab.
     */
    private boolean isNewTagClick(View view) {
        return view.getId() == R.id.tv_task_new;
    }

    private TextView getSelectView(View view) {
        return isNewTagClick(view) ? mTxtNew : mTxtHot;
    }

    private TextView getUnSelectView(View view) {
        return isNewTagClick(view) ? mTxtHot : mTxtNew;
    }

    /**
     * Reads the activity's own tab fields, which its view binding sets. The helper returns the
     * activity's tab matching the clicked one.
     */
    private TextView getNeedUpdateSelectView(View view) {
        return isNewTagClick(view) ? ((ActivitiesActivity) getActivity()).mTxtNew : ((ActivitiesActivity) getActivity()).mTxtHot;
    }

    private TextView getNeedUpdateUnSelectView(View view) {
        return isNewTagClick(view) ? ((ActivitiesActivity) getActivity()).mTxtHot : ((ActivitiesActivity) getActivity()).mTxtNew;
    }
}
