/*
 * Binds the views of the room-info screen to fields of a RoomInfoActivity. The constructor first
 * lets the base binding run, then looks up each view in source by its resource id and stores it,
 * cast to the expected widget type, in the matching field of target. unbind later sets every one
 * of those fields back to null after the base unbind. Every field set in the constructor needs a
 * matching null in unbind.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.AllShowGridView;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterSelectView;

/**
 * Generic over T so that a subclass of RoomInfoActivity can still be bound here; the target field
 * read in unbind is inherited from BaseActivity_ViewBinding.
 */
public class RoomInfoActivity_ViewBinding<T extends RoomInfoActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public RoomInfoActivity_ViewBinding(T target, View source) {
        // The base binding runs before any lookup below, so its views are bound first, and an
        // exception there stops this constructor before any field here is set.
        super(target, source);
        // Each call finds the view with that id under source and casts it to the given class. With
        // ButterKnife, a missing view or a wrong type throws an exception whose message includes
        // the quoted field description, so a layout lacking any of these ids fails at bind time
        // instead of leaving a null field.
        target.llyyoungName = Utils.findRequiredViewAsType(source, R.id.lly_youngroomname, "field 'llyyoungName'", LinearLayout.class);
        target.llynoyoungName = Utils.findRequiredViewAsType(source, R.id.lly_noyoungroomname, "field 'llynoyoungName'", LinearLayout.class);
        // roomsize, roomNum, edAddbedfee, hedtDevice and hedtBedInfo are bound as the custom
        // HunterEditText, so the layout entries for those ids must be that class or a subclass of
        // it.
        target.roomsize = Utils.findRequiredViewAsType(source, R.id.ed_roomsize, "field 'roomsize'", HunterEditText.class);
        target.roomNum = Utils.findRequiredViewAsType(source, R.id.ed_roomnum, "field 'roomNum'", HunterEditText.class);
        target.tvRoomSex = Utils.findRequiredViewAsType(source, R.id.tv_content_roomsex, "field 'tvRoomSex'", HunterSelectView.class);
        target.tvAddBedNum = Utils.findRequiredViewAsType(source, R.id.tv_content_addbed, "field 'tvAddBedNum'", HunterSelectView.class);
        target.edAddbedfee = Utils.findRequiredViewAsType(source, R.id.ed_addbedfee, "field 'edAddbedfee'", HunterEditText.class);
        // The two floor fields are plain TextView while the neighbouring selectors are
        // HunterSelectView, so changing the widget kind in the layout means changing the class
        // passed here too.
        target.tvFirstFloor = Utils.findRequiredViewAsType(source, R.id.tv_content_firstroomfloor, "field 'tvFirstFloor'", TextView.class);
        target.tvLastFloor = Utils.findRequiredViewAsType(source, R.id.tv_content_lastroomfloor, "field 'tvLastFloor'", TextView.class);
        target.tvRoomPackage = Utils.findRequiredViewAsType(source, R.id.tv_content_roompackage, "field 'tvRoomPackage'", HunterSelectView.class);
        target.tvSingleBedNum = Utils.findRequiredViewAsType(source, R.id.tv_content_singlebed, "field 'tvSingleBedNum'", TextView.class);
        target.tvDoubleBedNum = Utils.findRequiredViewAsType(source, R.id.tv_content_doublebed, "field 'tvDoubleBedNum'", TextView.class);
        target.tvSingleBedWidth = Utils.findRequiredViewAsType(source, R.id.tv_content_singlebedwith, "field 'tvSingleBedWidth'", TextView.class);
        target.tvDoubleBedWidth = Utils.findRequiredViewAsType(source, R.id.tv_content_doublebedwith, "field 'tvDoubleBedWidth'", TextView.class);
        target.rlOr = Utils.findRequiredViewAsType(source, R.id.rl_or, "field 'rlOr'", RelativeLayout.class);
        target.llyBedTwo = Utils.findRequiredViewAsType(source, R.id.lly_singlebetwo, "field 'llyBedTwo'", LinearLayout.class);
        // This second group's ids repeat the first group's ids with a trailing underscore, so each
        // pair refers to two separate views; dropping the underscore would bind one view to both
        // fields.
        target.tvSingleBedNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_content_singlebed_, "field 'tvSingleBedNumTwo'", TextView.class);
        target.tvDoubleBedNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_content_doublebed_, "field 'tvDoubleBedNumTwo'", TextView.class);
        target.tvSingleBedWidthTwo = Utils.findRequiredViewAsType(source, R.id.tv_content_singlebedwith_, "field 'tvSingleBedWidthTwo'", TextView.class);
        target.tvDoubleBedWidthTwo = Utils.findRequiredViewAsType(source, R.id.tv_content_doublebedwith_, "field 'tvDoubleBedWidthTwo'", TextView.class);
        target.tvBedInfo = Utils.findRequiredViewAsType(source, R.id.tv_bedinfo, "field 'tvBedInfo'", TextView.class);
        target.llyoung = Utils.findRequiredViewAsType(source, R.id.youngll, "field 'llyoung'", LinearLayout.class);
        target.llnoyoung = Utils.findRequiredViewAsType(source, R.id.noyoungll, "field 'llnoyoung'", LinearLayout.class);
        // The room-type group is bound next to rbNoYoung and rbYoung, and rgBedInfo next to
        // rbBedcanchange and rbBednochange.
        target.rgroomtype = Utils.findRequiredViewAsType(source, R.id.rg_roomtype, "field 'rgroomtype'", RadioGroup.class);
        target.rbNoYoung = Utils.findRequiredViewAsType(source, R.id.rb_noyoung, "field 'rbNoYoung'", RadioButton.class);
        target.rbYoung = Utils.findRequiredViewAsType(source, R.id.rb_young, "field 'rbYoung'", RadioButton.class);
        target.tvUpDownBed = Utils.findRequiredViewAsType(source, R.id.tv_content_updownbed, "field 'tvUpDownBed'", HunterSelectView.class);
        target.tvUpDownBedWidth = Utils.findRequiredViewAsType(source, R.id.tv_content_bedwith, "field 'tvUpDownBedWidth'", HunterSelectView.class);
        target.tvNormalBed = Utils.findRequiredViewAsType(source, R.id.tv_content_normalbed, "field 'tvNormalBed'", HunterSelectView.class);
        target.tvNormalBedWidth = Utils.findRequiredViewAsType(source, R.id.tv_content_normalbedwidth, "field 'tvNormalBedWidth'", HunterSelectView.class);
        target.rgBedInfo = Utils.findRequiredViewAsType(source, R.id.rg_bedinfo, "field 'rgBedInfo'", RadioGroup.class);
        target.rbBedcanchange = Utils.findRequiredViewAsType(source, R.id.rb_bedcanchange, "field 'rbBedcanchange'", RadioButton.class);
        target.rbBednochange = Utils.findRequiredViewAsType(source, R.id.rb_bednochange, "field 'rbBednochange'", RadioButton.class);
        target.roomtypetip = Utils.findRequiredViewAsType(source, R.id.iv_roomtype_tip, "field 'roomtypetip'", ImageView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_devices, "field 'gridView'", AllShowGridView.class);
        target.ivTypeError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivTypeError'", ImageView.class);
        target.ivFloorError = Utils.findRequiredViewAsType(source, R.id.iv_floor_error, "field 'ivFloorError'", ImageView.class);
        target.hedtDevice = Utils.findRequiredViewAsType(source, R.id.hedt_device, "field 'hedtDevice'", HunterEditText.class);
        target.hedtBedInfo = Utils.findRequiredViewAsType(source, R.id.hedt_bed_info, "field 'hedtBedInfo'", HunterEditText.class);
        target.ivYoungBedError = Utils.findRequiredViewAsType(source, R.id.iv_young_bed_tips, "field 'ivYoungBedError'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the nulling below does not
        // rely on this.target after the base unbind has run.
        T target = this.target;

        super.unbind();
        // Clearing each field drops the activity's references to its views. Any later read of
        // these fields gets null, so callbacks that can run after unbind must check for it.
        target.llyyoungName = null;
        target.llynoyoungName = null;
        target.roomsize = null;
        target.roomNum = null;
        target.tvRoomSex = null;
        target.tvAddBedNum = null;
        target.edAddbedfee = null;
        target.tvFirstFloor = null;
        target.tvLastFloor = null;
        target.tvRoomPackage = null;
        target.tvSingleBedNum = null;
        target.tvDoubleBedNum = null;
        target.tvSingleBedWidth = null;
        target.tvDoubleBedWidth = null;
        target.rlOr = null;
        target.llyBedTwo = null;
        target.tvSingleBedNumTwo = null;
        target.tvDoubleBedNumTwo = null;
        target.tvSingleBedWidthTwo = null;
        target.tvDoubleBedWidthTwo = null;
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
        target.rgBedInfo = null;
        target.rbBedcanchange = null;
        target.rbBednochange = null;
        target.roomtypetip = null;
        target.gridView = null;
        target.ivTypeError = null;
        target.ivFloorError = null;
        target.hedtDevice = null;
        target.hedtBedInfo = null;
        target.ivYoungBedError = null;
    }
}
