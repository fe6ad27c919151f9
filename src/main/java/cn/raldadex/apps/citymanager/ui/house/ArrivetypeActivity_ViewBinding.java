/*
 * Butter Knife binding for ArrivetypeActivity: it assigns the five bound views to the activity's
 * fields and attaches debounced click listeners to the transport, start-point and spend-time
 * views, which call selectTransport, selectTransportation and selectSpendTime. The three clickable
 * views are kept in fields so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class ArrivetypeActivity_ViewBinding<T extends ArrivetypeActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Hold the three clickable views so unbind can remove their listeners.
     */
    private View view2131362020;
    private View view2131362015;
    private View view2131362023;

    @UiThread
    public ArrivetypeActivity_ViewBinding(T target, View source) {
        super(target, source);

        View view;
        // One lookup serves both the field and the click target; castView then checks the type,
        // and the message names both uses for the error.
        view = Utils.findRequiredView(source, R.id.tv_content_transport, "field 'tvTransport' and method 'selectTransport'");
        target.tvTransport = Utils.castView(view, R.id.tv_content_transport, "field 'tvTransport'", TextView.class);
        view2131362020 = view;
        // DebouncingOnClickListener drops further clicks until the first has been handled, so a
        // quick double tap opens one selection window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTransport();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content_transportation, "field 'tvTransportation' and method 'selectTransportation'");
        target.tvTransportation = Utils.castView(view, R.id.tv_content_transportation, "field 'tvTransportation'", TextView.class);
        view2131362015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTransportation();
            }
        });
        // The origin field and the preview label take no click handlers, so they are only looked
        // up and assigned.
        target.ed_arrivefrom = Utils.findRequiredViewAsType(source, R.id.arrive_from, "field 'ed_arrivefrom'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_content_spendtime, "field 'tv_spend' and method 'selectSpendTime'");
        target.tv_spend = Utils.castView(view, R.id.tv_content_spendtime, "field 'tv_spend'", TextView.class);
        view2131362023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectSpendTime();
            }
        });
        target.tvArriveType = Utils.findRequiredViewAsType(source, R.id.tv_arrivetype_show, "field 'tvArriveType'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.tvTransport = null;
        target.tvTransportation = null;
        target.ed_arrivefrom = null;
        target.tv_spend = null;
        target.tvArriveType = null;

        // Removing the listeners matters because each anonymous listener captures the activity,
        // which the views would otherwise keep reachable.
        view2131362020.setOnClickListener(null);
        view2131362020 = null;
        view2131362015.setOnClickListener(null);
        view2131362015 = null;
        view2131362023.setOnClickListener(null);
        view2131362023 = null;
    }
}
