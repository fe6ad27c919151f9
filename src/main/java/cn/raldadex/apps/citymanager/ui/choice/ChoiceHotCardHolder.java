/*
 * Binds one hot-place card with the remaining and total reward, a hashtag city name, a square
 * thumbnail, a cover background chosen by list position and a category label chosen by poi type.
 * Tapping the image records an event and opens the task list for that city and type, and the
 * launch expects a result. onInitView must run before onBind, because onBind writes into the views
 * it looks up.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.ui.task.FiiishListActivity;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.FiiishSimpleDraweeView;

import org.json.JSONObject;

public class ChoiceHotCardHolder extends BaseHolder<Object> {
    TextView mTxtRewarding;
    TextView mTxtRewarded;
    TextView mTxtCity;
    TextView mTxtType;
    FiiishSimpleDraweeView mFrescoImg;
    View mViewCover;

    public ChoiceHotCardHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mFrescoImg = (FiiishSimpleDraweeView) findViewById(R.id.fresco_choice_hot_img);
        mTxtRewarded = (TextView) findViewById(R.id.tv_choice_hot_rewarded);
        mTxtRewarding = (TextView) findViewById(R.id.tv_choice_hot_rewarding);
        mTxtCity = (TextView) findViewById(R.id.tv_choice_hot_city);
        mViewCover = findViewById(R.id.view_cover);
        mTxtType = (TextView) findViewById(R.id.tv_choice_hot_type);
    }

    @Override
    public void onBind(final Object object) {
        final ChoiceBannerBean.DataBean.HotBean.HotsBean data = (ChoiceBannerBean.DataBean.HotBean.HotsBean) object;

        // The remaining reward is the total minus the amount already awarded, and both figures are
        // cast to int, so any fraction is dropped. With a fractional total of 100 and 30.5
        // awarded, the text reads "$69/$100".
        mTxtRewarding.setText("$" + (int) (data.getTotal_award() - data.getHas_award()) + "/" + "$" + (int) (data.getTotal_award()));
        mTxtCity.setText("#" + data.getCity_name());
        if (data.getFiiish_image() != null) {
            Utils.showThumb(Utils.dip2px(150), Utils.dip2px(150), data.getFiiish_image(), mFrescoImg);
        }
        // Only the image takes taps, not the whole card.
        mFrescoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorUtils.track(context, new JSONObject(), "ClickHotModule");
                Intent intent = new Intent();
                intent.putExtra("fiiishlist_city_id", data.getCity_id());
                intent.putExtra("fiiishlist_poi_type", data.getPoi_type());
                intent.setClass(getActivity(), FiiishListActivity.class);
                // Request code 1 is the value the launching activity receives in onActivityResult.
                getActivity().startActivityForResult(intent, 1);
            }
        });

        // Adapter positions 0 to 3 each get their own cover background, and later positions set
        // none here.
        if (getAdapterPosition() == 0) {
            mViewCover.setBackgroundResource(R.drawable.bg_hot_card_1);
        }
        if (getAdapterPosition() == 1) {
            mViewCover.setBackgroundResource(R.drawable.bg_hot_card_2);
        }
        if (getAdapterPosition() == 2) {
            mViewCover.setBackgroundResource(R.drawable.bg_hot_card_3);
        }
        if (getAdapterPosition() == 3) {
            mViewCover.setBackgroundResource(R.drawable.bg_hot_card_4);
        }

        // Poi type 1 shows food, 2 shows accommodation and 0 shows city. Any other value leaves
        // the label text as it was.
        if (data.getPoi_type() == 1) {
            mTxtType.setText(getActivity().getResources().getText(R.string.food));
        }
        if (data.getPoi_type() == 2) {
            mTxtType.setText(getActivity().getResources().getText(R.string.accomodation));
        }
        if (data.getPoi_type() == 0) {
            mTxtType.setText(getActivity().getResources().getText(R.string.city));
        }
    }
}
