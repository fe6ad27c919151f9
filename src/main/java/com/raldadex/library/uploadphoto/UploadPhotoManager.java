/*
 * Runs at most one background consumer, which drains the path queues of registered UploadConfig
 * objects and sends each file to Qiniu storage. startUploadTask registers a config weakly and
 * starts the consumer, and updateUploadTask starts it again after new paths are queued. For each
 * path, upload asks the config's listener for a key and a compressed file, reads the bucket's
 * token from shared preferences and calls the Qiniu UploadManager. deliverResult then routes
 * success or failure to the listener, and failures found before upload are posted to the main
 * looper. The static photoMaps records each key against its source path.
 */
package com.raldadex.library.uploadphoto;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UpToken;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.raldadex.library.uploadphoto.util.TaskManager;
import com.raldadex.library.uploadphoto.util.UploadConfig;
import com.raldadex.library.uploadphoto.util.UploadPhotoListener;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 图片上传管理：从 {@link UploadConfig#producerQueue} 中依次取出图片，
 * 压缩后上传到七牛，结果通过 {@link UploadPhotoListener} 回调（主线程）
 */
public class UploadPhotoManager {
    private static final String TAG = "UploadPhotoManager";

    // 七牛上传token与App共用登录信息的存储（按空间名保存）
    private static final String LOGIN_PREFERENCES = "login_info_preferences";
    /**
     * The token key is this prefix plus the bucket type. For example, bucket "user-avatar" reads
     * "qiniu_upload_token_user-avatar" from the login preferences file.
     */
    private static final String KEY_QINIU_TOKEN = "qiniu_upload_token_";

    // 指定上传地址的设置（URL），没有时使用SDK默认的上传地址
    private static final String UP_HOST_PROPERTY = "hunter.qiniu.up";

    // 是否启动上传队列
    private static volatile boolean isRunning = true;
    // 上传线程是否在工作
    private static boolean isConsuming = false;

    /**
     * Set by startUploadTask. startConsumer does nothing while it is null, and getUploadToken
     * needs it.
     */
    private static Context appContext;
    /**
     * Cached client that getUploadManager rebuilds when the host property changes.
     */
    private static UploadManager uploadManager;
    /**
     * The host property value that the cached uploadManager was built for.
     */
    private static String upHost;
    /**
     * Bound to the main looper. notifyComplete posts through it so that failures found before
     * upload reach the listener on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 正在使用的上传配置（每个配置有自己的队列和回调）
    private static final List<WeakReference<UploadConfig>> uploadConfigs = new CopyOnWriteArrayList<>();
    // key -> 原图片路径
    private static final Map<String, String> photoMaps = new ConcurrentHashMap<>();

    /**
     * 启动图片上传
     */
    public static void startUploadTask(Context context, UploadConfig uploadConfig) {
        // A null context or config ends the call silently, and nothing is registered or started.
        if (context == null || uploadConfig == null) {
            return;
        }
        // The application context is kept rather than the caller's, so the static field holds no
        // activity.
        appContext = context.getApplicationContext();
        // Registration comes first, so the consumer started below already sees this config's
        // queue.
        addUploadConfig(uploadConfig);
        // Resets an earlier setIsRunning(false), so starting with a config resumes the queue.
        isRunning = true;
        startConsumer();
    }

    /**
     * 队列中有新的图片时继续上传
     */
    public static void updateUploadTask() {
        // consume decides to stop and clears isConsuming inside the same class lock that
        // startConsumer takes. A path queued before this call is therefore either picked up by the
        // running consumer or makes this call start a new one.
        startConsumer();
    }

    /**
     * With false, consume finds no path on its next pick, clears isConsuming and exits. Uploads
     * already passed to Qiniu are not cancelled here.
     */
    public static void setIsRunning(boolean running) {
        isRunning = running;
    }

    /**
     * @return 上传key -> 原图片路径
     */
    public static Map<String, String> getPhotoMaps() {
        // Returns the live concurrent map, not a copy. This class adds one entry per upload and
        // never removes any.
        return photoMaps;
    }

    /**
     * Compares by identity, so registering the same config twice keeps one entry, while an equal
     * but distinct config gets its own entry.
     */
    private static synchronized void addUploadConfig(UploadConfig uploadConfig) {
        for (WeakReference<UploadConfig> reference : uploadConfigs) {
            if (reference.get() == uploadConfig) {
                return;
            }
        }
        uploadConfigs.add(new WeakReference<>(uploadConfig));
    }

    /**
     * Synchronized on the class, the same lock consume uses, so checking and setting isConsuming
     * cannot race with the consumer's exit.
     */
    private static synchronized void startConsumer() {
        if (isConsuming || appContext == null) {
            return;
        }
        // Set before the task is queued, so a second caller returns at the check above instead of
        // queueing a second consumer.
        isConsuming = true;
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                consume();
            }
        });
    }

    /**
     * Loops until no registered config yields a path. Each round picks a path under the class lock
     * and then calls upload outside it, so callers of startConsumer are not blocked while a file
     * is handed over.
     */
    private static void consume() {
        while (true) {
            UploadConfig config = null;
            String path = null;
            synchronized (UploadPhotoManager.class) {
                // While stopped no queue is read, so path stays null and the consumer exits below.
                if (isRunning) {
                    Iterator<WeakReference<UploadConfig>> iterator = uploadConfigs.iterator();
                    // Each round scans configs in registration order and takes the first non-empty
                    // queue, so earlier configs drain before later ones get a turn.
                    while (iterator.hasNext() && path == null) {
                        WeakReference<UploadConfig> reference = iterator.next();
                        UploadConfig temp = reference.get();
                        if (temp == null) {
                            // The caller no longer holds this config and it has been collected, so
                            // its entry is dropped. CopyOnWriteArrayList allows the removal during
                            // iteration because the iterator reads a snapshot.
                            uploadConfigs.remove(reference);
                        } else if (temp.producerQueue != null) {
                            path = temp.producerQueue.poll();
                            config = temp;
                        }
                    }
                }
                // Clearing the flag and returning inside the lock closes the gap with
                // startConsumer: a later call sees false and starts a fresh consumer.
                if (path == null) {
                    isConsuming = false;
                    return;
                }
            }
            upload(config, path);
        }
    }

    /**
     * Each path ends in a call to deliverResult: posted at once when the file or the token is
     * missing, otherwise from Qiniu's completion handler.
     */
    private static void upload(final UploadConfig config, final String path) {
        final UploadPhotoListener listener = config.uploadPhotoListener;
        // If there is no listener, or the listener returns an empty or null key, createFileKey
        // supplies the key.
        String fileKey = listener == null ? null : listener.getFileKey(path);
        if (TextUtils.isEmpty(fileKey)) {
            fileKey = createFileKey(path);
        }
        final String key = fileKey;
        // Recorded before any check, so paths that fail also appear in photoMaps.
        photoMaps.put(key, path);

        // Without a listener the original file is sent unchanged. With one, the returned path is
        // what gets sent, and an empty result fails below.
        final String uploadPath = listener == null ? path : listener.getCompressionFilePath(path);
        debugLog(config, "upload " + path + " -> " + uploadPath + " key " + key);
        // An empty path or one that is not a regular file is reported as a file error without
        // contacting Qiniu.
        if (TextUtils.isEmpty(uploadPath) || !new File(uploadPath).isFile()) {
            notifyComplete(config, key, ResponseInfo.fileError(new IOException("invalid file " + path), UpToken.NULL), null);
            return;
        }
        // The token is read for each file, so a token saved to preferences later is used by the
        // next upload.
        String token = getUploadToken(config.bucketType);
        if (TextUtils.isEmpty(token)) {
            notifyComplete(config, key, ResponseInfo.invalidToken("no upload token for " + config.bucketType), null);
            return;
        }

        // Set values travel as Qiniu custom variables, marked by the "x:" prefix. Empty fields are
        // left out.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(config.sourceID)) {
            params.put("x:source_id", config.sourceID);
        }
        if (!TextUtils.isEmpty(config.sourceType)) {
            params.put("x:source_type", config.sourceType);
        }
        // Arguments in order: the custom params, no MIME type, CRC check on, the progress handler,
        // and no cancellation signal. Progress is reported under this method's key.
        UploadOptions uploadOptions = new UploadOptions(params, null, true, new UpProgressHandler() {
            @Override
            public void progress(String progressKey, double percent) {
                if (listener != null) {
                    listener.uploadProgress(key, percent);
                }
            }
        }, null);
        // deliverResult receives this method's key, not the key the SDK hands back.
        getUploadManager().put(uploadPath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String completeKey, ResponseInfo info, JSONObject response) {
                // A compressed copy is deleted once Qiniu answers, whatever the outcome. The
                // original file is never deleted here.
                if (!uploadPath.equals(path)) {
                    new File(uploadPath).delete();
                }
                deliverResult(config, key, info, response);
            }
        }, uploadOptions);
    }

    /**
     * 不经过七牛直接结束（文件或token无效），在主线程回调
     */
    private static void notifyComplete(final UploadConfig config, final String key, final ResponseInfo info, final JSONObject response) {
        // Posted rather than called directly, so these results reach the listener on the main
        // thread even though upload runs on the consumer thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliverResult(config, key, info, response);
            }
        });
    }

    /**
     * A config with no listener only gets the debug log line.
     */
    private static void deliverResult(UploadConfig config, String key, ResponseInfo info, JSONObject response) {
        debugLog(config, "complete " + key + " " + info);
        UploadPhotoListener listener = config.uploadPhotoListener;
        if (listener == null) {
            return;
        }
        // Success needs a non-null ResponseInfo whose isOK holds. Everything else, including null
        // info, goes to uploadFail.
        if (info != null && info.isOK()) {
            listener.uploadSuccess(key, info, response);
        } else {
            listener.uploadFail(key, info, response);
        }
    }

    /**
     * 没有指定key时，生成不重复的key，保留文件扩展名
     */
    private static String createFileKey(String path) {
        // Example: "/sdcard/a.b/photo.jpeg" gives name "photo.jpeg" and extension ".jpeg", so the
        // key is 32 hex characters of a random UUID followed by ".jpeg". Dots in directory names
        // do not count, and a name with no dot gets no extension.
        String extension = "";
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            extension = name.substring(dot);
        }
        return UUID.randomUUID().toString().replace("-", "") + extension;
    }

    private static String getUploadToken(String bucketType) {
        SharedPreferences preferences = appContext.getSharedPreferences(LOGIN_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when no token was saved for the bucket, and upload treats that as an invalid
        // token. A null bucketType reads a key ending in "null".
        return preferences.getString(KEY_QINIU_TOKEN + bucketType, "");
    }

    /**
     * 设置了 hunter.qiniu.up 时上传到该地址，否则使用SDK默认的上传地址
     */
    private static synchronized UploadManager getUploadManager() {
        // Example: a value with scheme https, host h and port 8443 gives zone domain "h:8443" with
        // HTTPS on. A value with no port gives the host alone.
        String host = System.getProperty(UP_HOST_PROPERTY);
        // Rebuilt whenever the property differs from the last call, including when it is cleared,
        // which returns to the SDK default host.
        if (uploadManager == null || !TextUtils.equals(host, upHost)) {
            upHost = host;
            if (TextUtils.isEmpty(host)) {
                uploadManager = new UploadManager();
            } else {
                // A malformed property value makes URI.create throw IllegalArgumentException here.
                URI uri = URI.create(host);
                String domain = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
                Configuration configuration = new Configuration.Builder()
                        .zone(new FixedZone(new String[]{domain}))
                        .useHttps("https".equalsIgnoreCase(uri.getScheme()))
                        .build();
                uploadManager = new UploadManager(configuration);
            }
        }
        return uploadManager;
    }

    /**
     * Logs only when the config's debug flag is set.
     */
    private static void debugLog(UploadConfig config, String message) {
        if (config.debug) {
            Log.d(TAG, message);
        }
    }
}
