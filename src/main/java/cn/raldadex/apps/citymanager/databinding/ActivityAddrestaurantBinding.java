/*
 * Binds the add-restaurant screen's views to an AddRestaurantViewModel through Android data
 * binding. Four ObservableBoolean fields on the view model set the visibility of four jump views
 * and whether three other views are clickable. Setting the view model, calling invalidateAll, or
 * changing one of the observed booleans sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose group of bits
 * is set. Instances come from the static inflate or bind methods, which need the root view to
 * carry this layout's binding tag.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.HunterJumpView;
import cn.raldadex.apps.citymanager.view.HunterModuleTitleView;
import cn.raldadex.apps.citymanager.viewmodel.AddRestaurantViewModel;

public class ActivityAddrestaurantBinding extends ViewDataBinding {
    
    /**
     * There are no included layouts, so mapBindings gets null here and this binding has no child
     * bindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to their slots in the
     * bindings array, 8 to 16; slots 0 to 7 are filled from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hmtv_nameaddress, 8);
        sViewsWithIds.put(R.id.hmtv_sevices, 9);
        sViewsWithIds.put(R.id.hmtv_facilities, 10);
        sViewsWithIds.put(R.id.hmtv_photo, 11);
        sViewsWithIds.put(R.id.hmtv_recommendation, 12);
        sViewsWithIds.put(R.id.hmtv_specialty, 13);
        sViewsWithIds.put(R.id.rl_addspecialty, 14);
        sViewsWithIds.put(R.id.tv_title_addroominfo, 15);
        sViewsWithIds.put(R.id.hmtv_sure, 16);
    }
    // views
    public final HunterJumpView hjvPoidetail;
    public final HunterJumpView hjvSave;
    public final HunterJumpView hjvSign;
    public final HunterJumpView hjvSubmit;
    /**
     * Made clickable or not by viewmodel.isClickExample, the same flag that shows or hides
     * hjvPoidetail.
     */
    public final HunterModuleTitleView hmtvExample;
    public final HunterModuleTitleView hmtvFacilities;
    public final HunterModuleTitleView hmtvNameaddress;
    public final HunterModuleTitleView hmtvPhoto;
    public final HunterModuleTitleView hmtvRecommendation;
    public final HunterModuleTitleView hmtvSevices;
    public final HunterModuleTitleView hmtvSpecialty;
    public final HunterModuleTitleView hmtvSure;
    public final RelativeLayout rlAddspecialty;
    public final ScrollView slvExample;
    public final TextView tvSave;
    public final TextView tvSubmit;
    public final TextView tvTitleAddroominfo;
    // variables
    private AddRestaurantViewModel mViewmodel;

    public ActivityAddrestaurantBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable fields this binding can listen to; their local ids 0
        // to 3 are the indices passed to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 4);
        // 17 is the size of the bindings array, one slot for each index from 0 to 16.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.hjvPoidetail = (HunterJumpView) bindings[2];
        // Views found through their binding tag get that tag cleared once stored; the id-only
        // views from sViewsWithIds are left as they are.
        this.hjvPoidetail.setTag(null);
        this.hjvSave = (HunterJumpView) bindings[6];
        this.hjvSave.setTag(null);
        this.hjvSign = (HunterJumpView) bindings[3];
        this.hjvSign.setTag(null);
        this.hjvSubmit = (HunterJumpView) bindings[7];
        this.hjvSubmit.setTag(null);
        this.hmtvExample = (HunterModuleTitleView) bindings[1];
        this.hmtvExample.setTag(null);
        this.hmtvFacilities = (HunterModuleTitleView) bindings[10];
        this.hmtvNameaddress = (HunterModuleTitleView) bindings[8];
        this.hmtvPhoto = (HunterModuleTitleView) bindings[11];
        this.hmtvRecommendation = (HunterModuleTitleView) bindings[12];
        this.hmtvSevices = (HunterModuleTitleView) bindings[9];
        this.hmtvSpecialty = (HunterModuleTitleView) bindings[13];
        this.hmtvSure = (HunterModuleTitleView) bindings[16];
        this.rlAddspecialty = (RelativeLayout) bindings[14];
        this.slvExample = (ScrollView) bindings[0];
        this.slvExample.setTag(null);
        this.tvSave = (TextView) bindings[4];
        this.tvSave.setTag(null);
        this.tvSubmit = (TextView) bindings[5];
        this.tvSubmit.setTag(null);
        this.tvTitleAddroominfo = (TextView) bindings[15];
        setRootTag(root);
        // This runs after the mDirtyFlags initializer, replacing its all-ones value with only the
        // invalidate-all bit 0x20, so the first executeBindings recomputes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 is in every mask executeBindings tests, so it
                // alone forces every view to be rebound and any other pending bits add nothing.
                mDirtyFlags = 0x20l;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a variable, a field change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36: viewmodel
        if (36 == variableId) {
            setViewmodel((cn.raldadex.apps.citymanager.viewmodel.AddRestaurantViewModel) variable);
        }
        else {
            // Returns false for any id other than 36, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in all four view masks, so replacing the view model rereads all four booleans
     * and moves each observer registration to the new model's fields. A null view model leaves
     * every boolean false, which hides the four jump views and makes the three other views
     * unclickable.
     */
    public void setViewmodel(AddRestaurantViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public AddRestaurantViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 is
        // isSaveClick, 1 isSubmitClick, 2 isClickExample and 3 isSignJumpViewVisible. Returning
        // true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsSaveClick((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelIsSubmitClick((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelIsClickExample((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelIsSignJumpViewVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsSaveClick(android.databinding.ObservableBoolean ViewmodelIsSaveClick, int fieldId) {
        // ObservableBoolean reports a change with fieldId 0, so only that id marks the flag dirty;
        // for isSaveClick the bit is 0x1.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSubmitClick(android.databinding.ObservableBoolean ViewmodelIsSubmitClick, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsClickExample(android.databinding.ObservableBoolean ViewmodelIsClickExample, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSignJumpViewVisible(android.databinding.ObservableBoolean ViewmodelIsSignJumpViewVisible, int fieldId) {
        // Bits 0x1, 0x2, 0x4 and 0x8 each belong to one boolean and sit in only one of the
        // per-view masks, so one change rebinds only that boolean's views.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8l;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before binding, so a change that arrives
        // mid-pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsSaveClickViewVISIBLEViewGONE = 0;
        boolean viewmodelIsClickExampleGet = false;
        boolean viewmodelIsSubmitClickGet = false;
        int viewmodelIsSignJumpViewVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewmodelIsSaveClick = null;
        android.databinding.ObservableBoolean viewmodelIsSubmitClick = null;
        boolean viewmodelIsSignJumpViewVisibleGet = false;
        android.databinding.ObservableBoolean viewmodelIsClickExample = null;
        boolean viewmodelIsSaveClickGet = false;
        cn.raldadex.apps.citymanager.viewmodel.AddRestaurantViewModel viewmodel = mViewmodel;
        android.databinding.ObservableBoolean viewmodelIsSignJumpViewVisible = null;
        int viewmodelIsSubmitClickViewVISIBLEViewGONE = 0;
        int viewmodelIsClickExampleViewVISIBLEViewGONE = 0;

        // 0x3f covers all six input bits: the four field bits, 0x10 for a new view model and 0x20
        // for invalidateAll.
        if ((dirtyFlags & 0x3fl) != 0) {


            // 0x31 is isSaveClick's own bit 0x1 plus 0x10 and 0x20, and the other blocks use 0x32,
            // 0x34 and 0x38 the same way. For example, after viewmodel.isSaveClick.set(true) the
            // flags are 0x1, so only this block runs and reads true: hjvSave becomes VISIBLE and
            // tvSave clickable, while the other views keep their state.
            if ((dirtyFlags & 0x31l) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isSaveClick
                    viewmodelIsSaveClick = viewmodel.isSaveClick;
                }
                // Re-registers the listener at local id 0 on the current field object, or drops it
                // when the field is null, so later changes to that field reach onFieldChange.
                updateRegistration(0, viewmodelIsSaveClick);


                // With no view model or a null field the value stays false, which gives View.GONE.
                if (viewmodelIsSaveClick != null) {
                    // read viewmodel.isSaveClick.get()
                    viewmodelIsSaveClickGet = viewmodelIsSaveClick.get();
                }
            if((dirtyFlags & 0x31l) != 0) {
                if(viewmodelIsSaveClickGet) {
                        dirtyFlags |= 0x80l;
                }
                else {
                        dirtyFlags |= 0x40l;
                }
            }


                // read viewmodel.isSaveClick.get() ? View.VISIBLE : View.GONE
                viewmodelIsSaveClickViewVISIBLEViewGONE = ((viewmodelIsSaveClickGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32l) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.isSubmitClick
                    viewmodelIsSubmitClick = viewmodel.isSubmitClick;
                }
                updateRegistration(1, viewmodelIsSubmitClick);


                if (viewmodelIsSubmitClick != null) {
                    // read viewmodel.isSubmitClick.get()
                    viewmodelIsSubmitClickGet = viewmodelIsSubmitClick.get();
                }
            if((dirtyFlags & 0x32l) != 0) {
                if(viewmodelIsSubmitClickGet) {
                        dirtyFlags |= 0x200l;
                }
                else {
                        dirtyFlags |= 0x100l;
                }
            }


                // read viewmodel.isSubmitClick.get() ? View.VISIBLE : View.GONE
                viewmodelIsSubmitClickViewVISIBLEViewGONE = ((viewmodelIsSubmitClickGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34l) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.isClickExample
                    viewmodelIsClickExample = viewmodel.isClickExample;
                }
                updateRegistration(2, viewmodelIsClickExample);


                if (viewmodelIsClickExample != null) {
                    // read viewmodel.isClickExample.get()
                    viewmodelIsClickExampleGet = viewmodelIsClickExample.get();
                }
            if((dirtyFlags & 0x34l) != 0) {
                if(viewmodelIsClickExampleGet) {
                        dirtyFlags |= 0x2000l;
                }
                else {
                        dirtyFlags |= 0x1000l;
                }
            }


                // read viewmodel.isClickExample.get() ? View.VISIBLE : View.GONE
                viewmodelIsClickExampleViewVISIBLEViewGONE = ((viewmodelIsClickExampleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38l) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.isSignJumpViewVisible
                    viewmodelIsSignJumpViewVisible = viewmodel.isSignJumpViewVisible;
                }
                // isSignJumpViewVisible controls only hjvSign's visibility; no clickable state is
                // derived from it.
                updateRegistration(3, viewmodelIsSignJumpViewVisible);


                if (viewmodelIsSignJumpViewVisible != null) {
                    // read viewmodel.isSignJumpViewVisible.get()
                    viewmodelIsSignJumpViewVisibleGet = viewmodelIsSignJumpViewVisible.get();
                }
            if((dirtyFlags & 0x38l) != 0) {
                if(viewmodelIsSignJumpViewVisibleGet) {
                        dirtyFlags |= 0x800l;
                }
                else {
                        dirtyFlags |= 0x400l;
                }
            }


                // read viewmodel.isSignJumpViewVisible.get() ? View.VISIBLE : View.GONE
                viewmodelIsSignJumpViewVisibleViewVISIBLEViewGONE = ((viewmodelIsSignJumpViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34l) != 0) {

                // Views are written only for groups whose bits were set, using the values computed
                // above; isClickExample sets both hjvPoidetail's visibility and hmtvExample's
                // clickability.
                this.hjvPoidetail.setVisibility(viewmodelIsClickExampleViewVISIBLEViewGONE);
                this.hmtvExample.setClickable(viewmodelIsClickExampleGet);
        }
        if ((dirtyFlags & 0x31l) != 0) {

                this.hjvSave.setVisibility(viewmodelIsSaveClickViewVISIBLEViewGONE);
                this.tvSave.setClickable(viewmodelIsSaveClickGet);
        }
        if ((dirtyFlags & 0x38l) != 0) {

                this.hjvSign.setVisibility(viewmodelIsSignJumpViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32l) != 0) {

                this.hjvSubmit.setVisibility(viewmodelIsSubmitClickViewVISIBLEViewGONE);
                this.tvSubmit.setClickable(viewmodelIsSubmitClickGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;

    public static ActivityAddrestaurantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddrestaurantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddrestaurantBinding) DataBindingUtil.inflate(inflater, R.layout.activity_addrestaurant, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddrestaurantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddrestaurantBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the result through bind.
        return bind(inflater.inflate(R.layout.activity_addrestaurant, null, false), bindingComponent);
    }

    public static ActivityAddrestaurantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddrestaurantBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is the marker data binding writes on this layout's root. Any other view,
        // including the root of a different layout, throws a RuntimeException instead of being
        // bound.
        if (!"layout/activity_addrestaurant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddrestaurantBinding(bindingComponent, view);
    }
}
