/*
 * Connects a header layout's eleven views to a HeaderViewModel. It maps the views once at
 * construction and then keeps them in step with the model's observable fields. Each of the model's
 * seventeen observables has a local slot, 0 to 16, and a dirty bit with the same number. A change
 * notification sets that bit and asks for a rebind, setHeader sets bit 17, and invalidateAll sets
 * bit 18. executeBindings takes and clears the dirty word, re-reads only the observables whose bit
 * (or bit 17 or 18) is set, and re-registers their listeners. It then pushes visibility, text,
 * clickability, backgrounds and one click command onto the views, and the static inflate and bind
 * methods are how callers obtain an instance.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.BR;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.viewmodel.HeaderViewModel;

/**
 * Exposes the mapped views as public final fields and keeps the bound model in mHeader. All
 * binding state is the single long mDirtyFlags, read and written under this object's monitor.
 */
public class ViewCommonHeaderBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts, so mapBindings creates no child
     * bindings and hasPendingBindings has only this binding's own flags to check.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no extra id-only views are collected; every view field below is filled from a
     * binding index in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.RelativeLayout acivityBaseHeader;
    /**
     * Its only binding is visibility, from isImageDividerVisible.
     */
    public final android.widget.ImageView activitySettingIvHeaderDivider;
    /**
     * Its only binding is visibility, from isImageTipVisible.
     */
    public final android.widget.ImageView ivCommonTip;
    /**
     * Its only binding is visibility, from isHomeLogoVisible.
     */
    public final android.widget.ImageView ivHomelogo;
    /**
     * Three bindings: visibility from isImageLeftVisible, clickability from isImageLeftEnable, and
     * the backImageRes int handed to HeaderViewModel.setBackground.
     */
    public final android.widget.ImageView viewCommonHeaderIvLeft;
    /**
     * Its only binding is visibility, from isImageRightVisible.
     */
    public final android.widget.ImageView viewCommonHeaderIvRight;
    /**
     * Its only binding is visibility, from isImageNoticeVisible.
     */
    public final android.widget.ImageView viewCommonHeaderNoticeIcon;
    /**
     * Text comes from title and visibility from isTitleVisible, each under its own dirty bit.
     */
    public final android.widget.TextView viewCommonHeaderTvCenter;
    /**
     * Text comes from exitText, visibility from isTextExitVisible, and its click command from
     * closeGuideCommand.
     */
    public final android.widget.TextView viewCommonHeaderTvExit;
    /**
     * Only visibility is bound, from isTextLeftVisible; nothing in this binding sets its text.
     */
    public final android.widget.TextView viewCommonHeaderTvLeft;
    /**
     * Text comes from rightText and visibility from isTextRightVisible.
     */
    public final android.widget.TextView viewCommonHeaderTvRight;
    // variables
    private HeaderViewModel mHeader;

    /**
     * The 17 passed to the superclass is the number of observable slots, matching localFieldId 0
     * to 16 in onFieldChange. The 11 passed to mapBindings is the size of the returned view array,
     * indices 0 to 10. bind reaches this constructor only after checking the root's tag.
     */
    public ViewCommonHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 17);
        // mapBindings walks the view tree and places each tagged view at its index. The casts
        // below expect a RelativeLayout at 0, ImageViews at 1, 2, 5, 8, 9 and 10, and TextViews at
        // 3, 4, 6 and 7. A layout that puts another type at one of these indices makes the cast
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Index 0 is the root view. Its visibility follows isHeadViewVisible and its background
        // follows headerBackRes.
        this.acivityBaseHeader = (android.widget.RelativeLayout) bindings[0];
        // Once the field holds the view, the tag used to find it is cleared. The same is done for
        // every mapped view below.
        this.acivityBaseHeader.setTag(null);
        this.activitySettingIvHeaderDivider = (android.widget.ImageView) bindings[9];
        this.activitySettingIvHeaderDivider.setTag(null);
        this.ivCommonTip = (android.widget.ImageView) bindings[5];
        this.ivCommonTip.setTag(null);
        this.ivHomelogo = (android.widget.ImageView) bindings[10];
        this.ivHomelogo.setTag(null);
        this.viewCommonHeaderIvLeft = (android.widget.ImageView) bindings[1];
        this.viewCommonHeaderIvLeft.setTag(null);
        this.viewCommonHeaderIvRight = (android.widget.ImageView) bindings[8];
        this.viewCommonHeaderIvRight.setTag(null);
        this.viewCommonHeaderNoticeIcon = (android.widget.ImageView) bindings[2];
        this.viewCommonHeaderNoticeIcon.setTag(null);
        this.viewCommonHeaderTvCenter = (android.widget.TextView) bindings[4];
        this.viewCommonHeaderTvCenter.setTag(null);
        this.viewCommonHeaderTvExit = (android.widget.TextView) bindings[7];
        this.viewCommonHeaderTvExit.setTag(null);
        this.viewCommonHeaderTvLeft = (android.widget.TextView) bindings[3];
        this.viewCommonHeaderTvLeft.setTag(null);
        this.viewCommonHeaderTvRight = (android.widget.TextView) bindings[6];
        this.viewCommonHeaderTvRight.setTag(null);
        // Stores this binding on the root so that DataBindingUtil can find the binding from the
        // view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. If that pass runs before setHeader,
        // every boolean reads false, so all eleven views, the root included, are set GONE.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing into them. Bit 18 (0x40000) alone is enough, because
     * every mask in executeBindings includes it, so every group is re-read and every view
     * rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several changes
        // made before the scheduled pass share one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. executeBindings zeroes the word, so this
     * is false right after a pass until a field change, setHeader or invalidateAll sets a bit
     * again.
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
     * Lets generic code set the model by BR id. Only id 12 is handled; it goes to setHeader
     * through a cast, so a non-null object that is not a HeaderViewModel throws
     * ClassCastException. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                setHeader((HeaderViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, then sets bit 17 (0x20000). Every mask in executeBindings contains that
     * bit, so the next pass re-reads every observable of the new model and moves all slot
     * registrations onto it. Null is accepted: that pass unregisters every slot and leaves the
     * views at defaults, meaning GONE, null text, not clickable and a background argument of 0.
     */
    public void setHeader(HeaderViewModel Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Notifies callbacks registered on this binding object itself, under the same id 12 that
        // setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public HeaderViewModel getHeader() {
        return mHeader;
    }

    /**
     * Called when an observable registered through updateRegistration(slot, ...) reports a change.
     * The slot chooses the handler, so slot numbers here must match those in executeBindings; for
     * example, slot 3 is title in both places. A true result makes the superclass schedule a
     * rebind, and an unknown slot returns false. The unchecked ObservableField casts rely on each
     * slot only ever holding that one type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderIsTextExitVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHeaderIsImageDividerVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHeaderIsImageLeftEnable((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHeaderTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeHeaderIsImageLeftVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHeaderIsImageTipVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeHeaderRightText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeHeaderIsImageNoticeVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeHeaderIsImageRightVisible((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeHeaderIsHeadViewVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeHeaderIsTitleVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeHeaderBackImageRes((ObservableInt) object, fieldId);
            case 12 :
                return onChangeHeaderIsTextLeftVisible((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeHeaderHeaderBackRes((ObservableInt) object, fieldId);
            case 14 :
                return onChangeHeaderExitText((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeHeaderIsHomeLogoVisible((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeHeaderIsTextRightVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 (0x1) when isTextExitVisible reports BR._all, which is the id that set() on
     * ObservableBoolean, ObservableInt and ObservableField sends. Any other field id is ignored
     * and returns false, so no rebind follows. The handlers below follow the same pattern, each
     * using the bit equal to its slot number.
     */
    private boolean onChangeHeaderIsTextExitVisible(ObservableBoolean HeaderIsTextExitVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 1 (0x2): only the divider image's visibility is redone.
     */
    private boolean onChangeHeaderIsImageDividerVisible(ObservableBoolean HeaderIsImageDividerVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 2 (0x4): only setClickable on the left image is redone; its visibility belongs to bit 4.
     */
    private boolean onChangeHeaderIsImageLeftEnable(ObservableBoolean HeaderIsImageLeftEnable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 3 (0x8): only the center text's content is redone; whether it is shown belongs to bit
     * 10.
     */
    private boolean onChangeHeaderTitle(ObservableField<String> HeaderTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 4 (0x10): the left image's visibility.
     */
    private boolean onChangeHeaderIsImageLeftVisible(ObservableBoolean HeaderIsImageLeftVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 5 (0x20): the tip image's visibility.
     */
    private boolean onChangeHeaderIsImageTipVisible(ObservableBoolean HeaderIsImageTipVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 6 (0x40): the right text's content; its visibility belongs to bit 16.
     */
    private boolean onChangeHeaderRightText(ObservableField<String> HeaderRightText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 7 (0x80): the notice icon's visibility.
     */
    private boolean onChangeHeaderIsImageNoticeVisible(ObservableBoolean HeaderIsImageNoticeVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 8 (0x100): the right image's visibility.
     */
    private boolean onChangeHeaderIsImageRightVisible(ObservableBoolean HeaderIsImageRightVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 9 (0x200): the root's visibility, which shows or hides the whole header.
     */
    private boolean onChangeHeaderIsHeadViewVisible(ObservableBoolean HeaderIsHeadViewVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 10 (0x400): the center text's visibility.
     */
    private boolean onChangeHeaderIsTitleVisible(ObservableBoolean HeaderIsTitleVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 11 (0x800): the left image's background, passed through HeaderViewModel.setBackground.
     */
    private boolean onChangeHeaderBackImageRes(ObservableInt HeaderBackImageRes, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 12 (0x1000): the left text's visibility.
     */
    private boolean onChangeHeaderIsTextLeftVisible(ObservableBoolean HeaderIsTextLeftVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 13 (0x2000): the root's background, passed through HeaderViewModel.setBackground.
     */
    private boolean onChangeHeaderHeaderBackRes(ObservableInt HeaderHeaderBackRes, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 14 (0x4000): the exit text's content.
     */
    private boolean onChangeHeaderExitText(ObservableField<String> HeaderExitText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 15 (0x8000): the home logo's visibility.
     */
    private boolean onChangeHeaderIsHomeLogoVisible(ObservableBoolean HeaderIsHomeLogoVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) is the highest slot bit, which leaves bit 17 for setHeader and bit 18 for
     * invalidateAll.
     */
    private boolean onChangeHeaderIsTextRightVisible(ObservableBoolean HeaderIsTextRightVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each dirty group, it reads the model's observable and its
     * current value into locals and re-registers that slot. Second, it writes to views only where
     * the same mask is set. Each mask is the group's own bit plus 0x60000 (bits 17 and 18).
     * Example: title.set(...) sets only 0x8, and 0x8 & 0x60008 is nonzero, so title is re-read and
     * setText runs on the center text; every other mask tests zero, so no other view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving while views are
        // being written sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever the model or an observable is missing: false booleans give
        // GONE and not clickable, null strings give null text, and ints stay 0.
        int headerIsTextExitVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean headerIsTextExitVisible = null;
        int headerIsImageDividerVisibleViewVISIBLEViewGONE = 0;
        boolean headerIsImageDividerVisibleGet = false;
        boolean headerIsImageLeftEnableGet = false;
        java.lang.String headerTitleGet = null;
        int headerIsImageLeftVisibleViewVISIBLEViewGONE = 0;
        boolean headerIsImageTipVisibleGet = false;
        java.lang.String headerExitTextGet = null;
        int headerIsImageTipVisibleViewVISIBLEViewGONE = 0;
        java.lang.String headerRightTextGet = null;
        int headerIsImageNoticeVisibleViewVISIBLEViewGONE = 0;
        int headerIsImageRightVisibleViewVISIBLEViewGONE = 0;
        boolean headerIsHeadViewVisibleGet = false;
        boolean headerIsTitleVisibleGet = false;
        int headerBackImageResGet = 0;
        boolean headerIsTextLeftVisibleGet = false;
        boolean headerIsTextRightVisibleGet = false;
        int headerHeaderBackResGet = 0;
        boolean headerIsHomeLogoVisibleGet = false;
        boolean headerIsImageRightVisibleGet = false;
        boolean headerIsTextExitVisibleGet = false;
        // Reads mHeader once, so every group in this pass works from the same model.
        cn.raldadex.apps.citymanager.viewmodel.HeaderViewModel header = mHeader;
        android.databinding.ObservableField<java.lang.String> headerTitle = null;
        int headerIsTitleVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> headerRightText = null;
        android.databinding.ObservableBoolean headerIsImageNoticeVisible = null;
        android.databinding.ObservableBoolean headerIsImageDividerVisible = null;
        int headerIsHeadViewVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean headerIsImageTipVisible = null;
        com.kelin.mvvmlight.command.ReplyCommand headerCloseGuideCommand = null;
        android.databinding.ObservableBoolean headerIsImageRightVisible = null;
        android.databinding.ObservableField<java.lang.String> headerExitText = null;
        android.databinding.ObservableBoolean headerIsImageLeftEnable = null;
        android.databinding.ObservableBoolean headerIsHeadViewVisible = null;
        int headerIsTextRightVisibleViewVISIBLEViewGONE = 0;
        boolean headerIsImageLeftVisibleGet = false;
        android.databinding.ObservableInt headerBackImageRes = null;
        android.databinding.ObservableBoolean headerIsTextLeftVisible = null;
        android.databinding.ObservableBoolean headerIsTitleVisible = null;
        int headerIsHomeLogoVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean headerIsTextRightVisible = null;
        int headerIsTextLeftVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean headerIsHomeLogoVisible = null;
        android.databinding.ObservableInt headerHeaderBackRes = null;
        boolean headerIsImageNoticeVisibleGet = false;
        android.databinding.ObservableBoolean headerIsImageLeftVisible = null;

        // 0x7ffff covers bits 0 to 18. When none is set, the read phase is skipped, and every
        // write mask below also tests zero.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Slot 0 group: runs on its own bit, a model change or a full invalidation.
            if (((dirtyFlags & 0x60001L) != 0)) {

                    // With no model the observable stays null and the value stays false.
                    if (header != null) {
                        // read Header.isTextExitVisible
                        headerIsTextExitVisible = header.isTextExitVisible;
                    }
                    // updateRegistration moves slot 0's listener to this observable and drops any
                    // listener on a previous model's observable. Passing null only unregisters, so
                    // a null model leaves no stale listener behind.
                    updateRegistration(0, headerIsTextExitVisible);


                    // A null observable leaves the value false, which ends as GONE for the exit
                    // text.
                    if (headerIsTextExitVisible != null) {
                        // read Header.isTextExitVisible.get()
                        headerIsTextExitVisibleGet = headerIsTextExitVisible.get();
                    }
                if((dirtyFlags & 0x60001L) != 0) {
                    if(headerIsTextExitVisibleGet) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read Header.isTextExitVisible.get() ? View.VISIBLE : View.GONE
                    headerIsTextExitVisibleViewVISIBLEViewGONE = ((headerIsTextExitVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 1 group, the divider's visibility, built the same way as slot 0.
            if (((dirtyFlags & 0x60002L) != 0)) {

                    if (header != null) {
                        // read Header.isImageDividerVisible
                        headerIsImageDividerVisible = header.isImageDividerVisible;
                    }
                    updateRegistration(1, headerIsImageDividerVisible);


                    if (headerIsImageDividerVisible != null) {
                        // read Header.isImageDividerVisible.get()
                        headerIsImageDividerVisibleGet = headerIsImageDividerVisible.get();
                    }
                if((dirtyFlags & 0x60002L) != 0) {
                    if(headerIsImageDividerVisibleGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read Header.isImageDividerVisible.get() ? View.VISIBLE : View.GONE
                    headerIsImageDividerVisibleViewVISIBLEViewGONE = ((headerIsImageDividerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 2's boolean is passed straight to setClickable, so there is no VISIBLE/GONE
            // step.
            if (((dirtyFlags & 0x60004L) != 0)) {

                    if (header != null) {
                        // read Header.isImageLeftEnable
                        headerIsImageLeftEnable = header.isImageLeftEnable;
                    }
                    updateRegistration(2, headerIsImageLeftEnable);


                    if (headerIsImageLeftEnable != null) {
                        // read Header.isImageLeftEnable.get()
                        headerIsImageLeftEnableGet = headerIsImageLeftEnable.get();
                    }
            }
            // Slot 3 is an ObservableField<String>; whatever get() returns, null included, is
            // passed on to setText unchanged.
            if (((dirtyFlags & 0x60008L) != 0)) {

                    if (header != null) {
                        // read Header.title
                        headerTitle = header.title;
                    }
                    updateRegistration(3, headerTitle);


                    if (headerTitle != null) {
                        // read Header.title.get()
                        headerTitleGet = headerTitle.get();
                    }
            }
            // Slot 4 group, the left image's visibility.
            if (((dirtyFlags & 0x60010L) != 0)) {

                    if (header != null) {
                        // read Header.isImageLeftVisible
                        headerIsImageLeftVisible = header.isImageLeftVisible;
                    }
                    updateRegistration(4, headerIsImageLeftVisible);


                    if (headerIsImageLeftVisible != null) {
                        // read Header.isImageLeftVisible.get()
                        headerIsImageLeftVisibleGet = headerIsImageLeftVisible.get();
                    }
                if((dirtyFlags & 0x60010L) != 0) {
                    if(headerIsImageLeftVisibleGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read Header.isImageLeftVisible.get() ? View.VISIBLE : View.GONE
                    headerIsImageLeftVisibleViewVISIBLEViewGONE = ((headerIsImageLeftVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 5 group, the tip image's visibility.
            if (((dirtyFlags & 0x60020L) != 0)) {

                    if (header != null) {
                        // read Header.isImageTipVisible
                        headerIsImageTipVisible = header.isImageTipVisible;
                    }
                    updateRegistration(5, headerIsImageTipVisible);


                    if (headerIsImageTipVisible != null) {
                        // read Header.isImageTipVisible.get()
                        headerIsImageTipVisibleGet = headerIsImageTipVisible.get();
                    }
                if((dirtyFlags & 0x60020L) != 0) {
                    if(headerIsImageTipVisibleGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read Header.isImageTipVisible.get() ? View.VISIBLE : View.GONE
                    headerIsImageTipVisibleViewVISIBLEViewGONE = ((headerIsImageTipVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 6 group, the right text's string.
            if (((dirtyFlags & 0x60040L) != 0)) {

                    if (header != null) {
                        // read Header.rightText
                        headerRightText = header.rightText;
                    }
                    updateRegistration(6, headerRightText);


                    if (headerRightText != null) {
                        // read Header.rightText.get()
                        headerRightTextGet = headerRightText.get();
                    }
            }
            // Slot 7 group, the notice icon's visibility.
            if (((dirtyFlags & 0x60080L) != 0)) {

                    if (header != null) {
                        // read Header.isImageNoticeVisible
                        headerIsImageNoticeVisible = header.isImageNoticeVisible;
                    }
                    updateRegistration(7, headerIsImageNoticeVisible);


                    if (headerIsImageNoticeVisible != null) {
                        // read Header.isImageNoticeVisible.get()
                        headerIsImageNoticeVisibleGet = headerIsImageNoticeVisible.get();
                    }
                if((dirtyFlags & 0x60080L) != 0) {
                    if(headerIsImageNoticeVisibleGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read Header.isImageNoticeVisible.get() ? View.VISIBLE : View.GONE
                    headerIsImageNoticeVisibleViewVISIBLEViewGONE = ((headerIsImageNoticeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 8 group, the right image's visibility.
            if (((dirtyFlags & 0x60100L) != 0)) {

                    if (header != null) {
                        // read Header.isImageRightVisible
                        headerIsImageRightVisible = header.isImageRightVisible;
                    }
                    updateRegistration(8, headerIsImageRightVisible);


                    if (headerIsImageRightVisible != null) {
                        // read Header.isImageRightVisible.get()
                        headerIsImageRightVisibleGet = headerIsImageRightVisible.get();
                    }
                if((dirtyFlags & 0x60100L) != 0) {
                    if(headerIsImageRightVisibleGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read Header.isImageRightVisible.get() ? View.VISIBLE : View.GONE
                    headerIsImageRightVisibleViewVISIBLEViewGONE = ((headerIsImageRightVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 9 group, the root's visibility.
            if (((dirtyFlags & 0x60200L) != 0)) {

                    if (header != null) {
                        // read Header.isHeadViewVisible
                        headerIsHeadViewVisible = header.isHeadViewVisible;
                    }
                    updateRegistration(9, headerIsHeadViewVisible);


                    if (headerIsHeadViewVisible != null) {
                        // read Header.isHeadViewVisible.get()
                        headerIsHeadViewVisibleGet = headerIsHeadViewVisible.get();
                    }
                if((dirtyFlags & 0x60200L) != 0) {
                    if(headerIsHeadViewVisibleGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read Header.isHeadViewVisible.get() ? View.VISIBLE : View.GONE
                    headerIsHeadViewVisibleViewVISIBLEViewGONE = ((headerIsHeadViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 10 group, the center text's visibility.
            if (((dirtyFlags & 0x60400L) != 0)) {

                    if (header != null) {
                        // read Header.isTitleVisible
                        headerIsTitleVisible = header.isTitleVisible;
                    }
                    updateRegistration(10, headerIsTitleVisible);


                    if (headerIsTitleVisible != null) {
                        // read Header.isTitleVisible.get()
                        headerIsTitleVisibleGet = headerIsTitleVisible.get();
                    }
                if((dirtyFlags & 0x60400L) != 0) {
                    if(headerIsTitleVisibleGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read Header.isTitleVisible.get() ? View.VISIBLE : View.GONE
                    headerIsTitleVisibleViewVISIBLEViewGONE = ((headerIsTitleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 11 reads an int through get(); it stays 0 when the model or the field is null,
            // and that 0 still reaches setBackground.
            if (((dirtyFlags & 0x60800L) != 0)) {

                    if (header != null) {
                        // read Header.backImageRes
                        headerBackImageRes = header.backImageRes;
                    }
                    updateRegistration(11, headerBackImageRes);


                    if (headerBackImageRes != null) {
                        // read Header.backImageRes.get()
                        headerBackImageResGet = headerBackImageRes.get();
                    }
            }
            // Slot 12's bit is 0x1000, so its mask is 0x61000.
            if (((dirtyFlags & 0x61000L) != 0)) {

                    if (header != null) {
                        // read Header.isTextLeftVisible
                        headerIsTextLeftVisible = header.isTextLeftVisible;
                    }
                    updateRegistration(12, headerIsTextLeftVisible);


                    if (headerIsTextLeftVisible != null) {
                        // read Header.isTextLeftVisible.get()
                        headerIsTextLeftVisibleGet = headerIsTextLeftVisible.get();
                    }
                if((dirtyFlags & 0x61000L) != 0) {
                    if(headerIsTextLeftVisibleGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read Header.isTextLeftVisible.get() ? View.VISIBLE : View.GONE
                    headerIsTextLeftVisibleViewVISIBLEViewGONE = ((headerIsTextLeftVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 13 reads the root's background int, which is 0 when absent.
            if (((dirtyFlags & 0x62000L) != 0)) {

                    if (header != null) {
                        // read Header.headerBackRes
                        headerHeaderBackRes = header.headerBackRes;
                    }
                    updateRegistration(13, headerHeaderBackRes);


                    if (headerHeaderBackRes != null) {
                        // read Header.headerBackRes.get()
                        headerHeaderBackResGet = headerHeaderBackRes.get();
                    }
            }
            // Slot 14 group, the exit text's string.
            if (((dirtyFlags & 0x64000L) != 0)) {

                    if (header != null) {
                        // read Header.exitText
                        headerExitText = header.exitText;
                    }
                    updateRegistration(14, headerExitText);


                    if (headerExitText != null) {
                        // read Header.exitText.get()
                        headerExitTextGet = headerExitText.get();
                    }
            }
            // Slot 15's bit is 0x8000, so its mask is 0x68000.
            if (((dirtyFlags & 0x68000L) != 0)) {

                    if (header != null) {
                        // read Header.isHomeLogoVisible
                        headerIsHomeLogoVisible = header.isHomeLogoVisible;
                    }
                    updateRegistration(15, headerIsHomeLogoVisible);


                    if (headerIsHomeLogoVisible != null) {
                        // read Header.isHomeLogoVisible.get()
                        headerIsHomeLogoVisibleGet = headerIsHomeLogoVisible.get();
                    }
                if((dirtyFlags & 0x68000L) != 0) {
                    if(headerIsHomeLogoVisibleGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read Header.isHomeLogoVisible.get() ? View.VISIBLE : View.GONE
                    headerIsHomeLogoVisibleViewVISIBLEViewGONE = ((headerIsHomeLogoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // closeGuideCommand is a plain field, not an observable, so it has no slot or bit and
            // is read only on model replacement or full invalidation. A new command assigned on
            // the same model reaches the exit text only after setHeader or invalidateAll.
            if (((dirtyFlags & 0x60000L) != 0)) {

                    if (header != null) {
                        // read Header.closeGuideCommand
                        headerCloseGuideCommand = header.closeGuideCommand;
                    }
            }
            // Slot 16's bit is 0x10000, so its mask 0x70000 is bits 16, 17 and 18.
            if (((dirtyFlags & 0x70000L) != 0)) {

                    if (header != null) {
                        // read Header.isTextRightVisible
                        headerIsTextRightVisible = header.isTextRightVisible;
                    }
                    updateRegistration(16, headerIsTextRightVisible);


                    if (headerIsTextRightVisible != null) {
                        // read Header.isTextRightVisible.get()
                        headerIsTextRightVisibleGet = headerIsTextRightVisible.get();
                    }
                if((dirtyFlags & 0x70000L) != 0) {
                    if(headerIsTextRightVisibleGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read Header.isTextRightVisible.get() ? View.VISIBLE : View.GONE
                    headerIsTextRightVisibleViewVISIBLEViewGONE = ((headerIsTextRightVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // GONE on the root hides the whole header, including children whose own flags say VISIBLE.
        if ((dirtyFlags & 0x60200L) != 0) {

            this.acivityBaseHeader.setVisibility(headerIsHeadViewVisibleViewVISIBLEViewGONE);
        }
        // The root and the int read from headerBackRes go to the static
        // HeaderViewModel.setBackground; with no model that int is 0.
        if ((dirtyFlags & 0x62000L) != 0) {

            cn.raldadex.apps.citymanager.viewmodel.HeaderViewModel.setBackground(this.acivityBaseHeader, headerHeaderBackResGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            this.activitySettingIvHeaderDivider.setVisibility(headerIsImageDividerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            this.ivCommonTip.setVisibility(headerIsImageTipVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            this.ivHomelogo.setVisibility(headerIsHomeLogoVisibleViewVISIBLEViewGONE);
        }
        // Clickability and visibility of the left image are written under separate masks, so the
        // image can be visible yet not clickable.
        if ((dirtyFlags & 0x60004L) != 0) {

            this.viewCommonHeaderIvLeft.setClickable(headerIsImageLeftEnableGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            this.viewCommonHeaderIvLeft.setVisibility(headerIsImageLeftVisibleViewVISIBLEViewGONE);
        }
        // The left image's background comes from backImageRes, passed the same way as the root's
        // background.
        if ((dirtyFlags & 0x60800L) != 0) {

            cn.raldadex.apps.citymanager.viewmodel.HeaderViewModel.setBackground(this.viewCommonHeaderIvLeft, headerBackImageResGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            this.viewCommonHeaderIvRight.setVisibility(headerIsImageRightVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            this.viewCommonHeaderNoticeIcon.setVisibility(headerIsImageNoticeVisibleViewVISIBLEViewGONE);
        }
        // The center text's visibility and its content are written under different masks, so a
        // title change leaves the visibility alone.
        if ((dirtyFlags & 0x60400L) != 0) {

            this.viewCommonHeaderTvCenter.setVisibility(headerIsTitleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCommonHeaderTvCenter, headerTitleGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCommonHeaderTvExit, headerExitTextGet);
        }
        // The click command is applied through ViewBindingAdapter.clickCommand only on model
        // change or full invalidation; with no model it receives null.
        if ((dirtyFlags & 0x60000L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.viewCommonHeaderTvExit, headerCloseGuideCommand);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            this.viewCommonHeaderTvExit.setVisibility(headerIsTextExitVisibleViewVISIBLEViewGONE);
        }
        // The left text receives only visibility here.
        if ((dirtyFlags & 0x61000L) != 0) {

            this.viewCommonHeaderTvLeft.setVisibility(headerIsTextLeftVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCommonHeaderTvRight, headerRightTextGet);
        }
        // Visibility of the right text comes from slot 16, separate from its text under slot 6.
        if ((dirtyFlags & 0x70000L) != 0) {

            this.viewCommonHeaderTvRight.setVisibility(headerIsTextRightVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header.isTextExitVisible
        flag 1 (0x2L): header.isImageDividerVisible
        flag 2 (0x4L): header.isImageLeftEnable
        flag 3 (0x8L): header.title
        flag 4 (0x10L): header.isImageLeftVisible
        flag 5 (0x20L): header.isImageTipVisible
        flag 6 (0x40L): header.rightText
        flag 7 (0x80L): header.isImageNoticeVisible
        flag 8 (0x100L): header.isImageRightVisible
        flag 9 (0x200L): header.isHeadViewVisible
        flag 10 (0x400L): header.isTitleVisible
        flag 11 (0x800L): header.backImageRes
        flag 12 (0x1000L): header.isTextLeftVisible
        flag 13 (0x2000L): header.headerBackRes
        flag 14 (0x4000L): header.exitText
        flag 15 (0x8000L): header.isHomeLogoVisible
        flag 16 (0x10000L): header.isTextRightVisible
        flag 17 (0x20000L): header
        flag 18 (0x40000L): null
    flag mapping end*/

    public static ViewCommonHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the header layout with the default binding component; root and attachToRoot
        // have their usual LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewCommonHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates R.layout.view_common_header and returns the binding for
        // its root, built with the given bindingComponent.
        return DataBindingUtil.<ViewCommonHeaderBinding>inflate(inflater, R.layout.view_common_header, root, attachToRoot, bindingComponent);
    }
    public static ViewCommonHeaderBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewCommonHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the XML root's layout params are not resolved against a
        // container. The result then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.view_common_header, null, false), bindingComponent);
    }
    public static ViewCommonHeaderBinding bind(View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewCommonHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals "layout/view_common_header_0". Any other tag, null
        // included, throws a RuntimeException whose message shows the tag.
        if (!"layout/view_common_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCommonHeaderBinding(bindingComponent, view);
    }
}
