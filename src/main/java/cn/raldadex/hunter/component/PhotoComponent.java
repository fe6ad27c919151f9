/*
 * Shows a two-column grid of photos and uploads newly picked local files, keeping each PhotoBean's
 * upload state in step with callbacks from UploadPhotoManager. New paths arrive through
 * setPhotoPath. Each file is hashed with Qiniu's Etag and flagged as a repeat when its etag is
 * already in photoEtagCacheList. A PhotoBean is appended for each distinct readable path, and
 * non-repeat paths go onto producerQueue, which the upload manager reads through the UploadConfig
 * built in startUploadPhoto. Upload callbacks map the key back to a file path, then through
 * photoMap to a bean, and count finished keys in uploadKeys against uploadSize to decide when a
 * batch is done. EventBus messages handle deletion, the empty state, progress redraws and the
 * offline fallback, and the registered listeners receive the live list and completion flags.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raldadex.hunter.adapter.PhotoViewAdapter;
import cn.raldadex.hunter.model.PhotoEtagValidateModel;
import cn.raldadex.hunter.model.PhotoUploadConfigModel;
import cn.raldadex.hunter.util.CommonUtils;
import cn.raldadex.hunter.view.ErrorMessageView;

import com.raldadex.library.uploadphoto.UploadPhotoManager;
import com.raldadex.library.uploadphoto.bean.MessageEvent;
import com.raldadex.library.uploadphoto.bean.PhotoBean;
import com.raldadex.library.uploadphoto.bean.UploadResponseBean;
import com.raldadex.library.uploadphoto.util.ImageUtils;
import com.raldadex.library.uploadphoto.util.NetworkUtil;
import com.raldadex.library.uploadphoto.util.TaskManager;
import com.raldadex.library.uploadphoto.util.UploadConfig;
import com.raldadex.library.uploadphoto.util.UploadPhotoListener;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.utils.Etag;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * Serves as both the upload listener handed to the upload manager and the click listener of its
 * own adapter, so all of these callbacks land on this one instance.
 */
public class PhotoComponent extends BaseViewComponent implements UploadPhotoListener, PhotoViewAdapter.ClickPhotoListener {
    private static final int PHOTO_VIEW_COLUMN = 2;
    /**
     * Paths waiting for upload. The same queue object is handed to the upload manager through
     * UploadConfig, and resetPhotoData's background task drains it when offline, so it is shared
     * across threads.
     */
    private BlockingQueue<String> producerQueue = new LinkedBlockingQueue<>();
    /**
     * Maps a file path to the bean setPhotoMap built for it. As an IdentityHashMap it matches keys
     * by reference, so a lookup finds a bean only when given the very String instance that was
     * stored.
     */
    private IdentityHashMap<String, PhotoBean> photoMap = new IdentityHashMap<>();
    /**
     * Position the next newly loaded photo receives; reset to the list size after each renumbering
     * and after each finished batch.
     */
    private int lastUploadIndex;
    /**
     * Number of paths expected in the current batch; isUploadComplete compares the size of
     * uploadKeys against it.
     */
    private int uploadSize = 0;
    /**
     * Loop flag for the offline drain task; cleared when the queue empties and set back to true
     * when the task ends, so a later drain can run.
     */
    private boolean isRunning = true;

    private RecyclerView photoRecyclerView;
    private ArrayList<String> photoSdcardPaths;
    /**
     * Etags of photos already held, used to flag duplicate content; seeded from
     * AddPhotoEtagListener and extended with each new batch.
     */
    private ArrayList<String> photoEtagCacheList = new ArrayList<>();
    private AddPhotoEtagListener addPhotoEtagListener;
    private ReceiverPhotoDataListener receiverPhotoDataListener;
    private PhotoUploadCompletedListener photoUploadCompletedListener;

    /**
     * Shared with the adapter by reference, so changes here appear after a notify call.
     */
    private ArrayList<PhotoBean> photoBeanList = new ArrayList<>();
    /**
     * Keys reported back in the current batch, whether the upload succeeded or failed.
     */
    private ArrayList<String> uploadKeys = new ArrayList<>();
    private PhotoViewAdapter photoViewAdapter;

    private String router;

    private ErrorMessageView errorMessageView;

    private LinearLayout rlEmptyContainer;
    private TextView tvTitle, tvContent, tvAdd;
    private Button btRetry;

    /**
     * Staging list for beans built by setPhotoMap. loadPhoto moves them into photoBeanList and
     * clears it, while uploadRetry clears it without adding, so those fresh beans stay reachable
     * only through photoMap.
     */
    volatile ArrayList<PhotoBean> photos = new ArrayList<>();
    private Context context;
    private UploadConfig uploadConfig;
    private Gson gson = new Gson();
    private PhotoUploadConfigModel photoUploadConfigModel;
    private String verifyFailedStr;

    public PhotoComponent(Context context) {
        this(context, null);
    }

    public PhotoComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    /**
     * Needs photoRecyclerView and context already set, as initView does, because both are used
     * here without a null check.
     */
    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, PHOTO_VIEW_COLUMN);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        //解决刷新闪烁
        ((SimpleItemAnimator) photoRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        photoViewAdapter = new PhotoViewAdapter(context,
                photoBeanList);
        photoViewAdapter.setClickPhotoListener(this);
        photoRecyclerView.setAdapter(photoViewAdapter);
    }

    /**
     * The isRegistered check stops a second call from registering this instance twice, which
     * EventBus rejects. The layout is inflated straight into this view before the child views are
     * looked up.
     */
    @Override
    public void initView(Context context) {
        this.context = context;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.component_layout_photo, this, true);
        photoRecyclerView = (RecyclerView) view.findViewById(R.id.component_layout_photo_recycler_view_container);
        errorMessageView = (ErrorMessageView) view.findViewById(R.id.component_layout_photo_error_message_view_container);
        rlEmptyContainer = (LinearLayout) view.findViewById(R.id.component_layout_photo_empty_container);
        tvTitle = (TextView) view.findViewById(R.id.component_layout_photo_tv_title);
        tvContent = (TextView) view.findViewById(R.id.component_layout_photo_tv_content);
        btRetry = (Button) view.findViewById(R.id.component_layout_photo_bt_retry);
        tvAdd = (TextView) view.findViewById(R.id.component_layout_photo_item_tv_add);
        btRetry.setOnClickListener(new RetryClickListener());
    }

    @Override
    public ErrorMessageView getErrorMessageView() {
        return errorMessageView;
    }

    /**
     * An empty or null title leaves the current label unchanged; setContent and setAddTitle follow
     * the same rule, and each returns this for chaining.
     */
    public PhotoComponent setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    public PhotoComponent setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        return this;
    }

    public PhotoComponent setAddTitle(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvAdd.setText(content);
        }
        return this;
    }

    public PhotoComponent setVerifyFailedStr(String verifyFailedStr) {
        this.verifyFailedStr = verifyFailedStr;
        return this;
    }

    public PhotoComponent setPhotoViewTag(String tag) {
        return setViewTag(this, tag);
    }

    public PhotoComponent setAddPhotoEtagListener(AddPhotoEtagListener addPhotoEtagListener) {
        this.addPhotoEtagListener = addPhotoEtagListener;
        return this;
    }

    public PhotoComponent setReceiverPhotoDataListener(ReceiverPhotoDataListener receiverPhotoDataListener) {
        this.receiverPhotoDataListener = receiverPhotoDataListener;
        return this;
    }

    public PhotoComponent setPhotoUploadCompletedListener(PhotoUploadCompletedListener photoUploadCompletedListener) {
        this.photoUploadCompletedListener = photoUploadCompletedListener;
        return this;
    }

    /**
     * Replaces the shown list and stores the config model that startUploadPhoto later needs. The
     * etag cache is cleared and refilled only from AddPhotoEtagListener, so after this call
     * duplicates are detected solely against the etags that listener returns.
     */
    public void setPhotoBeanList(ArrayList<PhotoBean> tempPhotoBeanList,
                                 PhotoUploadConfigModel photoUploadConfigModel) {
        this.photoUploadConfigModel = photoUploadConfigModel;
        photoBeanList.clear();
        photoEtagCacheList.clear();
        photoViewAdapter.setPhotoUploadConfigModel(photoUploadConfigModel);
        // Null or empty input leaves photoBeanList empty and shows the empty container instead of
        // the grid.
        if (tempPhotoBeanList != null && tempPhotoBeanList.size() > 0) {
            setPhotoPosition(tempPhotoBeanList);
            photoRecyclerView.setVisibility(VISIBLE);
            rlEmptyContainer.setVisibility(GONE);
            photoViewAdapter.notifyDataSetChanged();
            validateValueRetBool(this, photoBeanList);
            setRetryButtonVisibility();
        } else {
            rlEmptyContainer.setVisibility(VISIBLE);
            photoRecyclerView.setVisibility(GONE);
        }

        if (addPhotoEtagListener != null) {
            ArrayList<String> tempPhotoEtagList = addPhotoEtagListener.addPhotoEtags();
            if (tempPhotoEtagList != null && tempPhotoEtagList.size() > 0) {
                photoEtagCacheList.addAll(tempPhotoEtagList);
            }
        }
    }

    /**
     * Numbers the incoming beans in place and appends the same objects, not copies. For example, 3
     * beans get positions 0, 1 and 2, and lastUploadIndex becomes 3.
     */
    private void setPhotoPosition(ArrayList<PhotoBean> tempPhotoBeanList) {
        PhotoBean tempPhotoBean;
        int size = tempPhotoBeanList.size();
        for (int i = 0; i < size; i++) {
            tempPhotoBean = tempPhotoBeanList.get(i);
            tempPhotoBean.setPosition(i);
            photoBeanList.add(tempPhotoBean);
        }
        lastUploadIndex = photoBeanList.size();
    }

    public PhotoComponent setDataRouter(String router) {
        this.router = router;
        photoViewAdapter.setRouter(this.router);
        return this;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, and loadPhoto reads it later;
     * null or empty input does nothing.
     */
    public void setPhotoPath(ArrayList<String> photoSdcardPaths) {
        this.photoSdcardPaths = photoSdcardPaths;
        if (photoSdcardPaths == null || photoSdcardPaths.size() == 0) {
            return;
        }
        checkPhotoEtagsInfo();
    }

    /**
     * EventBus delivers every MessageEvent to each registered component. Only the delete branch
     * checks that the event's path equals this component's router; the empty, progress and retry
     * branches act without that check.
     */
    @SuppressWarnings("unused")
    public void onEvent(MessageEvent event) {
        if ("photo_delete_succeed_message".equals(event.message)) {
            int mPosition = event.position;
            String tempRouter = event.path;
            if (router.equals(tempRouter)) {
                // The size guard only prevents removing from an empty list; mPosition must still
                // be in range. The remaining beans keep their old positions until
                // updatePhotoPosition renumbers them before the next load or retry.
                if (photoBeanList.size() > 0) {
                    photoBeanList.remove(mPosition);
                }
                photoViewAdapter.notifyDataSetChanged();
                if (receiverPhotoDataListener != null) {
                    receiverPhotoDataListener.onReceiverPhotoData(photoBeanList, router);
                }
                validateValueRetBool(this, photoBeanList);
                if (addPhotoEtagListener != null) {
                    ArrayList<String> tempPhotoEtagList = addPhotoEtagListener.addPhotoEtags();
                    // A null or empty result leaves the previous cache in place.
                    if (tempPhotoEtagList != null && tempPhotoEtagList.size() > 0) {
                        photoEtagCacheList.clear();
                        photoEtagCacheList.addAll(tempPhotoEtagList);
                    }
                }
            }
        }

        if ("photo_empty_message".equals(event.message)) {
            rlEmptyContainer.setVisibility(VISIBLE);
            photoRecyclerView.setVisibility(GONE);
            validateValueRetBool(this, photoBeanList);
        }

        if ("on_progress_changed".equals(event.message)) {
            // Progress events can arrive before the views exist, so the redraw is skipped in that
            // case.
            if (photoRecyclerView == null) {
                return;
            }
            photoViewAdapter.notifyItemChanged(event.position);
        }

        // Posted by resetPhotoData when offline. It closes the batch the same way a finished
        // upload does, but without calling validateValueRetBool.
        if ("photo_upload_retry_update_data".equals(event.message)) {
            uploadKeys.clear();
            lastUploadIndex = photoBeanList.size();
            if (receiverPhotoDataListener != null) {
                receiverPhotoDataListener.onReceiverPhotoData(photoBeanList, router);
            }
            if (photoUploadCompletedListener != null) {
                photoUploadCompletedListener.onPhotoUploadCompleted(true);
            }
            setRetryButtonVisibility();
        }
    }

    /**
     * Returns the path unchanged when a bean in photoBeanList already has it as its url. Otherwise
     * the image is scaled with ImageUtils.ratio and saved as a new file whose path is returned, or
     * an empty string is returned if no bitmap could be made.
     */
    @Override
    public String getCompressionFilePath(String filePath) {
        boolean isContainPath = false;
        int size = photoBeanList.size();
        String path;
        for (int i = 0; i < size; i++) {
            path = photoBeanList.get(i).url;
            if (filePath.equals(path)) {
                isContainPath = true;
                break;
            }
        }
        if (!isContainPath) {
            Bitmap mBitmap = ImageUtils.ratio(filePath);
            if (mBitmap != null) {
                filePath = ImageUtils.saveImage(context, mBitmap, 70);
            } else {
                filePath = "";
            }
        }

        return filePath;
    }

    @Override
    public String getFileKey(String filePath) {
        return "";
    }

    /**
     * The key is recorded first so that isUploadComplete counts this upload. A null response
     * counts as clear; otherwise is_clear from the parsed UploadResponseBean decides, and the
     * bean's isBlur is set to its inverse.
     */
    @Override
    public void uploadSuccess(String key, ResponseInfo info, JSONObject response) {
        uploadKeys.add(key);
        boolean isClear = true;
        if (response != null) {
            isClear = gson.fromJson(response.toString(), UploadResponseBean.class).is_clear;
        }
        String filePath = UploadPhotoManager.getPhotoMaps().get(key);
        addPhotoKey(key, filePath, 1);
        updatePhotoBean(key, false, isClear);
        // Once the batch is complete, uploadKeys is cleared and lastUploadIndex is reset, so the
        // next batch starts counting from the current list size.
        if (isUploadComplete()) {
            uploadKeys.clear();
            lastUploadIndex = photoBeanList.size();
            if (receiverPhotoDataListener != null) {
                receiverPhotoDataListener.onReceiverPhotoData(photoBeanList, router);
            }
            if (photoUploadCompletedListener != null) {
                photoUploadCompletedListener.onPhotoUploadCompleted(true);
            }
            validateValueRetBool(this, photoBeanList);
            setRetryButtonVisibility();
        }
    }

    /**
     * Follows uploadSuccess but marks the bean as failed. On completion it also switches the
     * adapter's retry mode off and skips validateValueRetBool.
     */
    @Override
    public void uploadFail(String key, ResponseInfo info, JSONObject response) {
        uploadKeys.add(key);
        boolean isClear = true;
        if (response != null) {
            isClear = gson.fromJson(response.toString(), UploadResponseBean.class).is_clear;
        }
        String filePath = UploadPhotoManager.getPhotoMaps().get(key);
        addPhotoKey(key, filePath, 1);
        updatePhotoBean(key, true, isClear);
        if (isUploadComplete()) {
            photoViewAdapter.setRetry(false);
            uploadKeys.clear();
            lastUploadIndex = photoBeanList.size();
            if (receiverPhotoDataListener != null) {
                receiverPhotoDataListener.onReceiverPhotoData(photoBeanList, router);
            }
            if (photoUploadCompletedListener != null) {
                photoUploadCompletedListener.onPhotoUploadCompleted(true);
            }
            setRetryButtonVisibility();
        }
    }

    /**
     * Passes an empty key, so file_key stays empty until success or failure sets it. A percent
     * below 1 keeps the bean loading; for example, 0.4 sets isLoading to true and progress to 0.4.
     */
    @Override
    public void uploadProgress(String key, double percent) {
        String filePath = UploadPhotoManager.getPhotoMaps().get(key);
        addPhotoKey("", filePath, percent);
    }

    private void setRetryButtonVisibility() {
        boolean isFail = isContainFail();
        btRetry.setVisibility(isFail ? VISIBLE : GONE);
    }

    /**
     * Matches by file_key rather than position and updates every bean carrying that key.
     */
    private void updatePhotoBean(String key, boolean isUploadFail, boolean isClear) {
        int size = photoBeanList.size();
        String fileKey;
        for (int i = 0; i < size; i++) {
            fileKey = photoBeanList.get(i).file_key;
            if (key.equals(fileKey)) {
                photoBeanList.get(i).isUploadFail = isUploadFail;
                photoBeanList.get(i).isBlur = !isClear;
            }
        }
    }

    /**
     * Chooses between the grid and the empty container from the current list size; the adapter is
     * refreshed only when the list is non-empty.
     */
    public void notifyView() {
        if (photoBeanList == null || photoBeanList.size() <= 0) {
            rlEmptyContainer.setVisibility(VISIBLE);
            photoRecyclerView.setVisibility(GONE);
        } else {
            photoRecyclerView.setVisibility(VISIBLE);
            rlEmptyContainer.setVisibility(GONE);
            photoViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the detail screen only when showUploadTips returns false. It passes the whole list,
     * the router, the tapped position and the verify-failed text as extras.
     */
    @Override
    public void onClickPhoto(int position) {
        boolean isUploading = CommonUtils.showUploadTips(getContext());
        if (!isUploading) {
            Intent intent = new Intent(context, PhotoComponentDetailActivity.class);
            intent.putExtra("photoBeanList", photoBeanList);
            intent.putExtra("router", router);
            intent.putExtra("position", position);
            intent.putExtra("verifyFailed", verifyFailedStr);
            context.startActivity(intent);
        }
    }

    private class RetryClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            boolean isUploading = CommonUtils.showUploadTips(getContext());
            if (!isUploading) {
                uploadRetry();
            }
        }
    }

    /**
     * Numbers every bean 0..n-1 in list order and points lastUploadIndex past the last one, e.g. 4
     * beans give positions 0 to 3 and lastUploadIndex 4.
     */
    private synchronized void updatePhotoPosition() {
        int size = photoBeanList.size();
        for (int i = 0; i < size; i++) {
            photoBeanList.get(i).setPosition(i);
        }
        lastUploadIndex = photoBeanList.size();
    }

    /**
     * Without a network connection nothing happens. Otherwise only beans marked isUploadFail are
     * queued again, after positions are renumbered so that index i matches each bean's position.
     */
    private void uploadRetry() {
        boolean isNetworkAvailable = checkNetworkAvailable();
        if (isNetworkAvailable) {
            updatePhotoPosition();
            boolean isFail;
            String url;
            int size = photoBeanList.size();
            for (int i = 0; i < size; i++) {
                isFail = photoBeanList.get(i).isUploadFail;
                if (isFail) {
                    // The url goes on the queue. setPhotoMap then builds a fresh bean at position
                    // i under that same String reference, so addPhotoKey later updates the list
                    // bean at index i as well as the map bean.
                    producerQueue.add(photoBeanList.get(i).url);
                    photoBeanList.get(i).setProgress(0);
                    url = photoBeanList.get(i).url;
                    setPhotoMap(url, null, i);
                }
            }
            // Drops the fresh beans from the staging list, so the list keeps its original beans
            // and only their progress and flags change.
            photos.clear();
            if (producerQueue.size() > 0) {
                photoViewAdapter.setRetry(true);
                startUploadPhoto();
            } else {
                validateValueRetBool(this, photoBeanList);
                if (isUploadComplete()) {
                    photoUploadCompletedListener.onPhotoUploadCompleted(true);
                } else {
                    photoUploadCompletedListener.onPhotoUploadCompleted(false);
                }
            }
        }
    }

    /**
     * Uses >= rather than ==; with uploadSize 0 it returns true for any count.
     */
    private boolean isUploadComplete() {
        return uploadKeys.size() >= uploadSize;
    }

    /**
     * Stops at the first bean marked isUploadFail; an empty list gives false.
     */
    private boolean isContainFail() {
        boolean isFail = false;
        int size = photoBeanList.size();
        for (int i = 0; i < size; i++) {
            boolean fail = photoBeanList.get(i).isUploadFail;
            if (fail) {
                isFail = true;
                break;
            }
        }
        return isFail;
    }

    /**
     * An empty path is ignored, and the bean for the path must be in photoMap. The map's bean and
     * the list entry at its position are updated separately because after uploadRetry they are
     * different objects. The size check skips the list update when deletions have shrunk the list
     * below that position.
     */
    private void addPhotoKey(String key, String filePath, double percent) {
        if (!TextUtils.isEmpty(filePath)) {
            PhotoBean photoBean = photoMap.get(filePath);
            int position = photoBean.getPosition();
            photoBean.file_key = key;
            if (photoBeanList.size() > position) {
                photoBeanList.get(position).isLoading = percent < 1;
                photoBeanList.get(position).file_key = key;
                photoBeanList.get(position).setProgress(percent);
            }
        }
    }

    //校验图片info信息
    private void checkPhotoEtagsInfo() {
        // A file whose etag can't be read is left out of containsMap, so loadPhoto skips it and it
        // gets no bean.
        if (photoSdcardPaths.size() != 0) {
            HashMap<String, PhotoEtagValidateModel> containsMap = new HashMap<>();
            for (String photoPath : photoSdcardPaths) {
                try {
                    String eTag = Etag.file(photoPath);
                    // isRepeat is checked against the cache as it stood before this batch; the
                    // batch's own etags are added only afterwards in addPhotoEtagInfo, so two new
                    // files with equal content both count as new.
                    PhotoEtagValidateModel photoEtagValidateModel = new PhotoEtagValidateModel.Builder().
                            setEtag(eTag).
                            setIsRepeat(photoEtagCacheList.contains(eTag)).
                            build();
                    containsMap.put(photoPath, photoEtagValidateModel);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            addPhotoEtagInfo(containsMap);
            // Renumbering first sets lastUploadIndex to the current list size, which loadPhoto
            // uses as the first new position.
            updatePhotoPosition();
            loadPhoto(containsMap);
        }
    }

    /**
     * Adds every etag in the batch, repeats included, so the cache can hold the same etag more
     * than once.
     */
    private void addPhotoEtagInfo(HashMap<String, PhotoEtagValidateModel> photoEtags) {
        String etag;
        for (Map.Entry<String, PhotoEtagValidateModel> entry : photoEtags.entrySet()) {
            etag = entry.getValue().getEtag();
            photoEtagCacheList.add(etag);
        }
    }

    /**
     * New beans take positions counting up from lastUploadIndex; with 3 beans already shown, two
     * new paths get positions 3 and 4.
     */
    private void loadPhoto(HashMap<String, PhotoEtagValidateModel> photoEtags) {
        int size = photoSdcardPaths.size();
        int position = lastUploadIndex;
        String photoPath;//图片的路径
        PhotoEtagValidateModel photoEtagValidateModel;
        boolean isRepeat;
        for (int i = 0; i < size; i++) {
            photoPath = photoSdcardPaths.get(i);
            photoEtagValidateModel = photoEtags.get(photoPath);
            // Skips paths with no etag entry and every occurrence of a path after its first; for
            // paths [a, b, a], index 2 is skipped because indexOf(a) is 0.
            if (photoEtagValidateModel == null || photoSdcardPaths.indexOf(photoPath) != i) {
                continue;
            }
            isRepeat = photoEtagValidateModel.getRepeat();
            // A repeat still gets a bean and is shown, but it is not queued for upload.
            if (!isRepeat) {
                producerQueue.add(photoPath);
            }
            setPhotoMap(photoPath, photoEtags, position++);
        }
        // The listener receives photoBeanList itself, not a copy.
        photoBeanList.addAll(photos);
        if (receiverPhotoDataListener != null) {
            receiverPhotoDataListener.onReceiverPhotoData(photoBeanList, router);
        }
        photoViewAdapter.notifyDataSetChanged();
        photos.clear();
        notifyView();
        if (producerQueue.size() > 0) {
            boolean isNetworkAvailable = checkNetworkAvailable();
            // Offline, the queued paths are handed to resetPhotoData, which marks them as failed
            // instead of uploading them.
            if (!isNetworkAvailable) {
                resetPhotoData();
            } else {
                photoViewAdapter.setRetry(false);
                startUploadPhoto();
            }
        } else {
            // Nothing was queued, so no uploads are counted and completion is reported straight
            // away.
            uploadSize = 0;
            validateValueRetBool(this, photoBeanList);
            if (isUploadComplete()) {
                photoUploadCompletedListener.onPhotoUploadCompleted(true);
            } else {
                photoUploadCompletedListener.onPhotoUploadCompleted(false);
            }
        }
    }

    /**
     * The loop blocks on take until a path is available and stops after the take that empties the
     * queue. Each taken path becomes its own key, and its bean is set to full progress and marked
     * failed.
     */
    private void resetPhotoData() {
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                String path;
                while (isRunning) {
                    try {
                        path = producerQueue.take();
                        // uploadSize is set to what is still queued while uploadKeys counts every
                        // taken path; with 2 queued paths, the first take leaves uploadSize at 1
                        // and uploadKeys at 1, so isUploadComplete already returns true.
                        uploadSize = producerQueue.size();
                        uploadKeys.add(path);
                        addPhotoKey(path, path, 1);
                        updatePhotoBean(path, true, true);
                        if (isUploadComplete()) {
                            EventBus.getDefault().post(new MessageEvent("photo_upload_retry_update_data"));
                        }
                        if (producerQueue.isEmpty()) {
                            isRunning = false;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                isRunning = true;
            }
        });
    }

    private boolean checkNetworkAvailable() {
        // The application context is used so the check does not depend on the component's own
        // context.
        Context mContext = context.getApplicationContext();
        return NetworkUtil.isNetworkAvailable(mContext);
    }

    /**
     * An empty path is ignored. With a null or empty etag map, as uploadRetry passes, the bean
     * gets no repeat flag or etag; otherwise both come from this path's entry, which must exist.
     */
    private void setPhotoMap(String filePath, HashMap<String, PhotoEtagValidateModel> photoEtags, int position) {
        if (!TextUtils.isEmpty(filePath)) {
            PhotoBean.Builder builder = new PhotoBean.Builder().setFile_key("").
                    setUrl(filePath).setLarge_url(filePath).setLoading(true).setProgress(0).
                    setOutPosition(0).setPosition(position);
            if (photoEtags != null && photoEtags.size() > 0) {
                builder.setRepeat(photoEtags.get(filePath).getRepeat()).
                        setEtag(photoEtags.get(filePath).getEtag());
            }
            PhotoBean photo = builder.build();
            photos.add(photo);
            photoMap.put(filePath, photo);
        }
    }

    /**
     * Reports not-completed before uploading begins, so listeners see false until the batch
     * finishes.
     */
    private void startUploadPhoto() {
        if (photoUploadCompletedListener != null) {
            photoUploadCompletedListener.onPhotoUploadCompleted(false);
        }
        // The first call builds the config around producerQueue and this listener, then starts the
        // manager; later calls reuse it and resume the manager. Building needs
        // photoUploadConfigModel, which setPhotoBeanList sets.
        if (uploadConfig != null) {
            UploadPhotoManager.setIsRunning(true);
            UploadPhotoManager.updateUploadTask();
        } else {
            uploadConfig = new UploadConfig.Builder().
                    debug(photoUploadConfigModel.isDebug()).
                    bucketType("hunter-photo").
                    minImageHeight(photoUploadConfigModel.getMinHeight()).
                    minImageWidth(photoUploadConfigModel.getMinWidth()).
                    producerQueue(producerQueue).
                    setUploadPhotoListener(this).
                    build();
            UploadPhotoManager.startUploadTask(context, uploadConfig);
        }
        // Counted after the manager is started or resumed, from whatever is on the queue at that
        // moment.
        uploadSize = producerQueue.size();
    }

    /**
     * Receives the live photo list together with this component's router after loads, deletions
     * and finished batches.
     */
    public interface ReceiverPhotoDataListener {
        void onReceiverPhotoData(ArrayList<PhotoBean> photoBeanList, String router);
    }

    /**
     * Supplies the etags of photos already held; they seed the cache used to detect repeated
     * content.
     */
    public interface AddPhotoEtagListener {
        ArrayList<String> addPhotoEtags();
    }

    /**
     * Called with false when uploading starts and with true when a batch finishes or nothing
     * remains to upload.
     */
    public interface PhotoUploadCompletedListener {
        void onPhotoUploadCompleted(boolean isCompleted);
    }
}
