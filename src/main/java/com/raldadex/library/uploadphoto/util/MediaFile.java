/*
 * Decides from the file extension alone whether a path names an image, without reading the file's
 * content.
 */
package com.raldadex.library.uploadphoto.util;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 按文件扩展名判断媒体类型
 */
public class MediaFile {

    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    public static boolean isImageFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        // Takes the text after the last dot, lowercased with Locale.US so "PHOTO.JPG" matches
        // "jpg" whatever the device locale. A dot found only in a directory, as in "/a.png/file",
        // yields "png/file", which matches nothing.
        String extension = path.substring(dot + 1).toLowerCase(Locale.US);
        for (String imageExtension : IMAGE_EXTENSIONS) {
            if (imageExtension.equals(extension)) {
                return true;
            }
        }
        return false;
    }
}
