/*
 * Connects CommentFragment's view fields to the views of its inflated layout and wires two of them
 * to fragment methods: the title bar to onTitleClick and the retry text to retry. The constructor
 * needs the layout already inflated, since every lookup is required. unbind reverses all of it by
 * clearing the fields, detaching both click listeners and dropping the target, after which the
 * binding cannot be used again.
 */
package cn.raldadex.apps.citymanager.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.widget.EndlessRecyleView.HunterEndlessRecyleView;

public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null state is how unbind detects a second
   * call.
   */
  protected T target;

  /**
   * Held so unbind can remove the title bar's click listener.
   */
  private View view2131363001;

  /**
   * Held so unbind can remove the retry text's click listener.
   */
  private View view2131361966;

  @UiThread
  public CommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this field and method description
    // when the id is absent from source, so a layout change surfaces at bind time instead of as a
    // later null.
    view = Utils.findRequiredView(source, R.id.fragment_comment_title, "field 'mRelativeCommentTitle' and method 'onTitleClick'");
    // castView also checks that the view is a RelativeLayout, failing with a similar message if
    // not.
    target.mRelativeCommentTitle = Utils.castView(view, R.id.fragment_comment_title, "field 'mRelativeCommentTitle'", RelativeLayout.class);
    view2131363001 = view;
    // The debouncing listener collapses taps that arrive together into one onTitleClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    target.mRelativeCommentInput = Utils.findRequiredViewAsType(source, R.id.fragment_comment_input, "field 'mRelativeCommentInput'", RelativeLayout.class);
    target.mImageTitleBack = Utils.findRequiredViewAsType(source, R.id.comment_title_back, "field 'mImageTitleBack'", ImageView.class);
    target.mTextViewCommentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'mTextViewCommentTitle'", TextView.class);
    target.mRecyclerComment = Utils.findRequiredViewAsType(source, R.id.fragment_comment_recycler_view, "field 'mRecyclerComment'", HunterEndlessRecyleView.class);
    target.mEditTextComment = Utils.findRequiredViewAsType(source, R.id.comment_edit_text, "field 'mEditTextComment'", EditText.class);
    target.mButtonCommentSubmit = Utils.findRequiredViewAsType(source, R.id.comment_btn_submit, "field 'mButtonCommentSubmit'", TextView.class);
    target.mLayoutBank = Utils.findRequiredViewAsType(source, R.id.comment_bank, "field 'mLayoutBank'", RelativeLayout.class);
    target.mCommentBankImg = Utils.findRequiredViewAsType(source, R.id.comment_bank_img, "field 'mCommentBankImg'", ImageView.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLayoutLoading'", RelativeLayout.class);
    target.mImgLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mImgLoading'", ImageView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.error, "field 'mLayoutError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mTxtRetry' and method 'retry'");
    target.mTxtRetry = Utils.castView(view, R.id.tv_retry, "field 'mTxtRetry'", TextView.class);
    view2131361966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelativeCommentTitle = null;
    target.mRelativeCommentInput = null;
    target.mImageTitleBack = null;
    target.mTextViewCommentTitle = null;
    target.mRecyclerComment = null;
    target.mEditTextComment = null;
    target.mButtonCommentSubmit = null;
    target.mLayoutBank = null;
    target.mCommentBankImg = null;
    target.mLayoutLoading = null;
    target.mImgLoading = null;
    target.mLayoutError = null;
    target.mTxtRetry = null;

    // The listeners capture the constructor's target, so detaching them keeps the fragment from
    // staying reachable through these views.
    view2131363001.setOnClickListener(null);
    view2131363001 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;

    this.target = null;
  }
}
