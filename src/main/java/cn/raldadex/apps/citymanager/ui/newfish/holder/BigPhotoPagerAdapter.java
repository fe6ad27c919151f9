/*
 * Pages through full-size previews of a list of UploadBeans. Each page is inflated on demand, and
 * its local file is loaded through Fresco with a resize to the screen area. A watermark
 * postprocessor stamps it with "@" plus the logged-in user's real name. Pages are removed when
 * they leave. getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every page
 * instead of keeping stale ones.
 */
package cn.raldadex.apps.citymanager.ui.newfish.holder;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;
import cn.raldadex.apps.citymanager.ui.newfish.widget.WatermarkPostprocessor;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;

/**
 * ViewPager 的适配器 这个是查看大图的
 */
public class BigPhotoPagerAdapter extends PagerAdapter {

    private int mImageViewWidth;
    private int mImageViewHeight;

    private Context mContext;
    private ArrayList<UploadBean> mList;

    public BigPhotoPagerAdapter(Context context, ArrayList<UploadBean> list) {
        mContext = context;
        mList = list;
        mImageViewWidth = Utils.getScreenWH().widthPixels;
        // The height takes the title bar and a further 25dp off the screen height, giving the area
        // each image is resized for.
        mImageViewHeight = Utils.getScreenWH().heightPixels - Utils.dip2px(mContext.getResources().getDimensionPixelSize(R.dimen.app_base_title_height)) - Utils.dip2px(25);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size(); // 就是传入的数据个数
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as the key object, so an identity
        // comparison is enough.
        return view == object; // 就是 instantiateItem
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent; the view only shows once container.addView below attaches
        // it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_pager_big_photo, null);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.view_pager_big_photo_img);

        UploadBean bigUrl = mList.get(position);
        // 这里添加了用户的名称
        String userName = SharedPreferencesUtils.getInstance(mContext, "login_info_preferences").getNewUserInfo().getReal_name();
        setTextWaterMark(mContext, imageView, bigUrl.path, "@" + userName);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object); // 移除不再显示的页面
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE; // 数据变化时重新创建所有页面
    }

    public void setTextWaterMark(Context c, SimpleDraweeView view, String url, String mark) {
        WatermarkPostprocessor postprocessor = new WatermarkPostprocessor(c, mark);
        // Builds a file Uri from the raw local path so Fresco reads the image from disk.
        Uri uri = new Uri.Builder().scheme("file").path(url).build(); // 封装成uri要显示的图片路径
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(
                        new ResizeOptions(mImageViewWidth, mImageViewHeight))
                .setPostprocessor(postprocessor)
                .build();
        DraweeController pipelineDraweeController = Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(imageRequest)
                .build();
        view.setController(pipelineDraweeController);

    }
}
