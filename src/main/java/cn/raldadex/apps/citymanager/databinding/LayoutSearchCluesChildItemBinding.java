/*
 * Binds one search-result row to a POISearchItemViewModel, where three TextViews follow the
 * model's houseName, houseSubName and cityName observable strings. Both setViewmodel and each
 * field's change callback set a bit in mDirtyFlags and ask for a rebind. executeBindings then
 * reads and clears those bits under the object lock, re-registers listeners on the fields, and
 * refreshes only the views whose bits are set. The static inflate and bind methods create an
 * instance from the row layout.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;

public class LayoutSearchCluesChildItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are located by id. Here the email TextView
     * lands at index 4 of the mapped array, which is why the constructor does not clear its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_search_clues_child_item_tv_email, 4);
    }
    // views
    public final android.widget.TextView layoutSearchCluesChildItemTvEmail;
    public final android.widget.TextView layoutSearchCluesChildItemTvHouseEnName;
    public final android.widget.TextView layoutSearchCluesChildItemTvHouseName;
    public final android.widget.TextView layoutSearchCluesChildItemTvLocation;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private cn.raldadex.apps.citymanager.viewmodel.POISearchItemViewModel mViewmodel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutSearchCluesChildItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 3 is the number of observable slots this binding can listen to; slots 0, 1 and 2 are
        // the ones executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 3);
        // Walks the root's view tree into a 5-entry array: the tagged views at indexes 0 to 3 and
        // the id-mapped email view at index 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutSearchCluesChildItemTvEmail = (android.widget.TextView) bindings[4];
        this.layoutSearchCluesChildItemTvHouseEnName = (android.widget.TextView) bindings[3];
        // These views were found through their binding tags, so the tags are cleared once each
        // view is held in a field.
        this.layoutSearchCluesChildItemTvHouseEnName.setTag(null);
        this.layoutSearchCluesChildItemTvHouseName = (android.widget.TextView) bindings[1];
        this.layoutSearchCluesChildItemTvHouseName.setTag(null);
        this.layoutSearchCluesChildItemTvLocation = (android.widget.TextView) bindings[2];
        this.layoutSearchCluesChildItemTvLocation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind even before any view model is set; with no model, all three
        // texts are set to null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings,
                // so this bit alone makes all three text views refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 36 is the only variable id this binding accepts, and it is the same id setViewmodel
            // reports through notifyPropertyChanged. Any other id returns false, telling the
            // caller the variable is not part of this layout.
            case 36 :
                setViewmodel((cn.raldadex.apps.citymanager.viewmodel.POISearchItemViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Accepts null; on the next bind that unregisters all three field listeners and blanks the
     * text views. Bit 0x8 matches all three field masks, so every field is re-read from the new
     * model.
     */
    public void setViewmodel(cn.raldadex.apps.citymanager.viewmodel.POISearchItemViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public cn.raldadex.apps.citymanager.viewmodel.POISearchItemViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0 is
        // houseSubName, 1 is houseName and 2 is cityName. Returning true tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHouseSubName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelHouseName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCityName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHouseSubName(android.databinding.ObservableField<java.lang.String> ViewmodelHouseSubName, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports its change with field id 0. Only that id marks the
            // sub-name bit; any other id is ignored and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelHouseName(android.databinding.ObservableField<java.lang.String> ViewmodelHouseName, int fieldId) {
        switch (fieldId) {
            // Same rule for the house name, which sets bit 0x2.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelCityName(android.databinding.ObservableField<java.lang.String> ViewmodelCityName, int fieldId) {
        switch (fieldId) {
            // Same rule for the city name, which sets bit 0x4.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelHouseSubNameGet = null;
        java.lang.String viewmodelHouseNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelHouseSubName = null;
        android.databinding.ObservableField<java.lang.String> viewmodelHouseName = null;
        cn.raldadex.apps.citymanager.viewmodel.POISearchItemViewModel viewmodel = mViewmodel;
        android.databinding.ObservableField<java.lang.String> viewmodelCityName = null;
        java.lang.String viewmodelCityNameGet = null;

        // 0x1f is the union of every bit, so this outer test skips the reads only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, so the sub name is re-read on a full invalidate, a new
            // model, or its own change. Example: houseName.set(...) sets only 0x2, so this block
            // and the city block are skipped and only the house-name view is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.houseSubName
                        viewmodelHouseSubName = viewmodel.houseSubName;
                    }
                    // Re-registering points slot 0 at the current field. Passing null when there
                    // is no model drops the previous listener, so an old model no longer triggers
                    // rebinds.
                    updateRegistration(0, viewmodelHouseSubName);


                    if (viewmodelHouseSubName != null) {
                        // read viewmodel.houseSubName.get()
                        viewmodelHouseSubNameGet = viewmodelHouseSubName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.houseName
                        viewmodelHouseName = viewmodel.houseName;
                    }
                    updateRegistration(1, viewmodelHouseName);


                    if (viewmodelHouseName != null) {
                        // read viewmodel.houseName.get()
                        viewmodelHouseNameGet = viewmodelHouseName.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.cityName
                        viewmodelCityName = viewmodel.cityName;
                    }
                    updateRegistration(2, viewmodelCityName);


                    if (viewmodelCityName != null) {
                        // read viewmodel.cityName.get()
                        viewmodelCityNameGet = viewmodelCityName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // May receive null when the model or the field is null, which clears the view instead
            // of leaving stale text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.layoutSearchCluesChildItemTvHouseEnName, viewmodelHouseSubNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.layoutSearchCluesChildItemTvHouseName, viewmodelHouseNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.layoutSearchCluesChildItemTvLocation, viewmodelCityNameGet);
        }
    }

    public static LayoutSearchCluesChildItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSearchCluesChildItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and constructs this
        // binding.
        return (LayoutSearchCluesChildItemBinding)android.databinding.DataBindingUtil.<LayoutSearchCluesChildItemBinding>inflate(inflater, cn.raldadex.apps.citymanager.R.layout.layout_search_clues_child_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutSearchCluesChildItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSearchCluesChildItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, then checks and binds the result.
        return bind(inflater.inflate(cn.raldadex.apps.citymanager.R.layout.layout_search_clues_child_item, null, false), bindingComponent);
    }
    public static LayoutSearchCluesChildItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSearchCluesChildItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose root tag does not name this layout fails here with a RuntimeException,
        // rather than being mapped into the wrong fields.
        if (!"layout/layout_search_clues_child_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSearchCluesChildItemBinding(bindingComponent, view);
    }
}
