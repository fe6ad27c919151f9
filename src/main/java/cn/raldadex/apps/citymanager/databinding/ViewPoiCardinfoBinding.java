/*
 * Binds the view_poi_cardinfo layout, whose root is a LinearLayout, to a binding that holds no
 * variables and observes no fields. Every inflate and bind factory ends in the constructor, which
 * maps the root, clears its tag and schedules a first rebind. executeBindings only copies and
 * clears the dirty flag, because there are no expressions to apply.
 */
package cn.raldadex.apps.citymanager.databinding;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.BR;
import android.view.View;
public class ViewPoiCardinfoBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewPoiCardinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings scans the inflated tree for 1 bound view. With no included layouts and no
        // id-only views, both lookup tables are null, and slot 0 is the root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is cleared once the view has been mapped into its slot.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full refresh. Any nonzero value makes
                // hasPendingBindings report true until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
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

    /**
     * No variables are declared, so every id falls through to false, telling the caller this
     * layout does not use that variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a later invalidateAll on another thread set the
        // flag again without being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ViewPoiCardinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiCardinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewPoiCardinfoBinding>inflate(inflater, R.layout.view_poi_cardinfo, root, attachToRoot, bindingComponent);
    }
    public static ViewPoiCardinfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiCardinfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_poi_cardinfo, null, false), bindingComponent);
    }
    public static ViewPoiCardinfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiCardinfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, such as one inflated
        // without data binding, throws instead of being mapped as the wrong tree.
        if (!"layout/view_poi_cardinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPoiCardinfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
