/*
 * More-results row: it shows the bound string as its label and forces its icon visible. On a tap
 * it reports the fixed value "more" with code 2, not the bound text.
 */
package cn.raldadex.apps.citymanager.ui.newfish.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnPoiItemClick;

public class PoiMoreHolder extends BaseHolder<String> implements View.OnClickListener {

    private TextView mPoiMore;
    private ImageView mPoiMoreImg;
    private OnPoiItemClick mOnPoiItemClick;

    public PoiMoreHolder(View itemView) {
        super(itemView);
    }

    public PoiMoreHolder(View itemView, OnPoiItemClick onPoiItemClick) {
        this(itemView);
        this.mOnPoiItemClick = onPoiItemClick;
    }

    @Override
    public void onInitView() {
        mPoiMore = (TextView) findViewById(R.id.holder_item_poi_country);
        mPoiMoreImg = (ImageView) findViewById(R.id.holder_item_poi_more);
        // The icon is made visible in code once per holder, when the views are looked up, not on
        // each bind.
        mPoiMoreImg.setVisibility(View.VISIBLE);
        rootView.setOnClickListener(this);
    }

    @Override
    public void onBind(String data) {
        mPoiMore.setText(data);
    }

    @Override
    public void onClick(View v) {
        if (mOnPoiItemClick!=null){
            // The bound string is never passed on; listeners see the literal "more" and code 2 for
            // every tap.
            mOnPoiItemClick.onItemClick("more", 2);
        }
    }
}
