/*
 * Lets the user attach photos to each photo property of one clue. Tapping an empty grid slot
 * offers camera, gallery or cancel, and tapping an existing photo opens PhotoClueDetailActivity.
 * New image paths go into producerQueue for PhotoUtil, which reports back through uploadSuccess or
 * uploadFail. A success is registered by POST and appended to the tapped property, and the
 * property's photo ids are then sent by PUT. The grid-click handler sets listPosition,
 * propertiesEntity and valueEntities, and later results and callbacks act on that property, so a
 * tap must come first.
 */
package cn.raldadex.apps.citymanager.ui.photo;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CollectPhotoAdapter;
import cn.raldadex.apps.citymanager.adapter.SelectPopupWindowAdapter;
import cn.raldadex.apps.citymanager.bean.response.PhotoClueResBean;
import cn.raldadex.apps.citymanager.bean.response.PhotoFileResBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.model.UploadPhotoListener;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.PhotoPickerActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.ImageUtils;
import cn.raldadex.apps.citymanager.util.PhotoUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * 采集图片
 */

public class CollectPhotoActivity extends BaseActivity implements UploadPhotoListener{
    /**
     * Intent extra keys: the caller passes the clue id, the serialized property list, the screen
     * type and the collection channel, and OBTAINCHANNEL is also the key of the channel in the
     * result.
     */
    public static final String CLUEID = "clueid";
    public static final String PROPERTIES = "properties";
    public static final String TYPE = "type";
    public static final String OBTAINCHANNEL = "obtainchannel";
    /**
     * Request codes: 100 is the camera and 101 the gallery picker, both written as literals below;
     * this one is the detail screen.
     */
    public static final int PHOTODETAIL_REQUEST = 201;
    @Bind(R.id.lv_collectphoto)
    ListView collectPhotoList;
    CollectPhotoAdapter collectPhotoAdapter;
    SelectPopupWindowAdapter selectPopupWindowAdapter;
    DialogPlus popupWindow;
    /**
     * Image paths waiting for upload; the queue holds at most 9, and add throws
     * IllegalStateException when it is full.
     */
    private BlockingQueue<String> producerQueue = new LinkedBlockingQueue<>(9);
    /**
     * File created just before the camera is launched; the camera writes into it, and its path is
     * queued on return.
     */
    File imageFile;
    List<PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity> propertiesEntityList;
    int clueId;
    PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity propertiesEntity;
    List<PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity.ValueEntity> valueEntities = new ArrayList<>();
    int listPosition;//在列表中的位置
    /**
     * Slot index of the last grid tap within its property.
     */
    int mPosition;
    /**
     * How many photos the gallery picker may still select, reset on each grid tap.
     */
    int num = 1;
    String type;
    String collectType = "personally";//采集类型，默认是个人采集
    View collectTypeView;
    /**
     * Last successful PUT response, handed back by finish; it stays null if no PUT succeeded.
     */
    PhotoClueResBean photoClueResBean;

    @OnClick(R.id.iv_common_tip)
    public void operateNoticeDialog() {
        AlertUtils.showTip(this, "",getResources().getString(R.string.tipphotoclue));
    }

    @Override
    protected void init() {
        backTV.setVisibility(View.GONE);
        backimage.setVisibility(View.VISIBLE);
        backimage.setImageResource(R.drawable.icon_arrow_previouspage);//设置返回图片
        saveTV.setVisibility(View.INVISIBLE);
        iv_tip.setVisibility(View.VISIBLE);
        // The extras read here form the shared state every later step uses; TYPE must be present
        // because initTitle, the header check and updatePhotoUI call equals on it, and
        // OBTAINCHANNEL must be present for the same reason in initHeaderView.
        clueId = getIntent().getIntExtra(CLUEID, 0);
        propertiesEntityList = (List<PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity>) getIntent().getSerializableExtra(PROPERTIES);
        type = getIntent().getStringExtra(TYPE);
        collectType = getIntent().getStringExtra(OBTAINCHANNEL);
        // initHeaderView must run before the header check because it creates collectTypeView; the
        // header is also added before setAdapter, which older ListView versions require.
        initHeaderView();
        initTitle();
        if (type.equals("validation")) {
            collectPhotoList.addHeaderView(collectTypeView);
        }
        collectPhotoAdapter = new CollectPhotoAdapter(this, propertiesEntityList);
        collectPhotoAdapter.setListView(collectPhotoList);
        collectPhotoList.setAdapter(collectPhotoAdapter);
        selectPopupWindowAdapter = new SelectPopupWindowAdapter(this);
        collectPhotoAdapter.setOnGridViewItemClick(new CollectPhotoAdapter.OnGridViewItemClick() {
            @Override
            public void onClickGridViewItem(View parent, int listposition, int position) {
                listPosition = listposition;
                mPosition = position;
                propertiesEntity = propertiesEntityList.get(listposition);
                //如果没有图片就为null或者长度是0
                if (propertiesEntity.getValue() != null && propertiesEntity.getValue().size() > 0) {
                    valueEntities = propertiesEntity.getValue();
                } else {
                    // 新建列表，避免清空上一个条目共用的图片列表
                    valueEntities = new ArrayList<>();
                }
                // Example: a minimum of 5 with 2 photos gives 3, which is passed to the picker as
                // maxselectnum.
                num = propertiesEntity.getMinimum_num() - valueEntities.size();
                // Slots past the last photo form the add slot: with 2 photos, position 2 opens the
                // chooser while positions 0 and 1 open the detail screen.
                if (position >= valueEntities.size()) {
                    showSelectPhotoPopupWidow();
                } else {
                    showPhotoDetail(position);
                }
            }
        });
    }

    private void initTitle() {
        // Any other type leaves the title text unchanged.
        if (type.equals("house")) {
            title.setText(R.string.housephototype);
        } else if (type.equals("room")) {
            title.setText(R.string.roomphototype);
        } else if (type.equals("validation")) {
            title.setText(R.string.validatephototype);
        }

    }

    /**
     * 初始化头部view
     */
    private void initHeaderView() {
        collectTypeView = LayoutInflater.from(this).inflate(R.layout.view_collectphoto, null);
        RadioGroup rgCollectType = ButterKnife.findById(collectTypeView, R.id.rg_collecttype);
        final RadioButton rbPersonal = ButterKnife.findById(collectTypeView, R.id.rb_personal);
        // The buttons start from the channel passed in; any value other than personally checks the
        // provider button.
        final RadioButton rbProvider = ButterKnife.findById(collectTypeView, R.id.rb_provider);
        //根据之前的标示设置前面的状态
        if (collectType.equals("personally")) {
            rbPersonal.setChecked(true);
        } else {
            rbProvider.setChecked(true);
        }
        // A change takes effect only in collectType, which the next PUT and finish send.
        rgCollectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbPersonal.getId()) {
                    collectType = "personally";
                } else if (checkedId == rbProvider.getId()) {
                    collectType = "provider";
                }
            }
        });
    }

    private void showPhotoDetail(int postion) {
        Intent intent = new Intent(this, PhotoClueDetailActivity.class);
        // The detail screen receives the whole property and the tapped index, and returns the
        // property after any deletions.
        intent.putExtra(PhotoClueDetailActivity.PHOTOBEAN, propertiesEntity);
        intent.putExtra(PhotoClueDetailActivity.CURRENTPOSITION, postion);
        turnToActivity(intent, PHOTODETAIL_REQUEST);
    }


    private void showSelectPhotoPopupWidow() {
        popupWindow = CommonUtil.showPopupWindow(this, new ListHolder(), selectPopupWindowAdapter, Gravity.BOTTOM, null, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                // Positions follow the rows of selectPopupWindowAdapter: camera, gallery, cancel.
                switch (position) {
                    case 0://拍照
                        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        //开始创建文件
                        try {
                            // EXTRA_OUTPUT makes the camera write the full image into this file;
                            // the camera starts only if some app handles the intent, nothing
                            // starts if the file cannot be created, and the dialog closes in all
                            // cases.
                            imageFile = ImageUtils.saveImage();
                            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(imageFile));
                            if (takeIntent.resolveActivity(getPackageManager()) != null) {
                                turnToActivity(takeIntent, 100);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                        break;
                    case 1://从相册中选择图片
                        Intent pickIntent = new Intent(CollectPhotoActivity.this, PhotoPickerActivity.class);
                        // The picker is capped at num, the count of photos the property still
                        // needs to reach its minimum.
                        pickIntent.putExtra("maxselectnum", num);
                        turnToActivity(pickIntent, 101);
                        dialog.dismiss();
                        break;
                    case 2://取消
                        dialog.dismiss();
                        break;
                }

            }
        }, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // On a camera result the path of the file created before launch is queued; a cancelled
            // capture returns another result code and queues nothing.
            if (requestCode == 100) {//拍了照
                if (imageFile != null) {
                    showProgress();
                    producerQueue.add(imageFile.getPath());
                    PhotoUtil.startUploadTask(this, producerQueue);
                }
            } else if (requestCode == 101) {//从本地选中图片
                if (null != data) {
                    // Progress is shown and the upload task is started even when no photos come
                    // back.
                    showProgress();
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("selectedPhotos");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        for (String photo : selectedPhotos) {
                            producerQueue.add(photo);
                        }
                    }
                    PhotoUtil.startUploadTask(this, producerQueue);
                }
            } else if (requestCode == PHOTODETAIL_REQUEST) {
                if (data != null) {
                    // The detail screen may have deleted photos, so the returned property replaces
                    // the list entry and its remaining ids are sent again, which may be none.
                    propertiesEntity = (PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity) data.getSerializableExtra(PhotoClueDetailActivity.PHOTOBEAN);
                    valueEntities = propertiesEntity.getValue();
                    updatePhotoUI();
                    showProgress();
                    uploadPhotoData();
                }
            }
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_collectphoto;
    }

    @Override
    public void uploadSuccess(final String key, final ResponseInfo info, final JSONObject response) {
        // Listener callback for a queued upload: this POST registers the stored key as a file,
        // named after the current property, along with the coordinates held in ConstantUtil and
        // the user's login data.
        String url = APIContext.getUploadFileUrl();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("file_key", key);
        maps.put("file_name", propertiesEntity.getName());
        maps.put("submit_longitude", ConstantUtil.LOCALLONGITUDE + "");
        maps.put("submit_latitude", ConstantUtil.LACALLATITUDE + "");
        maps.put("user_id", GlobalData.getCustomer().getHunterId());
        maps.put("login_string", GlobalData.getCustomer().getLogin_string());
        CustomRequest<PhotoFileResBean> customRequest = new CustomRequest<PhotoFileResBean>(Request.Method.POST, 1, url, PhotoFileResBean.class, maps, new Response.Listener<PhotoFileResBean>() {
            @Override
            public void onResponse(PhotoFileResBean response) {
                fillPhotoData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A registration error is handled like a failed image upload and passes on the
                // original upload info.
                uploadFail(key, info, response);
            }
        });
        RequestManager.getInstance().addRequest(customRequest);
    }

    @Override
    public void uploadFail(String key, ResponseInfo info, JSONObject response) {
        hideProgress();
        // A 614 status from the upload shows the uploadsameerror message; other failures only hide
        // the progress and redraw the list.
        if(info!=null&&info.statusCode==614){
            CommonUtil.showShortToast(this, getResources().getString(R.string.uploadsameerror));
        }
        collectPhotoAdapter.notifyDataSetChanged();
    }

    private void fillPhotoData(PhotoFileResBean response) {
        // Builds a value entry from the registered file's id, key and urls, appends it to the
        // tapped property's photos, redraws that row and sends the new id list.
        PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity.ValueEntity valueEntity = new PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity.ValueEntity();
        valueEntity.setId(response.getData().getId());
        valueEntity.setKey(response.getData().getKey());
        valueEntity.setThumb_url(response.getData().getThumb_url());
        valueEntity.setUrl(response.getData().getUrl());
        //上传成功后更新对应的值
        valueEntities.add(valueEntity);
        propertiesEntity.setValue(valueEntities);
        updatePhotoUI();
        uploadPhotoData();
    }

    /**
     * 更新UI
     */
    private void updatePhotoUI() {
        // Replaces the row's entry with the object in propertiesEntity, which after a detail
        // result is the one read from the result intent, so the adapter shows the current photos.
        propertiesEntityList.remove(listPosition);
        propertiesEntityList.add(listPosition, propertiesEntity);
        collectPhotoAdapter.setPropertiesEntityList(propertiesEntityList);
        // The flag is true only for the validation type, the same case in which init added the
        // header view.
        if (type.equals("validation")) {
            collectPhotoAdapter.updateItem(listPosition, true);
        } else {
            collectPhotoAdapter.updateItem(listPosition, false);
        }
    }

    /**
     * 上传列表信息
     */

    private void uploadPhotoData() {
        // The clue id fills the URL template; the property id serves as the parameter name, and
        // its value is the comma-joined photo ids.
        String url = MessageFormat.format(APIContext.getPhotoClueUrl(), clueId + "");
        HashMap<String, String> maps = new HashMap<>();
        maps.put(propertiesEntity.getId(), getKeyStr(valueEntities));
        maps.put("obtain_channel", collectType);
        maps.put("user_id", GlobalData.getCustomer().getHunterId());
        maps.put("login_string", GlobalData.getCustomer().getLogin_string());
        CustomRequest<PhotoClueResBean> customRequest = new CustomRequest<PhotoClueResBean>(Request.Method.PUT, 1, url, PhotoClueResBean.class, maps, new Response.Listener<PhotoClueResBean>() {
            @Override
            public void onResponse(PhotoClueResBean response) {
                // Both outcomes hide the progress, but only a success replaces photoClueResBean.
                hideProgress();
                photoClueResBean = response;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
            }
        });
        RequestManager.getInstance().addRequest(customRequest);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The result is always OK; the clue bean is attached only after a successful PUT, while
        // the channel is always sent back.
        if(photoClueResBean!=null){
            intent.putExtra("photocluebean",photoClueResBean);
        }
        intent.putExtra(OBTAINCHANNEL, collectType);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    private String getKeyStr(List<PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity.ValueEntity> valueEntities) {
        // Joins the entries' ids with commas in list order: ids 7 and 9 give "7,9", and no entries
        // give an empty result.
        String str = "";
        for (int i = 0; i < valueEntities.size(); i++) {
            if (i == 0) {
                str += valueEntities.get(i).getId();
            } else {
                str += "," + valueEntities.get(i).getId();
            }
        }
        return str;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isResult = false;
        // While the chooser is open, back only closes it and the method returns false; otherwise
        // the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            isResult = super.onKeyDown(keyCode, event);
        }
        return isResult;
    }
}
