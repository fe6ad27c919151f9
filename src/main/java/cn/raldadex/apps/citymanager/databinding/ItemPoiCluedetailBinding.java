/*
 * Binds a POIClueSubItemViewModel to a three-view item. The clueContent text goes into one
 * TextView, hasMore decides whether a second TextView is shown, and a click on that second view
 * calls handClick. Dirty bits 0x1 and 0x2 track the two observables, 0x4 a new view model and 0x8
 * a full rebind. Setters and change handlers set these bits under a lock, and executeBindings
 * clears them and updates only the views whose bits were set. Instances come from the static
 * inflate and bind methods, which check the root's layout tag.
 */
package cn.raldadex.apps.citymanager.databinding;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.BR;
import android.view.View;
public class ItemPoiCluedetailBinding extends android.databinding.ViewDataBinding   implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private cn.raldadex.apps.citymanager.viewmodel.POIClueSubItemViewModel mViewmodel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    // Callback fields
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemPoiCluedetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable slots (clueContent at 0, hasMore at 1), and 3 is the
        // number of bound views placed in bindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x8, which both value masks (0xd and 0xe) include, so one call
                // re-reads both fields and reattaches the click listener.
                mDirtyFlags = 0x8L;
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
                setViewmodel((cn.raldadex.apps.citymanager.viewmodel.POIClueSubItemViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is in both value masks, so a new or null view model re-reads both fields and moves
     * the registrations off the old instance.
     */
    public void setViewmodel(cn.raldadex.apps.citymanager.viewmodel.POIClueSubItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    public cn.raldadex.apps.citymanager.viewmodel.POIClueSubItemViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelClueContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelHasMore((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelClueContent(android.databinding.ObservableField<java.lang.String> ViewmodelClueContent, int fieldId) {
        // Only BR._all, reported when the field's value is set, marks the bit; other ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasMore(android.databinding.ObservableField<java.lang.Boolean> ViewmodelHasMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock, so a change made during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewmodelClueContent = null;
        java.lang.String viewmodelClueContentGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewmodelHasMore = null;
        java.lang.Boolean viewmodelHasMoreGet = null;
        cn.raldadex.apps.citymanager.viewmodel.POIClueSubItemViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x8 | 0x4 | 0x1. For example, a hasMore change alone gives dirtyFlags 0x2: 0xd
            // & 0x2 is 0, so the content text is left alone, while 0xe & 0x2 = 0x2 runs the block
            // below.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.clueContent
                        viewmodelClueContent = viewmodel.clueContent;
                    }
                    // Runs with null too, dropping any listener left on a previous view model's
                    // field.
                    updateRegistration(0, viewmodelClueContent);


                    if (viewmodelClueContent != null) {
                        // read viewmodel.clueContent.get()
                        viewmodelClueContentGet = viewmodelClueContent.get();
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hasMore
                        viewmodelHasMore = viewmodel.hasMore;
                    }
                    updateRegistration(1, viewmodelHasMore);


                    if (viewmodelHasMore != null) {
                        // read viewmodel.hasMore.get()
                        viewmodelHasMoreGet = viewmodelHasMore.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelClueContentGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // hasMore is a Boolean field, so a null value, a null observable or a null view model
            // all unbox to false and hide the view.
            this.mboundView2.setVisibility(((android.databinding.DynamicUtil.safeUnbox(viewmodelHasMoreGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached on a full rebind only; the callback looks up mViewmodel at click time.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The click comes from mboundView2. With no view model set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                cn.raldadex.apps.citymanager.viewmodel.POIClueSubItemViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.handClick();
                }
                break;
            }
        }
    }

    public static ItemPoiCluedetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPoiCluedetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemPoiCluedetailBinding>inflate(inflater, R.layout.item_poi_cluedetail, root, attachToRoot, bindingComponent);
    }
    public static ItemPoiCluedetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPoiCluedetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_poi_cluedetail, null, false), bindingComponent);
    }
    public static ItemPoiCluedetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPoiCluedetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag is not this layout's marker, showing the tag
        // found.
        if (!"layout/item_poi_cluedetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPoiCluedetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.clueContent
        flag 1 (0x2L): viewmodel.hasMore
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
