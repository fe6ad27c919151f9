/*
 * Full-screen pager over the UploadBean list passed in the IMAGE_SD_PATH extra, opening at the
 * IMAGE_BIG_POS index. The right title text deletes the current page by moving its item from
 * mUploadBean into mDeleteBean and refreshing the adapter. The left title image and the back key
 * both end in finishPage, which returns RESULT_OK and, when something was deleted, the removed
 * items under the same IMAGE_SD_PATH key. The caller therefore receives the deleted items, not the
 * ones left. A missing or empty list closes the page at once.
 */
package cn.raldadex.apps.citymanager.ui.newfish;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;
import cn.raldadex.apps.citymanager.ui.newfish.holder.BigPhotoPagerAdapter;

import java.util.ArrayList;

/**
 * <br/><b>description</b> 查看大图界面
 */
public class BigPhotoActivity extends BaseNewFishActivity {

    public static final String IMAGE_SD_PATH = "cn.fish.trip.image.sd.path";
    public static final String IMAGE_BIG_POS = "cn.fish.trip.image.big.position";
    public static final int    IMAGE_ITEM_DELETE = 10060;

    @BindView(R.id.activity_photo_view_pager)
    ViewPager                 mViewPager;
    private ArrayList<UploadBean> mUploadBean;
    /**
     * Created on the first delete and null until then; finishPage treats null like an empty list.
     */
    private ArrayList<UploadBean> mDeleteBean;
    private int mPosition;
    private BigPhotoPagerAdapter mAdapter;

    @Override
    protected void init() {
        // super.init must run first so the title views exist before initTitle calls the setters.
        super.init();
        initTitle();
        if (getIntent() != null && getIntent().getSerializableExtra(IMAGE_SD_PATH) != null) {
            mUploadBean = (ArrayList<UploadBean>) getIntent().getSerializableExtra(IMAGE_SD_PATH);
            if (mUploadBean == null || mUploadBean.size() == 0) {
                finishPage(null);
            } else {
                // Defaults to 0 when the extra is absent; a value of 2 with three photos opens the
                // third.
                mPosition = getIntent().getIntExtra(IMAGE_BIG_POS, 0);
                mAdapter = new BigPhotoPagerAdapter(this, mUploadBean);
                mViewPager.setAdapter(mAdapter);
                mViewPager.setCurrentItem(mPosition);
            }

        } else {
            finishPage(null);
        }
    }

    @Override
    protected void initTitle() {
        headerViewModel.isHeadViewVisible.set(false);
        setTitleCenterTxt(getResources().getString(R.string.houses_photos_base));
        setTitleRightTxt(getResources().getString(R.string.delete));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_fish_big_photo_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.activity_title_iv_left:
                finishPage(mDeleteBean);
                break;
            case R.id.activity_title_tv_right:
                // -1 stands for no pager, and removeBean ignores it.
                final int currentItem = mViewPager == null ? -1 : mViewPager.getCurrentItem();
                removeBean(currentItem);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishPage(mDeleteBean);
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishPage(ArrayList<UploadBean> uploadBens) {
        // Null and empty both give a plain RESULT_OK with no extra, so the caller must read a
        // missing extra as nothing deleted.
        if (uploadBens == null || uploadBens.size() == 0) {
            setResult(Activity.RESULT_OK);
        } else {
            Intent intent = new Intent();
            intent.putExtra(IMAGE_SD_PATH,uploadBens);
            setResult(Activity.RESULT_OK,intent);
        }
        finish();
    }

    private void removeBean(int pos) {
        // Skips -1, a missing or empty list, and an index at or past the end.
        if (pos != -1 && mUploadBean != null && mUploadBean.size() != 0 && pos < mUploadBean.size()) {
            if(mDeleteBean == null) {
                mDeleteBean = new ArrayList<>();
            }
            // The removed item goes straight into mDeleteBean; with three photos, deleting index 1
            // leaves two, and the old index 2 becomes index 1.
            mDeleteBean.add(mUploadBean.remove(pos));
            // Deleting the last remaining photo closes the page at once and returns every removed
            // item.
            if(mUploadBean.size() == 0) {
                finishPage(mDeleteBean);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
