/*
 * Acts as a process-wide singleton. Callers set picker options through chained setters, then call
 * build(context), which shows a bottom popup menu offering camera capture, album selection or
 * close. Position 0 launches a camera intent that writes to a newly named file and reports that
 * file's path to the listener. Position 1 launches PhotoPickerActivity with the settings as
 * extras. Both use startActivityForResult with the configured request codes, so results return to
 * the calling Activity's onActivityResult. Dismissing the menu clears the context, adapter and
 * listener, while the request codes and picker settings persist across uses.
 */
package cn.raldadex.hunter.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import cn.raldadex.hunter.adapter.SelectPopupWindowAdapter;

import com.raldadex.library.uploadphoto.activity.PhotoPickerActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 提供拍照和图片选择的帮助类
 */

public class PhotoUploadHelper {
    /**
     * Extra keys under which photoPicker passes its settings to PhotoPickerActivity.
     */
    private static final String MEDIA_TYPE = "media_type";  //媒体类型
    private static final String IS_CROP_TAG = "is_crop_tag";  //是否裁剪
    private static final String MAXSELETNUM = "maxselectnum"; //最多选择几张图片或者视频
    private static final String CANSELECTVIDEO = "canselectvideo"; //是否可以选择视频
    private static final String CHECK_EXIF = "check_exif"; //是否检查图片方向
    private static final String MIN_WIDTH = "min_width"; //图片最小宽度
    private static final String MIN_HEIGHT = "min_height";  //图片最小高度


    /**
     * Row positions of the popup menu as dispatched by clickItem: camera, album and close.
     */
    private static final int TAG_TAKE_PHOTO = 0;
    private static final int TAG_PICKER_PHOTO = 1;
    private static final int TAG_DISMISS = 2;

    /**
     * Created lazily by getInstance and shared by every caller, so settings from one use carry
     * over to the next unless they are set again.
     */
    private static PhotoUploadHelper photoUploadHelper = null;

    private SelectPopupWindowAdapter selectPopupWindowAdapter;  //展示从相册中选择或拍照
    /**
     * Set by build and cleared on dismiss; it must be an Activity, because it is cast for
     * startActivityForResult.
     */
    private Context context;

    /**
     * Cleared whenever the menu is dismissed, so it must be set again before every build.
     */
    private TakePhotoListener takePhotoListener;  //返回照片路径

    /**
     * Both request codes stay 0 until they are set; the caller's onActivityResult tells the camera
     * and album results apart by them.
     */
    private int takePhotoRequestCode;  //拍照requestCode
    private int pickPhotoRequestCode; //相册的requestCode
    private int maxSelectNum; //相册可以选择的最大个数
    private boolean canSelectVideo; //是否可以选择视频
    private boolean checkExif; //是否检查图片方向
    /**
     * Passed through as the media type extra; it is "photo" unless setMediaType changes it.
     */
    private String mediaType = "photo";  //媒体类型
    private int minWidth; //图片最小宽度
    private int minHeight;  //图片最小高度


    private PhotoUploadHelper() {
    }

    /**
     * 获取单例
     */
    public static PhotoUploadHelper getInstance() {
        if (photoUploadHelper == null) {
            photoUploadHelper = new PhotoUploadHelper();
        }
        return photoUploadHelper;
    }

    /**
     * 拍照requestCode
     */
    public PhotoUploadHelper setTakePhotoRequestCode(int requestCode) {
        this.takePhotoRequestCode = requestCode;
        // Each setter returns the shared instance, so calls can be chained before build.
        return photoUploadHelper;
    }

    /**
     * 相册requestCode
     */
    public PhotoUploadHelper setPickPhotoRequestCode(int requestCode) {
        this.pickPhotoRequestCode = requestCode;
        return photoUploadHelper;
    }

    /**
     * 相册可选个数
     */
    public PhotoUploadHelper setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return photoUploadHelper;
    }

    /**
     * 能否选择视频
     */
    public PhotoUploadHelper setCanSelectVideo(boolean canSelectVideo) {
        this.canSelectVideo = canSelectVideo;
        return photoUploadHelper;
    }

    /**
     * 是否需要检查图片的方向
     */
    public PhotoUploadHelper setCheckExif(boolean checkExif) {
        this.checkExif = checkExif;
        return photoUploadHelper;
    }

    /**
     * 设置媒体类型
     */
    public PhotoUploadHelper setMediaType(String mediaType) {
        this.mediaType = mediaType;
        return photoUploadHelper;
    }

    /**
     * 相册选择图片的最小宽度
     */
    public PhotoUploadHelper setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        return photoUploadHelper;
    }

    /**
     * 相册选择图片的最小高度
     */
    public PhotoUploadHelper setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        return photoUploadHelper;
    }

    /**
     * 设置拍照后返回照片路径的回调
     */
    public PhotoUploadHelper setTakePhotoListener(TakePhotoListener listener) {
        this.takePhotoListener = listener;
        return photoUploadHelper;
    }

    /**
     * 根据Context添加照片或者视频
     */
    public void build(Context context) {
        // The context is stored first because showBottomSheet and the click handlers read it from
        // the field.
        this.context = context;
        // The adapter is null before first use and after each dismiss, and in those cases a new
        // one is built from the current context.
        if (selectPopupWindowAdapter == null) {
            selectPopupWindowAdapter = new SelectPopupWindowAdapter(context);
        }
        showBottomSheet();
    }

    /**
     * 展示拍照和相册选择的底部菜单
     */
    private void showBottomSheet() {
        // Shows the adapter's rows in a list anchored to the bottom. A row tap goes to clickItem
        // with its position, and closing the menu fires the dismiss listener below.
        CommonUtils.showPopupWindow(context, new ListHolder(), selectPopupWindowAdapter, Gravity.BOTTOM, null, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                clickItem(dialog, position);
            }
        }, new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialog) {
                // Dropping these references on dismiss keeps the singleton from holding the
                // Activity once the menu is gone; the next use must supply a context and listener
                // again, and build recreates the adapter.
                context = null;
                selectPopupWindowAdapter = null;
                takePhotoListener = null;
            }
        }, null);
    }

    /**
     * 点击选择拍照还是相册
     */
    private File clickItem(DialogPlus dialog, int position) {
        // Only the camera branch produces a file; showBottomSheet ignores the returned value.
        File imageFile = null;
        switch (position) {
            case TAG_TAKE_PHOTO:
                imageFile = takePicture(imageFile, dialog);   //拍照
                break;
            case TAG_PICKER_PHOTO:
                photoPicker(dialog);  //相册选择
                dialog.dismiss();
                break;
            case TAG_DISMISS:
                dialog.dismiss();
                break;
            default:
                break;
        }
        return imageFile;
    }

    /**
     * 拍照功能
     */
    private File takePicture(File imageFile, DialogPlus dialog) {
        // Asks the camera app to write directly to the file named by saveImage; the file itself is
        // not created here.
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            imageFile = saveImage();
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
            // The intent is started only when some activity can handle it, with context cast to
            // Activity for startActivityForResult.
            if (takeIntent.resolveActivity(context.getPackageManager()) != null) {
                ((Activity) context).startActivityForResult(takeIntent, takePhotoRequestCode);
            }
            // The path goes to the listener right after the camera is launched, before any capture
            // result arrives, so the file may not exist yet when the callback runs.
            if (takePhotoListener != null) {
                takePhotoListener.onTakePhoto(imageFile.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Dismissing comes after the listener call because the dismiss handler nulls
        // takePhotoListener and context.
        dialog.dismiss();
        return imageFile;
    }

    /**
     * 打开相册
     */
    private void photoPicker(DialogPlus dialog) {
        // Album selection always runs without cropping, since IS_CROP_TAG is fixed to false; the
        // other extras copy the current settings, and any setting never set is sent as 0 or false.
        Intent pickerIntent = new Intent(context, PhotoPickerActivity.class);
        pickerIntent.putExtra(MAXSELETNUM, maxSelectNum);
        pickerIntent.putExtra(CANSELECTVIDEO, canSelectVideo);
        pickerIntent.putExtra(IS_CROP_TAG, false);
        pickerIntent.putExtra(MIN_WIDTH, minWidth);
        pickerIntent.putExtra(MIN_HEIGHT, minHeight);
        pickerIntent.putExtra(CHECK_EXIF, checkExif);
        pickerIntent.putExtra(MEDIA_TYPE, mediaType);
        ((Activity) context).startActivityForResult(pickerIntent, pickPhotoRequestCode);

        // Dismissing last keeps context set while the intent is built and started, since the
        // dismiss handler clears it.
        dialog.dismiss();
    }

    /**
     * 生成拍照图片的存储文件
     */
    private File saveImage() throws IOException {
        // A millisecond timestamp plus a random UUID keeps the names distinct between shots; only
        // a File object is built, so neither the file nor the public pictures directory is created
        // here.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_" + UUID.randomUUID() + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(storageDir, imageFileName);
    }

    /**
     * 返回拍照图片路径的接口
     */
    public interface TakePhotoListener {
        /**
         * Receives the path of the file the camera was asked to write to.
         */
        void onTakePhoto(String photoPath);
    }
}
