/*
 * Binds the POI detail activity layout to a POIDetailViewModel. It maps the inflated views into
 * fields and records changed inputs as bits in one dirty-flag word. On rebind it reads two
 * ObservableBoolean flags from the view model to show or hide the jump view and the image, and
 * hands the view model to the included toolbar binding. Setters and observer callbacks only set
 * bits and request a rebind; executeBindings takes and clears the bits under the lock, then
 * applies only the updates those bits select.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.HunterJumpView;
import cn.raldadex.apps.citymanager.view.POICardView;
import cn.raldadex.apps.citymanager.viewmodel.POIDetailViewModel;

public class ActivityPoiinfoDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in total: the root layout (slot 0) includes the toolbar layout, whose
        // binding lands in slot 3, while the two id-only views take slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_poiinfo_toolbar"},
            new int[] {3},
            new int[] {R.layout.view_poiinfo_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.elv_poi, 4);
        sViewsWithIds.put(R.id.pcv_alert, 5);
    }
    // views
    public final ExpandableListView elvPoi;
    public final HunterJumpView hjvPoidetail;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    public final POICardView pcvAlert;
    public final ViewPoiinfoToolbarBinding poidetailToolbar;
    // variables
    private POIDetailViewModel mViewmodel;
    /**
     * Bits: 0x1 card-visibility observable changed, 0x2 toolbar binding changed, 0x4
     * jump-visibility observable changed, 0x8 view model replaced, 0x10 invalidate all;
     * executeBindings adds 0x20/0x40 and 0x80/0x100 to its local copy. Starting at -1L marks
     * everything dirty until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public ActivityPoiinfoDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, matching the ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.elvPoi = (ExpandableListView) bindings[4];
        this.hjvPoidetail = (HunterJumpView) bindings[1];
        // mapBindings found these views by their binding tags; clearing them leaves each view's
        // tag free for other use.
        this.hjvPoidetail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.pcvAlert = (POICardView) bindings[5];
        this.poidetailToolbar = (ViewPoiinfoToolbarBinding) bindings[3];
        // Registering the toolbar as a contained binding links its changes to this binding, which
        // is why invalidateAll and hasPendingBindings also ask the toolbar.
        setContainedBinding(this.poidetailToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x19, 0x1c, 0x18), so the
                // next pass refreshes all views.
                mDirtyFlags = 0x10L;
        }
        poidetailToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding or the contained toolbar still has dirty
        // bits.
        if (poidetailToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The only variable accepted is id 36, the same id setViewmodel reports through
            // notifyPropertyChanged; any other id returns false so callers know it was not set.
            case 36 :
                setViewmodel((POIDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which falls in all three masks, so both visibilities are re-read and the
     * toolbar gets the new model. A null model is allowed: executeBindings then treats both flags
     * as false, so both views become GONE.
     */
    public void setViewmodel(POIDetailViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public POIDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 are the slots executeBindings registers with updateRegistration; returning
        // true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsPoiCardViewVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePoidetailToolbar((ViewPoiinfoToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelIsHunterJumpViewVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsPoiCardViewVisible(ObservableBoolean ViewmodelIsPoiCardViewVisible, int fieldId) {
        // Only fieldId 0 sets the dirty bit; any other field id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePoidetailToolbar(ViewPoiinfoToolbarBinding PoidetailToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelIsHunterJumpViewVisible(ObservableBoolean ViewmodelIsHunterJumpViewVisible, int fieldId) {
        switch (fieldId) {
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
        // Copy and clear the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another rebind rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewmodelIsPoiCardViewVisible = null;
        boolean viewmodelIsHunterJumpViewVisibleGet = false;
        cn.raldadex.apps.citymanager.viewmodel.POIDetailViewModel viewmodel = mViewmodel;
        int viewmodelIsPoiCardViewVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewmodelIsHunterJumpViewVisible = null;
        int viewmodelIsHunterJumpViewVisibleViewVISIBLEViewGONE = 0;
        boolean viewmodelIsPoiCardViewVisibleGet = false;

        // 0x1d is 0x1|0x4|0x8|0x10; when only the toolbar bit 0x2 is set, no view model values
        // need reading.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 covers the card observable, a new view model, or invalidate-all; e.g. after
            // setViewmodel (0x8), 0x8 & 0x19 is non-zero, so the flag is re-read.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewmodel.isPoiCardViewVisible
                    viewmodelIsPoiCardViewVisible = viewmodel != null ? viewmodel.isPoiCardViewVisible : null;
                    // Points listener slot 0 at whatever observable the current view model holds,
                    // so later set() calls on it reach onFieldChange case 0.
                    updateRegistration(0, viewmodelIsPoiCardViewVisible);
                    // read viewmodel.isPoiCardViewVisible.get()
                    viewmodelIsPoiCardViewVisibleGet = viewmodelIsPoiCardViewVisible != null ? viewmodelIsPoiCardViewVisible.get() : false;
                if((dirtyFlags & 0x19L) != 0) {
                    // The extra bits only record which branch the value took in the local copy.
                    if(viewmodelIsPoiCardViewVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewmodel.isPoiCardViewVisible.get() ? View.VISIBLE : View.GONE
                    viewmodelIsPoiCardViewVisibleViewVISIBLEViewGONE = viewmodelIsPoiCardViewVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1c is 0x4|0x8|0x10: the jump observable, a new view model, or invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewmodel.isHunterJumpViewVisible
                    viewmodelIsHunterJumpViewVisible = viewmodel != null ? viewmodel.isHunterJumpViewVisible : null;
                    // Slot 2 follows the jump-visibility observable the same way slot 0 follows
                    // the card one.
                    updateRegistration(2, viewmodelIsHunterJumpViewVisible);
                    // read viewmodel.isHunterJumpViewVisible.get()
                    viewmodelIsHunterJumpViewVisibleGet = viewmodelIsHunterJumpViewVisible != null ? viewmodelIsHunterJumpViewVisible.get() : false;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelIsHunterJumpViewVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewmodel.isHunterJumpViewVisible.get() ? View.VISIBLE : View.GONE
                    viewmodelIsHunterJumpViewVisibleViewVISIBLEViewGONE = viewmodelIsHunterJumpViewVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The jump view follows isHunterJumpViewVisible; VISIBLE when true, GONE when false or
        // missing.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.hjvPoidetail.setVisibility(viewmodelIsHunterJumpViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The image view follows isPoiCardViewVisible; pcvAlert itself is never changed here.
            this.mboundView2.setVisibility(viewmodelIsPoiCardViewVisibleViewVISIBLEViewGONE);
        }
        // 0x18 is a new view model or invalidate-all; only then is the toolbar given the model.
        if ((dirtyFlags & 0x18L) != 0) {

            this.poidetailToolbar.setViewmodel(viewmodel);
        }
        // Run the toolbar's own pending bindings now, after it has received the current view
        // model.
        executeBindingsOn(poidetailToolbar);
    }

    public static ActivityPoiinfoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPoiinfoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPoiinfoDetailBinding>inflate(inflater, R.layout.activity_poiinfo_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityPoiinfoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPoiinfoDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting view.
        return bind(inflater.inflate(R.layout.activity_poiinfo_detail, null, false), bindingComponent);
    }
    public static ActivityPoiinfoDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPoiinfoDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag can be bound; a view from another layout
        // fails with a RuntimeException showing the tag it had.
        if (!"layout/activity_poiinfo_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPoiinfoDetailBinding(bindingComponent, view);
    }
}
