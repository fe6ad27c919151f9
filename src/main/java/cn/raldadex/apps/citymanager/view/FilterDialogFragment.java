/*
 * A dialog for choosing a bounty range and a set of clue types, built from static info and
 * available clue types read through Utils. onCreate runs init first, then getDialogView; that
 * order matters because initFilterData needs commonInfoBean and initTaskTypeFilterView needs
 * visibleCluesTypesInCategory. The range seek bar and every checkbox write into the shared
 * filterData field. Reset swaps in a fresh FilterData and rebuilds the bindings and checkboxes.
 * The filter button closes the dialog and passes filterData to onFilterListener.
 */
package cn.raldadex.apps.citymanager.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.FilterData;
import cn.raldadex.apps.citymanager.bean.response.AvailableClueTypeBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.databinding.DialogFilterBinding;
import cn.raldadex.apps.citymanager.util.DisplayUtil;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.viewmodel.FilterViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterDialogFragment extends Dialog {
    public static final String TAG = "FilterDialogFragment";
    FilterViewModel filterViewModel;
    DialogFilterBinding dialogFilterBinding;
    public ACache aCache;
    public FilterData filterData;
    /**
     * Flat list of all available clue types, copied into the view model's clueTypeBeans by
     * initData.
     */
    private List<AvailableClueTypeBean.DataBean.ClueTypeBean> clueTypes;

    /**
     * Clue types grouped by category title; each entry becomes one titled block of checkboxes.
     */
    private HashMap<String, List<AvailableClueTypeBean.DataBean.ClueTypeBean>> visibleCluesTypesInCategory;
    private static FilterDialogFragment instance = null;

    StaticBean.DataBean.CommonInfoBean commonInfoBean;


    public OnFilterListener onFilterListener;

    /**
     * Five dp in pixels, used as the top margin above each category title and each checkbox block.
     */
    int BIG_SPACE;


    public FilterDialogFragment(Context context) {
        super(context);
        filterData = new FilterData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Android requires requestFeature before setContentView, so this must stay ahead of the
        // next lines.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The dialog is 11/13 of the screen width. For example, 1080 px gives 11880 / 13 = 913 px
        // in integer math. The row wrap limit in getTaskTypeLinearLayout uses the same fraction.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() * 11 / 13, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(getDialogView(), layoutParams);
    }

    public void init() {
        aCache = ACache.get(getContext());

        StaticBean.DataBean dataBean = Utils.getStaticInfo().getData();
        clueTypes = Utils.getAvailableClueTypeInfo().getData().getAvailable_clue_types();
        visibleCluesTypesInCategory = Utils.getAvailableClueTypeInfo().getData().getVisibleCluesTypesInCategory();
        commonInfoBean = dataBean.getCommon_info();
        BIG_SPACE = DisplayUtil.dip2px(getContext(), 5);
        initFilterData();

    }

    public View getDialogView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter, null);
        dialogFilterBinding = DataBindingUtil.bind(contentView);

        initData();

        initTaskTypeFilterView();

        //监听滚动条改动
        dialogFilterBinding.rangeseekbar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                // The bar reports Object values, cast here to Integer. The data is then rebound so
                // the displayed range follows the thumbs.
                filterData.setBountyFrom((Integer) minValue);
                filterData.setBountyTo((Integer) maxValue);

                dialogFilterBinding.setData(filterData);
            }
        });
        dialogFilterBinding.btnReset.setOnClickListener((v) -> {
            // A new FilterData clears the chosen types. initFilterData then restores the full
            // bounty range, initData binds a new view model to the new object, and the checkboxes
            // are rebuilt so they show unchecked.
            filterData = new FilterData();
            initFilterData();
            initData();
            initTaskTypeFilterView();
        });

        dialogFilterBinding.btnFilter.setOnClickListener((v) -> {
            // The listener gets the dialog's own filterData reference, not a snapshot.
            dismiss();
            if (onFilterListener != null) {
                onFilterListener.onFilter(filterData);
            }
        });

        return contentView;
    }


    /**
     * Lays out checkboxes in horizontal rows inside a vertical container, starting a new row when
     * the running width reaches the limit. Example: with a limit of 800 px, a gap of 15 px and
     * boxes 300 px wide, the widths run 300, then 615, then 930; the third box exceeds the limit,
     * so it starts row two with a width of 300.
     */
    public LinearLayout getTaskTypeLinearLayout(List<AvailableClueTypeBean.DataBean.ClueTypeBean> clueTypeBeanList) {
        CheckBox checkBox;
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.removeAllViews();
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout subLinearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams lp0 =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // A gap of 5 dp goes below every row, because lp0 is reused for each row added.
        lp0.setMargins(0, 0, 0, Utils.dip2px(5));
        linearLayout.addView(subLinearLayout, lp0);

        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);

        int subLinearWidth = 0;
        int length = clueTypeBeanList.size();
        for (int i = 0; i < length; i++) {
            checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.item_filter_tasktype, null);
            AvailableClueTypeBean.DataBean.ClueTypeBean clueTypeBean = clueTypeBeanList.get(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkBox.setText(clueTypeBean.getName());
            // The initial check state comes from filterData.types, so selections survive a
            // rebuild.
            checkBox.setChecked(filterData.types.contains(clueTypeBean.getType()));
            // The listener reads the filterData field when it fires, so after a reset it updates
            // the new FilterData.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        filterData.types.add(clueTypeBean.getType());
                    } else {
                        filterData.types.remove(clueTypeBean.getType());
                    }
                }
            });

            // 这里为啥要测量一次checkbox? 是因为要获取宽度
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // The checkbox is not laid out yet, so UNSPECIFIED measuring gives its natural width.
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            checkBox.measure(w, h);

            if (i == 0) {
                subLinearWidth += checkBox.getMeasuredWidth();
            } else {
                // Every box after the very first gets a 5 dp left gap, and that gap is counted in
                // the running width.
                layoutParams.setMargins(Utils.dip2px(5), 0, 0, 0);
                checkBox.setLayoutParams(layoutParams);
                subLinearWidth += checkBox.getMeasuredWidth() + Utils.dip2px(5);
            }

            //单个linearlayout的宽度超过屏幕宽度，换行再添加
            if (subLinearWidth < ScreenUtils.getScreenWidth() * 11 / 13 - Utils.dip2px(40)) {
                subLinearLayout.addView(checkBox);

            } else {
                // The box that overflows opens a new row with its margin zeroed, so it sits flush
                // left. The running width restarts at that box's width only.
                subLinearLayout = new LinearLayout(getContext());
                lp.setMargins(0, 0, 0, 0);
                layoutParams.setMargins(0, 0, 0, 0);
                checkBox.setLayoutParams(layoutParams);
                subLinearLayout.addView(checkBox);
                linearLayout.addView(subLinearLayout, lp0);
                subLinearWidth = checkBox.getMeasuredWidth();
            }
        }
        return linearLayout;
    }

    //init任务类型dataview
    public void initTaskTypeFilterView() {
        // Returns early if getDialogView has not yet created the binding.
        if (dialogFilterBinding == null) return;
        if (dialogFilterBinding.llyFiltertasktype == null) return;
        dialogFilterBinding.llyFiltertasktype.removeAllViews();
        
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0,BIG_SPACE,0,0);
        // Categories appear in HashMap iteration order, which is not guaranteed to be stable or
        // sorted.
        for (Map.Entry<String, List<AvailableClueTypeBean.DataBean.ClueTypeBean>> entry : visibleCluesTypesInCategory.entrySet()) {
            String key = entry.getKey();
            TextView title = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_filter_tasktype_title,null);
            title.setText(key);
            dialogFilterBinding.llyFiltertasktype.addView(title,layoutParams);
            dialogFilterBinding.llyFiltertasktype.addView(getTaskTypeLinearLayout(entry.getValue()),layoutParams);
        }
    }

    /**
     * The min and max bounty always take the server bounds. A current from or to value of 0 is
     * treated as unset and replaced by the matching bound. Example: with bounds 10 to 500, from 0
     * becomes 10 while to 200 stays 200.
     */
    private void initFilterData() {
        filterData.setMinBounty(commonInfoBean.getBounty_from());
        filterData.setMaxBounty(commonInfoBean.getBounty_to());

        filterData.setBountyFrom(filterData.getBountyFrom() == 0 ?
                commonInfoBean.getBounty_from() : filterData.getBountyFrom());
        filterData.setBountyTo(filterData.getBountyTo() == 0 ?
                commonInfoBean.getBounty_to() : filterData.getBountyTo());
    }

    private void initData() {
        // Each call creates a new view model around the current filterData. Its clue type list is
        // then replaced with the full clueTypes list.
        filterViewModel = new FilterViewModel(getContext(), filterData);
        dialogFilterBinding.setViewmodel(filterViewModel);
        dialogFilterBinding.setData(filterData);
        filterViewModel.clueTypeBeans.clear();
        filterViewModel.clueTypeBeans.addAll(clueTypes);
    }

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }

    /**
     * Receives the chosen filter when the filter button is pressed.
     */
    public interface OnFilterListener {
        void onFilter(FilterData data);
    };

}
