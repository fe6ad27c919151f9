/*
 * Binds the views of the house information screen to fields of a HouseInfoActivity, wires one
 * click handler, and undoes both on unbind. The constructor runs the base binding first. It then
 * looks up each view by id in source and stores it on the target. A required view that is missing
 * or of the wrong type makes the lookup throw, so binding stops there. The one clickable row is
 * kept in a field, so that unbind can detach its listener after the base unbind and the nulling of
 * every bound target field.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterSelectView;
import cn.raldadex.apps.citymanager.view.SlowScrollView;

public class HouseInfoActivity_ViewBinding<T extends HouseInfoActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Holds the rl_addarrivetype row so that unbind can remove the click listener set on it. The
     * field is null after unbind.
     */
    private View viewRlAddarrivetype;

    /**
     * Must run on the main thread with a source whose hierarchy contains every id below. The
     * target's fields are assigned directly, so they cannot be private.
     */
    @UiThread
    public HouseInfoActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each description, such as "field 'mScrollView'", only appears in the exception thrown
        // when the id is missing or the view has another type. A mismatched layout therefore fails
        // at bind time rather than later through a null field.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.house_info_scroll_view, "field 'mScrollView'", SlowScrollView.class);
        target.tvChecktitle = Utils.findRequiredViewAsType(source, R.id.tv_check_in_title, "field 'tvChecktitle'", TextView.class);
        target.checkintime = Utils.findRequiredViewAsType(source, R.id.checkintime, "field 'checkintime'", HunterSelectView.class);
        target.checkouttime = Utils.findRequiredViewAsType(source, R.id.checkouttime, "field 'checkouttime'", HunterSelectView.class);
        target.checklasttime = Utils.findRequiredViewAsType(source, R.id.checklasttime, "field 'checklasttime'", HunterSelectView.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star_title, "field 'tvStar'", TextView.class);
        target.housestar = Utils.findRequiredViewAsType(source, R.id.housestar, "field 'housestar'", HunterSelectView.class);
        target.houseopentime = Utils.findRequiredViewAsType(source, R.id.houseopentime, "field 'houseopentime'", HunterSelectView.class);
        target.tvTitleHousetotalroomnum = Utils.findRequiredViewAsType(source, R.id.tv_title_housetotalroomnum, "field 'tvTitleHousetotalroomnum'", TextView.class);
        target.rlHousetotalroomnum = Utils.findRequiredViewAsType(source, R.id.rl_housetotalroomnum, "field 'rlHousetotalroomnum'", RelativeLayout.class);
        target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic_title, "field 'tvTraffic'", TextView.class);
        target.tvTitleAddarrivetype = Utils.findRequiredViewAsType(source, R.id.tv_title_addarrivetype, "field 'tvTitleAddarrivetype'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDesc'", TextView.class);
        // The tv_shuttle_title id is cast to HunterEditText, so the layout must declare that id on
        // a HunterEditText or binding throws. The same holds for tv_children_title below.
        target.hedtShuttle = Utils.findRequiredViewAsType(source, R.id.tv_shuttle_title, "field 'hedtShuttle'", HunterEditText.class);
        target.rlHasshuttle = Utils.findRequiredViewAsType(source, R.id.rl_hasshuttle, "field 'rlHasshuttle'", RelativeLayout.class);
        target.edFreeAdress = Utils.findRequiredViewAsType(source, R.id.freeadress, "field 'edFreeAdress'", HunterEditText.class);
        target.tvHouseweb = Utils.findRequiredViewAsType(source, R.id.tv_houseweb, "field 'tvHouseweb'", TextView.class);
        target.hedtChildren = Utils.findRequiredViewAsType(source, R.id.tv_children_title, "field 'hedtChildren'", HunterEditText.class);
        target.edHouseweb = Utils.findRequiredViewAsType(source, R.id.ed_houseweb, "field 'edHouseweb'", HunterEditText.class);
        target.edHousetotalroomnum = Utils.findRequiredViewAsType(source, R.id.ed_housetotalroomnum, "field 'edHousetotalroomnum'", HunterEditText.class);
        target.houseSpecial = Utils.findRequiredViewAsType(source, R.id.housespecial, "field 'houseSpecial'", HunterSelectView.class);
        target.rbShuttleyes = Utils.findRequiredViewAsType(source, R.id.rb_shuttleyes, "field 'rbShuttleyes'", RadioButton.class);
        target.rbShuttleno = Utils.findRequiredViewAsType(source, R.id.rb_shuttleno, "field 'rbShuttleno'", RadioButton.class);
        target.rgHasshuttle = Utils.findRequiredViewAsType(source, R.id.rg_hasshuttle, "field 'rgHasshuttle'", RadioGroup.class);
        target.llyArriveDetail = Utils.findRequiredViewAsType(source, R.id.lly_arrivedetails, "field 'llyArriveDetail'", LinearLayout.class);
        target.rbAccept = Utils.findRequiredViewAsType(source, R.id.rb_accept, "field 'rbAccept'", RadioButton.class);
        target.rbUnaccepted = Utils.findRequiredViewAsType(source, R.id.rb_unaccepted, "field 'rbUnaccepted'", RadioButton.class);
        target.rgpChildrenPolicy = Utils.findRequiredViewAsType(source, R.id.rgp_children_policy, "field 'rgpChildrenPolicy'", RadioGroup.class);
        target.spChildrenAge = Utils.findRequiredViewAsType(source, R.id.sp_children_age, "field 'spChildrenAge'", Spinner.class);
        target.checkInLayout = Utils.findRequiredViewAsType(source, R.id.flicker_check_in_layout, "field 'checkInLayout'", FlickerFrameLayout.class);
        target.starLayout = Utils.findRequiredViewAsType(source, R.id.flicker_star_layout, "field 'starLayout'", FlickerFrameLayout.class);
        target.trafficLayout = Utils.findRequiredViewAsType(source, R.id.flicker_traffic_layout, "field 'trafficLayout'", FlickerFrameLayout.class);
        target.shuttleLayout = Utils.findRequiredViewAsType(source, R.id.flicker_shuttle_layout, "field 'shuttleLayout'", FlickerFrameLayout.class);
        target.childrenLayout = Utils.findRequiredViewAsType(source, R.id.flicker_children_layout, "field 'childrenLayout'", FlickerFrameLayout.class);
        target.descLayout = Utils.findRequiredViewAsType(source, R.id.flicker_desc_layout, "field 'descLayout'", FlickerFrameLayout.class);
        target.llyContent = Utils.findRequiredViewAsType(source, R.id.lly_content_layout, "field 'llyContent'", LinearLayout.class);
        // This lookup has no type cast because only setOnClickListener is needed. The description
        // names the handler method for the error message.
        View view = Utils.findRequiredView(source, R.id.rl_addarrivetype, "method 'onClick'");
        viewRlAddarrivetype = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the pressed view through so that target.onClick can tell it apart by id.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before the base unbind, so the clearing below still has it
        // whatever the base call does to its own reference.
        T target = this.target;

        super.unbind();
        // After this, the activity no longer holds these views. Any later use of these fields in
        // the activity throws NullPointerException.
        target.mScrollView = null;
        target.tvChecktitle = null;
        target.checkintime = null;
        target.checkouttime = null;
        target.checklasttime = null;
        target.tvStar = null;
        target.housestar = null;
        target.houseopentime = null;
        target.tvTitleHousetotalroomnum = null;
        target.rlHousetotalroomnum = null;
        target.tvTraffic = null;
        target.tvTitleAddarrivetype = null;
        target.tvDesc = null;
        target.hedtShuttle = null;
        target.rlHasshuttle = null;
        target.edFreeAdress = null;
        target.tvHouseweb = null;
        target.hedtChildren = null;
        target.edHouseweb = null;
        target.edHousetotalroomnum = null;
        target.houseSpecial = null;
        target.rbShuttleyes = null;
        target.rbShuttleno = null;
        target.rgHasshuttle = null;
        target.llyArriveDetail = null;
        target.rbAccept = null;
        target.rbUnaccepted = null;
        target.rgpChildrenPolicy = null;
        target.spChildrenAge = null;
        target.checkInLayout = null;
        target.starLayout = null;
        target.trafficLayout = null;
        target.shuttleLayout = null;
        target.childrenLayout = null;
        target.descLayout = null;
        target.llyContent = null;

        // Detaches the anonymous listener, which captures target, and then clears the field. A
        // second call to unbind would therefore throw NullPointerException here.
        viewRlAddarrivetype.setOnClickListener(null);
        viewRlAddarrivetype = null;
    }
}
