/*
 * Shows a sorted list of bank cities for one country code, lets the user filter it by typing, and
 * returns the tapped city to the caller. init reads the country code from the launching intent,
 * then initData fills cityList from staticData's bank-city map, sorts it and copies it into
 * defaultCitylist, and only after that does initView build the adapter over cityList and attach
 * the click and text listeners. Each edit of the search field runs afterTextChanged, which toggles
 * the delete button and hands the adapter the cities in defaultCitylist that StringUtils.match
 * accepts. A tap puts the chosen BankCityBean under BANK_CITY, sets RESULT_OK and finishes.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CommonAdapter;
import cn.raldadex.apps.citymanager.bean.BankCityBean;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.util.CommonViewHolder;
import cn.raldadex.apps.citymanager.util.PinyinUtils;
import cn.raldadex.apps.citymanager.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BankCitySelectActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.expand_list_view)
    ListView listView;
    @BindView(R.id.edt_city_search)
    EditText edtCitySearch;
    @BindView(R.id.btn_search_delete)
    Button btnDel;
    private Intent data;
    public static final String BANK_CITY = "bank_city";
    private List<BankCityBean> cityList = new ArrayList<>();
    private CommonAdapter<BankCityBean> mAdapter;
    //国际化使用
    private String countryCode;
    public static final String COUNTRY_CODE = "country_code";

    @Override
    protected void init() {
        headerViewModel.isHeadViewVisible.set(false);
        headerViewModel.isTextRightVisible.set(false);
        // May be null when the caller sends no extra; initData then falls back to "en".
        countryCode = getIntent().getStringExtra(COUNTRY_CODE);
        // initData must run first so cityList is filled when the adapter is built over it.
        initData();
        initView();
    }


    private void initView() {
        mAdapter = new CommonAdapter<BankCityBean>(this, cityList, R.layout.layout_bank_city_item) {
            @Override
            public void setViewContent(CommonViewHolder viewHolder, BankCityBean item) {
                String currentStr;
                String previewStr;

                int position = viewHolder.getPosition();

                currentStr = PinyinUtils.getFirstLetter(item.getCityName());

                // A letter header shows only where the first letter differs from the row above;
                // row 0 compares against "", so it always gets one. If the letters come out A, A,
                // B, headers appear on rows 0 and 2.
                if (position >= 1) {
                    BankCityBean preItemBean = cityList.get(position - 1);
                    previewStr = PinyinUtils.getFirstLetter(preItemBean.getCityName());
                } else {
                    previewStr = "";
                }
                viewHolder.setText(R.id.tv_city_name, item.getCityName());
                viewHolder.setText(R.id.tv_item_city_listview_letter, currentStr);
                viewHolder.setVisible(R.id.tv_item_city_listview_letter, !TextUtils.equals(currentStr, previewStr));
            }
        };

        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BankCityBean bankCityBean = cityList.get(position);
                data = new Intent();
                // BankCityBean goes in as a Serializable or Parcelable extra, so the caller reads
                // it back from the result intent under BANK_CITY.
                data.putExtra(BANK_CITY, bankCityBean);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // The activity itself is the TextWatcher, so every edit reaches afterTextChanged.
        edtCitySearch.addTextChangedListener(this);
    }

    /**
     * 完整的银行城市列表，用于搜索
     */
    private List<BankCityBean> defaultCitylist;

    private void initData() {
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "en";
        }
        HashMap<String, List<CommonBean>> cityMap = staticData.getCommon_info().getBank_cities();
        // HashMap.get returns null for a code with no entry, and the loop below then throws a
        // NullPointerException.
        List<CommonBean> cityBeanList = cityMap.get(countryCode);
        for (int i = 0; i < cityBeanList.size(); i++) {
            BankCityBean bankCityBean = new BankCityBean();
            bankCityBean.setCityId(cityBeanList.get(i).getId());
            bankCityBean.setCityName(cityBeanList.get(i).getName());
            cityList.add(bankCityBean);
        }
        // Uses BankCityBean's own ordering; the header check in initView groups letters only if
        // that order keeps names with the same first letter next to each other.
        Collections.sort(cityList);

        defaultCitylist = new ArrayList<>();
        // A separate copy of the full sorted list, so each search filters every city rather than
        // what the list currently shows.
        defaultCitylist.addAll(cityList);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_city_select;
    }

    @OnClick({R.id.tv_back, R.id.btn_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_search_delete:
                // Clearing the text fires afterTextChanged, which hides this button and reruns the
                // search.
                edtCitySearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed first, so a keyword of only spaces counts as empty and hides the delete button.
        String keyword = s.toString().trim();
        boolean isEmpty = TextUtils.isEmpty(keyword);
        btnDel.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        searchCityByKeyword(keyword);
    }


    /**
     * 通过关键字搜索城市
     *
     * @param keyword
     */
    private void searchCityByKeyword(String keyword) {
        List<BankCityBean> searchCitylist = new ArrayList<>();

        String cityName;
        for (int j = 0; j < defaultCitylist.size(); j++) {
            BankCityBean mCitiesEntity = defaultCitylist.get(j);
            cityName = mCitiesEntity.getCityName();

            if (StringUtils.match(keyword, cityName)) {
                searchCitylist.add(mCitiesEntity);
            }

        }
        // Only the adapter gets the matches; defaultCitylist is left whole for the next keystroke.
        mAdapter.updateData(searchCitylist);
    }
}
