/*
 * Shows a two-button dialog from one shared instance. One button only closes the dialog. The other
 * asks the hosting HomePageActivity to open CountryListActivity with request code 1, then closes
 * the dialog. The static block builds the join-point descriptor before it creates the instance,
 * and every click, on either button, is reported to the analytics aspect in a finally block, so it
 * is reported even when handling throws.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.clue.CountryListActivity;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PreyEmptyFragment extends HunterDialogFragment implements View.OnClickListener {

    static {
        initJoinPoints();
        instance = new PreyEmptyFragment();
    }

    private static PreyEmptyFragment instance;

    /**
     * Returns the same fragment on every call; it is created once, when the class loads.
     */
    public static PreyEmptyFragment getInstance() {
        return instance;
    }

    /**
     * Registers this fragment as the listener for both buttons, so onClick tells them apart by
     * view id.
     */
    @Override
    public View getDialogView() {
        View root = View.inflate(getActivity(), R.layout.layout_prey_empty, null);
        Button btnIgnore = (Button) root.findViewById(R.id.btn_ignore);
        Button btnChangeCity = (Button) root.findViewById(R.id.btn_change_city);
        btnIgnore.setOnClickListener(this);
        btnChangeCity.setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds the join point from the static descriptor, with this fragment as both this
            // and target and the clicked view as the argument.
            JoinPoint point = Factory.makeJP(ajc$tjp, this, this, v);
            try {
                switch (v.getId()) {
                    case R.id.btn_ignore:
                        this.getDialog().dismiss();
                        break;
                    case R.id.btn_change_city:
                        Intent intent = new Intent(getActivity(), CountryListActivity.class);
                        ((HomePageActivity) getActivity()).turnToActivity(intent, 1);
                        this.getDialog().dismiss();
                        break;
                }
            } finally {
                // click tracking for analytics
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        } catch (Throwable t) {
            // Rethrows the original throwable without wrapping it, so checked exceptions can leave
            // an onClick that declares none.
            throw rethrow(t);
        }
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable keeps its own type at runtime;
        // the return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart ajc$tjp;

    private static void initJoinPoints() {
        Factory factory = new Factory("PreyEmptyFragment.java", PreyEmptyFragment.class);
        // Describes onClick as a public (modifier 1) void method that takes one View named v; the
        // final argument is the source line recorded for it.
        ajc$tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.raldadex.apps.citymanager.view.PreyEmptyFragment", "android.view.View", "v", "", "void"), 40);
    }

}
