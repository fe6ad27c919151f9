/*
 * Binds a POIClueItemViewModel to a task row of nine views. Twelve observable fields set a
 * checkbox's visibility, two image backgrounds, title, price and remaining-time texts, the time
 * colour, a status text, the action button's text, colour and enabled state, and the visibility of
 * a verify image. Bits 0x1 to 0x800 track the twelve observables in updateRegistration slot order,
 * 0x1000 a new view model and 0x2000 a full rebind. Every per-value mask is 0x3000 plus one bit,
 * so either of the top two bits refreshes everything. Setters and change handlers set bits under a
 * lock, executeBindings clears them and touches only the affected views, and clicks on the action
 * button reach handClick.
 */
package cn.raldadex.apps.citymanager.databinding;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.BR;
import android.view.View;
public class LayoutTaskOperationItemBinding extends android.databinding.ViewDataBinding   implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout llyTaskItemContainer;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.ImageView mboundView8;
    public final android.widget.CheckBox taskOperationCheckbox;
    public final android.widget.TextView taskOperationHunt;
    // variables
    private cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel mViewmodel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    // Callback fields
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutTaskOperationItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 observable slots (0 to 11) and 9 bound views. The view indices do not follow field
        // order: the checkbox is bindings[1] and the action button is bindings[7].
        super(bindingComponent, root, 12);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llyTaskItemContainer = (android.widget.LinearLayout) bindings[0];
        this.llyTaskItemContainer.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.taskOperationCheckbox = (android.widget.CheckBox) bindings[1];
        this.taskOperationCheckbox.setTag(null);
        this.taskOperationHunt = (android.widget.TextView) bindings[7];
        this.taskOperationHunt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is in every mask in executeBindings, so this single bit re-reads all
                // twelve fields and attaches the click listener.
                mDirtyFlags = 0x2000L;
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

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.viewmodel :
                setViewmodel((cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewmodel(cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x1000 is also part of every value mask (0x3001 through 0x3800), so swapping or
            // clearing the view model refreshes all twelve values and moves each registration to
            // the new instance.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    public cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsAbandon((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelClueTypeImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelRemainTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelTimeTextColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewmodelStatusStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelBtnStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelBtnTextColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewmodelBtnEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewmodelVerifyImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewmodelIsVerifySucceed((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsAbandon(android.databinding.ObservableField<java.lang.Boolean> ViewmodelIsAbandon, int fieldId) {
        // Like the other eleven handlers, this marks its bit only for BR._all, which a field
        // reports when its value is set; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelClueTypeImage(android.databinding.ObservableField<java.lang.Integer> ViewmodelClueTypeImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(android.databinding.ObservableField<java.lang.String> ViewmodelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPrice(android.databinding.ObservableField<java.lang.String> ViewmodelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRemainTime(android.databinding.ObservableField<java.lang.String> ViewmodelRemainTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTimeTextColor(android.databinding.ObservableField<java.lang.Integer> ViewmodelTimeTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStatusStr(android.databinding.ObservableField<java.lang.String> ViewmodelStatusStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBtnStr(android.databinding.ObservableField<java.lang.String> ViewmodelBtnStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBtnTextColor(android.databinding.ObservableField<java.lang.Integer> ViewmodelBtnTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBtnEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewmodelBtnEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVerifyImage(android.databinding.ObservableField<java.lang.Integer> ViewmodelVerifyImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsVerifySucceed(android.databinding.ObservableField<java.lang.Boolean> ViewmodelIsVerifySucceed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared inside the lock, so a change made during the pass is
        // saved for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> viewmodelIsAbandon = null;
        java.lang.Boolean viewmodelIsAbandonGet = null;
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
        android.databinding.ObservableField<java.lang.String> viewmodelStatusStr = null;
        java.lang.String viewmodelStatusStrGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelBtnStr = null;
        java.lang.String viewmodelBtnStrGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewmodelBtnTextColor = null;
        java.lang.Integer viewmodelBtnTextColorGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewmodelBtnEnabled = null;
        java.lang.Boolean viewmodelBtnEnabledGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewmodelVerifyImage = null;
        java.lang.Integer viewmodelVerifyImageGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewmodelIsVerifySucceed = null;
        java.lang.Boolean viewmodelIsVerifySucceedGet = null;
        cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel viewmodel = mViewmodel;

        // 0x3fff is bits 0 through 13 together. For example, a price change alone gives 0x8; only
        // the 0x3008 tests match, so price is re-read and only mboundView4's text is set.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // 0x3001 = 0x2000 | 0x1000 | 0x1, the pattern every block below repeats with its own
            // bit.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isAbandon
                        viewmodelIsAbandon = viewmodel.isAbandon;
                    }
                    // Registers even when the field is null, so a listener on a previous view
                    // model's field is dropped.
                    updateRegistration(0, viewmodelIsAbandon);


                    if (viewmodelIsAbandon != null) {
                        // read viewmodel.isAbandon.get()
                        viewmodelIsAbandonGet = viewmodelIsAbandon.get();
                    }
            }

            // clueTypeImage feeds mboundView2's background, while verifyImage further down feeds
            // mboundView8's background.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.clueTypeImage
                        viewmodelClueTypeImage = viewmodel.clueTypeImage;
                    }
                    updateRegistration(1, viewmodelClueTypeImage);


                    if (viewmodelClueTypeImage != null) {
                        // read viewmodel.clueTypeImage.get()
                        viewmodelClueTypeImageGet = viewmodelClueTypeImage.get();
                    }
            }

            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.title
                        viewmodelTitle = viewmodel.title;
                    }
                    updateRegistration(2, viewmodelTitle);


                    if (viewmodelTitle != null) {
                        // read viewmodel.title.get()
                        viewmodelTitleGet = viewmodelTitle.get();
                    }
            }

            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.price
                        viewmodelPrice = viewmodel.price;
                    }
                    updateRegistration(3, viewmodelPrice);


                    if (viewmodelPrice != null) {
                        // read viewmodel.price.get()
                        viewmodelPriceGet = viewmodelPrice.get();
                    }
            }

            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.remainTime
                        viewmodelRemainTime = viewmodel.remainTime;
                    }
                    updateRegistration(4, viewmodelRemainTime);


                    if (viewmodelRemainTime != null) {
                        // read viewmodel.remainTime.get()
                        viewmodelRemainTimeGet = viewmodelRemainTime.get();
                    }
            }

            // timeTextColor shares mboundView5 with remainTime but has its own bit, so the colour
            // and the text update independently.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.timeTextColor
                        viewmodelTimeTextColor = viewmodel.timeTextColor;
                    }
                    updateRegistration(5, viewmodelTimeTextColor);


                    if (viewmodelTimeTextColor != null) {
                        // read viewmodel.timeTextColor.get()
                        viewmodelTimeTextColorGet = viewmodelTimeTextColor.get();
                    }
            }

            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.statusStr
                        viewmodelStatusStr = viewmodel.statusStr;
                    }
                    updateRegistration(6, viewmodelStatusStr);


                    if (viewmodelStatusStr != null) {
                        // read viewmodel.statusStr.get()
                        viewmodelStatusStrGet = viewmodelStatusStr.get();
                    }
            }

            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.btnStr
                        viewmodelBtnStr = viewmodel.btnStr;
                    }
                    updateRegistration(7, viewmodelBtnStr);


                    if (viewmodelBtnStr != null) {
                        // read viewmodel.btnStr.get()
                        viewmodelBtnStrGet = viewmodelBtnStr.get();
                    }
            }

            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.btnTextColor
                        viewmodelBtnTextColor = viewmodel.btnTextColor;
                    }
                    updateRegistration(8, viewmodelBtnTextColor);


                    if (viewmodelBtnTextColor != null) {
                        // read viewmodel.btnTextColor.get()
                        viewmodelBtnTextColorGet = viewmodelBtnTextColor.get();
                    }
            }

            // Read separately from btnStr and btnTextColor, so the button's text, colour and
            // enabled state can each change alone.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.btnEnabled
                        viewmodelBtnEnabled = viewmodel.btnEnabled;
                    }
                    updateRegistration(9, viewmodelBtnEnabled);


                    if (viewmodelBtnEnabled != null) {
                        // read viewmodel.btnEnabled.get()
                        viewmodelBtnEnabledGet = viewmodelBtnEnabled.get();
                    }
            }

            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.verifyImage
                        viewmodelVerifyImage = viewmodel.verifyImage;
                    }
                    updateRegistration(10, viewmodelVerifyImage);


                    if (viewmodelVerifyImage != null) {
                        // read viewmodel.verifyImage.get()
                        viewmodelVerifyImageGet = viewmodelVerifyImage.get();
                    }
            }

            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isVerifySucceed
                        viewmodelIsVerifySucceed = viewmodel.isVerifySucceed;
                    }
                    updateRegistration(11, viewmodelIsVerifySucceed);


                    if (viewmodelIsVerifySucceed != null) {
                        // read viewmodel.isVerifySucceed.get()
                        viewmodelIsVerifySucceedGet = viewmodelIsVerifySucceed.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3001L) != 0) {

            // isAbandon is a Boolean field, and a null at any level unboxes to false, so the
            // checkbox is shown only for an explicit true.
            this.taskOperationCheckbox.setVisibility(((android.databinding.DynamicUtil.safeUnbox(viewmodelIsAbandonGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // A null image id reaches setBackground as 0 through safeUnbox. setBackground is a
            // static helper on the view model class.
            cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel.setBackground(this.mboundView2, android.databinding.DynamicUtil.safeUnbox(viewmodelClueTypeImageGet));
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelTitleGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelPriceGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelRemainTimeGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // A null colour is passed as 0 in the same way; the button colour further down follows
            // the same rule.
            cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel.setTextColor(this.mboundView5, android.databinding.DynamicUtil.safeUnbox(viewmodelTimeTextColorGet));
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelStatusStrGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.taskOperationHunt, viewmodelBtnStrGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel.setTextColor(this.taskOperationHunt, android.databinding.DynamicUtil.safeUnbox(viewmodelBtnTextColorGet));
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // A null btnEnabled arrives at setEnable as false.
            cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel.setEnable(this.taskOperationHunt, android.databinding.DynamicUtil.safeUnbox(viewmodelBtnEnabledGet));
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel.setBackground(this.mboundView8, android.databinding.DynamicUtil.safeUnbox(viewmodelVerifyImageGet));
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // This is the inverse of the checkbox rule: the verify image is hidden when
            // isVerifySucceed is true and shown when it is false or null. For example, get()
            // returning null gives safeUnbox false, which gives VISIBLE.
            this.mboundView8.setVisibility(((android.databinding.DynamicUtil.safeUnbox(viewmodelIsVerifySucceedGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Attached only on a full rebind. The callback reads mViewmodel when clicked, so a
            // later view-model swap needs no re-attachment.
            this.taskOperationHunt.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the action button. With no view model set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.POIClueItemViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.handClick();
                }
                break;
            }
        }
    }

    public static LayoutTaskOperationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTaskOperationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutTaskOperationItemBinding>inflate(inflater, R.layout.layout_task_operation_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutTaskOperationItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTaskOperationItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then bind checks the tag.
        return bind(inflater.inflate(R.layout.layout_task_operation_item, null, false), bindingComponent);
    }
    public static LayoutTaskOperationItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTaskOperationItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag makes bind throw RuntimeException naming the tag
        // found.
        if (!"layout/layout_task_operation_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTaskOperationItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.isAbandon
        flag 1 (0x2L): viewmodel.clueTypeImage
        flag 2 (0x4L): viewmodel.title
        flag 3 (0x8L): viewmodel.price
        flag 4 (0x10L): viewmodel.remainTime
        flag 5 (0x20L): viewmodel.timeTextColor
        flag 6 (0x40L): viewmodel.statusStr
        flag 7 (0x80L): viewmodel.btnStr
        flag 8 (0x100L): viewmodel.btnTextColor
        flag 9 (0x200L): viewmodel.btnEnabled
        flag 10 (0x400L): viewmodel.verifyImage
        flag 11 (0x800L): viewmodel.isVerifySucceed
        flag 12 (0x1000L): viewmodel
        flag 13 (0x2000L): null
    flag mapping end*/
    //end
}
