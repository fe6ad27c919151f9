/*
 * Binds the home screen's views into the activity after the base binder. Eight fields cover the
 * provider count area, the published-house title, the house number, and the notification block
 * with its title and time labels. Five views get debounced click handlers that forward to the
 * activity. One is the provider-count container, which is also a field; the other four (search,
 * map, house list and the notification entry) are click-only. unbind lets the base clear first,
 * then nulls only the eight stored fields.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;

public class HomePageActivity$$ViewBinder<T extends HomePageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each required lookup throws with its quoted description when the id is missing, so the
    // layout must contain all twelve ids or the screen fails at bind.
    view = finder.findRequiredView(source, R.id.activity_home_rl_add_provider_layout, "field 'rlProviderLayout'");
    target.rlProviderLayout = finder.castView(view, R.id.activity_home_rl_add_provider_layout, "field 'rlProviderLayout'");
    view = finder.findRequiredView(source, R.id.activity_home_tv_provider_number, "field 'tvProviderNum'");
    target.tvProviderNum = finder.castView(view, R.id.activity_home_tv_provider_number, "field 'tvProviderNum'");
    view = finder.findRequiredView(source, R.id.activity_home_tv_published_house_title_name, "field 'tvPublishHouseTitleName'");
    target.tvPublishHouseTitleName = finder.castView(view, R.id.activity_home_tv_published_house_title_name, "field 'tvPublishHouseTitleName'");
    // This id uses another layout's prefix but is found under the same source, so that view has to
    // be part of the activity's hierarchy when binding runs.
    view = finder.findRequiredView(source, R.id.select_house_layout_tv_house_number, "field 'tvHouseNumber'");
    target.tvHouseNumber = finder.castView(view, R.id.select_house_layout_tv_house_number, "field 'tvHouseNumber'");
    view = finder.findRequiredView(source, R.id.activity_home_rl_notification_whole_container, "field 'rlNotificationContainer'");
    target.rlNotificationContainer = finder.castView(view, R.id.activity_home_rl_notification_whole_container, "field 'rlNotificationContainer'");
    // The provider-number container is stored as llHouseCountContainer and also made clickable, so
    // a tap on the count calls editHouseInfo.
    view = finder.findRequiredView(source, R.id.activity_home_ll_provider_number_container, "field 'llHouseCountContainer' and method 'editHouseInfo'");
    target.llHouseCountContainer = finder.castView(view, R.id.activity_home_ll_provider_number_container, "field 'llHouseCountContainer'");
    // The listener captures the final target, so each click calls back into the bound activity
    // even after the local view variable is reused for the next lookup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.editHouseInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_home_tv_notification_first_title_name, "field 'tvFirstTitleName'");
    target.tvFirstTitleName = finder.castView(view, R.id.activity_home_tv_notification_first_title_name, "field 'tvFirstTitleName'");
    view = finder.findRequiredView(source, R.id.activity_home_tv_notification_time_title_name, "field 'tvTimeTitleName'");
    target.tvTimeTitleName = finder.castView(view, R.id.activity_home_tv_notification_time_title_name, "field 'tvTimeTitleName'");
    // From here on the views are click-only, so nothing is stored and unbind has no field to clear
    // for them.
    view = finder.findRequiredView(source, R.id.activity_home_page_rl_search_container, "method 'searchClaim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.searchClaim();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_home_page_rl_map_container, "method 'mapClaim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.mapClaim();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_home_page_rl_house_container, "method 'houseList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.houseList();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_home_rl_notification_enter, "method 'turnToNotification'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.turnToNotification();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rlProviderLayout = null;
    target.tvProviderNum = null;
    target.tvPublishHouseTitleName = null;
    target.tvHouseNumber = null;
    target.rlNotificationContainer = null;
    target.llHouseCountContainer = null;
    target.tvFirstTitleName = null;
    target.tvTimeTitleName = null;
  }
}
