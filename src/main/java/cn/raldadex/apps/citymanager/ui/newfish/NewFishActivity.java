/*
 * Screen for composing a post from a set of images, a description and a chosen place, started
 * either with fresh photo paths or with a saved draft. init builds the draft bean and the image
 * list from the intent, shows the image strip and, when no place is known yet, asks
 * PoiSearchManager for nearby places, whose answer reaches this class through the
 * HunterRespListener callbacks. The camera, the multi-photo picker, the place search screen and
 * the big-photo screen all report back through onActivityResult, which edits the shared image list
 * or place list and redraws. Submitting runs validateBeforeCreate and then createFish, which
 * copies the screen state into the submit bean, saves it, starts the upload and closes the screen.
 */
package cn.raldadex.apps.citymanager.ui.newfish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.request.NewFiiishSubmit;
import cn.raldadex.apps.citymanager.bean.response.PoiCountryResponseBean;
import cn.raldadex.apps.citymanager.bean.response.PoiGoogleResponseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.listbase.BaseItemInfo;
import cn.raldadex.apps.citymanager.listbase.ItemInfos;
import cn.raldadex.apps.citymanager.ui.newfish.bean.NewFishBean;
import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;
import cn.raldadex.apps.citymanager.ui.newfish.event.KeyboardChangeListener;
import cn.raldadex.apps.citymanager.ui.newfish.event.NewFishWatcher;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnRemoveItemListener;
import cn.raldadex.apps.citymanager.ui.newfish.holder.NewFishAdapter;
import cn.raldadex.apps.citymanager.ui.newfish.manager.CreateFishCacheManager;
import cn.raldadex.apps.citymanager.ui.newfish.manager.PhotoCameraHelper;
import cn.raldadex.apps.citymanager.ui.newfish.manager.PoiSearchManager;
import cn.raldadex.apps.citymanager.ui.newfish.manager.UploadManager;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.FiiishSnapHelper;

import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class NewFishActivity extends BaseNewFishActivity implements OnRemoveItemListener,
        View.OnClickListener, HunterRespListener<PoiGoogleResponseBean>, KeyboardChangeListener.KeyBoardListener {

    /**
     * Intent extra key holding a serialized NewFishBean draft, read by initNewFishBean.
     */
    public static final String CREATE_FISH_FROM_DRAFT = "cn.fish.trip.apps.city.manager.from.draft";
    /**
     * Cap on the number of images, used for the picker's remaining count and for the add checks in
     * onActivityResult.
     */
    private final int MAX_NEW_FISH_IMAGE = 20;
    /**
     * Request code for the place search screen; onActivityResult has no case for it, so its result
     * lands in the default branch.
     */
    private static final int searchPoiRequestCode = 10040;

    // recyclerView 宫格
    @BindView(R.id.new_fish_image_tile)
    RecyclerView mImageTileView;

    // 描述信息
    @BindView(R.id.new_fish_input)
    EditText mNewFishInput;

    // 搜索按钮
    @BindView(R.id.search_label)
    TextView mSearchLable;

    @BindView(R.id.first_label)
    TextView mFirstLabel;

    @BindView(R.id.second_label)
    TextView mSecondLabel;

    @BindView(R.id.three_label)
    TextView mThreeLabel;

    // 当前选中的位置
    private PoiGoogleResponseBean.DataBean mSelectLabel;

    // 动态底部
    @BindView(R.id.new_fish_scroll_view)
    ScrollView mScrollView;

    /**
     * Adapter for the horizontal image strip; it receives a fresh item list from
     * notifyRecyclerView on every change.
     */
    private NewFishAdapter mAdapter;
    /**
     * Post being edited: the draft from the intent, or a new empty bean when there is none;
     * createFish fills and saves it.
     */
    private NewFishBean mFishBean;
    /**
     * Images picked for the post, in display order; the first one becomes the cover in
     * createSubmit. Created lazily by getPaths.
     */
    private ArrayList<UploadBean> mImgPaths;
    /**
     * Camera and photo-picker helper, created on the first tap of the add tile and reused after
     * that.
     */
    private PhotoCameraHelper mHelper;

    public static final String PHOTO_IMG_PATH = "photo_img_path";
    public static final int MAX_PHOTO_COUNT = 20;

    /**
     * Activity id sent with the post; comes from the ACTIVITY_ID extra and is overwritten by the
     * draft's id when a draft has images.
     */
    private int mActivityId;
    public static final String ACTIVITY_ID = "cn.fish.trip.apps.city.manager.activity.id";

    // 主界面输入事件监听
    private NewFishWatcher mNewFishWatcher;

    // 主界面国家数据
    private ArrayList<PoiGoogleResponseBean.DataBean> mPoiList;

    // 搜索页面使用的poi数据
    private ArrayList<PoiGoogleResponseBean.DataBean> mPoiListForSearchPoiPage;

    @Override
    protected void initTitle() {
        headerViewModel.isHeadViewVisible.set(false);
        setTitleCenterTxt(getResources().getString(R.string.translate_3_5_relevant_picture));
        setTitleRightTxt(getResources().getString(R.string.translate_3_5_post_pic));
    }

    @Override
    protected void init() {
        super.init();
        initTitle();
        // The watcher gets only a weak reference, so it does not keep a finished activity alive.
        mNewFishWatcher = new NewFishWatcher(new WeakReference<>(NewFishActivity.this));
        mNewFishInput.addTextChangedListener(mNewFishWatcher);

        mAdapter = new NewFishAdapter(this);
        mImageTileView.setAdapter(mAdapter);

        // 设置水平方向滚动
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Images scroll sideways in one row rather than in a vertical list.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageTileView.setLayoutManager(manager);

        // 滑动整格
        FiiishSnapHelper snapHelper = new FiiishSnapHelper();
        // A SnapHelper throws when the RecyclerView already has an OnFlingListener, so any
        // existing one is cleared before attaching.
        mImageTileView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(mImageTileView);

        // 初始化数据源
        initNewFishBean(getIntent());
        // Must run after initNewFishBean, because setPaths reads mFishBean to decide whether draft
        // images replace the intent's paths.
        setPaths(getIntent());

        // 先刷新数据，在查询附近位置，网络不要阻塞数据本身的刷新
        if (getPaths().size() != 0) {
            notifyRecyclerView();
        }

        // 没有选中的位置时发起请求
        if (mSelectLabel == null || TextUtils.isEmpty(mSelectLabel.name) || TextUtils.isEmpty(mSelectLabel.place_id)) {
            // A draft that already carries a place_id and name skips the nearby-place lookup, so
            // the draft's place is not overwritten by the search results.
            PoiSearchManager.searchPoi(this, getPaths(), this);
        }
        // The response is only logged; nothing on this screen uses the country data.
        APIClient.getPoiCountry(new HunterRespListener<PoiCountryResponseBean>() {

            @Override
            public void onRespSuccess(PoiCountryResponseBean responseBeanPoiCountryResponseBean) {
                LogUtils.debug(NewFishActivity.class.getName(), "获取国家 onRespSuccess response.getData " + responseBeanPoiCountryResponseBean.getMsg());
            }

            @Override
            public void onRespFail(PoiCountryResponseBean responseBeanPoiCountryResponseBean) {
                LogUtils.debug(NewFishActivity.class.getName(), "获取国家 onRespFail response.getData " + responseBeanPoiCountryResponseBean.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError error) {
                LogUtils.debug(NewFishActivity.class.getName(), "获取国家 onVolleyError response.getData " + error.getMessage());
            }
        });


        // The keyboard listener is released again in onDestroy.
        initKeyboardListener();
    }

    /**
     * Reads the draft from the activity's own intent whenever an intent is given, then falls back
     * to a new bean. A draft place_id is shown as the only place label and becomes the selection,
     * and a draft description is put back into the input box.
     */
    private NewFishBean initNewFishBean(Intent intent) {
        if (intent != null) {
            mFishBean = (NewFishBean) getIntent().getSerializableExtra(CREATE_FISH_FROM_DRAFT);
        }

        if (mFishBean == null) {
            mFishBean = new NewFishBean();
        }

        // 草稿 显示位置
        if (!TextUtils.isEmpty(getSubmit().place_id)) {
            mSelectLabel = new PoiGoogleResponseBean.DataBean();
            mSelectLabel.place_id = getSubmit().place_id;
            mSelectLabel.name = getSubmit().poi_name_en;
            // Runs before any network reply, so the draft's place is already shown and selected on
            // screen.
            initLabelView(mSelectLabel);
        }

        // 草稿 显示
        if (getSubmit().content != null && !TextUtils.isEmpty(getSubmit().content.desc)) {
            mNewFishInput.setText(getSubmit().content.desc);
        }

        return mFishBean;
    }

    //  label 添加，再更新
    private void initLabelView(PoiGoogleResponseBean.DataBean label) {
        getPoiList().clear();
        getPoiList().add(label);
        initPoiLabelUI(getPoiList());
    }

    /**
     * 仅仅添加到adapter列表数据中
     */
    private ArrayList<BaseItemInfo> addFishImage(ArrayList<UploadBean> beans) {
        // Shows at most 20 images. The add tile is appended only when fewer than 20 are shown, so
        // 3 images give 4 tiles and 20 images give exactly 20.
        int size = beans == null ? 0 : beans.size();
        if (size > 20) {
            size = 20;
        }
        ArrayList<BaseItemInfo> ret = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ItemInfos.NewFishItemInfo info = new ItemInfos.NewFishItemInfo();
            info.setData(beans.get(i));
            ret.add(info);
        }
        if (size < 20) {
            ItemInfos.NewFishMoreItemInfo more = new ItemInfos.NewFishMoreItemInfo();
            ret.add(more);
        }

        return ret;
    }

    /**
     * Rebuilds the whole tile list from getPaths and redraws it; every change to the image list
     * calls this.
     */
    private void notifyRecyclerView() {
        if (mAdapter != null) {
            mAdapter.setData(addFishImage(getPaths()));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_fish_layout;
    }

    @OnClick(R.id.search_layout)
    public void toSearch() {
        Intent i = new Intent(this, SearchPoiActivity.class);
        // The search screen receives the original candidate list from the last nearby search, not
        // the current on-screen list, which may have been replaced by an earlier choice.
        i.putExtra("cn.fish.trip.apps.poi.google.list.key", getPoiListForSearchPoiPage());
        startActivityForResult(i, searchPoiRequestCode);
    }

    @OnClick(R.id.search_label)
    public void clickSearchLabel() {
        toSearch();
    }

    /**
     * 已经在设置路径时，判断数组大小
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker, change nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10020:
                    // 拍照
                    String path = mHelper.cameraTempPath();
                    // The contains checks depend on UploadBean's equality, so a path already in
                    // the list is not added a second time.
                    if (!getPaths().contains(new UploadBean(path)) && getPaths().size() <= MAX_NEW_FISH_IMAGE) {
                        UploadBean bean = new UploadBean(path);
                        bean.fileKey = createFileKey(path);
                        getPaths().add(bean);
                    }
                    notifyRecyclerView();
                    break;
                // The picker returns a list of paths under "selectedPhotos"; each is checked and
                // added in turn the same way as a camera photo.
                case 10030:
                    // 批量选取图片
                    ArrayList<String> photoPathList = data.getStringArrayListExtra("selectedPhotos");
                    int size = photoPathList.size();
                    for (int i = 0; i < size; i++) {
                        if (!getPaths().contains(new UploadBean(photoPathList.get(i))) && getPaths().size() <= MAX_NEW_FISH_IMAGE) {
                            UploadBean bean = new UploadBean(photoPathList.get(i));
                            bean.fileKey = createFileKey(photoPathList.get(i));
                            getPaths().add(bean);
                        }
                    }
                    notifyRecyclerView();
                    break;
                // Used for any other request code, which in practice is the place search result:
                // the chosen place becomes the only entry and initPoiLabelUI selects it.
                default:
                    // 国家选择
                    PoiGoogleResponseBean.DataBean bean = (PoiGoogleResponseBean.DataBean) data.getSerializableExtra("cn.fish.trip.apps.poi.google.bean.key");
                    if (getPoiList().size() > 0) {
                        getPoiList().clear();
                    }
                    getPoiList().add(bean);
                    initPoiLabelUI(getPoiList());
                    break;
                // The big-photo screen returns the images the user deleted there, and they are
                // removed from the list.
                case 10060:
                    // 删除大图
                    if (data != null && data.getSerializableExtra("cn.fish.trip.image.sd.path") != null) {
                        deletePaths((ArrayList<UploadBean>) data.getSerializableExtra("cn.fish.trip.image.sd.path"));
                    }
                    break;
            }
        }
    }

    private ArrayList<UploadBean> getPaths() {
        if (mImgPaths == null) {
            mImgPaths = new ArrayList<>();
        }
        return mImgPaths;
    }

    /**
     * Photo paths from the intent are added first, each with a new file key. If the draft has
     * images, they replace those paths completely and the draft's activity id replaces the one
     * from the intent.
     */
    private void setPaths(Intent intent) {
        if (intent != null) {
            mActivityId = intent.getIntExtra(ACTIVITY_ID, mActivityId);

            ArrayList<String> paths = intent.getStringArrayListExtra(PHOTO_IMG_PATH);
            int size = paths == null ? 0 : paths.size();
            for (int i = 0; i < size; i++) {
                UploadBean bean = new UploadBean(paths.get(i));
                bean.fileKey = createFileKey(paths.get(i));
                getPaths().add(bean);
            }

            if (mFishBean != null && mFishBean.mPaths != null && mFishBean.mPaths.size() != 0) {
                // 如果是草稿添加草稿
                getPaths().clear();
                getPaths().addAll(mFishBean.mPaths);
                // 草稿 活动id
                mActivityId = mFishBean.submit.activity_id;
            }
        }
    }

    /**
     * Called by the adapter when a tile's delete control is used. Null or empty paths and images
     * not in the list are ignored.
     */
    @Override
    public void onRemove(UploadBean path) {
        if (path != null && !TextUtils.isEmpty(path.path)) {
            if (getPaths().contains(path)) {
                getPaths().remove(path);
                notifyRecyclerView();
            }
        }
    }

    /**
     * Opens the big-photo screen with the full list and the tapped index; what the user deletes
     * there comes back through request 10060 and deletePaths.
     */
    @Override
    public void onItemClick(UploadBean bean) {
        if (bean != null && getPaths().size() != 0) {
            if(getPaths().contains(bean)){
                int position = getPaths().indexOf(bean);
                Intent i = new Intent(this, BigPhotoActivity.class);
                i.putExtra("cn.fish.trip.image.sd.path", getPaths());
                i.putExtra("cn.fish.trip.image.big.position", position);
                startActivityForResult(i, 10060);
            }
        }
    }

    /**
     * Removes each returned image that has a path and is still in the list, then redraws once at
     * the end instead of once per image.
     */
    private void deletePaths(ArrayList<UploadBean> paths) {
        if (paths != null) {
            for (int i = 0, size = paths.size(); i < size; i++) {
                if (!TextUtils.isEmpty(paths.get(i).path)) {
                    if (getPaths().contains(paths.get(i))) {
                        getPaths().remove(paths.get(i));
                    }
                }
            }
            notifyRecyclerView();
        }
    }

    /**
     * 1,bean 数据整理
     * 2，里面的objectKey 数据整理 为 desc 数据整理
     */
    private void createFish() {
        // Called only after validateBeforeCreate passes, so a place is selected and at least one
        // image exists.
        LogUtils.debug(NewFishActivity.class.getName(), "createFish ");
        createSubmit();
        // The draft keeps the live image list so it can be restored from the cache later through
        // setPaths.
        mFishBean.mPaths = getPaths();
        // 判断网络是否可用
        if (Utils.hasInternet()) {
            // The state number depends on connectivity at this moment, which can differ from the
            // check done in validateBeforeCreate.
            mFishBean.state = 3;
        } else {
            mFishBean.state = 2;
        }

        // 保存
        CreateFishCacheManager.getInstance().saveFishSync(mFishBean);

        // 上传
        UploadManager.getInstance().upload(mFishBean);

        finish();
    }

    /**
     * Creates the submit bean on first use. mFishBean must already be set, which initNewFishBean
     * ensures.
     */
    public NewFiiishSubmit getSubmit() {
        if (mFishBean.submit == null) {
            mFishBean.submit = new NewFiiishSubmit();
        }
        return mFishBean.submit;
    }

    /**
     * Copies the screen state into the submit bean: one file entry per image with its file key,
     * the description text, the selected place and the activity id.
     */
    private void createSubmit() {
        // 封面图片标记
        int size = getPaths().size();
        // Clears the old file entries first, so submitting a draft again does not add the same
        // files twice.
        if (getSubmit().content.files.size() > 0) {
            getSubmit().content.files.clear();
        }
        for (int i = 0; i < size; i++) {
            NewFiiishSubmit.FiiishFile file = new NewFiiishSubmit.FiiishFile();
            file.file_key = getPaths().get(i).fileKey;
            file.file_type = 1;
            // Only the first image is flagged as the cover; with 3 images the head values are 1,
            // 0, 0.
            file.head = i == 0 ? 1 : 0;
            getSubmit().content.files.add(file);
        }

        // 描述
        getSubmit().content.desc = mNewFishInput.getText().toString();


        // With no selected place, place_id is "0" and the name is empty.
        getSubmit().place_id = (mSelectLabel == null ? "0" : mSelectLabel.place_id);
        getSubmit().poi_name_en = (mSelectLabel == null ? "" : mSelectLabel.name);

        // 活动id
        getSubmit().activity_id = mActivityId;
    }


    @Override
    public void onClick(View v) {

        // Both title buttons and the add tile use this listener, which tells them apart by view
        // id.
        switch (v.getId()) {
            // 取消按钮
            case R.id.activity_title_iv_left:
                showBackDialog();
                break;

            // 提交按钮，1。需要数据处理 2。需要更新本地数据库
            case R.id.activity_title_tv_right:
                if (validateBeforeCreate()) {
                    createFish();
                }
                break;

            // Any other id is treated as the add tile. With 5 images already chosen, the picker is
            // limited to 20 - 5 = 15 more.
            default:
                // defaut 设置为添加栏
                if (mHelper == null) {
                    mHelper = new PhotoCameraHelper(this);
                }
                mHelper.setMaxSelectNum(MAX_NEW_FISH_IMAGE - getPaths().size());
                mHelper.show();
        }
    }

    /**
     * Nearby-place search reply: the returned places replace both place lists, and the first one
     * is shown and selected.
     */
    @Override
    public void onRespSuccess(PoiGoogleResponseBean responseBeanPoiCountryResponseBean) {
        LogUtils.debug(NewFishActivity.class.getName(), "poi 初始化onRespSuccess response.getData " + responseBeanPoiCountryResponseBean.getMsg());
        initPoiLabel(responseBeanPoiCountryResponseBean);
        initPoiLabelUI(getPoiList());
    }

    @Override
    public void onRespFail(PoiGoogleResponseBean responseBeanPoiCountryResponseBean) {
        // A failed reply that still carries place data is used the same way as a success.
        initPoiLabel(responseBeanPoiCountryResponseBean);
        initPoiLabelUI(getPoiList());

        LogUtils.debug(NewFishActivity.class.getName(), "poi 初始化 onRespFail response.getData " + responseBeanPoiCountryResponseBean.getMsg());
    }

    @Override
    public void onVolleyError(VolleyError error) {
        LogUtils.debug(NewFishActivity.class.getName(), "poi 初始化 onVolleyError error.getMessage() " + error.getMessage());

        // Network error: no new data, so the labels are redrawn from whatever list is already
        // held.
        initPoiLabelUI(getPoiList());
    }

    /**
     * Shows up to three places in the three labels and selects the first one. With more than three
     * places only the first three are shown. An empty list hides every label and leaves the
     * current selection as it was.
     */
    private void initPoiLabelUI(ArrayList<PoiGoogleResponseBean.DataBean> poiList) {
        int size = poiList == null ? 0 : poiList.size();
        if (size == 0) {
            mFirstLabel.setVisibility(View.GONE);
            mSecondLabel.setVisibility(View.GONE);
            mThreeLabel.setVisibility(View.GONE);
        } else if (size == 1) {
            mSelectLabel = poiList.get(0);
            mFirstLabel.setVisibility(View.VISIBLE);
            mFirstLabel.setText(poiList.get(0).name);
            // 选中第一个
            mFirstLabel.setBackgroundResource(R.drawable.new_fish_poi_label_selected_background);
            mFirstLabel.setTextColor(getResources().getColor(R.color.new_fish_poi_label_color));
            // 隐藏
            mSecondLabel.setVisibility(View.GONE);
            mThreeLabel.setVisibility(View.GONE);
        } else if (size == 2) {
            mSelectLabel = poiList.get(0);
            mFirstLabel.setVisibility(View.VISIBLE);
            mFirstLabel.setText(poiList.get(0).name);

            mSecondLabel.setVisibility(View.VISIBLE);
            mSecondLabel.setText(poiList.get(1).name);

            // 选中第一个
            mFirstLabel.setBackgroundResource(R.drawable.new_fish_poi_label_selected_background);
            mFirstLabel.setTextColor(getResources().getColor(R.color.new_fish_poi_label_color));
            mSecondLabel.setBackgroundResource(R.drawable.new_fish_poi_label_background);
            mSecondLabel.setTextColor(getResources().getColor(R.color.hunter_white));

            mThreeLabel.setVisibility(View.GONE);
        } else if (size >= 3) {
            mSelectLabel = poiList.get(0);
            mFirstLabel.setVisibility(View.VISIBLE);
            mFirstLabel.setText(poiList.get(0).name);

            mSecondLabel.setVisibility(View.VISIBLE);
            mSecondLabel.setText(poiList.get(1).name);

            mThreeLabel.setVisibility(View.VISIBLE);
            mThreeLabel.setText(poiList.get(2).name);

            // 选中第一个
            mFirstLabel.setBackgroundResource(R.drawable.new_fish_poi_label_selected_background);
            mFirstLabel.setTextColor(getResources().getColor(R.color.new_fish_poi_label_color));
            mSecondLabel.setBackgroundResource(R.drawable.new_fish_poi_label_background);
            mSecondLabel.setTextColor(getResources().getColor(R.color.hunter_white));
            mThreeLabel.setBackgroundResource(R.drawable.new_fish_poi_label_background);
            mThreeLabel.setTextColor(getResources().getColor(R.color.hunter_white));
        }
    }

    /**
     * Does nothing when the reply has no places, so earlier candidates survive an empty answer.
     * Otherwise both the main list and the search-page list are filled with the same places.
     */
    private void initPoiLabel(PoiGoogleResponseBean responseBean) {
        if (responseBean == null || responseBean.data == null || responseBean.data.size() == 0) {
            return;
        }

        // 默认：把localpoi赋值到中间使用数组
        if (getPoiList().size() > 0) {
            getPoiList().clear();
        }
        getPoiList().addAll(responseBean.data);

        // 默认：中间使用数组给地图搜索使用数组赋值
        if (getPoiListForSearchPoiPage().size() > 0) {
            getPoiListForSearchPoiPage().clear();
        }
        getPoiListForSearchPoiPage().addAll(responseBean.data);
    }

    // 初始化主页面数据
    private ArrayList<PoiGoogleResponseBean.DataBean> getPoiList() {
        if (mPoiList == null) {
            mPoiList = new ArrayList<>();
        }
        return mPoiList;
    }

    // 初始化搜索页面数据
    private ArrayList<PoiGoogleResponseBean.DataBean> getPoiListForSearchPoiPage() {
        if (mPoiListForSearchPoiPage == null) {
            mPoiListForSearchPoiPage = new ArrayList<>();
        }
        return mPoiListForSearchPoiPage;
    }

    /**
     * The selection changes only when that index exists, but the label styles always change to
     * show this label as selected.
     */
    @OnClick(R.id.first_label)
    public void clickFirstLabel() {
        if (getPoiList().size() > 0) {
            mSelectLabel = getPoiList().get(0);
        }
        mFirstLabel.setBackgroundResource(R.drawable.new_fish_poi_label_selected_background);
        mFirstLabel.setTextColor(getResources().getColor(R.color.new_fish_poi_label_color));
        mSecondLabel.setBackgroundResource(R.drawable.new_fish_poi_label_background);
        mSecondLabel.setTextColor(getResources().getColor(R.color.hunter_white));
        mThreeLabel.setBackgroundResource(R.drawable.new_fish_poi_label_background);
        mThreeLabel.setTextColor(getResources().getColor(R.color.hunter_white));
    }

    /**
     * Same as clickFirstLabel for the second place; needs at least two places before the selection
     * changes.
     */
    @OnClick(R.id.second_label)
    public void clickSecondLabel() {
        if (getPoiList().size() > 1) {
            mSelectLabel = getPoiList().get(1);
        }
        mFirstLabel.setBackgroundResource(R.drawable.new_fish_poi_label_background);
        mFirstLabel.setTextColor(getResources().getColor(R.color.hunter_white));
        mSecondLabel.setBackgroundResource(R.drawable.new_fish_poi_label_selected_background);
        mSecondLabel.setTextColor(getResources().getColor(R.color.new_fish_poi_label_color));
        mThreeLabel.setBackgroundResource(R.drawable.new_fish_poi_label_background);
        mThreeLabel.setTextColor(getResources().getColor(R.color.hunter_white));
    }

    /**
     * Same for the third place; needs at least three places before the selection changes.
     */
    @OnClick(R.id.three_label)
    public void clickThreeLabel() {
        if (getPoiList().size() > 2) {
            mSelectLabel = getPoiList().get(2);
        }
        mFirstLabel.setBackgroundResource(R.drawable.new_fish_poi_label_background);
        mFirstLabel.setTextColor(getResources().getColor(R.color.hunter_white));
        mSecondLabel.setBackgroundResource(R.drawable.new_fish_poi_label_background);
        mSecondLabel.setTextColor(getResources().getColor(R.color.hunter_white));
        mThreeLabel.setBackgroundResource(R.drawable.new_fish_poi_label_selected_background);
        mThreeLabel.setTextColor(getResources().getColor(R.color.new_fish_poi_label_color));
    }


    // 用户返回按钮，退出编辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never closes the screen directly; the dialog decides. Returning false
        // without calling super stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showBackDialog() {
        // First button gives up the post and closes the screen; second button only closes the
        // dialog, so editing can go on.
        AlertUtils.showDialogNo(
                this,
                "",
                getResources().getString(R.string.translate_3_5_already_edit),
                getResources().getString(R.string.translate_3_5_abandon_post),
                getResources().getString(R.string.translate_3_5_continue_edit),
                new AlertUtils.OnClickListenerDialog() {
                    @Override
                    public void onClick(Dialog dialog, View v, String text, boolean isCheck) {
                        // 放弃发布，关闭页面
                        finish();
                    }
                },
                new AlertUtils.OnClickListenerDialog() {
                    @Override
                    public void onClick(Dialog dialog, View v, String text, boolean isCheck) {

                        dialog.dismiss();
                    }
                });

    }

    /**
     * 本地校验
     */
    private boolean validateBeforeCreate() {
        // Checks run in order: network, then place, then images. Only the first failing check
        // shows a toast, and true is returned only when all three pass.
        boolean ret = false;
        if (!Utils.hasInternet()) {
            AlertUtils.showShortToast(NewFishActivity.this, getResources().getString(R.string.current_network_unavailable));
        } else if (mSelectLabel == null) {
            // 提示选择具体位置
            AlertUtils.showShortToast(NewFishActivity.this, getResources().getString(R.string.translate_3_5_need_location));
        } else if (getPaths().size() == 0) {
            // 提示添加图片
            AlertUtils.showShortToast(NewFishActivity.this, getResources().getString(R.string.translate_3_5_need_picture));
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * Watches for the soft keyboard; created in initKeyboardListener and released in onDestroy.
     */
    private KeyboardChangeListener mKeyboardChangeListener;

    private void initKeyboardListener() {
        mKeyboardChangeListener = new KeyboardChangeListener(this);
        mKeyboardChangeListener.setKeyBoardListener(this);
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // 键盘变化时滚动到底部
        if (mScrollView != null) {
            // Runs both when the keyboard opens and when it closes, scrolling down by the view's
            // height so the lower part stays visible.
            mScrollView.smoothScrollTo(0, mScrollView.getHeight());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mKeyboardChangeListener != null) {
            mKeyboardChangeListener.destroy();
        }
    }


    /**
     * 创建file key
     */
    private String createFileKey(String path) {
        // An empty or null path gives an empty key. Otherwise the key is "JPEG_", a millisecond
        // time stamp, "_", a random UUID and ".jpg", so the key does not depend on the path and
        // picking the same file twice gives two different keys.
        String ret = "";
        if (!TextUtils.isEmpty(path)) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
            ret = "JPEG_" + timeStamp + "_" + UUID.randomUUID() + ".jpg";
        }
        return ret;
    }
}
