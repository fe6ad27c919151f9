/*
 * Binds a toolbar layout, made of a LinearLayout root, two background images and four text views,
 * to a POIDetailViewModel. The constructor and invalidateAll force a first full bind. Each
 * observable on the view model is registered under a local id from 0 to 8; its change callback
 * sets one bit in mDirtyFlags and returns true. executeBindings takes a snapshot of those bits,
 * re-reads only the observables whose bits are set, and then updates only the affected views. Taps
 * on the four text views go through one listener object per view, each with its own source id,
 * into _internalCallbackOnClick, which calls the matching view model action.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.viewmodel.POIDetailViewModel;

/**
 * Instances come from the static inflate and bind factories, which check the root view's tag
 * before building the binding.
 */
public class ViewPoiinfoToolbarBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts and no ids mapBindings must resolve
     * separately.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView ivCallbackground;
    /**
     * The fields hold the views found by mapBindings: index 0 is the root, 1 and 5 are the images,
     * 2, 3, 4 and 6 are the text views.
     */
    public final ImageView ivGuidebackground;
    private final android.widget.LinearLayout mboundView0;
    public final TextView tvPoicollect;
    public final TextView tvPoifeedback;
    public final TextView tvPoiguide;
    public final TextView tvPoiphone;
    // variables
    private POIDetailViewModel mViewmodel;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * The four listeners are built once in the constructor and reused on every bind, so setOnClick
     * keeps getting the same object for each view.
     */
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback17;

    /**
     * Dirty bits: 0x1 to 0x100 are the nine observables in local-id order, 0x200 is a new view
     * model and 0x400 is a full invalidation. Starting at -1 makes hasPendingBindings true before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ViewPoiinfoToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 matches the nine local field ids that onFieldChange and updateRegistration use.
        super(bindingComponent, root, 9);
        // Seven views are mapped, indices 0 through 6, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivCallbackground = (ImageView) bindings[1];
        // mapBindings has already located the view, so its tag is cleared.
        this.ivCallbackground.setTag(null);
        this.ivGuidebackground = (ImageView) bindings[5];
        this.ivGuidebackground.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPoicollect = (TextView) bindings[3];
        this.tvPoicollect.setTag(null);
        this.tvPoifeedback = (TextView) bindings[4];
        this.tvPoifeedback.setTag(null);
        this.tvPoiguide = (TextView) bindings[6];
        this.tvPoiguide.setTag(null);
        this.tvPoiphone = (TextView) bindings[2];
        this.tvPoiphone.setTag(null);
        // Links the root view to this binding, so bind calls made later on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 3);
        // Source ids: 1 is call on tvPoiphone, 2 is collect on tvPoicollect, 3 is feedback on
        // tvPoifeedback and 4 is guide on tvPoiguide.
        mCallback14 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 4);
        // Schedules the first bind so the views show the view model state, or the null defaults,
        // before anything changes.
        invalidateAll();
    }

    /**
     * Assigns 0x400 instead of OR-ing it in. Every mask in executeBindings contains 0x400, so no
     * pending change is lost and every view is refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, including the 0x200 and 0x400 bits that request full
     * rebinds.
     */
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
     * Variable id 36 is the only one this binding accepts, the same id setViewmodel announces
     * through notifyPropertyChanged. Any other id returns false so the caller can tell the
     * variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 36 :
                setViewmodel((POIDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting 0x200 puts every observable block in executeBindings to work, because each mask
     * includes it. The new model's fields are then registered and the old ones dropped. Passing
     * null is allowed: the views fall back to false, null and GONE.
     */
    public void setViewmodel(POIDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public POIDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * localFieldId is the index given to updateRegistration for that observable, so the cases must
     * stay in step with executeBindings. An unknown id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCollectStr((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsCollected((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsGuideEnable((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelIsCallEmpty((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelIsCallEnable((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelIsFeedbackEnable((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelIsCollectEnable((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelIsGuideBackgroundVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodelIsCallBackgroundVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the string dirty; any other id returns false and leaves the flags
     * alone. The eight handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewmodelCollectStr(ObservableField<String> ViewmodelCollectStr, int fieldId) {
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
    private boolean onChangeViewmodelIsCollected(ObservableField<Boolean> ViewmodelIsCollected, int fieldId) {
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
    private boolean onChangeViewmodelIsGuideEnable(ObservableBoolean ViewmodelIsGuideEnable, int fieldId) {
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
    /**
     * Example: isCallEmpty changes, so onFieldChange(3, field, 0) lands here and sets 0x8. The
     * next pass runs only the 0x608 block and updates only the phone icon.
     */
    private boolean onChangeViewmodelIsCallEmpty(ObservableBoolean ViewmodelIsCallEmpty, int fieldId) {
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
    private boolean onChangeViewmodelIsCallEnable(ObservableBoolean ViewmodelIsCallEnable, int fieldId) {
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
    private boolean onChangeViewmodelIsFeedbackEnable(ObservableBoolean ViewmodelIsFeedbackEnable, int fieldId) {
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
    private boolean onChangeViewmodelIsCollectEnable(ObservableBoolean ViewmodelIsCollectEnable, int fieldId) {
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
    private boolean onChangeViewmodelIsGuideBackgroundVisible(ObservableBoolean ViewmodelIsGuideBackgroundVisible, int fieldId) {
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
    private boolean onChangeViewmodelIsCallBackgroundVisible(ObservableBoolean ViewmodelIsCallBackgroundVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are read and cleared under the lock, so a change that arrives while binding runs
     * sets a new bit and asks for another pass instead of being wiped. The locals start as false,
     * null or 0, which is what the views get when the view model or an observable is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsGuideBackgroundVisibleViewVISIBLEViewGONE = 0;
        boolean viewmodelIsCollectEnable = false;
        java.lang.String viewmodelCollectStr = null;
        boolean viewmodelIsFeedbackEnable = false;
        boolean viewmodelIsGuideEnable = false;
        android.graphics.drawable.Drawable viewmodelIsCollectedViewDrawableCollectedViewDrawableCollect = null;
        android.databinding.ObservableField<java.lang.String> viewmodelCollectStr1 = null;
        boolean viewmodelIsCallEmpty = false;
        android.graphics.drawable.Drawable viewmodelIsCallEmptyViewDrawablePhoneableViewDrawablePhonedisable = null;
        java.lang.Boolean viewmodelIsCollectedGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewmodelIsCollected = null;
        android.databinding.ObservableBoolean viewmodelIsGuideEnable1 = null;
        boolean viewmodelIsGuideBackgroundVisible = false;
        cn.raldadex.apps.citymanager.viewmodel.POIDetailViewModel viewmodel = mViewmodel;
        android.databinding.ObservableBoolean viewmodelIsCallEmpty1 = null;
        boolean viewmodelIsCallBackgroundVisible = false;
        android.databinding.ObservableBoolean viewmodelIsCallEnable1 = null;
        int viewmodelIsCallBackgroundVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewmodelIsFeedbackEnable1 = null;
        android.databinding.ObservableBoolean viewmodelIsCollectEnable1 = null;
        android.databinding.ObservableBoolean viewmodelIsGuideBackgroundVisible1 = null;
        android.databinding.ObservableBoolean viewmodelIsCallBackgroundVisible1 = null;
        boolean viewmodelIsCallEnable = false;

        // 0x7ff covers all eleven dirty bits. The expanded bits set further down, 0x800 and above,
        // are only set inside this block.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // Worked mask: 0x601 is 0x400, 0x200 and 0x1, so this block runs on a full rebind,
                // a new view model, or a change to collectStr alone.
                if((dirtyFlags & 0x601L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.collectStr
                        viewmodelCollectStr1 = viewmodel.collectStr;
                    }
                    // Registration happens even when the field is null, which drops the old
                    // observable for id 0 so a replaced view model no longer triggers this
                    // binding.
                    updateRegistration(0, viewmodelCollectStr1);
                    if (viewmodelCollectStr1 != null) {
                        // read viewmodel.collectStr.get()
                        viewmodelCollectStr = viewmodelCollectStr1.get();
                    }
                }


                if((dirtyFlags & 0x602L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isCollected
                        viewmodelIsCollected = viewmodel.isCollected;
                    }
                    // The same register-then-read order holds for each observable: the listener is
                    // attached before get() is called, so a change that happens after the read
                    // still sets a dirty bit.
                    updateRegistration(1, viewmodelIsCollected);
                    if (viewmodelIsCollected != null) {
                        // read viewmodel.isCollected.get()
                        viewmodelIsCollectedGet = viewmodelIsCollected.get();
                    }
                    // read safeUnbox(viewmodel.isCollected.get())
                    boolean viewmodelIsCollectedSafeUnbox = DynamicUtil.safeUnbox(viewmodelIsCollectedGet);
                    // The branch bits record which drawable was picked; the drawable itself is
                    // chosen on the next line.
                    if((dirtyFlags & 0x602L) != 0) {
                        if(viewmodelIsCollectedSafeUnbox) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                        // read viewmodel.isCollected.get() ? @drawable/collected : @drawable/collect
                        viewmodelIsCollectedViewDrawableCollectedViewDrawableCollect = viewmodelIsCollectedSafeUnbox ? getDrawableFromResource(tvPoicollect, R.drawable.collected) : getDrawableFromResource(tvPoicollect, R.drawable.collect);
                }


                // The guide enable flag only controls whether tvPoiguide can be clicked; see the
                // 0x604 update below.
                if((dirtyFlags & 0x604L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isGuideEnable
                        viewmodelIsGuideEnable1 = viewmodel.isGuideEnable;
                    }
                    updateRegistration(2, viewmodelIsGuideEnable1);
                    if (viewmodelIsGuideEnable1 != null) {
                        // read viewmodel.isGuideEnable.get()
                        viewmodelIsGuideEnable = viewmodelIsGuideEnable1.get();
                    }
                }


                // A true isCallEmpty selects the phoneable drawable and false selects
                // phonedisable, as the ternary below states. The value comes straight from the
                // field, with no inversion.
                if((dirtyFlags & 0x608L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isCallEmpty
                        viewmodelIsCallEmpty1 = viewmodel.isCallEmpty;
                    }
                    updateRegistration(3, viewmodelIsCallEmpty1);
                    if (viewmodelIsCallEmpty1 != null) {
                        // read viewmodel.isCallEmpty.get()
                        viewmodelIsCallEmpty = viewmodelIsCallEmpty1.get();
                    }
                    if((dirtyFlags & 0x608L) != 0) {
                        if(viewmodelIsCallEmpty) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                        // read viewmodel.isCallEmpty.get() ? @drawable/phoneable : @drawable/phonedisable
                        viewmodelIsCallEmptyViewDrawablePhoneableViewDrawablePhonedisable = viewmodelIsCallEmpty ? getDrawableFromResource(tvPoiphone, R.drawable.phoneable) : getDrawableFromResource(tvPoiphone, R.drawable.phonedisable);
                }


                // isCallEnable only controls whether tvPoiphone can be clicked; the drawable
                // depends on isCallEmpty, which is tracked separately.
                if((dirtyFlags & 0x610L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isCallEnable
                        viewmodelIsCallEnable1 = viewmodel.isCallEnable;
                    }
                    updateRegistration(4, viewmodelIsCallEnable1);
                    if (viewmodelIsCallEnable1 != null) {
                        // read viewmodel.isCallEnable.get()
                        viewmodelIsCallEnable = viewmodelIsCallEnable1.get();
                    }
                }


                // Feedback has no drawable or visibility binding; its flag only sets whether the
                // feedback view can be clicked.
                if((dirtyFlags & 0x620L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isFeedbackEnable
                        viewmodelIsFeedbackEnable1 = viewmodel.isFeedbackEnable;
                    }
                    updateRegistration(5, viewmodelIsFeedbackEnable1);
                    if (viewmodelIsFeedbackEnable1 != null) {
                        // read viewmodel.isFeedbackEnable.get()
                        viewmodelIsFeedbackEnable = viewmodelIsFeedbackEnable1.get();
                    }
                }


                // isCollectEnable is tracked apart from isCollected, so whether the view can be
                // clicked and which icon it shows update independently.
                if((dirtyFlags & 0x640L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isCollectEnable
                        viewmodelIsCollectEnable1 = viewmodel.isCollectEnable;
                    }
                    updateRegistration(6, viewmodelIsCollectEnable1);
                    if (viewmodelIsCollectEnable1 != null) {
                        // read viewmodel.isCollectEnable.get()
                        viewmodelIsCollectEnable = viewmodelIsCollectEnable1.get();
                    }
                }


                // Visibility maps true to VISIBLE and false to GONE, so a null view model hides
                // the guide background and removes the space it takes.
                if((dirtyFlags & 0x680L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isGuideBackgroundVisible
                        viewmodelIsGuideBackgroundVisible1 = viewmodel.isGuideBackgroundVisible;
                    }
                    updateRegistration(7, viewmodelIsGuideBackgroundVisible1);
                    if (viewmodelIsGuideBackgroundVisible1 != null) {
                        // read viewmodel.isGuideBackgroundVisible.get()
                        viewmodelIsGuideBackgroundVisible = viewmodelIsGuideBackgroundVisible1.get();
                    }
                    if((dirtyFlags & 0x680L) != 0) {
                        if(viewmodelIsGuideBackgroundVisible) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                        // read viewmodel.isGuideBackgroundVisible.get() ? View.VISIBLE : View.GONE
                        viewmodelIsGuideBackgroundVisibleViewVISIBLEViewGONE = viewmodelIsGuideBackgroundVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }


                // Mask 0x700 is 0x100 plus the two rebind bits and drives the call background
                // image's visibility.
                if((dirtyFlags & 0x700L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isCallBackgroundVisible
                        viewmodelIsCallBackgroundVisible1 = viewmodel.isCallBackgroundVisible;
                    }
                    updateRegistration(8, viewmodelIsCallBackgroundVisible1);
                    if (viewmodelIsCallBackgroundVisible1 != null) {
                        // read viewmodel.isCallBackgroundVisible.get()
                        viewmodelIsCallBackgroundVisible = viewmodelIsCallBackgroundVisible1.get();
                    }
                    if((dirtyFlags & 0x700L) != 0) {
                        if(viewmodelIsCallBackgroundVisible) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                        // read viewmodel.isCallBackgroundVisible.get() ? View.VISIBLE : View.GONE
                        viewmodelIsCallBackgroundVisibleViewVISIBLEViewGONE = viewmodelIsCallBackgroundVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // The view updates repeat the masks above, so a view is only touched when its source
        // changed. Setting a value that has not changed is skipped.
        if ((dirtyFlags & 0x700L) != 0) {

            this.ivCallbackground.setVisibility(viewmodelIsCallBackgroundVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.ivGuidebackground.setVisibility(viewmodelIsGuideBackgroundVisibleViewVISIBLEViewGONE);
        }
        // tvPoicollect takes three bindings, for drawable, text and click, each with its own mask.
        // A text change therefore does not reload the icon.
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvPoicollect, viewmodelIsCollectedViewDrawableCollectedViewDrawableCollect);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoicollect, viewmodelCollectStr);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The enable flag is passed as the clickable value, with the same listener. A disabled
            // view keeps its listener but does not respond to taps.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvPoicollect, mCallback15, viewmodelIsCollectEnable);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvPoifeedback, mCallback16, viewmodelIsFeedbackEnable);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvPoiguide, mCallback17, viewmodelIsGuideEnable);
        }
        // The top drawable is swapped through the binding adapter.
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvPoiphone, viewmodelIsCallEmptyViewDrawablePhoneableViewDrawablePhonedisable);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The phone view's clickability comes from isCallEnable, not from isCallEmpty.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvPoiphone, mCallback14, viewmodelIsCallEnable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            // mViewmodel is copied to a local once, so a concurrent setViewmodel cannot null it
            // between the check and the call. With no view model set, the tap does nothing.
            case 1: {
                // localize variables for thread safety
                cn.raldadex.apps.citymanager.viewmodel.POIDetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);

                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.call()

                    viewmodel.call();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                cn.raldadex.apps.citymanager.viewmodel.POIDetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);

                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.collect()

                    viewmodel.collect();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                cn.raldadex.apps.citymanager.viewmodel.POIDetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);

                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.feedback()

                    viewmodel.feedback();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                cn.raldadex.apps.citymanager.viewmodel.POIDetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);

                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.guide()

                    viewmodel.guide();
                }
                break;
            }
        }
    }
    /**
     * With a parent, inflation goes through DataBindingUtil. The layout parameters come from root,
     * and attachToRoot decides whether the view is added to it.
     */
    public static ViewPoiinfoToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiinfoToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewPoiinfoToolbarBinding)DataBindingUtil.<ViewPoiinfoToolbarBinding>inflate(inflater, R.layout.view_poiinfo_toolbar, root, attachToRoot, bindingComponent);
    }
    /**
     * Without a parent, the layout is inflated detached and then passed through bind, so the tag
     * check below still applies.
     */
    public static ViewPoiinfoToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiinfoToolbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_poiinfo_toolbar, null, false), bindingComponent);
    }
    public static ViewPoiinfoToolbarBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPoiinfoToolbarBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag check rejects a view that was not inflated from this layout. A null tag also
        // fails because equals is called on the literal, and it throws RuntimeException instead of
        // producing a binding with wrong casts.
        if (!"layout/view_poiinfo_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPoiinfoToolbarBinding(bindingComponent, view);
    }
}
