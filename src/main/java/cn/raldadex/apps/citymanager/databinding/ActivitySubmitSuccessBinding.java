/*
 * Binds a TaskSubmitSuccessViewModel to a six-view success screen. Five observable fields of the
 * view model drive a tip text passed through setHtmlText, a container's visibility, one row's text
 * and left drawable, and an amount text, while two views forward clicks to backToMap and
 * gainAndComplete. Changes flow through a dirty-bit word: setViewmodel, invalidateAll and the
 * per-field change handlers set bits under a lock, and requestRebind schedules a pass.
 * executeBindings then takes and clears the bits, re-registers listeners on the current
 * observables and pushes only the affected values into the views. The static inflate and bind
 * methods create instances, and bind rejects a root whose tag is not this layout's marker.
 */
package cn.raldadex.apps.citymanager.databinding;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.BR;
import android.view.View;
public class ActivitySubmitSuccessBinding extends android.databinding.ViewDataBinding   implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are handed to mapBindings as null, so only the six tagged views are collected, with no
     * included layouts or extra id lookups.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    // variables
    private cn.raldadex.apps.citymanager.viewmodel.TaskSubmitSuccessViewModel mViewmodel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    // Callback fields
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The 5 passed to super is the number of observable slots that updateRegistration indexes 0 to
     * 4. The 6 passed to mapBindings is the count of bound views, filling bindings[0] to
     * bindings[5].
     */
    public ActivitySubmitSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been found, and setRootTag then
        // stores this binding on the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Must come last, after every view and callback field is assigned, because the scheduled
        // pass reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
     * Only BR.viewmodel is accepted. Any other id returns false, telling the caller this layout
     * has no such variable, and a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.viewmodel :
                setViewmodel((cn.raldadex.apps.citymanager.viewmodel.TaskSubmitSuccessViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20, which every observable mask (0x61 through 0x70) contains, so replacing the
     * view model re-reads all five fields and moves the listener registrations to the new
     * instance. A null view model is allowed and leaves null text, a gone container and a 0
     * drawable.
     */
    public void setViewmodel(cn.raldadex.apps.citymanager.viewmodel.TaskSubmitSuccessViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    public cn.raldadex.apps.citymanager.viewmodel.TaskSubmitSuccessViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelVerifyTip((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelCanObtainOtherTask((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelObtainOtherTask((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelClueTypeImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelObtainOtherTaskMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelVerifyTip(android.databinding.ObservableField<java.lang.String> ViewmodelVerifyTip, int fieldId) {
        // Only BR._all, the id an observable field reports when its value is set, marks the bit.
        // Any other field id returns false and causes no rebind; the other four handlers follow
        // the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCanObtainOtherTask(android.databinding.ObservableBoolean ViewmodelCanObtainOtherTask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObtainOtherTask(android.databinding.ObservableField<java.lang.String> ViewmodelObtainOtherTask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelClueTypeImage(android.databinding.ObservableField<java.lang.Integer> ViewmodelClueTypeImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObtainOtherTaskMoney(android.databinding.ObservableField<java.lang.String> ViewmodelObtainOtherTaskMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the same lock the setters use, so a change arriving
        // during this pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewmodelVerifyTip = null;
        java.lang.String viewmodelVerifyTipGet = null;
        android.databinding.ObservableBoolean viewmodelCanObtainOtherTask = null;
        boolean viewmodelCanObtainOtherTaskGet = false;
        android.databinding.ObservableField<java.lang.String> viewmodelObtainOtherTask = null;
        java.lang.String viewmodelObtainOtherTaskGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewmodelClueTypeImage = null;
        java.lang.Integer viewmodelClueTypeImageGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelObtainOtherTaskMoney = null;
        java.lang.String viewmodelObtainOtherTaskMoneyGet = null;
        cn.raldadex.apps.citymanager.viewmodel.TaskSubmitSuccessViewModel viewmodel = mViewmodel;

        // 0x7f is the union of all seven bits. For example, a bare setViewmodel call gives
        // dirtyFlags 0x20, which passes this test and every inner test, since each inner mask
        // holds 0x20.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 = 0x40 | 0x20 | 0x1, so verifyTip is re-read on a full rebind, a new view model
            // or its own change. For dirtyFlags 0x4 this test gives 0 and the tip is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.verifyTip
                        viewmodelVerifyTip = viewmodel.verifyTip;
                    }
                    // Called even when the field is null, so a listener left on an old view
                    // model's observable is dropped and slot 0 tracks whatever the current view
                    // model holds.
                    updateRegistration(0, viewmodelVerifyTip);


                    // With a null view model or a null field, the value stays null and the tip
                    // view is given null text.
                    if (viewmodelVerifyTip != null) {
                        // read viewmodel.verifyTip.get()
                        viewmodelVerifyTipGet = viewmodelVerifyTip.get();
                    }
            }

            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.canObtainOtherTask
                        viewmodelCanObtainOtherTask = viewmodel.canObtainOtherTask;
                    }
                    updateRegistration(1, viewmodelCanObtainOtherTask);


                    // A missing observable leaves the flag at false, which hides the container
                    // below.
                    if (viewmodelCanObtainOtherTask != null) {
                        // read viewmodel.canObtainOtherTask.get()
                        viewmodelCanObtainOtherTaskGet = viewmodelCanObtainOtherTask.get();
                    }
            }

            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.obtainOtherTask
                        viewmodelObtainOtherTask = viewmodel.obtainOtherTask;
                    }
                    updateRegistration(2, viewmodelObtainOtherTask);


                    if (viewmodelObtainOtherTask != null) {
                        // read viewmodel.obtainOtherTask.get()
                        viewmodelObtainOtherTaskGet = viewmodelObtainOtherTask.get();
                    }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.clueTypeImage
                        viewmodelClueTypeImage = viewmodel.clueTypeImage;
                    }
                    updateRegistration(3, viewmodelClueTypeImage);


                    // The value read here can be null; safeUnbox later turns that into 0.
                    if (viewmodelClueTypeImage != null) {
                        // read viewmodel.clueTypeImage.get()
                        viewmodelClueTypeImageGet = viewmodelClueTypeImage.get();
                    }
            }

            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.obtainOtherTaskMoney
                        viewmodelObtainOtherTaskMoney = viewmodel.obtainOtherTaskMoney;
                    }
                    updateRegistration(4, viewmodelObtainOtherTaskMoney);


                    if (viewmodelObtainOtherTaskMoney != null) {
                        // read viewmodel.obtainOtherTaskMoney.get()
                        viewmodelObtainOtherTaskMoneyGet = viewmodelObtainOtherTaskMoney.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Each view update uses the same mask as its read above, so a view is touched only
            // when its value was just read. setHtmlText is a static helper on the view model
            // class.
            cn.raldadex.apps.citymanager.viewmodel.TaskSubmitSuccessViewModel.setHtmlText(this.mboundView1, viewmodelVerifyTipGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The container is VISIBLE only when canObtainOtherTask holds true; false, or a
            // missing observable, gives GONE.
            this.mboundView3.setVisibility(((viewmodelCanObtainOtherTaskGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelObtainOtherTaskGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // mboundView4 receives both the obtainOtherTask text and this left drawable from
            // separate bits, so either can update without the other. A null image id is passed as
            // 0.
            cn.raldadex.apps.citymanager.viewmodel.BaseModel.setDrawableLeft(this.mboundView4, android.databinding.DynamicUtil.safeUnbox(viewmodelClueTypeImageGet));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelObtainOtherTaskMoneyGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full rebind (0x40), not when the view model
            // changes, because the callbacks read mViewmodel at click time instead of capturing
            // it.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback1 on mboundView2 and calls backToMap; 2 comes from
        // mCallback2 on container mboundView3 and calls gainAndComplete. Each reads mViewmodel at
        // click time and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.TaskSubmitSuccessViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.backToMap();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.TaskSubmitSuccessViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.gainAndComplete();
                }
                break;
            }
        }
    }

    public static ActivitySubmitSuccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The four-argument form lets DataBindingUtil
        // inflate into root and build this binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubmitSuccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySubmitSuccessBinding>inflate(inflater, R.layout.activity_submit_success, root, attachToRoot, bindingComponent);
    }
    public static ActivitySubmitSuccessBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubmitSuccessBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_submit_success, null, false), bindingComponent);
    }
    public static ActivitySubmitSuccessBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubmitSuccessBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker makes bind throw RuntimeException, with the
        // tag found in the message.
        if (!"layout/activity_submit_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitSuccessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.verifyTip
        flag 1 (0x2L): viewmodel.canObtainOtherTask
        flag 2 (0x4L): viewmodel.obtainOtherTask
        flag 3 (0x8L): viewmodel.clueTypeImage
        flag 4 (0x10L): viewmodel.obtainOtherTaskMoney
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
