/*
 * Connects HunterPhoneView's six @BindView fields to children of the source view by id and clears
 * them on unbind. Each lookup fails at construction if the id is missing or the view is not of the
 * stated type. unbind nulls the fields and then the target, so a second call throws
 * IllegalStateException.
 */
package cn.raldadex.apps.citymanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class HunterPhoneView_ViewBinding<T extends HunterPhoneView> implements Unbinder {
    protected T target;

    @UiThread
    public HunterPhoneView_ViewBinding(T target, View source) {
        this.target = target;

        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.phonecountryspinner = Utils.findRequiredViewAsType(source, R.id.phonecountryspinner, "field 'phonecountryspinner'", Spinner.class);
        target.phonecityspinner = Utils.findRequiredViewAsType(source, R.id.phonecityspinner, "field 'phonecityspinner'", Spinner.class);
        target.edContactphone = Utils.findRequiredViewAsType(source, R.id.ed_contactphone, "field 'edContactphone'", EditText.class);
        // Typed as HunterEditText because the phone view calls its setErrorIconVisible and adds
        // watchers to it.
        target.edContactphonebranch = Utils.findRequiredViewAsType(source, R.id.ed_contactphonebranch, "field 'edContactphonebranch'", HunterEditText.class);
        target.llyphoneBranch = Utils.findRequiredViewAsType(source, R.id.lly_phonebranch, "field 'llyphoneBranch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the exception blocks a second clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPhone = null;
        target.phonecountryspinner = null;
        target.phonecityspinner = null;
        target.edContactphone = null;
        target.edContactphonebranch = null;
        target.llyphoneBranch = null;

        this.target = null;
    }
}
