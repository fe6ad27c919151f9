/*
 * Lets the user browse photos by directory, pick some, and return their paths as the activity
 * result. init builds a 3-column grid backed by photoDirectoryBeans and then asks MediaStoreHelper
 * for directories. onResultCallback fills allPhotoDirectoryBeans, shows the first directory and
 * updates the count label. Tapping the bottom bar opens a DialogPlus list of all directories;
 * picking one calls choiceDirectoryIndex to swap the grid's directory. OnItemCheck enforces the
 * selection limit and updates the save label, and saveAll sends back the chosen paths.
 */
package cn.raldadex.apps.citymanager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.PhotoDirectoryChoiceAdapter;
import cn.raldadex.apps.citymanager.adapter.PhotoPickerAdapter;
import com.raldadex.library.uploadphoto.bean.Photo;
import cn.raldadex.apps.citymanager.bean.PhotoDirectoryBean;
import cn.raldadex.apps.citymanager.event.OnItemCheckListener;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.MediaStoreHelper;
import cn.raldadex.apps.citymanager.util.ScreenUtils;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends BaseActivity implements MediaStoreHelper.PhotosResultCallback, OnItemCheckListener {

    @Bind(R.id.activity_pick_recycler_view_container)
    RecyclerView photoRecyclerView;
    @Bind(R.id.activity_pick_tv_photo_number)
    TextView tvPhotoNumber;
    @Bind(R.id.activity_pick_rl_bottom_choice_photo_directory_container)
    RelativeLayout rlBottomChoicePhotoDirectory;
    @Bind(R.id.activity_pick_tv_photo_directory_name)
    TextView tvPhotoDirectoryName;

    private DialogPlus popupWindowDialog;
    private PhotoPickerAdapter photoPickerAdapter;
    private PhotoDirectoryChoiceAdapter photoDirectoryChoiceAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Holds at most one directory, the one whose photos the grid shows. The grid adapter holds
     * this list, so it is cleared and refilled in place, never replaced.
     */
    private ArrayList<PhotoDirectoryBean> photoDirectoryBeans = new ArrayList<>();
    /**
     * Every directory from the media query; it backs the dialog adapter.
     */
    private ArrayList<PhotoDirectoryBean> allPhotoDirectoryBeans = new ArrayList<PhotoDirectoryBean>();
    private int selectPhotoMaxSize = 9;
    /**
     * Set in photoDirectoryContainerClick just before showBottomPopupWindow reads it.
     */
    private int dialogHeight;
    public static final String SELECTED_PHOTOS = "selectedPhotos";
    public static final String MAXSELETNUM = "maxselectnum";

    private String selectType;

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.activity_photo_picker_title_name));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The default of 9 survives only when the intent has no extras; extras without this
            // key give a limit of 1.
            selectPhotoMaxSize = bundle.getInt(MAXSELETNUM, 1);
        }
        // Both adapters get the list objects themselves, so later clear/add calls followed by
        // notifyDataSetChanged refresh them.
        photoDirectoryChoiceAdapter = new PhotoDirectoryChoiceAdapter(PhotoPickerActivity.this, allPhotoDirectoryBeans);
        photoPickerAdapter = new PhotoPickerAdapter(this, photoDirectoryBeans);
        gridLayoutManager = new GridLayoutManager(this, 3);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        photoRecyclerView.setAdapter(photoPickerAdapter);
        photoPickerAdapter.setOnItemCheckListener(this);

        // Loading starts after the adapters exist, since the callback writes into their lists and
        // notifies them.
        loadImageFromSdcard();

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_photo_picker;
    }

    @Override
    public void saveAll() {
        ArrayList<String> selectedPhotos = photoPickerAdapter.getSelectedPhotoPaths();
        // With nothing selected the tap is ignored and the screen stays open.
        if (null == selectedPhotos || 0 == selectedPhotos.size()) {
            return;
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(SELECTED_PHOTOS, selectedPhotos);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.activity_pick_rl_photo_directory_choice_container)
    public void photoDirectoryContainerClick() {
        // A second tap on the bar closes an open dialog instead of stacking another.
        if (null != popupWindowDialog && popupWindowDialog.isShowing()) {
            popupWindowDialog.dismiss();
        } else {
            // With zero or one directory there is nothing to switch to, so no dialog opens.
            if (null != allPhotoDirectoryBeans && allPhotoDirectoryBeans.size() > 1) {
                int photoDirectorySize = allPhotoDirectoryBeans.size();
                // Each row is 90dp tall. For example, 3 directories give 270dp, while 6 would give
                // 540dp and are capped at 4 rows, 360dp.
                dialogHeight = ScreenUtils.dipTopx(90) * photoDirectorySize;
                int maxDialogHeight = ScreenUtils.dipTopx(90) * 4;
                if (dialogHeight > maxDialogHeight) {
                    dialogHeight = maxDialogHeight;
                }

                // There is no plain click listener; only the item click, which switches directory,
                // matters.
                showBottomPopupWindow(new ListHolder(), photoDirectoryChoiceAdapter, null, itemClickListener, dismissListener, cancelListener);
            }
        }
    }

    public void loadImageFromSdcard() {
        MediaStoreHelper.getPhotoDirs(this, this);
    }

    private void showBottomPopupWindow(Holder holder, BaseAdapter adapter, OnClickListener clickListener, OnItemClickListener itemClickListener, OnDismissListener dismissListener, OnCancelListener cancelListener) {

        // The bottom margin equals the bar's height, so the dialog sits just above the bar.
        popupWindowDialog = DialogPlus.newDialog(this)
                .setContentHolder(holder)
                .setContentHeight(dialogHeight)
                .setCancelable(true)
                .setOutMostMargin(0, 0, 0, rlBottomChoicePhotoDirectory.getHeight())
                .setGravity(Gravity.BOTTOM)
                .setAdapter(adapter)
                .setOnClickListener(clickListener)
                .setOnItemClickListener(itemClickListener)
                .setOnDismissListener(dismissListener)
                .setOnCancelListener(cancelListener)
                .create();
        popupWindowDialog.show();
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(DialogPlus dialogPlus, Object o, View view, int position) {
            // The dialog is closed before the grid switches directory.
            dialogPlus.dismiss();
            choiceDirectoryIndex(position);
        }
    };

    OnDismissListener dismissListener = new OnDismissListener() {
        @Override
        public void onDismiss(DialogPlus dialog) {

        }
    };

    OnCancelListener cancelListener = new OnCancelListener() {
        @Override
        public void onCancel(DialogPlus dialog) {
        }
    };

    /**
     * position must be a valid index into allPhotoDirectoryBeans. The grid is made to show that
     * one directory, and it becomes the only one marked selected.
     */
    public void choiceDirectoryIndex(int position) {
        if (null != photoDirectoryBeans) {
            photoDirectoryBeans.clear();
        }
        if (null != allPhotoDirectoryBeans && allPhotoDirectoryBeans.size() > 0) {
            photoDirectoryBeans.add(allPhotoDirectoryBeans.get(position));
            for (int i = 0; i < allPhotoDirectoryBeans.size(); i++) {
                if (position == i) {
                    allPhotoDirectoryBeans.get(i).setSelected(true);
                } else {
                    allPhotoDirectoryBeans.get(i).setSelected(false);
                }
            }
        }

        String photoNumberText = "";
        if (null != photoDirectoryBeans && photoDirectoryBeans.size() > 0) {
            // The entry at index 0 is shown by bare name; any other gets a "/" prefix.
            if (position == 0) {
                tvPhotoDirectoryName.setText(photoDirectoryBeans.get(position).getName());
            } else {
                String currentDiectoryName = "/" + photoDirectoryBeans.get(0).getName();
                tvPhotoDirectoryName.setText(currentDiectoryName);
            }
            // The label is the directory's photo count followed by a suffix string, e.g. 12 photos
            // gives "12" plus the suffix.
            photoNumberText = (photoDirectoryBeans.get(0).getPhotoPaths().size()) + (getResources().getString(R.string.photo_number_title_name));
        } else {
            photoNumberText = "0" + (getResources().getString(R.string.photo_number_title_name));
        }
        tvPhotoNumber.setText(photoNumberText);
        // Both adapters are refreshed: the dialog list for the selection marks and the grid for
        // the new photos.
        photoDirectoryChoiceAdapter.notifyDataSetChanged();
        photoPickerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResultCallback(List<PhotoDirectoryBean> directories) {
        if (null != photoDirectoryBeans) {
            photoDirectoryBeans.clear();
        }
        if (null != directories && directories.size() > 0) {
            // The first directory becomes the shown one and the only one marked selected; the full
            // list feeds the dialog.
            photoDirectoryBeans.add(directories.get(0));
            allPhotoDirectoryBeans.addAll(directories);
            for (int i = 0; i < allPhotoDirectoryBeans.size(); i++) {
                if (i == 0) {
                    allPhotoDirectoryBeans.get(i).setSelected(true);
                } else {
                    allPhotoDirectoryBeans.get(i).setSelected(false);
                }
            }
        }

        String photoNumberText = "";
        if (null != photoDirectoryBeans && photoDirectoryBeans.size() > 0) {
            photoNumberText = (photoDirectoryBeans.get(0).getPhotoPaths().size()) + (getResources().getString(R.string.photo_number_title_name));
        } else {
            // With no directories the label reads "0" plus the suffix.
            photoNumberText = "0" + (getResources().getString(R.string.photo_number_title_name));
        }
        tvPhotoNumber.setText(photoNumberText);
        photoDirectoryChoiceAdapter.notifyDataSetChanged();
        photoPickerAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when the toggle keeps the count within selectPhotoMaxSize and false otherwise.
     * Worked example: 2 selected and an unchecked photo tapped (isCheck false) gives 3; with limit
     * 9 the label becomes save "(3/9)" and it returns true.
     */
    @Override
    public boolean OnItemCheck(int position, Photo path, boolean isCheck, int selectedItemCount) {
        // selection count after this item is toggled
        int totalNumber = selectedItemCount + (isCheck ? -1 : 1);
        // For example, 9 selected with limit 9 and another photo checked gives 10. That takes the
        // else branch: the label is pinned at "(9/9)" and a toast formatted with the limit is
        // shown.
        if (!(totalNumber > selectPhotoMaxSize)) {
            String saveText = "";
            if (totalNumber > 0) {
                saveText = getResources().getString(R.string.app_save_title_name) + "(" + totalNumber + "/" + selectPhotoMaxSize + ")";
            } else {
                // When the count drops to zero, the label shows no counter.
                saveText = getResources().getString(R.string.app_save_title_name);
            }
            saveTV.setText(saveText);
            return true;
        }else{
            String saveText = getResources().getString(R.string.app_save_title_name) + "(" + selectPhotoMaxSize + "/" + selectPhotoMaxSize + ")";
            saveTV.setText(saveText);
            CommonUtil.showShortToast(this, MessageFormat.format(getResources().getString(R.string.activity_photo_picker_max_size_title_name),selectPhotoMaxSize));
        }

        // Reached only from the over-limit branch.
        return false;
    }
}
