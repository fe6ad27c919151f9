/*
 * Connects a GuideFormActivity to the views of its form layout, after the base binding has run.
 * Each view is found by id in the source view, cast to the field's type and stored on the target.
 * Two of these views also get click listeners that forward to the target's onViewClicked. Those
 * two views are kept in fields so that unbind can detach their listeners. unbind runs the base
 * unbind first and then sets to null every field this constructor assigned.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;
import cn.raldadex.apps.citymanager.view.HunterCellphoneView;
import cn.raldadex.apps.citymanager.view.HunterEditText;

/**
 * The unchecked warning comes from casting the inherited target back to T in unbind.
 */
@SuppressWarnings("unchecked")
public class GuideFormActivity_ViewBinding<T extends GuideFormActivity>
        extends BaseActivity_ViewBinding<T> {
    /**
     * Holds the cook-style view, together with photoView, so that unbind can remove the listener
     * set on each one. Both are null after unbind.
     */
    private View cookStyleView;
    private View photoView;

    @UiThread
    public GuideFormActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so the inherited fields are bound before the form's own
        // fields.
        super(target, source);

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type. The quoted text names the field in that error, so a layout without any of these
        // ids fails here instead of leaving a field null.
        target.hedtName = Utils.findRequiredViewAsType(
                source, R.id.newbie_guide_name, "field 'hedtName'", HunterEditText.class);
        target.ivNameTip = Utils.findRequiredViewAsType(
                source, R.id.iv_guide_name, "field 'ivNameTip'", ImageView.class);
        target.hedtCellphone = Utils.findRequiredViewAsType(
                source, R.id.newbie_guide_cellphone, "field 'hedtCellphone'", HunterCellphoneView.class);
        target.ivCellphoneTip = Utils.findRequiredViewAsType(
                source, R.id.iv_guide_cellphone, "field 'ivCellphoneTip'", ImageView.class);
        target.rgpBusiness = Utils.findRequiredViewAsType(
                source, R.id.rgp_guide_business, "field 'rgpBusiness'", RadioGroup.class);
        target.rbtAll = Utils.findRequiredViewAsType(
                source, R.id.rb_all_day, "field 'rbtAll'", RadioButton.class);
        target.rbtOther = Utils.findRequiredViewAsType(
                source, R.id.rb_other, "field 'rbtOther'", RadioButton.class);

        // This view is looked up once and used for two jobs: it fills the field and it receives
        // clicks. That is why the description names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.newbie_guide_cook_style,
                "field 'tvCookStyle' and method 'onViewClicked'");
        target.tvCookStyle = Utils.castView(
                view,
                R.id.newbie_guide_cook_style, "field 'tvCookStyle'", TextView.class);
        cookStyleView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap gives one onViewClicked
        // call.
        cookStyleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The cook-style view and the photo view both call the same onViewClicked. The
                // target has to tell them apart by the view it is passed, for example by its id.
                target.onViewClicked(clicked);
            }
        });

        // The local view variable is reused for the second clickable view. The steps are the same
        // as for cook style: find, cast to the field, keep a reference, attach the listener.
        view = Utils.findRequiredView(source, R.id.newbie_guide_photo, "field 'ivPhoto' and method 'onViewClicked'");
        target.ivPhoto = Utils.castView(
                view,
                R.id.newbie_guide_photo, "field 'ivPhoto'", ImageView.class);
        photoView = view;
        photoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivPhotoTip = Utils.findRequiredViewAsType(
                source, R.id.iv_guide_photo, "field 'ivPhotoTip'", ImageView.class);

        // None of the remaining views get listeners. Each is a single lookup and cast into its
        // field.
        target.flickerName = Utils.findRequiredViewAsType(
                source, R.id.flicker_guide_name, "field 'flickerName'", FlickerFrameLayout.class);
        target.flickerCellphone = Utils.findRequiredViewAsType(
                source, R.id.flicker_guide_cellphone, "field 'flickerCellphone'", FlickerFrameLayout.class);
        target.flickerBusiness = Utils.findRequiredViewAsType(
                source, R.id.flicker_guide_business, "field 'flickerBusiness'", FlickerFrameLayout.class);
        target.flickerCook = Utils.findRequiredViewAsType(
                source, R.id.flicker_guide_cook, "field 'flickerCook'", FlickerFrameLayout.class);
        target.flickerPhoto = Utils.findRequiredViewAsType(
                source, R.id.flicker_guide_photo, "field 'flickerPhoto'", FlickerFrameLayout.class);
        target.flickerPhotoTips = Utils.findRequiredViewAsType(
                source, R.id.flicker_guide_photo_tips, "field 'flickerPhotoTips'", FlickerFrameLayout.class);
        target.llyForm = Utils.findRequiredViewAsType(
                source, R.id.lly_form_container, "field 'llyForm'", LinearLayout.class);
        target.ivBusinessBg = Utils.findRequiredViewAsType(
                source, R.id.iv_business, "field 'ivBusinessBg'", ImageView.class);
        target.ivInteriorBg = Utils.findRequiredViewAsType(
                source, R.id.iv_interior_bg, "field 'ivInteriorBg'", ImageView.class);
        target.rlyInterior = Utils.findRequiredViewAsType(
                source, R.id.rly_interior, "field 'rlyInterior'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind. The local stays usable whatever the
        // base class then does with its own reference.
        T target = (T) this.target;
        super.unbind();

        // Setting the view fields to null drops the activity's references to the view tree once
        // binding ends.
        target.hedtName = null;
        target.ivNameTip = null;
        target.hedtCellphone = null;
        target.ivCellphoneTip = null;
        target.rgpBusiness = null;
        target.rbtAll = null;
        target.rbtOther = null;
        target.tvCookStyle = null;
        target.ivPhoto = null;
        target.ivPhotoTip = null;

        target.flickerName = null;
        target.flickerCellphone = null;
        target.flickerBusiness = null;
        target.flickerCook = null;
        target.flickerPhoto = null;
        target.flickerPhotoTips = null;
        target.llyForm = null;
        target.ivBusinessBg = null;
        target.ivInteriorBg = null;
        target.rlyInterior = null;

        // Each listener is removed before the view reference is dropped. Otherwise the view would
        // keep pointing back to the target through its anonymous listener.
        cookStyleView.setOnClickListener(null);
        cookStyleView = null;
        photoView.setOnClickListener(null);
        photoView = null;
    }
}
