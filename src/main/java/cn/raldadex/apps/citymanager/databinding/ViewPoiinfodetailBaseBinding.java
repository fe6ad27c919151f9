/*
 * Shows a PoiDetailBean's type name, English and local names, English address, and bounty with its
 * unit in the view_poiinfodetail_base layout. setBean registers the bean itself at observable slot
 * 0, so its property notifications reach onChangeBean. onChangeBean maps each numeric property id
 * to its own dirty bit. executeBindings reads only the getters whose bits are set and writes only
 * the matching text views. Bit 0x1 (new bean or whole-bean change) and bit 0x80 (full refresh) are
 * in every mask, so either one refreshes every view. The local-name view is hidden when
 * englishNameSameAsLocalName returns true.
 */
package cn.raldadex.apps.citymanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;
import cn.raldadex.apps.citymanager.view.CustomTextView;

public class ViewPoiinfodetailBaseBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView mboundView5;
    public final CustomTextView tvMarkerinfoReward;
    public final TextView tvPoiAddress;
    public final TextView tvPoiLocaltitle;
    public final TextView tvPoiTitle;
    public final TextView tvPoitype;
    private PoiDetailBean mBean;

    private long mDirtyFlags = -1L;

    public ViewPoiinfodetailBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 7 bound views: the root LinearLayout at slot 0 and the six text views at slots 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvMarkerinfoReward = (CustomTextView) bindings[6];
        this.tvMarkerinfoReward.setTag(null);
        this.tvPoiAddress = (TextView) bindings[4];
        this.tvPoiAddress.setTag(null);
        this.tvPoiLocaltitle = (TextView) bindings[3];
        this.tvPoiLocaltitle.setTag(null);
        this.tvPoiTitle = (TextView) bindings[2];
        this.tvPoiTitle.setTag(null);
        this.tvPoitype = (TextView) bindings[1];
        this.tvPoitype.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every mask in executeBindings contains it.
                mDirtyFlags = 0x80L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setBean((PoiDetailBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBean(PoiDetailBean Bean) {
        // Registering before storing replaces the listener on any previous bean. A null bean
        // leaves slot 0 unobserved.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 is in every mask, so a new bean re-reads all getters and rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PoiDetailBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((PoiDetailBean) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets one bit: 2 sets 0x40 (bounty), 5 sets 0x20 (bounty unit), 10 sets 0x10
     * (address), 11 sets 0x4 (English name), 22 sets 0x8 (local name), 34 sets 0x2 (type name). 0
     * marks the whole bean. Unlisted ids return false.
     */
    private boolean onChangeBean(PoiDetailBean Bean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 22: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 34: {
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
            mDirtyFlags = 0;
        }
        java.lang.String beanBountyUnit = null;
        java.lang.String beanBounty = null;
        java.lang.String beanTypeName = null;
        java.lang.String beanEnAddress = null;
        boolean beanEnglishNameSameAsLocalName = false;
        java.lang.String beanLocalName = null;
        int beanEnglishNameSameAsLocalNameViewGONEViewVISIBLE = 0;
        cn.raldadex.apps.citymanager.bean.response.PoiDetailBean bean = mBean;
        java.lang.String beanEnName = null;

        // 0xff covers bits 0 to 7, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xffL) != 0) {

                // Each getter runs only if its own mask matches and the bean is non-null. With a
                // null bean, the string stays null and is written as null below.
                if ((dirtyFlags & 0xa1L) != 0 && bean != null) {
                    // read bean.bountyUnit
                    beanBountyUnit = bean.getBountyUnit();
                }
                if ((dirtyFlags & 0xc1L) != 0 && bean != null) {
                    // read bean.bounty
                    beanBounty = bean.getBounty();
                }
                if ((dirtyFlags & 0x83L) != 0 && bean != null) {
                    // read bean.typeName
                    beanTypeName = bean.getTypeName();
                }
                if ((dirtyFlags & 0x91L) != 0 && bean != null) {
                    // read bean.enAddress
                    beanEnAddress = bean.getEnAddress();
                }
                // 0x81 means only a new bean or a full refresh recomputes the name comparison. A
                // single-property notification leaves it alone.
                if ((dirtyFlags & 0x81L) != 0) {
                    if (bean != null) {
                        // read bean.englishNameSameAsLocalName()
                        beanEnglishNameSameAsLocalName = bean.englishNameSameAsLocalName();
                    }

                    if((dirtyFlags & 0x81L) != 0) {
                        if(beanEnglishNameSameAsLocalName) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read bean.englishNameSameAsLocalName() ? View.GONE : View.VISIBLE
                    beanEnglishNameSameAsLocalNameViewGONEViewVISIBLE = ((beanEnglishNameSameAsLocalName) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x85L) != 0 && bean != null) {
                    // read bean.enName
                    beanEnName = bean.getEnName();
                }
                if ((dirtyFlags & 0x89L) != 0 && bean != null) {
                    // read bean.localName
                    beanLocalName = bean.getLocalName();
                }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Every setText is guarded by the same mask as its read, so a view is written only
            // when its value was just re-read.
            TextViewBindingAdapter.setText(this.mboundView5, beanBountyUnit);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.tvMarkerinfoReward, beanBounty);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.tvPoiAddress, beanEnAddress);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.tvPoiLocaltitle, beanLocalName);
        }
        // Visibility shares mask 0x81 with the comparison. For example, local-name notification 22
        // sets 0x8, and 0x8 & 0x81 = 0, so the text updates while the visibility stays as it was.
        if ((dirtyFlags & 0x81L) != 0) {
            this.tvPoiLocaltitle.setVisibility(beanEnglishNameSameAsLocalNameViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.tvPoiTitle, beanEnName);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.tvPoitype, beanTypeName);
        }
    }

    public static ViewPoiinfodetailBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPoiinfodetailBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the base type here, so the result is cast down to this class.
        return (ViewPoiinfodetailBaseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_poiinfodetail_base, root, attachToRoot, bindingComponent);
    }

    public static ViewPoiinfodetailBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPoiinfodetailBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_poiinfodetail_base, null, false), bindingComponent);
    }

    public static ViewPoiinfodetailBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPoiinfodetailBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view throws instead of
        // being mapped.
        if (!"layout/view_poiinfodetail_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPoiinfodetailBaseBinding(bindingComponent, view);
    }
}
