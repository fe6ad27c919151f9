/*
 * Connects an EditUserNicknameActivity to its layout. The constructor looks up the title, save and
 * nickname views by id, stores them in the activity's fields, and sets debounced click listeners
 * that call clickSave and clickBack. unbind clears those fields and removes both listeners, using
 * the view references kept in this object. It should run once, after the constructor.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class EditUserNicknameActivity_ViewBinding<T extends EditUserNicknameActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the back view, bound only for clicks, so its listener can be removed later.
   */
  private View view2131363425;

  /**
   * Keeps the save view, which is both the tvSave field and the clickSave target.
   */
  private View view2131363427;

  @UiThread
  public EditUserNicknameActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.layout_top_bar_tv_title_name, "field 'tvTitleName'", TextView.class);
    // The save view is found once and used for both the field and the click listener.
    View view = Utils.findRequiredView(source, R.id.layout_top_bar_tv_save, "field 'tvSave' and method 'clickSave'");
    target.tvSave = Utils.castView(view, R.id.layout_top_bar_tv_save, "field 'tvSave'", TextView.class);
    view2131363427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.activity_edit_user_nickname_et_input, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_top_bar_iv_back, "method 'clickBack'");
    view2131363425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Read before the superclass unbind runs; the fields below are cleared through this local.
    T target = this.target;
    super.unbind();

    target.tvTitleName = null;
    target.tvSave = null;
    target.etNickname = null;

    // Removing the listeners ends the views' references to the activity through these anonymous
    // classes.
    view2131363427.setOnClickListener(null);
    view2131363427 = null;
    view2131363425.setOnClickListener(null);
    view2131363425 = null;
  }
}
