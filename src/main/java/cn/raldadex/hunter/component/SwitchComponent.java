/*
 * A view that shows a switch header with an expandable list of bed info entries, whose group 0
 * opens and closes with the switch. Data lives in a SparseArray of lists keyed by position, shared
 * with SwitchComponentExpandableAdapter, which reports switch flips back through
 * onSwitchButtonChanged. Titles, content, validation listeners and back-end errors are passed on
 * to the adapter. Switch changes are forwarded to an optional SwitchComponentDataChangedListener.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import cn.raldadex.hunter.R;
import cn.raldadex.hunter.adapter.SwitchComponentExpandableAdapter;
import cn.raldadex.hunter.event.ValidateMetaListener;
import cn.raldadex.hunter.model.BedInfoModel;
import cn.raldadex.hunter.view.CustomExpandableListView;
import cn.raldadex.hunter.view.ErrorMessageView;

import java.util.ArrayList;

/**
 * 自定义Component
 */
public class SwitchComponent extends BaseViewComponent
                                             implements SwitchComponentExpandableAdapter.SwitchButtonChangedListener{
    /**
     * Set in initView and read by initData when it builds the adapter.
     */
    private Context context;

    private CustomExpandableListView switchListView;
    private SwitchComponentExpandableAdapter switchComponentExpandableAdapter;
    /**
     * The same SparseArray object is handed to the adapter, so lists put here are what the adapter
     * reads after notifyDataSetChanged.
     */
    private SparseArray<ArrayList<BedInfoModel>> bedInfoModels = new SparseArray<>();
    private SwitchComponentDataChangedListener switchComponentDataChangedListener;

    public SwitchComponent(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initData needs switchListView and context, which only initView assigns, to be set before
        // it runs.
        initData();
    }

    public SwitchComponent(Context context) {
        this(context,null);
    }

    public SwitchComponent(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    private void initData() {
        switchComponentExpandableAdapter = new SwitchComponentExpandableAdapter(context,bedInfoModels);
        switchComponentExpandableAdapter.setSwitchButtonChangedListener(this);
        switchListView.setAdapter(switchComponentExpandableAdapter);
    }

    @Override
    public void initView(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.component_layout_switch_bar,this,true);
        switchListView = (CustomExpandableListView) rootView.findViewById(R.id.component_layout_switch_bar_expandable_list_view_container);
    }

    @Override
    public ErrorMessageView getErrorMessageView() {
        // This view has no error view of its own; errors go through the adapter instead.
        return null;
    }

    public SwitchComponent setTitle(String title) {
        if (!TextUtils.isEmpty(title)){
            switchComponentExpandableAdapter.setTitle(title);
        }
        return this;
    }

    public SwitchComponent setContent(String content) {
        if (!TextUtils.isEmpty(content)){
            switchComponentExpandableAdapter.setContent(content);
        }
        return this;
    }

    public SwitchComponent setDefaultOpenState(boolean isOpen) {
        switchComponentExpandableAdapter.setOpen(isOpen);
        return this;
    }

    public SwitchComponent setBedInfoData(int position,ArrayList<BedInfoModel> tempBedInfoModels){
        // A null or empty list is ignored and leaves the stored data and the list view unchanged.
        if (tempBedInfoModels!=null && tempBedInfoModels.size()>0){
            // The old list at position is emptied in place before being replaced, so anyone still
            // holding it sees it cleared. Example: position 2 holds 3 entries and gets a new list
            // of 4; the old list becomes empty, slot 2 holds the new list, the adapter is told
            // position 2 and group 0 is expanded.
            if (bedInfoModels.size() > 0 && bedInfoModels.get(position) != null && bedInfoModels.get(position).size() > 0) {
                bedInfoModels.get(position).clear();
            }
            bedInfoModels.put(position,tempBedInfoModels);
            switchComponentExpandableAdapter.setPosition(position);
            refreshChildView();
        }
        return this;
    }

    public SwitchComponent setSwitchComponentDataChangedListener(SwitchComponentDataChangedListener switchComponentDataChangedListener) {
        if (switchComponentDataChangedListener!=null){
            this.switchComponentDataChangedListener = switchComponentDataChangedListener;
            switchComponentExpandableAdapter.setSwitchComponentDataChangedListener(switchComponentDataChangedListener);
        }
        return this;
    }

    private void refreshChildView(){
        switchComponentExpandableAdapter.notifyDataSetChanged();
        switchListView.expandGroup(0);
    }

    @Override
    public void onSwitchButtonChanged(boolean isOpen) {
        // The list is refreshed first; then group 0 follows the switch, expanding when open and
        // collapsing when closed, and the outside listener is told last.
        switchComponentExpandableAdapter.notifyDataSetChanged();
        if (isOpen){
            switchListView.expandGroup(0);
        }else{
            switchListView.collapseGroup(0);
        }
        if (switchComponentDataChangedListener !=null){
            switchComponentDataChangedListener.onParentViewDataChanged(isOpen);
        }
    }

    @Override
    public void setValidateMetaListener(ValidateMetaListener validateMetaListener) {
        super.setValidateMetaListener(validateMetaListener);
        // The listener reaches the adapter only when both are non-null; otherwise only the base
        // class keeps it.
        if (validateMetaListener!=null && switchComponentExpandableAdapter !=null){
            switchComponentExpandableAdapter.setValidateMetaListener(validateMetaListener);
        }
    }

    @Override
    public void showBackValidateError(String error, Object tag) {
        switchComponentExpandableAdapter.showBackValidateError(error,tag);
    }

    @Override
    public <T extends BaseViewComponent> T setBackErrorListener(OnClickListener listener) {
        switchComponentExpandableAdapter.setBackErrorListener(listener);
        return (T)this;
    }

    /**
     * Callbacks for outside code: this view calls onParentViewDataChanged on each switch flip, and
     * the same listener is also handed to the adapter.
     */
    public interface SwitchComponentDataChangedListener {

        void onParentViewDataChanged(boolean isOpen);

        void onChildViewDataChanged(ArrayList<BedInfoModel> bedInfoModels);
    }
}
