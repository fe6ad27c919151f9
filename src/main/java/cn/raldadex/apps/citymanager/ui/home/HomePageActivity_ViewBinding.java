/*
 * Binds the twenty views of the home page activity for ButterKnife on top of the base activity
 * binding. These are the content frame, four groups of icon, label and container (map, prey,
 * choice, user), the drawer, the POI card, the tip labels, the share container and the web view.
 * Each lookup goes through findRequiredViewAsType, which fails at bind time if an id is missing or
 * its view has a different class. No click listeners are attached here, so unbind only has to run
 * the parent's unbind and null every field.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.POICardView;

public class HomePageActivity_ViewBinding<T extends HomePageActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public HomePageActivity_ViewBinding(T target, View source) {
    // The parent binds its own views first, and this constructor only adds the home-page fields.
    super(target, source);

    target.frameHome = Utils.findRequiredViewAsType(source, R.id.frame_home, "field 'frameHome'", FrameLayout.class);
    target.imgHomeMap = Utils.findRequiredViewAsType(source, R.id.img_home_map, "field 'imgHomeMap'", ImageView.class);
    target.tvHomeMap = Utils.findRequiredViewAsType(source, R.id.tv_home_map, "field 'tvHomeMap'", TextView.class);
    target.rlyHomeMap = Utils.findRequiredViewAsType(source, R.id.rly_home_map, "field 'rlyHomeMap'", RelativeLayout.class);
    target.imgHomePrey = Utils.findRequiredViewAsType(source, R.id.img_home_prey, "field 'imgHomePrey'", ImageView.class);
    target.tvHomePrey = Utils.findRequiredViewAsType(source, R.id.tv_home_prey, "field 'tvHomePrey'", TextView.class);
    target.rlyHomePrey = Utils.findRequiredViewAsType(source, R.id.rly_home_prey, "field 'rlyHomePrey'", RelativeLayout.class);
    target.rlyHomeChoice = Utils.findRequiredViewAsType(source, R.id.rly_home_choice, "field 'rlyHomeChoice'", RelativeLayout.class);
    target.imgHomeChoice = Utils.findRequiredViewAsType(source, R.id.img_home_choice, "field 'imgHomeChoice'", ImageView.class);
    target.tvHomeChoice = Utils.findRequiredViewAsType(source, R.id.tv_home_choice, "field 'tvHomeChoice'", TextView.class);
    target.rlyHomeUser = Utils.findRequiredViewAsType(source, R.id.rly_home_user, "field 'rlyHomeUser'", RelativeLayout.class);
    target.imgHomeUser = Utils.findRequiredViewAsType(source, R.id.img_home_user, "field 'imgHomeUser'", ImageView.class);
    target.tvHomeUser = Utils.findRequiredViewAsType(source, R.id.tv_home_user, "field 'tvHomeUser'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The view with id markerViewContainer is cast to the app's POICardView, so the layout must
    // declare that class or a subclass for this lookup to succeed.
    target.poiCardView = Utils.findRequiredViewAsType(source, R.id.markerViewContainer, "field 'poiCardView'", POICardView.class);
    target.tvMapTips = Utils.findRequiredViewAsType(source, R.id.tv_map_tips, "field 'tvMapTips'", TextView.class);
    target.tvPreyTips = Utils.findRequiredViewAsType(source, R.id.tv_prey_tips, "field 'tvPreyTips'", TextView.class);
    // The field type decides the check, not the id's name: the view under tv_bounty_tips must be
    // an ImageView.
    target.ivBountyTips = Utils.findRequiredViewAsType(source, R.id.tv_bounty_tips, "field 'ivBountyTips'", ImageView.class);
    target.rlyShareContainer = Utils.findRequiredViewAsType(source, R.id.layout_share_container, "field 'rlyShareContainer'", RelativeLayout.class);
    target.homeWebView = Utils.findRequiredViewAsType(source, R.id.home_page_webview, "field 'homeWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the activity can still be reached for clearing fields if
    // the parent drops its reference.
    T target = (T) this.target;

    super.unbind();

    // Nulling every field removes the activity's references to its views. The order of these
    // assignments does not matter.
    target.frameHome = null;
    target.imgHomeMap = null;
    target.tvHomeMap = null;
    target.rlyHomeMap = null;
    target.imgHomePrey = null;
    target.tvHomePrey = null;
    target.rlyHomePrey = null;
    target.rlyHomeChoice = null;
    target.imgHomeChoice = null;
    target.tvHomeChoice = null;
    target.rlyHomeUser = null;
    target.imgHomeUser = null;
    target.tvHomeUser = null;
    target.drawerLayout = null;
    target.poiCardView = null;
    target.tvMapTips = null;
    target.tvPreyTips = null;
    target.ivBountyTips = null;
    target.rlyShareContainer = null;
    target.homeWebView = null;
  }
}
