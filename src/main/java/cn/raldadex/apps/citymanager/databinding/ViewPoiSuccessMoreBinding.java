/*
 * Binds the view_poi_success_more layout to a POICardViewModel: it holds eight views found by
 * index, mirrors seven of the view model's observable fields into their visibility, text and left
 * drawable, and sends clicks on four views back to view model methods. Setting the view model, or
 * a change in any watched observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the instance lock and updates only the
 * views whose masks match. Click listeners are attached only on a full invalidate, and each one
 * looks up the current view model when the click happens. The static inflate and bind methods are
 * the entry points.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;
import cn.raldadex.apps.citymanager.viewmodel.POICardViewModel;

public class ViewPoiSuccessMoreBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * Both lookups are null, so mapBindings is told of no included layouts and no extra views to
     * find by id; every view comes from its index in the bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Indexes 1, 3 and 7 in the bindings array: the image closes the card, mboundView3 opens the
     * guide and is shown per haveGuide, and mboundView7 shows onlyComplete text and triggers
     * editTask.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView7;
    /**
     * Public views: tvContinueObtain gets canObtainClue text plus a left drawable,
     * tvContinueObtainMoney the bounty text, tvObtainComplete the gainAndComplete click, and
     * tvPoiSuccessMore the currentClueObtainSuccess text.
     */
    public final android.widget.TextView tvContinueObtain;
    public final android.widget.TextView tvContinueObtainMoney;
    public final android.widget.TextView tvObtainComplete;
    public final android.widget.TextView tvPoiSuccessMore;
    // variables
    private POICardViewModel mViewmodel;
    /**
     * Stored and returned as given; nothing in executeBindings reads it.
     */
    private PoiDetailBean mBean;

    // Callback fields
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each listener carries the source id (1 to 4) that _internalCallbackOnClick switches on; the
     * views they are attached to are chosen in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Expects a root that already passed the tag check in bind. The count 8 passed to the
     * superclass and to mapBindings is the number of local observable slots (ids 0 to 7 in
     * onFieldChange) and the size of the bindings array.
     */
    public ViewPoiSuccessMoreBinding(DataBindingComponent fBindingComponent, View root) {
        super( fBindingComponent, root, 8);
        final Object[] bindings = mapBindings(fBindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared after it is mapped so the layout marker tags are not left on
        // the views; the root then gets this binding as its tag through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvContinueObtain = (android.widget.TextView) bindings[4];
        this.tvContinueObtain.setTag(null);
        this.tvContinueObtainMoney = (android.widget.TextView) bindings[5];
        this.tvContinueObtainMoney.setTag(null);
        this.tvObtainComplete = (android.widget.TextView) bindings[6];
        this.tvObtainComplete.setTag(null);
        this.tvPoiSuccessMore = (android.widget.TextView) bindings[2];
        this.tvPoiSuccessMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        // Schedules the first binding pass; until then the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x200 is set, but every mask in executeBindings includes 0x200, so this
                // single bit recomputes every view value and also reattaches the click listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, including the initial value of -1 if nothing had
            // yet replaced it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 36 routes to setViewmodel and id 1 to setBean; any other id leaves the
        // binding untouched and returns false, so callers can tell the variable was not accepted.
        switch (variableId) {
            case 36 :
                setViewmodel((POICardViewModel) variable);
                break;
            case 1 :
                setBean((PoiDetailBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(POICardViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x100 appears in every property mask, so a new view model makes executeBindings
            // re-read and re-register all seven observables rather than only the changed ones.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        // Only requests a rebind; views change later, when executeBindings runs.
        super.requestRebind();
    }
    public POICardViewModel getViewmodel() {
        return mViewmodel;
    }

    public void setBean(PoiDetailBean Bean) {
        this.mBean = Bean;
    }
    public PoiDetailBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings; for
        // example, a change in the observable registered under slot 3 (haveGuide) arrives here as
        // localFieldId 3 and sets bit 0x8.
        switch (localFieldId) {
        case 0 :
            return onChangeViewmodelClueTypeImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        case 1 :
            return onChangeViewmodelIsPoiSuccessMoreVisible((android.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeViewmodelOnlyComplete((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeViewmodelHaveGuide((android.databinding.ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeViewmodelCanObtainClueBounty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeViewmodelCurrentClueObtainSuccess((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 6 :
            return onChangeViewmodelCanObtainClue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 7 :
            return onChangeBean((cn.raldadex.apps.citymanager.bean.response.PoiDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelClueTypeImage(android.databinding.ObservableField<java.lang.Integer> ViewmodelClueTypeImage, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and leaves the flags
        // unchanged.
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
    private boolean onChangeViewmodelIsPoiSuccessMoreVisible(android.databinding.ObservableBoolean ViewmodelIsPoiSuccessMoreVisible, int fieldId) {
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
    private boolean onChangeViewmodelOnlyComplete(android.databinding.ObservableField<java.lang.String> ViewmodelOnlyComplete, int fieldId) {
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
    private boolean onChangeViewmodelHaveGuide(android.databinding.ObservableBoolean ViewmodelHaveGuide, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelCanObtainClueBounty(android.databinding.ObservableField<java.lang.String> ViewmodelCanObtainClueBounty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelCanObtainClue(android.databinding.ObservableField<java.lang.String> ViewmodelCanObtainClue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as the observable handlers, setting bit 0x80 for slot 7.
     */
    private boolean onChangeBean(PoiDetailBean Bean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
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
            // Copying and zeroing the flags inside the lock means a change that arrives while
            // views are being updated sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> viewmodelClueTypeImage = null;
        java.lang.Integer viewmodelClueTypeImageGet = null;
        int androidDatabindingDynamicUtilSafeUnboxViewmodelClueTypeImageGet = 0;
        int viewmodelIsPoiSuccessMoreVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewmodelIsPoiSuccessMoreVisible = null;
        android.databinding.ObservableField<java.lang.String> viewmodelOnlyComplete = null;
        java.lang.String viewmodelOnlyCompleteGet = null;
        int viewmodelHaveGuideViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewmodelHaveGuide = null;
        boolean viewmodelIsPoiSuccessMoreVisibleGet = false;
        java.lang.String viewmodelCanObtainClueBountyGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelCanObtainClueBounty = null;
        java.lang.String viewmodelCurrentClueObtainSuccessGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelCurrentClueObtainSuccess = null;
        android.databinding.ObservableField<java.lang.String> viewmodelCanObtainClue = null;
        // Read once, so all blocks below use the same view model even if setViewmodel runs on
        // another thread during this pass.
        POICardViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelCanObtainClueGet = null;
        boolean viewmodelHaveGuideGet = false;

        // 0x37f is the union of all seven observable bits with 0x100 and 0x200; bit 0x80 (bean) is
        // not part of it, so a bean change alone reads nothing here.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Worked case: if only clueTypeImage changed, dirtyFlags is 0x1; 0x1 & 0x301 is
            // nonzero, so this block runs, while 0x1 & 0x302 and the other masks are zero and
            // those blocks are skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.clueTypeImage
                        viewmodelClueTypeImage = viewmodel.clueTypeImage;
                    }
                    // Re-registers slot 0 on whatever observable the view model currently holds,
                    // or on null when there is none, so later changes to it reach onFieldChange
                    // with local id 0.
                    updateRegistration(0, viewmodelClueTypeImage);


                    if (viewmodelClueTypeImage != null) {
                        // read viewmodel.clueTypeImage.get()
                        viewmodelClueTypeImageGet = viewmodelClueTypeImage.get();
                    }
                    // safeUnbox turns a null Integer into 0, so a missing view model or empty
                    // field gives setDrawableLeft a resource value of 0 instead of throwing.
                    androidDatabindingDynamicUtilSafeUnboxViewmodelClueTypeImageGet = DynamicUtil.safeUnbox(viewmodelClueTypeImageGet);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isPoiSuccessMoreVisible
                        viewmodelIsPoiSuccessMoreVisible = viewmodel.isPoiSuccessMoreVisible;
                    }
                    updateRegistration(1, viewmodelIsPoiSuccessMoreVisible);


                    // With a null view model or observable the value stays false, which makes the
                    // root view GONE.
                    if (viewmodelIsPoiSuccessMoreVisible != null) {
                        // read viewmodel.isPoiSuccessMoreVisible.get()
                        viewmodelIsPoiSuccessMoreVisibleGet = viewmodelIsPoiSuccessMoreVisible.get();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewmodelIsPoiSuccessMoreVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewmodel.isPoiSuccessMoreVisible.get() ? View.VISIBLE : View.GONE
                    viewmodelIsPoiSuccessMoreVisibleViewVISIBLEViewGONE = ((viewmodelIsPoiSuccessMoreVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.onlyComplete
                        viewmodelOnlyComplete = viewmodel.onlyComplete;
                    }
                    updateRegistration(2, viewmodelOnlyComplete);


                    if (viewmodelOnlyComplete != null) {
                        // read viewmodel.onlyComplete.get()
                        viewmodelOnlyCompleteGet = viewmodelOnlyComplete.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.haveGuide
                        viewmodelHaveGuide = viewmodel.haveGuide;
                    }
                    updateRegistration(3, viewmodelHaveGuide);


                    // A missing view model or observable leaves this false, so mboundView3 is
                    // hidden.
                    if (viewmodelHaveGuide != null) {
                        // read viewmodel.haveGuide.get()
                        viewmodelHaveGuideGet = viewmodelHaveGuide.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewmodelHaveGuideGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewmodel.haveGuide.get() ? View.VISIBLE : View.GONE
                    viewmodelHaveGuideViewVISIBLEViewGONE = ((viewmodelHaveGuideGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.canObtainClueBounty
                        viewmodelCanObtainClueBounty = viewmodel.canObtainClueBounty;
                    }
                    updateRegistration(4, viewmodelCanObtainClueBounty);


                    if (viewmodelCanObtainClueBounty != null) {
                        // read viewmodel.canObtainClueBounty.get()
                        viewmodelCanObtainClueBountyGet = viewmodelCanObtainClueBounty.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentClueObtainSuccess
                        viewmodelCurrentClueObtainSuccess = viewmodel.currentClueObtainSuccess;
                    }
                    updateRegistration(5, viewmodelCurrentClueObtainSuccess);


                    if (viewmodelCurrentClueObtainSuccess != null) {
                        // read viewmodel.currentClueObtainSuccess.get()
                        viewmodelCurrentClueObtainSuccessGet = viewmodelCurrentClueObtainSuccess.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.canObtainClue
                        viewmodelCanObtainClue = viewmodel.canObtainClue;
                    }
                    updateRegistration(6, viewmodelCanObtainClue);


                    if (viewmodelCanObtainClue != null) {
                        // read viewmodel.canObtainClue.get()
                        viewmodelCanObtainClueGet = viewmodelCanObtainClue.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {

            // Hides or shows the whole card through its root LinearLayout.
            this.mboundView0.setVisibility(viewmodelIsPoiSuccessMoreVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only when bit 0x200 is set, which happens through invalidateAll;
        // they do not need reattaching on a view model change because each one reads mViewmodel at
        // click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback9);
            this.tvObtainComplete.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView3.setVisibility(viewmodelHaveGuideViewVISIBLEViewGONE);
        }
        // A null view model or observable passes null text to setText.
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewmodelOnlyCompleteGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContinueObtain, viewmodelCanObtainClueGet);
        }
        // The drawable is applied to the same view as the canObtainClue text above, but under its
        // own mask, so a change in either one leaves the other unchanged.
        if ((dirtyFlags & 0x301L) != 0) {

            cn.raldadex.apps.citymanager.viewmodel.BaseModel.setDrawableLeft(this.tvContinueObtain, androidDatabindingDynamicUtilSafeUnboxViewmodelClueTypeImageGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContinueObtainMoney, viewmodelCanObtainClueBountyGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoiSuccessMore, viewmodelCurrentClueObtainSuccessGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listeners made in the constructor: 1 is the image (close), 2 is
        // mboundView3 (openClueGuide), 3 is tvObtainComplete (gainAndComplete), and 4 is
        // mboundView7 (editTask).
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                POICardViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Clicks made before a view model is set, or after it is set back to null, do
                // nothing.
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.close();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                POICardViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.openClueGuide();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                POICardViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.gainAndComplete();
                }
                break;
            }
            case 4: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                POICardViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.editTask();
                }
                break;
            }
        }
    }

    public static ViewPoiSuccessMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below inflates through DataBindingUtil,
        // so the resulting binding is created by the library's lookup for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiSuccessMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewPoiSuccessMoreBinding>inflate(inflater, R.layout.view_poi_success_more, root, attachToRoot, bindingComponent);
    }
    public static ViewPoiSuccessMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiSuccessMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then checks and binds the root directly.
        return bind(inflater.inflate(R.layout.view_poi_success_more, null, false), bindingComponent);
    }
    public static ViewPoiSuccessMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiSuccessMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from another layout, or one that
        // has already had its tag replaced by a binding, fails here with a RuntimeException.
        if (!"layout/view_poi_success_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPoiSuccessMoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.clueTypeImage
        flag 1 (0x2L): viewmodel.isPoiSuccessMoreVisible
        flag 2 (0x4L): viewmodel.onlyComplete
        flag 3 (0x8L): viewmodel.haveGuide
        flag 4 (0x10L): viewmodel.canObtainClueBounty
        flag 5 (0x20L): viewmodel.currentClueObtainSuccess
        flag 6 (0x40L): viewmodel.canObtainClue
        flag 7 (0x80L): bean
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewmodel.isPoiSuccessMoreVisible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewmodel.isPoiSuccessMoreVisible.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewmodel.haveGuide.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewmodel.haveGuide.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
