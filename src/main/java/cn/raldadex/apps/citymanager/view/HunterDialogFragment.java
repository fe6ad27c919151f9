/*
 * Base class for dialogs built from one content view that a subclass supplies. It builds a plain
 * Dialog with no title bar, cancellable by touching outside, on a transparent window, so the
 * content view's own background forms the visible box.
 */
package cn.raldadex.apps.citymanager.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * 弹框的基类，子类只需提供弹框的内容view
 */
public abstract class HunterDialogFragment extends DialogFragment {

    /**
     * 弹框中要显示的view
     */
    public abstract View getDialogView();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getDialogView is called each time the dialog is built. It should return a view that is
        // not already attached to another parent.
        dialog.setContentView(getDialogView());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the default window background so that only the content view's drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
