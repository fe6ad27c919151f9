/*
 * Binds the shared base activity layout, which wraps two included layouts, a common header and an
 * NPC panel, each with its own child binding. It takes a HeaderViewModel and an NPCViewModel,
 * passes each to the matching child binding, and shows or hides the NPC panel from
 * npc.isNPCVisible. Changes are recorded as bits in mDirtyFlags and applied in executeBindings,
 * which sets the children's variables first and then runs their bindings in the same pass.
 * invalidateAll and hasPendingBindings also reach into both child bindings.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.viewmodel.HeaderViewModel;
import cn.raldadex.apps.citymanager.viewmodel.NPCViewModel;

public class ActivityBaseLayoutBinding extends ViewDataBinding{

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0, baseLayout, includes view_common_header bound at slot 3, and index 1,
        // mboundView1, includes layout_npc at slot 4.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[]{"view_common_header"}
                , new int[]{3}
                , new int[]{R.layout.view_common_header});
        sIncludes.setIncludes(1
                , new String[]{"layout_npc"}
                , new int[]{4}
                , new int[]{R.layout.layout_npc});
        sViewsWithIds = new SparseIntArray();
        // activity_sub_layout has an id but no binding expression, so it is looked up by id into
        // slot 5.
        sViewsWithIds.put(R.id.activity_sub_layout, 5);
    }

    // views
    public final View activityBankAgreementNoticeMessage;
    public final FrameLayout activitySubLayout;
    public final LinearLayout baseLayout;
    private final ViewCommonHeaderBinding mboundView0;
    private final FrameLayout mboundView1;
    private final LinearLayout mboundView2;
    public final LayoutNpcBinding rlyNpc;
    // variables
    private NPCViewModel mNpc;
    private HeaderViewModel mHeader;

    public ActivityBaseLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: local id 0 is npc.isNPCVisible and local id 1 is the included NPC
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slot 2 is stored twice, as activityBankAgreementNoticeMessage and as mboundView2, so
        // both fields refer to the same LinearLayout.
        this.activityBankAgreementNoticeMessage = (View) bindings[2];
        this.activityBankAgreementNoticeMessage.setTag(null);
        this.activitySubLayout = (FrameLayout) bindings[5];
        this.baseLayout = (LinearLayout) bindings[0];
        this.baseLayout.setTag(null);
        this.mboundView0 = (ViewCommonHeaderBinding) bindings[3];
        // Marks this binding as the header binding's container, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rlyNpc = (LayoutNpcBinding) bindings[4];
        setContainedBinding(this.rlyNpc);
        setRootTag(root);
        // This runs after the mDirtyFlags initializer; invalidateAll then sets only 0x10, which is
        // in every mask executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full refresh also rebinds the header and NPC
        // views, not only this layout's own.
        mboundView0.invalidateAll();
        rlyNpc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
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
        // 27: npc, 12: header
        if (27 == variableId) {
            setNpc((NPCViewModel) variable);
        } else if (12 == variableId) {
            setHeader((HeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is in masks 0x15 and 0x14, so a new NPC model both rereads isNPCVisible and is
     * passed to rlyNpc.setNpc.
     */
    public void setNpc(NPCViewModel Npc) {
        this.mNpc = Npc;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public NPCViewModel getNpc() {
        return mNpc;
    }

    /**
     * Bit 0x8 is only in mask 0x18, so a new header is handed to the header binding without
     * touching the NPC panel.
     */
    public void setHeader(HeaderViewModel Header) {
        this.mHeader = Header;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public HeaderViewModel getHeader() {
        return mHeader;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNpcIsNPCVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeRlyNpc((LayoutNpcBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNpcIsNPCVisible(ObservableBoolean NpcIsNPCVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is in none of the masks executeBindings tests, so it changes no view here; its
     * effect is the rebind pass, which still ends by executing both child bindings.
     */
    private boolean onChangeRlyNpc(LayoutNpcBinding RlyNpc, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the pass
        // schedule a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int npcIsNPCVisibleViewVISIBLEViewGONE = 0;
        NPCViewModel npc = mNpc;
        cn.raldadex.apps.citymanager.viewmodel.HeaderViewModel header = mHeader;
        boolean npcIsNPCVisibleGet = false;
        android.databinding.ObservableBoolean npcIsNPCVisible = null;
        if ((dirtyFlags & 0x15L) != 0) {
            if (npc != null) {
                // read npc.isNPCVisible
                npcIsNPCVisible = npc.isNPCVisible;
            }
            // Moves the listener at local id 0 onto the current isNPCVisible field; with no NPC
            // model the value stays false and the panel is hidden.
            updateRegistration(0, npcIsNPCVisible);
            if (npcIsNPCVisible != null) {
                // read npc.isNPCVisible.get()
                npcIsNPCVisibleGet = npcIsNPCVisible.get();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (npcIsNPCVisibleGet) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read npc.isNPCVisible.get() ? View.VISIBLE : View.GONE
            npcIsNPCVisibleViewVISIBLEViewGONE = ((npcIsNPCVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: after setHeader alone the flags are 0x8. 0x8 & 0x18 is nonzero, so this
            // call runs, while 0x8 & 0x15 and 0x8 & 0x14 are zero, so the NPC panel is left as it
            // was.
            this.mboundView0.setHeader(header);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Visibility is applied to the included panel's root view, so the whole NPC layout is
            // shown or hidden at once.
            this.rlyNpc.getRoot().setVisibility(npcIsNPCVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.rlyNpc.setNpc(npc);
        }
        // The child bindings execute only after their variables were set above, so they bind with
        // the new header and NPC model in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(rlyNpc);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityBaseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBaseLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_base_layout, root, attachToRoot, bindingComponent);
    }

    public static ActivityBaseLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_base_layout, null, false), bindingComponent);
    }

    public static ActivityBaseLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root binding tag is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/activity_base_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseLayoutBinding(bindingComponent, view);
    }
}
