/*
 * Searches cities as the user types. Each text change runs a full scan of the static city data,
 * matching the keyword against every city's Chinese, English and pinyin names. The result then
 * sets which views show: the clear button, a no-result message or the result list. Matches collect
 * in one list field that every search reuses and hands to the adapter. Tapping a result returns
 * that city to the caller as the "citybean" extra with RESULT_OK and finishes; the cancel view
 * calls quickFinish.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.SearchResultAdapter;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.ChineseUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.StringUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class KeywordSearchActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {

    @BindView(R.id.edt_city_search)
    EditText edtSearch;

    @BindView(R.id.tv_search_description)
    TextView tvSearchDes;

    @BindView(R.id.lv_search_result_list)
    ListView lvResultList;

    @BindView(R.id.btn_search_delete)
    Button btnClear;

    private SearchResultAdapter mResultAdapter;
    /**
     * Cleared and refilled by every search and returned as its result, so each search call returns
     * this same list instance.
     */
    private List<CityBean.DataEntity.CountryCitiesEntity> matchCities;

    @Override
    protected int getContentView() {
        return R.layout.activity_key_word_search;
    }

    @Override
    protected void init() {
        // Hides the base activity's header for this screen.
        headerViewModel.isHeadViewVisible.set(false);
        matchCities = new ArrayList<>();
        mResultAdapter = new SearchResultAdapter(this);
        lvResultList.setAdapter(mResultAdapter);
        lvResultList.setOnItemClickListener(this);
        // With this activity as the watcher, afterTextChanged drives every search.
        edtSearch.addTextChangedListener(this);
    }

    @OnClick(R.id.btn_search_delete)
    void onSearchDeleteClick() {
        // Clearing the text fires afterTextChanged with an empty string, which hides the clear
        // button, the message and the list.
        edtSearch.setText("");
    }

    @OnClick(R.id.tv_search_right)
    void onSearchCancelClick() {
        quickFinish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // Empty input, such as after the clear button: nothing but the search box stays visible.
        if (TextUtils.isEmpty(keyword)) {
            btnClear.setVisibility(View.GONE);
            tvSearchDes.setVisibility(View.GONE);
            lvResultList.setVisibility(View.GONE);
        } else {
            btnClear.setVisibility(View.VISIBLE);
            tvSearchDes.setVisibility(View.GONE);
            List<CityBean.DataEntity.CountryCitiesEntity> result = searchCityByKeyword(keyword);
            // No match: the string resource is formatted by MessageFormat with the keyword as its
            // first argument and shown instead of the list.
            if (result == null || result.size() == 0) {
                tvSearchDes.setText(MessageFormat.format(ResourceUtils.getString(R.string.there_are_no_booties_in_this_place_ntry_change_another_one), keyword));
                tvSearchDes.setVisibility(View.VISIBLE);
                lvResultList.setVisibility(View.GONE);
            } else {
                tvSearchDes.setVisibility(View.GONE);
                lvResultList.setVisibility(View.VISIBLE);
                mResultAdapter.changeData(result);
            }
        }
    }

    // Matches the keyword against each city's Chinese, English and pinyin names.
    private List<CityBean.DataEntity.CountryCitiesEntity> searchCityByKeyword(String keyword) {
        // One list is reused across searches: cleared if present, created if init has not yet set
        // it.
        if (matchCities != null) {
            matchCities.clear();
        } else {
            matchCities = new ArrayList<>();
        }
        // Every city of every country entry is visited on each keystroke; there is no index or
        // early exit.
        List<CityBean.DataEntity> data = Utils.getStaticCityInfo().getData();
        for (int i = 0; i < data.size(); i++) {
            List<CityBean.DataEntity.CountryCitiesEntity> cities = data.get(i).getCountry_cities();
            for (int j = 0; j < cities.size(); j++) {
                CityBean.DataEntity.CountryCitiesEntity citiesEntity = cities.get(j);
                try {
                    // The pinyin name is recomputed and stored on the shared city entity each
                    // search; if conversion throws, the stack trace is printed and whatever pinyin
                    // value the entity already had is used below.
                    citiesEntity.setCity_pinyin_name(ChineseUtils.getPinYin(citiesEntity.getCity_name()));
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                }
                String cityName = citiesEntity.getCity_name();
                String cityEnName = citiesEntity.getCity_en_name();
                String cityPYName = citiesEntity.getCity_pinyin_name();
                // A city is added once per visit even when several of its names match, e.g. both
                // its English and pinyin names.
                if (StringUtils.match(keyword, cityName) || StringUtils.match(keyword, cityEnName) || StringUtils.match(keyword, cityPYName)) {
                    matchCities.add(citiesEntity);
                }
            }
        }
        return matchCities;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header views are added to this list, so position indexes the adapter directly.
        CityBean.DataEntity.CountryCitiesEntity city = mResultAdapter.getItem(position);
        Intent intent = new Intent();
        // The caller reads the chosen city from the "citybean" extra of the returned intent.
        intent.putExtra("citybean", city);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
