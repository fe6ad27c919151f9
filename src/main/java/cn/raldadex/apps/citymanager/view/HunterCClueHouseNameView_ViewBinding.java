/*
 * Binds fifteen widgets from an inflated view tree onto fields of a HunterCClueHouseNameView, and
 * clears them again on unbind. The constructor fills every field at once, so the target is fully
 * bound before the constructor returns. After unbind, the widget fields and the stored target are
 * null, and a second unbind throws IllegalStateException.
 */
package cn.raldadex.apps.citymanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class HunterCClueHouseNameView_ViewBinding<T extends HunterCClueHouseNameView> implements Unbinder {
  /**
   * Holds the bound view until unbind. Null afterwards marks the bindings as cleared, which is
   * what the guard in unbind checks.
   */
  protected T target;

  @UiThread
  public HunterCClueHouseNameView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view cannot be cast to
    // the given class. The quoted field name is used only in that error message.
    target.etHouseEnglishName = Utils.findRequiredViewAsType(source, R.id.ed_eng_housename, "field 'etHouseEnglishName'", EditText.class);
    target.etHouseChineseName = Utils.findRequiredViewAsType(source, R.id.ed_chn_housename, "field 'etHouseChineseName'", EditText.class);
    target.etHouseLocalName = Utils.findRequiredViewAsType(source, R.id.ed_local_housename, "field 'etHouseLocalName'", EditText.class);
    target.tvhouseengname = Utils.findRequiredViewAsType(source, R.id.tv_eng_housename, "field 'tvhouseengname'", TextView.class);
    target.tvhousechnname = Utils.findRequiredViewAsType(source, R.id.tv_chn_housename, "field 'tvhousechnname'", TextView.class);
    target.tvhouselocalname = Utils.findRequiredViewAsType(source, R.id.tv_local_housename, "field 'tvhouselocalname'", TextView.class);
    target.tvEngHouseNameError = Utils.findRequiredViewAsType(source, R.id.house_info_tv_english_house_name_error_message, "field 'tvEngHouseNameError'", TextView.class);
    target.tvLocHouseNameError = Utils.findRequiredViewAsType(source, R.id.house_info_tv_local_house_name_error_message, "field 'tvLocHouseNameError'", TextView.class);
    target.tvChinHouseNameError = Utils.findRequiredViewAsType(source, R.id.house_info_tv_chinese_house_name_error_message, "field 'tvChinHouseNameError'", TextView.class);
    target.tvHouseLocalSameEnglish = Utils.findRequiredViewAsType(source, R.id.tv_houselocal_english, "field 'tvHouseLocalSameEnglish'", TextView.class);
    target.tvHouseNameTip = Utils.findRequiredViewAsType(source, R.id.tv_homenametip, "field 'tvHouseNameTip'", TextView.class);
    target.ivOperateIcon = Utils.findRequiredViewAsType(source, R.id.house_info_iv_operate_container, "field 'ivOperateIcon'", ImageView.class);
    // The three container fields are looked up as RelativeLayout, so the layout must declare these
    // ids as RelativeLayout or a subclass, or binding throws.
    target.llEngHouseNameContainer = Utils.findRequiredViewAsType(source, R.id.house_info_ll_english_house_name_container, "field 'llEngHouseNameContainer'", RelativeLayout.class);
    target.llChinHouseNameContainer = Utils.findRequiredViewAsType(source, R.id.house_info_ll_chinese_house_name_container, "field 'llChinHouseNameContainer'", RelativeLayout.class);
    target.llLocalHouseNameContainer = Utils.findRequiredViewAsType(source, R.id.house_info_ll_local_house_name_container, "field 'llLocalHouseNameContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind instead of silently doing nothing, so a double release shows up as
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each field so the target no longer holds references to its widgets after release.
    target.etHouseEnglishName = null;
    target.etHouseChineseName = null;
    target.etHouseLocalName = null;
    target.tvhouseengname = null;
    target.tvhousechnname = null;
    target.tvhouselocalname = null;
    target.tvEngHouseNameError = null;
    target.tvLocHouseNameError = null;
    target.tvChinHouseNameError = null;
    target.tvHouseLocalSameEnglish = null;
    target.tvHouseNameTip = null;
    target.ivOperateIcon = null;
    target.llEngHouseNameContainer = null;
    target.llChinHouseNameContainer = null;
    target.llLocalHouseNameContainer = null;

    // Cleared last, after every field, so a later unbind call hits the guard above.
    this.target = null;
  }
}
