/*
 * Combines a bed-count text field and a bed-width single-choice picker into one form row that
 * edits a shared BedInfoModel. setBedInfoModel copies the model's titles, hints and values into
 * the two children and raises any audit error. After that, each child's change listener writes the
 * new value back into the model, validates it, redraws the audit comparison when the model carries
 * an error, and passes the whole model to the outer listener. Tag, meta and option setters
 * delegate to the matching child so the row can be configured fluently.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import cn.raldadex.hunter.R;
import cn.raldadex.hunter.event.TextFieldChangedListener;
import cn.raldadex.hunter.model.BedInfoModel;
import cn.raldadex.hunter.view.ErrorMessageView;

import java.util.HashMap;

public class BedInfoComponent extends BaseViewComponent {
    private TextFieldComponent textFieldComponent;
    private SingleChoiceComponent singleChoiceComponent;

    /**
     * Filled during initView, which the base constructor calls before reading it through
     * getErrorMessageView; it has no initializer, so the value survives the subclass constructor.
     */
    private ErrorMessageView errorMessageView;
    private BedInfoModel bedInfoModel;
    private BedInfoComponentDataChangedListener bedInfoComponentDataChangedListener;

    public BedInfoComponent(Context context) {
        super(context);
    }

    public BedInfoComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BedInfoComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BedInfoComponent setSingleChoiceComponentTag(String tag) {
        singleChoiceComponent.setChoiceTag(tag);
        return this;
    }

    public BedInfoComponent setSingleChoiceComponentMeta(String tag, String meta) {
        singleChoiceComponent.addMeta(tag, meta);
        return this;
    }

    public BedInfoComponent setSingleChoiceComponentOptions(String tag, String option) {
        singleChoiceComponent.addOption(tag, option);
        return this;
    }

    public BedInfoComponent setTextFieldComponentTag(String tag) {
        textFieldComponent.setEditTextTag(tag);
        return this;
    }

    public BedInfoComponent setTextFieldComponentMeta(String tag, String meta) {
        textFieldComponent.addMeta(tag, meta);
        return this;
    }

    public BedInfoComponent setTextFieldComponentOptions(String tag, String option) {
        textFieldComponent.addOption(tag, option);
        return this;
    }

    public BedInfoComponent setBedInfoComponentTag(String tag) {
        setViewTag(this, tag);
        return this;
    }

    public BedInfoComponent setKeyboard(String keyboard) {
        textFieldComponent.setKeyboard(keyboard);
        return this;
    }

    public BedInfoComponent setBedInfoModel(BedInfoModel tempBedInfoModel) {
        if (tempBedInfoModel != null) {
            bedInfoModel = tempBedInfoModel;

            textFieldComponent.setTitle(tempBedInfoModel.getBedCountTitle());
            textFieldComponent.setHintText(tempBedInfoModel.getBedCountHint());
            textFieldComponent.setContent(tempBedInfoModel.getBed_count());
            // Forces a decimal keyboard, replacing any keyboard chosen earlier through
            // setKeyboard, so a different keyboard must be set after this call.
            textFieldComponent.setKeyboard("decimal");
            textFieldComponent.setTextFieldEditable(bedInfoModel.getEditable());
            // The audit title is shown only when the model has an error; the bed count is passed
            // as the old value.
            showBackValidateError(TextUtils.isEmpty(tempBedInfoModel.getError()) ? "" :
                    tempBedInfoModel.getErrorTitle(), tempBedInfoModel.getBed_count());

            HashMap<String, String> map = new HashMap<>(1);
            // Keyed by the choice view's tag so the picker preselects the model's width.
            map.put(tempBedInfoModel.getChoiceViewTag(), tempBedInfoModel.getBed_width());

            singleChoiceComponent.setDefault(map)
                    .setPickerLeftTitle(tempBedInfoModel.getPickerLeftTitle())
                    .setPickerRightTitle(tempBedInfoModel.getPickerRightTitle())
                    .setPickerTitle(tempBedInfoModel.getPickViewTitle())
                    .setTitle(tempBedInfoModel.getBedWidthTitle())
                    .setTextValue(tempBedInfoModel.getBed_width());
            // Copies the listener as it is now; one set on this component later does not reach the
            // picker, so set it before calling this method.
            singleChoiceComponent.setValidateMetaListener(getValidateMetaListener());

        }
        return this;
    }

    @Override
    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.component_layout_bed_info, this, true);

        textFieldComponent = view.findViewById(R.id
                .component_layout_bed_info_text_field_container);
        singleChoiceComponent = view.findViewById(R.id
                .component_layout_bed_info_single_select_container);
        errorMessageView = view.findViewById(R.id
                .component_layout_bed_info_error_message_container);

        // Runs from the base constructor, so the listeners are attached before this constructor
        // finishes; they read bedInfoModel and the outer listener only when an event fires.
        registerEvent();
    }

    @Override
    public ErrorMessageView getErrorMessageView() {
        return errorMessageView;
    }

    private void registerEvent() {
        textFieldComponent.setTextFieldChangedListener(new TextFieldChangedListener() {
            @Override
            public void onTextFieldChanged(String content) {
                if (bedInfoModel != null) {
                    bedInfoModel.setBed_count(content);
                }
                // Runs on this component, so the count is checked against this component's meta
                // map and listener using the text field's tag; meta added only to the child
                // through setTextFieldComponentMeta is not consulted here.
                validateValueRetBool(textFieldComponent, content);

                if (bedInfoModel != null && !TextUtils.isEmpty(bedInfoModel.getError())) {
                    // The changed field's new and audited values come first, then the other
                    // field's, so the order is reversed in the width listener.
                    showAuditErrorMessage(content,
                            bedInfoModel.getValidateBedInfoModel().bed_count,
                            bedInfoModel.getBed_width(), bedInfoModel.getValidateBedInfoModel()
                                    .bed_width);
                }

                if (bedInfoComponentDataChangedListener != null) {
                    bedInfoComponentDataChangedListener.onBedInfoDataChanged(bedInfoModel);
                }
            }
        });

        singleChoiceComponent.setUpdateValueListener(new TextFieldChangedListener() {
            @Override
            public void onTextFieldChanged(String content) {
                if (bedInfoModel != null) {
                    bedInfoModel.setBed_width(content);
                }
                // Unlike the count, the width is validated against the picker's own meta map and
                // listener.
                singleChoiceComponent.validateValueRetBool(singleChoiceComponent, content);

                if (bedInfoModel != null && !TextUtils.isEmpty(bedInfoModel.getError())) {
                    showAuditErrorMessage(content,
                            bedInfoModel.getValidateBedInfoModel().bed_width,
                            bedInfoModel.getBed_count(), bedInfoModel.getValidateBedInfoModel()
                                    .bed_count);
                }

                if (bedInfoComponentDataChangedListener != null) {
                    bedInfoComponentDataChangedListener.onBedInfoDataChanged(bedInfoModel);
                }
            }
        });
    }

    public BedInfoComponent setBedInfoComponentDataChangedListener(@Nullable
                                                                           BedInfoComponentDataChangedListener
                                                                           bedInfoComponentDataChangedListener) {
        this.bedInfoComponentDataChangedListener = bedInfoComponentDataChangedListener;
        return this;
    }

    public interface BedInfoComponentDataChangedListener {
        public void onBedInfoDataChanged(BedInfoModel bedInfoModel);
    }
}
