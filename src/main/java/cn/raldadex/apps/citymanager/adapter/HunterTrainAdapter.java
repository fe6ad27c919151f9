/*
 * Feeds an expandable list in which each TutorialLinksEntity is a group headed by its name, and
 * the entries of its getLinks list are that group's children, each shown by its own name. Groups
 * and children are found only by their position in the list passed to the constructor. Views are
 * inflated from their layouts only when no recycled view is supplied.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.TutorialLinkBean;

import java.util.List;

/**
 * 猎人速成：按分类分组的教程链接
 */
public class HunterTrainAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<TutorialLinkBean.DataEntity.TutorialLinksEntity> tutorialLinks;

    public HunterTrainAdapter(Context context, List<TutorialLinkBean.DataEntity.TutorialLinksEntity> tutorialLinks) {
        this.context = context;
        this.tutorialLinks = tutorialLinks;
    }

    @Override
    public int getGroupCount() {
        return tutorialLinks.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose links list is null reports zero children, so it can still be shown and
        // expanded without any rows.
        return tutorialLinks.get(groupPosition).getLinks() == null ? 0 : tutorialLinks.get(groupPosition).getLinks().size();
    }

    @Override
    public TutorialLinkBean.DataEntity.TutorialLinksEntity getGroup(int groupPosition) {
        return tutorialLinks.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return tutorialLinks.get(groupPosition).getLinks().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups because they are plain positions.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Returns false because every id is a position rather than a lasting key.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the row is built without the parent's layout params. A
            // recycled view skips inflation, but its text is still reset below.
            convertView = View.inflate(context, R.layout.layout_hunter_train_group_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.layout_hunter_train_group_tv_container);
        textView.setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_hunter_train_child_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.layout_hunter_train_child_tv_name);
        // Reads the child straight from the group's links list. The list only asks for children
        // counted by getChildrenCount.
        textView.setText(tutorialLinks.get(groupPosition).getLinks().get(childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
