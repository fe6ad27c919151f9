/*
 * Drives photo selection for a new draft. A PhotoCameraMenu offers the camera at position 0 or the
 * gallery picker at position 1, and the chosen action is started with startActivityForResult on
 * the hosting activity. The host must forward onActivityResult here. On RESULT_OK it builds a
 * NewFishActivity intent that carries over the activity extras from the result, plus the photo
 * paths: the camera's from tempPath, the picker's from selectedPhotos. The setters return the
 * helper so options can be chained before show().
 */
package cn.raldadex.apps.citymanager.ui.newfish.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.PermissionChecker;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.newfish.NewFishActivity;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnActivityFinish;
import cn.raldadex.apps.citymanager.ui.newfish.widget.PhotoCameraMenu;
import cn.raldadex.apps.citymanager.util.AlertUtils;

import com.raldadex.library.uploadphoto.activity.PhotoPickerActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PhotoCameraHelper implements OnActivityFinish, PhotoCameraMenu.OnItemClickListener {


    /**
     * Camera and picker request codes; onActivityResult switches on these two.
     */
    public static final int takePhotoRequestCode = 10020;
    public static final int pickPhotoRequestCode = 10030;
    public static final int createNewFishRequestCode = 10050;
    public static final int MAX_NUM = 20;

    private Activity context;
    private PhotoCameraMenu mMenu;
    /**
     * Path of the last camera output file; set when a capture starts and read back when the camera
     * result arrives.
     */
    private String tempPath;
    /**
     * Picker limit sent as the maxselectnum extra; defaults to MAX_NUM, which is 20.
     */
    private int maxSelectNum = MAX_NUM;
    private boolean canSelectVideo = false;
    private TakePhotoListener takePhotoListener;

    public interface TakePhotoListener {

        void onTakePhoto(String filePath);

    }

    public PhotoCameraHelper(Activity context) {
        this.context = context;
        mMenu = new PhotoCameraMenu(context);
        mMenu.setOnItemClickListener(this);
    }

    public PhotoCameraHelper setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PhotoCameraHelper setCanSelectVideo(boolean canSelectVideo) {
        this.canSelectVideo = canSelectVideo;
        return this;
    }

    public PhotoCameraHelper setTakePhotoListener(TakePhotoListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
        return this;
    }

    public void show(){
        mMenu.show();
    }

    /**
     * Dismisses the menu first, then starts the action for the tapped row. Only the camera row can
     * yield a file, and any other position does nothing.
     */
    private File clickItem(int position) {

        if (mMenu != null) {
            mMenu.dismiss();
        }

        File imageFile = null;

        switch (position) {

            case 0:
                //拍照
                if(hasTackPhotoPermission(context)) {
                    // Without camera permission nothing starts and null is returned; the check
                    // only shows a toast.
                    imageFile = takePicture(imageFile);
                }
                break;

            case 1:

                photoPicker();

                break;

            default:
                break;
        }

        return imageFile;
    }

    private File takePicture(File imageFile) {

        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            // The empty output file is created before the camera starts, so its Uri can be passed
            // as EXTRA_OUTPUT.
            imageFile = saveImage();
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));

            // If no app handles the capture intent, nothing is started, but tempPath and the
            // listener are still set below.
            if (takeIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivityForResult(takeIntent, takePhotoRequestCode);
            }

            tempPath = imageFile.getPath();
            if(takePhotoListener != null) {
                takePhotoListener.onTakePhoto(imageFile.getPath());
            }

        } catch (IOException e) {
            // When the file cannot be created, the error is printed, no camera is launched and
            // null is returned.
            e.printStackTrace();
        }
        return imageFile;
    }

    public String cameraTempPath(){
        return tempPath;
    }

    private void photoPicker() {

        Intent pickIntent = new Intent(context, PhotoPickerActivity.class);
        pickIntent.putExtra("maxselectnum", maxSelectNum);
        pickIntent.putExtra("canselectvideo", canSelectVideo);
        pickIntent.putExtra("is_crop_tag", false);
        pickIntent.putExtra("min_width", 0);
        pickIntent.putExtra("min_height", 0);
        context.startActivityForResult(pickIntent, pickPhotoRequestCode);
    }


    private File saveImage() throws IOException {

        // createTempFile adds its own unique digits between prefix and suffix, so the file is
        // JPEG_<timestamp>_<digits>.jpg in the public Pictures folder.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory*/
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {

            ArrayList<String> photoPathList = new ArrayList<>();
            // Defaults used when the result data is null: activity id 0 and empty strings.
            int activityId = 0;
            String aName = "", aRange = "", aBounty = "";
            if(data != null) {
                activityId = data.getIntExtra("cn.fish.trip.apps.city.manager.activity.id", 0);
                aName = data.getStringExtra("fiiishdetail_activity_NAME");
                aRange = data.getStringExtra("fiiishdetail_activity_RANGE");
                aBounty = data.getStringExtra("fiiishdetail_activity_BOUNTY");
            }

            Intent mIntent = new Intent(context, NewFishActivity.class);
            mIntent.putExtra("cn.fish.trip.apps.city.manager.activity.id", activityId);
            mIntent.putExtra("fiiishdetail_activity_NAME", aName);
            mIntent.putExtra("fiiishdetail_activity_RANGE", aRange);
            mIntent.putExtra("fiiishdetail_activity_BOUNTY", aBounty);


            // Any other request code still opens NewFishActivity, just without photo_img_path.
            switch (requestCode) {

                case takePhotoRequestCode:
                    photoPathList.add(tempPath);
                    mIntent.putStringArrayListExtra("photo_img_path", photoPathList);
                    break;

                case pickPhotoRequestCode:

                    // Unlike the camera case, the paths come from the intent the picker returned.
                    photoPathList = data.getStringArrayListExtra("selectedPhotos");
                    mIntent.putStringArrayListExtra("photo_img_path", photoPathList);
                    break;
            }
            // Launched with request code 1.
            context.startActivityForResult(mIntent, 1);
        }
    }

    @Override
    public void onItemClick(int position) {
        clickItem(position);
    }

    public static boolean hasTackPhotoPermission(Activity activity){
        boolean ret = true;
        // Runtime permission exists only from Android M, so older versions return true. On M and
        // later, a denied CAMERA permission shows a toast and returns false without asking for the
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            ret = false;

            AlertUtils.showToastView(activity, 0, activity.getString(R.string.translate_3_5_open_camera));
        }

        return ret;
    }

}
