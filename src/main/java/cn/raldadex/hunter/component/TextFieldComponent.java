/*
 * Builds a titled text input whose field, title and error area are inflated from a layout. Typed
 * text flows through a single TextWatcher that stores it in inputValue, validates it, shows audit
 * errors and then notifies the registered TextFieldChangedListener. setContent writes text from
 * code with that watcher detached, so the change is stored as the current value without firing the
 * callback. The watcher object is also kept in the EditText's tag, which is how it is found again
 * for removal. The component registers itself as its own meta-data listener, so a metadata change
 * revalidates the last stored input.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.raldadex.hunter.R;
import cn.raldadex.hunter.event.TextFieldChangedListener;
import cn.raldadex.hunter.util.CommonUtils;
import cn.raldadex.hunter.view.ErrorMessageView;

public class TextFieldComponent extends BaseViewComponent implements BaseViewComponent.MetaDataChangedListener {
    private TextView tvTitle;
    protected EditText etContent;
    /**
     * Holds untrimmed text when set by the watcher but trimmed text when set by setContent, so the
     * two paths can store different values for the same field.
     */
    protected String inputValue;//用户输入的值,inputValue仅仅作为中间传递对象，其他地方不作用
    private TextFieldChangedListener textFieldChangedListener;
    private ErrorMessageView errorMessageView;

    public TextFieldComponent(Context context) {
        this(context, null);
    }

    public TextFieldComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextFieldComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        // Inflating with attachToRoot true adds the layout to this component, so the lookups below
        // search this component's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.component_layout_text_field, this, true);
        tvTitle = (TextView) view.findViewById(R.id.component_layout_text_field_tv_title);
        etContent = (EditText) view.findViewById(R.id.component_layout_text_field_et_content);
        errorMessageView = (ErrorMessageView) view.findViewById(R.id.component_layout_text_field_error_message_view_container);
        // After this call, onMetaDataChanged below is what runs on metadata changes, rerunning
        // validation on the last stored input.
        setMetaDataChangedListener(this);
    }

    @Override
    public ErrorMessageView getErrorMessageView() {
        return errorMessageView;
    }

    public TextFieldComponent setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    public TextFieldComponent setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Detaching first keeps setText from reaching afterTextChanged, so text set from code
            // is neither audited nor reported to the listener; the watcher is attached again
            // afterwards.
            removeTextChangedListener();
            etContent.setText(content);
            // Read back from the field and trimmed, so "  abc " is stored and passed to
            // setCurrentValue as "abc".
            inputValue = etContent.getEditableText().toString().trim();
            setCurrentValue(inputValue);
            addTextChangedListener();
        }
        return this;
    }

    public TextFieldComponent setHintText(String hintText) {
        if (!TextUtils.isEmpty(hintText)) {
            etContent.setHint(hintText);
        }
        return this;
    }

    public TextFieldComponent setKeyboard(String keyboard) {
        if (!TextUtils.isEmpty(keyboard)) {
            int inputType = CommonUtils.getEditInputType(keyboard);
            if (1 != inputType) {//为1说明keyboard无效
                etContent.setInputType(inputType);
                etContent.setSingleLine(false);
            }
        }
        return this;
    }

    public TextFieldComponent setTextFieldEditable(boolean isEditable) {
        etContent.setEnabled(isEditable);
        return this;
    }

    public TextFieldComponent setEditTextTag(String tag) {
        return (TextFieldComponent) setViewTag(etContent, tag);
    }

    public TextFieldComponent setTextFieldChangedListener(TextFieldChangedListener textFieldChangedListener) {
        this.textFieldChangedListener = textFieldChangedListener;
        // The watcher does nothing while no listener is set, so only edits made after this call
        // are validated and reported.
        addTextChangedListener();
        return this;
    }

    protected TextFieldComponent removeTextChangedListener() {
        // Removal relies entirely on the tag, so if the tag holds anything other than a
        // TextWatcher, no watcher is removed.
        if (etContent.getTag() instanceof TextWatcher) {
            etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
        }
        return this;
    }

    protected TextFieldComponent addTextChangedListener() {
        etContent.addTextChangedListener(watcher);
        // Storing the watcher in the tag is what lets removeTextChangedListener find it later.
        etContent.setTag(watcher);
        return this;
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With no listener, edits leave inputValue untouched, so getInputValue keeps returning
            // the last value set by setContent.
            if (textFieldChangedListener != null) {
                inputValue = s.toString();
                String tempValue = getInputValue();//获取用户输入的值

                validateValueRetBool(etContent, tempValue);//进行校验逻辑

                //内部进行关于文字输入的校验，对于错误信息在showAuditErrorMessage内部处理
                showAuditErrorMessage(tempValue, String.valueOf(getOldValue()), "", "");

                textFieldChangedListener.onTextFieldChanged(tempValue);
            }
        }
    };

    public String getInputValue() {
        return inputValue;
    }

    @Override
    public void onMetaDataChanged() {
        String tempValue = getInputValue();//获取用户输入的值
        // inputValue may still be null here if no text has been entered or set yet.
        validateValueRetBool(etContent, tempValue);
    }

    public EditText getEtContent() {
        return etContent;
    }

}
