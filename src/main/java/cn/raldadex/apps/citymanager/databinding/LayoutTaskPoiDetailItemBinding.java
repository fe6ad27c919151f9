/*
 * Binds one list item's views to a POIClueItemViewModel: an image, three text lines and a
 * clickable text that acts as a button. The eight observable fields of the view model are each
 * given one dirty bit in a long, and two more bits mean "view model replaced" and "rebind
 * everything". Setters and change callbacks only set bits and request a rebind. executeBindings
 * then re-reads and re-registers just the fields whose bits are set and pushes their values into
 * the views. Clicks on the button text go through one callback that forwards to the view model
 * read at click time.
 */
package cn.raldadex.apps.citymanager.databinding;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.BR;
import android.view.View;
/**
 * Also implements the click listener interface so the callback created in the constructor can
 * route clicks back into _internalCallbackOnClick with its source id.
 */
public class LayoutTaskPoiDetailItemBinding extends android.databinding.ViewDataBinding   implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-mapped views, so mapBindings finds all six views by their
     * bound-view index alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the clue type image, set through POIClueItemViewModel.setBackground with the unboxed
     * clueTypeImage value.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    /**
     * Receives both the remainTime text and the timeTextColor color, each under its own dirty bit,
     * so either can update without the other.
     */
    private final android.widget.TextView mboundView4;
    /**
     * Carries the button text, its color, its enabled state and the click listener, under four
     * separate bits.
     */
    private final android.widget.TextView mboundView5;
    // variables
    private cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel mViewmodel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    // Callback fields
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutTaskPoiDetailItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observable fields this binding can watch; local field ids 0 to 7
        // in onFieldChange and updateRegistration refer to these slots.
        super(bindingComponent, root, 8);
        // Asks for 6 views, indices 0 to 5, matching the six view fields assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been picked up by its index.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later look it up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind; without it the views would stay empty and the click listener
        // would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 9. Every mask in executeBindings includes 0x200 (for example
                // 0x200 & 0x301 = 0x200), so all eight fields are read, every view is set and the
                // click listener is attached.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it here, so several changes in a row are
        // applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a field change during a pass, means another
            // executeBindings is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewmodel; a value of another type under that id fails the cast
     * with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.viewmodel :
                setViewmodel((cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets flag 8 (0x100), which every per-field mask contains, so all eight fields are re-read
     * from the new view model and re-registered. A null view model leaves every value null and
     * drops every field listener.
     */
    public void setViewmodel(cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies anyone observing this binding's own viewmodel property before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    public cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument passed to updateRegistration in executeBindings, so
        // case 0 is clueTypeImage, 1 is title and so on up to 7 for btnEnabled; a true return asks
        // the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelClueTypeImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelRemainTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelTimeTextColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelBtnStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelBtnTextColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewmodelBtnEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange method follows this shape: only a whole-field change (BR._all, which
     * ObservableField sends on set) marks the field's bit; any other id returns false and triggers
     * no rebind.
     */
    private boolean onChangeViewmodelClueTypeImage(android.databinding.ObservableField<java.lang.Integer> ViewmodelClueTypeImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 feeds only the image; it is tested through masks 0x301 in both phases
                    // of executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(android.databinding.ObservableField<java.lang.String> ViewmodelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPrice(android.databinding.ObservableField<java.lang.String> ViewmodelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRemainTime(android.databinding.ObservableField<java.lang.String> ViewmodelRemainTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTimeTextColor(android.databinding.ObservableField<java.lang.Integer> ViewmodelTimeTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBtnStr(android.databinding.ObservableField<java.lang.String> ViewmodelBtnStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBtnTextColor(android.databinding.ObservableField<java.lang.Integer> ViewmodelBtnTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) controls only the enabled state of mboundView5, applied with setEnable.
     */
    private boolean onChangeViewmodelBtnEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewmodelBtnEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Local copy of the flags for this pass; the field itself is cleared so changes made while
        // binding set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> viewmodelClueTypeImage = null;
        java.lang.Integer viewmodelClueTypeImageGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelTitle = null;
        java.lang.String viewmodelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelPrice = null;
        java.lang.String viewmodelPriceGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelRemainTime = null;
        java.lang.String viewmodelRemainTimeGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewmodelTimeTextColor = null;
        java.lang.Integer viewmodelTimeTextColorGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelBtnStr = null;
        java.lang.String viewmodelBtnStrGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewmodelBtnTextColor = null;
        java.lang.Integer viewmodelBtnTextColorGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewmodelBtnEnabled = null;
        java.lang.Boolean viewmodelBtnEnabledGet = null;
        // The view model is read once, so every field in this pass comes from the same instance
        // even if setViewmodel runs meanwhile.
        cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel viewmodel = mViewmodel;

        // 0x3ff covers all ten flags; this first phase only reads values and updates
        // registrations, and the views are set after it.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is the field's own bit plus the view-model-replaced bit 0x100 and the
            // full-rebind bit 0x200. After only title.set(), dirty is 0x2: 0x2 & 0x301 = 0 skips
            // the image while 0x2 & 0x302 = 0x2 re-reads the title.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.clueTypeImage
                        viewmodelClueTypeImage = viewmodel.clueTypeImage;
                    }
                    // Points slot 0 at the current clueTypeImage field, replacing a listener on an
                    // older field; with a null field the slot is left unwatched.
                    updateRegistration(0, viewmodelClueTypeImage);


                    // A null view model or field leaves the value null, which the setter below
                    // turns into 0.
                    if (viewmodelClueTypeImage != null) {
                        // read viewmodel.clueTypeImage.get()
                        viewmodelClueTypeImageGet = viewmodelClueTypeImage.get();
                    }
            }

            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.title
                        viewmodelTitle = viewmodel.title;
                    }
                    updateRegistration(1, viewmodelTitle);


                    if (viewmodelTitle != null) {
                        // read viewmodel.title.get()
                        viewmodelTitleGet = viewmodelTitle.get();
                    }
            }

            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.price
                        viewmodelPrice = viewmodel.price;
                    }
                    updateRegistration(2, viewmodelPrice);


                    if (viewmodelPrice != null) {
                        // read viewmodel.price.get()
                        viewmodelPriceGet = viewmodelPrice.get();
                    }
            }

            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.remainTime
                        viewmodelRemainTime = viewmodel.remainTime;
                    }
                    updateRegistration(3, viewmodelRemainTime);


                    if (viewmodelRemainTime != null) {
                        // read viewmodel.remainTime.get()
                        viewmodelRemainTimeGet = viewmodelRemainTime.get();
                    }
            }

            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.timeTextColor
                        viewmodelTimeTextColor = viewmodel.timeTextColor;
                    }
                    updateRegistration(4, viewmodelTimeTextColor);


                    if (viewmodelTimeTextColor != null) {
                        // read viewmodel.timeTextColor.get()
                        viewmodelTimeTextColorGet = viewmodelTimeTextColor.get();
                    }
            }

            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.btnStr
                        viewmodelBtnStr = viewmodel.btnStr;
                    }
                    updateRegistration(5, viewmodelBtnStr);


                    if (viewmodelBtnStr != null) {
                        // read viewmodel.btnStr.get()
                        viewmodelBtnStrGet = viewmodelBtnStr.get();
                    }
            }

            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.btnTextColor
                        viewmodelBtnTextColor = viewmodel.btnTextColor;
                    }
                    updateRegistration(6, viewmodelBtnTextColor);


                    if (viewmodelBtnTextColor != null) {
                        // read viewmodel.btnTextColor.get()
                        viewmodelBtnTextColorGet = viewmodelBtnTextColor.get();
                    }
            }

            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.btnEnabled
                        viewmodelBtnEnabled = viewmodel.btnEnabled;
                    }
                    updateRegistration(7, viewmodelBtnEnabled);


                    if (viewmodelBtnEnabled != null) {
                        // read viewmodel.btnEnabled.get()
                        viewmodelBtnEnabledGet = viewmodelBtnEnabled.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {

            // safeUnbox turns a null Integer into 0 before it reaches setBackground.
            cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel.setBackground(this.mboundView1, android.databinding.DynamicUtil.safeUnbox(viewmodelClueTypeImageGet));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Uses the same mask as the read phase, so a null title from a missing view model or
            // field is still written to the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelTitleGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelPriceGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelRemainTimeGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // A null color becomes 0 through safeUnbox before setTextColor is called on the
            // remaining-time text.
            cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel.setTextColor(this.mboundView4, android.databinding.DynamicUtil.safeUnbox(viewmodelTimeTextColorGet));
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelBtnStrGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel.setTextColor(this.mboundView5, android.databinding.DynamicUtil.safeUnbox(viewmodelBtnTextColorGet));
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // safeUnbox turns a null Boolean into false, so with no view model or no btnEnabled
            // field setEnable receives false.
            cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel.setEnable(this.mboundView5, android.databinding.DynamicUtil.safeUnbox(viewmodelBtnEnabledGet));
        }
        // Tests only flag 9, so the listener is attached on the first bind or after invalidateAll,
        // not when the view model is replaced; the click handler reads mViewmodel when the click
        // happens instead.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the id passed when mCallback1 was built in the constructor; other ids are
        // ignored.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel viewmodel = mViewmodel;



                // With no view model bound, a click does nothing.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Calls handClick on whichever view model is bound at the moment of the click.
                    viewmodel.handClick();
                }
                break;
            }
        }
    }

    /**
     * The overloads without a DataBindingComponent use DataBindingUtil's default component.
     */
    public static LayoutTaskPoiDetailItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTaskPoiDetailItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding of this type for it.
        return android.databinding.DataBindingUtil.<LayoutTaskPoiDetailItemBinding>inflate(inflater, R.layout.layout_task_poi_detail_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutTaskPoiDetailItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTaskPoiDetailItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.layout_task_poi_detail_item, null, false), bindingComponent);
    }
    public static LayoutTaskPoiDetailItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTaskPoiDetailItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal this exact layout string; a null or different tag makes
        // equals false and throws RuntimeException naming the tag found.
        if (!"layout/layout_task_poi_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds the binding on the checked view; the constructor maps the child views and starts
        // the first full bind.
        return new LayoutTaskPoiDetailItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.clueTypeImage
        flag 1 (0x2L): viewmodel.title
        flag 2 (0x4L): viewmodel.price
        flag 3 (0x8L): viewmodel.remainTime
        flag 4 (0x10L): viewmodel.timeTextColor
        flag 5 (0x20L): viewmodel.btnStr
        flag 6 (0x40L): viewmodel.btnTextColor
        flag 7 (0x80L): viewmodel.btnEnabled
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
