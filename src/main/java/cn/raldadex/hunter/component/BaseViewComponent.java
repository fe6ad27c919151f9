/*
 * Provides the shared base for form field views: each subclass inflates its own layout in initView
 * and hands back its error view, and this class handles metadata, validation and error display.
 * Validation reads a child view's tag, finds the matching Meta in the meta map to get a validate
 * string, and passes that string and the value to the injected ValidateMetaListener. The local
 * message it returns is kept apart from an audit message supplied through showBackValidateError,
 * so clearing one does not hide the other. While attached, the component is registered on the
 * default EventBus.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.raldadex.hunter.R;
import cn.raldadex.hunter.event.ValidateMetaListener;
import cn.raldadex.hunter.model.MessageModel;
import cn.raldadex.hunter.model.Meta;
import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.util.JsonUtil;
import cn.raldadex.hunter.view.ErrorMessageView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public abstract class BaseViewComponent extends LinearLayout {
    private ValidateMetaListener validateMetaListener;
    /**
     * Previous value shown beside an audit error; a Double argument is stored as its truncated
     * integer text, so 3.0 becomes "3".
     */
    private Object oldValue;

    /**
     * When false, the error view is hidden on both the local and the audit path.
     */
    private boolean validatable = true;
    /**
     * When false, only the audit path hides the error view; local errors still show and just
     * receive the flag.
     */
    private boolean checkable = true;

    private String localErrorMessage;
    private String auditErrorMessage;
    private String currentValue;

    private HashMap<String, Meta> metaHashMap;
    private HashMap<String, Options> optionHashMap;

    private MetaDataChangedListener metaDataChangedListener;
    private ErrorMessageView errorMessageView;

    public BaseViewComponent(Context context) {
        this(context, null);
    }

    public BaseViewComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseViewComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setLayoutParams(params);
        // Runs inside the base constructor, before the subclass constructor body and its field
        // initializers, so a value assigned in initView to a field with an explicit initializer
        // would be overwritten afterwards.
        initView(context);

        // Must come after initView, because subclasses find their error view while inflating.
        errorMessageView = getErrorMessageView();
    }

    public abstract void initView(Context context);
    public abstract ErrorMessageView getErrorMessageView();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard avoids registering twice across repeated attaches, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Empty handler that gives EventBus a subscriber method; subclasses override it to react to
     * messages.
     */
    public void onEvent(MessageModel messageModel) {

    }

    protected void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public void showBackValidateError(String errorMessage, Object oldValue) {
        auditErrorMessage = errorMessage;

        if (oldValue != null && oldValue instanceof Double) {
            int tempValue = (int) ((Double) oldValue).doubleValue();
            this.oldValue = String.valueOf(tempValue);
        } else {
            this.oldValue = oldValue;
        }


        if (errorMessageView != null && !TextUtils.isEmpty(errorMessage)) {
            // When no current value was set, the argument's text is shown as the current value.
            showAuditErrorMessage(currentValue != null ? currentValue : "" +oldValue, ""+oldValue, "", "");
        }
    }

    /**
     * Leaves visibility unchanged when the audit message is empty, so a local error already on
     * screen stays.
     */
    protected void showAuditErrorMessage(String firstCurrentValue, String firstOldValue, String
            secondCurrentValue, String secondOldValue) {
        if (!validatable) {
            errorMessageView.setVisibility(GONE);
        } else if (!checkable) {
            errorMessageView.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(auditErrorMessage)) {
            errorMessageView.setVisibility(VISIBLE);
            errorMessageView.setAuditErrorMessage(auditErrorMessage, validatable, checkable)
                    .showErrorMessage(firstCurrentValue, firstOldValue, secondCurrentValue,
                            secondOldValue);
        }
    }

    /**
     * Returns true when no message comes back, which also covers a view without a tag, a missing
     * Meta, an empty validate string or no listener; showErrorMessage always runs, so a success
     * clears a shown local error.
     */
    public boolean validateValueRetBool(View view, Object value) {
        boolean ret = false;
        String validateString = getValidateString(view);
        String errorMessage = validateValue(validateString, value);

        if (TextUtils.isEmpty(errorMessage)) {
            ret = true;
        }
        showErrorMessage(errorMessage);

        return ret;
    }

    protected Object getOldValue() {
        return oldValue;
    }

    private String getValidateString(View view) {
        String tag = getViewTag(view);
        String ret = "";

        if (TextUtils.isEmpty(tag)) {
            ret = "";
        } else {
            Meta meta = JsonUtil.getMetaByTag(metaHashMap, tag);

            if (meta == null) {
                ret = "";
            } else {
                ret = meta.validateString;
            }
        }

        return ret;
    }

    private String validateValue(String validateString, Object value) {
        String ret = "";

        if (TextUtils.isEmpty(validateString)) {
            ret = "";
        } else {
            if (validateMetaListener == null) {
                ret = "";
            } else {
                ret = validateMetaListener.validateMeta(validateString, value);
            }
        }

        return ret;
    }

    /**
     * The view stays visible while an audit message exists even if the local one is empty; in that
     * case an empty local message is passed on.
     */
    private void showErrorMessage(String errorMessage) {
        localErrorMessage = errorMessage;

        if (errorMessageView != null) {
            if (!validatable) {
                errorMessageView.setVisibility(GONE);
            } else if (TextUtils.isEmpty(errorMessage) &&
                    TextUtils.isEmpty(auditErrorMessage)) {
                errorMessageView.setVisibility(GONE);
            } else {
                errorMessageView.setVisibility(VISIBLE);
                errorMessageView.setErrorMessage(errorMessage, validatable, checkable)
                        .showErrorMessage(currentValue != null ? currentValue : "", "" +oldValue, "",
                                "");
            }
        }
    }

    public <T extends BaseViewComponent> T setValidatable(boolean validatable) {
        this.validatable = validatable;

        // The unchecked cast lets fluent calls return the caller's subclass type; a wrong T fails
        // with a ClassCastException where the result is used.
        return (T) this;
    }

    public <T extends BaseViewComponent> T setCheckable(boolean checkable) {
        this.checkable = checkable;

        return (T) this;
    }

    protected <T extends BaseViewComponent> T setViewTag(View view, String tag) {
        if (view != null && !TextUtils.isEmpty(tag)) {
            view.setTag(R.id.component_meta_tag, tag);
        }
        return (T) this;
    }

    protected String getViewTag(View view) {
        String ret = "";

        if (view != null) {
            // getTag returns null when no tag was set, which callers treat as empty.
            ret = (String) view.getTag(R.id.component_meta_tag);
        }

        return ret;
    }

    /**
     * Options are built from props only when the meta has no opts_source; the meta is stored
     * either way, parse failures are only logged, and listeners are notified even after a failure.
     */
    public <T extends BaseViewComponent> T addMeta(String key, String metaJson) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(metaJson)) {
            try {
                Meta temp = JsonUtil.resolveMeta(metaJson);
                Options o;

                if (temp != null) {
                    if (TextUtils.isEmpty(temp.opts_source)) {
                        if (temp.props != null && (o = temp.props.createOptions(temp.type)) != null) {
                            getOptionMap().put(key, o);
                        }
                    }

                    getMetaMap().put(key, temp);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyValidate();
        }
        return (T) this;
    }

    public <T extends BaseViewComponent> T addOption(String key, String optionJson) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(optionJson)) {
            getOptionMap().put(key, JsonUtil.resolveOption(optionJson));
        }

        return (T) this;
    }

    private HashMap<String, Meta> getMetaMap() {
        if (metaHashMap == null) {
            metaHashMap = new HashMap<>();
        }
        return metaHashMap;
    }

    private HashMap<String, Options> getOptionMap() {
        if (optionHashMap == null) {
            optionHashMap = new HashMap<>();
        }
        return optionHashMap;
    }

    /**
     * Fires only when both listeners are set, so whichever of them is set last triggers the first
     * notification.
     */
    private void notifyValidate() {
        if (metaDataChangedListener != null && validateMetaListener != null) {
            metaDataChangedListener.onMetaDataChanged();
        }
    }

    public void setValidateMetaListener(ValidateMetaListener validateMetaListener) {
        this.validateMetaListener = validateMetaListener;

        // Re-notifies so metadata added before the listener arrived can be validated.
        notifyValidate();
    }

    public void setMetaDataChangedListener(MetaDataChangedListener metaDataChangedListener) {
        this.metaDataChangedListener = metaDataChangedListener;
    }

    public ValidateMetaListener getValidateMetaListener() {
        return validateMetaListener;
    }

    public <T extends BaseViewComponent> T setBackErrorListener(OnClickListener
                                                                        backErrorListener) {
        if (errorMessageView != null) {
            errorMessageView.setBackErrorListener(backErrorListener);
        }

        return (T) this;
    }

    public interface MetaDataChangedListener {
        void onMetaDataChanged();
    }
}
