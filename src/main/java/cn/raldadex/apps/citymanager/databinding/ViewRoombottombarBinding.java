/*
 * Keeps a layout of two text views in step with a RoomBottomBarViewModel. Five observables on the
 * view model drive the left view's visibility and text and the right view's visibility, text and
 * enabled state, and taps on either view call back into the view model. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock and updates only the views whose bits are set. Instances come
 * from the static inflate and bind factories, which accept only this layout's tagged root.
 */
package cn.raldadex.apps.citymanager.databinding;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.BR;
import android.view.View;
public class ViewRoombottombarBinding extends android.databinding.ViewDataBinding   implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views referenced only by id,
     * so mapBindings finds the three views through their binding tags alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Left label: its visibility, text and click are tied to the view model's left-side members.
     */
    private final android.widget.TextView mboundView1;
    /**
     * Right label: bound to visibility, text and enabled state, and its click calls clickRight.
     */
    private final android.widget.TextView mboundView2;
    // variables
    private cn.raldadex.apps.citymanager.configbean.RoomBottomBarBean mBean;
    /**
     * Read both during executeBindings and at click time, so a click reaches whichever view model
     * is current.
     */
    private cn.raldadex.apps.citymanager.viewmodel.RoomBottomBarViewModel mViewmodel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    // Callback fields
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The left callback carries source id 1 and this one id 2, and both land in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewRoombottombarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observables this binding can watch, matching the local field ids 0 to
        // 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // 3 is the view count; bindings[0..2] hold the root LinearLayout and the two TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags after lookup frees the views' tag slot; the root instead gets
        // the binding through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Each generated listener keeps this binding and its source id, and forwards the click to
        // _internalCallbackOnClick with that id.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to set every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces the initial -1. 0x80 is part of every
                // mask in executeBindings, so this bit alone refreshes all five bound values and
                // re-attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows stale data until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Generic entry point keyed by BR ids; false tells the caller this layout has no such
        // variable. The casts throw ClassCastException for an object of the wrong type.
        switch(variableId) {
            case BR.bean :
                setBean((cn.raldadex.apps.citymanager.configbean.RoomBottomBarBean) variable);
                return true;
            case BR.viewmodel :
                setViewmodel((cn.raldadex.apps.citymanager.viewmodel.RoomBottomBarViewModel) variable);
                return true;
        }
        return false;
    }

    public void setBean(cn.raldadex.apps.citymanager.configbean.RoomBottomBarBean Bean) {
        // Only stores the bean: no dirty bit is set and no rebind is requested, so this call
        // refreshes no view.
        this.mBean = Bean;
    }
    public cn.raldadex.apps.citymanager.configbean.RoomBottomBarBean getBean() {
        return mBean;
    }
    public void setViewmodel(cn.raldadex.apps.citymanager.viewmodel.RoomBottomBarViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x40 is included in each of the five field masks, so the next pass re-reads and
            // re-registers every observable of the new view model. The listener bit 0x80 is not
            // needed because the callbacks read mViewmodel at click time.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of the binding itself, then schedules executeBindings.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    public cn.raldadex.apps.citymanager.viewmodel.RoomBottomBarViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the observable was registered under with updateRegistration. A
        // true result reports the change as relevant so the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLeftVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelLeftTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsRightVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelRightTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsRightEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLeftVisible(android.databinding.ObservableBoolean ViewmodelIsLeftVisible, int fieldId) {
        // ObservableBoolean and ObservableField report a set with BR._all, so only that id marks
        // the bit; any other id is ignored and false is returned.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 drives only the left visibility block.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLeftTitle(android.databinding.ObservableField<java.lang.String> ViewmodelLeftTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 drives only the left text block.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsRightVisible(android.databinding.ObservableBoolean ViewmodelIsRightVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 drives only the right visibility block.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRightTitle(android.databinding.ObservableField<java.lang.String> ViewmodelRightTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 drives only the right text block.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsRightEnable(android.databinding.ObservableBoolean ViewmodelIsRightEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 drives only the right enabled block.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the same lock the setters use means a change
            // that arrives while views are updated sets a fresh bit and causes another pass,
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or an observable is null. false hides a view
        // (GONE) or disables it, and a null string clears the text.
        android.databinding.ObservableBoolean viewmodelIsLeftVisible = null;
        boolean viewmodelIsLeftVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> viewmodelLeftTitle = null;
        java.lang.String viewmodelLeftTitleGet = null;
        android.databinding.ObservableBoolean viewmodelIsRightVisible = null;
        boolean viewmodelIsRightVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> viewmodelRightTitle = null;
        java.lang.String viewmodelRightTitleGet = null;
        android.databinding.ObservableBoolean viewmodelIsRightEnable = null;
        boolean viewmodelIsRightEnableGet = false;
        cn.raldadex.apps.citymanager.configbean.RoomBottomBarBean bean = mBean;
        cn.raldadex.apps.citymanager.viewmodel.RoomBottomBarViewModel viewmodel = mViewmodel;

        // 0xdf is every bit except 0x20 (bean), so a pass caused only by the bean skips all reads.
        if ((dirtyFlags & 0xdfL) != 0) {

            // Each mask is 0xc0 (view model and full invalidation) plus one observable's bit. For
            // example, a change to isRightEnable sets only 0x10, so only the 0xd0 blocks run and
            // only setEnabled is called.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLeftVisible
                        viewmodelIsLeftVisible = viewmodel.isLeftVisible;
                    }
                    // Registering the observable found now, or null, replaces the listener on
                    // whatever was registered under id 0 before, so swapping view models stops
                    // updates from the old one.
                    updateRegistration(0, viewmodelIsLeftVisible);


                    if (viewmodelIsLeftVisible != null) {
                        // read viewmodel.isLeftVisible.get()
                        viewmodelIsLeftVisibleGet = viewmodelIsLeftVisible.get();
                    }
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.leftTitle
                        viewmodelLeftTitle = viewmodel.leftTitle;
                    }
                    updateRegistration(1, viewmodelLeftTitle);


                    if (viewmodelLeftTitle != null) {
                        // read viewmodel.leftTitle.get()
                        viewmodelLeftTitleGet = viewmodelLeftTitle.get();
                    }
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isRightVisible
                        viewmodelIsRightVisible = viewmodel.isRightVisible;
                    }
                    updateRegistration(2, viewmodelIsRightVisible);


                    if (viewmodelIsRightVisible != null) {
                        // read viewmodel.isRightVisible.get()
                        viewmodelIsRightVisibleGet = viewmodelIsRightVisible.get();
                    }
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rightTitle
                        viewmodelRightTitle = viewmodel.rightTitle;
                    }
                    updateRegistration(3, viewmodelRightTitle);


                    if (viewmodelRightTitle != null) {
                        // read viewmodel.rightTitle.get()
                        viewmodelRightTitleGet = viewmodelRightTitle.get();
                    }
            }

            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isRightEnable
                        viewmodelIsRightEnable = viewmodel.isRightEnable;
                    }
                    updateRegistration(4, viewmodelIsRightEnable);


                    if (viewmodelIsRightEnable != null) {
                        // read viewmodel.isRightEnable.get()
                        viewmodelIsRightEnableGet = viewmodelIsRightEnable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // GONE rather than INVISIBLE, so a hidden label takes no space in the layout.
            this.mboundView1.setVisibility(((viewmodelIsLeftVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelLeftTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView2.setVisibility(((viewmodelIsRightVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelRightTitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A disabled view does not deliver taps, so this also keeps the right click from
            // reaching clickRight.
            this.mboundView2.setEnabled(viewmodelIsRightEnableGet);
        }
        // Only a full invalidation sets 0x80, so the listeners are attached once and not re-set on
        // ordinary changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each generated OnClickListener was built with: 1 for the left view, 2
        // for the right.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.RoomBottomBarViewModel viewmodel = mViewmodel;



                // Taps made while no view model is set are ignored instead of throwing.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.clickLeft();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.RoomBottomBarViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.clickRight();
                }
                break;
            }
        }
    }

    public static ViewRoombottombarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewRoombottombarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewRoombottombarBinding>inflate(inflater, R.layout.view_roombottombar, root, attachToRoot, bindingComponent);
    }
    public static ViewRoombottombarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewRoombottombarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // resolved against a parent, then binds the result.
        return bind(inflater.inflate(R.layout.view_roombottombar, null, false), bindingComponent);
    }
    public static ViewRoombottombarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewRoombottombarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view is refused, with its tag in the
        // message.
        if (!"layout/view_roombottombar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRoombottombarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLeftVisible
        flag 1 (0x2L): viewmodel.leftTitle
        flag 2 (0x4L): viewmodel.isRightVisible
        flag 3 (0x8L): viewmodel.rightTitle
        flag 4 (0x10L): viewmodel.isRightEnable
        flag 5 (0x20L): bean
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
