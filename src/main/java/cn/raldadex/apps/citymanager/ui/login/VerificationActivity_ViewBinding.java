/*
 * Connects VerificationActivity to its layout. The constructor looks up each required view by id,
 * assigns the activity's fields and attaches debouncing click listeners that call
 * clickResendVerificationCode, clickBack and clickHideSoftKeyboard. It keeps the clicked views in
 * fields so unbind can later detach those listeners and null the activity's view fields, after
 * calling the parent unbind.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.VerificationCodeViewContainer;

/**
 * Generic on T so the binding also accepts subclasses of VerificationActivity.
 */
public class VerificationActivity_ViewBinding<T extends VerificationActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public VerificationActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // In Butter Knife, findRequiredViewAsType throws if the id is missing or has another type;
        // the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_verification_tv_title, "field 'tvTitle'", TextView.class);
        target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.activity_verification_tv_second_title, "field 'tvSecondTitle'", TextView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.activity_verification_tv_count_down, "field 'tvCountDown'", TextView.class);
        // One lookup serves both the tvRepeatSendVerificationCode field and its click handler, so
        // the description string names both.
        View view = Utils.findRequiredView(source, R.id.activity_verification_tv_repeat_send_verification_code, "field 'tvRepeatSendVerificationCode' and method 'clickResendVerificationCode'");
        target.tvRepeatSendVerificationCode = Utils.castView(view, R.id.activity_verification_tv_repeat_send_verification_code, "field 'tvRepeatSendVerificationCode'", TextView.class);
        clickResendVerificationCodeView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps do
        // not send repeated resend requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickResendVerificationCode();
            }
        });
        target.verificationCodeViewContainer = Utils.findRequiredViewAsType(source, R.id.activity_verification_code_view_container, "field 'verificationCodeViewContainer'", VerificationCodeViewContainer.class);
        view = Utils.findRequiredView(source, R.id.activity_verification_iv_back, "method 'clickBack'");
        clickBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_verification_ll_root_container, "method 'clickHideSoftKeyboard'");
        clickHideSoftKeyboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHideSoftKeyboard();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, and the field resets below use that
        // local.
        T target = this.target;

        super.unbind();

        target.tvTitle = null;
        target.tvSecondTitle = null;
        target.tvCountDown = null;
        target.tvRepeatSendVerificationCode = null;
        target.verificationCodeViewContainer = null;

        // Clearing the listeners drops the anonymous classes' references to the activity held by
        // the views.
        clickResendVerificationCodeView.setOnClickListener(null);
        clickResendVerificationCodeView = null;
        clickBackView.setOnClickListener(null);
        clickBackView = null;
        clickHideSoftKeyboardView.setOnClickListener(null);
        clickHideSoftKeyboardView = null;
    }

    /**
     * Kept only so unbind can reach the views whose click listeners it must remove.
     */
    private View clickResendVerificationCodeView;
    private View clickBackView;
    private View clickHideSoftKeyboardView;
}
