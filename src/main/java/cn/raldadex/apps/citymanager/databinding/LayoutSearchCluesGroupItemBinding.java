/*
 * Binds a group header row to a POISearchTitleViewModel. One TextView shows the title; another
 * shows the status and, when clicked, calls the model's expand method. setViewmodel and field
 * changes set bits in mDirtyFlags and request a rebind; executeBindings consumes those bits,
 * re-registers field listeners, and refreshes only the affected views and the click listener.
 * Clicks go through OnClickListenerImpl, which wraps each expand call in an AspectJ join point and
 * reports it to ViewOnClickListenerAspectj after the call returns or throws.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LayoutSearchCluesGroupItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv_next_icon has no binding expression, so it is found by id at index 3 and its tag is left
     * as is.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_next_icon, 3);
    }
    // views
    public final android.widget.ImageView ivNextIcon;
    public final android.widget.TextView layoutSearchCluesGroupTvContainer;
    public final android.widget.TextView layoutSearchCluesGroupTvMoreContainer;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private cn.raldadex.apps.citymanager.viewmodel.POISearchTitleViewModel mViewmodel;
    // listeners
    private OnClickListenerImpl mViewmodelExpandAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutSearchCluesGroupItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: 0 for status and 1 for title, matching the updateRegistration
        // calls and the onFieldChange switch.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivNextIcon = (android.widget.ImageView) bindings[3];
        this.layoutSearchCluesGroupTvContainer = (android.widget.TextView) bindings[1];
        this.layoutSearchCluesGroupTvContainer.setTag(null);
        this.layoutSearchCluesGroupTvMoreContainer = (android.widget.TextView) bindings[2];
        this.layoutSearchCluesGroupTvMoreContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // First bind: with no model, both texts become null and the click listener is removed.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so it refreshes both texts and the
                // click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 36 is the only accepted id, the same one setViewmodel passes to
            // notifyPropertyChanged; other ids return false.
            case 36 :
                setViewmodel((cn.raldadex.apps.citymanager.viewmodel.POISearchTitleViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Accepts null; the next bind then drops both field listeners, clears the texts and removes
     * the click listener. Bit 0x4 matches all three masks, so the fields and the listener target
     * are all refreshed.
     */
    public void setViewmodel(cn.raldadex.apps.citymanager.viewmodel.POISearchTitleViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public cn.raldadex.apps.citymanager.viewmodel.POISearchTitleViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is status and slot 1 is title, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelStatus(android.databinding.ObservableField<java.lang.String> ViewmodelStatus, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports with field id 0, which marks the status bit; other ids
            // are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(android.databinding.ObservableField<java.lang.String> ViewmodelTitle, int fieldId) {
        switch (fieldId) {
            // Same rule for the title, which sets bit 0x2.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock, so changes made during this pass schedule a new
            // one instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelStatusGet = null;
        cn.raldadex.apps.citymanager.viewmodel.POISearchTitleViewModel viewmodel = mViewmodel;
        android.databinding.ObservableField<java.lang.String> viewmodelStatus = null;
        android.databinding.ObservableField<java.lang.String> viewmodelTitle = null;
        java.lang.String viewmodelTitleGet = null;
        android.view.View.OnClickListener viewmodelExpandAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1. Example: title.set(...) sets only 0x2, which fails this test
            // and the 0xc test, so only the title block and the title text run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.status
                        viewmodelStatus = viewmodel.status;
                    }
                    // Moves the slot 0 listener to the current status field, or drops it when
                    // there is no model.
                    updateRegistration(0, viewmodelStatus);


                    if (viewmodelStatus != null) {
                        // read viewmodel.status.get()
                        viewmodelStatusGet = viewmodelStatus.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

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
            // 0xc = 0x8 | 0x4: the listener depends only on the model reference, so a status or
            // title change never rebuilds it.
            if ((dirtyFlags & 0xcL) != 0) {

                // Reuses the cached listener and retargets it. When the model is null this branch
                // is skipped, so the listener stays null and the click handler is removed below.
                if (viewmodel != null) {
                    // read viewmodel::expand
                    viewmodelExpandAndroidViewViewOnClickListener = (((mViewmodelExpandAndroidViewViewOnClickListener == null) ? (mViewmodelExpandAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelExpandAndroidViewViewOnClickListener).setValue(viewmodel));
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.layoutSearchCluesGroupTvContainer, viewmodelTitleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The status text and the click handler both go on the same "more" TextView.
            this.layoutSearchCluesGroupTvMoreContainer.setOnClickListener(viewmodelExpandAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.layoutSearchCluesGroupTvMoreContainer, viewmodelStatusGet);
        }
    }

    public static LayoutSearchCluesGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSearchCluesGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutSearchCluesGroupItemBinding)android.databinding.DataBindingUtil.<LayoutSearchCluesGroupItemBinding>inflate(inflater, cn.raldadex.apps.citymanager.R.layout.layout_search_clues_group_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutSearchCluesGroupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSearchCluesGroupItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.raldadex.apps.citymanager.R.layout.layout_search_clues_group_item, null, false), bindingComponent);
    }
    public static LayoutSearchCluesGroupItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSearchCluesGroupItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose root tag does not name the group layout is rejected with a RuntimeException
        // rather than mapped into the wrong fields.
        if (!"layout/layout_search_clues_group_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSearchCluesGroupItemBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to the current model's expand method and reports each click to the tracking
     * aspect.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        // join point of onClick, reported to the click tracking aspect
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private cn.raldadex.apps.citymanager.viewmodel.POISearchTitleViewModel value;

        static {
            initStaticParts();
        }

        /**
         * Builds the static description of onClick's execution join point once, when the class
         * loads; every click reuses it. The 192 is passed through as is.
         */
        private static void initStaticParts() {
            Factory factory = new Factory("LayoutSearchCluesGroupItemBinding.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "cn.raldadex.apps.citymanager.databinding.LayoutSearchCluesGroupItemBinding$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 192);
        }

        /**
         * Returns this only for a non-null model, so the result can go straight to
         * setOnClickListener and means no listener when there is no model.
         */
        public OnClickListenerImpl setValue(cn.raldadex.apps.citymanager.viewmodel.POISearchTitleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            try {
                // A fresh join point is made for each click, carrying this listener and the
                // clicked view.
                JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, arg0);
                try {
                    this.value.expand(arg0);
                } finally {
                    // Because this is in finally, the aspect is told about the click whether
                    // expand returns or throws.
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                }
            } catch (Throwable undeclared) {
                // Any Throwable leaves unchanged, with no wrapping. rethrow is declared to return
                // RuntimeException so the call can be written as a throw statement.
                throw rethrow(undeclared);
            }
        }

        /**
         * The cast to T is unchecked under erasure, so the original throwable is thrown as is. At
         * the call site T is inferred as an unchecked type, so onClick needs no throws clause.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
