/*
 * Shows a photo task's pictures as swipeable full-screen pages, with a current/total counter in
 * the header and a delete action. The task bean, starting page, outer position and title come from
 * the launching intent. The activity and its pager adapter hold the same bean, so removing an
 * entry from its photo list directly shrinks the adapter's count. A confirmed delete removes the
 * visible photo, posts a refresh event over EventBus, rebuilds the pages and closes the screen
 * once no photos remain.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.PhotoTaskBean;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

@Deprecated
public class PhotoDetailActivity extends BaseActivity {
    @BindView(R.id.activity_photo_detail_view_pager)
    ViewPager viewPager;
    /**
     * Set only when the intent carried a bean; delete and the counter both work through it.
     */
    private PhotoPagerAdapter photoPagerAdapter;
    private PhotoTaskBean photoRecordBean;
    private static final int DEFAULT_CURRENT_ITEM = 0;
    /**
     * currentIndex is re-read from the pager before each use; outPosition is the caller-supplied
     * index that is echoed back in the delete event.
     */
    private int currentIndex, outPosition;
    /**
     * Reads the intent extras and wires up the pager; with no bean the pager gets no adapter and
     * the counter is never set.
     */
    private void initView() {
        photoRecordBean = (PhotoTaskBean) getIntent().getSerializableExtra("photoRecordBean");
        outPosition = getIntent().getIntExtra("outPosition", 0);
        int position = getIntent().getIntExtra("position", DEFAULT_CURRENT_ITEM);
        String titleStr = getIntent().getStringExtra("title");
        headerViewModel.setTitle(titleStr);
        if (photoRecordBean != null) {
            photoPagerAdapter = new PhotoPagerAdapter(this, photoRecordBean);
            viewPager.setAdapter(photoPagerAdapter);
            // Jumping to the requested page before updateNumStr makes the first counter match it,
            // e.g. position 2 with 5 photos shows 3/5.
            viewPager.setCurrentItem(position);
            updateNumStr();
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                // The counter is refreshed on every scroll-state change, which includes the pager
                // settling on a new page, not in onPageSelected.
                @Override
                public void onPageScrollStateChanged(int state) {
                    updateNumStr();
                }
            });
        }
    }

    /**
     * Builds the counter as the one-based current page over the list size, e.g. page index 0 of 4
     * photos gives 1/4.
     */
    private void updateNumStr() {
        int size = photoRecordBean.getPhotosEntityArrayList().size();
        currentIndex = viewPager.getCurrentItem();
        String numStr = (currentIndex + 1) + "/" + size;
        headerViewModel.setRightText(numStr);


    }

    @Override
    protected void init() {
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_photo_detail;
    }

    @OnClick(R.id.activity_photo_detail_tv_choice_reselect)
    public void reselect() {
        finish();
    }
    /**
     * Asks for confirmation before anything is removed; the left button only closes the dialog.
     */
    @OnClick(R.id.activity_photo_detail_tv_delete)
    public void deletePhoto() {
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showDialog(this,
                true, getResources().getString(R.string.are_you_sure_delete_this_picture), null,
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.confirm),
                new SecondaryConfirmDialog.ButtonClickListener() {
                    @Override
                    public void onLeftButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                    }
                    @Override
                    public void onRightButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                        // The index is read when the right button is pressed, so it names the page
                        // on screen at confirmation time.
                        currentIndex = viewPager.getCurrentItem();
                        if (photoRecordBean.getPhotosEntityArrayList() != null) {
                            // The bounds check skips removal when the index is past the end of the
                            // list.
                            if (currentIndex < photoRecordBean.getPhotosEntityArrayList().size()) {
                                photoRecordBean.getPhotosEntityArrayList().remove(currentIndex);
                            }
                        }
                        // The event carries the tag, the index just targeted and the outPosition
                        // from the intent.
                        EventBus.getDefault().post(new MessageEvent("house_photo_delete_refresh", currentIndex, outPosition));
                        // All pages are rebuilt, so later photos shift down; with 3 photos and
                        // index 1 removed, the old third photo becomes page 2 of 2.
                        photoPagerAdapter.notifyDataSetChanged();
                        updateNumStr();
                        // Removing the last photo closes the screen.
                        if (photoRecordBean.getPhotosEntityArrayList().size() == 0) {
                            finish();
                        }
                    }
                });
    }
    /**
     * Pages read straight from the bean's photo list, so their count and items follow removals
     * made by the activity.
     */
    private class PhotoPagerAdapter extends PagerAdapter {
        private Context context;
        private PhotoTaskBean photoRecordBean;

        PhotoPagerAdapter(Context context, PhotoTaskBean photoRecordBean) {
            this.context = context;
            this.photoRecordBean = photoRecordBean;
        }

        @Override
        public int getCount() {
            return photoRecordBean.getPhotosEntityArrayList().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Inflates a fresh page per position; the error text is shown only when the photo has a
         * non-empty errorMsg.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(context, R.layout.layout_photo_detail_view, null);
            TextView tvErrorMsg = view.findViewById(R.id.tv_error_msg);
            ImageView imageView = view.findViewById(R.id.iv_photo_detail);

            PhotoBean photo = photoRecordBean.getPhotosEntityArrayList().get(position);

            if (TextUtils.isEmpty(photo.errorMsg)) {
                tvErrorMsg.setVisibility(View.GONE);
            } else {
                tvErrorMsg.setText(photo.errorMsg);
                tvErrorMsg.setVisibility(View.VISIBLE);
            }

            // Glide fits the url's image inside the view, without animation, showing a half-size
            // thumbnail first.
            Glide.with(context)
                    .load(photo.url)
                    .fitCenter()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .into(imageView);
            container.addView(view);
            return view;
        }

        /**
         * Removes the same view that instantiateItem added and returned as the page key.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE marks every existing page stale, so notifyDataSetChanged re-creates them
         * all.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
