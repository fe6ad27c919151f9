/*
 * Base screen with a title bar made of two images and three texts. init looks up the five title
 * views through findView, which searches rootView, and registers this activity as click listener
 * on the left image, right image and right text. Subclasses fill the bar in initTitle through the
 * setters and react in an onClick override, because the base onClick does nothing. Each setter
 * hides its view for -1 or empty text, and otherwise shows the view and sets the content.
 */
package cn.raldadex.apps.citymanager.ui.newfish;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity;

/**
 * <br/><b>description</b> 带标题栏的界面基类
 */
public abstract class BaseNewFishActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mTitleLeftImg;
    private ImageView mTitleRightImg;
    private TextView  mTitleLeftTxt;
    private TextView  mTitleCenterTxt;
    private TextView  mTitleRightTxt;

    @Override
    protected void init() {
        mTitleLeftImg = findView(R.id.activity_title_iv_left);
        mTitleRightImg = findView(R.id.activity_title_iv_right);
        mTitleLeftTxt = findView(R.id.activity_title_tv_left);
        mTitleCenterTxt = findView(R.id.activity_title_tv_center);
        mTitleRightTxt = findView(R.id.activity_title_tv_right);
        // Only these three views get a listener; the left and center texts receive none, so clicks
        // on them never reach onClick.
        mTitleLeftImg.setOnClickListener(this);
        mTitleRightImg.setOnClickListener(this);
        mTitleRightTxt.setOnClickListener(this);
    }

    protected abstract void initTitle();

    @Override
    public void onClick(View v) {
        // 标题栏点击由子类处理
    }

    public void setTitleLeftImg(int resId) {
        setImageResource(mTitleLeftImg, resId);
    }

    public void setTitleRightImg(int resId) {
        setImageResource(mTitleRightImg, resId);
    }

    public void setTitleLeftTxt(String titleLeftTxt) {
        setText(mTitleLeftTxt, titleLeftTxt);
    }

    public void setTitleRightTxt(String titleRightTxt) {
        setText(mTitleRightTxt, titleRightTxt);
    }

    public void setTitleCenterTxt(String titleCenterTxt) {
        setText(mTitleCenterTxt, titleCenterTxt);
    }

    private void setImageResource(ImageView imgView, @IdRes int resId) {
        // -1 means no image: setTitleRightImg(-1) sets the right icon to GONE, so it takes no
        // layout space.
        if (resId == -1) {
            imgView.setVisibility(View.GONE);
        } else {
            // A view hidden earlier by -1 becomes visible again once a real resource is passed.
            if(imgView.getVisibility() != View.VISIBLE) {
                imgView.setVisibility(View.VISIBLE);
            }
            imgView.setImageResource(resId);
        }
    }

    private void setText(TextView textView, String txt) {
        // TextUtils.isEmpty is true for both null and "", so setTitleRightTxt(null) hides the
        // right text instead of showing a blank label.
        if(TextUtils.isEmpty(txt)) {
            textView.setVisibility(View.GONE);
        } else {
            if(textView.getVisibility() != View.VISIBLE) {
                textView.setVisibility(View.VISIBLE);
            }
            textView.setText(txt);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    protected final <T extends View> T findView(@IdRes int resId) {
        // View.NO_ID is -1, so an unset id returns null without a lookup. Because the cast is
        // unchecked, a wrong T fails with ClassCastException where the caller assigns the result.
        if (resId == View.NO_ID) {
            return null;
        }
        return (T) rootView.findViewById(resId);
    }
}
