/*
 * Image helpers for photo capture and upload: decoding a file downscaled toward a target size,
 * checking a file's dimensions, writing a bitmap as JPEG into an images folder in the app cache
 * with optional quality reduction to meet a size limit, creating a camera file, reading and
 * applying EXIF rotation, building upload names, and deleting files including the stored signature
 * image. Both the sizing and the dimension check treat the two given sizes as long and short side,
 * so portrait and landscape images are judged alike. Rotation is separate: readPictureDegree gives
 * the angle, rotateBitmap applies it, and neither ratio nor saveImage does.
 */
package cn.raldadex.apps.citymanager.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 图片压缩、保存、旋转等工具
 */
public class ImageUtils {

    // 默认压缩尺寸
    private static final float DEFAULT_WIDTH = 1600f;
    /**
     * Used only by the one-argument ratio; their order does not matter because ratio matches long
     * side to long side.
     */
    private static final float DEFAULT_HEIGHT = 1200f;

    // 签名图片路径（SharedPreferences）
    private static final String SIGN_IMAGE_PATH_KEY = "_sign_image_path";

    /**
     * 按默认尺寸压缩
     */
    public static Bitmap ratio(String imgPath) {
        return ratio(imgPath, DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }

    /**
     * 按尺寸等比压缩图片
     */
    public static Bitmap ratio(String imgPath, float pixelW, float pixelH) {
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        // A missing or undecodable file leaves the sizes not positive, which returns null.
        if (w <= 0 || h <= 0) {
            return null;
        }
        // 横竖图都按长边对长边比较
        float maxSide = Math.max(pixelW, pixelH);
        float minSide = Math.min(pixelW, pixelH);
        // With the defaults, a 4000x3000 photo targets 1600 by 1200 and a 3000x4000 one targets
        // 1200 by 1600.
        float targetW = w >= h ? maxSide : minSide;
        float targetH = w >= h ? minSide : maxSide;
        int sampleSize = 1;
        // Doubles the sample size while the halved size still meets both targets: 4000x3000 tries
        // 2000x1500 (keep, size 2), then 1000x750 (stop), decoding at about 2000x1500.
        while (w / (sampleSize * 2) >= targetW && h / (sampleSize * 2) >= targetH) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // RGB_565 uses 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * 图片尺寸是否满足最小宽高（横竖图都可）
     */
    public static boolean isAvailableDimension(String imgPath, float minWidth, float minHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w <= 0 || h <= 0) {
            return false;
        }
        float maxSide = Math.max(minWidth, minHeight);
        float minSide = Math.min(minWidth, minHeight);
        // A 1200x1600 portrait passes a 1600 by 1200 minimum because long side is compared with
        // long side and short with short.
        return Math.max(w, h) >= maxSide && Math.min(w, h) >= minSide;
    }

    public static String saveImage(Bitmap bitmap, int quality) {
        return saveImage(bitmap, quality, 0, getUniqueName());
    }

    public static String saveImage(Bitmap bitmap, int quality, int maxSize) {
        return saveImage(bitmap, quality, maxSize, getUniqueName());
    }

    /**
     * 保存为 JPEG，maxSize（KB）大于 0 时逐步降低质量直到不超过 maxSize
     *
     * @return 文件路径，失败返回 ""
     */
    public static String saveImage(Bitmap bitmap, int quality, int maxSize, String fileName) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int options = quality;
        // While the size in whole KB exceeds maxSize, quality drops by 10 and the bitmap is
        // recompressed; the loop stops once quality is 10 or less, so from 90 it tries 80, 70 and
        // on to 10, and the file may still exceed maxSize.
        while (maxSize > 0 && baos.toByteArray().length / 1024 > maxSize && options > 10) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // A fileName that already exists in the images folder is overwritten.
        File file = new File(getImageDir(), fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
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
     * 生成拍照图片的存储文件
     */
    public static File saveImage() throws IOException {
        // createTempFile adds a random part after this prefix, so two calls within the same second
        // get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * 读取图片的旋转角度
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            // An unreadable file is logged and gives 0, the same as an upright image; flipped and
            // other orientation values also give 0.
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // Returns the same object when there is nothing to rotate and otherwise a new bitmap, with
        // width and height swapped for 90 or 270; the original is not recycled.
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 上传图片命名：1 银行认证，2 报价单，3 合同，4 身份证，5 其他
     */
    public static String getImageName(int type) {
        String prefix;
        switch (type) {
            case 1:
                prefix = "bank_certification";
                break;
            case 2:
                prefix = "quotation";
                break;
            case 3:
                prefix = "contract";
                break;
            case 4:
                prefix = "id_card";
                break;
            default:
                prefix = "others";
                break;
        }
        // Joins the type prefix, the user id (empty when signed out), the time in milliseconds and
        // the first 8 characters of a random UUID.
        return prefix + "_" + GlobalData.getCustomer().getHunterId() + "_" + System.currentTimeMillis()
                + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
    }

    public static Bitmap getBitmapfromPath(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * 删除本地签名图片并清除记录
     */
    public static void deleteSignImage() {
        // After the file is removed the key is set to "", so a later call finds an empty path and
        // deletes nothing.
        String signPath = (String) SharedPreferencesUtils.get(SIGN_IMAGE_PATH_KEY, "");
        deleteFile(signPath);
        SharedPreferencesUtils.save(SIGN_IMAGE_PATH_KEY, "");
    }

    private static String getUniqueName() {
        return "IMG_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
    }

    /**
     * 压缩图片的存放目录
     */
    private static File getImageDir() {
        // External cache is preferred; getExternalCacheDir returns null when that storage is
        // unavailable, and the internal cache is used instead.
        File dir = Common.application.getExternalCacheDir();
        if (dir == null) {
            dir = Common.application.getCacheDir();
        }
        File imageDir = new File(dir, "images");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        return imageDir;
    }
}
