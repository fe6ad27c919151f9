/*
 * Adapts one yes/no question and its follow-up form fields into an expandable list with exactly
 * one group. The group row shows a title, content text and two radio buttons; its checked state
 * mirrors defaultSelect, and toggling it flips that flag and tells the
 * RadioButtonSelectedListener. The children come from the list stored under key position in
 * positiveCompositeData when defaultSelect is true, or in negativeCompositeData otherwise. Each
 * child becomes a TextFieldComponent or SingleChoiceComponent according to its model's style.
 * Edits in a child are written back into that model's content, and the whole current list is then
 * handed to the CompositeComponentDataChangedListener.
 */
package cn.raldadex.hunter.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.raldadex.hunter.component.CompositeComponent;
import cn.raldadex.hunter.component.R;
import cn.raldadex.hunter.component.SingleChoiceComponent;
import cn.raldadex.hunter.component.TextFieldComponent;
import cn.raldadex.hunter.event.TextFieldChangedListener;
import cn.raldadex.hunter.event.ValidateMetaListener;
import cn.raldadex.hunter.model.CompositeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CompositeExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Style string that selects the text field row; every other style, null included, is treated
     * as a single choice row (see getChildViewType).
     */
    private static final String TEXTFIELD_COMPONENT_TYPE = "TextFieldComponent";
    private static final String SINGLE_CHOICE_COMPONENT_TYPE = "SingleChoiceComponent";
    /**
     * View type ids must stay in the range 0 to CHILD_TYPE_COUNT - 1, because the list view keeps
     * one recycling pool per type id.
     */
    private static final int TEXTFIELD_CHILD_VIEW_TYPE = 0;
    private static final int SINGLE_CHOICE_CHILD_VIEW_TYPE = 1;
    /**
     * Only one group exists, so groupPosition is ignored by every child lookup below.
     */
    private static final int GROUP_COUNT = 1;
    private static final int CHILD_TYPE_COUNT = 2;
    private Context context;
    private LayoutInflater inflater;
    private String title;
    private String positiveTitle;
    private String negativeTitle;
    /**
     * Chooses which data set feeds the children: true reads positiveCompositeData, false reads
     * negativeCompositeData. It starts false and is changed by setDefaultSelect or by the radio
     * group.
     */
    private boolean defaultSelect;
    /**
     * Key into both SparseArrays, not an index into a list; e.g. position 3 reads the list stored
     * under key 3, whatever order the keys were added in.
     */
    private int position;
    private SparseArray<ArrayList<CompositeModel>> positiveCompositeData;
    private SparseArray<ArrayList<CompositeModel>> negativeCompositeData;
    private ValidateMetaListener validateMetaListener;
    private CompositeComponent.CompositeComponentDataChangedListener compositeComponentDataChangedListener;
    private String content;
    private RadioButtonSelectedListener radioButtonSelectedListener;
    /**
     * Child position of the text field the user last touched; -1 means none, so no row regains
     * focus on rebinding.
     */
    private int mChildPosition = -1;
    /**
     * Pixel size of the 40dp dimension, applied as left padding so child rows sit indented under
     * the group row.
     */
    private int leftMargin;

    /**
     * The two SparseArrays are kept by reference, so content edits made through setCompositeMode
     * land in the caller's CompositeModel objects.
     */
    public CompositeExpandableAdapter(Context context, SparseArray<ArrayList<CompositeModel>> positiveCompositeData, SparseArray<ArrayList<CompositeModel>> negativeCompositeData) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.positiveCompositeData = positiveCompositeData;
        this.negativeCompositeData = negativeCompositeData;
        leftMargin = context.getResources().getDimensionPixelSize(R.dimen.component_view_height_40dp);
    }


    @Override
    public int getGroupCount() {
        return GROUP_COUNT;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null array, an empty array, no list under position, or an empty list all give 0.
        // Example: defaultSelect true, position 3 and positive key 3 holding two models gives 2
        // children; key 3 absent gives 0.
        return defaultSelect ?
                (positiveCompositeData != null && positiveCompositeData.size() > 0 && positiveCompositeData.get(position) != null && positiveCompositeData.get(position).size() > 0 ?
                        positiveCompositeData.get(position).size()
                        : 0)
                : (negativeCompositeData != null && negativeCompositeData.size() > 0 &&
                negativeCompositeData.get(position) != null && negativeCompositeData.get(position).size() > 0 ?
                negativeCompositeData.get(position).size()
                : 0);
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No group object is needed, since the group row is drawn from the adapter's own title,
        // content and label fields.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (defaultSelect) {
            if (positiveCompositeData != null && positiveCompositeData.size() > 0 && positiveCompositeData.get(position) != null && positiveCompositeData.get(position).size() > 0) {
                return positiveCompositeData.get(position).get(childPosition);
            }
        } else {
            if (negativeCompositeData != null && negativeCompositeData.size() > 0 && negativeCompositeData.get(position) != null && negativeCompositeData.get(position).size() > 0) {
                return negativeCompositeData.get(position).get(childPosition);
            }
        }
        // Reached when the selected data set has no usable list under position.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the positions themselves; with a single group they are unique within it.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getChildTypeCount() {
        return CHILD_TYPE_COUNT;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        if (defaultSelect) {
            if (positiveCompositeData != null && positiveCompositeData.size() > 0 && positiveCompositeData.get(position) != null && positiveCompositeData.get(position).size() > 0) {
                String style = positiveCompositeData.get(position).get(childPosition).getStyle();
                return getChildViewType(style);
            }
        } else {
            if (negativeCompositeData != null && negativeCompositeData.size() > 0 && negativeCompositeData.get(position) != null && negativeCompositeData.get(position).size() > 0) {
                String style = negativeCompositeData.get(position).get(childPosition).getStyle();
                return getChildViewType(style);
            }
        }
        // Fallback when the selected list is missing or empty; getChildrenCount then returns 0, so
        // the value only has to be a valid type id.
        return TEXTFIELD_CHILD_VIEW_TYPE;
    }

    private int getChildViewType(String style) {
        // Exact, case-sensitive match: "TextFieldComponent" gives 0, while
        // "SingleChoiceComponent", any other string or null gives 1.
        return TEXTFIELD_COMPONENT_TYPE.equals(style) ? TEXTFIELD_CHILD_VIEW_TYPE : SINGLE_CHOICE_CHILD_VIEW_TYPE;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CompositeParentViewHolder compositeParentViewHolder;
        // First use of this row view: inflate it and cache its widgets in a holder stored as the
        // view tag, so later binds skip findViewById.
        if (convertView == null) {
            compositeParentViewHolder = new CompositeParentViewHolder();
            convertView = inflater.inflate(R.layout.component_layout_composite_parent_view, parent, false);
            compositeParentViewHolder.llRootContainer = (LinearLayout) convertView.findViewById(R.id.component_layout_composite_parent_view_root_container);
            compositeParentViewHolder.radioGroup = (RadioGroup) convertView.findViewById(R.id.component_layout_composite_parent_view_rg_container);
            compositeParentViewHolder.rbYes = (RadioButton) convertView.findViewById(R.id.component_layout_composite_parent_view_rb_yes);
            compositeParentViewHolder.rbNo = (RadioButton) convertView.findViewById(R.id.component_layout_composite_parent_view_rb_no);
            compositeParentViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.component_layout_composite_parent_view_tv_title);
            compositeParentViewHolder.tvContent = (TextView) convertView.findViewById(R.id.component_layout_composite_parent_view_tv_content);
            convertView.setTag(compositeParentViewHolder);
        } else {
            compositeParentViewHolder = (CompositeParentViewHolder) convertView.getTag();
        }
        // Runs on fresh and recycled views alike, so texts, the checked button and the listener
        // are reset from the current fields every time.
        bindGroupView(compositeParentViewHolder);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The type is recomputed from the current data set, so a radio toggle that switched lists
        // also switches the component kind for that row.
        final int type = getChildType(groupPosition, childPosition);
        switch (type) {
            case TEXTFIELD_CHILD_VIEW_TYPE:
                // A new component is built on each call for both types instead of reusing
                // convertView, so a row never carries another row's state.
                convertView = new TextFieldComponent(context);
                // Only the left padding is replaced; top, right and bottom keep the component's
                // own values.
                convertView.setPadding(leftMargin, convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom());
                break;
            case SINGLE_CHOICE_CHILD_VIEW_TYPE:
                convertView = new SingleChoiceComponent(context);
                convertView.setPadding(leftMargin, convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom());
                break;
            default:
                break;
        }
        bindChildView(type, childPosition, convertView);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void bindGroupView(CompositeParentViewHolder compositeParentViewHolder) {
        // Null or empty strings become "" so a recycled row never keeps text from an earlier bind.
        compositeParentViewHolder.tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        compositeParentViewHolder.tvContent.setText(TextUtils.isEmpty(content) ? "" : content);
        compositeParentViewHolder.rbYes.setText(TextUtils.isEmpty(positiveTitle) ? "" : positiveTitle);
        compositeParentViewHolder.rbNo.setText(TextUtils.isEmpty(negativeTitle) ? "" : negativeTitle);
        // Only the button matching defaultSelect is checked; inside a RadioGroup that unchecks the
        // other one.
        if (defaultSelect) {
            compositeParentViewHolder.rbYes.setChecked(true);
        } else {
            compositeParentViewHolder.rbNo.setChecked(true);
        }
        // A new listener replaces the one set at an earlier bind. It updates defaultSelect before
        // notifying, so any getChild or getChildrenCount call made from onRadioButtonSelected
        // already reads the newly chosen data set; nothing here refreshes the children itself.
        compositeParentViewHolder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Ids other than the two buttons, such as -1 when the check is cleared, leave
                // defaultSelect and the listener untouched.
                if (checkedId == R.id.component_layout_composite_parent_view_rb_yes) {
                    defaultSelect = true;
                    if (radioButtonSelectedListener != null)
                        radioButtonSelectedListener.onRadioButtonSelected(true);
                } else if (checkedId == R.id.component_layout_composite_parent_view_rb_no) {
                    defaultSelect = false;
                    if (radioButtonSelectedListener != null)
                        radioButtonSelectedListener.onRadioButtonSelected(false);

                }
            }
        });
    }

    /**
     * Fills a freshly built component from the model at childPosition in the current data set and
     * wires its callbacks back into this adapter, so edits flow into the model and out to the
     * data-changed listener.
     */
    private void bindChildView(final int type, final int childPosition, View convertView) {
        switch (type) {
            case TEXTFIELD_CHILD_VIEW_TYPE:
                String textMetaKey = "";
                String textMetaValue = "";
                String textOptionsKey = "";
                String textOptionsValue = "";
                final CompositeModel compositeModel = getCompositeMode(childPosition);

                // 遍历后只保留最后一个键值对
                if (compositeModel != null && compositeModel.getMeta() != null) {
                    // Which entry counts as last depends on the map's iteration order; an empty or
                    // missing map leaves key and value as empty strings, and the same holds for
                    // the options loop below.
                    for (Map.Entry<String, String> metaEntry : compositeModel.getMeta().entrySet()) {
                        textMetaKey = metaEntry.getKey();
                        textMetaValue = metaEntry.getValue();
                    }
                }

                if (compositeModel != null && compositeModel.getOptions() != null) {
                    for (Map.Entry<String, String> optionEntry : compositeModel.getOptions().entrySet()) {
                        textOptionsKey = optionEntry.getKey();
                        textOptionsValue = optionEntry.getValue();
                    }
                }

                ((TextFieldComponent) convertView).setTitle(compositeModel.getTitle())
                        .setKeyboard(compositeModel.getKeyboard())
                        .setContent(compositeModel.getContent())
                        .setHintText(compositeModel.getHintContent())
                        .setTextFieldEditable(compositeModel.getEditable())
                        .setTextFieldChangedListener(new TextFieldChangedListener() {
                            @Override
                            public void onTextFieldChanged(String tempContent) {
                                Log.d("a_content-->chPition", tempContent + "--" + childPosition);
                                // The new text is stored in the model first, so the list sent to
                                // the listener already holds it; the whole current list goes out,
                                // not just the changed model.
                                setCompositeMode(childPosition, tempContent);
                                if (compositeComponentDataChangedListener != null) {
                                    // defaultSelect is read when the text changes, not when the
                                    // row was bound, so the list reported is whichever one is
                                    // selected at that moment.
                                    if (defaultSelect) {
                                        compositeComponentDataChangedListener.onChildViewDataChanged(positiveCompositeData.get(position));
                                    } else {
                                        compositeComponentDataChangedListener.onChildViewDataChanged(negativeCompositeData.get(position));
                                    }
                                }
                            }
                        })
                        .setEditTextTag(compositeModel.getTag())
                        .addMeta(textMetaKey, textMetaValue)
                        .addOption(textOptionsKey, textOptionsValue);


                ((TextFieldComponent) convertView).setValidateMetaListener(validateMetaListener);

                // Restores focus to the field the user last touched, with the cursor placed after
                // its last character; every other text field drops focus. Because each bind builds
                // a fresh component, this is what keeps the active field focused across rebinds.
                if (mChildPosition == childPosition) {
                    ((TextFieldComponent) convertView).getEtContent().requestFocus();
                    ((TextFieldComponent) convertView).getEtContent().setSelection(((TextFieldComponent) convertView).getEtContent().getText().length());
                } else {
                    ((TextFieldComponent) convertView).getEtContent().clearFocus();
                }

                ((TextFieldComponent) convertView).getEtContent().setTag(childPosition);
                ((TextFieldComponent) convertView).getEtContent().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Clearing then requesting focus makes the touched field the focused one,
                        // and its tag records the row in mChildPosition; returning false leaves
                        // the touch to the EditText's normal handling, such as cursor placement.
                        v.clearFocus();
                        v.requestFocus();
                        mChildPosition = (int) v.getTag();
                        return false;
                    }
                });
                break;
            case SINGLE_CHOICE_CHILD_VIEW_TYPE:
                final CompositeModel model = getCompositeMode(childPosition);
                String choiceMetaKey = "";
                String choiceMetaValue = "";
                String choiceOptionsKey = "";
                String choiceOptionsValue = "";
                if (model != null && model.getMeta() != null) {
                    for (Map.Entry<String, String> metaEntry : model.getMeta().entrySet()) {
                        choiceMetaKey = metaEntry.getKey();
                        choiceMetaValue = metaEntry.getValue();
                    }

                    // Options are read only when meta is present; otherwise both option strings
                    // stay empty.
                    for (Map.Entry<String, String> optionEntry : model.getOptions().entrySet()) {
                        choiceOptionsKey = optionEntry.getKey();
                        choiceOptionsValue = optionEntry.getValue();
                    }
                }
                // One-entry map from the model's tag to its current content, passed to setDefault
                // as the preset value.
                HashMap<String, String> map = new HashMap<String, String>(1);
                map.put(model.getTag(), model.getContent());
                ((SingleChoiceComponent) convertView).setDefault(map)
                        .setPickerLeftTitle(model.getPickerLeftTitle())
                        .setPickerRightTitle(model.getPickerRightTitle())
                        .setPickerTitle(model.getPickViewTitle())
                        .setTitle(model.getTitle())
                        .setChoiceTag(model.getTag())
                        .addMeta(choiceMetaKey, choiceMetaValue)
                        .addOption(choiceOptionsKey, choiceOptionsValue)
                        .setUpdateValueListener(new TextFieldChangedListener() {
                            @Override
                            public void onTextFieldChanged(String content) {
                                // Same write-back as the text field: the chosen value is stored in
                                // the model, then the whole current list is reported.
                                setCompositeMode(childPosition, content);
                                if (compositeComponentDataChangedListener != null) {
                                    if (defaultSelect) {
                                        compositeComponentDataChangedListener.onChildViewDataChanged(positiveCompositeData.get(position));
                                    } else {
                                        compositeComponentDataChangedListener.onChildViewDataChanged(negativeCompositeData.get(position));
                                    }
                                }
                            }
                        });
                ((SingleChoiceComponent) convertView).setTextValue(model.getContent());
                ((SingleChoiceComponent) convertView).setValidateMetaListener(validateMetaListener);
                break;
        }
    }

    /**
     * Reads from the list selected by defaultSelect and position; returns null when that list is
     * missing or empty.
     */
    private CompositeModel getCompositeMode(int childPosition) {
        CompositeModel compositeModel = null;
        if (defaultSelect) {
            if (positiveCompositeData != null && positiveCompositeData.size() > 0 && positiveCompositeData.get(position) != null && positiveCompositeData.get(position).size() > 0) {
                compositeModel = positiveCompositeData.get(position).get(childPosition);
            }
        } else {
            if (negativeCompositeData != null && negativeCompositeData.size() > 0 && negativeCompositeData.get(position) != null && negativeCompositeData.get(position).size() > 0) {
                compositeModel = negativeCompositeData.get(position).get(childPosition);
            }
        }
        return compositeModel;
    }

    /**
     * Writes content into the model at childPosition in the currently selected list, the same list
     * getCompositeMode reads; no view is touched, since the component already shows the new value.
     */
    private void setCompositeMode(int childPosition, String content) {
        if (defaultSelect) {
            if (positiveCompositeData != null && positiveCompositeData.size() > 0 && positiveCompositeData.get(position) != null && positiveCompositeData.get(position).size() > 0) {
                positiveCompositeData.get(position).get(childPosition).setContent(content);
            }
        } else {
            if (negativeCompositeData != null && negativeCompositeData.size() > 0 ) {
                negativeCompositeData.get(position).get(childPosition).setContent(content);
            }
        }
    }

    /**
     * Selects which SparseArray key supplies the children; like the other setters it only stores
     * the value and does not redraw the list.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the initial radio choice and data set; the radio group can change it later through its
     * listener.
     */
    public void setDefaultSelect(boolean defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    public void setPositiveTitle(String positiveTitle) {
        this.positiveTitle = positiveTitle;
    }

    public void setNegativeTitle(String negativeTitle) {
        this.negativeTitle = negativeTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setValidateMetaListener(ValidateMetaListener validateMetaListener) {
        this.validateMetaListener = validateMetaListener;
    }

    public void setCompositeComponentDataChangedListener(CompositeComponent.CompositeComponentDataChangedListener compositeComponentDataChangedListener) {
        this.compositeComponentDataChangedListener = compositeComponentDataChangedListener;
    }

    public void setRadioButtonSelectedListener(RadioButtonSelectedListener radioButtonSelectedListener) {
        this.radioButtonSelectedListener = radioButtonSelectedListener;
    }

    /**
     * Widgets of the group row, cached as the row view's tag.
     */
    private class CompositeParentViewHolder {
        private TextView tvTitle;
        private RadioGroup radioGroup;
        private RadioButton rbYes, rbNo;
        private LinearLayout llRootContainer;
        private TextView tvContent;
    }

    /**
     * Called after the radio group has already updated defaultSelect; true means the positive
     * button was chosen.
     */
    public interface RadioButtonSelectedListener {
        void onRadioButtonSelected(boolean isPositive);
    }
}
