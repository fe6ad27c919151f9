/*
 * Static image helpers. ratio decodes a file downsampled toward 1600 by 1200, and saveImage writes
 * a bitmap as JPEG into a cache subdirectory. isAvailableDimension checks a file's size against
 * minimums without decoding any pixels.
 */
package com.raldadex.library.uploadphoto.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 图片压缩、保存工具
 */
public class ImageUtils {

    // 默认压缩尺寸
    private static final float DEFAULT_WIDTH = 1600f;
    private static final float DEFAULT_HEIGHT = 1200f;

    /**
     * 按默认尺寸等比压缩图片
     */
    public static Bitmap ratio(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the bounds into outWidth and outHeight and decodes no pixels.
        // A file that cannot be decoded leaves them non-positive, which returns null below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w <= 0 || h <= 0) {
            return null;
        }
        // 横竖图都按长边对长边比较
        float targetW = w >= h ? DEFAULT_WIDTH : DEFAULT_HEIGHT;
        float targetH = w >= h ? DEFAULT_HEIGHT : DEFAULT_WIDTH;
        int sampleSize = 1;
        // The sample size doubles only while halving again keeps both sides at or above their
        // targets. Example: 4000x3000 becomes 2 (2000≥1600 and 1500≥1200) and stops before 4
        // (1000<1600), decoding about 2000x1500. A 3000x2000 image stays at 1 because 1500<1600.
        while (w / (sampleSize * 2) >= targetW && h / (sampleSize * 2) >= targetH) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // Decoding can still return null at this point. The sample size is always a power of two.
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * 保存为JPEG到应用缓存目录
     *
     * @return 文件路径，失败返回 ""
     */
    public static String saveImage(Context context, Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return "";
        }
        // Files go into "upload_photo" under the app cache directory.
        File dir = new File(context.getCacheDir(), "upload_photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A random UUID name keeps separate calls from overwriting each other's files.
        File file = new File(dir, UUID.randomUUID().toString() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            // The path is returned, and then finally closes the stream. A failure to close is only
            // printed.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 图片尺寸是否满足最小宽高（横竖图都可）
     */
    public static boolean isAvailableDimension(String imgPath, int minWidth, int minHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w <= 0 || h <= 0) {
            return false;
        }
        // The check ignores orientation: the minimums are sorted and compared with the image's
        // longer and shorter sides. Example: a minimum of 800x600 accepts a 700x900 portrait image
        // (900≥800 and 700≥600) but rejects 1000x500 (500<600).
        int maxSide = Math.max(minWidth, minHeight);
        int minSide = Math.min(minWidth, minHeight);
        return Math.max(w, h) >= maxSide && Math.min(w, h) >= minSide;
    }
}
