/*
 * Shows a one-button dialog from one shared instance; pressing the button closes it. The static
 * block sets the join-point descriptor before it creates the instance. Each click is reported to
 * the analytics aspect in a finally block even if dismissing throws, and any throwable is then
 * rethrown unchanged.
 */
package cn.raldadex.apps.citymanager.view;

import android.view.View;
import android.widget.Button;

import cn.raldadex.apps.citymanager.R;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UnlockDialogFragment extends HunterDialogFragment implements View.OnClickListener {

    static {
        initJoinPoints();
        instance = new UnlockDialogFragment();
    }

    private static UnlockDialogFragment instance;

    public static UnlockDialogFragment getInstance() {
        return instance;
    }

    @Override
    public View getDialogView() {
        // Only the accept button gets a listener, so onClick does not check the view id.
        View root = View.inflate(getActivity(), R.layout.layout_unlock_all_task, null);
        Button btnGotIt = (Button) root.findViewById(R.id.btn_accept_challenge);
        btnGotIt.setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp, this, this, v);
            try {
                this.getDialog().dismiss();
            } finally {
                // click tracking for analytics
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart ajc$tjp;

    private static void initJoinPoints() {
        Factory factory = new Factory("UnlockDialogFragment.java", UnlockDialogFragment.class);
        // Describes the public void onClick(View v); the final argument is the source line
        // recorded for it.
        ajc$tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.raldadex.apps.citymanager.view.UnlockDialogFragment", "android.view.View", "v", "", "void"), 34);
    }

}
