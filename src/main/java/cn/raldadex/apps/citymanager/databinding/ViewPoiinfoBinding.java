/*
 * Binds the view_poiinfo layout to a PoiDetailBean and a POICardViewModel and passes both down to
 * three included child bindings. Setting either variable, or a change in one of the view model's
 * three observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * copies and clears the flags under the lock. It re-reads only the values whose bits are set and
 * re-registers on the observables. It then updates two visibilities and the image, pushes bean and
 * view model into the children, and finally runs the children's bindings. A click on the image
 * goes through mCallback1 into _internalCallbackOnClick, which calls turnToPOIDetail on the
 * current view model.
 */
package cn.raldadex.apps.citymanager.databinding;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.BR;
import android.view.View;
public class ViewPoiinfoBinding extends android.databinding.ViewDataBinding   implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the total count of bound views and matches mapBindings below. View 1, the inner
        // LinearLayout, includes view_poiinfo_base at slot 5. The root, view 0, includes the two
        // success layouts at slots 6 and 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"view_poiinfo_base"},
            new int[] {5},
            new int[] {R.layout.view_poiinfo_base});
        sIncludes.setIncludes(0, 
            new String[] {"view_poi_success", "view_poi_success_more"},
            new int[] {6, 7},
            new int[] {R.layout.view_poi_success,
                R.layout.view_poi_success_more});
        sViewsWithIds = new android.util.SparseIntArray();
        // elv_poi has an id but no expression, so it is found by id and placed at slot 4.
        sViewsWithIds.put(R.id.elv_poi, 4);
    }
    // views
    public final android.widget.ExpandableListView elvPoi;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final cn.raldadex.apps.citymanager.view.HunterJumpView mboundView3;
    public final cn.raldadex.apps.citymanager.databinding.ViewPoiSuccessBinding poiSuccess;
    public final cn.raldadex.apps.citymanager.databinding.ViewPoiSuccessMoreBinding poiSuccessMore;
    public final cn.raldadex.apps.citymanager.databinding.ViewPoiinfoBaseBinding poiinfoBase;
    // variables
    private cn.raldadex.apps.citymanager.bean.response.PoiDetailBean mBean;
    private cn.raldadex.apps.citymanager.viewmodel.POICardViewModel mViewmodel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    // Callback fields
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewPoiinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots, local ids 0 to 2, shared by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.elvPoi = (android.widget.ExpandableListView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.raldadex.apps.citymanager.view.HunterJumpView) bindings[3];
        this.mboundView3.setTag(null);
        this.poiSuccess = (cn.raldadex.apps.citymanager.databinding.ViewPoiSuccessBinding) bindings[6];
        // Each included binding is registered with this parent. This keeps it tied to the binding
        // that owns it.
        setContainedBinding(this.poiSuccess);
        this.poiSuccessMore = (cn.raldadex.apps.citymanager.databinding.ViewPoiSuccessMoreBinding) bindings[7];
        setContainedBinding(this.poiSuccessMore);
        this.poiinfoBase = (cn.raldadex.apps.citymanager.databinding.ViewPoiinfoBaseBinding) bindings[5];
        setContainedBinding(this.poiinfoBase);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5. Every mask in executeBindings contains bit 0x20, so setting only
                // this bit forces every read and every view update.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated as well. Their work runs inside this binding's
        // executeBindings through executeBindingsOn.
        poiinfoBase.invalidateAll();
        poiSuccess.invalidateAll();
        poiSuccessMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for this binding.
        if (poiinfoBase.hasPendingBindings()) {
            return true;
        }
        if (poiSuccess.hasPendingBindings()) {
            return true;
        }
        if (poiSuccessMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.bean and BR.viewmodel are accepted. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.bean :
                setBean((cn.raldadex.apps.citymanager.bean.response.PoiDetailBean) variable);
                return true;
            case BR.viewmodel :
                setViewmodel((cn.raldadex.apps.citymanager.viewmodel.POICardViewModel) variable);
                return true;
        }
        return false;
    }

    public void setBean(cn.raldadex.apps.citymanager.bean.response.PoiDetailBean Bean) {
        // The bean is stored but not observed, because no updateRegistration is made for it. Flag
        // 0x8 is covered only by mask 0x28, so a new bean just gets pushed into the three children
        // on the next pass.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public cn.raldadex.apps.citymanager.bean.response.PoiDetailBean getBean() {
        return mBean;
    }
    public void setViewmodel(cn.raldadex.apps.citymanager.viewmodel.POICardViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x10 is part of masks 0x31, 0x32, 0x34 and 0x30. A new view model therefore
            // re-reads and re-registers all three observables and is passed to the two success
            // children.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    public cn.raldadex.apps.citymanager.viewmodel.POICardViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is isPoiInfoVisible, 1 is
        // poiImage, 2 is isJumpViewVisible. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsPoiInfoVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelPoiImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsJumpViewVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsPoiInfoVisible(android.databinding.ObservableBoolean ViewmodelIsPoiInfoVisible, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty. Other fieldIds return
        // false and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPoiImage(android.databinding.ObservableField<java.lang.Integer> ViewmodelPoiImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsJumpViewVisible(android.databinding.ObservableBoolean ViewmodelIsJumpViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        android.databinding.ObservableBoolean viewmodelIsPoiInfoVisible = null;
        boolean viewmodelIsPoiInfoVisibleGet = false;
        android.databinding.ObservableField<java.lang.Integer> viewmodelPoiImage = null;
        java.lang.Integer viewmodelPoiImageGet = null;
        android.databinding.ObservableBoolean viewmodelIsJumpViewVisible = null;
        boolean viewmodelIsJumpViewVisibleGet = false;
        cn.raldadex.apps.citymanager.bean.response.PoiDetailBean bean = mBean;
        cn.raldadex.apps.citymanager.viewmodel.POICardViewModel viewmodel = mViewmodel;

        // 0x3f covers flags 0 to 5, so the reading phase is skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 means the field itself (0x1), the view model (0x10) or a full refresh (0x20).
            // For example, setViewmodel alone leaves 0x10, and 0x10 & 0x31 = 0x10, so the field is
            // re-read.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isPoiInfoVisible
                        viewmodelIsPoiInfoVisible = viewmodel.isPoiInfoVisible;
                    }
                    // Registration happens even when the value is null, so slot 0 ends up tracking
                    // whatever the current view model holds, or nothing.
                    updateRegistration(0, viewmodelIsPoiInfoVisible);


                    // With a null view model or null field, the flag stays false and the panel is
                    // set to GONE below.
                    if (viewmodelIsPoiInfoVisible != null) {
                        // read viewmodel.isPoiInfoVisible.get()
                        viewmodelIsPoiInfoVisibleGet = viewmodelIsPoiInfoVisible.get();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.poiImage
                        viewmodelPoiImage = viewmodel.poiImage;
                    }
                    updateRegistration(1, viewmodelPoiImage);


                    // If the view model or field is missing, the value stays null, and safeUnbox
                    // turns it into 0 before it reaches setSrc.
                    if (viewmodelPoiImage != null) {
                        // read viewmodel.poiImage.get()
                        viewmodelPoiImageGet = viewmodelPoiImage.get();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isJumpViewVisible
                        viewmodelIsJumpViewVisible = viewmodel.isJumpViewVisible;
                    }
                    updateRegistration(2, viewmodelIsJumpViewVisible);


                    if (viewmodelIsJumpViewVisible != null) {
                        // read viewmodel.isJumpViewVisible.get()
                        viewmodelIsJumpViewVisibleGet = viewmodelIsJumpViewVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // GONE rather than INVISIBLE, so a hidden panel takes no layout space.
            this.mboundView1.setVisibility(((viewmodelIsPoiInfoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The static setSrc on POICardViewModel receives the image view and the unboxed value,
            // which is 0 when nothing was read.
            cn.raldadex.apps.citymanager.viewmodel.POICardViewModel.setSrc(this.mboundView2, android.databinding.DynamicUtil.safeUnbox(viewmodelPoiImageGet));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView3.setVisibility(((viewmodelIsJumpViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The click listener never changes, so it is attached only on a full refresh.
            this.mboundView2.setOnClickListener(mCallback1);
        }
        // 0x28 is bean (0x8) or full refresh (0x20). All three children receive the same bean.
        if ((dirtyFlags & 0x28L) != 0) {

            this.poiinfoBase.setBean(bean);
            this.poiSuccess.setBean(bean);
            this.poiSuccessMore.setBean(bean);
        }
        // Only the two success children receive the view model. poiinfoBase gets the bean only.
        if ((dirtyFlags & 0x30L) != 0) {

            this.poiSuccess.setViewmodel(viewmodel);
            this.poiSuccessMore.setViewmodel(viewmodel);
        }
        // The children run after their variables have been set, so they pick up this pass's values
        // in the same frame.
        executeBindingsOn(poiinfoBase);
        executeBindingsOn(poiSuccess);
        executeBindingsOn(poiSuccessMore);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 exists. If no view model is set, the null check makes a click do
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.POICardViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.turnToPOIDetail();
                }
                break;
            }
        }
    }

    public static ViewPoiinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewPoiinfoBinding>inflate(inflater, R.layout.view_poiinfo, root, attachToRoot, bindingComponent);
    }
    public static ViewPoiinfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiinfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_poiinfo, null, false), bindingComponent);
    }
    public static ViewPoiinfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiinfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view throws instead of
        // being mapped.
        if (!"layout/view_poiinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPoiinfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.isPoiInfoVisible
        flag 1 (0x2L): viewmodel.poiImage
        flag 2 (0x4L): viewmodel.isJumpViewVisible
        flag 3 (0x8L): bean
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
