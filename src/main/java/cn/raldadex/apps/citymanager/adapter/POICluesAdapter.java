/*
 * Backs an ExpandableListView with one group per clue in the list. Each group has either no child
 * or exactly one child, fixed at construction by hasChild. Group rows use one of two data-bound
 * layouts, chosen by isClueDetail, and each gets a POIClueItemViewModel for its clue. The single
 * child row shows a POIClueSubItemViewModel built from that same group's clue. setInMap should be
 * called before rows are drawn, since its flag is read when each group view model is created.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.databinding.ItemPoiCluedetailBinding;
import cn.raldadex.apps.citymanager.databinding.LayoutTaskOperationItemBinding;
import cn.raldadex.apps.citymanager.databinding.LayoutTaskPoiDetailItemBinding;
import cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel;
import cn.raldadex.apps.citymanager.viewmodel.POIClueSubItemViewModel;

import java.util.List;

public class POICluesAdapter extends BaseExpandableListAdapter {
    Context context;
    List<ClueDataBean> clueDataBeanList;
    /**
     * Children per group: 0 by default, 1 when hasChild was true; every group gets the same count.
     */
    int childSize = 0;
    private boolean mIsClueDetail;
    private boolean isInMap;

    public POICluesAdapter(Context context, List<ClueDataBean> clueDataBeanList, boolean hasChild, boolean isClueDetail) {
        this.context = context;
        this.clueDataBeanList = clueDataBeanList;
        mIsClueDetail = isClueDetail;
        if (hasChild) {
            childSize = 1;
        }
    }

    public void setInMap(boolean inMap) {
        isInMap = inMap;
    }

    public List<ClueDataBean> getClueDataBeanList() {
        return clueDataBeanList;
    }

    /**
     * Replaces the backing list without notifying the view; the list changes on screen only after
     * notifyDataSetChanged.
     */
    public void setClueDataBeanList(List<ClueDataBean> clueDataBeanList) {
        this.clueDataBeanList = clueDataBeanList;
    }

    @Override
    public int getGroupCount() {
        return clueDataBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {


        return childSize;
    }

    @Override
    public ClueDataBean getGroup(int groupPosition) {
        return clueDataBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int pos, boolean isExpanded, View convertView, ViewGroup viewGroup) {

        // mIsClueDetail never changes after construction, so a recycled convertView always carries
        // the binding type this branch casts its tag to.
        if (!mIsClueDetail) {
            LayoutTaskPoiDetailItemBinding itemPoiClueBinding;

            if (convertView == null) {
                // The layout is inflated without a parent, and the root view stores its binding in
                // its tag for later reuse.
                itemPoiClueBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_task_poi_detail_item, null, false);
                convertView = itemPoiClueBinding.getRoot();
                convertView.setTag(itemPoiClueBinding);
            } else {
                itemPoiClueBinding = (LayoutTaskPoiDetailItemBinding) convertView.getTag();

            }
            // A fresh view model is bound on every call; the third argument is always false here,
            // and isInMap is whatever setInMap last set.
            POIClueItemViewModel viewModel = new POIClueItemViewModel(context, getGroup(pos), false,isInMap);
            itemPoiClueBinding.setViewmodel(viewModel);
        }else {
            LayoutTaskOperationItemBinding itemPoiClueBinding;
            if (convertView == null) {
                itemPoiClueBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_task_operation_item, null, false);
                convertView = itemPoiClueBinding.getRoot();
                convertView.setTag(itemPoiClueBinding);
            } else {
                itemPoiClueBinding = (LayoutTaskOperationItemBinding) convertView.getTag();

            }
            POIClueItemViewModel viewModel = new POIClueItemViewModel(context, getGroup(pos), false,isInMap);
            itemPoiClueBinding.setViewmodel(viewModel);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ItemPoiCluedetailBinding itemPoiClueDetailBinding;
        if (convertView == null) {
            itemPoiClueDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_poi_cluedetail, null, false);
            convertView = itemPoiClueDetailBinding.getRoot();
            convertView.setTag(itemPoiClueDetailBinding);
        } else {
            itemPoiClueDetailBinding = (ItemPoiCluedetailBinding) convertView.getTag();

        }
        // The child row is built from getGroup(groupPosition), so its content comes from the same
        // clue as its group.
        POIClueSubItemViewModel viewModel = new POIClueSubItemViewModel(context, getGroup(groupPosition));
        itemPoiClueDetailBinding.setViewmodel(viewModel);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
