/*
 * Shows a bottom dialog with a photo item, a camera item and a cancel item, and passes each click
 * to one OnItemClickListener as an int tag. The constructor inflates the layout, creates the
 * dialog and wires the three items, so the texts and the listener can be set before or after
 * show(). The photo and camera handlers only report their tag and leave the dialog open. Cancel
 * dismisses the dialog and then reports TAG_DISMISS.
 */
package cn.raldadex.apps.citymanager.ui.newfish.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;

public class PhotoCameraMenu implements View.OnClickListener {

    /**
     * Tags given to OnItemClickListener.onItemClick: camera item gives TAG_TAKE_PHOTO, photo item
     * gives TAG_PICKER_PHOTO, cancel gives TAG_DISMISS.
     */
    public static final int TAG_TAKE_PHOTO = 0;
    public static final int TAG_PICKER_PHOTO = 1;
    public static final int TAG_DISMISS = 2;

    Dialog mDialog;

    private View.OnClickListener mPhotoClick, mCameraClick;

    private boolean isFirst = true;
    private Context context;
    private View view;
    /**
     * Screen width in pixels, read once in the constructor and used to size the dialog window in
     * show().
     */
    private int mDisPlayWidth;
    private OnItemClickListener mOnItemClickListener;

    private TextView mTxtPhoto, mTxtCamera, mTxtCancel;

    public PhotoCameraMenu(Context context) {
        this.context = context;
        // The content view is inflated once and reused by every show(), so texts set through
        // setPhoto or setCamera persist between showings.
        view = LayoutInflater.from(context).inflate(
                R.layout.dialog_photo_camera_layout, null);
        initDialog(context);

        mTxtPhoto = (TextView) view.findViewById(R.id.dialog_photo_item);
        mTxtCamera = (TextView) view.findViewById(R.id.dialog_camera_item);
        mTxtCancel = (TextView) view.findViewById(R.id.dialog_cancel_item);

        // The item handlers read mOnItemClickListener at click time, so a listener set after
        // construction is still used.
        mTxtPhoto.setOnClickListener(getPhotoClick());
        mTxtCamera.setOnClickListener(getCameraClick());
        mTxtCancel.setOnClickListener(this);

        mDisPlayWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    private void initDialog(Context context) {

        mDialog = new Dialog(context, R.style.PhotoDialog);
    }

    public void setPhoto(String tip) {
        mTxtPhoto.setText(tip);
    }

    public void setCamera(String tip) {
        mTxtCamera.setText(tip);
    }

    public void show() {
        if (this.mDialog != null) {

            this.mDialog.show();

            this.isFirst = false;
            // Content view and window attributes are applied after Dialog.show() on each call. The
            // width leaves 120 px of margin in total, e.g. a 1080 px screen gives a 960 px wide
            // sheet.
            this.mDialog.setContentView(this.view);
            Window dialogWindow = this.mDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);

            dialogWindow.setWindowAnimations(R.style.animation_bottom_menu);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = this.mDisPlayWidth - 120;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (mDialog != null) {
            mDialog.dismiss();
        }

        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(TAG_DISMISS);
    }

    /**
     * Created lazily and cached, so repeated calls return the same listener instance.
     */
    private View.OnClickListener getPhotoClick() {
        if (mPhotoClick == null) {
            mPhotoClick = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(TAG_PICKER_PHOTO);
                }
            };
        }
        return mPhotoClick;
    }

    private View.OnClickListener getCameraClick() {
        if (mCameraClick == null) {
            mCameraClick = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(TAG_TAKE_PHOTO);
                }
            };
        }
        return mCameraClick;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public PhotoCameraMenu setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}
