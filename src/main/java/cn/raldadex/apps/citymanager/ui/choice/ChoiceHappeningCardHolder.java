/*
 * Binds one happening entry into a card showing a thumbnail, a dollar-prefixed bounty, the place
 * name and a play badge, and opens the detail screen when the card is tapped. onInitView looks up
 * the child views, and onBind fills them for each item passed in. onInitView must have run before
 * onBind, since onBind writes into those views.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.ui.fiiishdetail.FiiishDetailActivity;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.FiiishSimpleDraweeView;

import org.json.JSONObject;

public class ChoiceHappeningCardHolder extends BaseHolder<Object> {
    FiiishSimpleDraweeView mFrescoImg;
    TextView mTxtBounty;
    TextView mTxtDesc;
    ImageView mImgPlay;

    public ChoiceHappeningCardHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mFrescoImg = (FiiishSimpleDraweeView) findViewById(R.id.fresco_choice_happening_img);
        mTxtBounty = (TextView) findViewById(R.id.tv_choice_happening_bounty);
        mTxtDesc = (TextView) findViewById(R.id.tv_choice_happening_desc);
        mImgPlay = (ImageView) findViewById(R.id.iv_choioce_happening_play);
    }

    @Override
    public void onBind(final Object object) {
        // The bound object must be a HappeningsBean; any other type makes this cast throw.
        final ChoiceFiiishBean.DataBean.HappeningBean.HappeningsBean data =
                (ChoiceFiiishBean.DataBean.HappeningBean.HappeningsBean) object;
        // The thumbnail is requested at 280 by 210 dp converted to pixels, and only when an image
        // is present.
        if (data.getFiiish_image() != null) {
            Utils.showThumb(Utils.dip2px(280), Utils.dip2px(210), data.getFiiish_image(), mFrescoImg);
        }
        mTxtBounty.setText("$" + data.getBounty());
        mTxtDesc.setText(data.getPoi_name());
        // Content type 2 shows the play badge and every other value hides it. Both branches set
        // visibility because a RecyclerView reuses this card view for other items.
        if (data.getFiiish_content_type() == 2) {
            mImgPlay.setVisibility(View.VISIBLE);
        } else {
            mImgPlay.setVisibility(View.GONE);
        }
        // The listener is set again on each bind, so it captures the item bound here.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is logged before navigating. The detail screen receives the item's id
                // and a localized title string as extras.
                SensorUtils.track(context, new JSONObject(), "ClickHappeningModule");
                Intent intent = new Intent();
                intent.setClass(getActivity(), FiiishDetailActivity.class);
                intent.putExtra("fiiishdetail_id", data.getFiiish_id());
                intent.putExtra("fiiishdetail_activity_NAME", getActivity().getResources()
                        .getString(R.string.translate_3_5_what_happening));
                getActivity().startActivity(intent);
            }
        });
    }
}
