/*
 * Shows one country in a POI list row and reports the tapped country to an OnPoiItemClick with
 * flag 3. onBind stores the current bean, so the click wired on the whole row in onInitView sends
 * what the row shows. With the one-argument constructor no listener is set and taps do nothing.
 */
package cn.raldadex.apps.citymanager.ui.newfish.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.PoiCountryResponseBean;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnPoiItemClick;

public class CountryHolder extends BaseHolder<PoiCountryResponseBean.DataBean.CountriesBean> implements View.OnClickListener {

    private TextView mPoiCountry;
    private ImageView mPoiMoreImg;
    private OnPoiItemClick mOnPoiItemClick;
    private PoiCountryResponseBean.DataBean.CountriesBean mBean;

    public CountryHolder(View itemView) {
        super(itemView);
    }

    public CountryHolder(View itemView, OnPoiItemClick onPoiItemClick) {
        this(itemView);
        this.mOnPoiItemClick = onPoiItemClick;
    }

    @Override
    public void onInitView() {
        mPoiCountry = (TextView) findViewById(R.id.holder_item_poi_country);
        mPoiMoreImg = (ImageView) findViewById(R.id.holder_item_poi_more);
        mPoiMoreImg.setVisibility(View.GONE);
        rootView.setOnClickListener(this);
    }

    @Override
    public void onBind(PoiCountryResponseBean.DataBean.CountriesBean o) {
        this.mBean = o;
        mPoiCountry.setText(o.country_name);
    }

    @Override
    public void onClick(View v) {
        if (mOnPoiItemClick != null) {
            // Flag 3 marks the item as a country for the listener.
            mOnPoiItemClick.onItemClick(mBean, 3);
        }
    }
}
