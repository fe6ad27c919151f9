/*
 * Feeds a ViewPager banner pages that seem endless: it reports Integer.MAX_VALUE pages and maps
 * each position onto the banner list by position modulo the list size. destroyItem parks detached
 * views in mViewCache, and instantiateItem reuses them before inflating new ones, so a few views
 * serve every position. Each page loads its image and, on click, sends a tracking event and then
 * opens the banner's link.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class ChoiceBannerAdapter extends PagerAdapter {

    /**
     * Recycled page views, taken back first-in first-out; each keeps its ViewHolder as its tag, so
     * the image view is looked up only once per inflated view.
     */
    private LinkedList<View> mViewCache = new LinkedList<>();
    private List<ChoiceBannerBean.DataBean.BannerBean.BannersBean> mData = new ArrayList<>();
    private Context context;

    public ChoiceBannerAdapter(Context context, List<ChoiceBannerBean.DataBean.BannerBean.BannersBean> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View convertView = null;
        ViewHolder viewHolder = null;
        if (mViewCache.size() == 0) {

            convertView = View.inflate(context, R.layout.choice_banner_item_layout, null);

            viewHolder = new ViewHolder();
            viewHolder.mFrescoBannerImage = (SimpleDraweeView) convertView.findViewById(R.id.fresco_choice_banner_image);
            convertView.setTag(viewHolder);
        } else {
            convertView = mViewCache.removeFirst();
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //显示图片
        if (mData.size() != 0 && mData.get(position % mData.size()).getBanner_image() != null) {
            // The size check keeps the modulo from dividing by zero; with 3 banners, position
            // 30004 shows banner 1 (30004 % 3). A null image skips loading, so a reused view keeps
            // the picture it showed before.
            Utils.showThumb(Utils.getScreenWH().widthPixels, Utils.dip2px(220), mData.get(position % mData.size()).getBanner_image(), viewHolder.mFrescoBannerImage);
        }
        //添加点击事件，跳转，和数据统计
        viewHolder.mFrescoBannerImage.setOnClickListener(new View.OnClickListener() {
            // The listener is set anew on each instantiation, so a reused view never fires for the
            // position it held earlier.
            @Override
            public void onClick(View v) {
                JSONObject obj = new JSONObject();
                // The event is sent before the link check, so a click is counted even when the
                // banner has no URL.
                SensorUtils.track(context, obj, "ClickBannerModule");

                if (mData.size() != 0 && mData.get(position % mData.size()).getBanner_url() != null) {
                    Utils.skip(context, mData.get(position % mData.size()).getBanner_url(), mData.get(position % mData.size()).getTitle());
                }
            }
        });

        container.addView(convertView);

        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        mViewCache.add(view);
    }

    public final class ViewHolder {
        public SimpleDraweeView mFrescoBannerImage;
    }
}
