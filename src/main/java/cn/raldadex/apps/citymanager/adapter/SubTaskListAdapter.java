/*
 * RecyclerView adapter that shows one row for each clue of a POI, binding every row to a
 * POIClueItemViewModel. Checkbox changes and row clicks go to OnSubItemClickListener along with
 * the clue, the POI id as a string, the checked state and the dialog flag. In dialog mode a row
 * click clicks the checkbox, so the report comes from the checkbox listener carrying the new
 * state. Outside dialog mode a row click reports straight away with isChecked false. Both handlers
 * call the listener, so it has to be set before the user touches a row.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.databinding.LayoutTaskOperationItemBinding;
import cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel;

import java.util.List;

/**
 * POI子类适配器（线索）
 */

public class SubTaskListAdapter extends RecyclerView.Adapter<SubTaskListAdapter.SubTaskViewHolder> {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<ClueDataBean> clues;
	private String poiId;
	private OnSubItemClickListener onItemClickListener;
	private boolean isInDialog;
	public interface OnSubItemClickListener {
		void onSubItemClickListener(ClueDataBean cluesBean, String poiId, boolean isChecked, boolean isInDialog);
	}

	public SubTaskListAdapter(Context mContext, List<ClueDataBean> clues, int poiId, boolean isInDialog) {
		this.mContext = mContext;
		this.isInDialog = isInDialog;
		this.clues = clues;
		// The int id is turned into a string once, so 42 becomes "42" in every callback.
		this.poiId = poiId + "";
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public SubTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = mLayoutInflater.inflate(R.layout.layout_task_operation_item, parent, false);
		return new SubTaskViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final SubTaskViewHolder holder, final int position) {
		// Declared final so the anonymous listeners below capture the clue at this position, even
		// after the holder is reused.
		final ClueDataBean cluesBean = clues.get(position);
		POIClueItemViewModel viewModel = new POIClueItemViewModel(mContext, cluesBean, isInDialog);
		holder.layoutTaskOperationItemBinding.setViewmodel(viewModel);

		// Replaced on every bind, so a recycled holder reports its current clue and not the one it
		// showed before.
		holder.layoutTaskOperationItemBinding.taskOperationCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				onItemClickListener.onSubItemClickListener(cluesBean, poiId, isChecked, isInDialog);
			}
		});

		holder.layoutTaskOperationItemBinding.llyTaskItemContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isInDialog) {
					// Clicking the checkbox flips it, which fires onCheckedChanged above with the
					// new checked value.
					holder.layoutTaskOperationItemBinding.taskOperationCheckbox.performClick();
				} else {
					onItemClickListener.onSubItemClickListener(cluesBean, poiId, false, isInDialog);
				}
			}
		});
	}

	class SubTaskViewHolder extends RecyclerView.ViewHolder {
		LayoutTaskOperationItemBinding layoutTaskOperationItemBinding;

		SubTaskViewHolder(View itemView) {
			super(itemView);
			// Attaches data binding to the inflated row so onBindViewHolder can set the view model
			// and reach the checkbox and container.
			layoutTaskOperationItemBinding = DataBindingUtil.bind(itemView);
		}
	}

	@Override
	public int getItemCount() {
		// Requires a non-null clue list.
		return clues.size();
	}

	public void setOnItemClickListener(OnSubItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
