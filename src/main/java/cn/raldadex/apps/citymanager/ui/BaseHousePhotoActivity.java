/*
 * Base screen for collecting groups of house photos: subclasses fill photoRecordBeans through the
 * initPhotoBeans overloads, and the list adapter shows one row per group. Taking or picking a
 * photo runs through onActivityResult, where each photo is checked, becomes a local PhotoBean, and
 * has its path put on producerQueue for UploadPhotoManager. The upload callbacks turn each key
 * back into a local path with UploadPhotoManager.getPhotoMaps(), then update the PhotoBean that
 * addPhoto stored in MyApplication.photoMap. outPosition is shared state: it is set when the
 * picker opens and read by the result, addPhoto and update steps, so it picks the group that gets
 * new photos.
 */
package cn.raldadex.apps.citymanager.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.HousePhotoListAdapter;
import cn.raldadex.apps.citymanager.adapter.SelectPopupWindowAdapter;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.PhotoTaskBean;
import cn.raldadex.apps.citymanager.configbean.PhotoDefaultConfig;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ImageUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.raldadex.library.uploadphoto.UploadPhotoManager;
import com.raldadex.library.uploadphoto.util.MediaFile;
import com.raldadex.library.uploadphoto.util.UploadConfig;
import com.raldadex.library.uploadphoto.util.UploadPhotoListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.qiniu.android.http.ResponseInfo;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 * desc : 租房照片基类
 */
public abstract class BaseHousePhotoActivity extends BaseActivity implements UploadPhotoListener, HousePhotoListAdapter.ChoiceHousePhotoListener, HousePhotoListAdapter.ClickHousePhotoItemListener, View.OnClickListener {

    /**
     * Intent extra names read in init; their values go into the upload config as source ID and
     * source type.
     */
    public static final String CLUEID = "clueID";
    public static final String CLUETYPE = "clueType";

    @BindView(R.id.activity_house_photo_recycler_view)
    protected ListView listView;
    protected HousePhotoListAdapter housePhotoAdapter;    //照片布局适配器
    //存储照片bean的容器(此容器存储图片可以有多组)
    public ArrayList<PhotoTaskBean> photoRecordBeans = new ArrayList<>();
    /**
     * Kept so onKeyDown can close the photo source picker on back.
     */
    DialogPlus popupWindowDialog;
    private SelectPopupWindowAdapter selectPopupWindowAdapter;
    /**
     * File returned by clickItem for a camera capture; the request 100 branch of onActivityResult
     * reads it.
     */
    private File imageFile; //图片路径
    //图片在组中的位置
    private int outPosition;
    ///////////上传///////////////////////
    private BlockingQueue<String> producerQueue = new LinkedBlockingQueue<>();
    /**
     * Built on the first upload; later batches reuse it and only signal the running manager.
     */
    private UploadConfig uploadConfig;
    /**
     * Image files that fail ImageUtils.isAvailableDimension against these limits are rejected in
     * isPhotoInfoValid, and the same limits go to the upload config.
     */
    public int MIN_PHOTO_WIDTH = 2048;   //最小像素值
    public int MIN_PHOTO_HEIGHT = 1024;
    /**
     * Per-group cap: the picker gets maxSelectNum minus the group's current count, e.g. 20 − 3 =
     * 17 more.
     */
    public int maxSelectNum = 20;   //最大选择数量
    /**
     * Number of photos queued in the current batch; compared with uploadKeys to tell when the
     * batch is finished.
     */
    private int uploadSize = 0;
    /**
     * Keys reported by success or failure callbacks in the current batch.
     */
    private ArrayList<String> uploadKeys = new ArrayList<>();
    protected String clueId;
    protected String clueType;

    @BindView(R.id.activity_house_photo_notice_message_container)
    LinearLayout llNoticeMessageContainer;

    /**
     * When true, a photo needs EXIF camera model, maker and date, or it is rejected.
     */
    protected boolean isNeedExif = true;

    @Override
    public void init() {
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.isImageTipVisible.set(true);
        iv_tip.setOnClickListener(this);
        llNoticeMessageContainer.setVisibility(View.GONE);
        // Read before any upload starts, because startTakePhotoUpload copies them into the config
        // only once.
        clueId = getIntent().getStringExtra(CLUEID);
        clueType = getIntent().getStringExtra(CLUETYPE);
        initData();
        handleErrorMsg();
    }

    @Override
    public boolean save() {
        // Delegates to the subclass and always reports success.
        saveHouseBean();
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_house_photo;
    }

    private void initData() {
        selectPopupWindowAdapter = new SelectPopupWindowAdapter(this, ResourceUtils.getString(R.string.photo), ResourceUtils.getString(R.string.select_from_files), ResourceUtils.getString(R.string.cancel));
        // Clearing first means a repeated init does not append the subclass groups twice.
        if (photoRecordBeans != null) {
            photoRecordBeans.clear();
        }
        initPhotoBeans();
        // The adapter shares this list, so changes to it show after updateItem.
        housePhotoAdapter = new HousePhotoListAdapter(this, photoRecordBeans);
        housePhotoAdapter.setChoiceHousePhotoListener(this);
        housePhotoAdapter.setClickHousePhotoItemListener(this);
        listView.setAdapter(housePhotoAdapter);
    }

    /**
     * 初始化所有需要显示的图像的Bean,供子类去初始化
     */
    public abstract void initPhotoBeans();

    /**
     * Short form with no tip, sample key or error map; isNeedExif keeps its current value.
     */
    public void initPhotoBeans(ArrayList<PhotoBean> photoBeanArrayList, String title, String subtitle) {
        initPhotoBeans(photoBeanArrayList, title, subtitle, "", "", new HashMap<String, String>());
    }

    /**
     * isNeedExif is one field, so the last call that sets it applies to every group on the screen.
     */
    public void initPhotoBeans(ArrayList<PhotoBean> photoBeanArrayList, String title, String subtitle, boolean isNeedExif) {
        initPhotoBeans(photoBeanArrayList, title, subtitle, "", "", new HashMap<String, String>());
        this.isNeedExif = isNeedExif;
    }

    /**
     * 初始化所有需要显示的图像的Bean,供子类去初始化
     *
     * @param title
     * @param subtitle
     * @param tipText
     * @param key
     * @param errorMaps 错误信息
     */
    public void initPhotoBeans(ArrayList<PhotoBean> photoBeanArrayList, String title, String subtitle, String tipText, String key, HashMap<String, String> errorMaps) {
        // A null list becomes an empty group, so each call adds exactly one PhotoTaskBean, and
        // call order fixes each group's outPosition.
        ArrayList<PhotoBean> tempPhotoBean = photoBeanArrayList;
        if (tempPhotoBean == null) {
            tempPhotoBean = new ArrayList<>();
        }

        if (errorMaps != null && !errorMaps.isEmpty()) {
            setPhotoErrorMsg(tempPhotoBean, errorMaps);
        }
        PhotoTaskBean photoTaskBean = new PhotoTaskBean();
        photoTaskBean.setTitle(title);
        photoTaskBean.setSubtitle(subtitle);
        photoTaskBean.setTipText(tipText);
        // Sample images are looked up by key; the short overloads pass an empty key.
        photoTaskBean.setTipImageUrls(Utils.getStaticInfo().getData().getSampleImages().get(key));
        photoTaskBean.setPhotosEntityArrayList(tempPhotoBean);
        photoRecordBeans.add(photoTaskBean);
    }

    /**
     * @param photoList 设置错误信息
     * @param errorMaps 错误信息
     */
    private void setPhotoErrorMsg(ArrayList<PhotoBean> photoList, HashMap<String, String> errorMaps) {
        // A photo whose file_key is in errorMaps gets that message; other photos keep their
        // errorMsg.
        for (PhotoBean photo : photoList) {
            boolean containsKey = errorMaps.containsKey(photo.file_key);
            if (containsKey) {
                photo.errorMsg = errorMaps.get(photo.file_key);
            }
        }
    }

    @Override
    public void onChoiceHousePhoto(View view, final int outPosition, int position) {
        // Kept for onActivityResult, which runs after the picker returns.
        this.outPosition = outPosition;
        // 当前组中已有的照片数量
        final int currentNum = photoRecordBeans.get(outPosition).getPhotosEntityArrayList().size();
        popupWindowDialog = AlertUtils.showPopupWindow(this, new ListHolder(), selectPopupWindowAdapter, Gravity.BOTTOM, null, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialogPlus, Object item, View view, int position) {
                // The remaining slots go to clickItem; the file it returns is kept for the camera
                // result.
                imageFile = clickItem(dialogPlus, position, maxSelectNum - currentNum, false, new PhotoDefaultConfig());
            }
        }, null, null);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // The event id is the group index and position is the photo index within it; the photo is
        // removed, then only that group's row is redrawn.
        if ("house_photo_delete_refresh".equals(event.message)) {        //删除照片后刷新
            int mPosition = event.position;
            int mOutPosition = event.id;
            photoRecordBeans.get(mOutPosition).getPhotosEntityArrayList().remove(mPosition);
            // listView is nulled in onDestroy, so a late event skips the redraw.
            if (listView != null) {
                housePhotoAdapter.updateItem(mOutPosition, listView);
            }
        }

        // Progress events redraw just one photo, whose data addPhotoKey has already set.
        if ("on_progress_changed".equals(event.message)) {
            if (listView != null) {
                housePhotoAdapter.updateItem(event.outPosition, event.position, listView);
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        listView = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 100 is the camera and 101 the gallery; each branch checks, queues and shows
            // photos, then starts or resumes the upload.
            if (requestCode == 100) {
                if (imageFile != null) {
                    // 手机拍摄照片
                    photos = photoRecordBeans.get(outPosition).getPhotosEntityArrayList();
                    if (isPhotoInfoValid(imageFile.getPath())) {
                        // Queue entry, counter and bean are all added before the upload is started
                        // or resumed below, so uploadSize already counts this photo.
                        producerQueue.add(imageFile.getPath());
                        uploadSize++;
                        addPhoto(imageFile.getPath());
                        update();
                    }

                    // Runs even when the photo was rejected.
                    startTakePhotoUpload();
                }
            } else if (requestCode == 101) {
                // 手机相册选择照片
                if (data != null) {
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("selectedPhotos");
                    photos = photoRecordBeans.get(outPosition).getPhotosEntityArrayList();
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        // Each path is checked on its own, e.g. 3 picked with 1 too small queues 2
                        // and adds 2 to uploadSize.
                        for (String params : selectedPhotos) {
                            if (isPhotoInfoValid(params)) {
                                producerQueue.add(params);
                                uploadSize++;
                                addPhoto(params);
                                update();
                            }
                        }
                    }

                    startTakePhotoUpload();
                }
            }
        }
    }

    private boolean isPhotoInfoValid(String params) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(params)) {
            // Only image-type files get the size check; other files go straight on to the EXIF
            // check.
            if (MediaFile.isImageFileType(params) && !ImageUtils.isAvailableDimension(params, MIN_PHOTO_WIDTH, MIN_PHOTO_HEIGHT)) {
                // The message is filled with a count of 1 and the two size limits.
                String invalidMsg = MessageFormat.format(context.getResources().getString(R.string.library_photo_invalid_notice_title_name), 1, MIN_PHOTO_WIDTH, MIN_PHOTO_HEIGHT);
                AlertUtils.showShortToast(this, invalidMsg);
            } else {
                if (isNeedExif) {
                    // If reading EXIF throws, the photo is still accepted; only readable EXIF with
                    // an empty model, maker or date rejects it.
                    try {
                        ExifInterface exifInterface = new ExifInterface(params);
                        String model = exifInterface.getAttribute(ExifInterface.TAG_MODEL);     //相机型号
                        String make = exifInterface.getAttribute(ExifInterface.TAG_MAKE);       //厂商
                        String dateTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);   //照片上次修改时间
                        if (TextUtils.isEmpty(model) || TextUtils.isEmpty(make) || TextUtils.isEmpty(dateTime)) {
                            AlertUtils.showShortToast(this, ResourceUtils.getString(R.string.Error_Photos_need_to));
                            return isValid;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                isValid = true;
            }
        }

        return isValid;
    }

    private void startTakePhotoUpload() {
        if (uploadConfig != null) {
            UploadPhotoManager.setIsRunning(true);
            UploadPhotoManager.updateUploadTask();
        } else {
            // The manager reads paths from producerQueue, so this same queue object must stay in
            // use for later batches.
            uploadConfig = new UploadConfig.Builder().debug(false).bucketType("hunter-photo").minImageHeight(MIN_PHOTO_HEIGHT).minImageWidth(MIN_PHOTO_WIDTH).producerQueue(producerQueue).sourceID(clueId).sourceType(clueType).setUploadPhotoListener(this).build();
            UploadPhotoManager.startUploadTask(this, uploadConfig);
        }
    }

    @Override
    public void onClickHousePhotoItem(View view, int outPosition, int position) {
        // The whole group, both indexes and the screen title are passed to the detail screen.
        PhotoTaskBean photoRecordBean = photoRecordBeans.get(outPosition);
        Intent intent = new Intent(this, PhotoDetailActivity.class);
        intent.putExtra("photoRecordBean", photoRecordBean);
        intent.putExtra("outPosition", outPosition);
        intent.putExtra("position", position);
        intent.putExtra("title", title.getText().toString());
        turnToActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open picker and is consumed; otherwise normal handling applies.
        if (KeyEvent.KEYCODE_BACK == keyCode && popupWindowDialog != null && popupWindowDialog.isShowing()) {
            popupWindowDialog.dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static description of onClick, built once in the static block and used to build the join
     * point for each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseHousePhotoActivity.java", BaseHousePhotoActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.raldadex.apps.citymanager.ui.BaseHousePhotoActivity", "android.view.View", "v", "", "void"), 329);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        // Built before the switch so the finally block reports the click to the aspect even if the
        // handler throws.
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);

        try {
            switch (v.getId()) {
                // Only the header tip icon is handled; it shows the photo guidance dialog.
                case R.id.iv_common_tip: {
                    AlertUtils.showTip(this, getResources().getString(R.string.note_1), getResources().getString(R.string.photo_tips));
                }
                break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
        }

    }


    /**
     * Working list of the group being filled; reassigned from photoRecordBeans on each result and
     * written back by update.
     */
    volatile ArrayList<PhotoBean> photos = new ArrayList<>();

    /*
     *  调用工具类压缩图片并保存*/
    @Override
    public String getCompressionFilePath(String imgPath) {
        // Returns an empty string when no bitmap could be made; otherwise saves it at quality 70.
        Bitmap mBitmap = ImageUtils.ratio(imgPath);
        if (mBitmap != null) {
            return ImageUtils.saveImage(mBitmap, 70);
        }
        return "";
    }

    /**
     * 不指定自定义的文件key
     */
    @Override
    public String getFileKey(String imagePath) {
        return "";
    }

    /**
     * @param key      ：上传文件在七牛上的储存位置
     * @param info     ：七牛提供
     * @param response ：对应的key：文件名
     */
    @Override
    public void uploadSuccess(String key, ResponseInfo info, JSONObject response) {
        // The batch ends once reported keys reach uploadSize, e.g. with uploadSize 3 the third
        // callback clears the keys and resets the count to 0.
        uploadKeys.add(key);
        if (isUploadComplete()) {
            uploadKeys.clear();
            uploadSize = 0;
        }
        // Turns the key into the local path, then marks that photo done with progress 1.0 and its
        // key.
        String filePath = (String) UploadPhotoManager.getPhotoMaps().get(key);
        addPhotoKey(key, filePath, 1.0f);
        handleErrorMsg();

    }

    /**
     * @param key      ：上传文件在七牛上的储存位置
     * @param info     ：七牛提供
     * @param response ：对应的key：文件名
     */
    @Override
    public void uploadFail(String key, ResponseInfo info, JSONObject response) {
        // Failures count toward finishing the batch but leave the photo's bean as it was.
        uploadKeys.add(key);
        if (isUploadComplete()) {
            uploadKeys.clear();
            uploadSize = 0;
        }
    }

    /**
     * 上传文件的进度显示：上传每一个文件都进行回调
     * 参数为该次上传文件的进度
     *
     * @param key     上传文件在七牛上的储存位置
     * @param percent ：上传进度，取值为0.0~1.0
     */
    @Override
    public void uploadProgress(String key, double percent) {
        String filePath = (String) UploadPhotoManager.getPhotoMaps().get(key);
        // Progress updates pass an empty key, so file_key stays empty until the success callback
        // sets it.
        addPhotoKey("", filePath, percent);
    }

    @Override
    public String getPageName() {
        return "住宿与房型照片";
    }

    /**
     * 更新缓存中照片的key与上传进度
     */
    private void addPhotoKey(String key, String filePath, double percent) {
        // The bean is the object addPhoto stored and also put in a group list, so changing it
        // changes what the adapter shows.
        if (!TextUtils.isEmpty(filePath)) {
            PhotoBean photoBean = MyApplication.photoMap.get(filePath);
            photoBean.file_key = key;
            // Loading stays true below 1.0, e.g. 0.4 keeps loading and 1.0 ends it.
            photoBean.isLoading = percent < 1.f ? true : false;
            photoBean.setProgress(percent);
        }
    }

    private void addPhoto(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            PhotoBean photo = new PhotoBean();
            photo.file_key = "";
            photo.url = filePath;
            photo.large_url = filePath;
            photo.isLoading = true;
            photo.progress = 0.f;
            photo.outPosition = outPosition;
            // The index the photo will have once it is appended to photos.
            photo.position = photos.size();
            photos.add(photo);
            // Keyed by local path for the upload callbacks; the same path added twice replaces the
            // earlier entry.
            MyApplication.photoMap.put(filePath, photo);
        }
    }

    /**
     * 更新Adapter的界面
     */
    private void update() {
        // Writes photos back into the current group and redraws that row.
        photoRecordBeans.get(outPosition).setPhotosEntityArrayList(photos);
        housePhotoAdapter.updateItem(outPosition, listView);

    }

    /**
     * 判断是否上传完成
     */
    private boolean isUploadComplete() {
        // Also stored in MyApplication.isUploadComplete; with uploadSize 0 it is true.
        MyApplication.isUploadComplete = uploadKeys.size() >= uploadSize;
        return uploadKeys.size() >= uploadSize;
    }

    /**
     * Subclass persists its data here; called from save.
     */
    public abstract void saveHouseBean();

}
