/*
 * Scales local images, uploads the copies to Qiniu cloud storage, and reports each result to the
 * calling activity, with summary toasts at the end. startUploadTask drains a caller-supplied queue
 * on a background task and saves a scaled copy of each image into the bounded uploadQueue. It then
 * calls checkUploadToken once per image, which either uploads at once with a cached token or
 * fetches a fresh token and then uploads. uploadImage takes one path per call, so each image is
 * paired with one token check. All state is static and shared across calls, and the Context must
 * be a BaseActivity that also implements UploadPhotoListener.
 */
package cn.raldadex.apps.citymanager.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.QiniuTokenBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.model.UploadPhotoListener;
import cn.raldadex.apps.citymanager.ui.BaseActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

public class PhotoUtil {

	// 是否启动上传队列
	private static boolean isRunning = true;
	/**
	 * Number of paths in the producer queue when startUploadTask began.
	 */
	private static int photoSize;
	/**
	 * Uploads that failed with a status other than 614; shown in the summary toast.
	 */
	private static int uploadFailurePhotoSize;
	/**
	 * Calls to uploadImage that found no path, such as when a source image gave no bitmap and
	 * nothing was queued.
	 */
	private static int photoBreakDownSize;
	/**
	 * Scaled images rejected by the 550 by 412 dimension check and not uploaded.
	 */
	private static int invalidPhotoSize;
	private static int position = 0;
	private static int mode;
	private static int outPosition;
	private static int photoArrayPosition;
	// 房源Id
	private static int houseId;
	private static String imagePath;
	private static File imageFile;
	private static UploadManager uploadManager = new UploadManager();
	/**
	 * Maps the upload key (file name) to the local path, so the completion handler can delete the
	 * scaled copy after success.
	 */
	private static HashMap<String, String> photoMaps = new HashMap<String, String>();
	/**
	 * Holds at most 9 scaled paths; add throws IllegalStateException if a tenth is added while
	 * full.
	 */
	private static BlockingQueue<String> uploadQueue = new LinkedBlockingQueue<String>(9);        
	private static UploadOptions uploadOptions = new UploadOptions(null, null, true, null, null);

	/**
	 * 初始化队列
	 */
	public static void initQueue(){
		// Clears the counters and queues that the summary toasts read, so counts from an earlier
		// run do not carry over.
		isRunning = true;
		photoSize = 0;
		uploadFailurePhotoSize = 0;
		photoBreakDownSize = 0;
		invalidPhotoSize = 0;
		photoMaps.clear();
		uploadQueue.clear();
	}

	/**
	 * 启动图片上传线程
	 */
	public static void startUploadTask(final Context context, final BlockingQueue<String> producerQueue) {
		initQueue();
		// Read before the worker starts taking, so it counts every path handed in.
		photoSize = producerQueue.size();
		TaskManager.getInstance().addTask(new Runnable() {
			@Override
			public void run() {
				while (isRunning) {
					try {
						// take blocks until a path arrives; the loop ends only after a take leaves
						// the producer queue empty.
						String imgPath = producerQueue.take();
						File tempFile = new File(imgPath.trim());
						// This name becomes the saved file's name and later the Qiniu key.
						String fileName = Utils.getUUID(context) + tempFile.getName();
						Bitmap mBitmap = ImageUtils.ratio(imgPath, 1200f, 900f);

						// A null bitmap queues nothing, but the token check below still runs, so
						// the matching uploadImage call finds no path and counts a break-down
						// photo.
						if (mBitmap != null) {
							String path = ImageUtils.saveImage(mBitmap, 100, 300, fileName);
							uploadQueue.add(path);
						}
						// Each check leads to at most one uploadImage call: either the
						// cached-token call or the one after a fresh token arrives.
						checkUploadToken(context, "hunter-photo");

						if (producerQueue.isEmpty()) {
							isRunning = false;
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				}
			}
		});
	}

	/**
	 * 验证七牛上传token是否可用
	 */
	public static void checkUploadToken(final Context context, String bucketName) {
		final String token = SharedPreferencesUtils.getInstance(context, "login_info_preferences").getQiniuUploadToken(bucketName);
		
		// With no network nothing is uploaded, and the scaled path stays in uploadQueue.
		if (!NetworkUtil.isNetworkAvailable(context.getApplicationContext())) {
			showErrorMessage(context,
					context.getResources().getString(R.string.app_network_available));
		} else {
			// A cached token starts the upload now; the request below still refreshes the stored
			// tokens but will not upload again.
			if (token != null && !TextUtils.isEmpty(token)) {
				uploadImage(context, token);
			}
			String userId = SharedPreferencesUtils.getInstance(context.getApplicationContext(), "login_info_preferences").getUserId();
			String loginString = SharedPreferencesUtils.getInstance(context.getApplicationContext(),
					"login_info_preferences").getLoginString();
			if (userId != null && !TextUtils.isEmpty(userId) && loginString != null && !TextUtils.isEmpty(loginString)) {
				RequestManager requestManager = RequestManager.getInstance();
				// TreeMap keeps the keys sorted, and sign is computed over the other four entries
				// before it is added.
				TreeMap<String, String> params = new TreeMap<String, String>();
				params.put("app_id", "YOUR_APP_ID");
				params.put("login_string", loginString);
				params.put("timestamp", CommonUtil.getTimestamp());
				params.put("user_id", userId);
				params.put("sign", CommonUtil.getSign(params));

				String url = "";
				try {
					// If encoding fails, url stays empty and the request is still queued.
					url = APIContext.makeURL(APIContext.getQiniuTokenUrl(), params);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				CustomRequest<QiniuTokenBean> qiniuTokenRequest = new CustomRequest<QiniuTokenBean>(Request.Method.GET,
						1, url, QiniuTokenBean.class, null, new Response.Listener<QiniuTokenBean>() {

							@Override
							public void onResponse(QiniuTokenBean qiniuTokenBean) {
								if (!TextUtils.isEmpty(qiniuTokenBean.getCode())) {
									if ("0".equals(qiniuTokenBean.getCode())) {
									    String qiniuToken = "";
										if (qiniuTokenBean.getData() != null) {
											// Every returned token is stored under its bucket
											// name; only the hunter-photo token is used for this
											// upload.
											for (QiniuTokenBean.DataEntity dataEntity : qiniuTokenBean.getData()) {
												String name = dataEntity.getName();
												String token = dataEntity.getToken();
												SharedPreferencesUtils.getInstance(context.getApplicationContext(), "login_info_preferences").saveQiniuUploadToken(name, token);
												if ("hunter-photo".equals(name)) {
													qiniuToken = token;	
												}
											}
											
											// This token is the cached one from the enclosing
											// method, not the loop variable. The fresh token is
											// used only when no cached token already triggered an
											// upload.
											if(TextUtils.isEmpty(token)){
											    uploadImage(context, qiniuToken);
											}
										}
										
									}
								}
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError volleyError) {
								// Shown only when no cached-token upload went ahead; the count of
								// 1 is the single image this check was for.
								if (TextUtils.isEmpty(token)) {
									String title = MessageFormat.format(context.getResources().getString(
											R.string.house_photo_upload_failed), 1);
									showErrorMessage(context, title);
								}
							}
						});
				requestManager.addRequest(qiniuTokenRequest);
			}
		}

	}

	/**
	 * 上传图片
	 */
	public static void uploadImage(final Context context, String token) {
		String imagePath = "";
		try {
			
			// Checking the size first keeps take from blocking; an empty queue leaves imagePath
			// empty.
			if(uploadQueue.size() > 0){
			    imagePath = uploadQueue.take();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		if (!TextUtils.isEmpty(imagePath)) {
		    // Images that fail ImageUtils.isAvailableDimension with 550 and 412 are counted and
		    // skipped; the notices appear once the queue is empty.
		    if(!ImageUtils.isAvailableDimension(imagePath, 550f, 412f)){
		        invalidPhotoSize++;
		        
		        if (uploadQueue.isEmpty()) {
                    if (photoBreakDownSize > 0) {
                        String title = MessageFormat.format(context.getResources().getString(
                                R.string.photo_break_down_notice_title_name), photoBreakDownSize);
                        showErrorMessage(context, title);
                    }
                    
                    if(invalidPhotoSize > 0){
                        String title = MessageFormat.format(context.getResources().getString(
                                R.string.photo_invalid_notice_title_name), invalidPhotoSize);
                        showErrorMessage(context, title);
                    }
                }
            } else {
    			// The file name is the key both in Qiniu and in photoMaps, so the completion
    			// handler can find the local copy.
    			final String key = new File(imagePath).getName();
    			photoMaps.put(key, imagePath);
    			uploadManager.put(imagePath, key, token, new UpCompletionHandler() {
    				@Override
    				public void complete(String key, ResponseInfo info, JSONObject response) {
    
    					// Success deletes the local scaled copy. Status 614 is reported to the
    					// listener but not counted in uploadFailurePhotoSize.
    					if (info.isOK()) {
    						ImageUtils.deleteFile(photoMaps.get(key));
    						((UploadPhotoListener) context).uploadSuccess(key, info, response);
    					} else if (info.statusCode == 614) {
    						((UploadPhotoListener) context).uploadFail(key, info, response);
    					} else {
    						uploadFailurePhotoSize++;
    						((UploadPhotoListener) context).uploadFail(key, info, response);
    					}
    
    					// The summaries fire whenever a completion sees the queue empty, so they
    					// show the counts at that moment and can repeat for later completions.
    					if (uploadQueue.isEmpty()) {
    						if (uploadFailurePhotoSize > 0) {
    							String title = MessageFormat.format(context.getResources().getString(
    									R.string.house_photo_upload_failed), uploadFailurePhotoSize);
    							showErrorMessage(context, title);
    						}
    
    						if (photoBreakDownSize > 0) {
    							String title = MessageFormat.format(context.getResources().getString(
    									R.string.photo_break_down_notice_title_name), photoBreakDownSize);
    							showErrorMessage(context, title);
    						}
    						
    						if(invalidPhotoSize > 0){
    	                        String title = MessageFormat.format(context.getResources().getString(
    	                                R.string.photo_invalid_notice_title_name), invalidPhotoSize);
    	                        showErrorMessage(context, title);
    	                    }
    					}
    				}
    			}, uploadOptions);
            }
		} else {
			// For example, if three paths are handed in and one gives no bitmap, only two paths
			// are queued, so the third uploadImage call finds none and photoBreakDownSize becomes
			// 1.
			photoBreakDownSize++;

			if (uploadQueue.isEmpty() && photoBreakDownSize > 0) {
				String title = MessageFormat.format(
						context.getResources().getString(R.string.photo_break_down_notice_title_name), photoBreakDownSize);
				showErrorMessage(context, title);
			}
		}
	}

	/**
	 * Hides the activity's progress indicator on the calling thread, then posts the toast to the
	 * UI thread, because the worker task and upload callbacks call this from their own threads.
	 */
	public static void showErrorMessage(final Context context, final String title) {
		((BaseActivity) context).hideProgress();
		((BaseActivity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CommonUtil.showShortToast(context.getApplicationContext(), title);
			}
		});
	}
}
