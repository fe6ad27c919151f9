/*
 * Shows task sections and their sub-items, with completion and error marks computed against the
 * current TaskDataSet. Group labels are numbered "n. name" and their icon follows the expanded
 * state. Child labels are numbered "n.m name", except in the room group chosen by
 * MyApplication.taskType. That group is group 3 for HouseCollectionTask and group 1 for
 * ImageCollectionTask. In it, the last child is an add-room entry and the other children are
 * checked against room info at the same index. setData and setTaskDataSet only swap references.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ChildRoute;
import cn.raldadex.apps.citymanager.bean.GroupRoute;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.util.DisplayUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.view.HunterModuleTitleView;

import java.util.List;

/**
 * 任务分组与子项的列表适配器
 */

public class TaskExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<GroupRoute> mData;
    private TaskDataSet taskDataSet;

    public TaskExpandableListAdapter(Context mContext, List<GroupRoute> collectionRoute, TaskDataSet taskDataSet) {
        this.mContext = mContext;
        this.mData = collectionRoute;
        this.taskDataSet = taskDataSet;
    }

    public void setTaskDataSet(TaskDataSet taskDataSet) {
        this.taskDataSet = taskDataSet;
    }

    public void setData(List<GroupRoute> collectionRoute) {
        this.mData = collectionRoute;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children.
        return mData.get(groupPosition).childList == null ? 0 : mData.get(groupPosition).childList.size();
    }

    @Override
    public GroupRoute getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public ChildRoute getChild(int groupPosition, int childPosition) {
        // An empty child list yields null; otherwise the position indexes childList directly.
        return mData.get(groupPosition).childList.size() <= 0 ? null : mData.get(groupPosition).childList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolderGroup;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_task_group_item, parent, false);
            viewHolderGroup = new GroupViewHolder(convertView);
            convertView.setTag(viewHolderGroup);
        } else {
            viewHolderGroup = (GroupViewHolder) convertView.getTag();
        }
        if (isExpanded) {
            viewHolderGroup.mGroupLabel.setIconResource(R.drawable.icon_arrow_nextpage);
        } else {
            viewHolderGroup.mGroupLabel.setIconResource(R.drawable.icon_expand);
        }
        // Evaluated left to right, so group 2 adds 2 + 1 first and shows "3. name".
        viewHolderGroup.mGroupLabel.setModuleName(groupPosition + 1 + ". " + getGroup(groupPosition).groupName);
        boolean isComplete = getGroup(groupPosition).isComplete(taskDataSet);
        boolean isError = getGroup(groupPosition).isError(taskDataSet);
        // The complete mark shows only when there is no error, so an error always wins.
        viewHolderGroup.mGroupLabel.setCompleteVisible(isComplete && !isError);
        viewHolderGroup.mGroupLabel.setErrorVisible(isError);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The size includes the add-room entry in the room group.
        final int size = getChildrenCount(groupPosition);
        // 子项视图每次重新创建，不复用 convertView
        View childView = LayoutInflater.from(mContext).inflate(R.layout.layout_task_child_item, parent, false);
        ChildViewHolder viewHolderChild = new ChildViewHolder(childView);
        ChildRoute childRoute = getChild(groupPosition, childPosition);
        // && binds tighter than ||, so this reads as (HouseCollectionTask and group 3) or
        // (ImageCollectionTask and group 1).
        if ("HouseCollectionTask".equals(MyApplication.taskType) && (groupPosition == 3)
            || "ImageCollectionTask".equals(MyApplication.taskType) && (groupPosition == 1)) {
            // 最后一项为“添加房间”入口
            if (childPosition == size - 1) {
                // With size 4, child 3 is the add-room entry and children 0 to 2 are rooms.
                viewHolderChild.mChildLabel.setVisibility(View.GONE);
                viewHolderChild.mAddRoom.setVisibility(View.VISIBLE);
                viewHolderChild.mAddRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the child count including this entry, for example 4 when there
                        // are three rooms.
                        addRoomClickListener.onAddRoomClick(groupPosition, size);
                    }
                });
            } else {
                viewHolderChild.mChildLabel.setVisibility(View.VISIBLE);
                viewHolderChild.mAddRoom.setVisibility(View.GONE);
                viewHolderChild.mChildLabel.setModuleName(childRoute.childName);
                // Room info is indexed by child position, so roomInfo has to follow the same order
                // as the room children and hold at least size - 1 entries.
                boolean isComplete = childRoute.isRoomInfoValid(taskDataSet, taskDataSet.getRoomInfo().get(childPosition));
                boolean isError = childRoute.isRoomInfoError(taskDataSet,taskDataSet.getRoomInfo().get(childPosition));
                viewHolderChild.mChildLabel.setCompleteVisible(isComplete && !isError);
                viewHolderChild.mChildLabel.setErrorVisible(isError);
            }
        } else {
            // The parentheses keep the child number numeric: group 1, child 2 gives "2.3 name",
            // while without them it would give "2.21".
            viewHolderChild.mChildLabel.setModuleName(groupPosition + 1 + "." + (childPosition + 1) + " " + childRoute.childName);
            viewHolderChild.mAddRoom.setVisibility(View.GONE);
            boolean isComplete = childRoute.isComplete(taskDataSet);

            boolean isError = childRoute.isError(taskDataSet);
            viewHolderChild.mChildLabel.setCompleteVisible(isComplete && !isError);
            viewHolderChild.mChildLabel.setErrorVisible(isError);
        }
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupViewHolder {
        @BindView(R.id.hmtv_task_group_label)
        HunterModuleTitleView mGroupLabel;

        GroupViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.hmtv_task_child_label)
        HunterModuleTitleView mChildLabel;
        @BindView(R.id.task_item_add_room)
        TextView mAddRoom;

        ChildViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
            // Every child row gets a gray background and a left indent of table_smallpadding,
            // passed through dip2px.
            mChildLabel.setBackgroundColor(ResourceUtils.getColor(R.color.tab_bar_background_gray_color));
            mChildLabel.setPadding(DisplayUtil.dip2px(ResourceUtils.getContext(),
                    ResourceUtils.getDimens(R.dimen.table_smallpadding)), 0, 0, 0);
        }
    }

    public interface OnAddRoomClickListener {
        void onAddRoomClick(int groupPosition, int size);
    }

    /**
     * Must be set before an add-room entry can be clicked.
     */
    private OnAddRoomClickListener addRoomClickListener;
    public void setAddRoomClickListener(OnAddRoomClickListener addRoomClickListener) {
        this.addRoomClickListener = addRoomClickListener;
    }
}
