/*
 * Shows every photo of one photo property in a swipeable pager, opening at the index passed in the
 * intent and showing an "n/total" counter in the header's save text view. Deleting asks for
 * confirmation, removes the current photo from the property's value list and rebuilds the pages,
 * and deleting the last photo closes the screen. However the screen closes, finish returns the
 * property, including any deletions, as an OK result that the collecting screen reads back under
 * PHOTOBEAN.
 */
package cn.raldadex.apps.citymanager.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.PhotoClueResBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoClueDetailActivity extends BaseActivity {
    @Bind(R.id.activity_photo_detail_view_pager)
    ViewPager viewPager;
    @OnClick(R.id.activity_photo_detail_tv_choice_reselect)
    public void reselect() {
        // Only closes the screen; finish still hands the property back, so the caller treats this
        // like any other return.
        finish();
    }
    @OnClick(R.id.activity_photo_detail_tv_delete)
    public void deletePhoto() {
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showDialog(this, true, getResources().getString(R.string.photo_detail_delete_notice_dialog_title_name), null, getResources()
                .getString(R.string.app_cancel_title_name), getResources().getString(R.string.app_confirm_title_name),new SecondaryConfirmDialog.ButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                secondaryConfirmDialog.dissDialog();
            }

            @Override
            public void onRightButtonClick() {
                // The right button confirms. Example: with three photos on the first page, index 0
                // is removed, the pager stays on index 0 and the counter reads "1/2".
                secondaryConfirmDialog.dissDialog();
                int index = viewPager.getCurrentItem();
                currentIndex = index + 1;
                propertiesEntity.getValue().remove(index);
                // Because getItemPosition returns POSITION_NONE, this makes the pager drop and
                // recreate every page, so the removed photo disappears.
                photoPagerAdapter.notifyDataSetChanged();
                // An empty list leaves nothing to show, so the screen closes and returns the now
                // empty property.
                if(propertiesEntity.getValue().size()==0){
                    finish();
                }else {
                    currentIndex = viewPager.getCurrentItem() + 1;
                    String str = currentIndex + "/" + propertiesEntity.getValue().size();
                    saveTV.setText(str);
                }

            }
        });

    }
    public static final String PHOTOBEAN = "photobean";
    public static final String CURRENTPOSITION = "currentposition";
    private PhotoPagerAdapter photoPagerAdapter; //适配器
    private PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity propertiesEntity;
    private static final int DEFAULT_CURRENT_ITEM = 0;
    private int currentIndex;
    private int position;

    private void initView() {
        // If the extra is missing, no adapter is set and the counter is not filled in; finish then
        // returns a null PHOTOBEAN extra.
        propertiesEntity = (PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity) getIntent().getSerializableExtra(PHOTOBEAN);
        position=getIntent().getIntExtra(CURRENTPOSITION,DEFAULT_CURRENT_ITEM);
        if(propertiesEntity != null){
            photoPagerAdapter = new PhotoPagerAdapter(this,propertiesEntity);
            viewPager.setAdapter(photoPagerAdapter);
            // The counter is one-based: position 2 of five photos reads "3/5".
            viewPager.setCurrentItem(position);
            int totalNum = propertiesEntity.getValue().size();
            String number = (position+1)+"/"+totalNum;
            saveTV.setText(number);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // The counter is refreshed on every scroll state change rather than in
                    // onPageSelected, and it reads the list size each time.
                    currentIndex = viewPager.getCurrentItem();
                    // 删除图片后总数会变化，取当前数量
                    String str = (currentIndex+1) + "/" + propertiesEntity.getValue().size();
                    saveTV.setText(str);
                }
            });
        }

    }
    @Override
    protected void init() {
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_photo_detail;
    }
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(PHOTOBEAN, propertiesEntity);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    //定义适配器
    public class PhotoPagerAdapter extends PagerAdapter {
        private Context context;
        private PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity propertiesEntity;



        /**
         * The adapter shares the activity's property object, so getCount follows deletions made in
         * deletePhoto; each page is a plain ImageView that also serves as its own page key.
         */
        public PhotoPagerAdapter(Context context, PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity propertiesEntity) {
            this.context = context;
            this.propertiesEntity = propertiesEntity;
        }

        @Override
        public int getCount() {
            return propertiesEntity.getValue().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);

            String url = propertiesEntity.getValue().get(position).getUrl();
            // A missing or empty URL leaves the page as a blank ImageView instead of calling the
            // image loader.
            if(!TextUtils.isEmpty(url)){
                ImageLoader.getInstance().displayImage(url, imageView, MyApplication.photoOptions);
            }

            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone forces a full rebuild on notifyDataSetChanged; without
            // it the pager would keep showing a deleted photo.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
