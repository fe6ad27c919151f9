/*
 * Single shared object that feeds local image paths into the upload library's producer queue and
 * keeps a list of fish being sent. Each upload overload appends paths to one shared queue, points
 * the one shared config's listener at the given callback and starts the upload task, so each call
 * replaces the listener set by the previous one. upload(NewFishBean) wires in a SendFish, which
 * later removes the bean from the list when the server accepts it.
 */
package cn.raldadex.apps.citymanager.ui.newfish.manager;

import android.app.Activity;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.ui.newfish.bean.NewFishBean;
import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;
import cn.raldadex.apps.citymanager.util.Common;

import com.raldadex.library.uploadphoto.UploadPhotoManager;
import com.raldadex.library.uploadphoto.util.UploadConfig;
import com.raldadex.library.uploadphoto.util.UploadPhotoListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Description: 上传管理对象
 */

public class UploadManager {
    private static UploadManager instance;

    /**
     * Queue handed to the upload config; paths added here are the ones the upload library
     * consumes.
     */
    private BlockingQueue<String> producerQueue = new LinkedBlockingQueue<>();
    /**
     * Built once and reused by every upload call; only its listener field is changed per call.
     */
    private UploadConfig uploadConfig = new UploadConfig.Builder()
            .debug(false)
            .bucketType("hunter-photo")
            .producerQueue(producerQueue)//上传队列
            .maxSelectImageNum(20)
            .minImageWidth(0)//选择图片的最小宽度限制
            .minImageHeight(0)//选择图片的最小高度限制
            .build();
    private ArrayList<NewFishBean> mBean = new ArrayList<>();

    private UploadManager() {

    }

    /**
     * Created lazily on the first call and then kept in the static field.
     */
    public static UploadManager getInstance() {
        if (null == instance) {
            instance = new UploadManager();
        }
        return instance;
    }


    /**
     * The activity behind the weak reference is cast to UploadPhotoListener, so it must implement
     * that interface; the task runs with the application context.
     */
    public void upload(ArrayList<UploadBean> paths, WeakReference<Activity> listener) {
        int len = paths == null ? 0 : paths.size();
        for (int i = 0; i < len; i++) {
            producerQueue.add(paths.get(i).path);
        }
        uploadConfig.uploadPhotoListener = (UploadPhotoListener) listener.get();
        UploadPhotoManager.startUploadTask(Common.application, uploadConfig);
    }

    public void upload(ArrayList<UploadBean> paths, UploadPhotoListener listener) {
        int len = paths == null ? 0 : paths.size();
        for (int i = 0; i < len; i++) {
            producerQueue.add(paths.get(i).path);
        }
        uploadConfig.uploadPhotoListener = listener;
        UploadPhotoManager.startUploadTask(Common.application, uploadConfig);
    }

    /**
     * A null or empty path adds nothing to the queue, but the task is still started; here the
     * activity itself serves as the context.
     */
    public void upload(UploadBean paths, WeakReference<Activity> activity) {
        if (paths != null && !TextUtils.isEmpty(paths.path)) {
            producerQueue.add(paths.path);
        }
        uploadConfig.uploadPhotoListener = (UploadPhotoListener) activity.get();
        UploadPhotoManager.startUploadTask(activity.get(), uploadConfig);
    }
    public UploadManager upload(NewFishBean bean) {
        // SendFish is built first so its need list exists; the bean is listed as sending before
        // the upload starts, and the call returns this for chaining.
        SendFish send = new SendFish(bean);
        addSendingQueue(bean);
        upload(send.getNeedList(), send);
        return this;
    }
    private void addSendingQueue(NewFishBean bean) {
        mBean.add(bean);
    }
    public void removeSendingQueue(NewFishBean bean) {
        if (mBean.contains(bean)) {
            mBean.remove(bean);
        }
    }
    /**
     * Returns the live list, so callers see later additions and removals.
     */
    public ArrayList<NewFishBean> getQueue() {
        return mBean;
    }
    public void clearQueue() {
        if (mBean != null)
            mBean.clear();
    }

}
