/*
 * Full-screen pager for browsing photos passed in the launch Intent, with a position title and a
 * delete button. onCreate reads the list, router, start position and review-failure prefix. It
 * attaches a pager adapter that reads the same list, and keeps a "current/total" title updated on
 * page changes. Deleting asks for confirmation, removes the current photo, posts an EventBus
 * message with the router and removed index, and refreshes the pager. When the list becomes empty,
 * it posts a second message and closes.
 */
package cn.raldadex.hunter.component;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.hunter.util.ConstantUtils;
import cn.raldadex.hunter.util.SecondaryConfirmDialog;

import com.bumptech.glide.Glide;
import com.raldadex.library.uploadphoto.bean.MessageEvent;
import com.raldadex.library.uploadphoto.bean.PhotoBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 图片组件的大图浏览，可删除当前图片
 * <p>
 * 参数：photoBeanList 图片列表，router 图片组件的数据路径，position 当前位置，verifyFailed 审核失败的提示
 */
public class PhotoComponentDetailActivity extends Activity implements View.OnClickListener {

    private ViewPager viewPager;
    private TextView tvTitle;

    private ArrayList<PhotoBean> photoBeanList;
    private String router;
    private String verifyFailed;
    private PhotoPagerAdapter photoPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_activity_photo_detail);
        viewPager = (ViewPager) findViewById(R.id.component_activity_photo_detail_view_pager);
        tvTitle = (TextView) findViewById(R.id.component_activity_photo_detail_tv_title);
        findViewById(R.id.component_activity_photo_detail_tv_back).setOnClickListener(this);
        findViewById(R.id.component_activity_photo_detail_tv_delete).setOnClickListener(this);

        // Unchecked cast of the serializable extra. A missing extra becomes an empty list, so the
        // adapter and title still work.
        photoBeanList = (ArrayList<PhotoBean>) getIntent().getSerializableExtra("photoBeanList");
        if (photoBeanList == null) {
            photoBeanList = new ArrayList<>();
        }
        router = getIntent().getStringExtra("router");
        verifyFailed = getIntent().getStringExtra("verifyFailed");
        // Defaults to 0; ViewPager clamps a position past the end to the last page.
        int position = getIntent().getIntExtra("position", 0);

        photoPagerAdapter = new PhotoPagerAdapter(this);
        viewPager.setAdapter(photoPagerAdapter);
        // Set after the adapter is attached. The listener is added afterwards, so the first title
        // comes from the explicit updateTitle call below.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        updateTitle();
    }

    private void updateTitle() {
        // Shows the 1-based position over the count, for example "2/5". With an empty list it
        // shows "1/0".
        tvTitle.setText((viewPager.getCurrentItem() + 1) + "/" + photoBeanList.size());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.component_activity_photo_detail_tv_back) {
            finish();
        } else if (v.getId() == R.id.component_activity_photo_detail_tv_delete) {
            deletePhoto();
        }
    }

    /**
     * 确认后删除当前图片，通知图片组件
     */
    private void deletePhoto() {
        // The same dialog object serves both buttons, and each button closes it first.
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showDialog(this, true,
                getResources().getString(R.string.are_you_sure_delete_this_picture), null,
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
                        int currentIndex = viewPager.getCurrentItem();
                        // On an empty list 0 < 0 is false, so nothing is removed or posted.
                        if (currentIndex < photoBeanList.size()) {
                            photoBeanList.remove(currentIndex);
                            // The event carries the router and the index that was just removed.
                            EventBus.getDefault().post(new MessageEvent(ConstantUtils.PHOTO_DELETE_SUCCEED_MESSAGE, router, currentIndex));
                        }
                        // Because getItemPosition returns POSITION_NONE, every page is rebuilt, so
                        // the pages shift to match the shortened list.
                        photoPagerAdapter.notifyDataSetChanged();
                        if (photoBeanList.size() == 0) {
                            // On an empty list, a separate message is posted and the screen closes
                            // instead of updating the title.
                            EventBus.getDefault().post(new MessageEvent(ConstantUtils.PHOTO_EMPTY_MESSAGE));
                            finish();
                        } else {
                            updateTitle();
                        }
                    }
                });
    }

    /**
     * Reads the activity's photoBeanList directly, so removals show after notifyDataSetChanged.
     */
    private class PhotoPagerAdapter extends PagerAdapter {
        private Context context;

        PhotoPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return photoBeanList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container below. The view itself is
            // returned as the page key, which isViewFromObject compares by identity.
            View view = View.inflate(context, R.layout.component_layout_photo_detail_item, null);
            ImageView ivPhoto = (ImageView) view.findViewById(R.id.component_layout_photo_detail_item_iv_photo);
            TextView tvMessage = (TextView) view.findViewById(R.id.component_layout_photo_detail_item_tv_message);

            PhotoBean photo = photoBeanList.get(position);
            if (TextUtils.isEmpty(photo.reviewFailDetailMsg)) {
                tvMessage.setVisibility(View.GONE);
            } else {
                // The verifyFailed prefix, or nothing when it is empty, followed by the photo's
                // own failure detail.
                tvMessage.setText((TextUtils.isEmpty(verifyFailed) ? "" : verifyFailed) + photo.reviewFailDetailMsg);
                tvMessage.setVisibility(View.VISIBLE);
            }

            // Prefers large_url and falls back to url when it is empty. The placeholder shows
            // while loading and on error.
            Glide.with(context)
                    .load(TextUtils.isEmpty(photo.large_url) ? photo.url : photo.large_url)
                    .fitCenter()
                    .dontAnimate()
                    .placeholder(R.drawable.component_place_holder_icon)
                    .error(R.drawable.component_place_holder_icon)
                    .into(ivPhoto);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as removed on each data change, so all pages are re-created.
            return POSITION_NONE;
        }
    }
}
