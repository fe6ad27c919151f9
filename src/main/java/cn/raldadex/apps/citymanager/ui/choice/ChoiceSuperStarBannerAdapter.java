/*
 * Pages superstar entries in a ViewPager banner, each page showing a wide image, the bounty and
 * the place name. instantiateItem reuses page views that destroyItem stored, so pages that leave
 * the pager are recycled rather than inflated again. The data list is the one passed to the
 * constructor, held by reference, and getCount follows its size. Tapping a page logs an event and
 * opens the hunter's trip for that entry.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class ChoiceSuperStarBannerAdapter extends PagerAdapter {
    /**
     * Holds detached page views: destroyItem appends to the end and instantiateItem takes from the
     * front.
     */
    private LinkedList<View> mViewCache;
    private List<ChoiceFiiishBean.DataBean.SuperstarBean.SuperstarsBean.FiiishesBean> mData;

    private Context context;

    public ChoiceSuperStarBannerAdapter(Context context, List<ChoiceFiiishBean.DataBean.SuperstarBean.SuperstarsBean.FiiishesBean> data) {
        mViewCache = new LinkedList<>();
        this.context = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View contentView;
        ViewHolder viewHolder;
        // An empty cache means inflating a new page and storing its view holder as the tag. A
        // cached view already carries its holder.
        if (mViewCache.size() == 0) {
            contentView = View.inflate(context, R.layout.item_superstar_banner_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mFrescoBannerImage = (SimpleDraweeView) contentView.findViewById(R.id.fresco_choice_superstar_fiiish_image);
            viewHolder.mTxtBounty = (TextView) contentView.findViewById(R.id.tv_choice_superstar_fiiish_bounty);
            viewHolder.mTxtDesc = (TextView) contentView.findViewById(R.id.tv_choice_superstar_fiiish_desc);
            contentView.setTag(viewHolder);
        } else {
            contentView = mViewCache.removeFirst();
            viewHolder = (ViewHolder) contentView.getTag();
        }
        // The listener is set on every instantiation, so a recycled page opens the hunter for its
        // new position.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorUtils.track(context, new JSONObject(), "ClickSuperStarModule");
                Utils.goHunterTrip(context, mData.get(position).getHunter_id(), mData.get(position).getHunter_name());
            }
        });
        if (mData.get(position).getFiiish_image() != null) {
            // The image spans the screen width and is 200 dp tall.
            Utils.showThumb(Utils.getScreenWH().widthPixels, Utils.dip2px(200), mData.get(position).getFiiish_image(), viewHolder.mFrescoBannerImage);
        }
        // Concatenating with an empty string turns the bounty into text, without a currency sign.
        viewHolder.mTxtBounty.setText("" + mData.get(position).getBounty());
        viewHolder.mTxtDesc.setText(mData.get(position).getPoi_name());

        container.addView(contentView);//不添加，页面展示不会出来
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View contentView = (View) object;
        container.removeView(contentView);
        // The view is removed first and then cached, so the next instantiateItem can reuse it.
        mViewCache.add(contentView);
    }

    /**
     * Keeps the three child views of a page so recycled pages skip findViewById.
     */
    public final class ViewHolder {
        public SimpleDraweeView mFrescoBannerImage;
        public TextView mTxtDesc;
        public TextView mTxtBounty;
    }
}
