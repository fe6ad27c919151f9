/*
 * Binds the activity_main layout to three view models by holding typed references to its views and
 * two nested bindings, and by turning observable booleans on the home and NPC models into view
 * visibility. Setters and observable-field callbacks only record change bits in mDirtyFlags under
 * the object's lock and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The header and NPC models are passed on to the
 * nested bindings, whose own pending work runs at the end of each pass. Instances come from the
 * static inflate and bind methods, which check the root view's tag.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.viewmodel.HeaderViewModel;
import cn.raldadex.apps.citymanager.viewmodel.HomeViewModel;
import cn.raldadex.apps.citymanager.viewmodel.NPCViewModel;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Describes the layouts included inside the view at slot 1; the static block below fills it
     * before any instance is built.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, so the
     * constructor can still reach those views by index.
     */
    private static final SparseIntArray sViewsWithIds;
    private NPCViewModel mNpc;
    private HeaderViewModel mHeader;
    private HomeViewModel mHome;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x100,
     * so a new instance begins with a single full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.FrameLayout frameHome;
    public final android.webkit.WebView homePageWebview;
    public final android.view.View layoutHomeBottom;
    public final android.view.View layoutShareContainer;
    public final android.widget.RelativeLayout llyGuideBg;
    public final android.widget.RelativeLayout llyGuidebg;
    public final cn.raldadex.apps.citymanager.view.POICardView markerViewContainer;
    private final android.widget.RelativeLayout mboundView1;
    private final cn.raldadex.apps.citymanager.databinding.ViewCommonHeaderBinding mboundView11;
    private final cn.raldadex.apps.citymanager.view.HunterJumpView mboundView4;
    public final cn.raldadex.apps.citymanager.databinding.LayoutNpcBinding rlyNpc;
    static {
        // The two included layouts go into slots 6 and 7, which the constructor casts to the
        // header and NPC binding types.
        sIncludes.setIncludes(1, 
            new String[] {"view_common_header", "layout_npc"},
            new int[] {6, 7},
            new int[] {R.layout.view_common_header,
                R.layout.layout_npc});
        // Slots 8, 9 and 10 match the indexes the constructor reads for the web view, the frame
        // and the share container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_page_webview, 8);
        sViewsWithIds.put(R.id.frame_home, 9);
        sViewsWithIds.put(R.id.layout_share_container, 10);
    }
    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The count of 5 matches the five observable slots, 0 to 4, handled in onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the inflated tree once and fills an array whose used indexes run from 0 to 10;
        // each field below is taken from a fixed index.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clears the tag left on the view after mapping, so the view carries no binding tag.
        this.drawerLayout.setTag(null);
        this.frameHome = (android.widget.FrameLayout) bindings[9];
        this.homePageWebview = (android.webkit.WebView) bindings[8];
        this.layoutHomeBottom = (android.view.View) bindings[1];
        this.layoutHomeBottom.setTag(null);
        this.layoutShareContainer = (android.view.View) bindings[10];
        this.layoutShareContainer.setTag(null);
        this.llyGuideBg = (android.widget.RelativeLayout) bindings[2];
        this.llyGuideBg.setTag(null);
        this.llyGuidebg = (android.widget.RelativeLayout) bindings[5];
        this.llyGuidebg.setTag(null);
        this.markerViewContainer = (cn.raldadex.apps.citymanager.view.POICardView) bindings[3];
        this.markerViewContainer.setTag(null);
        // Slot 1 is the same view as layoutHomeBottom, held again with a RelativeLayout type; the
        // includes declared for slot 1 live inside it.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cn.raldadex.apps.citymanager.databinding.ViewCommonHeaderBinding) bindings[6];
        // Registers the nested header binding as a child of this one, so its changes can reach
        // this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView4 = (cn.raldadex.apps.citymanager.view.HunterJumpView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlyNpc = (cn.raldadex.apps.citymanager.databinding.LayoutNpcBinding) bindings[7];
        setContainedBinding(this.rlyNpc);
        // Ties this binding to the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view, even if no model is ever
        // supplied.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any partial bits are replaced by the single bit that
                // every mask tested in executeBindings includes.
                mDirtyFlags = 0x100L;
        }
        // The nested bindings are invalidated as well, so a full rebind also refreshes the header
        // and NPC layouts.
        mboundView11.invalidateAll();
        rlyNpc.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (rlyNpc.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setNpc((NPCViewModel) variable);
        }
        else if (12 == variableId) {
            setHeader((HeaderViewModel) variable);
        }
        else if (13 == variableId) {
            setHome((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored outside the lock and only the dirty bit is set inside it. The rebind
     * request schedules a later executeBindings pass rather than updating views right away, so
     * several setter calls in a row end up in one pass.
     */
    public void setNpc(NPCViewModel Npc) {
        this.mNpc = Npc;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public NPCViewModel getNpc() {
        return mNpc;
    }
    /**
     * Bit 0x40 is tested only by the mask 0x140, so a new header is only forwarded to the nested
     * header binding and touches no view here.
     */
    public void setHeader(HeaderViewModel Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public HeaderViewModel getHeader() {
        return mHeader;
    }
    /**
     * Bit 0x80 is part of the masks for all three home-driven visibilities, so replacing the home
     * model re-reads all three of its observables.
     */
    public void setHome(HomeViewModel Home) {
        this.mHome = Home;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public HomeViewModel getHome() {
        return mHome;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeIsPreyJumpVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNpcIsNPCVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRlyNpc((cn.raldadex.apps.citymanager.databinding.LayoutNpcBinding) object, fieldId);
            case 3 :
                return onChangeHomeIsGuidStartVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHomeIsPOICardViewVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeIsPreyJumpVisible(android.databinding.ObservableBoolean HomeIsPreyJumpVisible, int fieldId) {
        // Only fieldId 0 is handled; any other id marks nothing and returns false, so no rebind
        // follows.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeNpcIsNPCVisible(android.databinding.ObservableBoolean NpcIsNPCVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRlyNpc(cn.raldadex.apps.citymanager.databinding.LayoutNpcBinding RlyNpc, int fieldId) {
        // Sets bit 0x4 when the nested NPC binding reports a change in its slot 0.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeHomeIsGuidStartVisible(android.databinding.ObservableBoolean HomeIsGuidStartVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeHomeIsPOICardViewVisible(android.databinding.ObservableBoolean HomeIsPOICardViewVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets new bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int npcIsNPCVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean npcIsNPCVisible = null;
        int homeIsPreyJumpVisibleViewVISIBLEViewGONE = 0;
        boolean homeIsPOICardViewVisibleGet = false;
        boolean npcIsNPCVisibleGet = false;
        boolean homeIsPreyJumpVisibleGet = false;
        boolean homeIsGuidStartVisibleGet = false;
        android.databinding.ObservableBoolean homeIsPreyJumpVisible = null;
        int homeIsGuidStartVisibleViewVISIBLEViewGONE = 0;
        cn.raldadex.apps.citymanager.viewmodel.NPCViewModel npc = mNpc;
        android.databinding.ObservableBoolean homeIsGuidStartVisible = null;
        int homeIsPOICardViewVisibleViewVISIBLEViewINVISIBLE = 0;
        cn.raldadex.apps.citymanager.viewmodel.HeaderViewModel header = mHeader;
        android.databinding.ObservableBoolean homeIsPOICardViewVisible = null;
        cn.raldadex.apps.citymanager.viewmodel.HomeViewModel home = mHome;

        // Runs for a full rebind, a new NPC model, or a change in its isNPCVisible value.
        if ((dirtyFlags & 0x122L) != 0) {



                // With no NPC model the observable stays null, the boolean stays false, and the
                // NPC layout ends up GONE.
                if (npc != null) {
                    // read npc.isNPCVisible
                    npcIsNPCVisible = npc.isNPCVisible;
                }
                // Re-registers slot 1 on the current observable, so a swapped model's old
                // observable no longer triggers callbacks here; passing null drops the earlier
                // listener.
                updateRegistration(1, npcIsNPCVisible);


                if (npcIsNPCVisible != null) {
                    // read npc.isNPCVisible.get()
                    npcIsNPCVisibleGet = npcIsNPCVisible.get();
                }
            if((dirtyFlags & 0x122L) != 0) {
                if(npcIsNPCVisibleGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read npc.isNPCVisible.get() ? View.VISIBLE : View.GONE
                npcIsNPCVisibleViewVISIBLEViewGONE = ((npcIsNPCVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Groups the three home-driven reads. Example: if only isPOICardViewVisible changed, the
        // flags are 0x10; 0x199 & 0x10 is nonzero, 0x181 and 0x188 give zero, and 0x190 gives
        // 0x10, so only the POI card is read and updated.
        if ((dirtyFlags & 0x199L) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                if (home != null) {
                    // read home.isPreyJumpVisible
                    homeIsPreyJumpVisible = home.isPreyJumpVisible;
                }
                // Slot 0 must match case 0 in onFieldChange, which casts the object back to
                // ObservableBoolean.
                updateRegistration(0, homeIsPreyJumpVisible);


                if (homeIsPreyJumpVisible != null) {
                    // read home.isPreyJumpVisible.get()
                    homeIsPreyJumpVisibleGet = homeIsPreyJumpVisible.get();
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(homeIsPreyJumpVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read home.isPreyJumpVisible.get() ? View.VISIBLE : View.GONE
                homeIsPreyJumpVisibleViewVISIBLEViewGONE = ((homeIsPreyJumpVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (home != null) {
                    // read home.isGuidStartVisible
                    homeIsGuidStartVisible = home.isGuidStartVisible;
                }
                // Slot 3 matches case 3 in onFieldChange.
                updateRegistration(3, homeIsGuidStartVisible);


                if (homeIsGuidStartVisible != null) {
                    // read home.isGuidStartVisible.get()
                    homeIsGuidStartVisibleGet = homeIsGuidStartVisible.get();
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(homeIsGuidStartVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read home.isGuidStartVisible.get() ? View.VISIBLE : View.GONE
                homeIsGuidStartVisibleViewVISIBLEViewGONE = ((homeIsGuidStartVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (home != null) {
                    // read home.isPOICardViewVisible
                    homeIsPOICardViewVisible = home.isPOICardViewVisible;
                }
                // Slot 4 matches case 4 in onFieldChange.
                updateRegistration(4, homeIsPOICardViewVisible);


                if (homeIsPOICardViewVisible != null) {
                    // read home.isPOICardViewVisible.get()
                    homeIsPOICardViewVisibleGet = homeIsPOICardViewVisible.get();
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if(homeIsPOICardViewVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read home.isPOICardViewVisible.get() ? View.VISIBLE : View.INVISIBLE
                homeIsPOICardViewVisibleViewVISIBLEViewINVISIBLE = ((homeIsPOICardViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // The same guide value drives both guide background layouts, so they are always shown or
        // hidden together.
        if ((dirtyFlags & 0x188L) != 0) {

                this.llyGuideBg.setVisibility(homeIsGuidStartVisibleViewVISIBLEViewGONE);
                this.llyGuidebg.setVisibility(homeIsGuidStartVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                this.markerViewContainer.setVisibility(homeIsPOICardViewVisibleViewVISIBLEViewINVISIBLE);
        }
        // Runs only when the header model changed or on a full rebind; a null header is passed on
        // as it is.
        if ((dirtyFlags & 0x140L) != 0) {

                this.mboundView11.setHeader(header);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                this.mboundView4.setVisibility(homeIsPreyJumpVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x122L) != 0) {

                // The visibility is set on the included layout's root view, because the field
                // holds a binding, not a view.
                this.rlyNpc.getRoot().setVisibility(npcIsNPCVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {

                // Hands the NPC model to the nested binding; its views update when that binding
                // runs below.
                this.rlyNpc.setNpc(npc);
        }
        // The nested bindings run last, after this pass has given them the current header and NPC
        // models, so they bind the new values within the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(rlyNpc);
    }
    /* flag mapping
        flag 0 (0x1L): home.isPreyJumpVisible
        flag 1 (0x2L): npc.isNPCVisible
        flag 2 (0x4L): rlyNpc
        flag 3 (0x8L): home.isGuidStartVisible
        flag 4 (0x10L): home.isPOICardViewVisible
        flag 5 (0x20L): npc
        flag 6 (0x40L): header
        flag 7 (0x80L): home
        flag 8 (0x100L): null
        flag 9 (0x200L): home.isPreyJumpVisible.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): home.isPreyJumpVisible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): home.isPOICardViewVisible.get() ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): home.isPOICardViewVisible.get() ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): npc.isNPCVisible.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): npc.isNPCVisible.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): home.isGuidStartVisible.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): home.isGuidStartVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout and builds this binding type for
        // it.
        return (ActivityMainBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check in bind applies to the new
        // root.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root view that does not carry this layout's tag, so a view from another
        // layout cannot be bound as this class.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
