/*
 * Links AddHouseActivity's fields and click handlers to the views inside the given root view. The
 * constructor looks up each required view by id, stores it in the target's field, and attaches a
 * DebouncingOnClickListener that sends the click to target.onClick or, for the header's right
 * button, to target.saveAll. Each view that got a listener is also kept in a private field, so
 * unbind can later remove those listeners after clearing the target's fields.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.HunterModuleTitleView;

public class AddHouseActivity_ViewBinding<T extends AddHouseActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Views kept only so unbind can detach their click listeners; set in the constructor and cleared
   * in unbind.
   */
  private View rlAddroominfoView;

  private View hmtvBankagreementView;

  private View hmtvHousebaseinfoView;

  private View hmtvContactView;

  private View hmtvAddressView;

  private View hmtvChildrenpolicyView;

  private View hmtvPhotosView;

  private View hmtvPricelistView;

  private View saveAllView;

  @UiThread
  public AddHouseActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description string names the field and method that need this view, for the error raised
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_addroominfo, "field 'rl_addroominfo' and method 'onClick'");
    target.rl_addroominfo = Utils.castView(view, R.id.rl_addroominfo, "field 'rl_addroominfo'", RelativeLayout.class);
    rlAddroominfoView = view;
    // DebouncingOnClickListener drops a repeat click that comes before the last one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with no listener; the activity only adds and removes room cards in it.
    target.ll_rooms = Utils.findRequiredViewAsType(source, R.id.ll_rooms, "field 'll_rooms'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hmtv_bankagreement, "field 'hmtvBankagreement' and method 'onClick'");
    target.hmtvBankagreement = Utils.castView(view, R.id.hmtv_bankagreement, "field 'hmtvBankagreement'", HunterModuleTitleView.class);
    hmtvBankagreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmtv_housebaseinfo, "field 'hmtvHousebaseinfo' and method 'onClick'");
    target.hmtvHousebaseinfo = Utils.castView(view, R.id.hmtv_housebaseinfo, "field 'hmtvHousebaseinfo'", HunterModuleTitleView.class);
    hmtvHousebaseinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmtv_contact, "field 'hmtvContact' and method 'onClick'");
    target.hmtvContact = Utils.castView(view, R.id.hmtv_contact, "field 'hmtvContact'", HunterModuleTitleView.class);
    hmtvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmtv_address, "field 'hmtvAddress' and method 'onClick'");
    target.hmtvAddress = Utils.castView(view, R.id.hmtv_address, "field 'hmtvAddress'", HunterModuleTitleView.class);
    hmtvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmtv_childrenpolicy, "field 'hmtvChildrenpolicy' and method 'onClick'");
    target.hmtvChildrenpolicy = Utils.castView(view, R.id.hmtv_childrenpolicy, "field 'hmtvChildrenpolicy'", HunterModuleTitleView.class);
    hmtvChildrenpolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title of the add-room block, bound for the field only with no listener.
    target.tvTitleAddroominfo = Utils.findRequiredViewAsType(source, R.id.tv_title_addroominfo, "field 'tvTitleAddroominfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hmtv_photos, "field 'hmtvPhotos' and method 'onClick'");
    target.hmtvPhotos = Utils.castView(view, R.id.hmtv_photos, "field 'hmtvPhotos'", HunterModuleTitleView.class);
    hmtvPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmtv_pricelist, "field 'hmtvPricelist' and method 'onClick'");
    target.hmtvPricelist = Utils.castView(view, R.id.hmtv_pricelist, "field 'hmtvPricelist'", HunterModuleTitleView.class);
    hmtvPricelistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header save button is not stored in any target field; only its click is bound, and it
    // calls saveAll rather than onClick.
    view = Utils.findRequiredView(source, R.id.view_common_header_tv_right, "method 'saveAll'");
    saveAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAll();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read into a local before super.unbind, and only that local is used for the field
    // resets below.
    T target = this.target;

    super.unbind();
    // Fields are nulled so the activity stops holding its views after unbind.
    target.rl_addroominfo = null;
    target.ll_rooms = null;
    target.hmtvBankagreement = null;
    target.hmtvHousebaseinfo = null;
    target.hmtvContact = null;
    target.hmtvAddress = null;
    target.hmtvChildrenpolicy = null;
    target.tvTitleAddroominfo = null;
    target.hmtvPhotos = null;
    target.hmtvPricelist = null;

    // Each listener is removed before its view reference is dropped; this relies on the
    // constructor having set all nine views, so unbind is for use only after a completed bind.
    rlAddroominfoView.setOnClickListener(null);
    rlAddroominfoView = null;
    hmtvBankagreementView.setOnClickListener(null);
    hmtvBankagreementView = null;
    hmtvHousebaseinfoView.setOnClickListener(null);
    hmtvHousebaseinfoView = null;
    hmtvContactView.setOnClickListener(null);
    hmtvContactView = null;
    hmtvAddressView.setOnClickListener(null);
    hmtvAddressView = null;
    hmtvChildrenpolicyView.setOnClickListener(null);
    hmtvChildrenpolicyView = null;
    hmtvPhotosView.setOnClickListener(null);
    hmtvPhotosView = null;
    hmtvPricelistView.setOnClickListener(null);
    hmtvPricelistView = null;
    saveAllView.setOnClickListener(null);
    saveAllView = null;
  }
}
