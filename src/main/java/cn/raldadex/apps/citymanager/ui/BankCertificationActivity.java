/*
 * Lets the user edit bank account details and attach front and back ID card photos, keeping a
 * local draft and sending everything to the server on submit. Tapping a card image opens a popup
 * (camera, picker or cancel), and the chosen paths go into producerQueue. A background task
 * compresses each path into uploadQueue and calls checkUploadToken, which uses a cached storage
 * token or fetches one. uploadImage then checks one photo's size, and executeUpload stores it with
 * Qiniu, saving the returned key and path for the side named by photoIndex. Counters shared across
 * threads, reset by initQueue, decide when the progress indicator is hidden and which summary
 * toasts appear.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.SelectPopupWindowAdapter;
import cn.raldadex.apps.citymanager.bean.BankCertificationBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.QiniuTokenBean;
import cn.raldadex.apps.citymanager.db.HunterBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.ImageUtils;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.TaskManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * Screen for bank and ID card certification; the title bar save action submits, and back
 * navigation saves a draft and closes.
 */
public class BankCertificationActivity extends BaseActivity {

    /**
     * Values stored in photoIndex to tell which card image a selection and its upload belong to.
     */
    private static final int FRONT_IDENTITY_CARD_TYPE = 1;
    private static final int BACK_IDENTITY_CARD_TYPE = 2;
    @Bind(R.id.bank_certification_et_account_name)
    EditText etAccountName;
    @Bind(R.id.bank_certification_et_bank_name) EditText etBankName;
    @Bind(R.id.bank_certification_et_card_number) EditText etCardNumber;
    @Bind(R.id.bank_certification_iv_front_identity_card) ImageView ivFrontIdentityCard;
    @Bind(R.id.bank_certification_iv_back_identity_card) ImageView ivBackIdentityCard;
    private SharedPreferencesUtils sharedPreferencesUtils;
    private NewUserInfoBean newUserInfoBean;
    private SelectPopupWindowAdapter selectPopupWindowAdapter;
    private int photoIndex;// 标记上传图片，1代表正面，2代表反面
    /**
     * Counts photos rejected by the dimension check in uploadImage.
     */
    private int invalidPhotoSize;
    /**
     * Compressed file paths waiting for upload, capped at 9; add throws IllegalStateException when
     * the queue is full.
     */
    private BlockingQueue<String> uploadQueue = new LinkedBlockingQueue<>(9);
    /**
     * Raw local paths waiting for compression, capped at 9; the background task's take blocks
     * until one is present.
     */
    private BlockingQueue<String> producerQueue = new LinkedBlockingQueue<>(9);
    private UploadManager uploadManager = new UploadManager();
    /**
     * Maps each generated storage object name to the local file it was made from; cleared by
     * initQueue.
     */
    private HashMap<String, String> photoMaps = new HashMap<>();
    /**
     * Counts uploadImage calls that found uploadQueue empty, which happens when compression
     * produced no bitmap.
     */
    private int photoBreakDownSize;
    /**
     * Set by onActivityResult and decremented once per photo outcome (uploaded, failed, invalid or
     * empty); the batch counts as finished only when it reaches 0 and both queues are empty.
     */
    private int photoSize;// 图片的总量
    /**
     * Counts photos whose storage upload completed with a non-OK response.
     */
    private int uploadFailurePhotoSize;
    /**
     * Path of the photo currently being uploaded; the upload callback and loadImage read it after
     * the upload, so the next uploadImage call replaces it.
     */
    private String imagePath;
    /**
     * Loop flag for the compression task; cleared when producerQueue empties and set again by
     * initQueue.
     */
    private boolean isRunning = true;
    /**
     * Storage keys from successful uploads, sent on submit; checkInputContent requires both unless
     * the user has already submitted.
     */
    private String idCardFrontKey;
    private String idCardBackKey;
    /**
     * Local paths of the uploaded card photos, written to preferences as a draft by saveBankData
     * and shown again by init.
     */
    private String idCardFrontLocalPath;
    private String idCardBackLocalPath;
    /**
     * Output file given to the camera app; onActivityResult queues its path.
     */
    private File imageFile;
    /**
     * Passed to the photo picker as "maxselectnum", limiting a pick to one image.
     */
    private static final int TAKE_PHOTO_SIZE = 1;

    @Override
    protected void init() {
        // Reuses the base title bar: the back text is hidden, the back image shown, and the save
        // label becomes the submit label.
        title.setText(getResources().getString(R.string.register_setting_page_bank_info_title_name));
        backTV.setVisibility(View.GONE);
        backimage.setVisibility(View.VISIBLE);
        saveTV.setText(getResources().getString(R.string.bank_certification_submit_title_name));

        sharedPreferencesUtils = SharedPreferencesUtils.getInstance(this, "login_info_preferences");
        // Read once here; checkInputContent later uses its submitted flag to decide whether ID
        // photos are required.
        newUserInfoBean = sharedPreferencesUtils.getNewUserInfo();
        // load saved bank info
        etAccountName.setText(newUserInfoBean.getBank_account_name() == null ? "" : "" + newUserInfoBean.getBank_account_name());
        etBankName.setText(newUserInfoBean.getBank_name() == null ? "" : "" + newUserInfoBean.getBank_name());
        etCardNumber.setText(newUserInfoBean.getBank_account_num() == null ? "" : "" + newUserInfoBean.getBank_account_num());
        idCardFrontLocalPath = newUserInfoBean.getIdCardFrontLocalPath();
        idCardBackLocalPath = newUserInfoBean.getIdCardBackLocalPath();

        if (newUserInfoBean.isSubmit()) {
            if (newUserInfoBean.getId_card_front_url() != null && !"".equals(newUserInfoBean.getId_card_front_url())) {
                ImageLoader.getInstance().displayImage("" + newUserInfoBean.getId_card_front_url(), ivFrontIdentityCard, MyApplication.options);
            } else {
                ivFrontIdentityCard.setBackgroundResource(R.drawable.front_identity_card_icon);
            }

            if (newUserInfoBean.getId_card_back_url() != null && !"".equals(newUserInfoBean.getId_card_back_url())) {
                ImageLoader.getInstance().displayImage("" + newUserInfoBean.getId_card_back_url(), ivBackIdentityCard, MyApplication.options);
            } else {
                ivBackIdentityCard.setBackgroundResource(R.drawable.front_identity_card_icon);
            }
        } else {
            if (!TextUtils.isEmpty(idCardFrontLocalPath)) {
                String idCardFrontLocalImg = "file://" + newUserInfoBean.getIdCardFrontLocalPath();
                ImageLoader.getInstance().displayImage("" + idCardFrontLocalImg, ivFrontIdentityCard, MyApplication.options);
            } else {
                ivFrontIdentityCard.setBackgroundResource(R.drawable.front_identity_card_icon);
            }

            if (!TextUtils.isEmpty(idCardBackLocalPath)) {
                String idCardBackLocalImg = "file://" + newUserInfoBean.getIdCardBackLocalPath();
                ImageLoader.getInstance().displayImage(idCardBackLocalImg, ivBackIdentityCard, MyApplication.options);
            } else {
                ivBackIdentityCard.setBackgroundResource(R.drawable.front_identity_card_icon);
            }
        }
        // Supplies the popup rows; clickItem treats position 0 as camera, 1 as picker and 2 as
        // cancel.
        selectPopupWindowAdapter = new SelectPopupWindowAdapter(this);
    }

    @OnClick ({R.id.bank_certification_iv_front_identity_card})
    public void clickFrontIdentityCard () {
        selectPhoto(FRONT_IDENTITY_CARD_TYPE); // 点击正面照
    }

    @OnClick (R.id.bank_certification_iv_back_identity_card)
    public void clickBackIdentityCard () {
        selectPhoto(BACK_IDENTITY_CARD_TYPE);// 点击背面照
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_certification;
    }

    @Override
    public void saveAll() {
        submit();
    }

    @Override
    public void imageBack() {
        saveBankData();
        finish();
    }

    /**
     * Rereads the stored user info and overwrites only the text fields that are non-empty, so
     * clearing a field keeps the previously stored value. Both ID card local paths are written
     * every time, even when null.
     */
    private void saveBankData() {
        // save or update data
        NewUserInfoBean userInfoBean = sharedPreferencesUtils.getNewUserInfo();
        String bankAccountName = etAccountName.getText().toString().trim();
        String bankAccountNum = etCardNumber.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        if (!TextUtils.isEmpty(bankAccountName)) {
            userInfoBean.setBank_account_name(bankAccountName);
        }
        if (!TextUtils.isEmpty(bankAccountNum)) {
            userInfoBean.setBank_account_num(bankAccountNum);
        }
        if (!TextUtils.isEmpty(bankName)) {
            userInfoBean.setBank_name(bankName);
        }
        userInfoBean.setIdCardFrontLocalPath(idCardFrontLocalPath);
        userInfoBean.setIdCardBackLocalPath(idCardBackLocalPath);
        sharedPreferencesUtils.saveNewUserInfo(userInfoBean);
    }

    /**
     * Resets all counters and both queues before a new selection so results from a previous batch
     * are not counted again; isRunning is set true so processPhoto's loop runs.
     */
    public void initQueue() {
        isRunning = true;
        photoSize = 0;
        uploadFailurePhotoSize = 0;
        photoBreakDownSize = 0;
        invalidPhotoSize = 0;
        photoMaps.clear();
        uploadQueue.clear();
        producerQueue.clear();
    }

    /**
     * Called from the compression task, so it runs off the main thread, and UI work here goes
     * through runOnUiThread. With a cached token it uploads at once; otherwise it checks the
     * network and user credentials, then requests fresh tokens and passes the response to
     * showTokenResult.
     */
    public void checkUploadToken (String bucketType) {
        String token = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getQiniuUploadToken(bucketType);
        if (token != null && !TextUtils.isEmpty(token)) {
            uploadImage(token);
        } else {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                runOnUiThread(() -> {
                    hideProgress();
                    CommonUtil.showShortToast(BankCertificationActivity.this, getResources().getString(R.string.app_network_available));
                });
                return;
            }
            String userId = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getUserId();
            String loginString = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getLoginString();
            // Without a user id or login string it returns without a message and leaves the
            // progress indicator as it is.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(loginString)) {
                return;
            }

            RequestManager requestManager = RequestManager.getInstance();
            // A TreeMap keeps the keys sorted; the signature is computed over the four entries
            // already present, before "sign" itself is added.
            TreeMap<String, String> params = new TreeMap<>();
            params.put("app_id", "raldadex_android");
            params.put("login_string", loginString);
            params.put("timestamp", CommonUtil.getTimestamp());
            params.put("user_id", userId);
            params.put("sign", CommonUtil.getSign(params));
            // Stays empty if encoding the parameters fails, and the request is still sent with it.
            String url = "";
            try {
                url = APIContext.makeURL(APIContext.getQiniuTokenUrl(), params);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            CustomRequest<QiniuTokenBean> qiniuTokenRequest =
                    new CustomRequest<>(Request.Method.GET, 1, url, QiniuTokenBean.class, null,
                            new Response.Listener<QiniuTokenBean>() {
                        @Override
                        public void onResponse(QiniuTokenBean response) {
                            showTokenResult(response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The failure toast reports the current photoSize as its count.
                            hideProgress();
                            String failureMsg = MessageFormat.format(getResources().getString(R.string.house_photo_upload_failed),
                                    photoSize);
                            CommonUtil.showShortToast(BankCertificationActivity.this, failureMsg);
                        }
                    });
            requestManager.addRequest(qiniuTokenRequest);
        }
    }

    /**
     * 提交用户信息
     */
    private void submit() {
        // Sends nothing unless every required field passes checkInputContent and the network is
        // available.
        if (checkInputContent()) {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
                return;
            }

            showProgress();

            // The request token is the stored user id and token joined by a colon.
            String token = sharedPreferencesUtils.getNewUserInfo().getId() + ":" +
                    sharedPreferencesUtils.getNewUserInfo().getToken();
            BankCertificationBean bankCertificationBean = new BankCertificationBean();
            bankCertificationBean.bank_account_name = etAccountName.getText().toString().trim();
            bankCertificationBean.bank_name = etBankName.getText().toString().trim();
            bankCertificationBean.bank_account_num = etCardNumber.getText().toString().trim();
            // These keys are null when no new photo was uploaded in this session, which
            // checkInputContent allows only for users who have already submitted.
            bankCertificationBean.id_card_front_key = idCardFrontKey;
            bankCertificationBean.id_card_back_key = idCardBackKey;
            bankCertificationBean.token = token;

            CustomRequest<NewUserInfoBean> request =
                    new CustomRequest<>(Request.Method.PUT,
                            1, APIContext.getHunterUsersUrl(),
                            NewUserInfoBean.class,
                            bankCertificationBean,
                            new Response.Listener<NewUserInfoBean>() {
                        @Override
                        public void onResponse(NewUserInfoBean response) {
                            hideProgress();
                            CommonUtil.showLongToast(BankCertificationActivity.this,
                                    getResources().getString(R.string.bank_certification_submit_success_notice_title_name));
                            // The stored token is copied onto the response and the submitted flag
                            // set before it replaces the stored user info, so the next init shows
                            // server URLs and skips the ID photo checks.
                            response.setToken(sharedPreferencesUtils.getNewUserInfo().getToken());
                            response.setSubmit(true);
                            sharedPreferencesUtils.saveNewUserInfo(response);
                            // Also records the id and token in the global customer info before the
                            // screen closes.
                            saveHunter(response.getId(), response.getToken());
                            finish();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure only the progress indicator is hidden and no message is
                            // shown.
                            hideProgress();
                        }
                    });
            RequestManager.getInstance().addRequest(request);
        }
    }

    /**
     * Returns false after the first failing check and shows that field's toast. The checks run in
     * this order: account name, bank name, card number, then (for users not yet submitted) front
     * path and key, then back path and key. For example, with a name filled and the bank name
     * empty, only the bank name toast appears.
     */
    private boolean checkInputContent() {
        boolean result = false;
        String accountName = etAccountName.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String cardNumber = etCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(accountName)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.
                    bank_certification_account_name_empty_notice_title_name));
        } else if (TextUtils.isEmpty(bankName)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.bank_certification_bank_name_empty_notice_title_name));
        } else if (TextUtils.isEmpty(cardNumber)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.bank_certification_bank_card_empty_notice_title_name));
        } else {
            if (!newUserInfoBean.isSubmit()) {
                if (TextUtils.isEmpty(idCardFrontLocalPath) || TextUtils.isEmpty(idCardFrontKey)) {
                    CommonUtil.showShortToast(this, getResources().getString(R.string.bank_certification_id_card_front_empty_notice_title_name));
                } else if (TextUtils.isEmpty(idCardBackLocalPath) || TextUtils.isEmpty(idCardBackKey)) {
                    CommonUtil.showShortToast(this, getResources().getString(R.string.bank_certification_id_card_back_empty_notice_title_name));
                } else {
                    result = true;
                }
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Stores the user id as the hunter id and the token as its login string in the global data
     * holder.
     */
    public void saveHunter(String userid, String token) {
        HunterBean hunterBean = new HunterBean();
        hunterBean.setHunterId(userid);
        hunterBean.setLogin_string(token);
        GlobalData.getInstance().setCustomerInfo(hunterBean);
    }

    /**
     * Acts only when the response code is "0" and data is present. Every returned token is cached
     * under its bucket name, and the token named "file-private" is passed to uploadImage; if no
     * entry has that name, an empty string is passed. Any other code leaves the progress indicator
     * shown.
     */
    private void showTokenResult(QiniuTokenBean response) {
        if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
            String publicBucket = "";
            if (response.getData() != null) {
                for (QiniuTokenBean.DataEntity entry : response.getData()) {
                    String bucketType = entry.getName();
                    String token = entry.getToken();
                    SharedPreferencesUtils.getInstance(this, "login_info_preferences")
                            .saveQiniuUploadToken(bucketType, token);
                    if ("file-private".equals(bucketType)) {
                        publicBucket = token;
                    }
                }
                uploadImage(publicBucket);
            }
        }
    }

    /**
     * photoIndex is set before the popup opens because the later upload callback uses it to choose
     * between the front and back fields.
     */
    public void selectPhoto (int type) {
        photoIndex = type;
        CommonUtil.showPopupWindow(this, new ListHolder(), selectPopupWindowAdapter, Gravity.BOTTOM, null,
                (DialogPlus dialogPlus, Object item, View view, int position) ->
                    clickItem(dialogPlus, position)
                , null, null);
    }

    /**
     * Each choice dismisses the popup. Camera and picker both reset the batch state first and
     * launch with request codes 100 and 101, which onActivityResult matches.
     */
    private void clickItem(DialogPlus dialogPlus, int position) {
        switch (position) {
            case 0:
                initQueue();
                Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    // Creates the camera's output file; if this throws IOException the camera is
                    // not launched, but the popup is still dismissed.
                    imageFile = ImageUtils.saveImage();
                    takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                    // When no app can handle the capture intent, nothing is launched.
                    if (takeIntent.resolveActivity(getPackageManager()) != null) {
                        turnToActivity(takeIntent, 100);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dialogPlus.dismiss();
                break;
            case 1:
                initQueue();
                Intent pickIntent = new Intent(this, PhotoPickerActivity.class);
                pickIntent.putExtra("maxselectnum", TAKE_PHOTO_SIZE);
                turnToActivity(pickIntent, 101);
                dialogPlus.dismiss();
                break;
            case 2:
                dialogPlus.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (imageFile != null) {
                    showProgress();
                    producerQueue.add(imageFile.getPath());
                    photoSize = 1;
                    processPhoto();
                }
            } else if (requestCode == 101) {
                if (data != null) {
                    showProgress();
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("selectedPhotos");
                    // When the picker returns no list, nothing is queued and processPhoto is not
                    // started.
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        photoSize = selectedPhotos.size();
                        // 将本地图片添加到工作队列中
                        for (String params : selectedPhotos) {
                            producerQueue.add(params);
                        }
                        processPhoto();
                    }
                }
            }
        }
    }

    /**
     * Queues a task that takes one path at a time, compresses it with ImageUtils.ratio using 1200
     * and 900, saves the result and adds it to uploadQueue. After each path it calls
     * checkUploadToken, so there is one upload attempt per photo, and it stops once producerQueue
     * is empty.
     */
    private void processPhoto() {
        Runnable myTask = () -> {
            while (isRunning) {
                try {
                    // 对根据路径取出的相片进行压缩
                    Bitmap mBitmap = ImageUtils.ratio(producerQueue.take(), 1200f, 900f);
                    // A null bitmap queues nothing, but the token check still runs, so uploadImage
                    // finds an empty queue and counts the photo in photoBreakDownSize.
                    if (mBitmap != null) {
                        // 将mBitmap转换成一个具体的文件位置
                        String path = ImageUtils.saveImage(mBitmap, 100, 300);
                        // 图片存入上传队列
                        uploadQueue.add(path);
                    }
                    checkUploadToken("file-private");
                    if (producerQueue.isEmpty()) {
                        // Ends the loop; the flag stays false until initQueue runs for the next
                        // selection.
                        isRunning = false;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        TaskManager.getInstance().addTask(myTask);
    }

    /**
     * Takes at most one path per call, using take only after checking the size so it does not
     * block. An empty queue counts as a broken photo. For example, if one picked photo yields no
     * bitmap, photoSize goes from 1 to 0 and photoBreakDownSize to 1; with both queues empty, the
     * progress indicator is hidden and a toast with count 1 is shown.
     */
    public void uploadImage (String token) {
        try {
            if (uploadQueue.size() > 0) {
                imagePath = uploadQueue.take();
            } else {
                imagePath = "";
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(imagePath)) {
            // Photos that fail the 550 and 412 dimension check are counted as invalid and not
            // uploaded.
            if (!ImageUtils.isAvailableDimension(imagePath, 550f, 412f)) {
                showPhotoInvalidMessage();
            } else {
                // Generates the storage object name and records it against the local path before
                // uploading.
                String imageName = ImageUtils.getImageName(1);
                photoMaps.put(imageName, imagePath);
                LogUtils.debug("--->imageName", imageName);

                executeUpload (token, imageName);
            }
        } else {
            photoBreakDownSize++;
            photoSize--;
            if (producerQueue.isEmpty() && uploadQueue.isEmpty() && photoSize == 0) {
                hideProgress();
                if (photoBreakDownSize > 0) {
                    String errorMsg = MessageFormat.format(getResources().getString(R.string.photo_break_down_notice_title_name), photoBreakDownSize);
                    // Posted to the UI thread because this method can run on the compression
                    // task's thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadImage();
                            CommonUtil.showShortToast(BankCertificationActivity.this, errorMsg);
                        }
                    });
                }
            }
        }
    }

    private void executeUpload(String token, String imageName) {
        // Uploads imagePath under imageName with the given token and no extra options; the handler
        // runs when the storage call finishes.
        uploadManager.put(imagePath, imageName, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the returned key and the current imagePath are stored in the front or
                // back fields according to photoIndex, and the image is shown once the batch is
                // finished.
                if (info.isOK()) {
                    photoSize--;
                    if (photoIndex == FRONT_IDENTITY_CARD_TYPE) {
                        idCardFrontKey = key;
                        idCardFrontLocalPath = imagePath;
                    } else if (photoIndex == BACK_IDENTITY_CARD_TYPE) {
                        idCardBackKey = key;
                        idCardBackLocalPath = imagePath;
                    }

                    if (producerQueue.isEmpty() && uploadQueue.isEmpty() && photoSize == 0) {
                        hideProgress();
                        loadImage();
                    }
                } else {
                    // On failure the photo is counted and photoSize still decremented, so the
                    // batch can finish.
                    uploadFailurePhotoSize++;
                    photoSize--;
                    if (producerQueue.isEmpty() && uploadQueue.isEmpty() && photoSize == 0) {
                        hideProgress();
                    }
                }

                // When the batch is finished, one toast is shown for each non-zero counter. For
                // example, a single photo whose upload fails leaves uploadFailurePhotoSize at 1
                // and photoSize at 0, which produces the upload failure toast with count 1.
                if (producerQueue.isEmpty() && uploadQueue.isEmpty() && photoSize == 0) {
                    if (uploadFailurePhotoSize > 0) {
                        String failureMsg = MessageFormat.format(getResources().getString(R.string.house_photo_upload_failed),
                                uploadFailurePhotoSize);
                        CommonUtil.showShortToast(BankCertificationActivity.this, failureMsg);
                    }

                    if (photoBreakDownSize > 0) {
                        String errorMsg = MessageFormat.format(getResources().getString(R.string.photo_break_down_notice_title_name), photoBreakDownSize);
                        CommonUtil.showShortToast(BankCertificationActivity.this, errorMsg);
                    }

                    if (invalidPhotoSize > 0) {
                        String invalidMsg = MessageFormat.format(getResources().getString(R.string.photo_invalid_notice_title_name), invalidPhotoSize);
                        CommonUtil.showShortToast(BankCertificationActivity.this, invalidMsg);
                    }
                }
            }
        }, null);
    }

    /**
     * Counts the rejected photo and, if it was the last one outstanding, hides the progress
     * indicator and posts the break-down and invalid toasts to the UI thread.
     */
    private void showPhotoInvalidMessage() {
        invalidPhotoSize++;
        photoSize--;
        if (producerQueue.isEmpty() && uploadQueue.isEmpty() && photoSize == 0) {
            hideProgress();

            if (photoBreakDownSize > 0) {
                String errorMsg = MessageFormat.format(getResources().getString(R.string.photo_break_down_notice_title_name), photoBreakDownSize);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtil.showShortToast(BankCertificationActivity.this, errorMsg);
                    }
                });
            }

            if (invalidPhotoSize > 0) {
                String invalidMsg = MessageFormat.format(getResources().getString(R.string.photo_invalid_notice_title_name), invalidPhotoSize);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtil.showShortToast(BankCertificationActivity.this, invalidMsg);
                    }
                });
            }
        }
    }

    private void loadImage() {
        String _imagePath = "file://" + imagePath;
        if (photoIndex == FRONT_IDENTITY_CARD_TYPE) {
            ImageLoader.getInstance().displayImage(_imagePath, ivFrontIdentityCard, MyApplication.options);
        } else if (photoIndex == BACK_IDENTITY_CARD_TYPE) {
            ImageLoader.getInstance().displayImage(_imagePath, ivBackIdentityCard, MyApplication.options);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveBankData();
            finish();
            result = false;
        }
        return result;
    }
}
