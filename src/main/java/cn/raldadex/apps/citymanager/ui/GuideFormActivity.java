/*
 * Runs a scripted training form in which the user must give fixed answers in order: a name, a
 * phone number, the all-day business option, one cuisine, and then a photo. A correct answer stops
 * the highlight on its field, moves input to the next field through setViewEnable, and advances
 * the shared step counter through turnToNextNewHandStep. A wrong answer plays the shake animation
 * instead. At certain values of MyApplication.currentStep, dispatchTouchEvent uses a touch to move
 * on or close the screen, and setCurrentStep(-1) finishes it. Back navigation is blocked
 * throughout.
 */
package cn.raldadex.apps.citymanager.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.SelectPopupWindowAdapter;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.configbean.PhotoDefaultConfig;
import cn.raldadex.apps.citymanager.event.OnButtonClickListener;
import cn.raldadex.apps.citymanager.event.OnMultiSelectClickListener;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;
import cn.raldadex.apps.citymanager.view.HunterCellphoneView;
import cn.raldadex.apps.citymanager.view.HunterEditText;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：填写任务
 */
public class GuideFormActivity extends BaseActivity
{
    /**
     * Cuisine ids for the selection list; the cuisine step passes only when the CHINESE_FOOD_ID
     * item is chosen on its own.
     */
    private static final String CHINESE_FOOD_ID = "1";
    private static final String SEA_FOOD_ID = "0";
    private static final String SUSHI_ID = "2";

    /**
     * Supplies the rows of the photo-source popup; clickItem treats position 0 as the camera, 1 as
     * the picker and 2 as dismissal.
     */
    private SelectPopupWindowAdapter mAdapter;
    /**
     * Path of the chosen photo, set only in onActivityResult; while it is empty, dismissing the
     * photo popup shakes the photo view.
     */
    private String mImagePath;
    /**
     * Cuisines ticked in the current selection window; it is cleared each time the window opens
     * and checked when the window's button is pressed.
     */
    private List<CommonBean> mStyles = new ArrayList<>();
    /**
     * Main-thread handler, used once in init to delay the first flash.
     */
    private Handler handler = new Handler();

    @BindView(R.id.newbie_guide_name)
    HunterEditText hedtName;
    @BindView(R.id.newbie_guide_cellphone)
    HunterCellphoneView hedtCellphone;
    @BindView(R.id.newbie_guide_cook_style)
    TextView tvCookStyle;
    @BindView(R.id.newbie_guide_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_business)
    ImageView ivBusinessBg;
    @BindView(R.id.iv_interior_bg)
    ImageView ivInteriorBg;

    @BindView(R.id.lly_form_container)
    LinearLayout llyForm;

    @BindView(R.id.rly_interior)
    RelativeLayout rlyInterior;


    @BindView(R.id.rgp_guide_business)
    RadioGroup rgpBusiness;

    @BindView(R.id.rb_all_day)
    RadioButton rbtAll;
    @BindView(R.id.rb_other)
    RadioButton rbtOther;

    @BindView(R.id.flicker_guide_name)
    FlickerFrameLayout flickerName;
    @BindView(R.id.flicker_guide_cellphone)
    FlickerFrameLayout flickerCellphone;
    @BindView(R.id.flicker_guide_business)
    FlickerFrameLayout flickerBusiness;
    @BindView(R.id.flicker_guide_cook)
    FlickerFrameLayout flickerCook;
    @BindView(R.id.flicker_guide_photo)
    FlickerFrameLayout flickerPhoto;
    @BindView(R.id.flicker_guide_photo_tips)
    FlickerFrameLayout flickerPhotoTips;

    @BindView(R.id.iv_guide_name)
    ImageView ivNameTip;
    @BindView(R.id.iv_guide_cellphone)
    ImageView ivCellphoneTip;
    @BindView(R.id.iv_guide_photo)
    ImageView ivPhotoTip;


    /**
     * mErrorAnim is the shake played on a field with a wrong answer, mFlashAnim drives the
     * highlight flashes and the interior image fade, and mBusinessAnim runs the business-hours
     * hint.
     */
    private Animation mErrorAnim;
    private Animation mBusinessAnim;
    private Animation mFlashAnim;

    /**
     * Expected answers for the name and phone steps; the name is compared without regard to case,
     * the phone exactly.
     */
    private final String GUIDE_NAME = "Alex";
    private final String GUIDE_CELLPHONE = "2415213";

    /**
     * Camera output file returned by clickItem; onActivityResult reads it for request code 100,
     * and it becomes null after a picker or cancel choice.
     */
    private File mFile;

    @Override
    protected int getContentView()
    {
        return R.layout.activity_guide_form;
    }

    /**
     * Sets the task type, loads the animations, sets the title, builds the photo popup adapter and
     * the step watchers, then leaves only the name field enabled and disables the header back
     * image.
     */
    @Override
    protected void init()
    {
        MyApplication.taskType = "NewbieTask";
        mErrorAnim = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
        mFlashAnim = AnimationUtils.loadAnimation(this, R.anim.alpha_scale_anim);

        headerViewModel.setTitle(ResourceUtils.getString(R.string.training_sim_fill));
        title.setVisibility(View.VISIBLE);
        // Applies the step already stored on MyApplication, so a stored -1 finishes the activity
        // at once.
        setCurrentStep(MyApplication.currentStep);
        mAdapter = new SelectPopupWindowAdapter(this, ResourceUtils.getString(R.string.photo),
                ResourceUtils.getString(R.string.select_from_files), ResourceUtils.getString(R.string.cancel));

        addListener();

        // 输入靠前
        hedtName.requestFocus();
        setViewEnable(hedtName);

        // The first flash is posted 50 ms later instead of being started here, so it runs on the
        // main looper after init has returned.
        backimage.setEnabled(false);
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                CommonUtil.flashItem(flickerName, mFlashAnim, R.color.color_guide_flash_blue);
            }
        }, 50);
    }

    /**
     * 回退按钮屏蔽功能
     */
    @Override
    public void back()
    {

    }

    @OnClick({R.id.newbie_guide_cook_style, R.id.newbie_guide_photo})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.newbie_guide_cook_style:
                showCookStyle();
                break;
            case R.id.newbie_guide_photo:
                selectPhoto();
                break;
        }
    }

    /**
     * Installs the checks for the first three steps; a watcher fires on every edit, so each match
     * also disables its own field, which keeps a step from advancing twice.
     */
    private void addListener()
    {
        hedtName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                String name = hedtName.getText().toString().trim();
                // Shakes only once the input is at least as long as the expected name and still
                // differs, so a partly typed name is not flagged.
                if (name.length() >= GUIDE_NAME.length() && !GUIDE_NAME.equalsIgnoreCase(name))
                {
                    hedtName.startAnimation(mErrorAnim);
                }
                if (GUIDE_NAME.equalsIgnoreCase(name))
                {
                    CommonUtil.flashItem(flickerCellphone, mFlashAnim, R.color.color_guide_flash_blue);
                    flickerName.cancelAnim();
                    hedtCellphone.requestFocus();
                    setViewEnable(hedtCellphone);
                    turnToNextNewHandStep();
                }
            }
        });
        hedtCellphone.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                String cellphone = hedtCellphone.getPhone();
                // With the seven-character expected number, six typed digits do nothing, a wrong
                // seventh digit shakes the field, and an exact match advances.
                if (cellphone.length() >= GUIDE_CELLPHONE.length() && !GUIDE_CELLPHONE.equals(cellphone))
                {
                    hedtCellphone.startAnimation(mErrorAnim);
                }
                if (GUIDE_CELLPHONE.equals(cellphone))
                {
                    flickerCellphone.cancelAnim();
                    // The hint animation is kept in a field because the radio listener cancels it
                    // later; the radio buttons are only enabled after this point.
                    mBusinessAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_scale_anim);
                    ivBusinessBg.setVisibility(View.VISIBLE);
                    ivBusinessBg.setAlpha(0.4f);
                    ivBusinessBg.startAnimation(mBusinessAnim);
                    flickerBusiness.requestFocus();
                    // Passing null leaves every input disabled; both radio buttons are then
                    // enabled so that either can be picked, and a wrong pick is shaken.
                    setViewEnable(null);
                    rbtAll.setEnabled(true);
                    rbtOther.setEnabled(true);
                    turnToNextNewHandStep();
                }
            }
        });

        rgpBusiness.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i)
            {
                // The checked id is read from the group rather than the callback argument;
                // choosing rb_other only shakes the group and leaves both buttons enabled, so the
                // user can pick again.
                int checkedId = radioGroup.getCheckedRadioButtonId();
                ivBusinessBg.setVisibility(View.GONE);
                switch (checkedId)
                {
                    case R.id.rb_all_day:
                        mBusinessAnim.cancel();
                        ivBusinessBg.setVisibility(View.GONE);
                        CommonUtil.flashItem(flickerCook, mFlashAnim, R.color.color_guide_flash_blue);
                        flickerCook.requestFocus();
                        setViewEnable(tvCookStyle);

                        turnToNextNewHandStep();
                        break;
                    case R.id.rb_other:
                        rgpBusiness.startAnimation(mErrorAnim);
                        break;
                }
            }
        });
    }

    /**
     * Disables all seven form inputs and then enables only enabledView, so at most one of them is
     * usable at a time; null leaves them all disabled.
     */
    private void setViewEnable(View enabledView)
    {
        hedtName.setEnabled(false);
        hedtCellphone.setEnabled(false);
        tvCookStyle.setEnabled(false);
        ivPhoto.setEnabled(false);
        ivPhotoTip.setEnabled(false);
        rbtAll.setEnabled(false);
        rbtOther.setEnabled(false);
        if (enabledView != null)
        {
            enabledView.setEnabled(true);
        }
    }

    /**
     * Acts only on the first touch of a gesture and only at three step values. At 15, a touch
     * outside exitTV hides the interior image, flashes the photo field and advances. At 17, the
     * step is incremented and the screen finishes. At 22, the step is reset to -1, which finishes
     * the screen through setCurrentStep.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                if (MyApplication.currentStep == 15)
                {
                    if (!ScreenUtils.inRangeOfView(exitTV, ev))
                    {
                        ivInteriorBg.setVisibility(View.GONE);
                        rlyInterior.setBackgroundColor
                                (ResourceUtils.getColor(R.color.fish_about_gray));
                        CommonUtil.flashItem(flickerPhoto, mFlashAnim, R.color.color_guide_flash_blue);
                        setViewEnable(ivPhoto);
                        turnToNextNewHandStep();
                        // Returning true consumes the touch so the views beneath it never receive
                        // it.
                        return true;
                    }
                }
                else if (MyApplication.currentStep == 17)
                {
                    // There is no return here, so after finish the event still reaches
                    // super.dispatchTouchEvent.
                    MyApplication.currentStep++;
                    finish();
                }
                else if (MyApplication.currentStep == 22)
                {
                    // Both the static counter and this screen's step become -1; setCurrentStep
                    // then finishes the activity, and the touch is consumed.
                    MyApplication.currentStep = -1;
                    setCurrentStep(-1);

                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opens a multi-select window with three cuisines; the item listener keeps mStyles matched to
     * the ticks, and the button listener accepts only a selection made of the chinese-food item
     * alone.
     */
    private void showCookStyle()
    {
        String title;
        List<CommonBean> dataList;
        CommonBean seaFood;
        CommonBean chineseFood;
        CommonBean sushi;
        title = ResourceUtils.getString(R.string.common_cuishine);
        dataList = new ArrayList<>();
        seaFood = new CommonBean(SEA_FOOD_ID, ResourceUtils.getString(R.string.train_seafood));
        chineseFood = new CommonBean(CHINESE_FOOD_ID, ResourceUtils.getString(R.string.train_chinesefood));
        sushi = new CommonBean(SUSHI_ID, ResourceUtils.getString(R.string.train_sushi));
        dataList.add(seaFood);
        dataList.add(chineseFood);
        dataList.add(sushi);
        // Cleared before the window is shown, so ticks from an earlier rejected attempt do not
        // count.
        mStyles.clear();
        AlertUtils.showMultiSelectWindow(this, title, dataList, new OnMultiSelectClickListener()
        {
            @Override
            public void onMultiSelectClick(CommonBean baseItem, int position, boolean isChecked)
            {
                if (isChecked)
                {
                    mStyles.add(baseItem);
                }
                else
                {
                    mStyles.remove(baseItem);
                }
            }
        }, new OnButtonClickListener()
        {
            @Override
            public void onButtonClick()
            {
                // Ticking seafood and chinese food gives a size of 2 and shakes the field; ticking
                // only chinese food gives a size of 1 with id CHINESE_FOOD_ID and passes.
                if (mStyles.size() == 1 && mStyles.get(0).getId().equals(CHINESE_FOOD_ID))
                {
                    tvCookStyle.setText(mStyles.get(0).getName());
                    tvCookStyle.setTextColor(ResourceUtils.getColor(R.color.color_guide_flash_blue));
                    flickerCook.cancelAnim();

                    // The panel is made transparent so the faded interior image shows through
                    // while the flash runs.
                    rlyInterior.setBackgroundColor(Color.TRANSPARENT);
                    ivInteriorBg.setAlpha(0.4f);
                    ivInteriorBg.setVisibility(View.VISIBLE);
                    ivInteriorBg.startAnimation(mFlashAnim);

                    mFlashAnim.setAnimationListener(new Animation.AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            // When the flash ends, the image stays visible and the panel returns
                            // to its gray background; dispatchTouchEvent hides the image again at
                            // step 15.
                            ivInteriorBg.setVisibility(View.VISIBLE);
                            rlyInterior.setBackgroundColor
                                    (ResourceUtils.getColor(R.color.fish_about_gray));
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {

                        }
                    });

                    turnToNextNewHandStep();
                }
                else
                {
                    tvCookStyle.startAnimation(mErrorAnim);
                }
            }
        });
    }

    /**
     * Shows the photo-source popup at the bottom. The chosen row goes to clickItem with a
     * one-photo limit, no editing, a 50 by 50 minimum size and no EXIF check, and its result
     * replaces mFile.
     */
    public void selectPhoto()
    {
        AlertUtils.showPopupWindow(this, new ListHolder(), mAdapter, Gravity.BOTTOM, null, new OnItemClickListener()
        {

            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position)
            {
                PhotoDefaultConfig config = new PhotoDefaultConfig();
                config.minWidth = 50;
                config.minHeight = 50;
                config.checkExif = false;
                mFile = clickItem(dialog, position, 1, false, config);
            }
        }, null, null);
    }

    /**
     * Only the camera case returns a file; a picker result arrives later in onActivityResult, so
     * the picker and cancel paths return null. Position 2 dismisses the popup and shakes the photo
     * view only when no photo has been chosen yet.
     */
    @Override
    protected File clickItem(DialogPlus dialog, int position, int maxPhotos, boolean canEdit, PhotoDefaultConfig
            photoDefaultConfig)
    {
        File file = null;
        switch (position)
        {
            case 0:
                file = takePicture(null, dialog);
                break;
            case 1:
                photoPicker(maxPhotos, canEdit, dialog, photoDefaultConfig);
                break;
            case 2:
                dialog.dismiss();
                if (TextUtils.isEmpty(mImagePath))
                {
                    ivPhoto.startAnimation(mErrorAnim);
                }
                break;
        }
        return file;
    }

    /**
     * Results are handled only for RESULT_OK, so a cancelled camera or picker changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            // 100: camera, 101: photo picker
            if (requestCode == 100)
            {
                // The camera result is judged by the mFile kept from clickItem, not by the intent
                // data.
                if (mFile != null)
                {
                    mImagePath = mFile.getPath();
                    ivPhoto.setImageURI(Uri.parse(mImagePath));
                    flickerPhoto.cancelAnim();
                    // 拍照返回后
                    turnToNextNewHandStep();
                }
                else
                {
                    flickerPhoto.startAnimation(mErrorAnim);
                }
            }
            else if (requestCode == 101)
            {
                if (data != null)
                {
                    ArrayList<String> selectedPhotos = data
                            .getStringArrayListExtra("selectedPhotos");
                    // Only the first selected path is used; an empty or missing list shakes the
                    // photo highlight, and a null intent is ignored.
                    if (selectedPhotos != null && selectedPhotos.size() > 0)
                    {
                        mImagePath = selectedPhotos.get(0);
                        ivPhoto.setImageURI(Uri.parse(mImagePath));
                        flickerPhoto.cancelAnim();
                        // 相册返回后
                        turnToNextNewHandStep();
                    }
                    else
                    {
                        flickerPhoto.startAnimation(mErrorAnim);
                    }
                }
            }
        }
    }

    // 屏蔽手机返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning false without calling super skips the default back-key handling, so the key
        // does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Extends the base step update so that step -1 closes the screen; other values only go through
     * the base class.
     */
    @Override
    public void setCurrentStep(int currentStep)
    {
        super.setCurrentStep(currentStep);

        switch (currentStep)
        {
            case -1:
                finish();
                break;
        }
    }
}
