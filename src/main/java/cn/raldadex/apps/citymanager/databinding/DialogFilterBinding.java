/*
 * Connects the filter dialog's views to a FilterViewModel and a FilterData object. The bound
 * values are the two checkboxes' checked states, the change commands attached to those checkboxes,
 * and the range seek bar's bounds and selected span. Setters and observed FilterData property
 * changes set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits, reads only the values whose bits are set, and pushes them through FilterViewModel's
 * static helpers. Instances come from inflate or bind, which check the root view's tag before
 * constructing.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.FilterData;
import cn.raldadex.apps.citymanager.view.RangeSeekBar;
import cn.raldadex.apps.citymanager.viewmodel.FilterViewModel;

public class DialogFilterBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no bound expressions to slots 4 to 7 of the bindings array;
     * slots 0 to 3 are the views that carry expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lly_filtertasktype, 4);
        sViewsWithIds.put(R.id.rg_mine, 5);
        sViewsWithIds.put(R.id.btn_reset, 6);
        sViewsWithIds.put(R.id.btn_filter, 7);
    }
    // views
    public final android.widget.Button btnFilter;
    public final android.widget.Button btnReset;
    public final android.widget.CheckBox cbMine;
    public final android.widget.CheckBox cbMineCollect;
    public final android.widget.LinearLayout llyFiltertasktype;
    private final android.widget.ScrollView mboundView0;
    public final RangeSeekBar rangeseekbar;
    public final android.widget.LinearLayout rgMine;
    // variables
    private FilterViewModel mViewmodel;
    private FilterData mData;

    public DialogFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; only slot 0 is used, and setData registers
        // FilterData there.
        super(bindingComponent, root, 1);
        // 8 is the size of the bindings array, matching slots 0 to 7 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnFilter = (android.widget.Button) bindings[7];
        this.btnReset = (android.widget.Button) bindings[6];
        this.cbMine = (android.widget.CheckBox) bindings[1];
        // Views that carry expressions have their tag cleared once they are mapped.
        this.cbMine.setTag(null);
        this.cbMineCollect = (android.widget.CheckBox) bindings[2];
        this.cbMineCollect.setTag(null);
        this.llyFiltertasktype = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rangeseekbar = (RangeSeekBar) bindings[3];
        this.rangeseekbar.setTag(null);
        this.rgMine = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is never set by a single property, but every mask tested in
                // executeBindings includes it, so this forces every view to refresh; for example
                // 0x100 & 0x161 is nonzero, so the range is applied.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable ids: 36 = viewmodel, 8 = data
        if (36 == variableId) {
            setViewmodel((FilterViewModel) variable);
        }
        else if (8 == variableId) {
            setData((FilterData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(FilterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 alone triggers a rebind of only the two checkbox commands (mask 0x102), not
            // of any data-driven value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public FilterViewModel getViewmodel() {
        return mViewmodel;
    }
    public void setData(FilterData Data) {
        // Moves the property listener in slot 0 onto the new object, so onFieldChange receives its
        // later changes.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in each data mask (0x105, 0x109, 0x161, 0x191), so replacing the object
            // refreshes both checkboxes and the seek bar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public FilterData getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((FilterData) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a FilterData property id into one dirty bit, so a later pass touches only the
     * views that read that property; returning true asks for a rebind.
     */
    private boolean onChangeData(FilterData Data, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // data.isOnlyShowMe
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // data.isOnlyCollection
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // data.bountyFrom
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // data.maxBounty
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // data.minBounty
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // data.bountyTo
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property ids not listed leave the flags unchanged and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving while this pass
        // runs sets fresh bits and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsOnlyShowMe = false;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Boolean> viewmodelMineCommand = null;
        int dataBountyFrom = 0;
        int dataMinBounty = 0;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Boolean> viewmodelMineCollectCommand = null;
        int dataMaxBounty = 0;
        cn.raldadex.apps.citymanager.viewmodel.FilterViewModel viewmodel = mViewmodel;
        int dataBountyTo = 0;
        cn.raldadex.apps.citymanager.bean.FilterData data = mData;
        boolean dataIsOnlyCollection = false;

        // Runs when the view model changed (0x2) or on full invalidation (0x100).
        if ((dirtyFlags & 0x102L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.mineCollectCommand
                    viewmodelMineCollectCommand = viewmodel.mineCollectCommand;
                    // read viewmodel.mineCommand
                    viewmodelMineCommand = viewmodel.mineCommand;
                }
        }
        // 0x1fd is every bit except 0x2, so any data-related change enters this block.
        if ((dirtyFlags & 0x1fdL) != 0) {

                // With null data, the locals keep their defaults: both checkboxes unchecked and
                // every bounty value 0.
                if ((dirtyFlags & 0x109L) != 0 && data != null) {
                    // read data.isOnlyCollection
                    dataIsOnlyCollection = data.getIsOnlyCollection();
                }
                // Minimum and maximum are read together because setRange needs both; a minBounty
                // change sets 0x40, and 0x40 & 0x161 is nonzero, so both are refreshed.
                if ((dirtyFlags & 0x161L) != 0 && data != null) {
                    // read data.maxBounty
                    dataMaxBounty = data.getMaxBounty();
                    // read data.minBounty
                    dataMinBounty = data.getMinBounty();
                }
                // 0x191 covers bountyFrom (0x10) and bountyTo (0x80), so either end changing
                // re-reads both.
                if ((dirtyFlags & 0x191L) != 0 && data != null) {
                    // read data.bountyTo
                    dataBountyTo = data.getBountyTo();
                    // read data.bountyFrom
                    dataBountyFrom = data.getBountyFrom();
                }
                if ((dirtyFlags & 0x105L) != 0 && data != null) {
                    // read data.isOnlyShowMe
                    dataIsOnlyShowMe = data.getIsOnlyShowMe();
                }
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // If the view model is null, both checkboxes receive null commands.
            FilterViewModel.setCheckChageCommand(this.cbMine, viewmodelMineCommand);
            FilterViewModel.setCheckChageCommand(this.cbMineCollect, viewmodelMineCollectCommand);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            FilterViewModel.setCheck(this.cbMine, dataIsOnlyShowMe);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            FilterViewModel.setCheck(this.cbMineCollect, dataIsOnlyCollection);
        }
        if ((dirtyFlags & 0x191L) != 0) {

            // The selected span is applied when either of its ends or the whole object changed.
            FilterViewModel.setSelectValue(this.rangeseekbar, dataBountyFrom, dataBountyTo);
        }
        if ((dirtyFlags & 0x161L) != 0) {

            FilterViewModel.setRange(this.rangeseekbar, dataMinBounty, dataMaxBounty);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static DialogFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The resource id lets the library return the binding for this layout and attach it to the
        // root when requested.
        return DataBindingUtil.<DialogFilterBinding>inflate(inflater, R.layout.dialog_filter, root, attachToRoot, bindingComponent);
    }
    public static DialogFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogFilterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.dialog_filter, null, false), bindingComponent);
    }
    public static DialogFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout by its tag, throwing before any slot is
        // cast.
        if (!"layout/dialog_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFilterBinding(bindingComponent, view);
    }
}
