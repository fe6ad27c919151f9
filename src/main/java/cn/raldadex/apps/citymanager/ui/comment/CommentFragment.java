/*
 * Shows a paged list of comments for one item, whose id comes from the fragment arguments, and
 * lets the user post a comment or a reply to a comment. Pages are fetched through APIClient into
 * one shared list of item infos; the first entry is a title item holding the comment count, and
 * the adapter is given that same list and redrawn after every change. A posted comment is inserted
 * into the list before the request is sent, remembered as pending, and removed again if the
 * request fails. Replying puts a "reply + name + colon" prefix into the input, drawn as an image
 * span; mExceptString and mReplyBean track that prefix and are cleared together whenever it goes
 * away. Loading, error and empty layouts are switched around each request so that only one of them
 * shows.
 */
package cn.raldadex.apps.citymanager.ui.comment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.CommentBean;
import cn.raldadex.apps.citymanager.bean.response.CommentListResult;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.listbase.BaseItemInfo;
import cn.raldadex.apps.citymanager.listbase.ItemInfos;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.home.BaseFragment;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.EndlessRecyleView.HunterEndlessRecyleView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONObject;

public class CommentFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.fragment_comment_recycler_view) HunterEndlessRecyleView mRecyclerComment;
    @BindView(R.id.fragment_comment_title)RelativeLayout mRelativeCommentTitle;
    @BindView(R.id.fragment_comment_input)RelativeLayout mRelativeCommentInput;
    @BindView(R.id.comment_title) TextView mTextViewCommentTitle;
    @BindView(R.id.comment_title_back) ImageView mImageTitleBack;
    @BindView(R.id.comment_edit_text)EditText mEditTextComment;
    @BindView(R.id.comment_btn_submit) TextView mButtonCommentSubmit;

    @BindView(R.id.iv_loading) ImageView mImgLoading;
    @BindView(R.id.loading) RelativeLayout mLayoutLoading;

    @BindView(R.id.error) LinearLayout mLayoutError;
    @BindView(R.id.tv_retry) TextView mTxtRetry;

    @BindView(R.id.comment_bank) RelativeLayout mLayoutBank;
    @BindView(R.id.comment_bank_img)ImageView mCommentBankImg;
    /**
     * Set from mImgLoading's background in showLoading; dismissLoading stops it, so showLoading
     * must have run before any response arrives.
     */
    private AnimationDrawable mDrawable;

    /**
     * KEY_FISH_ID gives the id whose comments are listed; KEY_FROM holds a class name that
     * isFromCommentActivity compares with CommentActivity.
     */
    public static final String KEY_FISH_ID = "cn.fish.trip.comment.fish.id";
    public static final String KEY_FROM = "cn.fish.trip.comment.from";
    public static final String KEY_TARGET_ID="cn.fish.trip.comment.target.id";

    private String mFishId;
    /**
     * page is 1-based: getNextPage raises it before a load-more request and getPerPage steps it
     * back after a failed one; size is the page size sent with every request.
     */
    private int page = 1;
    private int size = 30;

    private CommentAdapter mCommentAdapter;
    private HunterRespListener<CommentListResult> mResponseListener;
    private HunterRespListener<ResponseBaseBean> mSendCommentListener;
    /**
     * The reply prefix currently in the input, or "" when not replying. submitComment refuses
     * input equal to it, and the TextWatcher compares the input length against it.
     */
    private String mExceptString = "";
    private String COLON = ":";
    private OnReplyClickListener mOnReplyClickListener;
    private TextWatcher mTextWatcher;
    private TextView.OnEditorActionListener mEditorAction;
    /**
     * The comment being answered. When set, a post targets its id with type "2" instead of mFishId
     * with type "1".
     */
    private CommentBean mReplyBean;
    /**
     * The item inserted by insertList whose post has not been confirmed yet; success clears it and
     * failure removes it through rollbackComment.
     */
    private ItemInfos.CommentItemInfo mPendingComment;

    private final String tag = CommentFragment.class.getName();

    @Override
    protected int getContentView() {
        return R.layout.fragment_comment_layout;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The "0" default applies only when a bundle exists without the key; with no arguments
            // at all mFishId stays null and requestData sends nothing.
            mFishId = getArguments().getString(KEY_FISH_ID, "0");
        }
        // The request goes out before the adapter is attached; the response listener reaches the
        // adapter through getAdapter, which creates it lazily, so both paths share one instance.
        requestData(mFishId, getCurrPage());
        mRecyclerComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerComment.setItemAnimator(new DefaultItemAnimator());
        mRecyclerComment.setAdapter(getAdapter());

        mRecyclerComment.setOnLoadMoreListener(onLoadMoreListener);
        mRecyclerComment.addOnScrollListener(onScrollListener);

        mButtonCommentSubmit.setOnClickListener(this);
        mEditTextComment.addTextChangedListener(getTextWatcher());
        mEditTextComment.setOnEditorActionListener(getEditorAction());
        mEditTextComment.setMovementMethod(new LinkTouchMovementMethod());
        // The back arrow is shown and wired to finish the activity only when the caller was
        // CommentActivity.
        if (isFromCommentActivity()) {
            mImageTitleBack.setVisibility(View.VISIBLE);
            mImageTitleBack.setOnClickListener(this);

        } else {
            mImageTitleBack.setVisibility(View.GONE);
        }
        // Submit starts disabled; the TextWatcher enables it once the text is longer than any
        // reply prefix.
        submitEnable(false);
    }

    @Override
    protected void refreshUI() {

    }

    /**
     * 是否由评论列表页面跳转到当前页
     */
    private boolean isFromCommentActivity() {
        // True only when the arguments hold KEY_FROM set exactly to CommentActivity's class name.
        boolean ret = false;
        if (getArguments() != null) {
            if (!TextUtils.isEmpty(getArguments().getString(KEY_FROM, ""))) {
                if (CommentActivity.class.getName().equals(getArguments().getString(KEY_FROM, ""))) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * 请求评论
     */
    private void requestData(String fishId, int page) {
        // A null or empty id sends nothing and shows no loader. Only page 1 shows the full-screen
        // loader; later pages load under the list.
        if (!TextUtils.isEmpty(fishId)) {
            if (page == 1) {
                showLoading();
            }
            APIClient.getCommentList(fishId, page, size, getmResponseListener());
        }
    }

    /**
     * 按照顺序将获得的数据添加到ItemInfo中
     */
    private void sortData(CommentListResult data) {
        // Missing or empty comment lists leave the list untouched; the response listener has
        // already decided whether to show the empty view.
        if (data == null) {
            return;
        }
        if (data.data == null || data.data.comments == null || data.data.comments.size() == 0) {
            return;
        }
        int size;
        // Page 1 rebuilds the list: it is cleared, a title item with the server's total is put at
        // index 0, then the comments follow in server order. Later pages only append. For example,
        // page 1 with 30 comments gives 31 entries, and a page 2 with 5 comments makes it 36.
        if (getCurrPage() == 1) {
            clearItemInfoList();
            addTitleItem(data.data.comment_count);
        }
        size = data.data.comments.size();
        for (int i = 0; i < size; i++) {
            ItemInfos.CommentItemInfo item = new ItemInfos.CommentItemInfo();
            item.setData(data.data.comments.get(i));
            getItemInfoList().add(item);
        }
        getAdapter().setData(getItemInfoList());
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The title item's data is the comment count shown in the header row; insertList and
     * rollbackComment adjust it in place.
     */
    private void addTitleItem(int count) {
        ItemInfos.CommentTitleItemInfo commentTitleItemInfo = new ItemInfos.CommentTitleItemInfo();
        commentTitleItemInfo.setData(count);
        getItemInfoList().add(commentTitleItemInfo);
    }

    private ArrayList<BaseItemInfo> mItemInfo;

    /**
     * Created lazily. The adapter receives this same list through setData, so changes made here
     * are what it shows after notifyDataSetChanged.
     */
    private ArrayList<BaseItemInfo> getItemInfoList() {
        if (mItemInfo == null) {
            mItemInfo = new ArrayList<BaseItemInfo>();
        }
        return mItemInfo;
    }

    private ArrayList<Object> mData;

    private void clearItemInfoList() {
        if (getItemInfoList().size() > 0) {
            getItemInfoList().clear();
        }
    }

    private CommentAdapter getAdapter() {
        if (mCommentAdapter == null) {
            mCommentAdapter = new CommentAdapter(getActivity(), getReplyListener());
        }
        return mCommentAdapter;
    }

    private int getCurrPage() {
        return page;
    }

    /**
     * Both methods change page and then return it. getPerPage never goes below 1; for example, a
     * failed page 3 leaves page at 2, and a failed page 1 stays 1.
     */
    private int getNextPage() {
        page++;
        return page;
    }

    private int getPerPage() {
        if (page > 1) {
            page--;
        }
        return page;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_title_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.comment_btn_submit:
                submitComment();
                break;

            default:
                break;

        }
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        // The login check only applies when the host is a BaseActivity; a user who is not logged
        // in is returned silently, and other hosts skip the check.
        if (getActivity() instanceof BaseActivity) {
            if (!((BaseActivity) getActivity()).isHunterLogin()) {
                return;
            }
        }
        // Input that is empty after Utils.getStringNoBlank is only logged, not sent.
        if (!TextUtils.isEmpty(Utils.getStringNoBlank(mEditTextComment.getText().toString()))) {
            if (!TextUtils.isEmpty(mExceptString) && mExceptString.equalsIgnoreCase(Utils.getStringNoBlank(mEditTextComment.getText().toString()))) { // 只输入了回复人名字，未真正输入评论
                LogUtils.debug(tag, "输入为空");
                return;
            }
            // With no network a toast is shown and nothing is inserted or sent.
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                AlertUtils.showToastView(getActivity(), Toast.LENGTH_SHORT,
                        getString(R.string.translate_3_5_poor_network));
                LogUtils.debug(tag, "当前无网络");
                return;
            }
            // The sent text is the whole processed input, so a reply goes out with its prefix
            // still in it.
            String comment = mEditTextComment.getText().toString();
            comment = Utils.getStringNoBlank(comment);
            // Example: with no reply target the post is (text, mFishId, "1"); when replying to a
            // comment with id 42 it is (text, "42", "2").
            addComment(
                    comment,
                    mReplyBean == null ? mFishId : String.valueOf(mReplyBean.id),
                    mReplyBean == null ? "1" : "2"
            );
        } else {
            LogUtils.debug(tag, "输入为空");
        }
    }

    /**
     * 提交评论
     */
    private void addComment(String comment, String targetId, String targetType) {
        // The comment is inserted before the request so it appears at once; the empty view is
        // hidden because the list now has content.
        insertList(comment);
        if (isEmptyShowing()) {
            hideEmptyView();
        }
        APIClient.addComment(comment, targetId, targetType, getAddCommentListener());
    }

    private void insertList(String comment) {
        CommentBean bean = new CommentBean();
        bean.comment_content = comment;
        bean.created_at = String.valueOf(System.currentTimeMillis());
        // When replying, the referrer fields copy the sender of the answered comment, and the new
        // bean also takes that comment's id.
        if (mReplyBean != null) {
            bean.refferer_name = mReplyBean.sender_name;
            bean.refferer_id = mReplyBean.sender_id;
            bean.id = mReplyBean.id;
            bean.refferer_avatar = mReplyBean.sender_avatar;
        }
        bean.sender_name = spUtils.getNewUserInfo().getReal_name();
        // The sender id falls back to the GlobalData customer's hunter id when spUtils holds none.
        bean.sender_id = TextUtils.isEmpty(spUtils.getUserId()) ? GlobalData.getCustomer().getHunterId() : spUtils.getUserId();
        bean.sender_avatar = spUtils.getNewUserInfo().getAvatar_url();
        ItemInfos.CommentItemInfo item = new ItemInfos.CommentItemInfo();
        item.setData(bean);
        // If the list is empty a title item with count 1 is added first, which also makes index 1
        // valid for the insert below. Otherwise a title count of 12 becomes 13. If the first entry
        // is not a title item, no count is changed.
        if (getItemInfoList().size() == 0) {
            addTitleItem(1);
        } else if (getItemInfoList().get(0) instanceof ItemInfos.CommentTitleItemInfo) {
            int count = ((ItemInfos.CommentTitleItemInfo)getItemInfoList().get(0)).getData();
            getItemInfoList().get(0).setData(count + 1);
        }
        // Index 1 puts the new comment directly under the title item, above the loaded comments.
        getItemInfoList().add(1,item);
        mPendingComment = item;
        getAdapter().setData(getItemInfoList());
        mRecyclerComment.smoothScrollToPosition(0);
        getAdapter().notifyDataSetChanged();
        // The input and reply state are reset before the response arrives; the success callback
        // resets them again.
        clearCommentInput();

    }

    /**
     * Created once and reused for every post; each callback acts on whatever mPendingComment holds
     * at that moment.
     */
    private HunterRespListener<ResponseBaseBean> getAddCommentListener() {
        if (mSendCommentListener == null) {
            mSendCommentListener = new HunterRespListener<ResponseBaseBean>() {
                @Override
                public void onRespSuccess(ResponseBaseBean response) {
                    // Records a success event with empty properties, then drops the pending
                    // reference so a later rollback cannot remove this confirmed item.
                    SensorUtils.track(Common.application,new JSONObject(),"CommentSuccessEvent");
                    mPendingComment = null;
                    LogUtils.debug(CommentFragment.class.getName(), "onRespSuccess : " +
                            response.getMsg() + "  + " + GlobalData.getCustomer().getHunterId());
                    clearCommentInput();
                }

                @Override
                public void onRespFail(ResponseBaseBean response) {
                    LogUtils.debug(CommentFragment.class.getName(), "onRespFail : " +
                            response.getMsg() + "  + " + GlobalData.getCustomer().getHunterId());
                    // Removes the inserted item and lowers the count; the toast with the server
                    // message is shown only while the fragment is attached.
                    rollbackComment();
                    if (getActivity() != null) {
                        AlertUtils.showToastView(getActivity(), Toast.LENGTH_SHORT, response.getMsg());
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    LogUtils.debug(CommentFragment.class.getName(), "onVolleyError : " +
                            error.getMessage() + "  + " + GlobalData.getCustomer().getHunterId());
                    rollbackComment();
                    if (getActivity() != null) {
                        AlertUtils.showToastView(getActivity(), Toast.LENGTH_SHORT,
                                getString(R.string.translate_3_5_poor_network));
                    }
                }
            };
        }
        return mSendCommentListener;
    }

    private void rollbackComment() {
        // Does nothing when there is no pending item or it is no longer in the list, so the title
        // count is never lowered twice for one post.
        if (mPendingComment == null || !getItemInfoList().remove(mPendingComment)) {
            return;
        }
        mPendingComment = null;
        // Example: a title count of 13 goes back to 12 once the failed comment is removed.
        if (getItemInfoList().size() > 0 && getItemInfoList().get(0) instanceof ItemInfos.CommentTitleItemInfo) {
            int count = ((ItemInfos.CommentTitleItemInfo) getItemInfoList().get(0)).getData();
            getItemInfoList().get(0).setData(count - 1);
        }
        getAdapter().setData(getItemInfoList());
        getAdapter().notifyDataSetChanged();
    }

    /**
     * 清空输入框并重置回复状态
     */
    private void clearCommentInput() {
        // The null check covers calls made after the views are gone; the hint is put back to its
        // default text.
        if (mEditTextComment != null) {
            mEditTextComment.setText("");
            mEditTextComment.setHint(R.string.translate_3_5_write_view);
        }
        mExceptString = "";
        mReplyBean = null;
    }

    /**
     * 设置输入框默认内容
     *
     * @param text 初始内容
     */
    private void setCommentInput(String text) {
        // Empty text is ignored; the cursor is placed after the prefix so typing continues behind
        // it.
        if (mEditTextComment != null && !TextUtils.isEmpty(text)) {
            setReplySpan(mEditTextComment, text);
            mEditTextComment.setSelection(text.length());
        }
    }

    /**
     * 点击回复
     */
    private OnReplyClickListener getReplyListener() {
        if (mOnReplyClickListener == null) {
            mOnReplyClickListener = new OnReplyClickListener() {
                @Override
                public void onReplyClick(CommentBean cb) {
                    // A comment without sender_id cannot be answered. The prefix is the reply
                    // string, then the sender name or nothing, then a colon; for a sender named X
                    // it ends in "X:".
                    if (cb != null && !TextUtils.isEmpty(cb.sender_id)){
                        mReplyBean = cb;
                        mExceptString = getString(R.string.translate_3_5_reply) +
                                (TextUtils.isEmpty(cb.sender_name) ? "" : cb.sender_name) + COLON;
                        setCommentInput(mExceptString);
                        // Opens the keyboard on the input so the user can type the reply straight
                        // away.
                        Utils.showKeyboard(getActivity(), mEditTextComment);
                    }

                }
            };
        }
        return mOnReplyClickListener;
    }


    private TextWatcher getTextWatcher() {
        if (mTextWatcher == null) {
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Once the edited text no longer contains the prefix, reply mode is dropped
                    // and the next post goes to mFishId.
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mExceptString)) {
                        if (!s.toString().contains(mExceptString)) {
                            mReplyBean = null;
                            mExceptString = "";
                        }
                    }
                    // Submit is enabled only while the text is longer than the prefix. Example:
                    // with a 6-character prefix, 7 characters enable it, going back to 6 disables
                    // it, and empty text disables it. The isEnabled checks stop the style from
                    // being applied again on every keystroke.
                    if (!TextUtils.isEmpty(s) && s.length() > mExceptString.length()
                            && !mButtonCommentSubmit.isEnabled()) {
                        submitEnable(true);
                    } else if (TextUtils.isEmpty(s) && mButtonCommentSubmit.isEnabled()) {
                        submitEnable(false);
                    } else if (s.length() == mExceptString.length() && mButtonCommentSubmit.isEnabled()) {
                        submitEnable(false);
                    }
                }
            };
        }
        return mTextWatcher;
    }

    private TextView.OnEditorActionListener getEditorAction() {
        if (mEditorAction == null) {
            mEditorAction = new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard's send action submits the same way as the button; returning
                    // false leaves the event unconsumed.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        submitComment();
                    }
                    return false;
                }
            };
        }
        return mEditorAction;
    }

    private HunterRespListener<CommentListResult> getmResponseListener() {
        if (mResponseListener == null) {
            mResponseListener = new HunterRespListener<CommentListResult>() {
                @Override
                public void onRespSuccess(CommentListResult response) {
                    dismissLoading();
                    // An empty response on page 1 shows the empty view; any other response hides
                    // it.
                    if (responseDataIsNull(response) && getCurrPage() == 1) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    // setLoaded is called only when the page held comments.
                    if (!responseDataIsNull(response)) {
                        mRecyclerComment.setLoaded();
                    }
                    sortData(response);
                }

                @Override
                public void onRespFail(CommentListResult response) {
                    dismissLoading();
                    mRecyclerComment.setLoaded();
                    // On failure the page is stepped back so the next load-more asks for the same
                    // page again. The error page appears only when nothing is loaded yet and page
                    // is 1; for example, a failed page 2 returns to page 1 but keeps the list, so
                    // no error page shows.
                    getPerPage();
                    if (getItemInfoList().size() == 0 && getCurrPage() == 1) {
                        showErrorPage();
                        hideBankPage();
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    dismissLoading();
                    mRecyclerComment.setLoaded();
                    getPerPage();
                    if (getItemInfoList().size() == 0 && getCurrPage() == 1) {
                        showErrorPage();
                        hideBankPage();
                    }
                }
            };

        }
        return mResponseListener;
    }

    /**
     * Expects a non-null response; true when data, its comment list, or that list's contents are
     * missing.
     */
    private boolean responseDataIsNull(CommentListResult response) {
        if (response.data == null) {
            return true;
        }
        if (response.data.comments == null) {
            return true;
        }
        if (response.data.comments.size() == 0) {
            return true;
        }
        return false;
    }

    private void showEmptyView() {
        showBankPage();
        hideErrorPage();
    }

    private void hideEmptyView() {
        hideBankPage();
    }

    /**
     * addComment uses this to hide the empty layout once the first comment is inserted.
     */
    private boolean isEmptyShowing() {
        return mLayoutBank.getVisibility() == View.VISIBLE;
    }


    /**
     * Called by the list when more rows are wanted; it raises page and requests that page.
     */
    HunterEndlessRecyleView.OnLoadMoreListener onLoadMoreListener = new HunterEndlessRecyleView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            LogUtils.debug(CommentFragment.class.getName(), "onLoadMore");
            getNextPageData();
        }
    };

    private void getNextPageData() {
        requestData(mFishId, getNextPage());
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The header title shows once any item other than position 0 is first visible, or once
            // the first item has scrolled more than Utils.dip2px(40) pixels up. Example: if that
            // gives 80, a top of -50 hides the title and a top of -100 shows it.
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (firstVisibleItem != 0) {
                mTextViewCommentTitle.setVisibility(View.VISIBLE);
            } else {
                // When position 0 is first visible, child 0 is that item's view, so its top shows
                // how far it has scrolled.
                int top = recyclerView.getChildAt(0).getTop();
                if (-top < Utils.dip2px(40)) {
                    mTextViewCommentTitle.setVisibility(View.GONE);
                } else {
                    mTextViewCommentTitle.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @OnClick(R.id.tv_retry)
    public void retry() {
        hideErrorPage();
        // Resetting page to 1 makes sortData clear and rebuild the list from the first page.
        page = 1;
        requestData(mFishId, getCurrPage());
    }

    private void showLoading() {
        // The error and empty layouts are hidden so only the loader shows.
        hideErrorPage();
        hideBankPage();
        mLayoutLoading.setVisibility(View.VISIBLE);
        // The cast requires the loading image's background to be an AnimationDrawable.
        mDrawable = (AnimationDrawable) mImgLoading.getBackground();
        mDrawable.start();
    }

    private void dismissLoading() {
        mLayoutLoading.setVisibility(View.GONE);
        mDrawable.stop();
    }

    private void showErrorPage() {
        mLayoutError.setVisibility(View.VISIBLE);
    }

    private void hideErrorPage() {
        mLayoutError.setVisibility(View.GONE);
    }

    private void showBankPage() {
        mLayoutBank.setVisibility(View.VISIBLE);
    }

    private void hideBankPage() {
        mLayoutBank.setVisibility(View.GONE);
    }

    /**
     * Builds text whose characters are the reply prefix, drawn over that whole range as one bitmap
     * of a styled TextView through an ImageSpan. A TouchableSpan covers the same range; its
     * onTouchDelete removes both spans and calls removeTag to strip the prefix and leave reply
     * mode. The prefix characters stay in the text, so the TextWatcher and submitComment still see
     * them.
     */
    private void setReplySpan(final EditText input, String reply) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        TextView tv = createContactTextView(reply);
        BitmapDrawable bd = (BitmapDrawable) convertViewToDrawable(tv);
        // The bounds pass the bitmap's intrinsic size through Utils.dip2px.
        bd.setBounds(0, 0, Utils.dip2px( bd.getIntrinsicWidth()),  Utils.dip2px( bd.getIntrinsicHeight()));
        sb.append(reply);
        final ImageSpan span = new ImageSpan(bd, reply);
        sb.setSpan(span, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TouchableSpan clickableSpan = new TouchableSpan(reply) {
            @Override
            public boolean onTouchDelete() {
                input.getText().removeSpan(span);
                input.getText().removeSpan(this);
                removeTag();
                return true;
            }
        };
        sb.setSpan(clickableSpan, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        input.setText(sb);
    }

    private TextView createContactTextView(String text) {
        // The TextView copies the input's text size and colours and adds a background plus a
        // cancel icon on its right, so the drawn prefix matches the input's text.
        TextView tv = new TextView(getActivity());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEditTextComment.getTextSize());
        tv.setTextColor(mEditTextComment.getTextColors());
        tv.setBackgroundResource(R.drawable.bg_comment_input_reply);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.comment_icon_cancelreply, 0);
        tv.setCompoundDrawablePadding(
                getResources().getDimensionPixelSize(R.dimen.comment_input_reply_close_padding));

        return tv;
    }

    private Object convertViewToDrawable(View view) {
        // The input's measured height is used as the size with UNSPECIFIED mode, so the view takes
        // its natural size; it is then laid out, drawn to a bitmap, and a mutable copy of its
        // drawing cache is wrapped in a BitmapDrawable.
        int spec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(mEditTextComment.getMeasuredHeight()), View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(c);
        view.setDrawingCacheEnabled(true);
        Bitmap cacheBmp = view.getDrawingCache();
        Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
        view.destroyDrawingCache();
        return new BitmapDrawable(viewBmp);
    }

    private void removeTag() {
        String comment = mEditTextComment.getText().toString();
        // Drops the first mExceptString.length() characters, where setCommentInput placed the
        // prefix. Example: with a 5-character prefix followed by "hello", the input becomes
        // "hello".
        if (!TextUtils.isEmpty(comment) && !TextUtils.isEmpty(mExceptString) && comment.contains(mExceptString)) {
            comment = comment.substring(mExceptString.length(), comment.length());
            mEditTextComment.setText(comment);
            mEditTextComment.setSelection(comment.length());
        }
        mReplyBean = null;
        mExceptString = "";
    }

    /**
     * The enabled state uses white text on the submit background; the disabled state swaps in the
     * disabled background and a different text colour.
     */
    private void submitEnable(boolean enable) {
        mButtonCommentSubmit.setEnabled(enable);
        if (enable) {
            mButtonCommentSubmit.setBackgroundResource(R.drawable.bg_submit_comment_btn);
            mButtonCommentSubmit.setTextColor(Color.parseColor("#ffffffff"));
        } else {
            mButtonCommentSubmit.setBackgroundResource(R.drawable.bg_submit_comment_disable_btn);
            mButtonCommentSubmit.setTextColor(Color.parseColor("#ff05152c"));
        }
    }

    /**
     * Binding this handler makes the title view clickable; the handler itself does nothing.
     */
    @OnClick(R.id.comment_title)
    public void onTitleClick() {
    }

}
