/*
 * Attaches the eleven views of the decision-info screen to the matching fields of a
 * DecisionInfoActivity and clears them again on unbind. The constructor runs first and looks up
 * each view by its layout id under the source view. unbind undoes only these assignments, after
 * the base binding has done its own. Unlike the other bindings here, it wires no click listeners,
 * so no view references are kept in this class.
 */
package cn.raldadex.apps.citymanager.ui.house.collection;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;
import cn.raldadex.apps.citymanager.view.HunterCellphoneView;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.ListViewForScrollView;
import cn.raldadex.apps.citymanager.view.SlowScrollView;

public class DecisionInfoActivity_ViewBinding<T extends DecisionInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Runs on the UI thread, because it touches views. The base constructor runs first, so any
   * fields it binds are set before these.
   */
  @UiThread
  public DecisionInfoActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife
    // throws if the id is missing or the type differs, and the quoted field name goes into that
    // error message. As a result, a layout change that drops or retypes one of these views fails
    // here rather than later.
    target.etPolicymakerName = Utils.findRequiredViewAsType(source, R.id.order_contact_info_et_policymaker_name, "field 'etPolicymakerName'", HunterEditText.class);
    target.etPolicymakerEmail = Utils.findRequiredViewAsType(source, R.id.order_contact_info_et_policymaker_email, "field 'etPolicymakerEmail'", HunterEditText.class);
    target.etPolicymakerEmailAgain = Utils.findRequiredViewAsType(source, R.id.order_contact_info_et_policymaker_email_again, "field 'etPolicymakerEmailAgain'", HunterEditText.class);
    target.policymakerCellphoneView = Utils.findRequiredViewAsType(source, R.id.policymaker_cellphoneview, "field 'policymakerCellphoneView'", HunterCellphoneView.class);
    target.hedtLanguage = Utils.findRequiredViewAsType(source, R.id.hedt_language_title, "field 'hedtLanguage'", HunterEditText.class);
    // Both list fields (this one and lvContactTime) use the ListViewForScrollView type, because
    // they sit under the SlowScrollView bound to mScrollView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_language, "field 'mListView'", ListViewForScrollView.class);
    target.decisionLayout = Utils.findRequiredViewAsType(source, R.id.flicker_decision_layout, "field 'decisionLayout'", FlickerFrameLayout.class);
    target.languageLayout = Utils.findRequiredViewAsType(source, R.id.flicker_language_layout, "field 'languageLayout'", FlickerFrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.decision_scroll_view, "field 'mScrollView'", SlowScrollView.class);
    target.llyContent = Utils.findRequiredViewAsType(source, R.id.lly_decision_content_layout, "field 'llyContent'", LinearLayout.class);
    target.lvContactTime = Utils.findRequiredViewAsType(source, R.id.lv_contact_time, "field 'lvContactTime'", ListViewForScrollView.class);
  }

  /**
   * Call at most once per binding, after which the activity must not touch these fields.
   */
  @Override
  public void unbind() {
    // The target is copied into a local first, so the clearing below does not depend on
    // this.target after the base unbind has run.
    T target = this.target;
    super.unbind();

    // Every field set in the constructor is reset to null here. Any view field added above needs a
    // matching line here too.
    target.etPolicymakerName = null;
    target.etPolicymakerEmail = null;
    target.etPolicymakerEmailAgain = null;
    target.policymakerCellphoneView = null;
    target.hedtLanguage = null;
    target.mListView = null;
    target.decisionLayout = null;
    target.languageLayout = null;
    target.mScrollView = null;
    target.llyContent = null;
    target.lvContactTime = null;
  }
}
