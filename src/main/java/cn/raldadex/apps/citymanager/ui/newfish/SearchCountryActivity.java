/*
 * Lists the countries handed in under KEY_COUNTRY_DATA and returns the one tapped. init sets up
 * the RecyclerView with a single, lazily created PoiAdapter, first bound to an empty mDataItem.
 * initCountryData then reads the intent list, and sortCountryData wraps each entry in a
 * CountryItemInfo and refreshes the adapter. A tapped item reaches onItemClick through
 * OnPoiItemClick and finishes with that country under the same key. The left title image finishes
 * with RESULT_OK and no data.
 */
package cn.raldadex.apps.citymanager.ui.newfish;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.PoiCountryResponseBean;
import cn.raldadex.apps.citymanager.listbase.BaseItemInfo;
import cn.raldadex.apps.citymanager.listbase.ItemInfos;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnPoiItemClick;
import cn.raldadex.apps.citymanager.ui.newfish.holder.PoiAdapter;
import cn.raldadex.apps.citymanager.ui.newfish.widget.RecyclerDriver;

import java.util.ArrayList;

/**
 * <br/><b>description</b> 选择国家界面
 */
public class SearchCountryActivity extends BaseNewFishActivity implements OnPoiItemClick {

    public static final String KEY_COUNTRY_DATA = "cn.fish.trip.apps.search.country.list";

    @BindView(R.id.search_country_recycler_view)
    RecyclerView mSearchPoiRecycler;
    /**
     * Always reached through getAdapter, which creates it on first use, so init and
     * sortCountryData share one instance.
     */
    private PoiAdapter mPoiAdapter;
    private ArrayList<BaseItemInfo> mDataItem;
    private ArrayList<PoiCountryResponseBean.DataBean.CountriesBean> mCountryData;

    @Override
    protected void init() {
        super.init();
        initTitle();
        mDataItem = new ArrayList<>();
        mSearchPoiRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSearchPoiRecycler.setItemAnimator(new DefaultItemAnimator());
        mSearchPoiRecycler.addItemDecoration(new RecyclerDriver(this, 1, 1, "#33ffffff"));
        mSearchPoiRecycler.setAdapter(getAdapter());
        // The empty list is bound first so the screen shows no rows when the intent brings no
        // countries.
        getAdapter().setData(mDataItem);
        getAdapter().notifyDataSetChanged();
        initCountryData();
    }

    @Override
    protected void initTitle() {
        headerViewModel.isHeadViewVisible.set(false);
        setTitleCenterTxt(getResources().getString(R.string.translate_3_5_choose_the_country));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_country_layout;
    }

    private void initCountryData() {
        // Without the extra the list stays empty and the screen stays open.
        if (getIntent() != null && getIntent().getParcelableArrayListExtra(SearchCountryActivity.KEY_COUNTRY_DATA) != null) {
            mCountryData = (ArrayList<PoiCountryResponseBean.DataBean.CountriesBean>) getIntent().getSerializableExtra(SearchCountryActivity.KEY_COUNTRY_DATA);
            sortCountryData(mCountryData);
        }
    }

    private PoiAdapter getAdapter() {
      if(mPoiAdapter == null) {
            mPoiAdapter = new PoiAdapter(this, this);
      }
      return mPoiAdapter;
    }

    /**
     * Entries keep the order in which they arrive; each is only wrapped, not reordered.
     */
    private void sortCountryData(ArrayList<PoiCountryResponseBean.DataBean.CountriesBean> countryData) {
        mCountryData = countryData;
        int size;
        if (countryData == null) {
            size = 0;
        } else {
            size = countryData.size();
        }
        // Old rows are cleared only when new entries arrive, so a null or empty input leaves the
        // current rows in place: five rows plus empty input still gives five rows.
        if (size > 0) {
            mDataItem.clear();
        }
        for (int i = 0; i < size; i++) {
            mDataItem.add(addCountryItem(countryData.get(i)));
        }
        getAdapter().setData(mDataItem);
        getAdapter().notifyDataSetChanged();
    }

    private ItemInfos.CountryItemInfo addCountryItem(PoiCountryResponseBean.DataBean.CountriesBean countriesBean) {
        ItemInfos.CountryItemInfo countryItemInfo = new ItemInfos.CountryItemInfo();
        countryItemInfo.setData(countriesBean);
        return countryItemInfo;
    }

    @Override
    public void onItemClick(Object data, int viewType) {
        // Any other payload type is ignored, and the screen stays open.
        if(data != null && data instanceof PoiCountryResponseBean.DataBean.CountriesBean) {
            Intent i = new Intent();
            // The chosen country goes back under the same key that brought the list in, so the
            // caller tells the two uses apart by direction.
            i.putExtra(SearchCountryActivity.KEY_COUNTRY_DATA, (PoiCountryResponseBean.DataBean.CountriesBean)data);
            setResult(RESULT_OK,i);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the left image is handled here; clicks on the right image and right text, which the
        // base class also listens to, do nothing.
        switch (v.getId()) {
            case R.id.activity_title_iv_left:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
