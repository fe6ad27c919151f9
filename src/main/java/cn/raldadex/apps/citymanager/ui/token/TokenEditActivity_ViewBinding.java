/*
 * Connects TokenEditActivity's fields to its layout. It looks up the avatar view and six text
 * inputs by id, checks their types, stores them on the target, and routes avatar clicks to
 * onImageHeaderClick. unbind undoes this after the base binding's unbind: it clears those fields
 * and detaches the click listener.
 */
package cn.raldadex.apps.citymanager.ui.token;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

import com.github.siyamed.shapeimageview.CircularImageView;

public class TokenEditActivity_ViewBinding<T extends TokenEditActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View imageHeaderView;

  @UiThread
  public TokenEditActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Required lookup: a missing id throws an exception whose message names this field and method.
    view = Utils.findRequiredView(source, R.id.iv_token_edit_header, "field 'imageHeader' and method 'onImageHeaderClick'");
    target.imageHeader = Utils.castView(view, R.id.iv_token_edit_header, "field 'imageHeader'", CircularImageView.class);
    imageHeaderView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // processed, so one burst of taps opens the photo popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageHeaderClick();
      }
    });
    // Each input is found and cast in one call; a missing view or wrong type fails at once with
    // the field name in the message.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_my_token_edit_nick_name, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_my_token_edit_email, "field 'edtEmail'", EditText.class);
    target.edtWechat = Utils.findRequiredViewAsType(source, R.id.edt_my_token_edit_wechat, "field 'edtWechat'", EditText.class);
    target.edtWhatsApp = Utils.findRequiredViewAsType(source, R.id.edt_my_token_edit_whatsapp, "field 'edtWhatsApp'", EditText.class);
    target.edtZalo = Utils.findRequiredViewAsType(source, R.id.edt_my_token_edit_zalo, "field 'edtZalo'", EditText.class);
    target.edtLine = Utils.findRequiredViewAsType(source, R.id.edt_my_token_edit_line, "field 'edtLine'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), and the fields below are cleared
    // through this local reference.
    T target = this.target;

    super.unbind();

    target.imageHeader = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtWechat = null;
    target.edtWhatsApp = null;
    target.edtZalo = null;
    target.edtLine = null;

    // The anonymous listener captures the target, so removing it drops the view's reference to the
    // activity.
    imageHeaderView.setOnClickListener(null);
    imageHeaderView = null;
  }
}
