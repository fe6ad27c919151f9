/*
 * Loads JPEG and PNG images from the external media store and groups them by bucket, adding a
 * synthetic all-images group in front. getPhotoDirs runs the query as a TaskManager task and then
 * posts the result to the activity's UI thread, so the callback runs on the main thread. The
 * returned list holds the all-images entry first, then one entry per bucket in the order each
 * bucket is first met. Because rows are sorted newest first, the bucket that holds the most recent
 * image comes first.
 */
package cn.raldadex.apps.citymanager.util;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.PhotoDirectoryBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取系统相册，按目录分组；第一个目录为“所有图片”
 */
public class MediaStoreHelper {

    /**
     * Id given to the synthetic directory that collects every image and is placed first in the
     * list.
     */
    public static final String ALL_PHOTOS_ID = "ALL";

    public interface PhotosResultCallback {
        void onResultCallback(List<PhotoDirectoryBean> directories);
    }

    /**
     * A null callback is allowed; the query still runs and its result is dropped.
     */
    public static void getPhotoDirs(final Activity activity, final PhotosResultCallback resultCallback) {
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final List<PhotoDirectoryBean> directories = queryPhotoDirs(activity);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCallback != null) {
                            resultCallback.onResultCallback(directories);
                        }
                    }
                });
            }
        });
    }

    /**
     * The all-images entry is always added, so the list is never empty. When the query fails or
     * finds nothing, that entry has no photos and no cover path.
     */
    private static List<PhotoDirectoryBean> queryPhotoDirs(Activity activity) {
        List<PhotoDirectoryBean> directories = new ArrayList<>();
        PhotoDirectoryBean allPhotos = new PhotoDirectoryBean();
        allPhotos.setId(ALL_PHOTOS_ID);
        allPhotos.setName(activity.getString(R.string.all_image));
        // LinkedHashMap keeps buckets in first-seen order, so the output order follows the
        // cursor's sort.
        Map<String, PhotoDirectoryBean> directoryMap = new LinkedHashMap<>();

        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // Rows arrive newest first (DATE_ADDED DESC). The first path seen for a bucket
            // therefore becomes its cover, and each photo is passed to addPhoto in newest-first
            // order.
            while (cursor != null && cursor.moveToNext()) {
                int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                PhotoDirectoryBean directory = directoryMap.get(bucketId);
                if (directory == null) {
                    directory = new PhotoDirectoryBean();
                    directory.setId(bucketId);
                    directory.setName(name);
                    directory.setCoverPath(path);
                    directoryMap.put(bucketId, directory);
                }
                directory.addPhoto(imageId, path);
                allPhotos.addPhoto(imageId, path);
            }
        } catch (Exception e) {
            // Any query or column error is only printed; photos read before the failure are still
            // returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The cover of the all-images entry is set only when at least one photo was found, and it
        // takes the first stored path.
        if (allPhotos.getPhotoPaths().size() > 0) {
            allPhotos.setCoverPath(allPhotos.getPhotoPaths().get(0));
        }
        directories.add(allPhotos);
        directories.addAll(directoryMap.values());
        return directories;
    }
}
