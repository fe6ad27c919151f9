/*
 * A single shared help dialog that shows a HelpDialogView. Its close action dismisses the dialog,
 * and its more action opens HunterTrainActivity through the hosting BaseActivity.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Intent;
import android.view.View;

import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.HunterTrainActivity;

public class HelpDialogFragment extends HunterDialogFragment {
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static HelpDialogFragment instance = new HelpDialogFragment();

    public static HelpDialogFragment getInstance() {
        return instance;
    }

    @Override
    public View getDialogView() {
        HelpDialogView helpDialogView = new HelpDialogView(getActivity());

        helpDialogView.setCloseListener((v) -> {
            getDialog().dismiss();
        });

        helpDialogView.setMoreListener((v) -> {
            ((BaseActivity)getActivity()).turnToActivity(new Intent(getActivity(), HunterTrainActivity.class));
        });
        return helpDialogView;
    }
}
