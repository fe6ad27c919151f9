/*
 * Binds a photo-upload cell: onBind reads the cell's stored photos through protocolController,
 * converts each one to the component's photo type with its review-failure message attached,
 * appends failed uploads cached earlier, and hands the list and an upload config to the
 * PhotoComponent. The holder registers itself as three component listeners, so the component calls
 * back for server etags, for the full photo list after each change, and for the upload-completed
 * state. Failed photos and the default upload config are shared through ACache under keys built
 * from fixed prefixes, taskID and the data router. The completion state lives in the static
 * CommonUtils.isPhotoUploadCompleted.
 */
package cn.raldadex.apps.citymanager.viewholder;

import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.taskcell.HotelInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.SignInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.configbean.PhotoDefaultConfig;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.PhotoComponent;
import cn.raldadex.hunter.model.PhotoUploadConfigModel;
import cn.raldadex.hunter.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片components于holder的连接
 */
public class PhotoComponentHolder extends BaseViewHolder<ItemBean> implements PhotoComponent.AddPhotoEtagListener, PhotoComponent.ReceiverPhotoDataListener, PhotoComponent.PhotoUploadCompletedListener {


    /**
     * Component view this holder drives; the same object is passed to super as the item view.
     */
    private PhotoComponent mPhotoComponent;


    /**
     * Photos of the bound cell in this app's PhotoBean type; onBind replaces it when parsing
     * yields a List, and onReceiverPhotoData rebuilds it on every change.
     */
    private ArrayList<PhotoBean> mPhotoList = new ArrayList<>();

    /**
     * String form of the parsed task ID, used inside the failed-upload ACache key, so onBind reads
     * back what onReceiverPhotoData stored when the router it received equals the cell value.
     */
    private String taskID;//数据存储要用

    /**
     * Localised label given to the component as its verify-failed text; read once in the
     * constructor.
     */
    private String failedReason;

    /**
     * ACache key for the PhotoDefaultConfig; every bind overwrites the single entry.
     */
    public static final String PHOTO_DEFAULT_CONFIG = "photo_default_config";

    /**
     * Prefix of the failed-upload ACache key; the full key is this prefix, then taskID, then the
     * data router.
     */
    public static final String UPLOAD_FAIL_DATA = "_upload_fail_data";


    public PhotoComponentHolder(PhotoComponent photoComponentView) {
        super(photoComponentView);
        mPhotoComponent = photoComponentView;
        failedReason = Utils.getString(mPhotoComponent.getContext(), "verification_failed_reason");
    }

    @Override
    public void onBind(ItemBean itemBean) {
        // Stored so the listener callbacks and buildPhotoUploadConfigModel work on the cell that
        // was bound last.
        mItemBean = itemBean;

        //获取数据
        String value = itemBean.getValue();
        // The cell value path resolves to its stored data; only a List result is taken as the
        // photo list.
        Object data = protocolController.parseProtocol(value);
        if (data != null && data instanceof List) {
            mPhotoList = (ArrayList) data;
        }

        //获取要存储的key
        taskID = protocolController.parseProtocol(itemBean.getTaskID()) + "";

        //设置错误消息
        HashMap<String, String> errorMsg = Utils.getPhotoErrorMsg(value, protocolController);
        //把要组件传入的图片数据重新组织
        ArrayList<com.raldadex.library.uploadphoto.bean.PhotoBean> components = new ArrayList<>();
        // Copies each stored photo into the component's PhotoBean and looks up its review-failure
        // message by file_key; photos without an entry get null.
        if (mPhotoList != null && mPhotoList.size() > 0) {
            for (int i = 0; i < mPhotoList.size(); i++) {
                com.raldadex.library.uploadphoto.bean.PhotoBean componentPhoto = new com.raldadex.library.uploadphoto.bean.PhotoBean();
                PhotoBean photoBean = mPhotoList.get(i);
                componentPhoto.file_key = photoBean.file_key;
                componentPhoto.large_url = photoBean.large_url;
                componentPhoto.url = photoBean.url;
                componentPhoto.etag = photoBean.etag;
                componentPhoto.reviewFailDetailMsg = errorMsg.get(componentPhoto.file_key);
                components.add(componentPhoto);
            }
        }

        // Failed uploads saved by onReceiverPhotoData, keyed with the cell value as router, are
        // appended after the stored photos, so they reappear on rebinding even though they were
        // never written to the protocol data.
        ArrayList<com.raldadex.library.uploadphoto.bean.PhotoBean> failList = (ArrayList<com.raldadex.library.uploadphoto.bean.PhotoBean>) ACache.get(mPhotoComponent.getContext()).getAsObject(UPLOAD_FAIL_DATA + taskID + mItemBean.getValue());
        if (failList != null && failList.size() > 0) {
            components.addAll(failList);
        }

        //获取各个title等id
        String title = "";
        String content = "";
        ItemBean.TopViewBean topView = itemBean.getTopView();
        // Without a top view, title and content stay empty strings.
        if (topView != null) {
            title = protocolController.parseProtocol(topView.getTitle()) + "";
            content = protocolController.parseProtocol(topView.getContent()) + "";
        }

        // This tag names the photo view and also keys the meta entry added below.
        String photoTag = Utils.getLastWordByDot(value);
        String photoMeta = protocolController.parseProtocol(value, true) + "";

        //设置组件传递要回传的数据
        mPhotoComponent.setTitle(title)
                .setContent(content)
                .setAddTitle(Utils.getString(mPhotoComponent.getContext(), "translate_3_0_dian_ji_tian_jia_an_niu_shangchuanzhao_pian"))
                .setDataRouter(value)
                .setVerifyFailedStr(failedReason)
                .setAddPhotoEtagListener(this)
                .setReceiverPhotoDataListener(this)
                .setPhotoUploadCompletedListener(this)
                .setPhotoViewTag(photoTag)
                .addMeta(photoTag, photoMeta);

        // Registers validation with an empty error string; review failures reach the component per
        // photo through reviewFailDetailMsg instead.
        setValidateListener(mPhotoComponent, "");

        //重新封装值对象传递到view中
        PhotoUploadConfigModel photoUploadConfigModel = buildPhotoUploadConfigModel();

        mPhotoComponent.setPhotoBeanList(components, photoUploadConfigModel);
    }

    /**
     * Builds the upload config from the bound cell's min size, media type and default-item checks
     * and messages, and stores the overlapping subset as a PhotoDefaultConfig in ACache; requires
     * mItemBean to be set and getDefaultItem to return an object.
     */
    private PhotoUploadConfigModel buildPhotoUploadConfigModel() {
        ItemBean.DefaultItemBean defaultItem = mItemBean.getDefaultItem();
        PhotoUploadConfigModel photoUploadConfigModel = new PhotoUploadConfigModel.Builder()
                .setDebug(true)
                .setMediaType(mItemBean.getPhotoType())
                .setMinHeight(mItemBean.getMinHeight())
                .setMinWidth(mItemBean.getMinWidth())
                .setCheckExif(defaultItem.isCheckExif())
                .setCheckRepeat(defaultItem.isCheckRepeat())
                .setMsgExif(defaultItem.getMsgExif())
                .setMsgRepeat(defaultItem.getMsgRepeat())
                .setMsgUploadFail(defaultItem.getMsgUploadFail())
                .setMsgReviewFail(defaultItem.getMsgReviewFail())
                .build();

        //建个图片上传组件公共类对象，存储一些图片公共值
        PhotoDefaultConfig photoDefaultConfig = new PhotoDefaultConfig();
        photoDefaultConfig.minWidth = mItemBean.getMinWidth();
        photoDefaultConfig.minHeight = mItemBean.getMinHeight();
        photoDefaultConfig.mediaType = mItemBean.getPhotoType();
        photoDefaultConfig.checkExif = defaultItem.isCheckExif();

        // The shared entry always holds the values of the most recently bound photo cell.
        ACache.get(mPhotoComponent.getContext()).put(PHOTO_DEFAULT_CONFIG, photoDefaultConfig);
        return photoUploadConfigModel;
    }


    /**
     * 获取服务端保存的图片信息的etag
     */
    private List<String> getServerEtags() {
        // Gathers the etags of every photo in the task data: each room's images, then the hotel's
        // four image lists, then the sign info's four lists; duplicates are kept.
        List<String> eTagList = new ArrayList<>();

        List<PhotoBean> serverPhoto = new ArrayList<>();
        //获取数据
        TaskDataSet data = protocolController.getData().getTaskDataSet();
        HotelInfo hotelInfo = data.getHotelInfo();
        SignInfo signInfo = data.getSignInfo();
        List<RoomInfo> roomInfos = data.getRoomInfo();

        for (RoomInfo roomInfo : roomInfos) {
            serverPhoto.addAll(roomInfo.images);
        }

        serverPhoto.addAll(hotelInfo.authentication_images);
        serverPhoto.addAll(hotelInfo.indoor_images);
        serverPhoto.addAll(hotelInfo.outdoor_images);
        serverPhoto.addAll(hotelInfo.periphery_images);
        serverPhoto.addAll(signInfo.signature_images);
        serverPhoto.addAll(signInfo.validate_images);
        serverPhoto.addAll(signInfo.waka_contract_images);
        serverPhoto.addAll(signInfo.ctrip_contract_images);

        for (PhotoBean photoBean : serverPhoto) {
            eTagList.add(photoBean.etag);
        }

        return eTagList;
    }


    @Override
    public ArrayList addPhotoEtags() {
        // Called by the component through AddPhotoEtagListener; the cast holds because
        // getServerEtags builds an ArrayList.
        return (ArrayList) getServerEtags();
    }

    /**
     * Marks the shared upload flag false before forwarding the chosen paths, so it reads as
     * pending until onPhotoUploadCompleted reports.
     */
    public void setPhotoPath(ArrayList<String> photoPathList) {
        CommonUtils.isPhotoUploadCompleted=false;
        mPhotoComponent.setPhotoPath(photoPathList);
    }

    @Override
    public void onReceiverPhotoData(ArrayList<com.raldadex.library.uploadphoto.bean.PhotoBean> list, String router) {
        ArrayList<com.raldadex.library.uploadphoto.bean.PhotoBean> fails = new ArrayList<>();

        ArrayList<PhotoBean> rights = new ArrayList<>();

        // The photo list is rebuilt from the component's full list, failed entries included, while
        // only the usable ones go back into the protocol data.
        mPhotoList.clear();
        //组织数据
        for (int i = 0; i < list.size(); i++) {
            PhotoBean photoBean = new PhotoBean();
            com.raldadex.library.uploadphoto.bean.PhotoBean componentPhoto = list.get(i);
            photoBean.file_key = componentPhoto.file_key;
            photoBean.large_url = componentPhoto.large_url;
            photoBean.url = componentPhoto.url;
            photoBean.etag = componentPhoto.etag;
            //分组，留下可用数据
            if (componentPhoto.isUploadFail || componentPhoto.isRepeat || componentPhoto.isBlur) {
                fails.add(componentPhoto);
            } else {
                rights.add(photoBean);
            }
            mPhotoList.add(photoBean);
        }

        // Cached under the same key pattern onBind reads, so failed photos are shown again on the
        // next bind.
        ACache.get(mPhotoComponent.getContext()).put(UPLOAD_FAIL_DATA+taskID+router, fails);
        // The two-argument form writes the usable photos to the router's path.
        protocolController.parseProtocol(router, rights);
    }

    //图片上传完成，记录上传状态
    @Override
    public void onPhotoUploadCompleted(boolean isCompleted) {
        // Static flag shared by all holders; setPhotoPath resets it before each new batch.
        CommonUtils.isPhotoUploadCompleted=isCompleted;
    }

}
