/*
 * Keeps drafts for each activity in ACache. Each NewFishBean is stored under its own id, and a
 * semicolon-separated index string under STRING_PREFIX plus the activity id lists those ids. The
 * public calls queue reads, saves and deletes on a single worker thread, so they run one at a time
 * in the order they were submitted. Saves and deletes post a refresh event after the index
 * changes. Reads rebuild the list from the index, sort it and pass it to the listener on that
 * worker thread. On exit, beans still waiting in the upload queue are saved directly on the
 * caller's thread.
 */
package cn.raldadex.apps.citymanager.ui.newfish.manager;

import android.text.TextUtils;
import android.util.Log;

import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.newfish.bean.NewFishBean;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnGetDraftListener;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.LogUtils;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 草稿缓存管理：返回 list 之前，调用 sort 进行排序
 */

public class CreateFishCacheManager {

    private final int MAX_DRAFT_SIZE = 5; //最大保存的草稿数

    private ThreadFactory mThreadFactory = new ThreadFactoryBuilder().setNameFormat("create_fish_cache_manager_pool_%d").build();
    /**
     * One worker and a 128-slot queue: with AbortPolicy, execute throws RejectedExecutionException
     * once 128 tasks are waiting behind a running one. Having a single thread is what keeps index
     * reads and rewrites in order.
     */
    private ExecutorService mThreadPool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(128), mThreadFactory, new ThreadPoolExecutor.AbortPolicy());


    public final static String STRING_PREFIX = "cn.fish.trip.city.activity.string.id.";
    public final static String FILE_PREFIX = "cn.fish.trip.city.activity.file.id.";

    private static CreateFishCacheManager instance;

    private CreateFishCacheManager() {

    }

    public static CreateFishCacheManager getInstance() {
        if (instance == null) {
            instance = new CreateFishCacheManager();
        }
        return instance;
    }


    /**
     *  获取所有草稿
     * @param activityId
     * @param onGetDraftListener
     */
    public void getDraftsSync(String activityId, OnGetDraftListener onGetDraftListener) {
        // This key must equal the index key that updateFishNames builds from submit.activity_id,
        // so activityId has to be the same string form of that id.
        String key = STRING_PREFIX + activityId;
        LogUtils.debug(CreateFishCacheManager.class.getName(), "getDraftsSync key " + key);
        // Returns at once; the list arrives later through onChangeUI, called on the worker thread.
        mThreadPool.execute(new GetDraftsRunnable(key, new WeakReference<>(this), new WeakReference<>(onGetDraftListener)));

    }

    /**
     * Last list loaded by GetDraftsRunnable, written from the worker thread; null until a read has
     * finished.
     */
    ArrayList<NewFishBean> submits= null;

    private ArrayList<NewFishBean> getDrafts(String key) {
        LogUtils.debug(CreateFishCacheManager.class.getName(), "getDrafts key " + key);
        String names = ACache.get(Common.application).getAsString(key);

        // String.split drops trailing empty strings, so an index like "a;b;" gives ["a", "b"]; a
        // null or empty index gives no entries and an empty list.
        String[] files = TextUtils.isEmpty(names) ? null : names.split(";");

        int len = files == null ? 0 : files.length;

        ArrayList<NewFishBean> ret = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Ids whose entry is missing or holds another type are skipped, so the list can be
            // shorter than the index.
            Object o = ACache.get(Common.application).getAsObject(files[i]);
            if (o != null && o instanceof NewFishBean) {
                ret.add((NewFishBean) o);
            }
        }

        // Uses NewFishBean's own Comparable ordering.
        Collections.sort(ret);

        return ret;
    }

    static class GetDraftsRunnable implements Runnable {

        CreateFishCacheManager _manager;
        OnGetDraftListener  _onGetDraftListener;
        String  _key;

        /**
         * The weak references are resolved here, when the task is built, so the task holds the
         * manager and listener strongly from then until it runs.
         */
        public GetDraftsRunnable(String key, WeakReference<CreateFishCacheManager> createFishManager, WeakReference<OnGetDraftListener> onGetDraftListener) {
            _key = key;
            _manager = createFishManager.get();
            _onGetDraftListener = onGetDraftListener.get();
        }

        @Override
        public void run() {
            // With no manager, the listener receives null rather than an empty list.
            if (_manager == null) {
                if(_onGetDraftListener != null) {
                    _onGetDraftListener.onChangeUI(null);
                }
            } else {
                ArrayList<NewFishBean> submits = _manager.getDrafts(_key);
                for (int i = 0; i < submits.size(); i++) {
                    // Logging reads submit.content.desc of each draft, so every loaded bean needs
                    // those nested objects to be non-null.
                    LogUtils.debug(CreateFishCacheManager.class.getName(), "GetDraftsRunnable  mNewFishBeanId: " + submits.get(i).mNewFishBeanId + "    desc : " + submits.get(i).submit.content.desc);
                }
                _manager.submits = submits;

                if(_onGetDraftListener != null) {
                    _onGetDraftListener.onChangeUI(submits);
                }
            }
        }
    }

    /**
     * 保存草稿
     * @param submit
     */
    public void saveFishSync(NewFishBean submit) {
        // Null beans are ignored. The id and creation time are filled in on the caller's thread
        // before the task is queued, so the caller sees them at once, and a later save keeps both.
        if (submit != null) {

            long time = System.currentTimeMillis();

            if (TextUtils.isEmpty(submit.mNewFishBeanId)) {
                // Example: time 1000 and activity_id 7 give
                // "1000cn.fish.trip.city.activity.file.id.7"; this id is also the bean's ACache
                // key.
                submit.mNewFishBeanId = time + FILE_PREFIX + submit.submit.activity_id;
            }

            if (submit.mCreateTime == 0) {
                submit.mCreateTime = time;
            }

            mThreadPool.execute(new SaveDraftRunnable(new WeakReference<CreateFishCacheManager>(this), submit));
        }
    }

    static class SaveDraftRunnable implements Runnable {

        NewFishBean _submit;
        CreateFishCacheManager _manager;

        public SaveDraftRunnable(WeakReference<CreateFishCacheManager> createFishManager, NewFishBean submit) {
            _submit = submit;
            _manager = createFishManager.get();
        }

        @Override
        public void run() {
            if (_manager != null && _submit != null) {
                _manager.saveFish(_submit);
            }
        }
    }

    private void saveFish(NewFishBean submit) {

        // Logs the caller's stack trace through a throwaway Throwable.
        LogUtils.debug(CreateFishCacheManager.class.getName(), "saveFish mNewFishBeanId " + submit.mNewFishBeanId + "  " + Log.getStackTraceString(new Throwable()));

        // The bean is written first, then its id is added to the index, then the refresh event is
        // posted.
        ACache.get(Common.application).put(submit.mNewFishBeanId, submit);

        updateFishNames(submit, true);
        LogUtils.debug(CreateFishCacheManager.class.getName(), "saveFish  desc: " + submit.submit.content.desc);
        sendRefreshDraftMsg(submit);
    }

    /**
     * 删除 草稿
     * @param submit
     */
    public void deleteFishSync(NewFishBean submit) {
        // Reads submit.mNewFishBeanId for logging, so a null bean throws here on the caller's
        // thread, unlike saveFishSync.
        LogUtils.debug(CreateFishCacheManager.class.getName(), "deleteFishSync mNewFishBeanId   " + submit.mNewFishBeanId);
        mThreadPool.execute(new DelDraftRunnable(new WeakReference<CreateFishCacheManager>(this), submit));
    }

    /**
     * Removes the stored bean, drops its id from the index, then posts the same refresh event as a
     * save.
     */
    private void deleteFish(NewFishBean submit) {
        ACache.get(Common.application).remove(submit.mNewFishBeanId);
        updateFishNames(submit, false);
        sendRefreshDraftMsg(submit);
    }

    static class DelDraftRunnable implements Runnable {

        NewFishBean _submit;
        CreateFishCacheManager _manager;

        public DelDraftRunnable(WeakReference<CreateFishCacheManager> createFishManager, NewFishBean submit) {
            _submit = submit;
            _manager = createFishManager.get();
        }

        @Override
        public void run() {
            if (_manager != null && _submit != null) {
                _manager.deleteFish(_submit);
            }
        }
    }

    /**
     * 通知页面刷新数据
     */
    void sendRefreshDraftMsg(NewFishBean submit) {
        // Posted on whichever thread ran the save or delete, with the changed bean in object.
        MessageEvent msg = new MessageEvent("refresh_fish_drfat");
        msg.object = submit;
        EventBus.getDefault().post(msg);

    }

    /**
     * Read-modify-write of the activity's index string; the whole rewritten string is put back
     * under the same key.
     */
    private void updateFishNames(NewFishBean submit, boolean isAdd) {
        String key = STRING_PREFIX + submit.submit.activity_id;
        String names = ACache.get(Common.application).getAsString(key);

        String temp;

        if (isAdd) {
            temp = addKey(submit.mNewFishBeanId, names);
        } else {
            temp = removeKey(submit, names);
        }
        LogUtils.debug(CreateFishCacheManager.class.getName(), "updateFishNames key " + key + "  temp : " + temp + "  isAdd : " + isAdd);
        ACache.get(Common.application).put(key, temp);

    }


    private String removeKey(NewFishBean submit, String names) {

        // With no id or an empty index, the index is returned unchanged.
        if(!TextUtils.isEmpty(submit.mNewFishBeanId) && !TextUtils.isEmpty(names)) {

            StringBuilder sb = new StringBuilder();
            String[] keys = names.split(";");
            int len = keys == null ? 0 : keys.length;
            for(int i = 0; i < len; i++){
                // Keeps every other id, so removing b from "a;b;c;" gives "a;c;", and removing the
                // only id gives an empty string.
                if (!submit.mNewFishBeanId.equals(keys[i])) {
                    sb.append(keys[i]).append(";");
                }
            }

            names = sb.toString();
        }

        return names;
    }

    private String addKey(String failedKey, String names) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(names)) {
            // Substring test: if the id text already appears anywhere in the index, nothing is
            // appended.
            if (names.contains(failedKey)) {
                //exist
                return names;
            }
            // Appends with a trailing separator: a null index plus a gives "a;", and then adding b
            // gives "a;b;".
            sb.append(names).append(failedKey).append(";");

        } else {
            sb.append(failedKey).append(";");
        }

        names = sb.toString();

        return names;
    }

    /**
     * 退出，都保存
     */
    public void exitAppUpdate() {
        if (null !=UploadManager.getInstance().getQueue() && 0 != UploadManager.getInstance().getQueue().size()) {
            int size = UploadManager.getInstance().getQueue().size();
            for (int i=0; i<size; i++) {
                NewFishBean bean = (NewFishBean) UploadManager.getInstance().getQueue().get(i);
                // Each queued bean gets state 2 and is saved straight away by saveFish on this
                // thread, not through the worker pool, and the queue is cleared afterwards.
                bean.state = 2;
                saveFish(bean);
            }
            UploadManager.getInstance().clearQueue();
        }

    }

}
