/*
 * Connects the add-clues screen's layout to its activity. bind looks up each required view by its
 * resource id, casts it to the type of the matching activity field and stores it. It then attaches
 * debounced click listeners that call turnToSearchMap and operateNotice on the target. unbind
 * clears the same thirteen fields after the parent binder has cleared its own.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;

public class AddCluesActivity$$ViewBinder<T extends AddCluesActivity> extends cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder<T> {
  /**
   * The quoted text in each lookup names the field or method being bound. findRequiredView or
   * castView puts it in the exception they throw when an id is absent from the layout or its view
   * is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder fills the fields declared in BaseActivity, so this method only covers
    // those declared in AddCluesActivity.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.activity_add_clues_et_house_chinese_name, "field 'etChiHouseName'");
    target.etChiHouseName = finder.castView(view, R.id.activity_add_clues_et_house_chinese_name, "field 'etChiHouseName'");
    view = finder.findRequiredView(source, R.id.activity_add_clues_et_house_english_name, "field 'etEngHouseName'");
    target.etEngHouseName = finder.castView(view, R.id.activity_add_clues_et_house_english_name, "field 'etEngHouseName'");
    view = finder.findRequiredView(source, R.id.activity_add_clues_et_house_local_name, "field 'etLocHouseName'");
    target.etLocHouseName = finder.castView(view, R.id.activity_add_clues_et_house_local_name, "field 'etLocHouseName'");
    view = finder.findRequiredView(source, R.id.activity_add_clues_sp_cellphone_area_code, "field 'spAreaCode'");
    target.spAreaCode = finder.castView(view, R.id.activity_add_clues_sp_cellphone_area_code, "field 'spAreaCode'");
    view = finder.findRequiredView(source, R.id.activity_add_clues_et_cellphone, "field 'etCellphone'");
    target.etCellphone = finder.castView(view, R.id.activity_add_clues_et_cellphone, "field 'etCellphone'");
    view = finder.findRequiredView(source, R.id.activity_add_clues_sp_tel_area_code, "field 'spTelAreaCode'");
    target.spTelAreaCode = finder.castView(view, R.id.activity_add_clues_sp_tel_area_code, "field 'spTelAreaCode'");
    view = finder.findRequiredView(source, R.id.activity_add_clues_sp_phone_city, "field 'spPhoneCity'");
    target.spPhoneCity = finder.castView(view, R.id.activity_add_clues_sp_phone_city, "field 'spPhoneCity'");
    view = finder.findRequiredView(source, R.id.activity_add_clues_et_tel_number, "field 'etTelNumber'");
    target.etTelNumber = finder.castView(view, R.id.activity_add_clues_et_tel_number, "field 'etTelNumber'");
    view = finder.findRequiredView(source, R.id.activity_add_clues_tv_address_value, "field 'tvAddressValue'");
    target.tvAddressValue = finder.castView(view, R.id.activity_add_clues_tv_address_value, "field 'tvAddressValue'");
    view = finder.findRequiredView(source, R.id.activity_add_clues_tv_chinese_house_name_error_message, "field 'tvChinHouseNameError'");
    target.tvChinHouseNameError = finder.castView(view, R.id.activity_add_clues_tv_chinese_house_name_error_message, "field 'tvChinHouseNameError'");
    view = finder.findRequiredView(source, R.id.activity_add_clues_tv_english_house_name_error_message, "field 'tvEngHouseNameError'");
    target.tvEngHouseNameError = finder.castView(view, R.id.activity_add_clues_tv_english_house_name_error_message, "field 'tvEngHouseNameError'");
    view = finder.findRequiredView(source, R.id.activity_add_clues_tv_local_house_name_error_message, "field 'tvLocalHouseNameError'");
    target.tvLocalHouseNameError = finder.castView(view, R.id.activity_add_clues_tv_local_house_name_error_message, "field 'tvLocalHouseNameError'");
    view = finder.findRequiredView(source, R.id.tv_citybounty, "field 'tvCityBounty'");
    target.tvCityBounty = finder.castView(view, R.id.tv_citybounty, "field 'tvCityBounty'");
    // The address row and the tip icon are looked up only to attach listeners. No field keeps
    // them, so unbind has nothing to clear for them. DebouncingOnClickListener drops a click that
    // arrives while an earlier one is still being handled, so a quick double tap runs the target
    // method once.
    view = finder.findRequiredView(source, R.id.rly_address_name, "method 'turnToSearchMap'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.turnToSearchMap();
          }
        });
    view = finder.findRequiredView(source, R.id.iv_common_tip, "method 'operateNotice'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.operateNotice();
          }
        });
  }

  /**
   * Clears exactly the fields bind assigned, after the parent has cleared its own. The click
   * listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etChiHouseName = null;
    target.etEngHouseName = null;
    target.etLocHouseName = null;
    target.spAreaCode = null;
    target.etCellphone = null;
    target.spTelAreaCode = null;
    target.spPhoneCity = null;
    target.etTelNumber = null;
    target.tvAddressValue = null;
    target.tvChinHouseNameError = null;
    target.tvEngHouseNameError = null;
    target.tvLocalHouseNameError = null;
    target.tvCityBounty = null;
  }
}
