/*
 * Lets the user search for points of interest by keyword, lists the results, and hands the chosen
 * one back to the caller as the activity result. requestData(String) sends a keyword search. It
 * uses coordinates and an optional country id, and registers each callback on the shared
 * RequestStack before sending. Keyword results, location results and a list passed in the starting
 * intent all go through sortData, which refills the one item list the adapter shows. The country
 * list fetched in init feeds a country picker, and the picked country changes the coordinates,
 * title and country id of later searches.
 */
package cn.raldadex.apps.citymanager.ui.newfish;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.request.PoiSubmit;
import cn.raldadex.apps.citymanager.bean.response.PoiCountryResponseBean;
import cn.raldadex.apps.citymanager.bean.response.PoiGoogleResponseBean;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.listbase.BaseItemInfo;
import cn.raldadex.apps.citymanager.listbase.ItemInfos;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnPoiItemClick;
import cn.raldadex.apps.citymanager.ui.newfish.event.SearchPoiResp;
import cn.raldadex.apps.citymanager.ui.newfish.event.SearchPoiWatcher;
import cn.raldadex.apps.citymanager.ui.newfish.holder.PoiAdapter;
import cn.raldadex.apps.citymanager.ui.newfish.manager.PoiSearchManager;
import cn.raldadex.apps.citymanager.ui.newfish.manager.RequestStack;
import cn.raldadex.apps.citymanager.ui.newfish.widget.RecyclerDriver;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Serves as the click listener for list rows and as the response listener for the country list
 * request made in initCountryData.
 */
public class SearchPoiActivity extends BaseNewFishActivity implements OnPoiItemClick, HunterRespListener<PoiCountryResponseBean> {
    @BindView(R.id.search_poi_search)
    ImageView mSearchPoiImg;
    @BindView(R.id.search_poi_input)
    EditText mSearchPoiInput;
    @BindView(R.id.search_poi_recycler_view)
    RecyclerView mSearchPoiRecycler;
    /**
     * 返回的 google poi 结果
     */
    public static final String POI_GOOGLE_BEAN = "cn.fish.trip.apps.poi.google.bean.key";
    /**
     * Intent extra holding a list of results to show on start; it is read once in init through
     * initUIByPoiListFromIntent.
     */
    public static final String POI_GOOGLE_LIST = "cn.fish.trip.apps.poi.google.list.key";
    private PoiAdapter mPoiAdapter;
    /**
     * Same list instance the adapter is bound to for the whole life of the activity; sortData
     * clears and refills it rather than replacing it.
     */
    private ArrayList<BaseItemInfo> mDataItem;
    /**
     * Last list handed to sortData, which may be null after a network error.
     */
    private ArrayList<PoiGoogleResponseBean.DataBean> mData;
    private SearchPoiWatcher mSearchWatcher;
    /**
     * Country chosen in the country picker; null until a pick arrives in onActivityResult. When
     * set, its non-zero coordinates override the cached position.
     */
    private PoiCountryResponseBean.DataBean.CountriesBean mCountry;
    /**
     * Countries from the country response; stays null until that response succeeds, and is then
     * passed to the picker.
     */
    private ArrayList<PoiCountryResponseBean.DataBean.CountriesBean> mCountryData;
    private int mRequestCode = 1;
    /**
     * Coordinates are kept after the first read, so the cache is read only while they are empty.
     */
    private String mLongitude;
    private String mLatitude;
    /**
     * The single "search other area" row, created once and kept at the end of the list.
     */
    ItemInfos.PoiMoreItemInfo mMoreItem;

    @Override
    protected void init() {
        super.init();
        initTitle();
        mDataItem = new ArrayList<>();
        mSearchPoiRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSearchPoiRecycler.setItemAnimator(new DefaultItemAnimator());
        mSearchPoiRecycler.addItemDecoration(new RecyclerDriver(this,
                1, 1, "#33ffffff"));
        mSearchPoiRecycler.setAdapter(getAdapter());
        // Binding the adapter to the list before any data arrives lets sortData only mutate
        // mDataItem and notify.
        getAdapter().setData(mDataItem);
        getAdapter().notifyDataSetChanged();
        mSearchPoiInput.addTextChangedListener(getWatcher());
        // The country list is requested up front so it is usually present before the user opens
        // the picker.
        initCountryData();
        initUIByPoiListFromIntent(getIntent());
    }

    @Override
    protected void initTitle() {
        headerViewModel.isHeadViewVisible.set(false);
        setTitleLeftImg(R.drawable.navbar_icon_back);
        setTitleRightImg(R.drawable.navbar_icon_location);
        setTitleCenterTxt(getResources().getString(R.string.translate_3_5_search_destination_name));
    }

    /**
     * If the extra is missing, the list stays empty, without the more row, until the first search
     * response reaches sortData.
     */
    private void initUIByPoiListFromIntent(Intent data) {
        if (null == data) {
            return;
        }
        if (null == data.getSerializableExtra(POI_GOOGLE_LIST)) {
            return;
        }
        sortData((ArrayList<PoiGoogleResponseBean.DataBean>) data.getSerializableExtra(POI_GOOGLE_LIST));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_poi_layout;
    }

    /**
     * Without a connection this only shows a toast, and the list is left as it is.
     */
    public void requestData(String key) {
        if (!Utils.hasInternet()) {
            AlertUtils.showShortToast(this, getResources().getString(R.string.current_network_unavailable));
            return;
        }
        String latitude = getLatitude();
        String longitude = getLongitude();
        PoiSubmit poiSubmit = new PoiSubmit(latitude,
                longitude);
        poiSubmit.key = key;
        if (null != mCountry) {
            poiSubmit.country_id = mCountry.country_id;
        }
        // The callback is named from the key plus the current time in milliseconds, so two
        // searches for "cafe" get distinct names such as "cafe1234" and "cafe1235".
        SearchPoiResp poiResp = getItem(key);
        // Pushed before sending so that the success callback can find and pop its own entry.
        RequestStack.getStack().push(poiResp);
        requestData(poiSubmit, poiResp);
    }

    // 已选择国家时使用国家中心点经度，否则使用缓存的定位经度
    private String getLongitude() {
        mLongitude = TextUtils.isEmpty(mLongitude) ? ACache.get(context).getAsString("position_longitude") : mLongitude;
        // A country longitude of 0 counts as unset. The chosen value is stored back, so after a
        // country pick later calls keep returning the country value.
        mLongitude = (null == mCountry || 0 == mCountry.longitude) ? mLongitude : String.valueOf(mCountry.longitude);
        return mLongitude;
    }

    // 已选择国家时使用国家中心点纬度，否则使用缓存的定位纬度
    private String getLatitude() {
        mLatitude = TextUtils.isEmpty(mLatitude) ? ACache.get(context).getAsString("position_latitude") : mLatitude;
        // Same rule as the longitude: the cache is read only when empty, and a non-zero country
        // latitude takes over.
        mLatitude = (null == mCountry || 0 == mCountry.latitude) ? mLatitude : String.valueOf(mCountry.latitude);
        return mLatitude;
    }

    private void requestData(PoiSubmit poiSubmit, SearchPoiResp poiResp) {
        APIClient.searchPoi(poiSubmit, poiResp);
    }

    private void initCountryData() {
        // The response arrives in this activity's onRespSuccess, onRespFail or onVolleyError.
        APIClient.getPoiCountry(this);
    }

    private PoiAdapter getAdapter() {
        if (null == mPoiAdapter) {

            // This activity is passed for both constructor arguments, as context and as the
            // OnPoiItemClick handler.
            mPoiAdapter = new PoiAdapter(this, this);
        }
        return mPoiAdapter;
    }

    private SearchPoiWatcher getWatcher() {
        if (null == mSearchWatcher) {
            // The watcher gets only a weak reference, so it does not keep the activity alive on
            // its own.
            mSearchWatcher = new SearchPoiWatcher(new WeakReference<SearchPoiActivity>(this));
        }
        return mSearchWatcher;
    }

    @NonNull
    private SearchPoiResp getItem(String key) {
        return new SearchPoiResp(key + System.currentTimeMillis()) {
            @Override
            public void onRespSuccess(PoiGoogleResponseBean poiGoogleResponseBean) {
                LogUtils.debug(SearchPoiActivity.class.getName(), " onRespSuccess : " + poiGoogleResponseBean.getMsg());
                // Only success pops the entry; fail and error callbacks leave it on the stack
                // until onDestroy clears it.
                if (RequestStack.getStack().contains(this)) {
                    RequestStack.getStack().pop(this);
                }
                sortData(poiGoogleResponseBean.data);

            }

            @Override
            public void onRespFail(PoiGoogleResponseBean poiGoogleResponseBean) {
                // A failed response still shows whatever data it carries; null data leaves the
                // current rows in place.
                sortData(poiGoogleResponseBean.data);
                LogUtils.debug(SearchPoiActivity.class.getName(), " onRespFail : " + poiGoogleResponseBean.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                // Null keeps the rows already shown and only makes sure the more row is present.
                sortData(null);
                LogUtils.debug(SearchPoiActivity.class.getName(), " onVolleyError : " + volleyError.getMessage());
            }
        };
    }

    /**
     * Worked example: rows [A, B, More] and data [C, D] give a clear, then C and D, then More
     * again, so [C, D, More]. Null or empty data leaves [A, B, More], and on a first call it gives
     * just [More].
     */
    private void sortData(ArrayList<PoiGoogleResponseBean.DataBean> data) {
        mData = data;
        int length = null == data ? 0 : data.size();
        if (length > 0) {
            mDataItem.clear();
        }
        for (int i = 0; i < length; i++) {
            mDataItem.add(addPoiItem(data.get(i)));
        }
        if (null == mMoreItem) {
            createPoiMoreItem(getResources().getString(R.string.translate_3_5_search_other_area));
        }
        // clear() also drops the more row, so it is re-added here and always ends up last.
        if (!mDataItem.contains(mMoreItem)) {
            mDataItem.add(mMoreItem);
        }
        getAdapter().setData(mDataItem);
        getAdapter().notifyDataSetChanged();
    }

    private ItemInfos.PoiItemInfo addPoiItem(PoiGoogleResponseBean.DataBean dataBean) {
        ItemInfos.PoiItemInfo poiItemInfo = new ItemInfos.PoiItemInfo();
        poiItemInfo.setData(dataBean);
        return poiItemInfo;
    }

    private ItemInfos.PoiMoreItemInfo createPoiMoreItem(String search_other_area) {
        if (null == mMoreItem) {
            mMoreItem = new ItemInfos.PoiMoreItemInfo();
            ItemInfos.PoiMoreItemInfo poiMoreItemInfo = mMoreItem;
            poiMoreItemInfo.setData(search_other_area);
        }
        return mMoreItem;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending entry, including those from failed or errored searches that were
        // never popped.
        RequestStack.getStack().clear();
    }

    @Override
    public void onItemClick(Object data, int itemViewType) {
        switch (itemViewType) {
            case 2:
                if (null != data && data instanceof String) {
                    Intent intent = new Intent(this, SearchCountryActivity.class);
                    // This same extra key is used both to send the country list and to read the
                    // chosen country back in onActivityResult.
                    intent.putExtra("cn.fish.trip.apps.search.country.list", mCountryData);
                    startActivityForResult(intent, mRequestCode);
                }
                break;
            default:
                if (null != data && data instanceof PoiGoogleResponseBean.DataBean) {
                    Intent intent = new Intent();
                    intent.putExtra(POI_GOOGLE_BEAN, (PoiGoogleResponseBean.DataBean) data);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }


    @Override
    public void onRespSuccess(PoiCountryResponseBean poiCountryResponseBean) {
        // A null at any level leaves the previous country list untouched.
        if (null == poiCountryResponseBean ||
                null == poiCountryResponseBean.data ||
                null == poiCountryResponseBean.data.countries) {
            return;
        }
        // The list is reused and refilled, so a repeated response replaces its contents rather
        // than appending.
        if (null == mCountryData) {
            mCountryData = new ArrayList<>(poiCountryResponseBean.data.countries.size());
        } else {
            mCountryData.clear();
        }
        mCountryData.addAll(poiCountryResponseBean.data.countries);
    }

    @Override
    public void onRespFail(PoiCountryResponseBean poiCountryResponseBean) {

    }

    @Override
    public void onVolleyError(VolleyError volleyError) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The right title icon searches around the device position; any other clicked view,
            // such as the back icon, finishes the screen.
            case R.id.activity_title_iv_right:
                if (!Utils.hasInternet()) {
                    AlertUtils.showShortToast(this,
                            getResources().getString(R.string.current_network_unavailable));
                    return;
                }
                searchLocationPoi();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Uses the cached device position directly and ignores mCountry. Only a success changes the
     * list; fail and error just hide the progress.
     */
    private void searchLocationPoi() {
        // Progress is shown only if not already loading, and each callback hides it only if still
        // loading, so it is not shown or hidden twice.
        if (!isLoading()) {
            showProgress();
        }
        String latitude = ACache.get(context).getAsString("position_latitude");
        String longitude = ACache.get(context).getAsString("position_longitude");
        PoiSearchManager.searchPoi(latitude,
                longitude, new HunterRespListener<PoiGoogleResponseBean>() {
                    @Override
                    public void onRespSuccess(PoiGoogleResponseBean poiGoogleResponseBean) {
                        if (isLoading()) {
                            hideProgress();
                        }
                        sortData(poiGoogleResponseBean.data);
                    }

                    @Override
                    public void onRespFail(PoiGoogleResponseBean poiGoogleResponseBean) {
                        if (isLoading()) {
                            hideProgress();
                        }
                    }

                    @Override
                    public void onVolleyError(VolleyError volleyError) {
                        if (isLoading()) {
                            hideProgress();
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        if (null == data.getSerializableExtra("cn.fish.trip.apps.search.country.list")) {
            return;
        }
        mCountry = (PoiCountryResponseBean.DataBean.CountriesBean) data.getSerializableExtra("cn.fish.trip.apps.search.country.list");
        // A country with a name is formatted into the title string; otherwise the default
        // destination title is restored.
        if (null != mCountry && !TextUtils.isEmpty(mCountry.country_name)) {
            setTitleCenterTxt(MessageFormat.format(getResources().getString(R.string.translate_3_5_search_location), mCountry.country_name));
        } else {
            setTitleCenterTxt(getResources().getString(R.string.translate_3_5_search_destination_name));
        }

    }
}
