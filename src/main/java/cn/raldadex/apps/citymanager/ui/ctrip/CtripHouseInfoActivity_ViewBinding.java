/*
 * Wires the house info screen. It looks up its text views, edit fields, container and name view in
 * the source view, assigns them to the activity's fields, and gives the tappable ones debounced
 * click listeners. Those listeners call the activity's methods for check-in, check-out and last
 * check-in times, house start time, star, service ratio and the notice tip. Each clickable view is
 * also kept in a private field so unbind can later detach its listener, which means unbind must
 * only follow the constructor.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.HunterCtripHouseNameView;

public class CtripHouseInfoActivity_ViewBinding<T extends CtripHouseInfoActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listeners; fields that take no clicks have no entry
     * here.
     */
    private View viewCheckinTime;
    private View viewCheckoutTime;
    private View viewCheckLastTime;
    private View viewHouseStartTime;
    private View viewHouseStar;
    private View viewRatio;
    private View viewCommonTip;

    @UiThread
    public CtripHouseInfoActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.llyCtripHouseInfo = Utils.findRequiredViewAsType(source, R.id.lly_ctriphouseinfo, "field 'llyCtripHouseInfo'", LinearLayout.class);
        // findRequiredView followed by castView yields the same view twice: typed as TextView for
        // the activity field and as a plain View to receive the listener. The description string
        // names both the field and the method for the lookup's error message.
        View view = Utils.findRequiredView(source, R.id.tv_content_checkintime, "field 'tvCheckinTime' and method 'checkintime'");
        target.tvCheckinTime = Utils.castView(view, R.id.tv_content_checkintime, "field 'tvCheckinTime'", TextView.class);
        viewCheckinTime = view;
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the
        // first is handled, so a quick double tap does not run checkintime twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkintime();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content_checkouttime, "field 'tvCheckoutTime' and method 'checkouttime'");
        target.tvCheckoutTime = Utils.castView(view, R.id.tv_content_checkouttime, "field 'tvCheckoutTime'", TextView.class);
        viewCheckoutTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkouttime();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content_checklasttime, "field 'tvCheckLastTime' and method 'checklasttime'");
        target.tvCheckLastTime = Utils.castView(view, R.id.tv_content_checklasttime, "field 'tvCheckLastTime'", TextView.class);
        viewCheckLastTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checklasttime();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content_housestarttime, "field 'tvHouseStartTime' and method 'checkhousestarttime'");
        target.tvHouseStartTime = Utils.castView(view, R.id.tv_content_housestarttime, "field 'tvHouseStartTime'", TextView.class);
        viewHouseStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkhousestarttime();
            }
        });
        // The decoration time view is bound as a field only and gets no click listener, unlike the
        // time fields around it.
        target.tvDecorationTime = Utils.findRequiredViewAsType(source, R.id.tv_content_decorationtime, "field 'tvDecorationTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_content_housestar, "field 'tvHouseStar' and method 'checkhousestar'");
        target.tvHouseStar = Utils.castView(view, R.id.tv_content_housestar, "field 'tvHouseStar'", TextView.class);
        viewHouseStar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkhousestar();
            }
        });
        // The edit fields and total room count are bound as fields only, so no View reference is
        // kept for them.
        target.etHouseLocalStory = Utils.findRequiredViewAsType(source, R.id.ed_houseLocalstory, "field 'etHouseLocalStory'", EditText.class);
        target.etHouseENStory = Utils.findRequiredViewAsType(source, R.id.ed_houseENstory, "field 'etHouseENStory'", EditText.class);
        target.etHouseCNStory = Utils.findRequiredViewAsType(source, R.id.ed_houseCNstory, "field 'etHouseCNStory'", EditText.class);
        target.etTotalRoomNum = Utils.findRequiredViewAsType(source, R.id.ed_housetotalroomnum, "field 'etTotalRoomNum'", EditText.class);
        // Binds the custom house name view used by this screen.
        target.houseNameView = Utils.findRequiredViewAsType(source, R.id.ctripHouseName, "field 'houseNameView'", HunterCtripHouseNameView.class);
        view = Utils.findRequiredView(source, R.id.tv_content_houseserviceratio, "field 'tvRatio' and method 'selectServiceRatio'");
        target.tvRatio = Utils.castView(view, R.id.tv_content_houseserviceratio, "field 'tvRatio'", TextView.class);
        viewRatio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectServiceRatio();
            }
        });
        // The tip icon has no field in the activity, only a click method, so the view is kept just
        // for unbind.
        view = Utils.findRequiredView(source, R.id.iv_common_tip, "method 'operateNoticeDialog'");
        viewCommonTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.operateNoticeDialog();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read before the base unbind runs and is used afterwards to clear this class's
        // fields.
        T target = this.target;
        super.unbind();

        // Clears each activity field bound in the constructor so the activity no longer holds
        // these views.
        target.llyCtripHouseInfo = null;
        target.tvCheckinTime = null;
        target.tvCheckoutTime = null;
        target.tvCheckLastTime = null;
        target.tvHouseStartTime = null;
        target.tvDecorationTime = null;
        target.tvHouseStar = null;
        target.etHouseLocalStory = null;
        target.etHouseENStory = null;
        target.etHouseCNStory = null;
        target.etTotalRoomNum = null;
        target.houseNameView = null;
        target.tvRatio = null;

        // Each listener is an anonymous class that captured target, so detaching it removes the
        // view's path back to the activity before the reference is dropped.
        viewCheckinTime.setOnClickListener(null);
        viewCheckinTime = null;
        viewCheckoutTime.setOnClickListener(null);
        viewCheckoutTime = null;
        viewCheckLastTime.setOnClickListener(null);
        viewCheckLastTime = null;
        viewHouseStartTime.setOnClickListener(null);
        viewHouseStartTime = null;
        viewHouseStar.setOnClickListener(null);
        viewHouseStar = null;
        viewRatio.setOnClickListener(null);
        viewRatio = null;
        viewCommonTip.setOnClickListener(null);
        viewCommonTip = null;
    }
}
