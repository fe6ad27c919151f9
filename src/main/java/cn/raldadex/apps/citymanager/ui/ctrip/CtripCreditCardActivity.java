/*
 * Lets the user tick credit card types for the task stored in HunterDataHolder under
 * MyApplication.taskType. init reads that task and builds the checkbox listener. It then loads the
 * card list from static data, marks the types whose ids the task already holds, and shows them
 * through a list adapter. Each tick updates the matching list item, and save gathers the ticked
 * ids back into the task and stores it again; save also runs when the activity saves its instance
 * state.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CommonAdapter;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.CommonViewHolder;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import java.util.ArrayList;

public class CtripCreditCardActivity extends BaseActivity {
	private CtripTaskBean ctripTaskBean;
	@BindView(R.id.listview) ListView mListView;
	private ArrayList<StaticBean.DataBean.CreditCardType> mList = new ArrayList<>();
	private CommonAdapter mAdapter;
	private CommonViewHolder.OnCheckedListener onCheckedListener;
	/**
	 * save hands the task this very list, so each later save clears and refills what the task
	 * sees.
	 */
	private ArrayList<String> checkedIds = new ArrayList<>();

	@Override
	protected void init() {
		headerViewModel.isTextRightVisible.set(false);
		headerViewModel.setTitle(ResourceUtils.getString(R.string.credit_card_type_optional));
		ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
		// The listener must exist before initView, because the adapter passes this field to each
		// row's checkbox as rows are drawn.
		initListener();
		initView();
	}

	@Override public boolean save() {
		checkedIds.clear();
		// Ids are gathered in list order. For example, types with ids 1, 2 and 3 where only 1 and
		// 3 are ticked yield [1, 3]. The method always returns true.
		for (int i = 0; i < mList.size();i++) {
			StaticBean.DataBean.CreditCardType cardType = mList.get(i);
			if (cardType.isChecked()) {
				checkedIds.add(cardType.getId());
			}
		}
		ctripTaskBean.resource_policy.credit_card_typies = checkedIds;
		HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
		return true;
	}

	private void initListener() {
		onCheckedListener = new CommonViewHolder.OnCheckedListener() {
			@Override public void onCheckedListener(boolean isChecked, int position) {
				// position is the row index in mList, the list the adapter was built on, so the
				// tick lands on the bean shown in that row.
				mList.get(position).setChecked(isChecked);
			}
		};
	}

	private void initView() {
		initData();
		if (mAdapter == null) {
			mAdapter = new CommonAdapter<StaticBean.DataBean.CreditCardType>(this, mList, R.layout.layout_credit_card_item) {
				@Override public void setViewContent(CommonViewHolder viewHolder, StaticBean.DataBean.CreditCardType bean) {
					viewHolder.setImageResource(CtripCreditCardActivity.this, R.id.iv_credit_card_item, bean.getUrl());
					viewHolder.setCheckBox(R.id.cb_credit_card_item, bean.isChecked() ? 1 : 0, bean.getName(), onCheckedListener);
				}
			};
			mListView.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}

	}

	private void initData() {
		// Replaces the field's initial empty list with the static data list, so the checked flags
		// below are set on those shared objects.
		mList = staticData.getCtrip_info().getCredit_card_typies();
		ArrayList<String> cardTypies = ctripTaskBean.resource_policy.credit_card_typies;
		for (int i = 0; i < mList.size(); i++) {
			// A task with no saved types leaves every card unchecked; with saved ids [2], only the
			// card with id 2 is checked.
			boolean z = cardTypies != null && cardTypies.contains(mList.get(i).getId());
			mList.get(i).setChecked(z);
		}
	}

	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		save();
	}

	@Override protected int getContentView() {
		return R.layout.activity_ctrip_credit_card_select;
	}
}
