/*
 * Shows the signed-in user's profile screen: stored user info is masked and bound into text views,
 * and taps on each row open an edit screen or the avatar picker. Picking or shooting a photo puts
 * file paths into a bounded queue that UploadPhotoManager drains, and this activity acts as its
 * UploadPhotoListener for compression, key naming and results. A successful upload records the
 * file name, key and local path in tokenInfoBean, shows the local image, then sends an edit
 * request whose reply refreshes the login string. A "message_event_for_update_user_info" event
 * reloads user info from the server, saves it and rebinds the views.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.SelectPopupWindowAdapter;
import cn.raldadex.apps.citymanager.bean.TokenInfoBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean;
import cn.raldadex.apps.citymanager.bean.response.UpdateTokenResponse;
import cn.raldadex.apps.citymanager.configbean.PhotoDefaultConfig;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.ImageUtils;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldadex.library.uploadphoto.UploadPhotoManager;
import com.raldadex.library.uploadphoto.util.UploadConfig;
import com.raldadex.library.uploadphoto.util.UploadPhotoListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

public class UserDetailActivity extends BaseActivity implements UploadPhotoListener {
    @BindView(R.id.layout_top_bar_tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.user_view_iv_user_avatar)
    SimpleDraweeView avatarDraweeView;
    @BindView(R.id.user_detail_tv_nickname)
    TextView tvNickname;
    @BindView(R.id.user_detail_tv_email)
    TextView tvEmail;
    @BindView(R.id.user_detail_tv_cellphone)
    TextView tvCellphone;
    @BindView(R.id.user_detail_tv_password)
    TextView tvPassword;

    /**
     * Adapter for the bottom popup with the photo, select-from-files and cancel entries; built
     * once in init and reused by every selectPhoto call.
     */
    private SelectPopupWindowAdapter selectPopupWindowAdapter;
    /**
     * File returned by clickItem when a popup entry is picked; the request-100 result branch
     * uploads its path, and skips the upload while it is still null.
     */
    private File imageFile;
    /**
     * Collects the avatar file name, upload key and local path across getFileKey and
     * uploadSuccess, so saveUserInfo can send all three together.
     */
    private TokenInfoBean tokenInfoBean;
    /**
     * Paths waiting for upload, handed to UploadPhotoManager through UploadConfig; capacity is 9,
     * and add throws IllegalStateException once nine entries are queued.
     */
    private BlockingQueue<String> producerQueue = new LinkedBlockingQueue<>(9);

    @Override
    protected void init() {
        // Replacing the observable with one holding false hides the shared header on this screen;
        // the check skips this when the base class set no view model.
        if (headerViewModel != null) {
            headerViewModel.isHeadViewVisible = new ObservableBoolean(false);
        }
        tvTitleName.setText(getResources().getString(R.string.profile));
        bindUserInfo();

        selectPopupWindowAdapter = new SelectPopupWindowAdapter(this,
                ResourceUtils.getString(R.string.photo),
                ResourceUtils.getString(R.string.select_from_files),
                ResourceUtils.getString(R.string.cancel)
        );

        // A fresh holder for each init, so avatar values from an earlier instance of the screen
        // are not sent.
        tokenInfoBean = new TokenInfoBean();
    }

    private void bindUserInfo() {
        String cellphoneViewString = spUtils.getNewUserInfo().getCellphone();
        String emailViewString = spUtils.getNewUserInfo().getEmail();
        String nicknameViewString = spUtils.getNewUserInfo().getReal_name();

        // Masks all but the last four characters, e.g. "13812345678" becomes "****5678"; values of
        // four characters or fewer are shown as they are.
        if (!TextUtils.isEmpty(cellphoneViewString) && cellphoneViewString.length() > 4) {
            cellphoneViewString = "****" + cellphoneViewString.substring(cellphoneViewString.length() - 4);
        }
        if (!TextUtils.isEmpty(emailViewString) && emailViewString.length() > 2 &&
                emailViewString.contains("@")) {
            int index = emailViewString.indexOf("@");
            emailViewString = emailViewString.substring(0, 2) + "***" + emailViewString.substring(index);
        }
        tvNickname.setText(nicknameViewString);
        tvCellphone.setText(cellphoneViewString);
        tvEmail.setText(emailViewString);
        // The password itself is never loaded; the row always shows six fixed asterisks.
        tvPassword.setText("******");

        //设置头像
        avatarDraweeView.setImageURI(spUtils.getNewUserInfo().getAvatar_url());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_detail;
    }

    @OnClick(R.id.layout_top_bar_iv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.user_detail_rl_user_avatar_container)
    public void clickAvatar() {
        selectPhoto();
    }

    @OnClick(R.id.user_detail_rl_nickname_container)
    public void clickNickname() {
        Intent intent = new Intent(this, EditUserNicknameActivity.class);
        turnToActivity(intent);
    }

    @OnClick(R.id.user_detail_rl_email_container)
    public void clickEmail() {
        // Rows that open network-bound screens stop here with a toast when no network is
        // available; the nickname row opens without this check.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AlertUtils.showToastView(this,
                    Toast.LENGTH_SHORT,
                    getResources().getString(R.string.current_network_unavailable));
            return;
        }
        Intent intent = new Intent(this, BindEmailActivity.class);
        turnToActivity(intent);
    }

    @OnClick(R.id.user_detail_rl_cellphone_container)
    public void clickCellphone() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AlertUtils.showToastView(this,
                    Toast.LENGTH_SHORT,
                    getResources().getString(R.string.current_network_unavailable));
            return;
        }
        Intent intent = new Intent(this, ModifyCellphoneVerifyActivity.class);
        // The next screen receives the full unmasked number and its code from stored info, plus a
        // tag marking this as a change of an existing number.
        intent.putExtra("cellphone", spUtils.getNewUserInfo().getCellphone());
        intent.putExtra("cellphone_code", spUtils.getNewUserInfo().getCellphone_code());
        intent.putExtra("setting_cellphone", "modify_cellphone_tag");
        turnToActivity(intent);
    }

    @OnClick(R.id.user_detail_rl_modify_password_container)
    public void clickPassword() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AlertUtils.showToastView(this,
                    Toast.LENGTH_SHORT,
                    getResources().getString(R.string.current_network_unavailable));
            return;
        }
        Intent intent = new Intent(this, ResettingPasswordActivity.class);
        turnToActivity(intent);
    }

    @Override
    public String getCompressionFilePath(String filePath) {
        //压缩后的图片路径
        int degree = ImageUtils.readPictureDegree(filePath);
        // Rotation is read from the original file before decoding; the bitmap from
        // ImageUtils.ratio is then rotated by that angle and saved, and the saved path is
        // returned.
        Bitmap mBitmap = ImageUtils.ratio(filePath, 1600, 1200);
        if (mBitmap != null) {
            mBitmap = ImageUtils.rotateBitmap(mBitmap, degree);
            return ImageUtils.saveImage(mBitmap, 100, 300);
        } else {
            // An empty path is returned when ImageUtils.ratio yields no bitmap.
            return "";
        }
    }

    @Override
    public String getFileKey(String filePath) {
        // The bare file name becomes the upload key and is also stored for saveUserInfo.
        File file = new File(filePath);
        String filename = file.getName();
        tokenInfoBean.setAvatar_file_name(filename);
        return filename;
    }

    @Override
    public void uploadSuccess(String key, ResponseInfo info, JSONObject response) {
        // Runs after a successful upload; the key and path stored here feed saveUserInfo, which
        // starts its own progress indicator after this one is hidden.
        tokenInfoBean.setAvatar_file_key(key);
        // The upload key looks up the local path in UploadPhotoManager's photo map, so the avatar
        // is shown from disk.
        tokenInfoBean.setImagePath((String) UploadPhotoManager.getPhotoMaps().get(key));

        //直接展示图片
        avatarDraweeView.setImageURI("file://" + tokenInfoBean.getImagePath());

        //隐藏进度条
        hideProgress();

        //保存用户信息
        saveUserInfo();
    }

    /**
     * On failure only the progress indicator is cleared; no message is shown and saveUserInfo is
     * not called.
     */
    @Override
    public void uploadFail(String key, ResponseInfo info, JSONObject response) {
        //隐藏进度条
        hideProgress();
    }

    /**
     * Progress percentages are ignored.
     */
    @Override
    public void uploadProgress(String key, double percent) {

    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);

        // Only this message triggers a server reload; every event is still passed to the base
        // class first.
        if ("message_event_for_update_user_info".equals(event.message)) {
            refreshUserInfo();
        }
    }

    /**
     * 处理拍照和相册回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the queue and the progress indicator untouched.
        if (resultCode == Activity.RESULT_OK) {
            // The path is queued before uploadAvatar runs so the upload task finds it in the
            // shared queue.
            if (requestCode == 100) {
                //拍照
                if (imageFile != null) {
                    //显示进度条
                    showProgress();
                    producerQueue.add(imageFile.getPath());
                    uploadAvatar();
                }
            } else if (requestCode == 101) {
                //本地相册
                if (data != null) {
                    // Progress is shown and uploadAvatar called even when "selectedPhotos" is
                    // missing or empty; every selected path is queued, and more than nine would
                    // exceed the queue's capacity.
                    showProgress();
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("selectedPhotos");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        for (String params : selectedPhotos) {
                            producerQueue.add(params);
                        }
                    }
                    uploadAvatar();
                }
            }
        }
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        // Name and email are resent unchanged from stored info, so only the avatar fields differ
        // from what is already saved.
        params.put("real_name", spUtils.getNewUserInfo().getReal_name());
        params.put("email", spUtils.getNewUserInfo().getEmail());
        params.put("avatar_file_name", tokenInfoBean.getAvatar_file_name());
        params.put("avatar_file_key", tokenInfoBean.getAvatar_file_key());
        params.put("imagePath", tokenInfoBean.getImagePath());

        // Balanced by hideProgress in each UpdateTokenListener callback.
        showProgress();

        APIClient.sendTokenEditReq(params, new UpdateTokenListener());
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        // Limits selection to one image, points the task at the shared queue, and makes this
        // activity receive the compression, key and result callbacks.
        UploadConfig uploadConfig = new UploadConfig.Builder()
                .debug(false)
                .bucketType("user-avatar")
                .producerQueue(producerQueue)
                .maxSelectImageNum(1)
                .sourceID(GlobalData.getCustomer().getHunterId())
                .setUploadPhotoListener(this)
                .build();

        UploadPhotoManager.startUploadTask(this, uploadConfig);
    }

    /**
     * 选择图片
     */
    private void selectPhoto() {
        AlertUtils.showPopupWindow(this,
                new ListHolder(),
                selectPopupWindowAdapter,
                Gravity.BOTTOM,
                null,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Each pick sets a 50 by 50 minimum size with EXIF checking off;
                        // clickItem's return is kept in imageFile for the camera result branch.
                        PhotoDefaultConfig defaultConfig = new PhotoDefaultConfig();
                        defaultConfig.minWidth = 50;
                        defaultConfig.minHeight = 50;
                        defaultConfig.checkExif = false;
                        imageFile = clickItem(dialog, position, 1, false, defaultConfig);
                    }
                },
                null,
                null);
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // No request is sent when nobody is logged in.
        if (GlobalData.isLogin()) {
            APIClient.sendMyUserInfoReq(new RefreshUserInfoListener());
        }
    }

    /**
     * Handles the reply to saveUserInfo's edit request; every callback hides the progress
     * indicator shown there.
     */
    private class UpdateTokenListener implements HunterRespListener<UpdateTokenResponse> {

        @Override
        public void onRespSuccess(UpdateTokenResponse response) {
            // On success the server message is shown, and the returned login string, together with
            // the stored real name, is passed to updateLoginString.
            hideProgress();
            AlertUtils.showShortToast(UserDetailActivity.this, response.getMsg());

            //刷新LoginToken
            updateLoginString(response.getData().getLoginString(), spUtils.getNewUserInfo().getReal_name());
        }

        @Override
        public void onRespFail(UpdateTokenResponse response) {
            hideProgress();
            AlertUtils.showShortToast(UserDetailActivity.this, response.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError error) {
            hideProgress();
            AlertUtils.showVolleyError(UserDetailActivity.this, error);
        }

    }

    // 刷新用户信息
    private class RefreshUserInfoListener implements HunterRespListener<NewUserInfoResponseBean> {
        @Override
        public void onRespSuccess(NewUserInfoResponseBean response) {
            // Saved to GlobalData and spUtils before rebinding, because bindUserInfo reads from
            // spUtils.
            NewUserInfoBean userInfoBean = response.getData();
            GlobalData.getInstance().setCustomerInfo(userInfoBean);
            spUtils.saveNewUserInfo(userInfoBean);
            bindUserInfo();
        }

        /**
         * Failures and network errors are ignored; the views keep their current values.
         */
        @Override
        public void onRespFail(NewUserInfoResponseBean response) {

        }

        @Override
        public void onVolleyError(VolleyError error) {

        }
    }
}
