/*
 * Shows a house's document photo groups in a RecyclerView and lets the user add photos by camera
 * or picker, upload them, and save the groups back to the house record. onChoicePhoto records
 * which group was tapped, initQueue resets the batch, and onActivityResult fills producerQueue and
 * sets photoSize. A TaskManager task then scales each path, saves it into uploadQueue and calls
 * checkUploadToken, which calls uploadImage with a cached or freshly fetched token. uploadImage
 * handles one path per call. The positions, counters, queues and photoMap are shared by the UI
 * thread, the worker task and the upload callbacks, and the batch ends once photoSize reaches zero
 * with both queues empty.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.AddPhotoAdapter;
import cn.raldadex.apps.citymanager.adapter.QuotationAdapter;
import cn.raldadex.apps.citymanager.adapter.SelectPopupWindowAdapter;
import cn.raldadex.apps.citymanager.bean.response.QiniuTokenBean;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.db.HouseBeanDao;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.model.PhotoRecordBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.PhotoDetailActivity;
import cn.raldadex.apps.citymanager.ui.PhotoPickerActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ImageUtils;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.TaskManager;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's listener for both adding a photo and tapping an existing one, and as the
 * click listener for the tip icon.
 */
public class QuotationActivity extends BaseActivity implements QuotationAdapter.ChoicePhotoListener, QuotationAdapter.ClickPhotoItemListener, View.OnClickListener {

    @Bind(R.id.activity_quotation_recycler_view)     RecyclerView recyclerView;

    /**
     * A camera capture always produces a single photo, so request 100 starts the batch count at
     * this value.
     */
    private final static int TAKE_PHOTO_SIZE = 1;//照相SIZE
    /**
     * Number of blank groups created when the house has no stored photo groups yet.
     */
    private final static int QUOTATION_ITEM_COUNT = 4;//报价单、合同、身份证、其他

    /**
     * Created only when the intent carries a HOUSEID; insertHouseBean uses it to reload and update
     * the house.
     */
    private HouseBeanDao houseBeanDao;
    private int houseId;
    /**
     * Read from the house record and passed to the adapter and the photo detail screen; it stays 0
     * when no house is found.
     */
    private int mode;
    /**
     * Written by onChoicePhoto and read later by the upload callbacks, which use them to pick the
     * group that receives new photos and the row to refresh.
     */
    private int photoArrayPosition, position, outPosition;//photoArrayPosition:图片数据对应的集合所在的位置  position：图片对应的位置 outPosition：外部adapter position
    /**
     * Indexed by photoArrayPosition. Each entry keeps imageFiles and photosEntityArrayList as
     * parallel lists, so inserts and removals must hit the same index in both.
     */
    private ArrayList<PhotoRecordBean> photoRecordBeans = new ArrayList<>();//每个item对应图片显示的集合
    /**
     * Keyed by outer adapter position and shared with QuotationAdapter; here it is only checked
     * for a key before a row is refreshed.
     */
    private HashMap<Integer, AddPhotoAdapter> addPhotoAdapterHashMap = new HashMap<>();

    private QuotationAdapter quotationAdapter;
    private LinearLayoutManager linearLayoutManager;

    private SelectPopupWindowAdapter selectPopupWindowAdapter;

    /**
     * Camera output file, created before the capture intent starts and read back for request 100.
     */
    private File imageFile;
    /**
     * Last path taken from uploadQueue; an empty string means no compressed file was available and
     * the photo counts as broken.
     */
    private String imagePath;
    /**
     * Photos of the current batch not yet finished; it is set to the batch size and decremented
     * once per photo, whether that photo uploaded, failed, was too small or had no file.
     */
    private int photoSize;
    private int uploadFailurePhotoSize;//上传失败的图片个数
    /**
     * Photos that produced no compressed path; each one is counted when uploadImage finds an empty
     * path.
     */
    private int photoBreakDownSize;
    /**
     * Photos that failed the 550 by 412 dimension check and were never uploaded.
     */
    private int invalidPhotoSize;

    /**
     * Capacity 9; LinkedBlockingQueue.add throws IllegalStateException once 9 paths are waiting.
     */
    private LinkedBlockingQueue<String> uploadQueue = new LinkedBlockingQueue<>(9);// 压缩后待上传的图片路径
    /**
     * Also capped at 9, so the picker branch's add throws when more than 9 paths would be queued
     * at once.
     */
    private LinkedBlockingQueue<String> producerQueue = new LinkedBlockingQueue<>(9);// 压缩前待上传的图片路径
    UploadManager uploadManager = new UploadManager();
    /**
     * Filled before each upload, so the completion callback can turn the returned key back into
     * the local path.
     */
    private HashMap<String, String> photoMap = new HashMap<>();// 七牛上传完成后回调的key和对应到path
    /**
     * The compression loops run while this is true; each sets it false after finding producerQueue
     * empty, and initQueue sets it true again.
     */
    private boolean isRunning = true;//ture:表示任务要继续，false:表示任务停止

    /**
     * 0.初始化信息
     */
    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.quotation_top_center_title));
        // The tip icon routes to onClick, which shows the photo guide alert.
        iv_tip.setVisibility(View.VISIBLE);
        iv_tip.setOnClickListener(this);
        initData();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_quotation;
    }

    /**
     * 1.顶部返回按钮触发的事件
     */
    @Override
    public void back() {
        // Saves the groups before closing, so leaving by the top bar keeps the edits.
        insertHouseBean();
        finish();
    }

    /**
     * 2.顶部保存按钮出发的事件
     */
    @Override
    public boolean save() {
        // Saves without closing the screen.
        insertHouseBean();
        return true;
    }

    /**
     * 3.初始化数据
     */
    private void initData() {
        selectPopupWindowAdapter = new SelectPopupWindowAdapter(this);
        // Clearing first keeps a repeated initData from appending a second set of groups.
        if (photoRecordBeans != null) {
            photoRecordBeans.clear();
        }
        // -1 is the missing-extra default; then no DAO is created, the list stays empty and the
        // adapter has no groups to show.
        houseId = getIntent().getIntExtra("HOUSEID", -1);
        if (houseId != -1) {
            houseBeanDao = new HouseBeanDao();
            HouseBean houseBean = houseBeanDao.findHouse(houseId);
            if (houseBean != null) {
                mode = houseBean.getMode();
                ArrayList<PhotoRecordBean> tempQuotationRecordBeans = houseBean.getQuotationRecordBeanArrayList();
                // Stored groups are used as they are; an absent or empty list is replaced by four
                // blank PhotoRecordBeans.
                if (tempQuotationRecordBeans!=null && tempQuotationRecordBeans.size() > 0) {
                    photoRecordBeans.addAll(tempQuotationRecordBeans);
                } else {
                    for (int i = 0; i < QUOTATION_ITEM_COUNT; i++) {
                        PhotoRecordBean photoRecordBean = new PhotoRecordBean();
                        photoRecordBeans.add(photoRecordBean);
                    }
                }
            }
        }

        // The adapter gets the same list and map instances, so later changes to photoRecordBeans
        // appear after notifyItemChanged without a new adapter.
        quotationAdapter = new QuotationAdapter(this, photoRecordBeans, addPhotoAdapterHashMap,mode);
        quotationAdapter.setChoicePhotoListener(this);
        quotationAdapter.setClickPhotoItemListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(quotationAdapter);
    }

    /**
     * 4.照片选择事件触发
     *
     * @param view
     * @param outPosition         外部照片集合的相对位置
     * @param photoArrayPosition  选择的照片数据对象在照片数据集合中的位置
     * @param position            选择的照片对象在照片数据对象中的位置
     */
    @Override
    public void onChoicePhoto(View view, final int outPosition, final int photoArrayPosition, final int position) {
        // The positions are kept in fields because the upload completion runs after this method
        // returns and reads them there.
        this.outPosition = outPosition;
        this.photoArrayPosition = photoArrayPosition;
        this.position = position;
        // Dialog rows: 0 starts the camera, 1 opens the picker, 2 only dismisses. The inner
        // position parameter here is the dialog row, not the photo position.
        CommonUtil.showPopupWindow(QuotationActivity.this, new ListHolder(), selectPopupWindowAdapter, Gravity.BOTTOM, null, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                switch (position) {
                    case 0://照片拍照情况
                        // Each new add resets the batch counters and queues, so the summary at the
                        // end covers only this batch.
                        initQueue();
                        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        try {
                            // If the file cannot be created, the IOException is printed, the
                            // camera never opens and the dialog still closes.
                            imageFile = ImageUtils.saveImage();
                            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                            // The capture starts only when some activity can handle it; its result
                            // comes back with request code 100.
                            if (takeIntent.resolveActivity(getPackageManager()) != null) {
                                turnToActivity(takeIntent, 100);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                        break;
                    case 1://照片从图库选择情况
                        initQueue();
                        Intent pickIntent = new Intent(QuotationActivity.this, PhotoPickerActivity.class);
                        // The picker's result arrives with request code 101 and the chosen paths
                        // in the "selectedPhotos" extra.
                        turnToActivity(pickIntent, 101);
                        dialog.dismiss();
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }, null, null);
    }

    /**
     * 每次添加都做一次初始化
     */
    public void initQueue() {
        //重置数据
        isRunning = true;
        photoSize = 0;
        uploadFailurePhotoSize =0;
        photoBreakDownSize = 0;
        invalidPhotoSize = 0;
        photoMap.clear();
        producerQueue.clear();
        uploadQueue.clear();
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        String message = event.message;
        // A delete message carries the three positions of the removed photo.
        if ("quotation_delete_photo_refresh".equals(message)) {
            int mPosition = event.position;
            int mOutPosition = event.outPosition;
            int mPhotoArrayPosition = event.photoArrayPosition;
            // The same index is removed from both parallel lists to keep them aligned.
            photoRecordBeans.get(mPhotoArrayPosition).imageFiles.remove(mPosition);
            photoRecordBeans.get(mPhotoArrayPosition).photosEntityArrayList.remove(mPosition);
            // The row is redrawn only if its inner photo adapter is present in the shared map.
            if (addPhotoAdapterHashMap.containsKey(mOutPosition)) {
                quotationAdapter.notifyItemChanged(mOutPosition);
            }
        }
    }

    /**
     * 5.获取上传token,判断选择图片条目对应的上传token是否已经存在，若不存在需要重新获取
     */
    public void checkUploadToken(String bucketType) {
        // Tokens are cached per bucket type in the "login_info_preferences" store; a cached token
        // skips the network request.
        String token = SharedPreferencesUtils.getInstance(QuotationActivity.this, "login_info_preferences").getQiniuUploadToken(bucketType);
        if (token == null || TextUtils.isEmpty(token)) {
            // This method runs on the worker thread, so hiding progress and the toast are posted
            // to the UI thread.
            if (!NetworkUtil.isNetworkAvailable(QuotationActivity.this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        CommonUtil.showShortToast(QuotationActivity.this, getResources().getString(R.string.app_network_available));
                    }
                });
            } else {
                String userId = SharedPreferencesUtils.getInstance(QuotationActivity.this, "login_info_preferences").getUserId();
                String loginString = SharedPreferencesUtils.getInstance(QuotationActivity.this, "login_info_preferences").getLoginString();
                // The token request is sent only when both the user id and the login string are
                // present; otherwise the method returns without uploading.
                if (userId != null && !TextUtils.isEmpty(userId) && loginString != null && !TextUtils.isEmpty(loginString)) {
                    RequestManager requestManager = RequestManager.getInstance();
                    // A TreeMap keeps the parameters sorted by key. The sign is computed from the
                    // four entries already in the map and then added as a fifth.
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("app_id", "YOUR_APP_ID");
                    params.put("login_string", loginString);
                    params.put("timestamp", CommonUtil.getTimestamp());
                    params.put("user_id", userId);
                    params.put("sign", CommonUtil.getSign(params));
                    String url = "";
                    try {
                        // If encoding fails, url stays empty and the request is still built with
                        // it.
                        url = APIContext.makeURL(APIContext.getQiniuTokenUrl(), params);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    CustomRequest<QiniuTokenBean> qiniuTokenRequest = new CustomRequest<QiniuTokenBean>(Request.Method.GET, 1, url, QiniuTokenBean.class, null, new Response.Listener<QiniuTokenBean>() {
                        @Override
                        public void onResponse(QiniuTokenBean response) {
                            // Code "0" means success. Each returned token is cached under its
                            // name, and only the "file-private" token is handed to uploadImage;
                            // without that entry an empty token is passed.
                            if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                                String privateBucket = "";
                                if (response.getData() != null) {
                                    for (QiniuTokenBean.DataEntity entry : response.getData()) {
                                        String bucketType = entry.getName();
                                        String token = entry.getToken();
                                        SharedPreferencesUtils.getInstance(QuotationActivity.this, "login_info_preferences").saveQiniuUploadToken(bucketType, token);
                                        if ("file-private".equals(bucketType)) {
                                            privateBucket = token;
                                        }
                                    }
                                    // No upload starts when the response carries no data list.
                                    uploadImage(privateBucket);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed token request ends the wait and reports photoSize, the
                            // photos still pending, as the failed count.
                            hideProgress();
                            String failureMsg = MessageFormat.format(getResources().getString(R.string.house_photo_upload_failed), photoSize);
                            CommonUtil.showShortToast(QuotationActivity.this, failureMsg);
                        }
                    });
                    requestManager.addRequest(qiniuTokenRequest);
                }

            }
        } else {
            // A cached token goes straight to the upload of the next queued path.
            uploadImage(token);
        }
    }

    /**
     * 6.上传图片到七牛云,将七牛的图片key更新到本地照片集合中
     */
    public void uploadImage(String token) {
        // Each call consumes at most one path. The worker adds at most one path before each
        // checkUploadToken call, so photos are handled one call at a time.
        try {
            //表示待上传图片存在，要进行上传操作
            if (uploadQueue.size() > 0) {
                imagePath = uploadQueue.take();
            } else {
                // An empty queue yields an empty path, which the final branch counts as a broken
                // photo.
                imagePath = "";
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String imageName = "";
        //根据list的类型确定图片命名
        String documentType = photoRecordBeans.get(photoArrayPosition).getDocument_type();
        if ("quotation".equals(documentType)) {//报价单
            imageName = ImageUtils.getImageName(2);
        } else if ("contract".equals(documentType)) {//合同
            imageName = ImageUtils.getImageName(3);
        } else if ("id_card".equals(documentType)) {//身份证图片
            imageName = ImageUtils.getImageName(4);
        } else if ("others".equals(documentType)) {//其他
            imageName = ImageUtils.getImageName(5);
        }
        if (!TextUtils.isEmpty(imagePath) ) {
            //判断shape是否满足条件，满足条件就进行上传操作，不满足就不进行上传操作
            if (!ImageUtils.isAvailableDimension(imagePath, 550, 412)) {//550X412
                invalidPhotoSize ++;
                photoSize--;
                // The end-of-batch check is repeated in every branch, so whichever photo finishes
                // last hides progress and shows the counts.
                if (producerQueue.isEmpty() && uploadQueue.isEmpty() && photoSize == 0) {
                    hideProgress();
                    if (photoBreakDownSize > 0) {
                        final String errorMsg = MessageFormat.format(getResources().getString(R.string.photo_break_down_notice_title_name), photoBreakDownSize);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtil.showShortToast(QuotationActivity.this, errorMsg);
                            }
                        });
                    }
                    if (invalidPhotoSize > 0) {
                        final String invalidMsg = MessageFormat.format(getResources().getString(R.string.photo_invalid_notice_title_name), invalidPhotoSize);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtil.showShortToast(QuotationActivity.this, invalidMsg);
                            }
                        });
                    }
                }
            } else {
                // Stored before the upload so the callback's key can look up the compressed path
                // for imageFiles.
                photoMap.put(imageName, imagePath);//存储照片名字和压缩后路径键值对
                LogUtils.debug("--->imageName", imageName);
                // The key sent is imageName; the callback receives it back as key and reads the
                // JSON response for the photo size.
                uploadManager.put(imagePath, imageName, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            photoSize--;
                            // New entries go before the last element. For example, imageFiles [a,
                            // b, c] gives index 2, and both lists get the new photo at position 2,
                            // leaving c last.
                            int index = photoRecordBeans.get(photoArrayPosition).imageFiles.size() - 1;
                            PhotoRecordBean.PhotosEntity photosEntity = new PhotoRecordBean.PhotosEntity();
                            photosEntity.setPhoto_key(key);
                            if (response != null) {
                                try {
                                    // getString throws JSONException when a field is missing; the
                                    // entity is then kept with only its key set.
                                    String photoWidth = response.getString("photo_width");
                                    String photoHeight = response.getString("photo_height");
                                    photosEntity.setPhoto_width(photoWidth);
                                    photosEntity.setPhoto_height(photoHeight);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            photoRecordBeans.get(photoArrayPosition).photosEntityArrayList.add(index, photosEntity);
                            photoRecordBeans.get(photoArrayPosition).imageFiles.add(index, photoMap.get(key));
                            // The row is redrawn once, after the whole batch finishes, and only if
                            // its inner adapter is registered.
                            if (addPhotoAdapterHashMap.containsKey(outPosition) && producerQueue.isEmpty() && uploadQueue.isEmpty() && photoSize == 0) {
                                hideProgress();
                                quotationAdapter.notifyItemChanged(outPosition);
                                LogUtils.debug("--->refresh", "---complete");
                            }
                        } else {
                            // A failed upload counts as a failure but still decrements photoSize,
                            // so the batch can still reach its end.
                            uploadFailurePhotoSize++;
                            photoSize--;
                            if (producerQueue.isEmpty() && uploadQueue.isEmpty() && photoSize == 0) {
                                hideProgress();
                                quotationAdapter.notifyItemChanged(outPosition);
                            }
                        }

                        //全部处理完后提示失败、损坏和尺寸不符的图片数
                        if (producerQueue.isEmpty() && uploadQueue.isEmpty() && photoSize == 0) {
                            if (uploadFailurePhotoSize > 0){
                                String failureMsg = MessageFormat.format(getResources().getString(R.string.house_photo_upload_failed),uploadFailurePhotoSize);
                                CommonUtil.showShortToast(QuotationActivity.this,failureMsg);
                            }
                            if (photoBreakDownSize > 0) {
                                final String errorMsg = MessageFormat.format(getResources().getString(R.string.photo_break_down_notice_title_name), photoBreakDownSize);
                                CommonUtil.showShortToast(QuotationActivity.this, errorMsg);
                            }
                            if (invalidPhotoSize > 0) {
                                final String invalidMsg = MessageFormat.format(getResources().getString(R.string.photo_invalid_notice_title_name), invalidPhotoSize);
                                CommonUtil.showShortToast(QuotationActivity.this, invalidMsg);
                            }
                        }
                    }
                }, null);
            }
        } else {
            // No compressed file for this turn, so it counts as a broken photo and still uses up
            // one pending slot.
            photoBreakDownSize++;
            photoSize--;
            if (producerQueue.isEmpty() && uploadQueue.isEmpty() && photoSize == 0) {
                hideProgress();
                if (photoBreakDownSize > 0) {
                    final String errorMsg = MessageFormat.format(getResources().getString(R.string.photo_break_down_notice_title_name), photoBreakDownSize);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After a batch that ended on a broken photo, the whole list is
                            // redrawn on the UI thread together with the toast.
                            quotationAdapter.notifyDataSetChanged();
                            CommonUtil.showShortToast(QuotationActivity.this, errorMsg);
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or picker results are ignored, so nothing is queued and the counters
        // keep the values initQueue set.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (imageFile != null) {
                    // Progress is shown before the background work and hidden by whichever branch
                    // finishes the batch.
                    showProgress();
                    producerQueue.add(imageFile.getPath());
                    // The rotation is read from the original capture, because the scaled bitmap is
                    // rotated by this amount before it is saved.
                    final int degree = ImageUtils.readPictureDegree(imageFile.getPath());
                    photoSize = TAKE_PHOTO_SIZE;
                    //开启线程，压缩此图片并放入上传队列
                    TaskManager.getInstance().addTask(new Runnable() {
                        @Override
                        public void run() {
                            // take() blocks until a path is queued; since the camera queues one
                            // path, the loop normally runs once and then sets isRunning false.
                            while (isRunning) {
                                try {
                                    Bitmap mBitmap = ImageUtils.ratio(producerQueue.take(), 1200f, 900f);
                                    // The scaled bitmap is also added to the media store, and a
                                    // scan broadcast is sent for image.jpg in external storage.
                                    MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, "", "");
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + "image.jpg"));
                                    intent.setData(uri);
                                    sendBroadcast(intent);
                                    // The rotated bitmap is saved, its path goes to uploadQueue,
                                    // and the token check then uploads that path.
                                    String path = ImageUtils.saveImage(ImageUtils.rotateBitmap(mBitmap, degree), 100, 300);
                                    uploadQueue.add(path);
                                    checkUploadToken("file-private");
                                    if (producerQueue.isEmpty()) {
                                        isRunning = false;
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
            else if (requestCode == 101) {
                if (data != null) {
                    showProgress();
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("selectedPhotos");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        // photoSize equals the number picked; for example, 3 picks start at 3 and
                        // each outcome brings it down by one to 0.
                        photoSize = selectedPhotos.size();
                        //遍历图片，将所有图片加入生产者队列
                        for (String params : selectedPhotos) {
                            producerQueue.add(params);
                        }
                        //开启线程 进行photo压缩
                        TaskManager.getInstance().addTask(new Runnable() {
                            @Override
                            public void run() {
                                while (isRunning) {
                                    try {
                                        Bitmap mBitmap = ImageUtils.ratio(producerQueue.take(), 1200f, 900f);
                                        // When the bitmap is null, nothing is queued but
                                        // checkUploadToken is still called. uploadImage then finds
                                        // uploadQueue empty and counts a broken photo, so
                                        // photoSize still drops by one.
                                        if (mBitmap != null) {
                                            String path = ImageUtils.saveImage(mBitmap, 100, 300);
                                            uploadQueue.add(path);
                                        }
                                        checkUploadToken("file-private");
                                        if (producerQueue.isEmpty()) {
                                            isRunning = false;
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    public void insertHouseBean() {
        // Reloads the house by id and writes the current group list into it; nothing is saved when
        // the house is not found.
        HouseBean houseBean = houseBeanDao.findHouse(houseId);
        if (houseBean != null) {
            houseBean.setQuotationRecordBeanArrayList(photoRecordBeans);
            houseBeanDao.update(houseBean);
        }
    }

    /**
     * Confirm dialog: the left button only closes it, and the right button closes the screen
     * without calling insertHouseBean.
     */
    public void exitEditNoticeDialog() {
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showDialog(this, true, getResources().getString(R.string.app_exit_edit_title_name), null, getResources().getString(R.string.app_cancel_title_name), getResources().getString(R.string.app_confirm_title_name), new SecondaryConfirmDialog.ButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                secondaryConfirmDialog.dissDialog();
            }

            @Override
            public void onRightButtonClick() {
                secondaryConfirmDialog.dissDialog();
                finish();
            }
        });
    }


    @Override
    public void onClickPhotoItem(View view, int outPosition, int photoArrayPosition, int position) {
        // The detail screen gets the whole group plus the three positions, the same positions a
        // delete message returns to onEvent.
        PhotoRecordBean photoRecordBean = photoRecordBeans.get(photoArrayPosition);
        Intent intent = new Intent(this, PhotoDetailActivity.class);
        intent.putExtra("photoRecordBean", photoRecordBean);
        intent.putExtra("outPosition", outPosition);
        intent.putExtra("photoArrayPosition", photoArrayPosition);
        intent.putExtra("position", position);
        intent.putExtra("photoType", "quotation_photo_type");
        intent.putExtra("mode",mode);
        turnToActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key saves and finishes the screen, then the event is still passed to the
        // superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            insertHouseBean();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the tip icon is handled; any other view id is ignored.
            case R.id.iv_common_tip:
                AlertUtils.showTip(this, getResources().getString(R.string.alert_tips), getResources().getString(R.string.house_quotation_photo_guide_tips_message));
                break;
            default:
                break;
        }
    }
}
