/*
 * Butter Knife binding for the Ctrip room-info activity: the constructor finds every room-form
 * view by id in the inflated layout and assigns it to the matching activity field, and unbind()
 * calls the base unbind and then nulls each of those fields again. Each lookup is required, so any
 * layout used with this activity must contain every id listed, with the declared view type. Field
 * names and ids do not always match word for word, so code that changes the layout has to follow
 * the id strings, not the field names.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class CtripRoomInfoActivity_ViewBinding<T extends CtripRoomInfoActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public CtripRoomInfoActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The two name containers, lly_youngroomname and lly_noyoungroomname, are bound as separate
    // LinearLayouts, one for each value of the room-type radio group bound further down.
    target.llyyoungName = Utils.findRequiredViewAsType(source, R.id.lly_youngroomname, "field 'llyyoungName'", LinearLayout.class);
    target.llynoyoungName = Utils.findRequiredViewAsType(source, R.id.lly_noyoungroomname, "field 'llynoyoungName'", LinearLayout.class);
    // An ImageView beside the room-type choice; only its reference is bound here, with no click
    // handler.
    target.roomtypetip = Utils.findRequiredViewAsType(source, R.id.iv_roomtype_tip, "field 'roomtypetip'", ImageView.class);
    // Room size and room count are free-text EditTexts, unlike the TextView selectors that follow.
    target.roomsize = Utils.findRequiredViewAsType(source, R.id.ed_roomsize, "field 'roomsize'", EditText.class);
    target.roomNum = Utils.findRequiredViewAsType(source, R.id.ed_roomnum, "field 'roomNum'", EditText.class);
    target.tvRoomSex = Utils.findRequiredViewAsType(source, R.id.tv_content_roomsex, "field 'tvRoomSex'", TextView.class);
    target.tvFirstFloor = Utils.findRequiredViewAsType(source, R.id.tv_content_firstroomfloor, "field 'tvFirstFloor'", TextView.class);
    target.tvLastFloor = Utils.findRequiredViewAsType(source, R.id.tv_content_lastroomfloor, "field 'tvLastFloor'", TextView.class);
    // maxchild is bound to the children-count view tv_content_childrennum.
    target.maxchild = Utils.findRequiredViewAsType(source, R.id.tv_content_childrennum, "field 'maxchild'", TextView.class);
    target.tvSingleBedNum = Utils.findRequiredViewAsType(source, R.id.tv_content_singlebed, "field 'tvSingleBedNum'", TextView.class);
    target.tvDoubleBedNum = Utils.findRequiredViewAsType(source, R.id.tv_content_doublebed, "field 'tvDoubleBedNum'", TextView.class);
    target.tvSingleBedWidth = Utils.findRequiredViewAsType(source, R.id.tv_content_singlebedwith, "field 'tvSingleBedWidth'", TextView.class);
    target.tvDoubleBedWidth = Utils.findRequiredViewAsType(source, R.id.tv_content_doublebedwith, "field 'tvDoubleBedWidth'", TextView.class);
    target.tvBedInfo = Utils.findRequiredViewAsType(source, R.id.tv_bedinfo, "field 'tvBedInfo'", TextView.class);
    // youngll and noyoungll are the two container layouts for the two room types; rg_roomtype with
    // rb_noyoung and rb_young is the group that picks between them.
    target.llyoung = Utils.findRequiredViewAsType(source, R.id.youngll, "field 'llyoung'", LinearLayout.class);
    target.llnoyoung = Utils.findRequiredViewAsType(source, R.id.noyoungll, "field 'llnoyoung'", LinearLayout.class);
    target.rgroomtype = Utils.findRequiredViewAsType(source, R.id.rg_roomtype, "field 'rgroomtype'", RadioGroup.class);
    target.rbNoYoung = Utils.findRequiredViewAsType(source, R.id.rb_noyoung, "field 'rbNoYoung'", RadioButton.class);
    target.rbYoung = Utils.findRequiredViewAsType(source, R.id.rb_young, "field 'rbYoung'", RadioButton.class);
    // The bunk-bed and normal-bed rows each bind a count view and a width view, like the single
    // and double bed rows above.
    target.tvUpDownBed = Utils.findRequiredViewAsType(source, R.id.tv_content_updownbed, "field 'tvUpDownBed'", TextView.class);
    target.tvUpDownBedWidth = Utils.findRequiredViewAsType(source, R.id.tv_content_bedwith, "field 'tvUpDownBedWidth'", TextView.class);
    target.tvNormalBed = Utils.findRequiredViewAsType(source, R.id.tv_content_normalbed, "field 'tvNormalBed'", TextView.class);
    target.tvNormalBedWidth = Utils.findRequiredViewAsType(source, R.id.tv_content_normalbedwidth, "field 'tvNormalBedWidth'", TextView.class);
    // The breakfast field and view id both keep the spelling "beakfast", while the count view uses
    // "breakfastnum".
    target.tvContentRoombeakfast = Utils.findRequiredViewAsType(source, R.id.tv_content_roombeakfast, "field 'tvContentRoombeakfast'", TextView.class);
    target.tvContentRoombreakfastnum = Utils.findRequiredViewAsType(source, R.id.tv_content_roombreakfastnum, "field 'tvContentRoombreakfastnum'", TextView.class);
    target.tvContentRoomwindow = Utils.findRequiredViewAsType(source, R.id.tv_content_roomwindow, "field 'tvContentRoomwindow'", TextView.class);
    target.tvContentRoomsmoke = Utils.findRequiredViewAsType(source, R.id.tv_content_roomsmoke, "field 'tvContentRoomsmoke'", TextView.class);
    // The wired internet, wireless internet and extra bed options each pair a TextView selector
    // with an EditText for the fee.
    target.tvContentWire = Utils.findRequiredViewAsType(source, R.id.tv_content_wire, "field 'tvContentWire'", TextView.class);
    target.edWirefee = Utils.findRequiredViewAsType(source, R.id.ed_wirefee, "field 'edWirefee'", EditText.class);
    target.tvContentWireless = Utils.findRequiredViewAsType(source, R.id.tv_content_wireless, "field 'tvContentWireless'", TextView.class);
    target.edWirelessfee = Utils.findRequiredViewAsType(source, R.id.ed_wirelessfee, "field 'edWirelessfee'", EditText.class);
    target.tvContentAddbed = Utils.findRequiredViewAsType(source, R.id.tv_content_addbed, "field 'tvContentAddbed'", TextView.class);
    target.edAddbedfee = Utils.findRequiredViewAsType(source, R.id.ed_addbedfee, "field 'edAddbedfee'", EditText.class);
  }

  /**
   * Each field set in the constructor is nulled here, so a view added to the constructor needs a
   * matching line below.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.llyyoungName = null;
    target.llynoyoungName = null;
    target.roomtypetip = null;
    target.roomsize = null;
    target.roomNum = null;
    target.tvRoomSex = null;
    target.tvFirstFloor = null;
    target.tvLastFloor = null;
    target.maxchild = null;
    target.tvSingleBedNum = null;
    target.tvDoubleBedNum = null;
    target.tvSingleBedWidth = null;
    target.tvDoubleBedWidth = null;
    target.tvBedInfo = null;
    target.llyoung = null;
    target.llnoyoung = null;
    target.rgroomtype = null;
    target.rbNoYoung = null;
    target.rbYoung = null;
    target.tvUpDownBed = null;
    target.tvUpDownBedWidth = null;
    target.tvNormalBed = null;
    target.tvNormalBedWidth = null;
    target.tvContentRoombeakfast = null;
    target.tvContentRoombreakfastnum = null;
    target.tvContentRoomwindow = null;
    target.tvContentRoomsmoke = null;
    target.tvContentWire = null;
    target.edWirefee = null;
    target.tvContentWireless = null;
    target.edWirelessfee = null;
    target.tvContentAddbed = null;
    target.edAddbedfee = null;
  }
}
