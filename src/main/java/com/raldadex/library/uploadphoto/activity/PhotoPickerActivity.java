/*
 * Lets the user pick photos, or photos and videos, from the first media directory that
 * MediaStoreHelper returns, and hands their paths back to the caller. onCreate reads the limits
 * from the intent extras, wires a three-column PhotoPickerAdapter to the shared directory list and
 * starts the media query. onResultCallback filters the first directory by size, and by EXIF when
 * that check is on, in a TaskManager task. It then signals the handler, which marks screening as
 * done and refreshes the grid; until then OnItemCheck refuses every selection. Saving either
 * returns paths and Photo beans directly or sends them through UCropMulti, whose result comes back
 * in onActivityResult.
 */
package com.raldadex.library.uploadphoto.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldadex.library.uploadphoto.R;
import com.raldadex.library.uploadphoto.adapter.PhotoPickerAdapter;
import com.raldadex.library.uploadphoto.bean.Photo;
import com.raldadex.library.uploadphoto.bean.PhotoDirectoryBean;
import com.raldadex.library.uploadphoto.util.ConstantUtil;
import com.raldadex.library.uploadphoto.util.ImageUtils;
import com.raldadex.library.uploadphoto.util.MediaFile;
import com.raldadex.library.uploadphoto.util.MediaStoreHelper;
import com.raldadex.library.uploadphoto.util.OnPhotoItemCheckListener;
import com.raldadex.library.uploadphoto.util.TaskManager;
import com.yalantis.ucrop.UCropMulti;
import com.yalantis.ucrop.model.CutInfo;

import java.io.File;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择
 */

public class PhotoPickerActivity extends Activity implements MediaStoreHelper.PhotosResultCallback, OnPhotoItemCheckListener, View.OnClickListener {

    /**
     * Intent extra keys: the first two name the result extras this activity sets, and the rest are
     * read from the starting intent in onCreate.
     */
    public static final String SELECTED_PHOTOS = "selectedPhotos";
    public static final String SELECTED_PHOTOBEANS = "selectedPhotoBeans";
    public static final String MAXSELETNUM = "maxselectnum";
    public static final String CANSELECTVIDEO = "canselectvideo";
    public static final String IS_CROP_TAG = "is_crop_tag";
    public static final String CHECK_EXIF = "check_exif";
    public static final String MIN_WIDTH = "min_width";
    public static final String MIN_HEIGHT = "min_height";
    public static final String MEDIA_TYPE = "media_type";
    /**
     * Shared with the adapter by reference, so adding to this list and calling
     * notifyDataSetChanged is how the grid gets its content.
     */
    private ArrayList<PhotoDirectoryBean> photoDirectoryBeans = new ArrayList<>();
    private PhotoPickerAdapter photoPickerAdapter;
    /**
     * Keeps this default only when the intent has no extras; with a bundle but no MAXSELETNUM key
     * the limit becomes 1.
     */
    private int selectPhotoMaxSize = ConstantUtil.CHOICE_PHOTO_MAX_SIZE;
    /**
     * Set by the handler once filtering finishes; OnItemCheck rejects every tap while it is false.
     */
    private boolean isScreenCompleted = false;
    private boolean canSelectVideo;// 选择视频
    private boolean isCrop;// 是否剪切
    private boolean checkExif;//是否检查EXIF
    /**
     * Without a bundle these stay 0, so no dimension limit applies; with a bundle they default to
     * 2048 and 1024.
     */
    private int minWidth;//最小宽度
    private int minHeight;//最小高度
    private String mediaType;//媒体类型

    RecyclerView photoRecyclerView;
    RelativeLayout relativeTopMessage;
    TextView tvTopMessage;
    TextView tvSave;
    TextView tvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_photo_picker);
        tvBack = (TextView) findViewById(R.id.activity_photo_picker_tv_back);
        tvSave = (TextView) findViewById(R.id.activity_photo_picker_tv_save);
        photoRecyclerView = (RecyclerView) findViewById(R.id.activity_pick_recycler_view_container);
        tvTopMessage = (TextView) findViewById(R.id.activity_pick_recycler_tv_top_message);
        relativeTopMessage = (RelativeLayout) findViewById(R.id.activity_photo_picker_rl_top_message_container);
        tvSave.setOnClickListener(this);
        tvBack.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // Each getter's second argument is used only when its key is absent from a non-null
        // bundle.
        if (bundle != null) {
            selectPhotoMaxSize = bundle.getInt(MAXSELETNUM, 1);
            canSelectVideo = bundle.getBoolean(CANSELECTVIDEO, false);
            isCrop = bundle.getBoolean(IS_CROP_TAG, false);
            checkExif = bundle.getBoolean(CHECK_EXIF, false);
            minWidth = bundle.getInt(MIN_WIDTH, 2048);
            minHeight = bundle.getInt(MIN_HEIGHT, 1024);
            mediaType = bundle.getString(MEDIA_TYPE, "photo");
        }

        photoPickerAdapter = new PhotoPickerAdapter(this, photoDirectoryBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        photoRecyclerView.setAdapter(photoPickerAdapter);
        photoPickerAdapter.setOnItemCheckListener(this);
        tvTopMessage.setText(getResources().getString(R.string.photo_picker_message_title_name));
        // The top message bar appears only when EXIF checking is on.
        relativeTopMessage.setVisibility(checkExif ? View.VISIBLE : View.GONE);
        // Both loaders pass this activity as the callback, so either path ends in
        // onResultCallback.
        if (canSelectVideo) {
            loadImageAndVideoFromSdcard();
        } else {
            loadImageFromSdcard();
        }


    }

    /**
     * Nothing happens when no photo is selected, so startCrop never gets an empty list from here;
     * with cropping on, the result is set in onActivityResult instead.
     */
    public void saveAll() {
        ArrayList<String> selectedPhotos = (ArrayList<String>) photoPickerAdapter.getSelectedPhotoPaths();
        if (selectedPhotos == null || selectedPhotos.size() == 0)
            return;
        if (isCrop) {
            startCrop(selectedPhotos);
        } else {
            Intent intent = new Intent();
            intent.putStringArrayListExtra(SELECTED_PHOTOS, selectedPhotos);
            intent.putExtra(SELECTED_PHOTOBEANS, (Serializable) photoPickerAdapter.getSelectPhotos());
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_photo_picker_tv_save) {
            saveAll();
        } else if (v.getId() == R.id.activity_photo_picker_tv_back) {
            finish();
        }
    }

    /**
     * 初始图片加载。
     */
    public void loadImageFromSdcard() {
        MediaStoreHelper.getPhotoDirs(this, this);
    }

    /**
     * 加载图片和视频
     */
    public void loadImageAndVideoFromSdcard() {
        MediaStoreHelper.getPhotoAndVideoDirs(this, this);
    }

    @Override
    public void onResultCallback(final List<PhotoDirectoryBean> directories) {
        // Clearing and notifying first empties the grid, because getItemCount returns 0 for no
        // directories, before the filtered list is rebuilt.
        if (photoDirectoryBeans != null) {
            photoDirectoryBeans.clear();
            photoPickerAdapter.notifyDataSetChanged();
        }
        // Checking each file opens it for dimensions and possibly EXIF, so the work is queued to
        // TaskManager rather than done inline.
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                if (directories != null && directories.size() > 0) {
                    //只取第一个文件夹
                    List<Photo> resultPhotoList = new ArrayList<>();//文件夹中的图片
                    PhotoDirectoryBean resultPhotoDirectoryBean = new PhotoDirectoryBean();//展示的文件夹
                    // Only directories.get(0) is read; any later directories are ignored.
                    List<Photo> photos = directories.get(0).getPhotos();
                    int size = photos.size();
                    for (int i = 0; i < size; i++) {
                        File file = new File(photos.get(i).getPath());
                        if (isPhotoInfoValid(file.getPath())) {
                            resultPhotoList.add(photos.get(i));
                        }
                    }
                    resultPhotoDirectoryBean.setPhotos(resultPhotoList);
                    photoDirectoryBeans.add(resultPhotoDirectoryBean);
                }
                // An empty message is enough, since the handler ignores its content. It is sent
                // even when no directory came back, so selection still unlocks.
                Message message = Message.obtain();
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Returns false for an empty path. Image files must pass ImageUtils.isAvailableDimension
     * against minWidth and minHeight, while other types such as videos skip that check. With
     * checkExif on, the file also needs non-empty model, make and date-time tags.
     */
    private boolean isPhotoInfoValid(String path) {
        if (!TextUtils.isEmpty(path)) {
            if (MediaFile.isImageFileType(path)) {
                //宽高不满足最小宽高时
                if (!ImageUtils.isAvailableDimension(path, minWidth, minHeight)) {
                    return false;
                }
            }
            if (checkExif) {
                try {
                    ExifInterface exif = new ExifInterface(path);
                    //设备型号
                    String deviceType = exif.getAttribute(ExifInterface.TAG_MODEL);
                    if (TextUtils.isEmpty(deviceType)) {
                        return false;
                    }
                    //设备厂商
                    String vendorName = exif.getAttribute(ExifInterface.TAG_MAKE);
                    if (TextUtils.isEmpty(vendorName)) {
                        return false;
                    }
                    //拍摄时间
                    String captureTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
                    if (TextUtils.isEmpty(captureTime)) {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Created without an explicit Looper during activity construction on the main thread, so
     * handleMessage runs there and may touch views even though the message is sent from the
     * TaskManager task.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            tvTopMessage.setText(getResources().getString(R.string.translate_3_0_shai_xuan_wan_cheng_jin_xian_shi_fuheyao_qiudezhao_pian));
            isScreenCompleted = true;
            photoPickerAdapter.notifyDataSetChanged();
            // Returning false lets Handler.handleMessage run as well, and the default one does
            // nothing.
            return false;
        }
    });

    @Override
    public boolean OnItemCheck(int position, Photo photo, boolean isCheck, int SelectedItemCount) {
        boolean enable = true;
        if (!isScreenCompleted) {
            return false;
        }
        int totalNumber = SelectedItemCount;
        if (isCheck) {
            --totalNumber;
        } else {
            ++totalNumber;
        }
        if (totalNumber > selectPhotoMaxSize) {
            String hasChoiceSize = getResources().getString(R.string.save) + "("
                    + selectPhotoMaxSize + "/" + selectPhotoMaxSize + ")";
            tvSave.setText(hasChoiceSize);
            String photoFormat = getResources().getString(R.string.you_can_select_maximum_photos);
            Toast.makeText(this, MessageFormat.format(photoFormat, selectPhotoMaxSize), Toast.LENGTH_SHORT).show();
            enable = false;
        } else {
            String title;
            // At zero the count suffix is dropped and only the save label shows.
            if (totalNumber > 0) {
                String hasChoiceSize = getResources().getString(R.string.save) + "("
                        + totalNumber + "/" + selectPhotoMaxSize + ")";
                tvSave.setText(hasChoiceSize);
            } else {
                title = getResources().getString(R.string.save);
                tvSave.setText(title);
            }
        }
        return enable;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees Glide's memory cache through the adapter when the screen closes.
        if (photoPickerAdapter != null) {
            photoPickerAdapter.clearMemory();
        }
    }

    /**
     * Crops with UCropMulti. The cut list carries every path, the first path is the source, and a
     * timestamp-named JPEG in the cache directory is the destination. The crop is fixed at 4:3
     * with no free-style or rotation, capped at 5000 by 5000, at quality 90.
     */
    protected void startCrop(ArrayList<String> list) {

        UCropMulti.Options options = new UCropMulti.Options();
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setScaleEnabled(true);
        options.setRotateEnabled(false);
        options.setHideBottomControls(true);
        options.setCompressionQuality(90);
        options.setCutListData(list);
        options.setFreeStyleCropEnabled(false);

        // The empty-string fallback applies only to an empty list, which saveAll never passes.
        String outputname = list.size() > 0 ? list.get(0) : "";


        Uri source = Uri.fromFile(new File(outputname));
        Uri dudUri = Uri.fromFile(new File(getCacheDir(),
                System.currentTimeMillis() + ".jpg"));
        UCropMulti.of(source, dudUri)
                .withAspectRatio(4, 3)
                .withMaxResultSize(5000, 5000)
                .withOptions(options)
                .start(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving the picker open.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // Collects each cut path from UCropMulti.getOutput; a null list still finishes
                // with an empty path list.
                case 609: {
                    ArrayList<String> selectedPhotos = new ArrayList<>();
                    List<CutInfo> list = UCropMulti.getOutput(data);
                    if (list != null) {
                        for (CutInfo info : list) {
                            selectedPhotos.add(info.getCutPath());
                        }
                    }

                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(SELECTED_PHOTOS, selectedPhotos);
                    // These Photo beans are the adapter's selection, not the cropped files, so
                    // only SELECTED_PHOTOS holds the cut paths.
                    intent.putExtra(SELECTED_PHOTOBEANS, (Serializable) photoPickerAdapter.getSelectPhotos());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            }
        }
    }
}
