/*
 * Static UI helpers: an upload-pending flag with a toast check, hiding the soft keyboard, mapping
 * keyboard kind strings to EditText input types, and building and showing a DialogPlus popup.
 */
package cn.raldadex.hunter.util;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Toast;

import cn.raldadex.hunter.component.R;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

public class CommonUtils {

    /**
     * 图片是否已全部上传完成，未完成时不能离开或切换页面
     */
    public static boolean isPhotoUploadCompleted = true;

    /**
     * 图片还在上传时提示等待
     *
     * @return true 还在上传
     */
    public static boolean showUploadTips(Context context) {
        // The flag is a shared static, so this reflects whatever code last set it; false shows the
        // wait toast and returns true.
        if (!isPhotoUploadCompleted) {
            Toast.makeText(context, context.getString(R.string.component_photo_upload_wait), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * 关闭软键盘
     */
    public static void closeInput(Activity activity) {
        if (activity == null) {
            return;
        }
        // The soft keyboard is hidden through the focused view's window token; with no focused
        // view nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 根据keyboard类型得到EditText的输入类型，无效时返回 InputType.TYPE_CLASS_TEXT
     */
    public static int getEditInputType(String keyboard) {
        int inputType = InputType.TYPE_CLASS_TEXT;
        // Comparing from the constant side makes a null keyboard fall through to plain text. For
        // example, the decimal constant gives the number class plus the decimal flag.
        if (ConstantUtils.EDIT_TEXT_INPUT_NUMBER_TYPE.equals(keyboard)) {
            inputType = InputType.TYPE_CLASS_NUMBER;
        } else if (ConstantUtils.EDIT_TEXT_INPUT_DECIMAL_TYPE.equals(keyboard)) {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        } else if (ConstantUtils.EDIT_TEXT_INPUT_PHONE_TYPE.equals(keyboard)) {
            inputType = InputType.TYPE_CLASS_PHONE;
        }
        return inputType;
    }

    /**
     * 显示DialogPlus弹出菜单
     */
    public static DialogPlus showPopupWindow(Context context, Holder holder, BaseAdapter adapter, int gravity, final OnClickListener onClickListener, OnItemClickListener onItemClickListener, final OnDismissListener onDismissListener, final OnCancelListener onCancelListener) {
        // Cancelable is on, so the user can close the popup without a button; the listeners are
        // passed straight to DialogPlus.
        DialogPlus popupWindowDialog = DialogPlus.newDialog(context).setContentHolder(holder)
                .setCancelable(true)
                .setGravity(gravity)
                .setAdapter(adapter)
                .setOnClickListener(onClickListener)
                .setOnItemClickListener(onItemClickListener)
                .setOnDismissListener(onDismissListener)
                .setOnCancelListener(onCancelListener)
                .create();
        // Shown before returning, so callers get an open dialog they can dismiss later.
        popupWindowDialog.show();
        return popupWindowDialog;
    }
}
