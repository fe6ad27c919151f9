/*
 * Supplies the pages of the zoomed banner, one per file entry, with a zoomable image view in place
 * of the plain one. Each page shows either a video player or that image. instantiateItem reuses a
 * view cached by destroyItem when one exists and inflates otherwise. destroyItem stops the page's
 * player before caching the view. Taps on the image report the page's index to the listener.
 */
package cn.raldadex.apps.citymanager.ui.fiiishdetail;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.video.LmnMediaPlayer;
import cn.raldadex.apps.citymanager.video.VideoController;
import cn.raldadex.apps.citymanager.widget.ZoomDraweeView;

import java.util.LinkedList;
import java.util.List;

public class FiiishDetailBannerZoomAdapter extends PagerAdapter {

    private Context context;

    private List<FiiishDetailBean.DataBean.ContentBean.FilesBean> mData;
    /**
     * Destroyed page views awaiting reuse, taken first-in first-out and never trimmed.
     */
    private LinkedList<View> mViewCache = new LinkedList<View>();
    /**
     * May be null, in which case taps on the image do nothing.
     */
    private OnPhotoClickListener mOnPhotoClickListener;

    public FiiishDetailBannerZoomAdapter(Context context, List<FiiishDetailBean.DataBean.ContentBean.FilesBean> mData,
                                         OnPhotoClickListener onPhotoClickListener) {
        this.context = context;
        this.mData = mData;
        this.mOnPhotoClickListener = onPhotoClickListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ViewHolder viewHolder;
        View convertView;
        // Inflation happens only when no destroyed view is waiting. After the first few pages,
        // swiping mostly recycles views destroyed by earlier swipes.
        if (mViewCache.size() == 0) {
            convertView = View.inflate(context, R.layout.fiiish_detail_zoom_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mFrescoBannerImage = (ZoomDraweeView) convertView.findViewById(R.id.fresco_choice_banner_image);
            viewHolder.mVideoView = (LmnMediaPlayer) convertView.findViewById(R.id.video_banner);
            viewHolder.mLayoutImage = (RelativeLayout) convertView.findViewById(R.id.layout_fiiish_detail_banner_img);
            convertView.setTag(viewHolder);
        } else {
            // A reused view keeps its holder in the tag, so no lookups are repeated.
            convertView = mViewCache.removeFirst();
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A file_type of 0x02 shows the video player; any other value hides the player and shows
        // the zoomable image.
        if (mData.get(position).getFile_type() == 0x02) {
            viewHolder.mLayoutImage.setVisibility(View.GONE);
            viewHolder.mVideoView.setVisibility(View.VISIBLE);
            viewHolder.mVideoView.setVideoPath(mData.get(position).getFile_url());
            viewHolder.mVideoView.setVideoController(new VideoController(context, viewHolder.mVideoView));
        } else {
            viewHolder.mVideoView.setVisibility(View.GONE);
            viewHolder.mLayoutImage.setVisibility(View.VISIBLE);
            if (mData.get(position).getFile_url() != null) {
                // Only the screen width is passed for this image, and the load is skipped when the
                // URL is null.
                Utils.setControllerListener(viewHolder.mFrescoBannerImage, mData.get(position).getFile_url(), Utils.getScreenWH().widthPixels);
            }

        }
        // The tap comes from ZoomDraweeView's own no-argument callback on the image itself. It is
        // replaced on each call so the captured position follows the page the view now shows.
        viewHolder.mFrescoBannerImage.setOnClickListener(new ZoomDraweeView.OnClickListener() {

            @Override
            public void onClick() {
                if (mOnPhotoClickListener != null) {
                    mOnPhotoClickListener.onClick(position);
                }
            }
        });
        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // The player is stopped and released before the view is cached; a view without a holder
        // skips this step.
        if (viewHolder != null) {
            viewHolder.mVideoView.stop();
            viewHolder.mVideoView.release();
        }
        container.removeView(view);
        mViewCache.add(view);
    }

    public final class ViewHolder {
        public ZoomDraweeView mFrescoBannerImage;
        public LmnMediaPlayer mVideoView;
        public RelativeLayout mLayoutImage;
    }

}
