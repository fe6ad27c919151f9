/*
 * Binds a bottom bar of three slots (left, middle, right) to a BottomBarViewModel. Each slot has a
 * container whose visibility follows an ObservableBoolean, a button whose text follows an
 * ObservableField<String>, and a progress bar whose visibility follows a second ObservableBoolean.
 * Clicks on the three buttons go to the view model's clickLeft, clickMiddle and clickRight.
 * Changes are recorded as bits in mDirtyFlags by setViewmodel, invalidateAll and the onChange
 * handlers, and executeBindings later reads the set bits and updates only the views they cover.
 * The bit meanings are listed in the flag mapping at the end of the class.
 */
package cn.raldadex.apps.citymanager.databinding;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.BR;
import android.view.View;
public class ViewBottombarBinding extends android.databinding.ViewDataBinding   implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both nulls are passed to mapBindings: the layout has no included layouts and no extra views
     * found by id, so each of the ten views is reached by its binding index.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.Button btnBottomLeft;
    public final android.widget.Button btnBottomMiddle;
    public final android.widget.Button btnBottomRight;
    /**
     * The mboundView fields keep their mapBindings index: 1, 4 and 7 are the slot containers, and
     * 3, 6 and 9 are the progress bars. The buttons sit at 2, 5 and 8.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.ProgressBar mboundView3;
    private final android.widget.RelativeLayout mboundView4;
    private final android.widget.ProgressBar mboundView6;
    private final android.widget.RelativeLayout mboundView7;
    private final android.widget.ProgressBar mboundView9;
    // variables
    private cn.raldadex.apps.citymanager.configbean.BottomBarBean mBean;
    private cn.raldadex.apps.citymanager.viewmodel.BottomBarViewModel mViewmodel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    // Callback fields
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewBottombarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observable slots, ids 0–8. updateRegistration and onFieldChange
        // use those same ids.
        super(bindingComponent, root, 9);
        // 10 is the number of views to map. The index of each view in the returned array is the
        // index used in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnBottomLeft = (android.widget.Button) bindings[2];
        // Each mapped view's tag is cleared to null once its reference is held, so the tag is not
        // carried on the view after mapping.
        this.btnBottomLeft.setTag(null);
        this.btnBottomMiddle = (android.widget.Button) bindings[5];
        this.btnBottomMiddle.setTag(null);
        this.btnBottomRight = (android.widget.Button) bindings[8];
        this.btnBottomRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Runs last so that every field is assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask in executeBindings. The first pass therefore reads
                // all nine observables and attaches the click listeners. Any other pending bits
                // are dropped, because the full pass covers them.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the bean bit, which executeBindings acts on in no
        // branch.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare, so the caller can tell it was
     * ignored. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.bean :
                setBean((cn.raldadex.apps.citymanager.configbean.BottomBarBean) variable);
                return true;
            case BR.viewmodel :
                setViewmodel((cn.raldadex.apps.citymanager.viewmodel.BottomBarViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Only stores the reference. It sets no flag and requests no rebind, so calling it changes no
     * view.
     */
    public void setBean(cn.raldadex.apps.citymanager.configbean.BottomBarBean Bean) {
        this.mBean = Bean;
    }
    public cn.raldadex.apps.citymanager.configbean.BottomBarBean getBean() {
        return mBean;
    }
    /**
     * Setting 0x400 makes every read branch run on the next pass. All nine observables are then
     * read from the new view model, and each registration slot moves to them. A null view model
     * leaves every container and progress bar GONE and every button text null.
     */
    public void setViewmodel(cn.raldadex.apps.citymanager.viewmodel.BottomBarViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners that are registered on this binding itself, separately from the
        // rebind requested just after.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    public cn.raldadex.apps.citymanager.viewmodel.BottomBarViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLeftVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelLeftTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsLeftProgressVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelIsMiddleVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelMiddleTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsMiddleProgressVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelIsRightVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelRightTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelIsRightProgressVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLeftVisible(android.databinding.ObservableBoolean ViewmodelIsLeftVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; ObservableBoolean.set reports its
        // change with that id. Any other field id returns false and triggers no rebind. The eight
        // handlers below follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLeftTitle(android.databinding.ObservableField<java.lang.String> ViewmodelLeftTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLeftProgressVisible(android.databinding.ObservableBoolean ViewmodelIsLeftProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsMiddleVisible(android.databinding.ObservableBoolean ViewmodelIsMiddleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMiddleTitle(android.databinding.ObservableField<java.lang.String> ViewmodelMiddleTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsMiddleProgressVisible(android.databinding.ObservableBoolean ViewmodelIsMiddleProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsRightVisible(android.databinding.ObservableBoolean ViewmodelIsRightVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRightTitle(android.databinding.ObservableField<java.lang.String> ViewmodelRightTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsRightProgressVisible(android.databinding.ObservableBoolean ViewmodelIsRightProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while this
            // pass runs sets fresh bits and gets its own pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewmodelIsLeftVisible = null;
        boolean viewmodelIsLeftVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> viewmodelLeftTitle = null;
        java.lang.String viewmodelLeftTitleGet = null;
        android.databinding.ObservableBoolean viewmodelIsLeftProgressVisible = null;
        boolean viewmodelIsLeftProgressVisibleGet = false;
        android.databinding.ObservableBoolean viewmodelIsMiddleVisible = null;
        boolean viewmodelIsMiddleVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> viewmodelMiddleTitle = null;
        java.lang.String viewmodelMiddleTitleGet = null;
        android.databinding.ObservableBoolean viewmodelIsMiddleProgressVisible = null;
        boolean viewmodelIsMiddleProgressVisibleGet = false;
        android.databinding.ObservableBoolean viewmodelIsRightVisible = null;
        boolean viewmodelIsRightVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> viewmodelRightTitle = null;
        java.lang.String viewmodelRightTitleGet = null;
        android.databinding.ObservableBoolean viewmodelIsRightProgressVisible = null;
        boolean viewmodelIsRightProgressVisibleGet = false;
        cn.raldadex.apps.citymanager.configbean.BottomBarBean bean = mBean;
        cn.raldadex.apps.citymanager.viewmodel.BottomBarViewModel viewmodel = mViewmodel;

        // 0xdff is every bit except the bean bit 0x200, so a pass with only that bit set skips
        // every read.
        if ((dirtyFlags & 0xdffL) != 0) {

            // 0xc01 is 0x800 (full pass), 0x400 (new view model) and 0x1 (isLeftVisible changed).
            // For example, with dirtyFlags = 0x1 only this read branch and the matching write run;
            // the other eight slots are left untouched.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLeftVisible
                        viewmodelIsLeftVisible = viewmodel.isLeftVisible;
                    }
                    // Called even when the observable is null, so the listener in slot 0 always
                    // follows the current view model's field. A null observable drops the old
                    // listener. It runs before get() so that any later change reaches
                    // onFieldChange.
                    updateRegistration(0, viewmodelIsLeftVisible);


                    // If the observable is missing, the value stays false and the container is
                    // hidden.
                    if (viewmodelIsLeftVisible != null) {
                        // read viewmodel.isLeftVisible.get()
                        viewmodelIsLeftVisibleGet = viewmodelIsLeftVisible.get();
                    }
            }

            if ((dirtyFlags & 0xc02L) != 0) {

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

            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLeftProgressVisible
                        viewmodelIsLeftProgressVisible = viewmodel.isLeftProgressVisible;
                    }
                    updateRegistration(2, viewmodelIsLeftProgressVisible);


                    if (viewmodelIsLeftProgressVisible != null) {
                        // read viewmodel.isLeftProgressVisible.get()
                        viewmodelIsLeftProgressVisibleGet = viewmodelIsLeftProgressVisible.get();
                    }
            }

            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isMiddleVisible
                        viewmodelIsMiddleVisible = viewmodel.isMiddleVisible;
                    }
                    updateRegistration(3, viewmodelIsMiddleVisible);


                    if (viewmodelIsMiddleVisible != null) {
                        // read viewmodel.isMiddleVisible.get()
                        viewmodelIsMiddleVisibleGet = viewmodelIsMiddleVisible.get();
                    }
            }

            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.middleTitle
                        viewmodelMiddleTitle = viewmodel.middleTitle;
                    }
                    updateRegistration(4, viewmodelMiddleTitle);


                    if (viewmodelMiddleTitle != null) {
                        // read viewmodel.middleTitle.get()
                        viewmodelMiddleTitleGet = viewmodelMiddleTitle.get();
                    }
            }

            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isMiddleProgressVisible
                        viewmodelIsMiddleProgressVisible = viewmodel.isMiddleProgressVisible;
                    }
                    updateRegistration(5, viewmodelIsMiddleProgressVisible);


                    if (viewmodelIsMiddleProgressVisible != null) {
                        // read viewmodel.isMiddleProgressVisible.get()
                        viewmodelIsMiddleProgressVisibleGet = viewmodelIsMiddleProgressVisible.get();
                    }
            }

            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isRightVisible
                        viewmodelIsRightVisible = viewmodel.isRightVisible;
                    }
                    updateRegistration(6, viewmodelIsRightVisible);


                    if (viewmodelIsRightVisible != null) {
                        // read viewmodel.isRightVisible.get()
                        viewmodelIsRightVisibleGet = viewmodelIsRightVisible.get();
                    }
            }

            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rightTitle
                        viewmodelRightTitle = viewmodel.rightTitle;
                    }
                    updateRegistration(7, viewmodelRightTitle);


                    if (viewmodelRightTitle != null) {
                        // read viewmodel.rightTitle.get()
                        viewmodelRightTitleGet = viewmodelRightTitle.get();
                    }
            }

            // 0xd00 is 0x800, 0x400 and 0x100; the right progress flag is the only one in this
            // class that needs the third hex digit.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isRightProgressVisible
                        viewmodelIsRightProgressVisible = viewmodel.isRightProgressVisible;
                    }
                    updateRegistration(8, viewmodelIsRightProgressVisible);


                    if (viewmodelIsRightProgressVisible != null) {
                        // read viewmodel.isRightProgressVisible.get()
                        viewmodelIsRightProgressVisibleGet = viewmodelIsRightProgressVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc01L) != 0) {

            // Each write uses the same mask as its read, so a view is only written with a value
            // read in this pass. false maps to GONE, which takes up no layout space, rather than
            // INVISIBLE.
            this.mboundView1.setVisibility(((viewmodelIsLeftVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // A missing view model or title passes null as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnBottomLeft, viewmodelLeftTitleGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.mboundView3.setVisibility(((viewmodelIsLeftProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.mboundView4.setVisibility(((viewmodelIsMiddleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnBottomMiddle, viewmodelMiddleTitleGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mboundView6.setVisibility(((viewmodelIsMiddleProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView7.setVisibility(((viewmodelIsRightVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnBottomRight, viewmodelRightTitleGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView9.setVisibility(((viewmodelIsRightProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Listeners are attached only on a pass that follows invalidateAll. They are not
        // re-attached when the view model changes, because the callbacks read mViewmodel at click
        // time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.btnBottomLeft.setOnClickListener(mCallback1);
            this.btnBottomMiddle.setOnClickListener(mCallback2);
            this.btnBottomRight.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.BottomBarViewModel viewmodel = mViewmodel;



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
                cn.raldadex.apps.citymanager.viewmodel.BottomBarViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.clickMiddle();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.BottomBarViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.clickRight();
                }
                break;
            }
        }
    }

    /**
     * Inflates through DataBindingUtil with the given parent and attach choice, using the default
     * binding component.
     */
    public static ViewBottombarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewBottombarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewBottombarBinding>inflate(inflater, R.layout.view_bottombar, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, the layout is inflated detached and goes through bind, which checks the root
     * tag.
     */
    public static ViewBottombarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewBottombarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_bottombar, null, false), bindingComponent);
    }
    public static ViewBottombarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewBottombarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal the layout tag exactly. A null tag or the tag of another
        // layout throws a RuntimeException that shows the tag found.
        if (!"layout/view_bottombar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBottombarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLeftVisible
        flag 1 (0x2L): viewmodel.leftTitle
        flag 2 (0x4L): viewmodel.isLeftProgressVisible
        flag 3 (0x8L): viewmodel.isMiddleVisible
        flag 4 (0x10L): viewmodel.middleTitle
        flag 5 (0x20L): viewmodel.isMiddleProgressVisible
        flag 6 (0x40L): viewmodel.isRightVisible
        flag 7 (0x80L): viewmodel.rightTitle
        flag 8 (0x100L): viewmodel.isRightProgressVisible
        flag 9 (0x200L): bean
        flag 10 (0x400L): viewmodel
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
