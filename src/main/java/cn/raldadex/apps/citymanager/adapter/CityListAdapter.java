/*
 * Supplies rows for an alphabetical city list, with a letter header above the first city of each
 * initial. Both initLetter and getView take each city's initial from its pinyin name when
 * MyApplication.isChinese is set, and from its English name otherwise. Each compares that initial
 * with the previous city's, so the two agree on where sections start. initLetter must run before
 * getLetterPosition, which reads the map it builds. A tap on a row is passed to the optional
 * OnCityClickListener.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.PinyinUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private OnCityClickListener onCityClickListener;
    private List<CityBean.DataEntity.CountryCitiesEntity> mCities;
    private LayoutInflater inflater;

    /**
     * Maps an initial letter to the position of the first city in its run. Only initLetter fills
     * it.
     */
    private HashMap<String, Integer> letterIndexes;
    /**
     * Sized to the city count. It holds the initial at each run's first position and null
     * elsewhere.
     */
    private String[] sections;

    public CityListAdapter(Context mContext, List<CityBean.DataEntity.CountryCitiesEntity> cities) {
        this.mCities = cities;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Walks the list once and records the index wherever a city's initial differs from the
     * previous one's. For initials A, A, B it stores A→0 and B→2. If an initial reappears after
     * another letter, the later run's index replaces the earlier one. An empty list leaves both
     * structures empty.
     */
    public void initLetter(List<CityBean.DataEntity.CountryCitiesEntity> cities) {

        //获取城市个数
        int size = cities.size();
        letterIndexes = new HashMap<String, Integer>();
        sections = new String[size];

        //当前城市的首字母
        String firstLetter = "";
        //上一个城市的首字母
        String lastLetter = "";
        for (int i = 0; i < size; i++) {
            if (MyApplication.isChinese) {
                firstLetter = PinyinUtils.getFirstLetter(cities.get(i).getCity_pinyin_name());
            } else {
                firstLetter = PinyinUtils.getFirstLetter(cities.get(i).getCity_en_name());
            }
            if (MyApplication.isChinese) {
                lastLetter = i >= 1 ? PinyinUtils.getFirstLetter(cities.get(i - 1).getCity_pinyin_name()) : "";
            } else {
                lastLetter = i >= 1 ? PinyinUtils.getFirstLetter(cities.get(i - 1).getCity_en_name()) : "";
            }

            if (!TextUtils.equals(firstLetter, lastLetter)) {
                letterIndexes.put(firstLetter, i);
                sections[i] = firstLetter;
            }
        }
    }

    /**
     * Returns -1 for a letter with no entry in the map. Throws if initLetter has not run yet,
     * because the map is still null.
     */
    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityBean.DataEntity.CountryCitiesEntity getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        CityViewHolder cityViewHolder;
        // A fresh row gets a holder stored as its tag. A recycled row reuses that holder, so every
        // view below is set again on each call.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.item_city_list, parent, false);
            cityViewHolder = new CityViewHolder(itemView);
            itemView.setTag(cityViewHolder);
        } else {
            cityViewHolder = (CityViewHolder) itemView.getTag();
        }

        final CityBean.DataEntity.CountryCitiesEntity city = mCities.get(position);

        //准备数据
        String btnText = "";
        int clues_count = city.getClues_count();
        // A positive clue count, say 3, is filled into the booties_1 pattern. A count of zero or
        // less shows the no_booties text.
        if (clues_count > 0) {
            btnText = MessageFormat.format(ResourceUtils.getString(R.string.booties_1), clues_count);
        } else {
            btnText = ResourceUtils.getString(R.string.no_booties);
        }

        String sBountyCount = getBountyText(city.getBounty_amount());

        cityViewHolder.tvPrey.setText(btnText);
        cityViewHolder.tvBounty.setText(sBountyCount);
        // The listener is replaced on each bind, so a recycled row reports the city it now shows.
        cityViewHolder.rlyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(city);
                }
            }
        });
        String cityLocalName = city.getCity_local_name();
        String cityName = city.getCity_en_name();

        String currentStr = "";
        String previewStr = "";
        //根据语言场景进行显示
        if (MyApplication.isChinese) {
            cityViewHolder.tvName.setText(city.getCity_name());
            currentStr = PinyinUtils.getFirstLetter(mCities.get(position).getCity_pinyin_name());
            previewStr = position >= 1 ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getCity_pinyin_name()) : "";
        } else if (Common.locale.equals(Common.LANGUAGE_KO)) {
            //韩语环境显示当地语言名称，当地语言名称为空时显示英文
            cityViewHolder.tvName.setText(TextUtils.isEmpty(cityLocalName) ? cityName : cityLocalName);
            currentStr = PinyinUtils.getFirstLetter(mCities.get(position).getCity_en_name());
            previewStr = position >= 1 ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getCity_en_name()) : "";
        } else {
            //其他语言环境，显示英文
            cityViewHolder.tvName.setText(cityName);
            currentStr = PinyinUtils.getFirstLetter(mCities.get(position).getCity_en_name());
            previewStr = position >= 1 ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getCity_en_name()) : "";
        }

        // The first city of a run shows its letter header and hides the divider. Position 0 always
        // counts as a first city, because its previous initial is "". Later cities in the run show
        // only the divider.
        if (!TextUtils.equals(currentStr, previewStr)) {
            cityViewHolder.mImgCutLine.setVisibility(View.GONE);
            cityViewHolder.letter.setVisibility(View.VISIBLE);
            cityViewHolder.letter.setText(currentStr);
        } else {
            cityViewHolder.mImgCutLine.setVisibility(View.VISIBLE);
            cityViewHolder.letter.setVisibility(View.GONE);
        }

        return itemView;
    }

    /**
     * Empty text leaves num at 0, so only the reward text is shown. Values from 0 up to below 100
     * keep the original text plus the reward text, so "42" gives "42" followed by it. Values of
     * 100 or more are truncated to int for CommonUtil.getTopDigit, so "150.7" passes 150. Negative
     * values give "". Non-numeric text makes Float.parseFloat throw.
     */
    private String getBountyText(String countBounty) {
        String sBountyCount = "";
        float num = 0;
        if (!TextUtils.isEmpty(countBounty)) {
            num = Float.parseFloat(countBounty);
        }
        //如果赏金在 0-100 之间，显示数值加奖励文字
        if (num >= 0 && num < 100) {
            sBountyCount = countBounty + ResourceUtils.getString(R.string.reward);
        }
        //如果赏金不少于 100，交由 getTopDigit 格式化
        else if (num >= 100) {
            sBountyCount = CommonUtil.getTopDigit((int) num);
        }
        return sBountyCount;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * Row views, assigned by ButterKnife.bind in the constructor through the matching binding
     * class.
     */
    class CityViewHolder {
        @BindView(R.id.tv_city_name)
        TextView tvName;
        @BindView(R.id.tv_prey_count)
        TextView tvPrey;
        @BindView(R.id.tv_reward_count)
        TextView tvBounty;
        @BindView(R.id.tv_item_city_listview_letter)
        TextView letter;
        @BindView(R.id.iv_cutline)
        ImageView mImgCutLine;
        @BindView(R.id.rly_city_item)
        RelativeLayout rlyItem;

        CityViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public interface OnCityClickListener {
        public void onCityClick(CityBean.DataEntity.CountryCitiesEntity city);
    }
}
