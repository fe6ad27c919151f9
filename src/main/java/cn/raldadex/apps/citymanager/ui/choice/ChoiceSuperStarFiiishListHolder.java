/*
 * Binds one fiiish card inside a superstar's horizontal list. onBind casts the item to a
 * FiiishesBean, loads its image at full screen width and 200dp height, and fills the bounty and
 * place-name text. Tapping anywhere on the card sends a "ClickSuperStarModule" tracking event with
 * empty properties, then opens that hunter's trip page.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;

public class ChoiceSuperStarFiiishListHolder extends BaseHolder<Object> {

    private SimpleDraweeView mFrescoBannerImage;
    private TextView mTxtBounty;
    private TextView mTxtDesc;

    public ChoiceSuperStarFiiishListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mFrescoBannerImage = (SimpleDraweeView) findViewById(R.id.fresco_choice_superstar_fiiish_image);

        mTxtBounty = (TextView) findViewById(R.id.tv_choice_superstar_fiiish_bounty);
        mTxtDesc = (TextView) findViewById(R.id.tv_choice_superstar_fiiish_desc);

    }

    @Override
    public void onBind(Object itemInfo) {
        // The cast throws ClassCastException if this holder is bound to anything other than a
        // FiiishesBean.
        final ChoiceFiiishBean.DataBean.SuperstarBean.SuperstarsBean.FiiishesBean data = (ChoiceFiiishBean.DataBean.SuperstarBean.SuperstarsBean.FiiishesBean) itemInfo;
        // A new listener replaces the old one on each bind and captures this bind's data, so a
        // recycled card opens the hunter it currently shows.
        this.rootView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                SensorUtils.track (getActivity (),new JSONObject (),"ClickSuperStarModule");

                Utils.goHunterTrip (getActivity (), data.getHunter_id (), data.getHunter_name ());
            }
        });
        // With no image the image view is left as it is and no load is requested.
        if (data.getFiiish_image() != null) {


            Utils.showThumb (Utils.getScreenWH ().widthPixels, Utils.dip2px (200), data.getFiiish_image(), mFrescoBannerImage);
        }


        // Prefixing an empty string turns the bounty into text, whatever its type, before it is
        // shown.
        mTxtBounty.setText("" + data.getBounty());


        mTxtDesc.setText(data.getPoi_name());
    }


}
