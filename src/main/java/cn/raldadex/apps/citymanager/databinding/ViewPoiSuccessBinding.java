/*
 * Binds a five-view layout to a POICardViewModel. The root's visibility follows
 * isPoiSuccessVisible, one text view's visibility follows haveGuide, another text view shows
 * currentClueObtainSuccess, and three views send clicks to close, openClueGuide and editTask.
 * Setters and change callbacks record changes as bits in mDirtyFlags. executeBindings later takes
 * and clears those bits under the lock and refreshes only the views whose masks they hit. The
 * static inflate and bind methods create instances, and the constructor marks everything dirty so
 * the first pass fills every view.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.view.View;

import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;

public class ViewPoiSuccessBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-only views to
     * collect.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView ivPoiSuccessClose;
    /**
     * The root layout, whose visibility is bound to isPoiSuccessVisible.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * A clickable text view whose visibility is bound to haveGuide and whose click runs
     * openClueGuide.
     */
    private final android.widget.TextView mboundView3;
    public final android.widget.TextView tvPoiComplete;
    public final android.widget.TextView tvPoiSuccess;
    // variables
    private cn.raldadex.apps.citymanager.viewmodel.POICardViewModel mViewmodel;
    private PoiDetailBean mBean;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Starts as all bits set; the constructor's call to invalidateAll replaces this with 0x20
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ViewPoiSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // 5 is the number of views to collect; indices 0 to 4 fill the fields below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivPoiSuccessClose = (android.widget.ImageView) bindings[1];
        // Each view's tag is cleared once the view has been mapped.
        this.ivPoiSuccessClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvPoiComplete = (android.widget.TextView) bindings[4];
        this.tvPoiComplete.setTag(null);
        this.tvPoiSuccess = (android.widget.TextView) bindings[2];
        this.tvPoiSuccess.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // listeners
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces any pending bits. Because 0x20 lies inside 0x31, 0x32,
                // 0x34 and 0x37, the next pass rereads every observable and also reattaches the
                // click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x8 from bean changes, even though no view update tests
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // The numeric cases are variable ids; any other id returns false, telling the caller
            // this layout has no such variable.
            case 36 :
                setViewmodel((cn.raldadex.apps.citymanager.viewmodel.POICardViewModel) variable);
                break;
            case 1 :
                setBean((PoiDetailBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewmodel(cn.raldadex.apps.citymanager.viewmodel.POICardViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 lies in 0x31, 0x32 and 0x34, so the next pass rereads all three observables
            // from the new viewmodel. It is outside 0x20, so the listeners are not reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public cn.raldadex.apps.citymanager.viewmodel.POICardViewModel getViewmodel() {
        return mViewmodel;
    }
    public void setBean(PoiDetailBean Bean) {
        // Only stores the reference; no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mBean.
        this.mBean = Bean;
    }
    public PoiDetailBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 haveGuide, 1
        // currentClueObtainSuccess, 2 isPoiSuccessVisible, 3 bean.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHaveGuide((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentClueObtainSuccess((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsPoiSuccessVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeBean((PoiDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHaveGuide(android.databinding.ObservableBoolean ViewmodelHaveGuide, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole value changed, which is what set() on an
            // ObservableBoolean or ObservableField reports; other field ids are ignored and return
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentClueObtainSuccess(android.databinding.ObservableField<java.lang.String> ViewmodelCurrentClueObtainSuccess, int fieldId) {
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
    private boolean onChangeViewmodelIsPoiSuccessVisible(android.databinding.ObservableBoolean ViewmodelIsPoiSuccessVisible, int fieldId) {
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
    private boolean onChangeBean(PoiDetailBean Bean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x8 is outside every mask tested in executeBindings, so this bit only makes
                    // hasPendingBindings return true until the next pass clears it.
                    mDirtyFlags |= 0x8L;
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
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelHaveGuideViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelCurrentClueObtainSuccessGet = null;
        cn.raldadex.apps.citymanager.viewmodel.POICardViewModel viewmodel = mViewmodel;
        int viewmodelIsPoiSuccessVisibleViewVISIBLEViewGONE = 0;
        boolean viewmodelHaveGuideGet = false;
        boolean viewmodelIsPoiSuccessVisibleGet = false;
        android.databinding.ObservableBoolean viewmodelHaveGuide = null;
        android.databinding.ObservableField<java.lang.String> viewmodelCurrentClueObtainSuccess = null;
        android.databinding.ObservableBoolean viewmodelIsPoiSuccessVisible = null;

        // 0x37 is the union of 0x31, 0x32 and 0x34, so this block is skipped when only bits like
        // 0x8 are pending.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null viewmodel, the observable stays null, the flag stays false and
                    // the view below becomes GONE.
                    if (viewmodel != null) {
                        // read viewmodel.haveGuide
                        viewmodelHaveGuide = viewmodel.haveGuide;
                    }
                // Ties slot 0 to the current observable so that its later changes arrive in
                // onFieldChange with localFieldId 0.
                updateRegistration(0, viewmodelHaveGuide);


                        if (viewmodelHaveGuide != null) {
                            // read viewmodel.haveGuide.get()
                            viewmodelHaveGuideGet = viewmodelHaveGuide.get();
                        }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelHaveGuideGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewmodel.haveGuide.get() ? View.VISIBLE : View.GONE
                    viewmodelHaveGuideViewVISIBLEViewGONE = ((viewmodelHaveGuideGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for 0x2 (text changed), 0x10 (new viewmodel) or 0x20 (full invalidation).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentClueObtainSuccess
                        viewmodelCurrentClueObtainSuccess = viewmodel.currentClueObtainSuccess;
                    }
                updateRegistration(1, viewmodelCurrentClueObtainSuccess);


                        // With no viewmodel or no field, the text passed to setText stays null.
                        if (viewmodelCurrentClueObtainSuccess != null) {
                            // read viewmodel.currentClueObtainSuccess.get()
                            viewmodelCurrentClueObtainSuccessGet = viewmodelCurrentClueObtainSuccess.get();
                        }
            }
            // For example, a set() on isPoiSuccessVisible sets 0x4, which matches 0x34 and 0x37
            // but not 0x31 or 0x32, so only the root's visibility is recomputed.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isPoiSuccessVisible
                        viewmodelIsPoiSuccessVisible = viewmodel.isPoiSuccessVisible;
                    }
                updateRegistration(2, viewmodelIsPoiSuccessVisible);


                        if (viewmodelIsPoiSuccessVisible != null) {
                            // read viewmodel.isPoiSuccessVisible.get()
                            viewmodelIsPoiSuccessVisibleGet = viewmodelIsPoiSuccessVisible.get();
                        }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelIsPoiSuccessVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewmodel.isPoiSuccessVisible.get() ? View.VISIBLE : View.GONE
                    viewmodelIsPoiSuccessVisibleViewVISIBLEViewGONE = ((viewmodelIsPoiSuccessVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only 0x20 qualifies, and only invalidateAll sets it, so listeners are attached on the
        // first pass and after each full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivPoiSuccessClose.setOnClickListener(mCallback22);
            this.mboundView3.setOnClickListener(mCallback23);
            this.tvPoiComplete.setOnClickListener(mCallback24);
        }
        // The root uses the same mask as the isPoiSuccessVisible read, so it is only touched when
        // that value was recomputed above.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView0.setVisibility(viewmodelIsPoiSuccessVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView3.setVisibility(viewmodelHaveGuideViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Uses the same mask as the currentClueObtainSuccess read, so the value was fetched in
            // this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoiSuccess, viewmodelCurrentClueObtainSuccessGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.POICardViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // A click while no viewmodel is set is dropped without error.
                    viewmodel.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.POICardViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.openClueGuide();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.POICardViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.editTask();
                }
                break;
            }
        }
    }
    public static ViewPoiSuccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the application's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiSuccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ViewPoiSuccessBinding)android.databinding.DataBindingUtil.<ViewPoiSuccessBinding>inflate(inflater, cn.raldadex.apps.citymanager.R.layout.view_poi_success, root, attachToRoot, bindingComponent);
    }
    public static ViewPoiSuccessBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiSuccessBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds, so the root tag check in bind applies
        // here too.
        return bind(inflater.inflate(cn.raldadex.apps.citymanager.R.layout.view_poi_success, null, false), bindingComponent);
    }
    public static ViewPoiSuccessBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiSuccessBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, throws before
        // a binding is built.
        if (!"layout/view_poi_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPoiSuccessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.haveGuide
        flag 1 (0x2L): viewmodel.currentClueObtainSuccess
        flag 2 (0x4L): viewmodel.isPoiSuccessVisible
        flag 3 (0x8L): bean
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.haveGuide.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewmodel.haveGuide.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewmodel.isPoiSuccessVisible.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.isPoiSuccessVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
