/*
 * Binds a PoiDetailBean to a header LinearLayout that holds two included layouts, a base block and
 * a toolbar, each with its own binding object. setBean stores and observes the bean.
 * executeBindings hands the bean to the base child only when the bean was replaced or everything
 * was invalidated, then runs both children's pending bindings. invalidateAll and
 * hasPendingBindings also cover both children, so a refresh or pending check on the header
 * includes them.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;

public class ViewPoiinfoHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    public final ViewPoiinfodetailBaseBinding poidetailHeaderBase;
    public final ViewPoiinfoToolbarBinding poidetailHeaderToolbar;
    private PoiDetailBean mBean;

    private long mDirtyFlags = -1L;
    static {
        // The root layout (index 0) includes the two child layouts, whose bindings land at slots 1
        // and 2 of the mapBindings array.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_poiinfodetail_base", "view_poiinfo_toolbar"},
            new int[] {1, 2},
            new int[] {R.layout.view_poiinfodetail_base,
                R.layout.view_poiinfo_toolbar});
        sViewsWithIds = null;
    }

    public ViewPoiinfoHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots: 0 for the base child, 1 for the toolbar child and 2 for the bean,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.poidetailHeaderBase = (ViewPoiinfodetailBaseBinding) bindings[1];
        setContainedBinding(this.poidetailHeaderBase);
        this.poidetailHeaderToolbar = (ViewPoiinfoToolbarBinding) bindings[2];
        setContainedBinding(this.poidetailHeaderToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On its own, 0x8 is half of the 0xc mask, which pushes the bean down to the base
                // child.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, because this object's flags do not track their views.
        poidetailHeaderBase.invalidateAll();
        poidetailHeaderToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so a caller checking the header also sees unbound
        // child changes.
        if (poidetailHeaderBase.hasPendingBindings()) {
            return true;
        }
        if (poidetailHeaderToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setBean((PoiDetailBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBean(PoiDetailBean Bean) {
        // The bean uses slot 2 because slots 0 and 1 belong to the children.
        updateRegistration(2, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PoiDetailBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A field-0 change in a child sets 0x1 or 0x2. Both bits fall outside the 0xc
                // mask, so the pass that follows only runs the children's own bindings.
                return onChangePoidetailHeaderBase((ViewPoiinfodetailBaseBinding) object, fieldId);
            case 1 :
                return onChangePoidetailHeaderToolbar((ViewPoiinfoToolbarBinding) object, fieldId);
            case 2 :
                return onChangeBean((PoiDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoidetailHeaderBase(ViewPoiinfodetailBaseBinding PoidetailHeaderBase, int fieldId) {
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
    private boolean onChangePoidetailHeaderToolbar(ViewPoiinfoToolbarBinding PoidetailHeaderToolbar, int fieldId) {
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
    /**
     * Only field id 0 counts here. Any single-property id returns false and schedules nothing at
     * this level.
     */
    private boolean onChangeBean(PoiDetailBean Bean, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.raldadex.apps.citymanager.bean.response.PoiDetailBean bean = mBean;
        // Example: after setBean, dirtyFlags is 0x4, and 0x4 & 0xc is nonzero, so the base child
        // gets the bean. After a toolbar change (0x2), 0x2 & 0xc is zero and the bean is not
        // passed on.
        if ((dirtyFlags & 0xcL) != 0) {
                    this.poidetailHeaderBase.setBean(bean);
        }
        // These run on every pass, after the bean hand-off, so the base child binds the new bean
        // within this same call.
        executeBindingsOn(poidetailHeaderBase);
        executeBindingsOn(poidetailHeaderToolbar);
    }

    public static ViewPoiinfoHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPoiinfoHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewPoiinfoHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_poiinfo_header, root, attachToRoot, bindingComponent);
    }

    public static ViewPoiinfoHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPoiinfoHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.view_poiinfo_header, null, false), bindingComponent);
    }

    public static ViewPoiinfoHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPoiinfoHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or none, causes a
        // RuntimeException.
        if (!"layout/view_poiinfo_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPoiinfoHeaderBinding(bindingComponent, view);
    }
}
