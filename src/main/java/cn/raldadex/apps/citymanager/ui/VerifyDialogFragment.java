/*
 * Hands out one shared fragment whose dialog content is the layout_fullscreen_dialog layout.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.HunterDialogFragment;

public class VerifyDialogFragment extends HunterDialogFragment {

    /**
     * Created once when the class loads; getInstance returns this same object to every caller.
     */
    private static VerifyDialogFragment instance = new VerifyDialogFragment();

    public static VerifyDialogFragment getInstance(){
        return instance;
    }

    @Override
    public View getDialogView() {

        // A new view is inflated on each call, with no parent.
        View view = View.inflate(getActivity(), R.layout.layout_fullscreen_dialog,null);

        return view;
    }
}
