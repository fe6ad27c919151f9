/*
 * Keeps one NPC view model and a layout in step: a header image, a content panel and three text
 * views follow seven observable fields of the model, and clicks on them are sent back to the
 * model. Changes are kept as bits in a shared dirty mask. setNpc, invalidateAll and the per-field
 * change handlers set bits while holding the object's lock. executeBindings takes and clears the
 * mask, re-reads and re-registers only the fields whose bits are set, and updates only the views
 * that depend on them. Instances come from the static inflate and bind factories, which check the
 * root view's tag before building the binding.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.viewmodel.NPCViewModel;

public class LayoutNpcBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no table of included layouts and no table of views found
     * by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * May be null; every read of it in binding and click handling checks for null first.
     */
    private NPCViewModel mNpc;
    public final ImageView ivNpcheader;
    public final LinearLayout llyNpccontent;
    public final TextView tvNpcAgain;
    public final TextView tvNpcContract;
    public final TextView tvNpccontent;
    private final RelativeLayout mboundView0;
    private final View.OnClickListener mNewhandAgainListener;
    private final View.OnClickListener mHeaderClickListener;
    private final View.OnClickListener mContractClickListener;
    /**
     * Bits 0x1 to 0x40 stand for observable slots 0 to 6, 0x80 for a new model, and 0x100 for a
     * full invalidation. The start value of -1 sets every bit until invalidateAll replaces it in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public LayoutNpcBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of observable slots, the localFieldId values 0 to 6 that
        // onFieldChange handles.
        super(bindingComponent, root, 7);
        // The 6 is the number of view slots: indexes 0 to 5 are cast below, from the root
        // RelativeLayout at 0 to the header image at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivNpcheader = (ImageView) bindings[5];
        // Each located view has its tag cleared so the tag the layout used to mark it is not left
        // on the view.
        this.ivNpcheader.setTag(null);
        this.llyNpccontent = (LinearLayout) bindings[2];
        this.llyNpccontent.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNpcAgain = (TextView) bindings[4];
        this.tvNpcAgain.setTag(null);
        this.tvNpcContract = (TextView) bindings[3];
        this.tvNpcContract.setTag(null);
        this.tvNpccontent = (TextView) bindings[1];
        this.tvNpccontent.setTag(null);
        // Links this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        mNewhandAgainListener = new OnClickListener(this, 2);
        mHeaderClickListener = new OnClickListener(this, 3);
        mContractClickListener = new OnClickListener(this, 1);
        // Schedules the first full bind, so the views are filled before the first frame that has a
        // pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x100. Every mask in
                // executeBindings includes 0x100, so all views refresh, and this bit alone also
                // attaches the two text-view listeners.
                mDirtyFlags = 0x100L;
        }
        // Asks for a later executeBindings pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the -1 left before the constructor calls
            // invalidateAll.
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
            // 27 is the same variable id that setNpc passes to notifyPropertyChanged. Any other id
            // returns false, and nothing is stored.
            case 27:
                setNpc((NPCViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 is in every field mask, so the next pass re-reads all seven observables from the
     * new model and registers them in place of the old model's. With a null model every view falls
     * back to a default: GONE, null text, image 0 and not clickable.
     */
    public void setNpc(NPCViewModel Npc) {
        this.mNpc = Npc;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public NPCViewModel getNpc() {
        return mNpc;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. An
        // unknown slot returns false and leaves the mask unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeNpcIsNpcTalkVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNpcIsNpcControllerVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeNpcNpcContent((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeNpcHeaderImage((ObservableInt) object, fieldId);
            case 4 :
                return onChangeNpcContractText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeNpcIsHeaderCanClick((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeNpcIsNpcHeaderVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * All seven handlers follow this pattern: only fieldId 0 sets the slot's bit (here 0x1) and
     * returns true, and any other fieldId is ignored.
     */
    private boolean onChangeNpcIsNpcTalkVisible(ObservableBoolean Npc, int fieldId) {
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
    private boolean onChangeNpcIsNpcControllerVisible(ObservableBoolean Npc, int fieldId) {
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
    private boolean onChangeNpcNpcContent(ObservableField<String> Npc, int fieldId) {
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
    private boolean onChangeNpcHeaderImage(ObservableInt Npc, int fieldId) {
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
    private boolean onChangeNpcContractText(ObservableField<String> Npc, int fieldId) {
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
    private boolean onChangeNpcIsHeaderCanClick(ObservableBoolean Npc, int fieldId) {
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
    private boolean onChangeNpcIsNpcHeaderVisible(ObservableBoolean Npc, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copies the mask and clears it under the lock, so a change that arrives while binding
        // sets a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int npcIsNpcTalkVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean npcIsNpcTalkVisible = null;
        ObservableBoolean npcIsNpcControllerVisible = null;
        ObservableField<String> npcNpcContent = null;
        java.lang.String npcNpcContentGet = null;
        int npcIsNpcControllerVisibleViewVISIBLEViewGONE = 0;
        boolean npcIsNpcTalkVisibleGet = false;
        boolean npcIsHeaderCanClickGet = false;
        ObservableInt npcHeaderImage = null;
        ObservableField<String> npcContractText = null;
        boolean npcIsNpcControllerVisibleGet = false;
        ObservableBoolean npcIsHeaderCanClick = null;
        int npcIsNpcHeaderVisibleViewVISIBLEViewGONE = 0;
        int npcHeaderImageGet = 0;
        ObservableBoolean npcIsNpcHeaderVisible = null;
        java.lang.String npcContractTextGet = null;
        boolean npcIsNpcHeaderVisibleGet = false;
        // mNpc is read once, so a setNpc call during this pass cannot mix fields from two models.
        NPCViewModel npc = mNpc;

        // 0x1ff covers all nine stored bits, from 0x1 up to 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the slot-0 bit plus 0x80 and 0x100. For example, after setNpc the mask is
            // 0x80, and 0x80 & 0x181 is nonzero, so this block runs. After a change to npcContent
            // alone the mask is 0x4, and 0x4 & 0x181 is 0, so it is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (npc != null) {
                        // read Npc.isNpcTalkVisible
                        npcIsNpcTalkVisible = npc.isNpcTalkVisible;
                    }
                    // Registering in slot 0 sends later changes of this observable to
                    // onFieldChange case 0. When the model is null, null is registered.
                    updateRegistration(0, npcIsNpcTalkVisible);


                    if (npcIsNpcTalkVisible != null) {
                        // read Npc.isNpcTalkVisible.get()
                        npcIsNpcTalkVisibleGet = npcIsNpcTalkVisible.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(npcIsNpcTalkVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read Npc.isNpcTalkVisible.get() ? View.VISIBLE : View.GONE
                    npcIsNpcTalkVisibleViewVISIBLEViewGONE = npcIsNpcTalkVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Same pattern for slot 1 with bit 0x2: when the flag or the model is missing, the
            // result is false and the panel is GONE.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (npc != null) {
                        // read Npc.isNpcControllerVisible
                        npcIsNpcControllerVisible = npc.isNpcControllerVisible;
                    }
                    updateRegistration(1, npcIsNpcControllerVisible);


                    if (npcIsNpcControllerVisible != null) {
                        // read Npc.isNpcControllerVisible.get()
                        npcIsNpcControllerVisibleGet = npcIsNpcControllerVisible.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(npcIsNpcControllerVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read Npc.isNpcControllerVisible.get() ? View.VISIBLE : View.GONE
                    npcIsNpcControllerVisibleViewVISIBLEViewGONE = npcIsNpcControllerVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Slot 2 with bit 0x4. When the model or the field is null, the text stays null.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (npc != null) {
                        // read Npc.npcContent
                        npcNpcContent = npc.npcContent;
                    }
                    updateRegistration(2, npcNpcContent);


                    if (npcNpcContent != null) {
                        // read Npc.npcContent.get()
                        npcNpcContentGet = npcNpcContent.get();
                    }
            }
            // Slot 3 with bit 0x8. A missing model or field leaves the resource value at 0.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (npc != null) {
                        // read Npc.headerImage
                        npcHeaderImage = npc.headerImage;
                    }
                    updateRegistration(3, npcHeaderImage);


                    if (npcHeaderImage != null) {
                        // read Npc.headerImage.get()
                        npcHeaderImageGet = npcHeaderImage.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (npc != null) {
                        // read Npc.contractText
                        npcContractText = npc.contractText;
                    }
                    updateRegistration(4, npcContractText);


                    if (npcContractText != null) {
                        // read Npc.contractText.get()
                        npcContractTextGet = npcContractText.get();
                    }
            }
            // Slot 5 with bit 0x20. The value stays false when the model or field is null, which
            // makes the header not clickable below.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (npc != null) {
                        // read Npc.isHeaderCanClick
                        npcIsHeaderCanClick = npc.isHeaderCanClick;
                    }
                    updateRegistration(5, npcIsHeaderCanClick);


                    if (npcIsHeaderCanClick != null) {
                        // read Npc.isHeaderCanClick.get()
                        npcIsHeaderCanClickGet = npcIsHeaderCanClick.get();
                    }
            }
            // Slot 6 with bit 0x40; it decides whether the header image is shown.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (npc != null) {
                        // read Npc.isNpcHeaderVisible
                        npcIsNpcHeaderVisible = npc.isNpcHeaderVisible;
                    }
                    updateRegistration(6, npcIsNpcHeaderVisible);


                    if (npcIsNpcHeaderVisible != null) {
                        // read Npc.isNpcHeaderVisible.get()
                        npcIsNpcHeaderVisibleGet = npcIsNpcHeaderVisible.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(npcIsNpcHeaderVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read Npc.isNpcHeaderVisible.get() ? View.VISIBLE : View.GONE
                    npcIsNpcHeaderVisibleViewVISIBLEViewGONE = npcIsNpcHeaderVisibleGet ? View.VISIBLE : View.GONE;
            }
        }
        // Each view update uses the same mask as the read that feeds it, so a view is touched only
        // when its source value was re-read in this pass.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.ivNpcheader.setVisibility(npcIsNpcHeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The resource value goes to the model's static setImageRes and is 0 when nothing was
            // read.
            NPCViewModel.setImageRes(this.ivNpcheader, npcHeaderImageGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Sets the listener and marks the header clickable or not from the flag, so a false
            // flag turns header clicks off without removing the listener.
            ViewBindingAdapter.setOnClick(this.ivNpcheader, mHeaderClickListener, npcIsHeaderCanClickGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.llyNpccontent.setVisibility(npcIsNpcControllerVisibleViewVISIBLEViewGONE);
        }
        // Tested against 0x100 alone, so these listeners are attached only on full invalidations,
        // not after setNpc. They read mNpc when clicked, so a model swap needs no new listeners.
        if ((dirtyFlags & 0x100L) != 0) {

            this.tvNpcAgain.setOnClickListener(mNewhandAgainListener);
            this.tvNpcContract.setOnClickListener(mContractClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.tvNpcContract, npcContractTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.tvNpccontent, npcNpcContentGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The content text view's visibility follows the talk flag, while its text follows
            // npcContent.
            this.tvNpccontent.setVisibility(npcIsNpcTalkVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // localize variables for thread safety
        // Npc
        NPCViewModel npc = mNpc;
        // Npc != null
        boolean npcJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor. The model is read
        // once and checked for null, so clicks with no model do nothing.
        switch(sourceId) {
            case 1: {
                // Npc != null
                npcJavaLangObjectNull = (npc) != (null);
                if (npcJavaLangObjectNull) {



                    npc.contractClick();
                }
                break;
            }
            case 2: {
                // Npc != null
                npcJavaLangObjectNull = (npc) != (null);
                if (npcJavaLangObjectNull) {



                    npc.newhandAgainClick();
                }
                break;
            }
            case 3: {
                // Npc != null
                npcJavaLangObjectNull = (npc) != (null);
                if (npcJavaLangObjectNull) {



                    npc.headerClick();
                }
                break;
            }
        }
    }
    /**
     * The overloads without a component use the library's default DataBindingComponent.
     */
    public static LayoutNpcBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNpcBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutNpcBinding>inflate(inflater, R.layout.layout_npc, root, attachToRoot, bindingComponent);
    }
    public static LayoutNpcBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNpcBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.layout_npc, null, false), bindingComponent);
    }
    public static LayoutNpcBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNpcBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, or a null tag, throws
        // RuntimeException, and the message includes the tag found.
        if (!"layout/layout_npc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNpcBinding(bindingComponent, view);
    }
}
