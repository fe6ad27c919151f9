/*
 * Drives an expandable list with a single group. The group row shows a title, a content line and a
 * toggle. The children are BedInfoComponent views built from the list stored in the sparse array
 * under the key set by setPosition. Children exist only while isOpen is true. Flipping the toggle
 * writes isOpen back and reports it to SwitchButtonChangedListener. Edits made in a child are
 * written into that same list, and the whole list is passed to SwitchComponentDataChangedListener.
 * Callers set position, title, content and isOpen before the list binds its rows.
 */
package cn.raldadex.hunter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.raldadex.hunter.component.BedInfoComponent;
import cn.raldadex.hunter.component.R;
import cn.raldadex.hunter.component.SwitchComponent;
import cn.raldadex.hunter.event.ValidateMetaListener;
import cn.raldadex.hunter.model.BedInfoModel;

import java.util.ArrayList;
import java.util.Map;

public class SwitchComponentExpandableAdapter extends BaseExpandableListAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * Maps a key to a list of bed entries. Only the list stored under the position key is ever
     * shown or edited here.
     */
    private SparseArray<ArrayList<BedInfoModel>> bedInfoModels;
    /**
     * The key into bedInfoModels, not a list index. Every child lookup uses it, whatever
     * groupPosition the list passes in.
     */
    private int position;
    private String title;
    private String content;
    /**
     * Gates every child lookup. While false, getChildrenCount is 0, getChild returns null and
     * edits are neither stored nor reported.
     */
    private boolean isOpen;
    private SwitchButtonChangedListener switchButtonChangedListener;
    private SwitchComponent.SwitchComponentDataChangedListener switchComponentDataChangedListener;
    private String errorMsg;
    /**
     * Stored by showBackValidateError and passed to each child whose model carries an error, the
     * next time that child is bound.
     */
    private Object value;
    private ValidateMetaListener validateMetaListener;

    /**
     * Only one group row ever exists, so groupPosition is always 0 in the callbacks below.
     */
    private static final int GROUP_COUNT = 1;
    private static final int CHILD_VIEW_TYPE_COUNT = 1;//不同item的个数。为1时，每个item的type相同
    private static final String BED_INFO_COMPONENT_TYPE = "BedInfoComponent";
    private static final int BED_INFO_CHILD_VIEW_TYPE = 0;

    public SwitchComponentExpandableAdapter(Context context, SparseArray<ArrayList<BedInfoModel>> bedInfoModels)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.bedInfoModels = bedInfoModels;
    }

    @Override
    public int getGroupCount()
    {
        return GROUP_COUNT;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // The count stays 0 when the switch is closed, when the sparse array is null or empty,
        // when it has no entry for position (SparseArray.get returns null), or when that entry is
        // an empty list.
        int childrenCount = 0;
        if (isOpen)
        {
            if (bedInfoModels != null && bedInfoModels.size() > 0 && bedInfoModels.get(position) != null && bedInfoModels.get(position).size() > 0)
            {
                childrenCount = bedInfoModels.get(position).size();
            }
        }
        return childrenCount;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        // The group carries no data object. Its text comes from the title and content fields.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        Object object = null;
        // Uses the same guards as getChildrenCount, so it returns null in every case where that
        // count would be 0.
        if (isOpen && bedInfoModels != null && bedInfoModels.size() > 0 && bedInfoModels.get(position) != null && bedInfoModels.get(position).size() > 0)
        {
            object = bedInfoModels.get(position).get(childPosition);
        }
        return object;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        // Ids are just positions (see getGroupId and getChildId), so they stay stable only while
        // the child list keeps its order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    @Override
    public int getChildTypeCount()
    {
        return CHILD_VIEW_TYPE_COUNT;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition)
    {
        // Starts from the bed-info type, so it returns that type when the list is closed or empty.
        int childType = BED_INFO_CHILD_VIEW_TYPE;
        if (isOpen && bedInfoModels != null && bedInfoModels.size() > 0 && bedInfoModels.get(position) != null && bedInfoModels.get(position).size() > 0)
        {
            String childViewComponentType = bedInfoModels.get(position).get(childPosition).getStyle();
            childType = getChildViewType(childViewComponentType);
        }
        return childType;
    }

    private int getChildViewType(String childViewComponentType)
    {
        if (BED_INFO_COMPONENT_TYPE.equals(childViewComponentType))
        {
        }
        // Returns BED_INFO_CHILD_VIEW_TYPE for any style string, including null, so every child
        // shares one view type.
        return BED_INFO_CHILD_VIEW_TYPE;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        SwitchParentViewHolder switchParentViewHolder = null;
        // The view holder is stored as the view's tag, so a recycled group row skips inflation and
        // findViewById.
        if (convertView == null)
        {
            switchParentViewHolder = new SwitchParentViewHolder();
            convertView = inflater.inflate(R.layout.component_layout_switch_bar_parent_view, parent, false);
            switchParentViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.component_layout_switch_bar_tv_title);
            switchParentViewHolder.switchBar = (ToggleButton) convertView.findViewById(R.id.component_layout_switch_bar);
            switchParentViewHolder.tvContent = (TextView) convertView.findViewById(R.id.component_layout_switch_bar_tv_content);
            convertView.setTag(switchParentViewHolder);
        }
        else
        {
            switchParentViewHolder = (SwitchParentViewHolder) convertView.getTag();
        }
        bindGroupView(switchParentViewHolder);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        // Because the only possible type is BED_INFO_CHILD_VIEW_TYPE, the check below always
        // builds a new BedInfoComponent, and convertView is never reused.
        int type = getChildType(groupPosition, childPosition);
        if (type == BED_INFO_CHILD_VIEW_TYPE)
        {
            convertView = new BedInfoComponent(context);
        }
        bindChildView(type, childPosition, convertView);
        return convertView;
    }

    private void bindGroupView(SwitchParentViewHolder switchParentViewHolder)
    {
        //switch开关点击监听
        switchParentViewHolder.switchBar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isOpen)
            {
                // The toggle state becomes the adapter's isOpen before the outer listener hears of
                // it, so the listener sees the new value.
                SwitchComponentExpandableAdapter.this.isOpen = isOpen;
                if (switchButtonChangedListener != null)
                {
                    switchButtonChangedListener.onSwitchButtonChanged(SwitchComponentExpandableAdapter.this.isOpen);
                }
            }
        });
        switchParentViewHolder.tvTitle.setText(title);
        switchParentViewHolder.tvContent.setText(content);
        // The listener is attached before setChecked. Rebinding a recycled toggle whose checked
        // state differs from isOpen therefore fires it, which writes back the same isOpen and
        // reports it to switchButtonChangedListener.
        switchParentViewHolder.switchBar.setChecked(isOpen);
    }

    private void bindChildView(int type, final int childPosition, View convertView)
    {
        if (type == BED_INFO_CHILD_VIEW_TYPE)
        {
            // Returns null when the list is closed.
            BedInfoModel bedInfoModel = getBedInfoModel(childPosition);
            String textFieldMetaTag = "";
            String textFieldMeta = "";
            String textFieldOptionsTag = "";
            String textFieldOptions = "";
            String choiceMetaTag = "";
            String choiceMeta = "";
            String choiceOptionsTag = "";
            String choiceOptions = "";
            // Each of the four loops keeps only the last entry it visits, as a tag and value pair.
            // A one-entry map gives its only pair, and a null or empty map leaves both strings as
            // "". Which entry comes last depends on the map's iteration order.
            if (bedInfoModel.getTextViewMeta() != null && bedInfoModel.getTextViewMeta().size() > 0)
            {
                for(Map.Entry<String, String> textMetaEntry : bedInfoModel.getTextViewMeta().entrySet())
                {
                    textFieldMetaTag = textMetaEntry.getKey();
                    textFieldMeta = textMetaEntry.getValue();
                }
            }
            if (bedInfoModel.getTextViewOptions() != null && bedInfoModel.getTextViewOptions().size() > 0)
            {
                for(Map.Entry<String, String> textOptionEntry : bedInfoModel.getTextViewOptions().entrySet())
                {
                    textFieldOptionsTag = textOptionEntry.getKey();
                    textFieldOptions = textOptionEntry.getValue();
                }
            }
            if (bedInfoModel.getChoiceViewMeta() != null && bedInfoModel.getChoiceViewMeta().size() > 0)
            {
                for(Map.Entry<String, String> choiceMetaEntry : bedInfoModel.getChoiceViewMeta().entrySet())
                {
                    choiceMetaTag = choiceMetaEntry.getKey();
                    choiceMeta = choiceMetaEntry.getValue();
                }
            }
            if (bedInfoModel.getChoiceViewOptions() != null && bedInfoModel.getChoiceViewOptions().size() > 0)
            {
                for(Map.Entry<String, String> choiceOptionEntry : bedInfoModel.getChoiceViewOptions().entrySet())
                {
                    choiceOptionsTag = choiceOptionEntry.getKey();
                    choiceOptions = choiceOptionEntry.getValue();
                }
            }

            ((BedInfoComponent) convertView)
                    .setBedInfoModel(bedInfoModel)
                    .setTextFieldComponentTag(bedInfoModel.getTextViewTag())
                    .setTextFieldComponentMeta(textFieldMetaTag, textFieldMeta)
                    .setTextFieldComponentOptions(textFieldOptionsTag, textFieldOptions)
                    .setSingleChoiceComponentTag(bedInfoModel.getChoiceViewTag())
                    .setSingleChoiceComponentMeta(choiceMetaTag, choiceMeta)
                    .setSingleChoiceComponentOptions(choiceOptionsTag, choiceOptions)
                    .setBedInfoComponentDataChangedListener(new BedInfoComponent.BedInfoComponentDataChangedListener()
                    {
                        @Override
                        public void onBedInfoDataChanged(BedInfoModel bedInfoModel)
                        {
                            //BedInfoModel Changed
                            setBedInfoModel(childPosition, bedInfoModel);
                            // The edited model has just been stored at childPosition, so the list
                            // passed on already contains the change. Nothing is reported while the
                            // switch is closed.
                            if (switchComponentDataChangedListener != null && isOpen)
                            {
                                switchComponentDataChangedListener.onChildViewDataChanged(bedInfoModels.get(position));
                            }
                        }
                    }) //数据改变监听
                    .setValidateMetaListener(validateMetaListener);
            // Only models with a non-empty error get the error listener and error display. The
            // value shown is the adapter-wide value from showBackValidateError.
            if (!TextUtils.isEmpty(bedInfoModel.getError()))
            {
                //设置错误整改标签
                ((BedInfoComponent) convertView).setBackErrorListener(bedInfoModel.getListener()).showBackValidateError(bedInfoModel.getErrorTitle(), value);
            }
        }
    }

    private void setBedInfoModel(int childPosition, BedInfoModel bedInfoModel)
    {
        // Replaces the entry at childPosition only while open and only when a non-empty list
        // exists under the position key.
        if (isOpen && bedInfoModels != null && bedInfoModels.size() > 0 & bedInfoModels.get(position) != null && bedInfoModels.get(position).size() > 0)
        {
            bedInfoModels.get(position).set(childPosition, bedInfoModel);
        }
    }

    private BedInfoModel getBedInfoModel(int childPosition)
    {
        BedInfoModel bedInfo = null;
        // Yields null while closed or when the sparse array is null or empty. Otherwise it reads
        // from the list stored under the position key.
        if (isOpen && bedInfoModels != null && bedInfoModels.size() > 0)
        {
            bedInfo = bedInfoModels.get(position).get(childPosition);
        }
        return bedInfo;
    }

    public void setPosition(int position)
    {
        // Takes effect at the next rebind, because every count and lookup reads this key at call
        // time.
        this.position = position;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setOpen(boolean isOpen)
    {
        // Only stores the flag. The rows change once the list rebuilds its views, for example
        // after notifyDataSetChanged.
        this.isOpen = isOpen;
    }

    public void showBackValidateError(String auditErrorMessage, Object object)
    {
        // Neither value is applied here. They reach child views only when rows are bound again.
        this.errorMsg = auditErrorMessage;
        this.value = object;
    }

    public void setBackErrorListener(View.OnClickListener listener)
    {
        // Forces a rebind of the group and all children, which is how values stored by
        // showBackValidateError reach the child views.
        notifyDataSetChanged();
    }

    public void setValidateMetaListener(ValidateMetaListener validateMetaListener)
    {
        this.validateMetaListener = validateMetaListener;
    }

    public void setSwitchComponentDataChangedListener(SwitchComponent.SwitchComponentDataChangedListener switchComponentDataChangedListener)
    {
        this.switchComponentDataChangedListener = switchComponentDataChangedListener;
    }

    public void setSwitchButtonChangedListener(SwitchButtonChangedListener switchButtonChangedListener)
    {
        this.switchButtonChangedListener = switchButtonChangedListener;
    }

    public interface SwitchButtonChangedListener
    {
        /**
         * Receives the toggle's new state after the adapter has already stored it in isOpen.
         */
        void onSwitchButtonChanged(boolean isOpen);
    }

    private class SwitchParentViewHolder
    {
        private TextView tvTitle;
        private ToggleButton switchBar;
        private TextView tvContent;
    }
}
