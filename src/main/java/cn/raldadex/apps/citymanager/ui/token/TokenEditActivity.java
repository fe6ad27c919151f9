/*
 * Edit form for the user's contact card. It is filled from the TokenInfoBean passed by
 * MyTokenActivity, lets the user pick a new avatar from a popup, and saves all fields to the
 * server. Picked image paths go into producerQueue, and UploadPhotoManager calls back into this
 * activity to compress each image, name its key, and report success or failure. A successful
 * upload writes the avatar file name, key and path into tokenInfoBean, so the next save sends them
 * with the text fields. After a successful save it posts a "from_token_edit" event so the card
 * screen fetches again, then closes with the back animation.
 */
package cn.raldadex.apps.citymanager.ui.token;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.SelectPopupWindowAdapter;
import cn.raldadex.apps.citymanager.bean.TokenInfoBean;
import cn.raldadex.apps.citymanager.bean.response.UpdateTokenResponse;
import cn.raldadex.apps.citymanager.configbean.PhotoDefaultConfig;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.GlideCircleTransform;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.ImageUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.raldadex.library.uploadphoto.UploadPhotoManager;
import com.raldadex.library.uploadphoto.util.UploadConfig;
import com.raldadex.library.uploadphoto.util.UploadPhotoListener;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.qiniu.android.http.ResponseInfo;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

public class TokenEditActivity extends BaseActivity implements UploadPhotoListener {

    @BindView(R.id.iv_token_edit_header)
    CircularImageView imageHeader;
    @BindView(R.id.edt_my_token_edit_nick_name)
    EditText edtName;
    @BindView(R.id.edt_my_token_edit_email)
    EditText edtEmail;
    @BindView(R.id.edt_my_token_edit_wechat)
    EditText edtWechat;
    @BindView(R.id.edt_my_token_edit_whatsapp)
    EditText edtWhatsApp;
    @BindView(R.id.edt_my_token_edit_zalo)
    EditText edtZalo;
    @BindView(R.id.edt_my_token_edit_line)
    EditText edtLine;

    /**
     * Popup rows built from the photo, select-from-files and cancel strings; the tapped row's
     * position goes to clickItem.
     */
    private SelectPopupWindowAdapter selectPopupWindowAdapter;
    /**
     * File returned by clickItem; onActivityResult queues its path for request 100 only when it is
     * not null.
     */
    private File imageFile;
    /**
     * Capacity is 9: add never blocks and throws IllegalStateException once 9 paths are waiting.
     * The queue is passed to the upload config as its producer queue.
     */
    private BlockingQueue<String> producerQueue = new LinkedBlockingQueue<>(9);
    /**
     * Shared by the form and the upload callbacks; it is null when the intent carried no bean,
     * until getInputText creates one.
     */
    private TokenInfoBean tokenInfoBean;

    @Override
    protected void init() {

        headerViewModel.setTitle(getResources().getString(R.string.edit_pass));
        headerViewModel.setRightText(getResources().getString(R.string.complete));
        headerViewModel.isTextRightVisible.set(true);
        saveTV.setTextColor(Color.WHITE);

        selectPopupWindowAdapter = new SelectPopupWindowAdapter(this,
                ResourceUtils.getString(R.string.photo),
                ResourceUtils.getString(R.string.select_from_files),
                ResourceUtils.getString(R.string.cancel));

        // MyTokenActivity.switchCard stores the bean under this key.
        tokenInfoBean = (TokenInfoBean) getIntent().getSerializableExtra("token_info_bean");
        // Without a bean the fields stay empty, and getInputText creates a fresh bean at save
        // time.
        if (tokenInfoBean == null) return;

        initEditText();
    }

    private void initEditText() {
        edtName.setText(tokenInfoBean.getReal_name());
        edtEmail.setText(tokenInfoBean.getEmail());
        edtWechat.setText(tokenInfoBean.getWechat());
        edtWhatsApp.setText(tokenInfoBean.getWhatsapp());
        edtZalo.setText(tokenInfoBean.getZalo());
        edtLine.setText(tokenInfoBean.getLine());
        loadImage(tokenInfoBean.getImagePath());
    }

    @OnClick(R.id.iv_token_edit_header)
    void onImageHeaderClick() {

        selectPhoto();
    }

    @Override
    public void saveAll() {
        TokenInfoBean infoBean = getInputText();
        if (verifyText(infoBean)) {
            submitEdit(infoBean);
        }
    }

    @Override
    public void imageBack() {

        // The header back icon closes with the same animation as the hardware back key.
        closeActivity();
    }

    /**
     * Sends every field as a string map. The avatar name, key and path stay null when no upload
     * succeeded here and the intent bean had none; HashMap stores those nulls as they are.
     */
    private void submitEdit(TokenInfoBean bean) {
        // Each of the three callbacks below hides this progress indicator.
        showProgress();

        HashMap<String, String> params = new HashMap<>();
        params.put("real_name", bean.getReal_name());
        params.put("wechat", bean.getWechat());
        params.put("email", bean.getEmail());
        params.put("line", bean.getLine());
        params.put("whatsapp", bean.getWhatsapp());
        params.put("zalo", bean.getZalo());
        params.put("avatar_file_name", bean.getAvatar_file_name());
        params.put("avatar_file_key", bean.getAvatar_file_key());
        params.put("imagePath", bean.getImagePath());

        APIClient.sendTokenEditReq(params, new HunterRespListener<UpdateTokenResponse>() {
            @Override
            public void onRespSuccess(UpdateTokenResponse response) {
                hideProgress();
                AlertUtils.showShortToast(TokenEditActivity.this, response.getMsg());
                // 保存用户信息
                updateLoginString(response.getData().getLoginString(), bean.getReal_name());

                // MyTokenActivity reacts to this exact string by reloading the card from the
                // server.
                EventBus.getDefault().post(new MessageEvent("from_token_edit"));
                closeActivity();
            }

            @Override
            public void onRespFail(UpdateTokenResponse response) {
                // On failure the form stays open with its input, so the user can try again.
                hideProgress();
                AlertUtils.showShortToast(TokenEditActivity.this, response.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError error) {
                hideProgress();
                AlertUtils.showVolleyError(TokenEditActivity.this, error);
            }
        });
    }

    /**
     * Writes the trimmed texts into the existing bean rather than a new one, so avatar fields set
     * by the upload callbacks are kept and sent along with the text.
     */
    private TokenInfoBean getInputText() {
        if (tokenInfoBean == null) {
            tokenInfoBean = new TokenInfoBean();
        }

        tokenInfoBean.setReal_name(edtName.getText().toString().trim());
        tokenInfoBean.setEmail(edtEmail.getText().toString().trim());
        tokenInfoBean.setWechat(edtWechat.getText().toString().trim());
        tokenInfoBean.setWhatsapp(edtWhatsApp.getText().toString().trim());
        tokenInfoBean.setZalo(edtZalo.getText().toString().trim());
        tokenInfoBean.setLine(edtLine.getText().toString().trim());

        return tokenInfoBean;
    }

    /**
     * Only the name is required: null, empty or all-space input (trimmed to empty in getInputText)
     * shows a toast and returns false. Email and the messenger fields may be blank.
     */
    private boolean verifyText(TokenInfoBean infoBean) {
        boolean isLegal = true;

        if (TextUtils.isEmpty(infoBean.getReal_name())) {
            isLegal = false;
            AlertUtils.showShortToast(TokenEditActivity.this, ResourceUtils.getString(R.string
                    .please_enter_nickname));
        }

        return isLegal;
    }

    public void selectPhoto() {
        AlertUtils.showPopupWindow(this, new ListHolder(), selectPopupWindowAdapter, Gravity
                .BOTTOM, null
                , new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int
                            position) {
                        // The config passed to clickItem sets a 50 by 50 minimum image size and
                        // turns off the EXIF check.
                        PhotoDefaultConfig configBean = new PhotoDefaultConfig();
                        configBean.minWidth = 50;
                        configBean.minHeight = 50;
                        configBean.checkExif = false;
                        // The returned file is kept in imageFile and used when request 100 comes
                        // back.
                        imageFile = clickItem(dialog, position, 1, false, configBean);
                    }
                }, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the queue and the progress indicator untouched.
        if (resultCode == RESULT_OK) {
            // Request 100 uses the file kept when the item was clicked; request 101 returns the
            // chosen paths in the "selectedPhotos" extra.
            if (requestCode == 100 && imageFile != null) {
                showProgress();
                producerQueue.add(imageFile.getPath());
                uploadAvatar();
            } else if (requestCode == 101 && data != null) {
                showProgress();
                ArrayList<String> listPhoto = data.getStringArrayListExtra("selectedPhotos");
                if (listPhoto != null && listPhoto.size() > 0) {
                    for (String photo : listPhoto) {
                        producerQueue.add(photo);
                    }
                }
                uploadAvatar();
            }
        }
    }

    private void uploadAvatar() {
        // Uploads to the "user-avatar" bucket with at most one image, tagged with the current
        // customer's hunter id. Results come back through this activity's UploadPhotoListener
        // methods.
        UploadConfig configBean = new UploadConfig.Builder().debug(false)
                .bucketType("user-avatar")
                .producerQueue(producerQueue)
                .maxSelectImageNum(1)
                .sourceID(GlobalData.getCustomer().getHunterId())
                .setUploadPhotoListener(this)
                .build();
        UploadPhotoManager.startUploadTask(this, configBean);

    }

    @Override
    public String getCompressionFilePath(String imgPath) {
        // Reads the stored rotation, scales the image with ImageUtils.ratio using 1600 and 1200,
        // rotates it by that degree and saves it; an unreadable image yields an empty string.
        int imgDgegree = ImageUtils.readPictureDegree(imgPath);
        Bitmap mBitmap = ImageUtils.ratio(imgPath, 1600, 1200);
        if (mBitmap != null) {
            return ImageUtils.saveImage(ImageUtils.rotateBitmap(mBitmap, imgDgegree), 100, 300);
        }
        return "";
    }

    @Override
    public String getFileKey(String imagePath) {
        // Uses the bare file name as both the upload key and the avatar file name that submitEdit
        // sends; for example, /sdcard/a/b.jpg gives b.jpg.
        File file = new File(imagePath);
        String name = file.getName();
        tokenInfoBean.setAvatar_file_name(name);
        return name;
    }

    @Override
    public void uploadSuccess(String key, ResponseInfo info, JSONObject response) {

        // The key and the uploaded path from UploadPhotoManager's photo map are kept in the bean;
        // nothing reaches the server until the user taps complete.
        tokenInfoBean.setAvatar_file_key(key);
        tokenInfoBean.setImagePath(UploadPhotoManager.getPhotoMaps().get(key));

        hideProgress();
        loadImage(tokenInfoBean.getImagePath());
    }

    @Override
    public void uploadFail(String key, ResponseInfo info, JSONObject response) {
        // Leaves the previous avatar and the bean's avatar fields unchanged.
        hideProgress();
    }

    @Override
    public void uploadProgress(String key, double percent) {

    }

    /**
     * Draws the image cropped to a circle, showing the default header icon until the path loads;
     * used both for the intent bean and for each finished upload.
     */
    private void loadImage(String filePath) {
        Glide.with(this)
                .load(filePath)
                .centerCrop()
                .dontAnimate()
                .transform(new GlideCircleTransform(this))
                .placeholder(R.drawable.icon_personal_header)
                .into(imageHeader);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_token_edit;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so closing always plays the back_scale animation instead of the
        // default transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeActivity() {
        finish();
        // Called right after finish() so the custom exit animation takes effect.
        overridePendingTransition(R.anim.back_scale, R.anim.back_scale);
    }
}
