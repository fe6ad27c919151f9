/*
 * Connects HunterModuleTitleView's five @BindView fields to children of the source view by id and
 * releases them again. The constructor fails if any id is missing or holds a different view type;
 * unbind nulls every field and then the target, so a second unbind throws IllegalStateException.
 */
package cn.raldadex.apps.citymanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class HunterModuleTitleView_ViewBinding<T extends HunterModuleTitleView> implements Unbinder {
    protected T target;

    @UiThread
    public HunterModuleTitleView_ViewBinding(T target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the lookup fails.
        target.tvModuleName = Utils.findRequiredViewAsType(source, R.id.tv_modulename, "field 'tvModuleName'", TextView.class);
        target.ivModuleComplete = Utils.findRequiredViewAsType(source, R.id.iv_modulecomplete, "field 'ivModuleComplete'", ImageView.class);
        target.ivModuleError = Utils.findRequiredViewAsType(source, R.id.iv_module_error, "field 'ivModuleError'", ImageView.class);
        target.ivModuleanext = Utils.findRequiredViewAsType(source, R.id.iv_moduleanext, "field 'ivModuleanext'", ImageView.class);
        target.rlModuletitle = Utils.findRequiredViewAsType(source, R.id.rl_moduletitle, "field 'rlModuletitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the null check and the clearing work on one reference before the
        // binding drops its target.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvModuleName = null;
        target.ivModuleComplete = null;
        target.ivModuleError = null;
        target.ivModuleanext = null;
        target.rlModuletitle = null;

        this.target = null;
    }
}
