/*
 * One POI search result row: it shows the name and, when present, the address. Taps are reported
 * with the bound result and code 1 through the optional OnPoiItemClick.
 */
package cn.raldadex.apps.citymanager.ui.newfish.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.PoiGoogleResponseBean;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnPoiItemClick;

public class PoiHolder extends BaseHolder<PoiGoogleResponseBean.DataBean> implements View.OnClickListener {

    private TextView mPoiName, mPoiSubTitle;
    /**
     * Set on each bind, so a click reports the result currently shown in this row.
     */
    private PoiGoogleResponseBean.DataBean mBean;
    /**
     * Null when the one-argument constructor is used; taps are then ignored.
     */
    private OnPoiItemClick mOnPoiItemClick;

    public PoiHolder(View itemView) {
        super(itemView);
    }

    public PoiHolder(View itemView, OnPoiItemClick onPoiItemClick) {
        this(itemView);
        this.mOnPoiItemClick = onPoiItemClick;
    }

    @Override
    public void onInitView() {
        mPoiName = (TextView) findViewById(R.id.holder_item_poi_name);
        mPoiSubTitle = (TextView) findViewById(R.id.holder_item_poi_sub_title);
        rootView.setOnClickListener(this);
    }

    @Override
    public void onBind(PoiGoogleResponseBean.DataBean data) {
        this.mBean = data;
        this.mPoiName.setText(data.name);

        // An empty or null address hides the subtitle with GONE so the name takes the space.
        // VISIBLE must be set again on the other branch because a recycled row may have been
        // hidden by an earlier bind.
        if (!TextUtils.isEmpty(data.address)) {
            this.mPoiSubTitle.setVisibility(View.VISIBLE);
            this.mPoiSubTitle.setText(data.address);
        } else {
            this.mPoiSubTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnPoiItemClick != null) {
            // Code 1 is the same number this row has as its view type in PoiAdapter.
            mOnPoiItemClick.onItemClick(mBean, 1);
        }
    }
}
