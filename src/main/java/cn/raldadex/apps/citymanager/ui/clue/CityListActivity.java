/*
 * Shows the cities of one country, received as a serialized extra, as an alphabetical list with a
 * side letter bar for jumping, and returns the tapped city to the caller. init sets the header
 * title, then initCityAdapter moves loading onto a TaskManager task. That task copies the cities
 * into cityList, gives them pinyin names, sorts them and builds the bar's letters, then attaches
 * the list adapter on the UI thread. The letter bar and the adapter both read the shared cityList,
 * so it must be filled and sorted before either is rebuilt.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CityListAdapter;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.ChineseUtils;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.PinyinUtils;
import cn.raldadex.apps.citymanager.util.TaskManager;
import cn.raldadex.apps.citymanager.widget.SideLetterBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 城市选择列表页面
 */
public class CityListActivity extends BaseActivity implements SideLetterBar.OnLetterChangedListener, CityListAdapter.OnCityClickListener {
    /**
     * Created over cityList in initCityAdapter; onLetterChanged asks it for the list position of a
     * letter.
     */
    private CityListAdapter mCityAdapter;
    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;
    @BindView(R.id.lv_city_list)
    ListView mListView;
    @BindView(R.id.tv_letter_overlay)
    TextView mOverlay;

    /**
     * The country whose cities are listed; its names set the title and its id is cached on
     * selection.
     */
    private CityBean.DataEntity dataEntity;

    @Override
    protected int getContentView() {
        return R.layout.activity_city_list;
    }

    private List<CityBean.DataEntity.CountryCitiesEntity> cityList=new ArrayList<>();//定义集合用来装载城市

    @Override
    protected void init() {
        // Read from the extra keyed data_city_list; if that extra is missing, dataEntity is null
        // and the title lookup below throws a NullPointerException.
        dataEntity= (CityBean.DataEntity) getIntent().getSerializableExtra("data_city_list");
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.headerBackRes.set(R.color.background_deep_blue_color);
        // The app-wide isChinese flag picks the localized or English country name, the same choice
        // initLetterBar makes for city names.
        if(MyApplication.isChinese){
            headerViewModel.setTitle(dataEntity.getCountry_name());
        }else{
            headerViewModel.setTitle(dataEntity.getCountry_en_name());
        }

        // Runs while cityList is still empty, so the bar starts with no letters; the worker task
        // rebuilds it once the cities are loaded.
        initLetterBar();
        initCityAdapter();
    }

    private void initCityAdapter() {
        mCityAdapter = new CityListAdapter(this, cityList);
        mCityAdapter.setOnCityClickListener(this);
        // The progress indicator stays up until the UI-thread runnable below attaches the adapter.
        showProgress();
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                cityList.addAll(dataEntity.getCountry_cities());
                // Pinyin must be set before sorting and before letters are built, since the
                // Chinese-mode letter bar reads city_pinyin_name.
                setPinyinName();
                // Uses the entity's natural ordering; the bar's letter order follows this sort
                // because letters are collected in list order.
                Collections.sort(cityList);
                initLetterBar();
                //此时得到拼音列表
                mCityAdapter.initLetter(cityList);
                // Attaching the adapter and redrawing the bar are posted to the UI thread because
                // this code runs on the task thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLetterBar.invalidate();
                        mListView.setAdapter(mCityAdapter);
                        hideProgress();
                    }
                });
            }
        });
    }

    /**
     * Collects each distinct first letter, keeping only its first occurrence in list order. For
     * sorted pinyin names beijing, baoding, chengdu the bar gets B then C. The English city name
     * is used instead when isChinese is false.
     */
    private void initLetterBar() {
        List<String> letterList = new ArrayList<>();
        String firstLetter="";
        for (int i = 0; i < cityList.size(); i++) {
            if(MyApplication.isChinese){
             firstLetter = PinyinUtils.getFirstLetter(cityList.get(i).getCity_pinyin_name());
            }else{
                firstLetter = PinyinUtils.getFirstLetter(cityList.get(i).getCity_en_name());
            }

            if (!letterList.contains(firstLetter)) {
                letterList.add(firstLetter);
            }
        }
        mLetterBar.setLettter(letterList);
        mLetterBar.setOverlay(mOverlay);
        mLetterBar.setOnLetterChangedListener(this);
    }
    /**
     * Fills city_pinyin_name from city_name for every entry. If conversion throws for one city,
     * the stack trace is printed, that city keeps its previous pinyin value, and the loop goes on.
     */
    private void setPinyinName() {
        for (int i = 0; i < cityList.size(); i++) {
            CityBean.DataEntity.CountryCitiesEntity citiesEntity = cityList.get(i);
            try {
                citiesEntity.setCity_pinyin_name(ChineseUtils.getPinYin(citiesEntity.getCity_name()));
                LogUtils.info("pingyin",citiesEntity.getCity_pinyin_name() + "===");
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
        }
    }


    @Override
    public void onLetterChanged(String letter) {
        // The adapter maps the letter to an index using positions that initLetter built from the
        // sorted list.
        int position = mCityAdapter.getLetterPosition(letter);
        mListView.setSelection(position);
    }

    @Override
    public void onCityClick(CityBean.DataEntity.CountryCitiesEntity city) {
        // Stores the country id as a string under current_country_id, then returns the tapped city
        // in the citybean extra with RESULT_OK.
        ACache.get(context).put("current_country_id",dataEntity.getCountry_id()+"");
        Intent data = new Intent();
        data.putExtra("citybean",city);
        setResult(Activity.RESULT_OK,data);
        finish();
    }
}
