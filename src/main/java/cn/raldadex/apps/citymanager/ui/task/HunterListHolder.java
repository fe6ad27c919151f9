/*
 * Fills one hunter row with avatar, name and a localized active-in line, and opens that hunter's
 * trip screen on tap.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.MessageFormat;

public class HunterListHolder extends BaseHolder<Object> {

    private SimpleDraweeView mFrescoAvatar;
    private TextView mTxtName;
    private TextView mTxtStatus;

    public HunterListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mFrescoAvatar = (SimpleDraweeView) findViewById(R.id.fresco_hunter_avatar);
        mTxtName = (TextView) findViewById(R.id.tv_hunter_name);
        mTxtStatus = (TextView) findViewById(R.id.tv_hunter_status);
    }

    @Override
    public void onBind(Object o) {
        // The bound item must be a HuntersBean, or this cast throws a ClassCastException.
        final HunterListBean.DataBean.HuntersBean data = (HunterListBean.DataBean.HuntersBean) o;
        if (data.getAvatar() != null) {
            mFrescoAvatar.setImageURI(data.getAvatar());
        }
        mTxtName.setText(data.getName());
        // MessageFormat inserts the activity city name into the string resource's placeholder.
        String toAddress = MessageFormat.format(ResourceUtils.getString(R.string.translate_3_5_active_in), data.getActivity_city_name());
        mTxtStatus.setText(toAddress);
        // Each bind sets a new listener, so a recycled row opens the hunter it currently shows.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is passed as a string together with the name.
                Utils.goHunterTrip(getActivity(), String.valueOf(data.getId()), data.getName());
            }
        });
    }
}
