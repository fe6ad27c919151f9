/*
 * Connects the prey fragment layout to a PreyFragmentModel. The only bound expression sets a
 * HunterJumpView's visibility from the model's isJumpViewVisible ObservableBoolean. setPrey sets
 * dirty bit 0x2, and a change reported by the observed boolean sets 0x1 through onFieldChange.
 * Either bit, or the full-invalidation bit 0x4, makes executeBindings re-read the boolean,
 * re-register the listener on it and apply VISIBLE or GONE. The remaining views are exposed as
 * public fields for direct use by the fragment.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.HunterJumpView;
import cn.raldadex.apps.citymanager.viewmodel.PreyFragmentModel;

public class FragmentPreyBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 9 are views with ids but no bound expressions; slots 0 and 1 are reached by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_rgp_type, 2);
        sViewsWithIds.put(R.id.rgp_type, 3);
        sViewsWithIds.put(R.id.rb_my_task_type, 4);
        sViewsWithIds.put(R.id.rb_my_save_type, 5);
        sViewsWithIds.put(R.id.cursor_left, 6);
        sViewsWithIds.put(R.id.cursor_right, 7);
        sViewsWithIds.put(R.id.activity_task_list_container, 8);
        sViewsWithIds.put(R.id.tv_prey_empty, 9);
    }
    // views
    public final cn.lemon.view.RefreshRecyclerView activityTaskListContainer;
    public final android.widget.RelativeLayout cursorLeft;
    public final android.widget.RelativeLayout cursorRight;
    public final android.widget.RelativeLayout layoutRgpType;
    private final android.widget.RelativeLayout mboundView0;
    private final HunterJumpView mboundView1;
    public final android.widget.RadioButton rbMySaveType;
    public final android.widget.RadioButton rbMyTaskType;
    public final android.widget.RadioGroup rgpType;
    public final android.widget.TextView tvPreyEmpty;
    // variables
    private PreyFragmentModel mPrey;

    public FragmentPreyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The single observable slot holds isJumpViewVisible; it is registered during
        // executeBindings because the boolean is reached through prey.
        super(bindingComponent, root, 1);
        // 10 matches slots 0 to 9 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activityTaskListContainer = (cn.lemon.view.RefreshRecyclerView) bindings[8];
        this.cursorLeft = (android.widget.RelativeLayout) bindings[6];
        this.cursorRight = (android.widget.RelativeLayout) bindings[7];
        this.layoutRgpType = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (HunterJumpView) bindings[1];
        this.mboundView1.setTag(null);
        this.rbMySaveType = (android.widget.RadioButton) bindings[5];
        this.rbMyTaskType = (android.widget.RadioButton) bindings[4];
        this.rgpType = (android.widget.RadioGroup) bindings[3];
        this.tvPreyEmpty = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so it forces the visibility to be recomputed.
                mDirtyFlags = 0x4L;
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
        // variable id 31 = prey
        if (31 == variableId) {
            setPrey((PreyFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrey(PreyFragmentModel Prey) {
        // No registration happens here; the new model's boolean is registered on the next
        // executeBindings pass.
        this.mPrey = Prey;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public PreyFragmentModel getPrey() {
        return mPrey;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePreyIsJumpViewVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is treated as a change of the boolean's value; other ids are ignored and
     * request no rebind.
     */
    private boolean onChangePreyIsJumpViewVisible(ObservableBoolean PreyIsJumpViewVisible, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int preyIsJumpViewVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean preyIsJumpViewVisible = null;
        boolean preyIsJumpViewVisibleGet = false;
        cn.raldadex.apps.citymanager.viewmodel.PreyFragmentModel prey = mPrey;

        // 0x7 combines the boolean's change (0x1), a new model (0x2) and full invalidation (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


                if (prey != null) {
                    // read prey.isJumpViewVisible
                    preyIsJumpViewVisible = prey.isJumpViewVisible;
                }
            // Registration runs even when the value is null, so the listener always follows the
            // boolean of the current model.
            updateRegistration(0, preyIsJumpViewVisible);


            // With a null model or null boolean, the value stays false and the view is hidden.
            if (preyIsJumpViewVisible != null) {
                // read prey.isJumpViewVisible.get()
                preyIsJumpViewVisibleGet = preyIsJumpViewVisible.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(preyIsJumpViewVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read prey.isJumpViewVisible.get() ? View.VISIBLE : View.GONE
                preyIsJumpViewVisibleViewVISIBLEViewGONE = ((preyIsJumpViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: if prey is null, the value stays false, so the HunterJumpView gets View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(preyIsJumpViewVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentPreyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPreyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The resource id lets the library return the binding for this layout and attach it to the
        // root when requested.
        return DataBindingUtil.<FragmentPreyBinding>inflate(inflater, R.layout.fragment_prey, root, attachToRoot, bindingComponent);
    }
    public static FragmentPreyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPreyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind verifies the root tag.
        return bind(inflater.inflate(R.layout.fragment_prey, null, false), bindingComponent);
    }
    public static FragmentPreyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPreyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails this tag check and throws before construction.
        if (!"layout/fragment_prey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPreyBinding(bindingComponent, view);
    }
}
