/*
 * Lets the user hand-write a signature on a drawing view and hands it back to the caller as an
 * activity result. On confirm, a newly drawn signature is saved as a PNG in the app cache and
 * uploaded through UploadPhotoManager. The upload listener then calls finishWith with the returned
 * key. When the board is untouched but the previously stored signature is still shown, that stored
 * path is reused instead. The last saved path is kept in SharedPreferences under
 * SIGN_IMAGE_PATH_KEY, so init can show it as the old signature next time.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.raldadex.library.uploadphoto.UploadPhotoManager;
import com.raldadex.library.uploadphoto.util.UploadConfig;
import com.raldadex.library.uploadphoto.util.UploadPhotoListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * 电子签名板：手写签名，保存为本地图片后把路径交回调用页
 * 返回 _sign_image_photo_bean（表单任务用）和 electronic_sign_pic（RN 任务用）
 */
public class SignPaintActivity extends BaseActivity {

    /**
     * Preference key for the path of the most recently saved signature image; confirm writes it
     * and init reads it.
     */
    public static final String SIGN_IMAGE_PATH_KEY = "_sign_image_path";
    /**
     * The PhotoBean extra is only attached when an upload key is available, while
     * ELECTRONIC_SIGN_PIC always carries the path.
     */
    public static final String SIGN_IMAGE_PHOTO_BEAN = "_sign_image_photo_bean";
    public static final String ELECTRONIC_SIGN_PIC = "electronic_sign_pic";

    FrameLayout flBoard;
    ImageView ivOldSign;

    private SignView signView;
    /**
     * Holds file paths for UploadPhotoManager to consume; upload adds one path before each upload
     * task starts.
     */
    private final BlockingQueue<String> producerQueue = new LinkedBlockingQueue<>();
    private UploadConfig uploadConfig;

    @Override
    protected int getContentView() {
        return R.layout.activity_sign_paint;
    }

    @Override
    protected void init() {
        flBoard = (FrameLayout) findViewById(R.id.fl_sign_paint_board);
        ivOldSign = (ImageView) findViewById(R.id.iv_sign_paint_old);
        findViewById(R.id.btn_sign_paint_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
        findViewById(R.id.btn_sign_paint_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        headerViewModel.setTitle(ResourceUtils.getString(R.string.sign_paint_title));
        headerViewModel.isTextRightVisible.set(false);
        signView = new SignView(this);
        // The drawing view fills the board container, so its size, and therefore the saved
        // bitmap's size, follows the layout.
        flBoard.addView(signView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // 之前签过名则先显示上次的签名
        String oldSign = (String) SharedPreferencesUtils.get(SIGN_IMAGE_PATH_KEY, "");
        // An empty stored path hides the preview, so confirm on an untouched board will then show
        // the "empty" toast.
        if (!TextUtils.isEmpty(oldSign)) {
            ivOldSign.setVisibility(View.VISIBLE);
            Glide.with(this).load(oldSign).into(ivOldSign);
        } else {
            ivOldSign.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding the old-signature preview here matters, because confirm only falls back to the stored
     * signature while that preview is visible.
     */
    public void clear() {
        signView.clear();
        ivOldSign.setVisibility(View.GONE);
    }

    /**
     * Picks one of three outcomes. Strokes on the board are saved, remembered and uploaded. An
     * untouched board with the old preview still visible reuses the stored path. Anything else
     * shows a toast and leaves the page open.
     */
    public void confirm() {
        String oldSign = (String) SharedPreferencesUtils.get(SIGN_IMAGE_PATH_KEY, "");
        String signPath;
        if (signView.isEmpty()) {
            if (ivOldSign.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(oldSign)) {
                // 没有重新签名，沿用上次的签名
                signPath = oldSign;
            } else {
                AlertUtils.showShortToast(this, ResourceUtils.getString(R.string.sign_paint_empty));
                return;
            }
        } else {
            // A null path means writing the PNG failed, so nothing is stored or uploaded.
            signPath = saveSign();
            if (signPath == null) {
                AlertUtils.showShortToast(this, ResourceUtils.getString(R.string.sign_paint_save_failed));
                return;
            }
            // The path is stored before the upload starts, so it is remembered even if the upload
            // later fails.
            SharedPreferencesUtils.save(SIGN_IMAGE_PATH_KEY, signPath);
            upload(signPath);
            return;
        }
        // A reused path that still names a local file is uploaded again to get a key. Otherwise it
        // is returned as is, with no key and therefore no PhotoBean.
        if (new File(signPath).isFile()) {
            upload(signPath);
        } else {
            finishWith(signPath, "");
        }
    }

    /**
     * 新签名先上传，拿到 key 后再交回调用页
     */
    private void upload(final String signPath) {
        // The progress indicator is hidden in both the success and the fail callback; a failed
        // upload keeps the page open so the user can retry.
        showProgress();
        producerQueue.add(signPath);
        // The compression hook returns the path unchanged, so the PNG is uploaded as saved.
        uploadConfig = new UploadConfig.Builder().bucketType("hunter-photo").producerQueue(producerQueue)
                .setUploadPhotoListener(new UploadPhotoListener() {
                    @Override
                    public String getCompressionFilePath(String filePath) {
                        return filePath;
                    }

                    @Override
                    public String getFileKey(String filePath) {
                        return "";
                    }

                    @Override
                    public void uploadSuccess(String key, ResponseInfo info, JSONObject response) {
                        hideProgress();
                        // The key reported by the upload becomes the PhotoBean's file_key, and the
                        // local path becomes both of its URLs.
                        finishWith(signPath, key);
                    }

                    @Override
                    public void uploadFail(String key, ResponseInfo info, JSONObject response) {
                        hideProgress();
                        AlertUtils.showShortToast(SignPaintActivity.this, ResourceUtils.getString(R.string.sign_paint_save_failed));
                    }

                    @Override
                    public void uploadProgress(String key, double percent) {
                    }
                }).build();
        UploadPhotoManager.startUploadTask(this, uploadConfig);
    }

    /**
     * Returns RESULT_OK and closes the page; callers that need the uploaded key read
     * SIGN_IMAGE_PHOTO_BEAN, while others read the plain path.
     */
    private void finishWith(String signPath, String fileKey) {
        PhotoBean photoBean = new PhotoBean();
        photoBean.file_key = fileKey;
        photoBean.url = signPath;
        photoBean.large_url = signPath;
        photoBean.isLoading = false;

        Intent intent = new Intent();
        if (!TextUtils.isEmpty(fileKey)) {
            intent.putExtra(SIGN_IMAGE_PHOTO_BEAN, photoBean);
        }
        intent.putExtra(ELECTRONIC_SIGN_PIC, signPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 把签名保存为 png，返回文件路径
     */
    private String saveSign() {
        Bitmap bitmap = signView.getBitmap();
        // The millisecond timestamp in the name gives each save its own file rather than
        // overwriting an earlier one.
        File file = new File(CommonUtil.getFileCachePath(this), "sign_" + System.currentTimeMillis() + ".png");
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Opening the stream throws FileNotFoundException, an IOException, if the cache
            // directory cannot be written, which makes this method return null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on both the success and the failure path; a failure while
            // closing is only logged and does not change the returned path.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected String getPageName() {
        return "电子签名";
    }

    /**
     * 手写板：记录手指轨迹
     */
    static class SignView extends View {

        private Paint paint = new Paint();
        private Path path = new Path();
        /**
         * Stays true until a move or up event adds a segment; a down event alone only moves the
         * pen.
         */
        private boolean isEmpty = true;

        public SignView(Context context) {
            super(context);
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(6);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(x, y);
                    // Returning true on down is needed so the view goes on receiving the move and
                    // up events of the same gesture.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(x, y);
                    isEmpty = false;
                    break;
                // Even a tap with no movement ends with lineTo, so it marks the board as not
                // empty.
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    isEmpty = false;
                    break;
                default:
                    // Other actions, such as cancel, are not consumed and cause no redraw.
                    return false;
            }
            invalidate();
            return true;
        }

        boolean isEmpty() {
            return isEmpty;
        }

        void clear() {
            path.reset();
            isEmpty = true;
            invalidate();
        }

        Bitmap getBitmap() {
            // Clamping to at least 1 keeps Bitmap.createBitmap from throwing when the view has not
            // been laid out yet and reports a width or height of 0.
            int width = Math.max(getWidth(), 1);
            int height = Math.max(getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The white fill gives the PNG an opaque background behind the black strokes.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
