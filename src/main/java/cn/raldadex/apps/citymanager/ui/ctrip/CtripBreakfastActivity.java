/*
 * Lets the user edit the meal options of the current task, held in HunterDataHolder under
 * MyApplication.taskType. init loads the CtripTaskBean, and initView copies its meal_infos into a
 * working list shown by CtripBreakfastAdapter. The adapter's price and checkbox callbacks write
 * into that list's items. Checking the no_breakfast entry clears every other entry, and checking
 * any other entry clears no_breakfast. save puts the list back into the bean and stores the bean
 * again; it also runs from onSaveInstanceState.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CtripBreakfastAdapter;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.MealInfoBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class CtripBreakfastActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private CtripTaskBean ctripTaskBean;
    private CtripBreakfastAdapter mAdapter;
    private List<MealInfoBean> mList;
    /**
     * Key of the entry that cannot be enabled together with any other.
     */
    private static final String FLAG_NO_BREAKFAST = "no_breakfast";

    @Override
    protected int getContentView() {
        return R.layout.activity_ctrip_breakfast_policy;
    }

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.setTitle(ResourceUtils.getString(R.string.breakfast_options));
        // The cast needs the holder entry for taskType to be a CtripTaskBean; any other type
        // throws ClassCastException.
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        initView();
    }

    @Override
    public boolean save() {
        // Clearing before addAll works because mList is a separate list from meal_infos, made in
        // initView.
        ctripTaskBean.hotel_info.meal_infos.clear();
        ctripTaskBean.hotel_info.meal_infos.addAll(mList);
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
        return true;
    }

    private void setNoBreakfastUnchecked() {
        for (int i=0; i<mList.size(); i++) {
            MealInfoBean bean = mList.get(i);
            if (FLAG_NO_BREAKFAST.equals(bean.getKey())) {
                bean.setEnable(0);
                bean.setPrice("");
            }
        }
    }

    private void setOtherUnchecked() {
        for (int i=0; i<mList.size(); i++) {
            MealInfoBean bean = mList.get(i);
            if (!FLAG_NO_BREAKFAST.equals(bean.getKey())) {
                bean.setEnable(0);
                bean.setPrice("");
            }
        }
    }

    private void initView() {
        mList = new ArrayList<>();
        // addAll copies references, so the beans in mList are the same objects as in meal_infos.
        // Price and enable edits therefore reach the task bean before save runs; only order and
        // membership wait for save.
        mList.addAll(ctripTaskBean.hotel_info.meal_infos);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CtripBreakfastAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEditTextListener(new CtripBreakfastAdapter.OnEditTextChangedListener() {
            @Override
            public void onEditTextChangedListener(String content, int position) {
                // The adapter was given mList itself, so position indexes this list directly.
                mList.get(position).setPrice(content);
            }
        });

        mAdapter.setCheckBoxListener(new CtripBreakfastAdapter.OnCheckBoxChangedListener() {
            @Override
            public void onCheckBoxCheckedListener(boolean isChecked, int position) {
                // Example: checking no_breakfast sets it to 1 and sets every other entry to 0 with
                // an empty price. Unchecking any entry only sets that entry to 0.
                mList.get(position).setEnable(isChecked ? 1 : 0);
                if (FLAG_NO_BREAKFAST.equals(mList.get(position).getKey())) {
                    if (isChecked)
                        setOtherUnchecked();
                } else {
                    if (isChecked)
                        setNoBreakfastUnchecked();
                }
                // A full refresh, since one check can change many rows.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        save();
    }
}
