/*
 * A custom view group showing a share panel: a centered title, a row of four icons with a label
 * under each, and a cancel bar at the bottom. initView inflates the layout into this group and
 * sends clicks on every icon and label to onClick. onClick maps each icon and label pair to a
 * SHARE_MEDIA constant and passes it to the SharePopListener. onMeasure stacks the rows to get the
 * height, and onLayout places them from the measured sizes, spreading the four icons evenly across
 * the width. The setters return this, so text, listener and icon-state changes can be chained.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.share.R;
import cn.raldadex.apps.citymanager.share.SharePopListener;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享视图
 */

public class SharePopupView extends BaseFishViewGroup implements View.OnClickListener {
    private RelativeLayout mShareCancelRelative;
    private TextView mShareCancel;
    private TextView mShareTo;
    private TextView mShareFriend;
    private ImageView mImgShareFriend;
    private TextView mShareCircle;
    private ImageView mImgShareCircle;
    private TextView mShareSina;
    private ImageView mImgShareSina;
    private TextView mShareFaceBook;
    private ImageView mImgShareFace;

    /**
     * Gap between adjacent icons, recomputed from the current width on every onLayout pass and
     * read nowhere else.
     */
    private int mShareIconSpace;
    /**
     * Horizontal inset before the first icon and after the last one, read once from a dimension
     * resource in the constructor.
     */
    private int mShareIconPaddingLeftRight;
    /**
     * Receives the chosen SHARE_MEDIA; while it is null, share clicks are dropped.
     */
    private SharePopListener mSharePopListener;

    /**
     * Caller's cancel listener, also set directly on the cancel label by setCancelListener.
     */
    OnClickListener mListener;


    public SharePopupView(Context context) {
        this(context, null);
    }

    public SharePopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs before the inset is read, so all children exist when construction ends; the
     * inset is used only later in onLayout.
     */
    public SharePopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        mShareIconPaddingLeftRight = getResources().getDimensionPixelSize(R.dimen.share_icon_margin_left_right);
    }

    @Override
    protected void initView() {
        // Inflating with attachToRoot true adds the layout's children straight into this group, so
        // the findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.share_popup_layout, this, true);
        mShareCancelRelative = (RelativeLayout) findViewById(R.id.share_cancel_relative);
        mShareCancel = (TextView) findViewById(R.id.share_cancel);
        mShareTo = (TextView) findViewById(R.id.share_to_text);
        mShareFriend = (TextView) findViewById(R.id.share_we_chat_friend_text);
        mImgShareFriend = (ImageView) findViewById(R.id.share_we_chat_friend_img);
        mShareCircle = (TextView) findViewById(R.id.share_we_chat_circle_text);
        mImgShareCircle = (ImageView) findViewById(R.id.share_we_chat_circle_img);
        mShareSina = (TextView) findViewById(R.id.share_sina_text);
        mImgShareSina = (ImageView) findViewById(R.id.share_sina_img);
        mShareFaceBook = (TextView) findViewById(R.id.share_facebook_text);
        mImgShareFace = (ImageView) findViewById(R.id.share_facebook_img);

        // Both the label and the icon of each target get this listener, so tapping either one
        // shares to the same target; the cancel label is not registered here.
        mShareFriend.setOnClickListener(this);
        mImgShareFriend.setOnClickListener(this);
        mShareCircle.setOnClickListener(this);
        mImgShareCircle.setOnClickListener(this);
        mShareSina.setOnClickListener(this);
        mImgShareSina.setOnClickListener(this);
        mShareFaceBook.setOnClickListener(this);
        mImgShareFace.setOnClickListener(this);

        // ARGB colour: alpha 0xCC over black gives a translucent dark backdrop behind the panel.
        setBackgroundColor(0xCC000000);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width is taken straight from the spec size whatever its mode; only the height is
        // derived from the children.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightUsed = 0;

        // Rows are measured top to bottom, and heightUsed grows after each one, so each row is
        // offered only the height left below the rows above it.
        measureChildWithMargins(mShareTo, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        heightUsed += getMeasuredHeightWithMargins(mShareTo);

        // The four icons share one row and the same heightUsed; the row's height is taken from the
        // first icon alone.
        measureChildWithMargins(mImgShareFriend, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        measureChildWithMargins(mImgShareCircle, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        measureChildWithMargins(mImgShareSina, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        measureChildWithMargins(mImgShareFace, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        heightUsed += getMeasuredHeightWithMargins(mImgShareFriend);

        // The labels form one row as well, and its height comes from the first label.
        measureChildWithMargins(mShareFriend, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        measureChildWithMargins(mShareCircle, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        measureChildWithMargins(mShareSina, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        measureChildWithMargins(mShareFaceBook, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        heightUsed += getMeasuredHeightWithMargins(mShareFriend);

        measureChildWithMargins(mShareCancelRelative, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        heightUsed += getMeasuredHeightWithMargins(mShareCancelRelative);

        // Example: padding 16 top and bottom with rows of 40, 120, 30 and 100 gives 16 + 290 + 16
        // = 322.
        int heightSize = getPaddingTop() + heightUsed + getPaddingBottom();
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();

        // Centers the title: in a 1080-wide group a 300-wide title gets a left edge of (1080 -
        // 300) / 2 = 390.
        currentLeft = (getWidth() - getWidthWithMargins(mShareTo)) / 2;
        layoutView(mShareTo, currentLeft, currentTop);
        currentTop += getMeasuredHeightWithMargins(mShareTo);

        // The icon row starts at the resource inset, and every step across it uses the first
        // icon's width.
        currentLeft = mShareIconPaddingLeftRight;
        int width = getMeasuredWidthWithMargins(mImgShareFriend);
        //均分间隔
        mShareIconSpace = ((getWidth() - mShareIconPaddingLeftRight * 2) - 4 * width) / 3;
        layoutView(mImgShareFriend, currentLeft, currentTop);
        // Each label sits just below its icon and is shifted by half the width difference, which
        // centers it under the icon.
        layoutView(mShareFriend, currentLeft + getWidthDValue(width, getMeasuredWidthWithMargins(mShareFriend)), currentTop + getMeasuredHeightWithMargins(mImgShareFriend));

        // Each next icon starts one icon width plus one gap to the right of the previous one.
        currentLeft = currentLeft + width + mShareIconSpace;
        layoutView(mImgShareCircle, currentLeft, currentTop);
        layoutView(mShareCircle, currentLeft + getWidthDValue(width, getMeasuredWidthWithMargins(mShareCircle)), currentTop + getMeasuredHeightWithMargins(mImgShareFriend));

        currentLeft = currentLeft + width + mShareIconSpace;
        layoutView(mImgShareSina, currentLeft, currentTop);
        layoutView(mShareSina, currentLeft + getWidthDValue(width, getMeasuredWidthWithMargins(mShareSina)), currentTop + getMeasuredHeightWithMargins(mImgShareFriend));

        currentLeft = currentLeft + width + mShareIconSpace;
        layoutView(mImgShareFace, currentLeft, currentTop);
        layoutView(mShareFaceBook, currentLeft + getWidthDValue(width, getMeasuredWidthWithMargins(mShareFaceBook)), currentTop + getMeasuredHeightWithMargins(mImgShareFriend));

        // The cancel bar goes below the label row at the left padding, using the same first-icon
        // and first-label heights that onMeasure added.
        currentLeft = getPaddingLeft();
        currentTop += getMeasuredHeightWithMargins(mImgShareFriend);
        currentTop += getMeasuredHeightWithMargins(mShareFriend);

        layoutView(mShareCancelRelative, currentLeft, currentTop);
    }

    @Override
    public void onClick(View v) {
        // The text and image of one target map to the same SHARE_MEDIA value; any unmatched id is
        // ignored.
        int id = v.getId();
        if (id == R.id.share_we_chat_friend_text || id == R.id.share_we_chat_friend_img) {
            clickListener(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.share_we_chat_circle_text || id == R.id.share_we_chat_circle_img) {
            clickListener(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.share_sina_text || id == R.id.share_sina_img) {
            clickListener(SHARE_MEDIA.SINA);
        } else if (id == R.id.share_facebook_text || id == R.id.share_facebook_img) {
            clickListener(SHARE_MEDIA.FACEBOOK);
        } else if (id == R.id.share_cancel) {
            cancelListener(v);
        }
    }

    /**
     * Forwards the chosen target, and does nothing when no SharePopListener is set.
     */
    private void clickListener(SHARE_MEDIA position) {
        if (null != mSharePopListener) {
            mSharePopListener.onclick(position);
        }
    }

    private void cancelListener(View v) {
        if (null != mListener)
            mListener.onClick(v);
    }

    /**
     * Null or empty text leaves the current label unchanged, and every text setter below follows
     * this rule.
     */
    public SharePopupView setCancelText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mShareCancel.setText(text);
        }
        return this;
    }

    /**
     * The title's left edge in onLayout is computed from its measured width, so longer text stays
     * centered.
     */
    public SharePopupView setShareTo(String text) {
        if (!TextUtils.isEmpty(text)) {
            mShareTo.setText(text);
        }
        return this;
    }

    public SharePopupView setFriend(String text) {
        if (!TextUtils.isEmpty(text)) {
            mShareFriend.setText(text);
        }
        return this;
    }

    public SharePopupView setCircle(String text) {
        if (!TextUtils.isEmpty(text)) {
            mShareCircle.setText(text);
        }
        return this;
    }


    public SharePopupView setSina(String text) {
        if (!TextUtils.isEmpty(text)) {
            mShareSina.setText(text);
        }
        return this;
    }

    public SharePopupView setFacebook(String text) {
        if (!TextUtils.isEmpty(text)) {
            mShareFaceBook.setText(text);
        }
        return this;
    }


    /**
     * Half the difference of two widths, the offset that centers a narrower child under a wider
     * one. Example: icon 150 and label 90 give 30; a label 200 wide gives -25, so it extends past
     * both icon edges.
     */
    private int getWidthDValue(int width_1, int width_2) {
        return (width_1 - width_2) / 2;
    }

    /**
     * Stores the listener and attaches it directly to the cancel label; passing null clears that
     * label's click handling.
     */
    public SharePopupView setCancelListener(OnClickListener listener) {
        this.mListener = listener;
        if (mShareCancel != null) {
            mShareCancel.setOnClickListener(mListener);
        }

        return this;
    }

    public void setSharePopListener(SharePopListener mSharePopListener) {
        this.mSharePopListener = mSharePopListener;
    }

    /**
     * Only swaps the background drawables of the two icons; their click handling stays, so taps
     * still reach onClick.
     */
    public SharePopupView setWeChatInstall(boolean isInstall) {
        if (isInstall) {
            mImgShareFriend.setBackgroundResource(R.drawable.share_icon_wechat);
            mImgShareCircle.setBackgroundResource(R.drawable.share_icon_wechat_circle);
        } else {
            mImgShareFriend.setBackgroundResource(R.drawable.share_icon_wechat_uninstall);
            mImgShareCircle.setBackgroundResource(R.drawable.share_icon_wechat_circle_uninstall);
        }
        return this;
    }
}
