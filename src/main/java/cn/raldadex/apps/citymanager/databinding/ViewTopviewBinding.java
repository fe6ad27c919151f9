/*
 * Binds the view_topview layout, a RelativeLayout holding one ProgressBarComponent, to a
 * TopViewModel. The component is shown or hidden from the model's isPageControllerVisible
 * observable. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the instance lock and applies the
 * visibility. The static inflate and bind methods create instances.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.configbean.TopViewBean;
import cn.raldadex.apps.citymanager.viewmodel.TopViewModel;
import cn.raldadex.hunter.component.ProgressBarComponent;

public class ViewTopviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private TopViewBean mBean;
    private TopViewModel mViewmodel;
    /**
     * Pending-work bits: 0x1 is a value change in the observed ObservableBoolean, 0x2 is a new
     * view model, and 0x8 is a full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public final ProgressBarComponent pbcPager;

    public ViewTopviewBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves observed-field slot 0 for the view model's ObservableBoolean. mapBindings
        // collects the two views, with the root at index 0 and the progress component at index 1.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        pbcPager = (ProgressBarComponent) bindings[1];
        pbcPager.setTag(null);
        setRootTag(root);
        // Without this, the first pass would find no dirty bits and would never set the
        // component's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 36:
                setViewmodel((TopViewModel) variable);
                break;
            case 1:
                setBean((TopViewBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewmodel(TopViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public TopViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * Only stores the bean: it sets no dirty bit and requests no rebind, and executeBindings never
     * reads it.
     */
    public void setBean(TopViewBean Bean) {
        this.mBean = Bean;
    }
    public TopViewBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsPageControllerVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsPageControllerVisible(ObservableBoolean ViewmodelIsPageControllerVisible, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a value change; it sets 0x1 and returns true so the base
            // class schedules a rebind, while other field ids return false.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsPageControllerVisibleGet = false;
        TopViewModel viewmodel = mViewmodel;
        int viewmodelIsPageControllerVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean viewmodelIsPageControllerVisible = null;

        // 0xb is 0x1 | 0x2 | 0x8, so any of the three causes a recompute; for example, after
        // setViewmodel the flags are 0x2, and 0x2 & 0xb is nonzero.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isPageControllerVisible
                    viewmodelIsPageControllerVisible = viewmodel.isPageControllerVisible;
                }
                // Called even with null, so dropping the view model also stops listening to the
                // old ObservableBoolean.
                updateRegistration(0, viewmodelIsPageControllerVisible);


                // A null view model or null observable leaves the value false, so the component
                // gets GONE and takes no layout space.
                if (viewmodelIsPageControllerVisible != null) {
                    // read viewmodel.isPageControllerVisible.get()
                    viewmodelIsPageControllerVisibleGet = viewmodelIsPageControllerVisible.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewmodelIsPageControllerVisibleGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewmodel.isPageControllerVisible.get() ? View.VISIBLE : View.GONE
                viewmodelIsPageControllerVisibleViewVISIBLEViewGONE = ((viewmodelIsPageControllerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.pbcPager.setVisibility(viewmodelIsPageControllerVisibleViewVISIBLEViewGONE);
        }
    }
    public static ViewTopviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewTopviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewTopviewBinding)DataBindingUtil.inflate(inflater, R.layout.view_topview, root, attachToRoot, bindingComponent);
    }
    public static ViewTopviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewTopviewBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_topview, null, false), bindingComponent);
    }
    public static ViewTopviewBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewTopviewBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other tag, including null,
        // throws RuntimeException before a binding is built.
        if (!"layout/view_topview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTopviewBinding(bindingComponent, view);
    }
}
