/*
 * Tracks the image uploads for one NewFishBean and, once each pending image has reported back,
 * either submits the fish to the server or saves it as failed. The constructor puts every image
 * whose uploadState is not 1 into the need list and sets a countdown to that count. The upload
 * library asks getFileKey for each path, then calls uploadSuccess or uploadFail per key; both
 * record state 1 or 2 on the matching path and decrement the countdown. At zero, any image in
 * state 2 leads to saving the bean with state 2, otherwise createFish sends it and
 * CreateFishListener handles the server's answer.
 */
package cn.raldadex.apps.citymanager.ui.newfish.manager;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.ui.fiiishdetail.FiiishDetailBean;
import cn.raldadex.apps.citymanager.ui.newfish.bean.NewFishBean;
import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;
import cn.raldadex.apps.citymanager.util.LogUtils;

import com.android.volley.VolleyError;
import com.raldadex.library.uploadphoto.UploadPhotoManager;
import com.raldadex.library.uploadphoto.util.UploadPhotoListener;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class SendFish implements UploadPhotoListener {
    /**
     * Countdown of images whose upload has not yet reported success or failure; it starts at the
     * number of images not already in state 1.
     */
    private AtomicInteger mInitFailedSize = new AtomicInteger();
    private NewFishBean mBean;
    /**
     * Images queued for this send, filled only in the constructor and handed out by reference
     * through getNeedList.
     */
    private ArrayList<UploadBean> mNeedUploadList;
    public SendFish(NewFishBean bean) {
        this.mBean = bean;
        this.mNeedUploadList = new ArrayList<>();
        setFailedSize(getInitFailedData(bean));
    }

    /**
     * Collects every image not yet in state 1 (state 0 and state 2 alike) and returns how many it
     * added; for states [1, 0, 2] the need list holds the last two and the result is 2. A null
     * bean or an empty path list gives 0.
     */
    private int getInitFailedData(NewFishBean bean) {
        int failedSize = 0;
        if (bean != null && bean.mPaths != null && bean.mPaths.size() != 0 ) {
            ArrayList<UploadBean> list = bean.mPaths;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).uploadState != 1) {
                    mNeedUploadList.add(list.get(i));
                    failedSize++;
                }
            }
        }
        return failedSize;
    }
    public ArrayList<UploadBean> getNeedList() {
        return mNeedUploadList;
    }
    public void setFailedSize(int len) {
        this.mInitFailedSize.set(len);
    }
    public int getFailedSize() {
        return this.mInitFailedSize.get();
    }
    private ArrayList<UploadBean> getPaths() {
        // Yields null when either the bean or its path list is missing, which is why callers guard
        // the length with a null check.
        return (mBean == null || mBean.mPaths == null) ? null : mBean.mPaths;
    }
    /**
     * 得到上传图片的压缩路径 根据上传图片的原始路径
     *
     * @param path: 图片的原始路径
     * @return path: 图片的压缩路径
     */
    @Override
    public String getCompressionFilePath(String path) {
        // Returns the original path unchanged, so the file is uploaded without a separate
        // compressed copy.
        return path;
    }

    /**
     * 获取回调的fileKey
     */
    @Override
    public String getFileKey(String path) {
        // Finds the key by exact, case-sensitive path match, taking the first match; an empty path
        // or a path with no match yields "".
        if (!TextUtils.isEmpty((path))) {
            String fileKey = "";
            int len = getPaths() == null ? 0 : getPaths().size();
            for (int i = 0; i < len; i++) {
                if (path.equals(getPaths().get(i).path)) {
                    return getPaths().get(i).fileKey;
                }
            }
            return fileKey;
        }
        return "";
    }

    /**
     * 图片上传完成/成功回调
     *
     * @param key:      上传的fileKey -- 可区分图片
     * @param info:     上传结果信息 ResponseInfo
     * @param response: 上传返回json数据
     */
    @Override
    public void uploadSuccess(String key, ResponseInfo info, JSONObject response) {
        updateImgPaths(key, 1);
        LogUtils.debug(CreateFishCacheManager.class.getName(), "uploadSuccess key  : " + key + "  info : " + info.isOK()  + "  response : " + response.toString());
    }


    /**
     * 图片上传失败回调
     *
     * @param key:      上传的fileKey -- 可区分图片
     * @param info:     上传结果信息 ResponseInfo
     * @param response: 上传返回json数据
     */
    @Override
    public void uploadFail(String key, ResponseInfo info, JSONObject response) {
        //图片上传失败
        updateImgPaths(key, 2);

        LogUtils.debug(CreateFishCacheManager.class.getName(), "uploadFail key  : " + key + "  info : " + info.isOK()  + "  response : " + response);
    }

    /**
     * 图片上传进度回调
     *
     * @param key : 上传的fileKey -- 可区分图片
     * @param percent : 上传的百分比 0~100.0
     */
    @Override
    public void uploadProgress(String key, double percent) {
        LogUtils.debug(SendFish.class.getName(), "uploadProgress key  : " + key + "  percent : " + percent);
    }
    /**
     * Maps the upload key back to a local path through UploadPhotoManager's photo map, then
     * records the state on the first bean path that matches case-insensitively. The countdown
     * drops before the lookup, so a key whose path matches nothing still counts toward completion;
     * every callback then re-checks whether the fish can be sent.
     */
    private void updateImgPaths(String key, int state) {
        String path = UploadPhotoManager.getPhotoMaps().get(key);

        setFailedSize(getFailedSize() - 1);

        int len = getPaths() == null ? 0 : getPaths().size();
        for (int i = 0; i < len; i++) {
            if (!TextUtils.isEmpty(path) && path.equalsIgnoreCase(getPaths().get(i).path)) {
                getPaths().get(i).uploadState = state;
                break;
            }
        }
        sendNewFish();
    }
    private void sendNewFish() {
        // 如果该结构失败个数为0，则再去判断是否全部上传成功则进行创建，反之则保存该鱼
        if (getFailedSize() <= 0) {
            // failedCount scans all of the bean's images for state 2; with three images reported
            // as 1, 2, 1 it returns 1, so the fish is saved rather than created.
            if (failedCount() == 0) {
                LogUtils.debug(CreateFishCacheManager.class.getName(), "开始创建fish，并发送fish");
                createFish(mBean);
            } else {
                LogUtils.debug(CreateFishCacheManager.class.getName(), "有图片上传失败11");
                saveFailedFish(mBean);
            }
        }
    }

    private int failedCount() {
        int count = 0;
        int len = getPaths().size();
        for (int i = 0; i < len; i++) {
            if (getPaths().get(i).uploadState == 2) {
                count++;
            }
        }
        return count;
    }

    /**
     * Marks the whole fish as failed (state 2) and persists it through the cache manager.
     */
    private void saveFailedFish(NewFishBean bean) {
        if (bean != null) {
            bean.state = 2;
            CreateFishCacheManager.getInstance().saveFishSync(bean);
        }
    }

    /**
     * Sends the bean's submit payload; the result arrives in a CreateFishListener bound to the
     * same bean.
     */
    public void createFish(final NewFishBean submit) {
        APIClient.createFiiish(submit.submit, new CreateFishListener(submit));
    }
    /**
     * Static nested listener that keeps only the bean it reports on, with no link back to the
     * SendFish that created it.
     */
    static class CreateFishListener implements HunterRespListener<FiiishDetailBean> {

        NewFishBean _submit;

        public CreateFishListener(NewFishBean submit) {
            _submit = submit;
        }

        private CreateFishCacheManager getManager() {
            return CreateFishCacheManager.getInstance();
        }

        @Override
        public void onRespSuccess(FiiishDetailBean response) {
            if (null != getManager() && null != _submit) {
                // On success the bean is marked state 1, its cached copy is deleted and it leaves
                // UploadManager's sending queue, so getQueue no longer lists it.
                _submit.state = 1;
                getManager().deleteFishSync(_submit);
                UploadManager.getInstance().removeSendingQueue(_submit);
            }
        }

        @Override
        public void onRespFail(FiiishDetailBean response) {
            // A server-reported failure and a network error (below) both end in the same save with
            // state 2.
            saveFailedFish(_submit);
        }

        @Override
        public void onVolleyError(VolleyError err) {
            saveFailedFish(_submit);
        }

        private void saveFailedFish(NewFishBean bean) {
            if (bean != null && getManager() != null) {
                bean.state = 2;
                CreateFishCacheManager.getInstance().saveFishSync(bean);
            }
        }
    }

}
