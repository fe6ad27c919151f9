/*
 * Reads the device's media store on a TaskManager thread and groups the items by bucket.
 * getPhotoDirs reads images, and getPhotoAndVideoDirs reads videos as well. Each row becomes one
 * Photo, added both to its bucket's directory and to a combined directory with id ALL_PHOTOS_ID,
 * which is placed first. The list is delivered to the callback on the activity's UI thread.
 */
package com.raldadex.library.uploadphoto.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.raldadex.library.uploadphoto.R;
import com.raldadex.library.uploadphoto.bean.Photo;
import com.raldadex.library.uploadphoto.bean.PhotoDirectoryBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取系统相册，按目录分组；第一个目录为“所有图片”
 */
public class MediaStoreHelper {

    /**
     * Id of the combined directory at index 0 of every result.
     */
    public static final String ALL_PHOTOS_ID = "ALL";

    /**
     * Receives the directory list on the UI thread. The list always holds at least the combined
     * directory, even when it is empty.
     */
    public interface PhotosResultCallback {
        void onResultCallback(List<PhotoDirectoryBean> directories);
    }

    /**
     * 读取图片
     */
    public static void getPhotoDirs(Activity activity, PhotosResultCallback resultCallback) {
        queryDirs(activity, false, resultCallback);
    }

    /**
     * 读取图片和视频
     */
    public static void getPhotoAndVideoDirs(Activity activity, PhotosResultCallback resultCallback) {
        queryDirs(activity, true, resultCallback);
    }

    /**
     * Example: two images in bucket "Camera" and one video in "Movies", with withVideo true, give
     * [ALL with 3 items, Camera with 2, Movies with 1]. In ALL the images come before the videos
     * because images are queried first.
     */
    private static void queryDirs(final Activity activity, final boolean withVideo, final PhotosResultCallback resultCallback) {
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final List<PhotoDirectoryBean> directories = new ArrayList<>();
                PhotoDirectoryBean allPhotos = new PhotoDirectoryBean();
                allPhotos.setId(ALL_PHOTOS_ID);
                // The string resource is read on the background thread, before any query.
                allPhotos.setName(activity.getString(R.string.all_image));
                // LinkedHashMap keeps buckets in the order first seen, and rows arrive newest
                // first, so a bucket with newer items is listed earlier. Images and videos that
                // share a bucket id land in one directory.
                Map<String, PhotoDirectoryBean> directoryMap = new LinkedHashMap<>();
                query(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Photo.TYPE_PHOTO, allPhotos, directoryMap);
                if (withVideo) {
                    query(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Photo.TYPE_VIDEO, allPhotos, directoryMap);
                }
                directories.add(allPhotos);
                directories.addAll(directoryMap.values());
                // Posted back so the callback can touch views. Nothing is called if the callback
                // is null.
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

    private static void query(Activity activity, Uri uri, int type, PhotoDirectoryBean allPhotos,
                              Map<String, PhotoDirectoryBean> directoryMap) {
        // Video rows are read with the Images column names, which is possible because the bucket
        // columns have the same names in both tables.
        String[] projection = {
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        };
        Cursor cursor = null;
        try {
            // Sorted newest first by date added. The null selection reads every row.
            cursor = activity.getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            // A null cursor skips the loop.
            while (cursor != null && cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));

                // Rows with a null bucket id share one directory, since LinkedHashMap accepts a
                // null key.
                PhotoDirectoryBean directory = directoryMap.get(bucketId);
                if (directory == null) {
                    directory = new PhotoDirectoryBean();
                    directory.setId(bucketId);
                    directory.setName(name);
                    directoryMap.put(bucketId, directory);
                }
                // The same Photo instance goes into both lists, so a setUrl through one list shows
                // in the other.
                Photo photo = new Photo(id, path, type);
                directory.addPhoto(photo);
                allPhotos.addPhoto(photo);
            }
        } catch (Exception e) {
            // Any failure, such as a missing storage permission or a missing column, is only
            // printed. Rows read before it are kept, and the result is still delivered.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
